/*
 * Retrofit interface with two GET calls; each takes its full request URL through @Url and emits
 * the parsed result as an RxJava Observable.
 */
package com.talnetro.workapps.helper;

import com.talnetro.workapps.bean.WeChatToken;
import com.talnetro.workapps.bean.WeChatUser;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface WeChatService {

    @GET
    Observable<WeChatToken> getAccessToken(@Url String url);

    @GET
    Observable<WeChatUser> getWeChatUser(@Url String url);
}

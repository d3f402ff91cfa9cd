/*
 * Keeps the latest quick-service result and web configuration for observers and fills them from
 * network requests. Each request method builds a QuickService client for its base URL, subscribes
 * to one call and posts what arrives to the matching live data; on error it posts an empty
 * ApiResult instead. Observers read both values through getters typed as the read-only
 * FreeLiveData. The two requests use different threading: the web-config call goes through the
 * shared transformer, while the quick-service call only subscribes on the io scheduler.
 */
package com.talnetro.workapps.helper;

import androidx.lifecycle.ViewModel;

import com.talnetro.workapps.bean.QuickServiceResult;
import com.talnetro.workapps.network.ServiceFactoryProviders;
import com.talnetro.workapps.quickservice.ApiResult;
import com.talnetro.workapps.quickservice.QuickService;
import com.talnetro.workapps.quickservice.WebConfig;
import com.talnetro.workapps.utils.SimpleObserver;
import com.talnetro.workapps.utils.lifecycle.FreeLiveData;
import com.talnetro.workapps.utils.lifecycle.FreeMutableLiveData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QuickServiceModel extends ViewModel{

    /**
     * Holds the latest quick-service response; an ApiResult built with no arguments marks a failed
     * request.
     */
    private FreeMutableLiveData<ApiResult<QuickServiceResult>> mResult = new FreeMutableLiveData<>();
    private FreeMutableLiveData<ApiResult<WebConfig>> mWebConfig = new FreeMutableLiveData<>();

    public FreeLiveData<ApiResult<QuickServiceResult>> getQuickServiceData(){
        return mResult;
    }

    public FreeLiveData<ApiResult<WebConfig>> getWebConfig() {
        return mWebConfig;
    }

    public void requestWebConfig(){
        ServiceFactoryProviders.of(QuickService.BASE_URL)
                .create(QuickService.class)
                .requestWebConfig()
                .compose(ServiceFactoryProviders.transformer())
                .subscribe(new SimpleObserver<ApiResult<WebConfig>>() {
                    @Override
                    public void onNext(ApiResult<WebConfig> webConfigApiResult) {
                        mWebConfig.postValue(webConfigApiResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Posting an empty ApiResult on error means observers still get a value
                        // and can end a waiting state.
                        mWebConfig.postValue(new ApiResult<>());
                    }
                });

    }

    public void requestQuickService(){
        ServiceFactoryProviders.of(QuickService.BASE_URL)
                .create(QuickService.class)
                .requestQuickServiceResult()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ApiResult<QuickServiceResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResult<QuickServiceResult> quickServiceResult) {
                        mResult.postValue(quickServiceResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure handling as requestWebConfig: an empty ApiResult is posted.
                        mResult.postValue(new ApiResult<>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

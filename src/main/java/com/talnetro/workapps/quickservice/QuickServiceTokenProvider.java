/*
 * Supplies the production access token from the saved personal login info, returning "" when there
 * is no stored login or its access_token is null, so callers never receive null.
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;

import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.network.ServiceFactoryProviders;
import com.talnetro.workapps.utils.Utils;

public class QuickServiceTokenProvider implements ServiceFactoryProviders.TokenProvider {

    @Override
    public @NonNull String getToken() {
        final PersonalTokenBean login = SavePersonalTokenInfo.getInstance().queryLoginInfo();
        return login != null ? Utils.nullElse(login.access_token, "") : "";
    }
}

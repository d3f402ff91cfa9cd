/*
 * A base for request callbacks that both constructors set up with the loading dialog turned off,
 * and the no-argument form binds to the application context. Every configuration setter and
 * returnDate is overridden only to be final and delegate to super. Subclasses can therefore
 * implement the result hooks but cannot change how the callback stores its configuration.
 */
package com.talnetro.workapps.helper;

import android.content.Context;

import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;

public abstract class HelperCallback<T> extends AbstractRetrofitCallBack<T> {

    public HelperCallback(Context context) {
        super(context);
        setShowLoadingDialog(false);
    }

    public HelperCallback() {
        super(BaseApplication.getContext());
        setShowLoadingDialog(false);
    }

    @Override
    public final void setApiType(ConstantsApiType apiType) {
        super.setApiType(apiType);
    }

    @Override
    public final void setClassOfT(Class<T> classOfT) {
        super.setClassOfT(classOfT);
    }

    @Override
    public final void setApiName(String apiName) {
        super.setApiName(apiName);
    }

    @Override
    public final void setShowErrorMessage(boolean showErrorMessage) {
        super.setShowErrorMessage(showErrorMessage);
    }

    @Override
    public final void setShowLoadingDialog(boolean showLoadingDialog) {
        super.setShowLoadingDialog(showLoadingDialog);
    }

    @Override
    public final void setSuccessResponse(Object successResponse) {
        super.setSuccessResponse(successResponse);
    }

    @Override
    public final void setFailResponse(int code, String responseString) {
        super.setFailResponse(code, responseString);
    }

    @Override
    public final String returnDate(NormalResult baseBean) {
        return super.returnDate(baseBean);
    }
}

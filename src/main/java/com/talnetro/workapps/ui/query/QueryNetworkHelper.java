/*
 * Sends the first step of a global search for a text and hands the parsed result to a
 * caller-supplied callback. getInstance lazily creates one shared helper. getGlobalFirst wraps the
 * caller's AbstractGlobalFirstCallBack in a retrofit callback and passes it, together with the
 * QueryFirstStepBean type, to QueryRequestHelper.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;

import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.query.QueryFirstStepBean;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

public class QueryNetworkHelper {
    private static QueryNetworkHelper instance;

    /**
     * Creates the single instance on the first call. The second null check inside the lock stops
     * two threads from each creating one.
     */
    public static QueryNetworkHelper getInstance() {
        if (instance == null) {
            synchronized (QueryNetworkHelper.class) {
                if (instance == null) {
                    instance = new QueryNetworkHelper();
                }
            }
        }
        return instance;
    }

    public void getGlobalFirst(Context context, String text, AbstractGlobalFirstCallBack globalFirstCallBack) {
        AbstractRetrofitCallBack<QueryFirstStepBean> callBack = new AbstractRetrofitCallBack<QueryFirstStepBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // A null result ends here, so the caller's success method is not called at all.
                if (result != null) {
                    QueryFirstStepBean data = (QueryFirstStepBean) result.data;
                    globalFirstCallBack.getFirstCallBack(data);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                // Base failure handling runs before the caller is told.
                super.onFailureResult(result);
                globalFirstCallBack.onFailure(result);
            }
        };
        // No loading dialog is shown for this request.
        callBack.setShowLoadingDialog(false);
        QueryRequestHelper.getInstance().queryGlobalFirstStep(QueryFirstStepBean.class, text, callBack);
    }

    /**
     * Caller side of getGlobalFirst: one method receives the parsed bean, the other receives the
     * failed result.
     */
    abstract static class AbstractGlobalFirstCallBack {
        abstract void getFirstCallBack(QueryFirstStepBean firstStepBean);

        abstract void onFailure(NormalResult result);
    }
}

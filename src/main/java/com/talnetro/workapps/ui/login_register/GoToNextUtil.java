/*
 * Picks the screen shown after login. A new-device login opens ShowForNewDeviceActivity at once
 * and clears the new-device flag. Otherwise the locally stored organization is checked against the
 * server's list of joined companies, which is fetched asynchronously, so navigation happens later
 * in the callback. Only a company that is still joined and still stored leads to the main page; a
 * missing organization, an empty list or a company no longer joined leads to
 * ShowForNewDeviceActivity.
 */
package com.talnetro.workapps.ui.login_register;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.bean.organization.OrganizationListBean;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.organization.GoToMainUtils;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;

public class GoToNextUtil {

    public static void goToNext(final Context context){
        // 是不是新设备登录
        boolean isNewDevice = BaseApplication.isNewDevice();
        if(isNewDevice){ // 是新设备登录的话
            context.startActivity(new Intent(context, ShowForNewDeviceActivity.class));
            // The flag is cleared only after the activity is started, so the next call to goToNext
            // takes the noNewJump path.
            BaseApplication.setIsNewDevice(false);// 同时把isNewDevice标识设为false
            AppManager.getAppManager().finishAllActivity(context);
        }else{ // 不是新设备登录

           noNewJump(context);

        }
    }

    /**
     * With no stored organization there is nothing to compare, so the server request is made only
     * when one exists.
     */
    private static void noNewJump(final Context context) {
        // 本地保存的企业信息
        final OrganizationBean organizationBean = OrganizationDaoHelper.getInstance().queryOrganization();
        if(organizationBean != null){ // 获得了企业信息
            CompanyManagerRequestHelper.getInstance().getCompanyList(OrganizationListBean.class,
                    new AbstractRetrofitCallBack<OrganizationListBean>(context){
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            MLog.i("GoToNextUtil", result.toString());
                            // When data is null, nothing is started and finishAllActivity is not
                            // called, so the current screen stays open.
                            if(result.data != null){
                                OrganizationListBean organizationListBean = (OrganizationListBean) result.data;
                                if (ListUtils.isEmpty(organizationListBean.joincompanies)) { // 请求的数据为空
                                    context.startActivity(new Intent(context, ShowForNewDeviceActivity.class));
                                    AppManager.getAppManager().finishAllActivity(context);
                                } else {
                                    // 判断原来保存的企业的id，在返回的企业列表中是否有；如果有，则跳转到对应的企业的页面；如果没有，则跳转到ShowForNewDeviceActivity
                                    boolean companyStillJoined = false;
                                    for (OrganizationBean bean : organizationListBean.joincompanies) {
                                        // Server entries are matched by comid against the stored
                                        // id; for example, a stored id "7" matches an entry whose
                                        // comid is "7". TextUtils.equals also treats two nulls as
                                        // equal.
                                        if(TextUtils.equals(bean.comid, organizationBean.id)){
                                            companyStillJoined = true;
                                            break;
                                        }
                                    }
                                    if(companyStillJoined){ // 原来的企业还存在于返回信息中
                                        // The store is read again once the request has returned,
                                        // so the id passed to goToMain is whatever is stored at
                                        // that moment. A null result falls back to
                                        // ShowForNewDeviceActivity.
                                        OrganizationBean bean = OrganizationDaoHelper.getInstance().queryOrganization();

                                        if (bean == null) {
                                            context.startActivity(new Intent(context, ShowForNewDeviceActivity.class));
                                            AppManager.getAppManager().finishAllActivity(context);
                                        }else{
                                            // Here finishAllActivity is called before navigating,
                                            // whereas the other branches start their activity
                                            // first.
                                            AppManager.getAppManager().finishAllActivity(context);

                                            GoToMainUtils.getInstance().goToMain(context, bean.id);
                                        }

                                    }else{ // 原来的企业已经不存在于返回信息
                                        context.startActivity(new Intent(context, ShowForNewDeviceActivity.class));
                                        AppManager.getAppManager().finishAllActivity(context);
                                    }
                                }
                            }
                        }
                    });
        }else{ // 不是新设备登录，但是本地没有保存的企业信息
            context.startActivity(new Intent(context, ShowForNewDeviceActivity.class));
            AppManager.getAppManager().finishAllActivity(context);
        }
    }
}

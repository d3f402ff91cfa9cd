/*
 * Keeps the user access token and the organization token current and publishes each as live data.
 * Stored tokens are read from two DAO singletons, and the query methods return a bean only if
 * isOutTime says it has not expired. The require methods post a valid stored token, or otherwise
 * start a refresh. A successful user refresh saves the new token and then refreshes the
 * organization token with it. DAO change listeners post changed tokens, and the first user-token
 * change also starts a repeating refresh every 50 minutes. AtomicBoolean flags make a new refresh
 * call return early while one is marked in flight.
 */
package com.talnetro.workapps.helper;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.CompanyTokenBean;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.handledao.SavePersonalTokenInfo;
import com.talnetro.workapps.utils.OnChangeListener;
import com.talnetro.workapps.utils.lifecycle.FreeLiveData;
import com.talnetro.workapps.utils.lifecycle.FreeMutableLiveData;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import x.common.component.Hummingbird;
import x.common.component.Lazy;
import x.common.component.log.Logger;
import x.common.component.schedule.BackgroundHandlerXScheduler;

/**
 * 管理Token的更新、获取等。
 */
public class TokenModel extends AndroidViewModel {
    private Logger mLogger = Logger.getLogger(this);

    /**
     * The application is passed as the ViewModelStoreOwner, so every call returns the same
     * TokenModel for the lifetime of that store.
     */
    public static TokenModel get() {
        BaseApplication application = BaseApplication.get();
        return new ViewModelProvider(application, application.getAndroidViewModelFactory()).get(TokenModel.class);
    }

    @Deprecated
    public TokenModel(@NonNull Application application) {
        super(application);
        // The instance initializer blocks further down run before this constructor body, even
        // though they come later in the text, so mUserDao, mOrgDao and both live-data fields are
        // already set here.
        mUserDao.addOnChangeListener(new OnChangeListener<PersonalTokenBean>() {
            @Override
            public void onChanged(PersonalTokenBean tokenBean) {
                // Only the access_token string is compared, so saving a bean with the same token
                // posts nothing and does not touch the schedule.
                if (tokenBean != null && !Objects.equals(mUserLiveData.getValue(), tokenBean.access_token)) {
                    mUserLiveData.postValue(tokenBean.access_token);
                    // Each new user token calls this, but executeRefreshTask creates the periodic
                    // task only once.
                    executeRefreshTask();
                }
            }
        });
        mOrgDao.addOnChangeListener(new OnChangeListener<CompanyTokenBean>() {
            @Override
            public void onChanged(CompanyTokenBean tokenBean) {
                // Organization-token changes only update the live data; no periodic refresh is
                // tied to them.
                if (tokenBean != null && !Objects.equals(mOrgLiveData.getValue(), tokenBean.access_token)) {
                    mOrgLiveData.postValue(tokenBean.access_token);
                }
            }
        });
    }

    /* 组织 */
    private SaveCompanyTokenInfo mOrgDao;
    /**
     * Set in the refresh callback's onStart and cleared in onFinish.
     */
    private AtomicBoolean mOrgRefreshing;
    private FreeMutableLiveData<String> mOrgLiveData;

    public FreeLiveData<String> getOrgToken() {
        return mOrgLiveData;
    }

    /* 用户 */
    private SavePersonalTokenInfo mUserDao;
    private FreeMutableLiveData<String> mUserLiveData;
    private AtomicBoolean mUserRefreshing;

    public FreeLiveData<String> getUserToken() {
        return mUserLiveData;
    }

    /* 定时刷新线程 */
    private Lazy<BackgroundHandlerXScheduler> mScheduler = Lazy.by(
            () -> Hummingbird.visit(BackgroundHandlerXScheduler.class));
    /**
     * The single periodic refresh task; it stays null until the user token first changes.
     */
    private Future<?> mRefreshTask;

    public void requireUserToken() {
        PersonalTokenBean userToken = queryUserToken();
        // If no valid token is stored, a refresh starts and nothing is posted from here.
        if (userToken == null) {
            refreshUserToken();
        } else {
            mUserLiveData.postValue(userToken.access_token);
        }
    }

    public void requireOrgToken() {
        CompanyTokenBean orgToken = queryOrgToken();
        // For example, an expired organization token with a valid user token refreshes the
        // organization token directly. If the user token has also expired, only refreshUserToken
        // runs, and its success then calls refreshOrgToken.
        if (orgToken == null) {
            PersonalTokenBean userToken = queryUserToken();
            if (userToken == null) {
                refreshUserToken();
            } else {
                refreshOrgToken(userToken.access_token);
            }
        } else {
            mOrgLiveData.postValue(orgToken.access_token);
        }
    }

    /* 用户token */
    {
        mUserDao = SavePersonalTokenInfo.getInstance();
        mUserRefreshing = new AtomicBoolean(false);
        mUserLiveData = new FreeMutableLiveData<>();
    }

    @Nullable
    public PersonalTokenBean queryUserToken() {
        PersonalTokenBean bean = mUserDao.queryLoginInfo();
        // An expired stored bean is treated the same as no bean.
        return bean != null && !mUserDao.isOutTime(bean.time, bean.expires_in) ? bean : null;
    }

    public void refreshUserToken() {
        // Returns at once while an earlier refresh has reached onStart and not yet onFinish.
        if (mUserRefreshing.get()) {
            return;
        }

        String refreshToken = SavePersonalTokenInfo.getInstance().queryRefreshToken();
        // With no refresh token (null or empty), no request is made and the current live value
        // stays as it is.
        if (TextUtils.isEmpty(refreshToken)) {
            return;
        }

        HelperCallback<PersonalTokenBean> callback = new HelperCallback<PersonalTokenBean>() {
            @Override
            public void onStart() {
                super.onStart();
                mUserRefreshing.set(true);
            }

            @Override
            public void onSuccessResult(NormalResult<PersonalTokenBean> result) {
                mLogger.v("refreshUserToken success: " + result);
                if (result.data != null) {
                    PersonalTokenBean pt = result.data;
                    // The time is stamped with now, so isOutTime measures expires_in from the
                    // moment of saving.
                    pt.time = DateUtils.getNowStringDate();
                    saveUserToken(pt);
                    // The organization token is refreshed straight away with the new user access
                    // token.
                    refreshOrgToken(pt.access_token);
                }
            }

            @Override
            public void onFailureResult(NormalResult<PersonalTokenBean> result) {
                super.onFailureResult(result);
                mLogger.w("refreshUserToken failure " + result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mUserRefreshing.set(false);
            }
        };
        callback.setShowLoadingDialog(false);
        UserInfoManagerRequestHelper.getInstance().refreshToken(PersonalTokenBean.class, callback);
    }

    private void saveUserToken(@NonNull PersonalTokenBean tokenBean) {
        // The token is marked as not anonymous before it is stored.
        tokenBean.isAnonymous = false;
        mUserDao.saveLoginInfo(tokenBean);
    }

    /* 组织Token */
    {
        mOrgDao = SaveCompanyTokenInfo.getInstance();
        mOrgRefreshing = new AtomicBoolean(false);
        mOrgLiveData = new FreeMutableLiveData<>();
    }

    @Nullable
    public CompanyTokenBean queryOrgToken() {
        CompanyTokenBean bean = mOrgDao.queryLoginInfo();
        return bean != null && !mOrgDao.isOutTime(bean.time, bean.expires_in) ? bean : null;
    }

    private void refreshOrgToken(String accessToken) {
        if (mOrgRefreshing.get()) return;

        // The organization id is read from the DAO when the refresh is made, not when the model is
        // created.
        String oid = OrganizationDaoHelper.getInstance().queryOrganizationId();
        HelperCallback<CompanyTokenBean> callback = new HelperCallback<CompanyTokenBean>() {
            @Override
            public void onStart() {
                super.onStart();
                mOrgRefreshing.set(true);
            }

            @Override
            public void onSuccessResult(NormalResult<CompanyTokenBean> result) {
                mLogger.v("refreshOrgToken success: " + result);
                if (result.data != null) {
                    CompanyTokenBean bean = result.data;
                    bean.time = DateUtils.getNowStringDate();
                    saveOrgToken(bean);
                }
            }

            @Override
            public void onFailureResult(NormalResult<CompanyTokenBean> result) {
                super.onFailureResult(result);
                mLogger.w("refreshOrgToken failure " + result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mOrgRefreshing.set(false);
            }
        };
        callback.setShowLoadingDialog(false);
        // The request sends the user access token along with the organization id.
        CompanyManagerRequestHelper.getInstance().getCompanyToken(CompanyTokenBean.class, accessToken, oid, callback);
    }

    private void saveOrgToken(@NonNull CompanyTokenBean tokenBean) {
        mOrgDao.saveTokenInfo(tokenBean);
    }

    private void executeRefreshTask() {
        mLogger.v("executeRefreshTask...");
        if (mRefreshTask == null) {
            // With a fixed delay, the first run comes 50 minutes after scheduling, and each later
            // run starts 50 minutes after the previous one ends. Each run calls refreshUserToken,
            // which does nothing if a refresh is in flight or no refresh token is stored.
            mRefreshTask = mScheduler.get().scheduleWithFixedDelay(
                    this::refreshUserToken,
                    50,
                    50,
                    TimeUnit.MINUTES
            );
        }
    }
}

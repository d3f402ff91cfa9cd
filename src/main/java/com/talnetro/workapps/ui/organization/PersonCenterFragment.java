/*
 * Shows the same personal center as PersonCenterActivity, but as a fragment inside a main screen,
 * where the close button is hidden. initData records the host activity, registers with EventBus,
 * reloads the local user and organization, and starts the member-info, status and unread-count
 * requests. EventBus events re-run those loads on the main thread. The view model's scan event
 * starts the QR scanner from the fragment with request code 10, so the fragment's own
 * onActivityResult receives the scan. onDestroy unregisters from EventBus.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jackxu.zxinglib.CaptureActivity;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVFragment;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.databinding.ActivityPersonCenterBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.helper.NoticeCenterRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.MainForGuestActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Description: 个人中心的首页
 */
public class PersonCenterFragment extends BaseMVFragment<ActivityPersonCenterBinding, PersonCenterViewModel> {
    /**
     * Non-null only when the host activity is a MainActivity.
     */
    private MainActivity activity;
    /**
     * Non-null only when the host activity is a MainForGuestActivity.
     */
    private MainForGuestActivity guestActivity;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_person_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The two checks run separately; under any other host both fields stay null.
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        }
        if (getActivity() instanceof MainForGuestActivity) {
            guestActivity = (MainForGuestActivity) getActivity();
        }
        subTag = "个人中心页面";
        // Must precede any posted refresh event for the handlers below to fire; it is paired with
        // the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        binding.ivClose.setVisibility(View.GONE);//首页的个人中心不显示关闭页面
        //页面显示信息
        viewModel.setInfo();
        viewModel.loadMemberInfo();
        viewModel.loadStatus();
        loadNoticeCount();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Calling startActivityForResult on the fragment, not the host activity, sends the scan
        // result to this fragment's onActivityResult with request code 10.
        viewModel.uc.scan2Code.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                //扫码登录
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 10);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground re-reads only the stored user and organization, not the
        // network data.
        viewModel.setInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(NoticeEventBusEnum nebe) {
        // Events without a notification bean are ignored whatever their type.
        if(nebe.notificationNoticeBean == null) return;
        // Only new or read notices affect the unread count, so only they trigger a new count
        // request.
        if(nebe.type == EventBusEnum.newNotice || nebe.type == EventBusEnum.readeNotice) {
            loadNoticeCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(EventBusEnum type) {
        // Info and staff refreshes both re-request member info; values with no case here are
        // ignored.
        switch (type) {
            case refreshPersonStatus:
                viewModel.loadStatus();
                break;
            case refreshPersonInfo:
                viewModel.loadMemberInfo();
                break;
            case refreshStaffInfo:
                viewModel.loadMemberInfo();
                break;
        }
    }

    /**
     * 获取用户消息数量
     */
    private void loadNoticeCount() {
        // The response is converted to JSON with Gson and read at item.unreadCount; any positive
        // count, for example 1, shows the dot and 0 hides it. A JSONException from a missing key
        // is caught, and the dot stays unchanged.
        AbstractRetrofitCallBack callback = new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data == null) return;
                try {
                    String json = new Gson().toJson(result.data);
                    JSONObject jsonObject = new JSONObject(json);
                    int count = jsonObject.getJSONObject("item").getInt("unreadCount");
                    if (count > 0) {
                        binding.ivHaveNewNotice.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivHaveNewNotice.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // A background badge update, so no loading dialog covers the page.
        callback.setShowLoadingDialog(false);
        NoticeCenterRequestHelper.getInstance().getUserNoticeCount(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fragment has no RESULT_OK of its own, so the Activity constant is used; a cancelled
        // scan or another request code does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            String url = data.getStringExtra("result");
            // Only a code of the app's own login service opens in the bridge web view; other content is not opened.
            if (url == null || !url.startsWith("https://login.example/")) return;
            // getContext() is the host activity, which starts the web view screen.
            startActivity(new Intent(getContext(), JsBridgeWebActivity.class)
                    .putExtra("url", url)
                    .putExtra("title", "扫码登录")
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unregister when the fragment was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

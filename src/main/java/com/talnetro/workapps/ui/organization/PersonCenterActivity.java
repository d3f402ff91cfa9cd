/*
 * Runs the personal center as a standalone screen. In initData it registers with EventBus, wires
 * the close button, re-reads the locally stored user and organization through the view model, and
 * starts the member-info, status and unread-count requests. EventBus messages on the main thread
 * re-run one of those loads. The view model's scan event opens the QR scanner with request code
 * 10, and onActivityResult opens an accepted scanned URL in the bridge web view. The registration
 * made in initData is undone in onDestroy, guarded by isRegistered.
 */
package com.talnetro.workapps.ui.organization;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.jackxu.zxinglib.CaptureActivity;
import com.talnetro.utilsmanager.StatusBarUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.databinding.ActivityPersonCenterBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.helper.NoticeCenterRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.JsBridgeWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Description:
 * 个人中心页面
 */
public class PersonCenterActivity extends BaseMVActivity<ActivityPersonCenterBinding, PersonCenterViewModel> {
    public static boolean needRefresh = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_person_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "个人中心页面";
        // Registration must happen before any refresh event is posted, or the two
        // onMessageObservable handlers below never run for this screen.
        EventBus.getDefault().register(this);
        binding.ivClose.setOnClickListener((view) -> finish());
        //页面显示信息
        viewModel.setInfo();
        // setInfo only reloads local records; these two calls fill the bound name, avatar and
        // status asynchronously when their responses arrive.
        viewModel.loadMemberInfo();
        viewModel.loadStatus();
        loadNoticeCount();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // scanCommand sets this SingleLiveEvent, so each tap reaches the observer once; the
        // request code 10 here must match the check in onActivityResult.
        viewModel.uc.scan2Code.observe(this, (data) -> {
            //扫码登录
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, 10);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored user and organization each time the screen returns to the front; no
        // network request is repeated here.
        viewModel.setInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(NoticeEventBusEnum nebe) {
        // Events without a notification bean are dropped even when their type is newNotice or
        // readeNotice.
        if(nebe.notificationNoticeBean == null) return;
        // Only arriving or read notices can change the unread count, so other types don't trigger
        // a request.
        if(nebe.type == EventBusEnum.newNotice || nebe.type == EventBusEnum.readeNotice) {
            loadNoticeCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(EventBusEnum type) {
        // refreshPersonInfo and refreshStaffInfo both re-request member info; any other
        // EventBusEnum value matches no case and does nothing.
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
        // result.data is turned back into JSON with Gson and read as item.unreadCount; for example
        // 3 shows the red dot and 0 hides it. A missing item or unreadCount raises JSONException,
        // which is caught and leaves the dot as it was.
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
        // Runs as a silent badge refresh, including on every notice event, so no loading dialog is
        // shown.
        callback.setShowLoadingDialog(false);
        NoticeCenterRequestHelper.getInstance().getUserNoticeCount(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result-code check runs first, so the result extra is read only after a successful
        // scan started with request code 10.
        if (resultCode == RESULT_OK && requestCode == 10) {
            String url = data.getStringExtra("result");
            // Only a code of the app's own login service opens in the bridge web view; other content is not opened.
            if (url == null || !url.startsWith("https://login.example/")) return;
            startActivity(new Intent(this, JsBridgeWebActivity.class)
                    .putExtra("url", url)
                    .putExtra("title", "扫码登录")
            );
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorDefault(this, ContextCompat.getColor(context, R.color.color_fafafb));
    }

    @Override
    protected void outWithAnim() {
        // 0 gives the next screen no enter animation while this one leaves with out_from_left.
        overridePendingTransition(0, R.anim.out_from_left);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard keeps unregister from running when the activity was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

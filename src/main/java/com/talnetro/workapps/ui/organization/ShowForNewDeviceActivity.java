/*
 * Shows the landing screen for an account on a new device. The view model fetches the company
 * list, and this activity reacts in one of two ways: it starts a guide banner when there are no
 * companies, or it shows the company lists and a menu pop-up when there are. Reloads come from
 * three routes: initData, an EventBus refreshOrgList event, and the static needRefresh flag
 * checked in onResume. The pop-up callbacks and the click handler route to joining, settings,
 * notices or exiting an organization. The back key needs two presses within two seconds to close
 * the app.
 */
package com.talnetro.workapps.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.databinding.ActivityNewDeviceBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.NoticeCenterRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.notice.NoticesActivity;
import com.talnetro.workapps.ui.setting.SettingActivity;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 欢迎新设备-登录默认显示页面
 */

public class ShowForNewDeviceActivity extends BaseMVActivity<ActivityNewDeviceBinding, ShowForNewDeviceVM> implements View.OnClickListener {
    private OrganizationMorePop organizationMorePop;
    /**
     * Public static flag read in onResume. When it is true, the list is cleared and reloaded once;
     * initData resets it so a flag set before creation does not cause a second load on top of the
     * first.
     */
    public static boolean needRefresh = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_new_device;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Pairs with the guarded unregister in onDestroy; without this registration
        // onMessageReceive never receives events.
        EventBus.getDefault().register(this);
        subTag = "企业新设备展示页";
        needRefresh = false;
        viewModel.loadData();
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        binding.setAdapter2(new BindingRecyclerViewAdapter<>());
        organizationMorePop = new OrganizationMorePop(context, true);
        organizationMorePop.setCallBack(new OrganizationMorePop.CallBack() {
            @Override
            public void join() {
                startActivity(JoinOrganizationTypeActivity.class);
            }

            @Override
            public void setting() {
                startActivity(SettingActivity.class);
            }

            @Override
            public void systemMessage() {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户通知");
                bundle.putBoolean("isUserNotice", true);
                viewModel.startActivity(NoticesActivity.class, bundle);
            }

            @Override
            public void exit() {
                // Opens the exit screen only when the last load returned at least one joined
                // company. With no listBean yet or an empty list the tap does nothing; the list
                // travels as a Serializable extra under "entity".
                if (viewModel.listBean != null && !ListUtils.isEmpty(viewModel.listBean.joincompanies)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", (Serializable) viewModel.listBean.joincompanies);
                    bundle.putString("tag", "企业新设备展示页");
                    startActivity(ExitOrganizationActivity.class, bundle);
                }
            }
        });
        viewModel.loadNoticeCount();
        setBanner();
    }

    /**
     * Loads three fixed guide drawables; the banner is configured here but only started once the
     * view model reports no companies.
     */
    private void setBanner() {
        binding.banner.setBannerStyle(1);
        binding.banner.setIndicatorGravity(6);
        List<Integer> lists = new ArrayList<>();
        lists.add(R.drawable.no_org_guide_1);
        lists.add(R.drawable.no_org_guide_2);
        lists.add(R.drawable.no_org_guide_3);
        binding.banner.setImages(lists);
        binding.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // Each image item is one of the Integer resource ids added above, so the unboxing
                // cast holds; Glide is tied to this activity's lifecycle.
                int resId = (int) o;
                Glide.with(ShowForNewDeviceActivity.this).load(resId).into(imageView);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A false value leaves the banner unstarted; it does not stop a banner that is already
        // running.
        viewModel.uc.showBanner.observe(this, isShow -> {
            if (isShow)
                binding.banner.start();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventBusEnum event) {
        // Only refreshOrgList is handled, and it reloads both the company list and the notice
        // count on the main thread.
        if (event == EventBusEnum.refreshOrgList) {
            viewModel.loadData();
            viewModel.loadNoticeCount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag that the view model's joinOrganization command sets before opening the
        // join flow.
        BaseApplication.fromNoOrg = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_un_read_num: {
                // The read request is not awaited. The notices screen opens at once with the same
                // extras that the pop-up's systemMessage uses.
                setNoticeRead();
                startActivity(new Intent(context, NoticesActivity.class).putExtra("title", "用户通知").putExtra("isUserNotice", true));
                break;
            }
            case R.id.imageSetting:
                // haveOrganization is VISIBLE only after a load that returned companies, so the
                // menu pop-up appears then; otherwise the icon leads straight to settings.
                if (viewModel.haveOrganization.get() == View.VISIBLE) {
                    organizationMorePop.showPopupWindow(view);
                } else {
                    startActivity(SettingActivity.class);
                }
                break;
        }
    }

    private void setNoticeRead() {
        List<Integer> list = new ArrayList<>();
        list.add(0);
        // Success only logs; a failure is left to the default handling of
        // AbstractRetrofitCallBack.
        NoticeCenterRequestHelper.getInstance().readNotice(list, true, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                MLog.i("企业新设备展示页", "设置已读成功");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is reset before reloading so each request causes one reload, and clearing
            // first drops stale rows while the new request is in flight.
            needRefresh = false;
            viewModel.observableList.clear();
            viewModel.loadData();
        }
    }

    /**
     * Time of the last back press that showed the hint; starting at 0 means the first press always
     * shows it.
     */
    private long firstTime = 0;

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the hint and stores 10000. A second press at
            // 11500 ms is 1500 ms later, not over 2000, so every activity is finished and the
            // process exits. A press at 12500 ms would instead show the hint again and restart the
            // window.
            if (System.currentTimeMillis() - firstTime > 2000L) {
                Toast.makeText(this, "再按一次退出亲亲小站", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity(this);
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Hosts the app's five bottom tabs and switches between fragments kept in a list whose positions
 * match the tab positions. It also keeps the toolbar, status bar and badges in step with the
 * chosen tab. initData builds the fragments and the tab bar, then starts the notice-count, avatar,
 * push-alias and permission requests; it runs again on every new intent, so its registrations are
 * guarded or rebuilt. The field selectFMIndex is shared state: the tab listener sets it first, and
 * showFragment, showTitle, setStatusBar and onClick all read it. EventBus subscribers update the
 * unread badges, the notice dots and the contacts-tab title stack that onBack unwinds.
 */
package com.talnetro.workapps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.welveria.xchat.model.UnreadMsgCountByType;
import com.github.welveria.xchat.model.UserChat;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.StatusBarUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.NoticeNumAndImportance;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.application.PermissionRequestResultBean;
import com.talnetro.workapps.bean.notification.TeamUnReadNoticeBean;
import com.talnetro.workapps.callback.NoReturnCallBack;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.handledao.SavePermissionRequestResult;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.helper.NoticeCenterRequestHelper;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.MoreFragment;
import com.talnetro.workapps.ui.QuickServiceFragment;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.addressbook.AdsBKFragment;
import com.talnetro.workapps.ui.home.OrganizationHomeFragment;
import com.talnetro.workapps.ui.notice.ApplicationNoticesActivity;
import com.talnetro.workapps.ui.organization.PersonCenterActivity;
import com.talnetro.workapps.ui.team.AllTeamsActivity;
import com.talnetro.workapps.ui.team.CreateTeamActivity;
import com.talnetro.workapps.ui.team.TeamMainFragment;
import com.talnetro.workapps.ui.xchat.ChatFragment;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.utils.AndroidUtils;
import com.talnetro.workapps.utils.NotificationManagerHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.MainTabItemView;
import com.talnetro.workapps.view.TipDialog;
import com.talnetro.workapps.view.TwoItemPop;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import x.common.component.Hummingbird;
import x.common.component.core.LocationCore;
import x.common.component.runtime.RuntimeFor;

/**
 * Acts as the callback of itemPop, the contacts-tab popup shown to managers: its first item opens
 * the add-member page and its second opens contacts management.
 */
public class MainActivity extends BaseActivity implements TwoItemPop.CallBack {

    /**
     * Tapping it opens the notices screen; showTitle hides it on the quick-service tab.
     */
    @BindView(R.id.rl_notice)
    ViewGroup mNoticeContainer;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    /**
     * Bottom tab bar; initBottomTab builds navigationController from it, and all badge updates go
     * through that controller.
     */
    @BindView(R.id.pager_bottom_tab)
    PageNavigationView pagerBottomTab;

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Container for every tab except the contacts tab; showFragment keeps exactly one of this and
     * adsFragment visible.
     */
    @BindView(R.id.fragment)
    FrameLayout fragment;

    /**
     * Container used only for the contacts tab (index 2), so its fragment back stack lives apart
     * from the other tabs.
     */
    @BindView(R.id.ads_fragment)
    FrameLayout adsFragment;

    @BindView(R.id.rl_toolbar)
    public RelativeLayout toolBar;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Dot driven by loadNoticeCount from the server's unreadCount.
     */
    @BindView(R.id.new_notice)
    View newNotice;

    /**
     * Dot for unimportant unread notices; the NoticeNumAndImportance subscriber shows it or
     * newNoticeNum, never both.
     */
    @BindView(R.id.new_notice2)
    View newNotice2;
    @BindView(R.id.new_notice_num)
    TextView newNoticeNum;

    /**
     * Request code for the member picker started from the chat tab; onActivityResult matches it
     * before creating a chat.
     */
    public static int REQUEST_CODE = 21;

    /**
     * Ordered to match the tab bar: 0 station, 1 chat, 2 contacts, 3 more, 4 quick service.
     */
    private List<Fragment> fragments;
    private NavigationController navigationController;
    /**
     * Popup of type 1 for the contacts tab, shown only to managers; itemPopForTeam (type 3) serves
     * the station tab.
     */
    private TwoItemPop itemPop;
    private TwoItemPop itemPopForTeam;
    public TipDialog tipDialog;
    /**
     * Read from the company token in initData; it picks the limit-dialog text, popup versus direct
     * add on the contacts tab, and which add-member page opens.
     */
    private boolean isManager; // 是否是组织管理员

    /**
     * Coordinates of the latest touch event, written by dispatchTouchEvent and kept static so they
     * can be read without an instance.
     */
    public static int getX;
    public static int getY;

    private OrganizationHomeFragment homeFragment; // 组织
    private TeamMainFragment teamMainFragment;
    private String currentOrgId;
    /**
     * Cleared in initData and onResume; nothing in this class sets it to true.
     */
    public static boolean needRefreshLogo = false;

    /**
     * True only while the contacts tab is selected; onBack pops fragments only when it is set.
     */
    private boolean haveReturnStack = false;// 小站通讯录碎片是否有返回的fragment

    /**
     * Registered in initListener on API 21 and above and unregistered in onDestroy; onAvailable
     * only delegates to the base class.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
        }
    };

    /**
     * Used only below API 21; an intent without an action is ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            }

        }
    };


    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static MainActivity mainActivity;
    private List<TeamUnReadNoticeBean> teamUnReadNotices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        setContentView(R.layout.slide_main);
        // Binds the @BindView fields; every view access after this depends on it running first.
        ButterKnife.bind(this);
        subTag = "MainActivity";
        init();


        // Runs once per creation, not on onNewIntent, so the notification prompt is not repeated
        // for new intents.
        checkNotificationEnabled();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that initData reads the "index" extra of the new intent
        // rather than the original launch intent.
        setIntent(intent);
        initData();
    }

    @Override
    protected void initData() {


        // initData runs again on every new intent, and EventBus throws when one subscriber is
        // registered twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        XChatUtils.getInstance().getXChatToken();


        // The manager sees a single acknowledge button; other users get a cancel button and an
        // upgrade button.
        isManager = ParseCompanyToken.isManager();
        if (isManager) {
            tipDialog = new TipDialog(this, R.drawable.icon_warning, "小站数量已达到上限", "如果要创建新的小站，请联系管理员升级套餐或归档部分小站", "","知道了");
        } else {
            tipDialog = new TipDialog(this, R.drawable.icon_warning, "小站数量已达到上限", "如果要创建新的小站，请升级套餐或归档部分小站", "取消", "升级套餐");
        }
        tipDialog.setCallBack(new NoReturnCallBack() {
            @Override
            public void callback() {
            }
        });

        // Defaults to the station tab; an "index" extra picks the starting tab (for example 2
        // opens contacts), and it must be 0 to 4 because initTab indexes the fragments list with
        // it.
        selectFMIndex = 0;
        if (null != getIntent()) {
            selectFMIndex = getIntent().getIntExtra("index", 0);
        }

        // Resets the contacts title stack and the team notice list, since initData can run again
        // on an existing instance.
        adsTitles = new ArrayList<>();
        teamUnReadNotices = new ArrayList<>();
        currentOrgId = ParseCompanyToken.getOid();
        itemPop = new TwoItemPop(this, 1);
        itemPopForTeam = new TwoItemPop(this, 3);
        itemPop.setCallBack(this);
        itemPopForTeam.setCallBack(new TwoItemPop.CallBack() {
            @Override
            public void operateCallBack1() {
                startActivity(new Intent(MainActivity.this, AllTeamsActivity.class));
            }

            @Override
            public void operateCallBack2() {
                getTeamNum(); // 检查小站数量
            }
        });

        needRefreshLogo = false;
        // initTab shows the starting fragment and sets the toolbar; initBottomTab then builds the
        // tab bar whose listener drives later switches.
        initTab();
        initBottomTab();

        startRefreshTokenService();
        loadNoticeCount();
        loadMemberInfo();
        initXG();
        requestPermission();
    }

    /**
     * 请求权限,如果之前没有请求过权限,则直接请求权限.
     * 如果之前已经请求过权限但是没有被授权,则不再请求授权,除非隔了两天后.
     */
    private void requestPermission() {
        // Collects the permissions to ask for: any with no stored record, plus any whose stored
        // denial is at least two days old.
        List<String> needRequestPermissions = new ArrayList<>();
        String[] permissionsStrings = PermissionUtils.getPermissionStrings();
        String nowStringDate = DateUtils.getNowStringDate();

        for (String permissionsString : permissionsStrings) {
            // Only denials are stored (see onRequestPermissionsResult), so a granted permission
            // has no record and is always placed in the list.
            PermissionRequestResultBean permissionBean = SavePermissionRequestResult.getInstance().queryPermissionRequestResult(permissionsString);
            if (permissionBean != null) {
                // Days between the stored request time and now; for example a denial saved three
                // days ago gives 3 and is asked again, while one saved yesterday gives 1 and is
                // skipped.
                float v = DateUtils.compareTimeDay(permissionBean.requestTime, nowStringDate);
                if (v >= 2) {
                    needRequestPermissions.add(permissionsString);
                }
            } else {
                needRequestPermissions.add(permissionsString);
            }
        }
        if (!ListUtils.isEmpty(needRequestPermissions)) {
            // Kept so that onRequestPermissionsResult can store this time with each denial, which
            // starts the two-day wait from the request.
            requestPermissionTime = DateUtils.getNowStringDate();
            // Request code 23 is the one onRequestPermissionsResult checks.
            PermissionUtils.havePermission(this, 23, needRequestPermissions.toArray(new String[needRequestPermissions.size()]));
        }
    }

    @Override
    protected void initListener() {
        // Registered on the application context, so the callback or receiver outlives this
        // activity unless onDestroy removes it.
        ConnectivityManager connectivityManager = ((ConnectivityManager) BaseApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE));
        // API 26 and above follows only the default network, 21 to 25 listen with an empty
        // request, and older versions fall back to the connectivity broadcast; onDestroy undoes
        // each branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            BaseApplication.application.registerReceiver(receiver, filter);
        }
    }

    private String requestPermissionTime;

    /**
     * 请求位置信息
     */
    @SuppressLint("CheckResult")
    private void requestLocation() {
        // Asks for coarse and fine location, then starts LocationCore from the request callback
        // without checking its permissions argument.
        RuntimeFor.once(this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request(permissions -> Hummingbird.visit(LocationCore.class).start());

    }

    /**
     * 跳转
     *
     * @param act
     */
    public static void open(Context act) {
        // NEW_TASK lets callers without an activity, such as a service or the application, start
        // this screen.
        Intent i = new Intent();
        i.setClass(act, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(i);
    }

    private void initXG() {
        // Sets the push alias to the stored user ID so that pushes can target this user.
        String userId = UserInfoDaoHelper.getInstance().queryUserId();
        MLog.i("MainActivity", "initXG userId = " + userId);
        MiPushClient.setAlias(this, userId, null);
    }

    private void setTitle(String title) {
        // Clears any drawables and disables the title, so plain tab titles are not tappable.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvTitle.setEnabled(false);
        tvTitle.setText(title);
    }


    private BaseTabItem newItem(int iconNormalId, int iconSelectedId, String text) {
        MainTabItemView mainTabItem = new MainTabItemView(this);
        mainTabItem.initialize(iconNormalId, iconSelectedId, text);
        mainTabItem.setTextDefaultColor(ContextCompat.getColor(this, R.color.text_color_two));
        mainTabItem.setTextCheckedColor(ContextCompat.getColor(this, R.color.blue_enable));
        // Only the quick-service tab gets its icon resized to 28 by 28 with a top margin of 3.
        if ("快服务".equals(text)) {
            View icon = mainTabItem.findViewById(R.id.icon);
            AndroidUtils.setViewSize(icon, 1, 28, 28);
            AndroidUtils.setMarginTop(icon, 1, 3);
        }
        return mainTabItem;
    }

    private void initTab() {

        fragments = new ArrayList<>();

        homeFragment = new OrganizationHomeFragment();
        teamMainFragment = new TeamMainFragment();
        // The add order below fixes each fragment's index and must match the addItem order in
        // initBottomTab.
        fragments.add(teamMainFragment);

        ChatFragment chatFragment = new ChatFragment();
        fragments.add(chatFragment);
        AdsBKFragment adsBKFragment = new AdsBKFragment();
        fragments.add(adsBKFragment);


        MoreFragment moreFragment = new MoreFragment();
        fragments.add(moreFragment);

        QuickServiceFragment quickServiceFragment = new QuickServiceFragment();
        fragments.add(quickServiceFragment);

        // showFragment reads selectFMIndex for the tag and container, so the index must already be
        // set, as it is in initData.
        showFragment(fragments.get(selectFMIndex));

        showTitle(R.color.color_fafafb);

    }

    private int selectFMIndex;

    private void initBottomTab() {


        // Item order must match the fragments list, because the listener uses the tab index
        // directly as the list index.
        navigationController = pagerBottomTab.custom()
                .addItem(newItem(R.drawable.icon_tab_home_unselect, R.drawable.icon_tab_home_select, "小站"))
                .addItem(newItem(R.drawable.icon_tab_chat_unselect, R.drawable.icon_tab_chat_select, "聊天"))
                .addItem(newItem(R.drawable.icon_tab_team_unselect, R.drawable.icon_tab_team_select, "通讯录"))
                .addItem(newItem(R.drawable.icon_tab_more_unselect, R.drawable.icon_tab_more_select, "更多"))
                .addItem(newItem(R.drawable.ic_quick_service_normal, R.drawable.ic_quick_service_selected, "快服务"))
                .build();

        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {

            @Override
            public void onSelected(int index, int old) {
                // Set first, because showBack, showTitle, showFragment and setStatusBar all read
                // selectFMIndex.
                selectFMIndex = index;

                // Resets the add icon for every tab; the station tab then swaps in the more icon.
                ivAdd.setImageResource(R.drawable.icon_add);
                switch (index) {
                    case 0:
                        ivAdd.setImageResource(R.drawable.icon_more);
                        showBack("小站", false);
                        showTitle(R.color.color_fafafb);
                        haveReturnStack = false;
                        break;
                    case 1:
                        showBack("聊天", false);
                        haveReturnStack = false;
                        showTitle(R.color.white);
                        break;
                    case 2:
                        // Once the user has gone into a department the tab keeps its name and back
                        // arrow; otherwise it shows the root title.
                        String selectContent = TextUtils.isEmpty(departmentName) ? "通讯录" : departmentName;
                        showBack(selectContent, isShowBack);
                        haveReturnStack = true;
                        showTitle(R.color.white);
                        break;
                    case 3:
                        showBack("更多", false);
                        haveReturnStack = false;
                        showTitle(R.color.color_fafafb);
                        break;
                    case 4:
                        showTitle(R.color.color_fafafb);
                        showBack("快服务", false);
                        haveReturnStack = false;
                        break;
                }
                showFragment(fragments.get(index));

                setStatusBar();
            }

            @Override
            public void onRepeat(int i) {

            }
        });

    }

    /**
     * Tabs 3 and 4 have no add button, and tab 4 also hides the avatar and notice icons; the
     * toolbar background takes the given color resource.
     */
    private void showTitle(int color) {
        if (selectFMIndex == 3 || selectFMIndex == 4) {
            ivAdd.setVisibility(View.GONE);
        } else {
            ivAdd.setVisibility(View.VISIBLE);
        }
        if (selectFMIndex == 4) {
            ivPhoto.setVisibility(View.GONE);
            mNoticeContainer.setVisibility(View.GONE);
        } else {
            ivPhoto.setVisibility(View.VISIBLE);
            mNoticeContainer.setVisibility(View.VISIBLE);
        }
        toolBar.setVisibility(View.VISIBLE);
        toolBar.setBackgroundResource(color);
    }


    /**
     * Placeholder that is never added, so the first showFragment call always differs from its
     * target and goes ahead.
     */
    private Fragment currentFragment = new Fragment();

    public void showFragment(Fragment targetFragment) {
        // Reselecting the fragment already shown is a no-op.
        if (currentFragment != targetFragment) {
            // One tag per tab index, for example "TAG2" for contacts, which lets a fragment from
            // an earlier initData run be found again.
            final String fragmentTag = "TAG" + selectFMIndex;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = targetFragment;
            // The contacts tab uses its own container; every other tab shares the main one.
            if (selectFMIndex == 2) {
                fragment.setVisibility(View.GONE);
                adsFragment.setVisibility(View.VISIBLE);
            } else {
                fragment.setVisibility(View.VISIBLE);
                adsFragment.setVisibility(View.GONE);
            }
            if (!targetFragment.isAdded()) {
                // After initData rebuilds the list, a fragment from the old list may still sit
                // under this tag; it is removed so two fragments do not share one tag.
                Fragment staleFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
                if (staleFragment != null) {
                    transaction.remove(staleFragment);
                }
                if (selectFMIndex == 2) {
                    transaction.add(R.id.ads_fragment, targetFragment, fragmentTag);
                } else {
                    transaction.add(R.id.fragment, targetFragment, fragmentTag);
                }
            } else {
                transaction.show(targetFragment);
            }
            if (!isFinishing()) {
                // Allowing state loss avoids an exception when a switch happens after
                // onSaveInstanceState; executing at once makes isAdded accurate on the next call.
                transaction.commitAllowingStateLoss();
                getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    @Override
    protected void setStatusBar() {
        // The chat and contacts tabs get a white status bar and the others get color_fafafb,
        // matching the toolbar colors set in onSelected.
        if (selectFMIndex == 1 || selectFMIndex == 2) {
            StatusBarUtils.setColorDefault(this, ContextCompat.getColor(context, R.color.white));
        } else {
            StatusBarUtils.setColorDefault(this, ContextCompat.getColor(context, R.color.color_fafafb));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // The add button does something different on each tab: tab 0 opens the station
                // popup, tab 1 picks members for a new group chat, tab 2 opens the manager popup
                // or adds a member directly; tabs 3 and 4 hide the button.
                switch (selectFMIndex) {
                    case 0:
                        itemPopForTeam.showPopupWindow(ivAdd);
                        break;
                    case 1:
                        AddMemberParameterEntity entity = new AddMemberParameterEntity();
                        entity.title = "选择成员";
                        startActivityForResult(new Intent(context, AddMemberActivity.class).putExtra("entity", entity), REQUEST_CODE);
                        // 创建群聊
                        break;
                    case 2:
                        if (isManager) {
                            itemPop.showPopupWindow(ivAdd);
                        } else {
                            toAddMember();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_back:
                onBack();
                break;
            case R.id.rl_photo:
                startActivity(new Intent(this, PersonCenterActivity.class));
                overridePendingTransition(R.anim.enter_from_left, R.anim.hind_with_alpha);
                break;
            case R.id.rl_notice:
                startActivity(new Intent(this, ApplicationNoticesActivity.class));
                break;
        }

    }

    /**
     * Managers and ordinary members are sent to different add-member web pages.
     */
    private void toAddMember() {
        if (isManager) {
            JsBridgeWebActivity.open(this, "添加成员", "https://app.example/addnewmember");
        } else {
            JsBridgeWebActivity.open(this, "添加成员", "https://app.example/addnewmember_m");
        }
    }

    private void toOrgManager() {
        JsBridgeWebActivity.open(this, "通讯录管理", "https://app.example/departments");
    }

    private boolean isShowBack = false;

    /**
     * Returns true when a contacts-tab fragment was popped, so onKeyDown knows whether the back
     * key was used.
     */
    private boolean onBack() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        // 根据条件判断是否需要goback
        if (haveReturnStack && currentFragment == fragments.get(2) && backStackEntryCount > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            // The count was read before the pop, so a count of 1 means the user is now back at the
            // contacts root: the department name and back arrow are cleared.
            if (backStackEntryCount -1 == 0) {
                isShowBack = false;
                departmentName = "";
                showBack("通讯录", false);
            } else if (!ListUtils.isEmpty(adsTitles) && adsTitles.size() > 1) {
                adsTitles.remove(adsTitles.size() - 1);
                showBack(adsTitles.get(adsTitles.size() - 1), true);
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back press that onBack does not use sends the user to the home screen instead of
        // finishing, so this activity stays alive.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (onBack()) {
                return true;
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void startRefreshTokenService() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only clears the flag; no logo is reloaded here.
        if (needRefreshLogo) {
            needRefreshLogo = false;
        }
    }

    @Override
    public void operateCallBack1() {
        toAddMember();
    }

    @Override
    public void operateCallBack2() {
        toOrgManager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(UnreadMsgCountByType unreadMsgCountByType) {
        if (null != unreadMsgCountByType) {
            setUnReadMsg(unreadMsgCountByType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(EventBusEnum eventBusEnum) {
        switch (eventBusEnum) {
            // Reloads the avatar when another screen reports changed staff info.
            case refreshStaffInfo:
                loadMemberInfo();
                break;
        }
    }

    /**
     * Fetches the current employee of the current organization and loads the avatar as a circle,
     * using the default member photo both while loading and on error.
     */
    public void loadMemberInfo() {
        StaffManagerRequestHelper.getInstance().getStaffInfo(MemberBean.class, ParseCompanyToken.getOid(), ParseCompanyToken.getEmpid(), new AbstractRetrofitCallBack<MemberBean>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null && null != result.data) {
                    MemberBean bean = (MemberBean) result.data;
                    if (null != bean) {
                        GlideUtils.loadCircleImage(ivPhoto, bean.avatar_url, R.drawable.default_member_photo_32, R.drawable.default_member_photo_32, true);
                    }
                }
            }
        });

    }

    private void loadNoticeCount() {
        AbstractRetrofitCallBack callBack = new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    try {
                        // result.data is serialized back to JSON with Gson and parsed again to
                        // reach item.unreadCount; a missing key throws JSONException, which is
                        // caught and leaves the dot unchanged.
                        Gson gson = new Gson();
                        String dataJson = gson.toJson(result.data);
                        JSONObject rootJson = new JSONObject(dataJson);
                        JSONObject json = rootJson.getJSONObject("item");
                        int unreadCount = json.getInt("unreadCount");
                        if (unreadCount > 0) {
                            newNotice.setVisibility(View.VISIBLE);
                        } else {
                            newNotice.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Runs in the background on start and on notice events, so no loading dialog is shown.
        callBack.setShowLoadingDialog(false);
        NoticeCenterRequestHelper.getInstance().getUserNoticeCount(callBack);
    }

    private void setUnReadMsg(UnreadMsgCountByType unreadMsgCount) {
        // Events can arrive before initBottomTab has built the controller; these are dropped.
        if (navigationController == null) {
            return;
        }
        if (unreadMsgCount == null) {
            navigationController.setMessageNumber(1, 0);
            navigationController.setHasMessage(1, false);
            return;
        }
        // Tab 1 is chat. A positive count shows the number without a dot; for example all=3 shows
        // "3", while all=0 with none=2 shows only a dot.
        if (unreadMsgCount.chat.all > 0) {
            navigationController.setHasMessage(1, false);
            navigationController.setMessageNumber(1, unreadMsgCount.chat.all);
        } else {
            //如果bottom的消息数不显示消息数,只显示红点
            if (unreadMsgCount.chat.none > 0) {
                navigationController.setHasMessage(1, true);
            } else {
                navigationController.setHasMessage(1, false);
            }
            navigationController.setMessageNumber(1, 0);
        }
    }




    /**
     * Sets the badge on tab 0; navigationController is null until initBottomTab has run.
     */
    public void setChannelUnReadMsgCount(int count) {
        navigationController.setMessageNumber(0, count);
    }




    // ****************小站判断*********************//
    private void getTeamNum() {
        // Asks the server whether another station may be created: true opens CreateTeamActivity,
        // false shows the limit dialog, and missing data or a missing value does nothing.
        TeamRequestHelper.getInstance().getTeamNumCeiling(-1, new AbstractRetrofitCallBack(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                if (null != result.data) {
                    Object canAdd = RetrofitHelper.getJsonValue(result, 2, "is_channel");
                    if (null != canAdd) {
                        if ((boolean) canAdd) {
                            startActivity(new Intent(MainActivity.this, CreateTeamActivity.class));
                        } else {
                            tipDialog.show();
                        }
                    }
                }
            }
        });
    }


    /**
     * Stack of department names the user has opened on the contacts tab; DepartmentBean events
     * push onto it and onBack pops it.
     */
    private List<String> adsTitles;
    private String departmentName;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(DepartmentBean department) {
        // Only departments flagged isMainAds belong to this screen's contacts tab; others are
        // ignored.
        if (null != department && department.isMainAds) {
            isShowBack = true;
            departmentName = department.name;
            adsTitles.add(department.name);
            showBack(departmentName, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(NoticeEventBusEnum noticeEventBusEnum) {
        // Reloads the count only for new-notice or read-notice events that carry a notice.
        if (noticeEventBusEnum.notificationNoticeBean != null && (noticeEventBusEnum.type == EventBusEnum.newNotice || noticeEventBusEnum.type == EventBusEnum.readeNotice)) {
            loadNoticeCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(NoticeNumAndImportance noticeNumAndImportance) {
        if (noticeNumAndImportance != null) {
            // Important notices show a number badge and unimportant ones a plain dot; for example
            // isImportant with unReadNum 5 shows "5" and hides the dot.
            if (noticeNumAndImportance.isImportant) {
                newNotice2.setVisibility(View.GONE);
                if (noticeNumAndImportance.unReadNum > 0) {
                    newNoticeNum.setVisibility(View.VISIBLE);
                    newNoticeNum.setText(String.valueOf(noticeNumAndImportance.unReadNum));
                } else {
                    newNoticeNum.setVisibility(View.GONE);
                }
            } else {
                newNoticeNum.setVisibility(View.GONE);
                if (noticeNumAndImportance.unReadNum > 0) {
                    newNotice2.setVisibility(View.VISIBLE);
                } else {
                    newNotice2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The back arrow and the avatar share a spot, so showing one always hides the other.
     */
    private void showBack(String title, boolean isShow) {
        setTitle(title);
        ivBack.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rlPhoto.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful member-picker result for REQUEST_CODE; an empty selection
        // creates no chat.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            List<MemberBean> memberBeans = (List<MemberBean>) data.getSerializableExtra("selectMembers");
            if (ListUtils.isEmpty(memberBeans)) {
                return;
            }
            // Creates a chat with the chosen members and shows a toast if that fails.
            XChatSdkMethodManager.getInstance().newChat(context, memberBeans, true, new XChatSdkMethodManager.AbstractChatCallBack() {

                @Override
                public void failCallBack(Throwable e) {
                    DialogUtils.showShortToast(context, getText(R.string.chat_create_fail).toString());
                }

                @Override
                public void successCallBack(UserChat userChat) {

                }
            });

        }
        // Every result, including one handled above, is passed to all five fragments, so each
        // fragment must ignore request codes it did not issue.
        for (Fragment frag : fragments) {
            frag.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because initData registers only when not already registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Same API split as initListener: the receiver below API 21 and the network callback from
        // 21 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && receiver != null) {
            BaseApplication.application.unregisterReceiver(receiver);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((ConnectivityManager) BaseApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recorded before dispatch so that handlers of this same event already see the new values.
        getX = (int) ev.getX();
        getY = (int) ev.getY();
        return super.dispatchTouchEvent(ev);
    }


    private void checkNotificationEnabled() {
        // Prompts only when notifications are off and the preferences still ask for the tip.
        if (NotificationManagerHelper.isEnabled(this)) {
            return;
        }
        if (!BaseApplication.sharedPreferences.needShowNotificationTip()) {
            return;
        }
        DialogUtils.showMessageDialog(
                this,
                getString(R.string.tip),
                getString(R.string.tip_enable_notification),
                getString(R.string.go_and_enable),
                getString(android.R.string.cancel),
                View -> {
                    NotificationManagerHelper.jumpToSettings(this);
                    // Both buttons mark the tip as shown, so the prompt is not repeated after
                    // either choice.
                    BaseApplication.sharedPreferences.notificationTipShown();
                },
                View -> {
                    DialogUtils.closeMessageDialog();
                    BaseApplication.sharedPreferences.notificationTipShown();
                }
        );
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 23 is the request code used by requestPermission.
        if (requestCode == 23) {
            boolean needUpdatePush = false;
            // permissions and grantResults are parallel arrays, so index i refers to the same
            // permission in both.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // Any single grant is enough to reinitialize push once after the loop.
                    needUpdatePush = true;
                }
                // A coarse-location grant starts location in the application and asks for location
                // again through requestLocation.
                if (TextUtils.equals(permissions[i], Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    BaseApplication.application.initLocation();
                    requestLocation();
                }
                // Each denial is stored with state -1 and the request time, so requestPermission
                // waits two days before asking again.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    PermissionRequestResultBean permissionBean = new PermissionRequestResultBean();
                    permissionBean.permissionName = permissions[i];
                    permissionBean.permissionState = -1;
                    permissionBean.requestTime = requestPermissionTime;
                    SavePermissionRequestResult.getInstance().savePermissionRequestResult(permissionBean);
                }
            }

            if (needUpdatePush) {
                BaseApplication.reInitPush(this);
            }
        }
    }
}

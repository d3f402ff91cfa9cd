/*
 * Shows a team workstation home screen. Intent extras select the team, the view model loads its
 * info and members, and LiveData observers fill the header, set the role flags and add a component
 * panel. The user can drag or animate that panel between a collapsed height and an open height.
 * Both heights are measured by layout callbacks posted in initData, so the drag and open logic
 * depends on those callbacks having run. Drag steps resize the panel through MyHandler messages,
 * while snapping to either end runs a ValueAnimator whose listener resizes the same container.
 * Static fields expose the current team's flags and member list to other classes, and EventBus
 * events trigger reloads until onDestroy unregisters. On close, a map kept by BaseApplication
 * records by team title whether the panel was left open, and getIsFirstCome reads that map to
 * decide whether the next visit opens the panel by itself.
 */
package com.talnetro.workapps.ui.team;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.StatusBarUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TeamNoticeBean;
import com.talnetro.workapps.databinding.ActivityTeamMainBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.ui.xchat.Client;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.TipDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/********
 *
 *
 *
 * @Description: 团队工作站首页
 *
 *
 *
 *********/
public class TeamMainActivity extends BaseMVActivity<ActivityTeamMainBinding, TeamMainActivityVM> implements DiscussionFragment.DiscussionHost {
    /**
     * Created only in setFragment after the first team info arrives. The edit, tie-rod and
     * activity-result paths dereference it, so they need that step to have happened.
     */
    private TeamComponentFragment componentFragment;                                              //组件fragment
    /**
     * Kept after commit so the delayed runnable in the teamInfo observer can call show on this
     * same transaction object.
     */
    private FragmentTransaction transaction;
    private FrameLayout drawerLayout;
    private OnRedDotChangedListener mRedDotListener;
    /**
     * Only one listener is held; notifyRedDotChanged forwards to whichever listener was registered
     * last.
     */
    public interface OnRedDotChangedListener {
        void onRedDotChanged(int rvAdapterPosition, int itemPosition);
    }
    private TipDialog tipDialog;                                                                  //提示创建小站成功，立即完善小站信息
    public TipDialog archiveDialog;                                                               //小站已归档提示
    /**
     * isFirstLoadFragment lets setFragment add the panel once, even though every loadData refresh
     * posts teamInfo again. isFirstCome is decided by getIsFirstCome and decides whether the panel
     * opens by itself.
     */
    private boolean isFirstLoadFragment = true, isCreate, isFirstCome, isMustOpenComponent;       //是否是刚创建小站打开主页，是否是刚进入主页
    public long teamId;
    public boolean isManager;                                                                     //用户在小站里的角色，是否是管理员
    /**
     * Every teamInfo result overwrites these static flags, so with several team pages alive the
     * one loaded last wins.
     */
    public static boolean isForbiddenSpeak, isFocus, canUploadFile;                               //当前小站的禁言状态     关注状态           是否可以上传文件
    /**
     * Both fragmentOpenHeight and normalHeight stay 0 until their posted measurements run.
     * newHeight keeps the last clamped drag height and becomes the animation start on release.
     */
    private int fragmentOpenHeight, normalHeight, newHeight;                                      //拉开的高度，最初高度，滑动中的高度
    private float startY, currentY;                                                               //滑动开始的Y,和滑动中的Y
    public TeamMainInfoBean teamMainInfo;                                                         //用户当前工作站基本信息
    /**
     * Reassigned to this page's members list in initParam and onResume, so getTeamMembers returns
     * the members of the most recently created or resumed team page.
     */
    private static List<TeamMemberBean> teamMemberList;                                           //团队成员
    /**
     * Refilled in place by the teamMembers observer, so the static reference to it stays current
     * without being reassigned.
     */
    private final List<TeamMemberBean> members = new ArrayList<>();                               //本页小站的成员
    private MyHandler myHandler;
    /**
     * Created with the activity on the main thread, so posted work runs on the UI thread. It
     * delays showing the panel and defers the header and animation work.
     */
    private Handler mHandler = new Handler();
    /**
     * Comes from the intent or from toCoversationAct; the tab is selected only when the panel is
     * shown.
     */
    public int tabIndex;                                                                          //选中的标签页
    private Animation enterAnimation, outAnimation;                                               //齿轮动画

    public TextView tvLeft, tvRight, editTitle, title;
    private boolean isEdit = false;
    private ImageView titleArrow;
    private MyTeamListFragment myTeamListFragment ;

    /**
     * Returns the follow flag isFocus, not isForbiddenSpeak.
     */
    public static boolean getSpeakStatue() {
        return isFocus;
    }

    @Override
    public void initParam() {
        super.initParam();
        // A missing teamId reads as 0 and calls finish(). finish() does not return from this
        // method, so the dialogs and animations below are still built. initData and
        // initViewObservable repeat the same check.
        Intent intent = this.getIntent();
        tabIndex = 0;
        if (intent != null) {
            teamId = intent.getLongExtra("teamId", 0);
            isCreate = intent.getBooleanExtra("isCreate", false);
            isMustOpenComponent = intent.getBooleanExtra("mustOpenComponent", false);
            tabIndex = intent.getIntExtra("tabIndex", 0);
        }
        if (teamId == 0) {
            finish();
        }
        // Shown in initData only when isCreate is true; choosing the confirm button opens the
        // settings page.
        tipDialog = new TipDialog(this, R.drawable.icon_create_team_success, "小站创建成功", "是否立即完善小站信息？", "下次再说", "立即完善");
        archiveDialog = new TipDialog(this, R.drawable.icon_warning, "小站已归档", "无法进行讨论、创建主题等操作，如需激活，请尽快联系管理员！", "", "知道了");
        tipDialog.setCallBack(() -> toSettingActivity());
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom);
        enterAnimation.setDuration(500);
        outAnimation = AnimationUtils.loadAnimation(this, R.anim.out_from_bottom);
        outAnimation.setDuration(500);
        // Points the static list at this page's members from creation on.
        teamMemberList = members;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        super.initData();
        subTag = "团队工作站首页";
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (teamId == 0) {
            finish();
        }
        tvLeft = binding.tvLeft;
        title = binding.tvTitle;    //标题
        tvRight = binding.tvRight;  // 全选，取消全选
        editTitle = binding.tvTitleEdit;//编辑状态标题
        drawerLayout = binding.navView; //抽屉布局
        titleArrow = binding.ivTitleArrow;
        myHandler = new MyHandler(this);
        if (isCreate) {
            tipDialog.show();
        }
        getIsFirstCome();
        // The post runs after layout, so this reads the measured height of the empty view and uses
        // it as the panel's fully open size.
        binding.viewEmpty.post(() -> fragmentOpenHeight = binding.viewEmpty.getHeight());            //齿轮完全被拉开时页面的高度， 是最大高度
        // If a drag or snap happens in the first 500 ms, normalHeight is still 0 and the collapsed
        // end of the range is 0.
        binding.fragmentComponent.postDelayed(new Runnable() {
            @Override
            public void run() {
                normalHeight = binding.fragmentComponent.getHeight();        //组件初始化时的高度，是最小高度
            }
        }, 500);
        // The resulting teamInfo post is what creates the component panel, applies the flags and
        // starts the chat fetch.
        viewModel.loadData(teamId);//从该处开始初始化fragment，
        // The mask is visible only while the sliding menu is open; tapping it closes the menu.
        binding.SlidingMenu.setCallBack(open -> {
            if (open){
                binding.rlMask.setVisibility(View.VISIBLE);
            }else {
                binding.rlMask.setVisibility(View.GONE);
            }
        });

        isFirstLoadFragment = true;//每次进入小站首页，都初始化fragment
        setClickEvent();
        setDrawerFragment();
    }

    @SuppressLint("CommitTransaction")
    private void setDrawerFragment() {
        // The drawer panel hosts the team list fragment. commitAllowingStateLoss lets the commit
        // go ahead even after state has been saved, and in that case the change is not restored.
        myTeamListFragment = new MyTeamListFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.nav_view, myTeamListFragment).show(myTeamListFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * isFirstCome starts true and turns false when mustOpenComponent is set or when any saved
     * value equals teamId. Example: map {"A"=12, "B"=0} with teamId 12 gives false, so the panel
     * opens once info loads.
     */
    private void getIsFirstCome() {
        isFirstCome = true;
        // With mustOpenComponent set, the saved map is not consulted and the panel opens.
        if (isMustOpenComponent) {
            isFirstCome = false;
            return;
        }
        Map<String, Long> teamsId = BaseApplication.getTeamsId();
        if (teamsId == null) {
            return;
        }
        Iterator iterator = teamsId.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // The Long value is unboxed against the primitive long, so numbers are compared, not
            // references.
            if (teamsId.get(key) == teamId) {
                isFirstCome = false;
                break;
            }
        }
    }

    private void setClickEvent() {
        tvLeft.setOnClickListener(view -> cancelEdit());
        tvRight.setOnClickListener(view -> editComponent());
        // The same noFocus check controls whether showOrHindComponent shows the title arrow.
        binding.llTitle.setOnClickListener(view -> {
            if (viewModel.noFocus.get() == View.INVISIBLE)
                toSettingActivity();      //点击标题打开设置页面
        });
        binding.ivMenu.setOnClickListener(view -> binding.SlidingMenu.openMenu());
        binding.rlMask.setOnClickListener(view -> binding.SlidingMenu.closeMenu());
    }

    /**
     * The text of tvRight holds the toggle state: "全选" means a select-all is next. Pager page 0
     * toggles topics and page 1 toggles files; other pages only get the title disabled.
     */
    private void editComponent() {
        title.setEnabled(false);        //编辑状态下禁止单击标题
        int currentItem = componentFragment.viewPager.getCurrentItem();
        String rightText = tvRight.getText().toString().trim();
        if (currentItem == 0) {
            if (TextUtils.equals(rightText, "全选")) {
                tvRight.setText("取消全选");
                componentFragment.topicFragment.selectTopics.clear();
                componentFragment.topicFragment.selectAll(true);
            } else {
                tvRight.setText("全选");
                componentFragment.topicFragment.selectAll(false);
            }
        } else if (currentItem == 1) {
            if (TextUtils.equals(rightText, "全选")) {
                tvRight.setText("取消全选");
                // Only entries with is_edit set are put into the map, keyed by list position.
                // Example: 5 files, 3 editable, gives map size 3, the title "已选择3个文件" and the
                // button "移动到(3)".
                componentFragment.fileListFragment.fileListAdapter.map.clear();
                for (int i = 0; i < componentFragment.fileListFragment.fileList.size(); i++) {
                    FileBean fileBean = componentFragment.fileListFragment.fileList.get(i);
                    if (fileBean.is_edit)
                        componentFragment.fileListFragment.fileListAdapter.map.put(i, fileBean);
                }
                title.setText("已选择" + componentFragment.fileListFragment.fileListAdapter.map.size() + "个文件");
                componentFragment.fileListFragment.textMove.setText("移动到(" + componentFragment.fileListFragment.fileListAdapter.map.size() + ")");
                componentFragment.fileListFragment.fileListAdapter.notifyDataSetChanged();
            } else {
                tvRight.setText("全选");
                componentFragment.fileListFragment.fileListAdapter.map.clear();
                title.setText("已选择" + componentFragment.fileListFragment.fileListAdapter.map.size() + "个文件");
                componentFragment.fileListFragment.textMove.setText("移动到");
                componentFragment.fileListFragment.fileListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Leaves selection mode on the current pager page, then setEditStatue(false) restores the
     * normal header and resets both button texts.
     */
    private void cancelEdit() {
        title.setEnabled(true);         //退出编辑状态，恢复标题单击
        int currentItem = componentFragment.viewPager.getCurrentItem();
        if (currentItem == 0) {
            componentFragment.topicFragment.selectTopics.clear();
            componentFragment.topicFragment.showChooseMore(false);
        } else if (currentItem == 1) {
            componentFragment.fileListFragment.fileListAdapter.setCheckMode(false);
        }
        setEditStatue(false);
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if (teamId == 0) {
            finish();
        }
        // Posts two events so that other screens listening on EventBus reload their team lists.
        viewModel.uc.refreshMainList.observe(this, o -> {
            EventBus.getDefault().post(EventBusEnum.refreshTeams);//刷新工作站
            EventBus.getDefault().post(EventBusEnum.focusTeam2);   //侧边栏的工作站
        });

        viewModel.uc.toSettingActivity.observe(this, o -> toSettingActivity());//进入配置页面

        viewModel.uc.showArchiveTip.observe(this, pop -> {//归档弹窗
            if (pop) {
                archiveDialog.show();
            }
        });
        // Runs on every teamInfo post and reads the info from the view model's observable field,
        // not from the LiveData payload. It applies the flags, header, role and background, adds
        // the panel once, and fetches the chat.
        viewModel.uc.teamInfo.observe(this, o -> {
            teamMainInfo = viewModel.teamInfo.get();                                 //获取页面头部小站信息
            isForbiddenSpeak = !teamMainInfo.is_send_msg;                            //禁言状态
            // The page counts as followed only when showSettingIcon is View.VISIBLE.
            isFocus = viewModel.showSettingIcon.get() == View.VISIBLE; //用来控制哪些位置是否提示关注后方可操作
            canUploadFile = teamMainInfo.is_upload_file;
            binding.tvTitleEdit.setText(teamMainInfo.title);
            setIdentity(teamMainInfo.type);
            GlideUtils.loadBlurImage(binding.ivTeamBg, teamMainInfo.icon_url, 85, 1, R.drawable.team_main_bg, -1, true);
            setFragment();
            // If rlTieRod is still null when this runs, tieRod returns and the drag handle gets no
            // listener. Each refresh also re-runs the auto-open when isFirstCome is false.
            mHandler.postDelayed(() -> {  //一定要等初始化完fragment再执行
                transaction.show(componentFragment);
                if (!isFirstCome) {
                    showComponentFragment();           //非初次进入滑动显示齿轮
                }
                tieRod();                         //动态控制齿轮高度
            }, 500);
            loadChat();
        });
        // The posted tab index is stored before opening, so showOrHindComponent selects that tab.
        viewModel.uc.toCoversationAct.observe(this, tab -> {
            tabIndex = tab;
            showComponentFragment();
        });
        // If the panel is not fully open, an existing entry under this title is set to 0, so the
        // next visit does not auto-open. If it is fully open, the title is mapped to the id.
        // Example: title "Design", id 42, open gives {"Design"=42}, and the next visit with teamId
        // 42 opens the panel.
        viewModel.uc.closeView.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Map<String, Long> teamsId = BaseApplication.getTeamsId();
                if (binding.fragmentComponent.getHeight() != fragmentOpenHeight) {//停留在首个界面
                    Iterator<String> iterator = teamsId.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (TextUtils.equals(key, teamMainInfo.title)) {
                            teamsId.put(key, (long) 0);
                            break;
                        }
                    }
                    BaseApplication.saveTeamsId(teamsId);
                } else {
                    teamsId.put(teamMainInfo.title, teamMainInfo.id);
                    BaseApplication.saveTeamsId(teamsId);
                }
                finish();
            }
        });
        // Each result replaces the previous entries.
        viewModel.uc.teamMembers.observe(this, team -> {
            members.clear();
            members.addAll(team);
        });
    }

    /**
     * Compares the type string with the enum names; ADMIN, OWNER and SUPER count as manager. The
     * application badges are updated only for managers and stay untouched otherwise.
     */
    private void setIdentity(String type) {                               //用户在小站的角色

        if (TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_ADMIN.name(), type) || TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_OWNER.name(), type)
                || TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_SUPER.name(), type)
        ) {
            isManager = true;
        } else {
            isManager = false;
        }
        if (isManager) {
            if (teamMainInfo.apply_count > 0) {
                binding.newApply.setVisibility(View.VISIBLE);
                binding.newApply2.setVisibility(View.VISIBLE);
            } else {
                binding.newApply.setVisibility(View.GONE);
                binding.newApply2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null until some team page has run initParam; after that it is the members list of the page
     * created or resumed last.
     */
    public static List<TeamMemberBean> getTeamMembers() {
        return teamMemberList;
    }

    /**
     * Each later teamInfo post returns here at once, so a refresh never stacks a second panel.
     */
    private void setFragment() {
        if (!isFirstLoadFragment) {
            return;
        }
        isFirstLoadFragment = false;
        componentFragment = new TeamComponentFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_component, componentFragment).commit();
    }

    /**
     * Y values are relative to the handle. An upward move (negative delta) adds the distance since
     * ACTION_DOWN to the current height, capped at fragmentOpenHeight; a downward move subtracts
     * it, floored at normalHeight. Example: height 600, finger 100 px up gives 700. Returning true
     * consumes every event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void tieRod() {
        if (componentFragment.rlTieRod == null) {
            return;
        }
        componentFragment.rlTieRod.post(new Runnable() {
            @Override
            public void run() {
                componentFragment.rlTieRod.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startY = motionEvent.getY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                currentY = motionEvent.getY();
                                int move = (int) Math.abs(currentY - startY);
                                if (currentY - startY < 0) {
                                    newHeight = move + binding.fragmentComponent.getHeight();
                                    if (newHeight >= fragmentOpenHeight) {
                                        newHeight = fragmentOpenHeight;
                                    }
                                    changeComponentHeight(newHeight);
                                } else if (currentY - startY > 0) {
                                    newHeight = binding.fragmentComponent.getHeight() - move;
                                    if (newHeight <= normalHeight) {
                                        newHeight = normalHeight;
                                    }
                                    changeComponentHeight(newHeight);
                                }
                                break;
                            // Release snaps by the direction of the last move: up animates from
                            // newHeight to fully open, down animates to collapsed, and no net move
                            // leaves it as is.
                            case MotionEvent.ACTION_UP:
                                int height = binding.fragmentComponent.getHeight();
                                if (currentY - startY < 0) {
                                    showOrHindComponent(true, newHeight, fragmentOpenHeight);
                                } else if (currentY - startY > 0) {
                                    showOrHindComponent(false, newHeight, normalHeight);
                                }
                                break;
                        }
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Holds the activity only weakly. Message what 0 carries an Integer height and replaces the
     * container's layout params with full width, that height and bottom alignment, so the panel
     * grows upward.
     */
    private static class MyHandler extends Handler {
        private WeakReference<TeamMainActivity> reference;
        private TeamMainActivity activity;

        private MyHandler(TeamMainActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            activity = reference.get();
            switch (msg.what) {
                case 0://改变组件的大小
                    int height = (int) msg.obj;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    activity.binding.fragmentComponent.setLayoutParams(layoutParams);
                    break;
            }
        }
    }

    //动画过程中更新组件高度
    private static class FragmentHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        final TeamMainActivity activity;
        FragmentHeightUpdateListener(TeamMainActivity teamMainActivity) {
            activity = teamMainActivity;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            MLog.i("团队工作站首页", animation.getAnimatedValue()+"");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.height = (int) animation.getAnimatedValue();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            activity.binding.fragmentComponent.setLayoutParams(layoutParams);
        }
    }

    /**
     * The height is boxed into a what-0 message and handled on the main looper that MyHandler was
     * created on.
     */
    private void changeComponentHeight(int height) {
        Message message = new Message();
        message.what = 0;
        message.obj = height;
        myHandler.sendMessage(message);
    }

    //显示齿轮并设置标题
    public void showComponentFragment() {
        try {
            showOrHindComponent(true, normalHeight, fragmentOpenHeight);
        } catch (Exception e) {
            MLog.e("团队工作站首页", e.toString());
        }
    }

    //打开或隐藏卡包
    private void showOrHindComponent(boolean isShow, int startHeight, int endHeight) {
        mHandler.post(() -> {
            if (isShow) {
                //选中标签页
                if (componentFragment.tabs != null) {
                    componentFragment.tabs.getTabAt(tabIndex).select();
                }
                title.setVisibility(View.VISIBLE);
                // noFocus equal to View.INVISIBLE is also the condition under which a tap on the
                // title opens settings.
                if (viewModel.noFocus.get() == View.INVISIBLE) {
                    title.setEnabled(true);
                    titleArrow.setVisibility(View.VISIBLE);
                } else {
                    titleArrow.setVisibility(View.GONE);
                }
                title.setText(teamMainInfo.title);
                // Repeated show calls, such as one per refresh, update the header but do not
                // restart the animation once the panel is fully open.
                if (binding.fragmentComponent.getHeight() == fragmentOpenHeight) {
                    return;
                }
                changeViewHeightAnimatorStart(startHeight, endHeight);
            } else {
                title.setEnabled(false);
                title.setVisibility(View.GONE);
                titleArrow.setVisibility(View.GONE);
                changeViewHeightAnimatorStart(startHeight, endHeight);
            }
        });
    }

    //打开卡包
    public void openComponent() {
        isFirstCome = false;
        int endHeight = fragmentOpenHeight;
        int startHeight = normalHeight;
        if (binding.fragmentComponent.getHeight() == startHeight) {
            changeViewHeightAnimatorStart(startHeight, endHeight);
            if (viewModel.noFocus.get() == View.INVISIBLE) {
                title.setEnabled(true);
                titleArrow.setVisibility(View.VISIBLE);
            } else {
                titleArrow.setVisibility(View.GONE);
            }
            title.setVisibility(View.VISIBLE);
            // The title is enabled in both branches; the tap handler on llTitle still checks
            // noFocus before opening settings.
            title.setEnabled(true);
            title.setText(teamMainInfo.title);
        }
    }

    /**
     * Reads teamMainInfo for the new-application flag, so the team info must already be loaded.
     */
    private void toSettingActivity() {//进入配置页面
        Intent intent = new Intent(this, SettingActivity.class);
        intent.putExtra("teamId", teamId);                                      //用户当前工作站ID
        intent.putExtra("ownerId", viewModel.ownerId);                          //用户当前工作站所有者ID
        intent.putExtra("haveNewApply", teamMainInfo.apply_count > 0);         //小站是否有新的成员申请加入
        startActivity(intent);
    }

    /**
     * Swaps the normal and edit header bars. Every call resets the buttons to "取消"/"全选", so the
     * select-all toggle in editComponent restarts.
     */
    public void setEditStatue(boolean isEdit) {
        this.isEdit = isEdit;
        binding.rlTitleMain.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        binding.rlTitleEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvLeft.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvRight.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvLeft.setText("取消");
        tvRight.setText("全选");
    }

    /**
     * 获取会话
     */
    private void loadChat() {
        try {
            Client.xchatClient.fetchChat("channel", teamMainInfo.chat_id).handleOn(AndroidExecutors.mainThread()).fulfilled(new Action<UserChat>() {
                        @Override
                        public void run(UserChat chat) {
                        }
                    })
                    .rejected(new Action<Throwable>() {
                        @Override
                        public void run(Throwable e) {
                            e.printStackTrace();
                            MLog.i("getChat", "run e = " + e);
                        }
                    })
                    .settled(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("Chat", "获取会话完成");
                        }
                    });
        } catch (Exception e) {
            L.e(e);

        }
    }

    /**
     * A refreshTeamInfo event reloads both info and members, which re-runs the teamInfo and
     * teamMembers observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum ebe) {
        if (ebe == EventBusEnum.refreshTeamInfo) {
            viewModel.loadData(teamId);//刷新小站信息
            viewModel.getTeamMembers(teamId);
        } else if (ebe == EventBusEnum.refreshTeamMembers) {
            viewModel.getTeamMembers(teamId);
        } else if (ebe == EventBusEnum.focusTeam) {//关注小站
            viewModel.followTeam();
        }
    }

    /**
     * Reloads members only for refreshTeamMembers notices whose org_id matches the organisation id
     * from the current token; other notices are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum nebe) {
        if (nebe == null || nebe.type != EventBusEnum.refreshTeamMembers || nebe.teamNoticeBean == null) {
            return;
        }
        TeamNoticeBean teamNoticeBean = nebe.teamNoticeBean;
        String oid = ParseCompanyToken.getOid();
        if (TextUtils.equals(teamNoticeBean.org_id, oid))
            viewModel.getTeamMembers(teamId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the component panel, which must already exist.
        componentFragment.setResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another team's page opened on top pointed the shared list at its own members.
        teamMemberList = members;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard skips unregistering when the activity is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Posted to the container, so it runs after pending layout; any negative height skips the
     * animation. Example: 600 to 1500 sets the intermediate heights frame by frame over
     * ValueAnimator's default duration.
     */
    public void changeViewHeightAnimatorStart(int startHeight, int endHeight) {
        binding.fragmentComponent.post(() -> {
            if (startHeight < 0 || endHeight < 0) {
                return;
            }
            ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
            animator.addUpdateListener(new FragmentHeightUpdateListener(this));
            animator.start();
        });
    }

    @Override
    public void onBackPressed() {
        // In edit mode Back leaves selection mode and keeps the page open.
        if (isEdit)
            cancelEdit();
        else
            super.onBackPressed();
    }

    @Override
    public long getTeamId() {
        return teamId;
    }

    @Override
    public TeamMainInfoBean getTeamMainInfo() {
        return teamMainInfo;
    }

    @Override
    public boolean isFollowed() {
        return isFocus;
    }

    public void setOnRedDotChangedListener(OnRedDotChangedListener mRedDotListener) {
        this.mRedDotListener = mRedDotListener;
    }

    /**
     * Does nothing when no listener has been registered.
     */
    @Override
    public void notifyRedDotChanged(int rvAdapterPosition, int itemPosition) {
        if (mRedDotListener != null) {
            mRedDotListener.onRedDotChanged(rvAdapterPosition, itemPosition);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_team_main;
    }

    @Override
    public int initVariableId() {
        // Binds the view model to the layout variable of that name.
        return BR.viewModel;
    }
}

/*
 * Shows the organization's home-screen app tiles in a RecyclerView and lets the user open, delete,
 * reorder and add them. getAppList loads the tiles into appList, which is the same list the
 * HomeAppAdapter was built on, and splits them into channel and non-channel lists that the add
 * dialog passes to picker screens. A long press enters edit mode, which shows delete badges and
 * allows dragging. A finished drag sends the new order to the server and only then moves the tile
 * locally. Tapping the empty content area appends a placeholder add tile for two seconds, and an
 * EventBus refresh event reloads the list.
 */
package com.talnetro.workapps.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.application.HomeAppAdapter;
import com.talnetro.workapps.base.BaseMVFragment;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.application.AppListBean;
import com.talnetro.workapps.bean.application.HomeAppListBean;
import com.talnetro.workapps.constants.ConstantsNetworkUrl;
import com.talnetro.workapps.databinding.FragmentOrganizationHomeBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.ApplicationRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.album.AlbumListActivity;
import com.talnetro.workapps.ui.bookmark.MarkMainActivity;
import com.talnetro.workapps.ui.team.TeamMainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织首页
 */
public class OrganizationHomeFragment extends BaseMVFragment<FragmentOrganizationHomeBinding, OrganizationHomeViewModel>
        implements HomeAppAdapter.Callback {

    /**
     * True while delete badges are shown; drag flags are granted only while it is set, and while
     * it is set a tap on a tile leaves edit mode instead of opening the tile.
     */
    public boolean isInEditModel;
    /**
     * True while the placeholder add tile (app_id "-1") sits at the end of appList; it keeps a
     * second tap from appending another one.
     */
    public boolean isShowAdd;
    /**
     * Backing list shared with mAdapter by reference, so every change to it must be followed by a
     * matching notify call.
     */
    private List<AppListBean> appList;
    /**
     * Tiles whose app_type is CHANNEL-ITEM, rebuilt by setDifferentTypeApp on each load and handed
     * to ChannelListActivity.
     */
    private List<AppListBean> channelAppList;
    /**
     * Every other tile, including those with a null app_type, handed to AppListActivity.
     */
    private List<AppListBean> addedAppList;
    private HomeAppAdapter mAdapter;
    private CountDownTimer countDown;
    /**
     * Add-dialog entries: addApp maps index 0 to the channel picker and index 1 to the app picker.
     */
    private String[] addAppArray = {"小站", "应用"};
    //被移动item的前一个位置
    private int oldPosition;
    //被移动item的后一个位置
    private int newPosition;
    /**
     * Set by onMove when source and target differ, so releasing a tile where it started sends no
     * reorder request.
     */
    private boolean isMoved;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        subTag = "组织首页";

        // Checked first because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // The lists are created before initAdapter so that the adapter holds the same appList
        // instance that later loads fill.
        appList = new ArrayList<>();
        channelAppList = new ArrayList<>();
        addedAppList = new ArrayList<>();
        isInEditModel = false;
        isShowAdd = false;

        initAdapter();

        getAppList();

        itemTouchHelper.attachToRecyclerView(binding.recycler);

        // A tap on the blank area leaves edit mode if it is on. Otherwise it appends one
        // placeholder tile and starts the two-second timer that removes it.
        binding.llContent.setOnClickListener(v -> {
            if (isInEditModel) {
                showDelete(false);
            } else {
                if (!isShowAdd) {
                    isShowAdd = true;

                    AppListBean bean = new AppListBean();
                    bean.app_id = "-1";
                    appList.add(bean);
                    // The placeholder was just added, so appList is non-empty and this is always
                    // its last index.
                    mAdapter.notifyItemInserted(appList.size() > 0 ? appList.size() - 1 : 0);
                    countDown.start();
                }
            }
        });

        // The timer is created after the listener is set, but before any tap can start it.
        initCountDown();
    }

    /**
     * 初始化倒计时
     */
    private void initCountDown() {
        // The timer runs 2000 ms in total with 1000 ms ticks; only onFinish does any work.
        countDown = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (ListUtils.isEmpty(appList)) return;

                // The last tile is removed only if it is still the placeholder. A reload in the
                // meantime clears the list and resets isShowAdd, so in that case nothing is
                // removed.
                if (TextUtils.equals(appList.get(appList.size() - 1).app_id, "-1")) {
                    mAdapter.notifyItemRemoved(appList.size() - 1);
                    appList.remove(appList.size() - 1);
                    isShowAdd = false;
                }
            }
        };
    }

    private void initAdapter() {
        mAdapter = new HomeAppAdapter(getContext(), appList);
        mAdapter.setCallback(this);
        binding.recycler.setAdapter(mAdapter);
    }

    /**
     * 获取首页应用列表
     */
    public void getAppList() {
        // The tiles are replaced only when the response carries a non-empty app_list; an empty
        // list leaves the current tiles and the placeholder state as they were.
        ApplicationRequestHelper.getInstance().getHomeApps(HomeAppListBean.class,
                new AbstractRetrofitCallBack<HomeAppListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result != null) {
                            HomeAppListBean data = (HomeAppListBean) result.data;
                            if (!ListUtils.isEmpty(data.app_list)) {
                                appList.clear();
                                // Clearing appList drops any placeholder tile, so the flag is
                                // reset along with it.
                                isShowAdd = false;
                                appList.addAll(data.app_list);
                                setDifferentTypeApp();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * 1.如果是channel类型的app则添加到加入频道时 展示的列表内
     * 2.如果是app类型的app则添加到加入应用时 展示的列表内
     */
    private void setDifferentTypeApp() {
        // Both lists are rebuilt from scratch so that a reload leaves no stale entries.
        channelAppList.clear();
        addedAppList.clear();
        for (AppListBean bean : appList) {
            if (TextUtils.equals(bean.app_type, "CHANNEL-ITEM")) {
                channelAppList.add(bean);
            } else {
                addedAppList.add(bean);
            }
        }
    }

    /**
     * 调整app的图标的展示顺序
     */
    private void changeAppPosition() {
        // A drop on the last index sends an empty target number; any other drop uses the tile at
        // the drop index as the target. Example: with 6 tiles, newPosition 5 sends "", and
        // newPosition 3 sends the fourth tile's shortcut_no.
        String targetShortcutNo = newPosition >= appList.size() - 1 ? "" :
                appList.get(newPosition).shortcut_no;
        String shortcutNo = appList.get(oldPosition).shortcut_no;
        ApplicationRequestHelper.getInstance().changeAppSort(shortcutNo, targetShortcutNo,
                new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        MLog.i("组织首页", "调整桌面应用快捷方式顺序成功");
                        // The local list moves only after the server accepts the new order, so a
                        // failed request leaves the tiles where they were.
                        changePosition();
                        isMoved = false;
                    }
                });
    }

    /**
     * Moves the tile from oldPosition to newPosition by adjacent swaps, which shifts each tile in
     * between by one. Example: old 1 and new 3 swap 1↔2 and then 2↔3, so the tiles that were at 2
     * and 3 end up at 1 and 2.
     */
    private void changePosition() {
        // A drop on the last index stops at the second-to-last index. Example: with 6 tiles,
        // newPosition 5 becomes 4.
        if (newPosition >= appList.size() - 1) {
            newPosition = appList.size() - 2;
        }

        mAdapter.notifyItemMoved(oldPosition, newPosition);
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(appList, i, i + 1);
            }
        } else {
            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(appList, i, i - 1);
            }
        }
    }

    @Override
    public void delete(int position) {
        // The shortcut number is read now and used to find the tile again when the response arrives.
        String shortcutNo = appList.get(position).shortcut_no;
        ApplicationRequestHelper.getInstance().deleteApp(shortcutNo,
                new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        // Searching by shortcut_no instead of reusing position finds the tile even
                        // if the list was reloaded or reordered while the request was pending. If
                        // the tile is gone, nothing is removed.
                        for (int i = 0; i < appList.size(); i++) {
                            if (TextUtils.equals(appList.get(i).shortcut_no, shortcutNo)) {
                                appList.remove(i);
                                mAdapter.notifyItemRemoved(i);
                                break;
                            }
                        }
                        // The picker lists are updated too, so the next add dialog no longer
                        // counts this tile as present.
                        removeAddedApp(shortcutNo);
                    }
                });
    }

    /**
     * @param shortcutNo 删除已添加的app
     */
    private void removeAddedApp(String shortcutNo) {
        // Only the first match in each list is removed; setDifferentTypeApp puts each bean into
        // exactly one of the two lists.
        for (int i = 0; i < addedAppList.size(); i++) {
            if (TextUtils.equals(addedAppList.get(i).shortcut_no, shortcutNo)) {
                addedAppList.remove(i);
                break;
            }
        }

        for (int i = 0; i < channelAppList.size(); i++) {
            if (TextUtils.equals(channelAppList.get(i).shortcut_no, shortcutNo)) {
                channelAppList.remove(i);
                break;
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        if (!isInEditModel) {
            //跳转到应用对应的界面
            toAppDetailActivity(position);
        } else {
            showDelete(false);
        }
    }

    @Override
    public void onItemLongClick() {
        // A long press while already in edit mode is ignored. Entering edit mode clears any
        // leftover move flag.
        if (!isInEditModel) {
            isMoved = false;
            showDelete(true);
        }
    }

    @Override
    public void addApp() {
        // Each choice opens the matching picker with its list, then leaves edit mode and closes
        // the dialog. Any other index only leaves edit mode and closes the dialog.
        DialogUtils.showItemDialog(context, "选择应用类型", addAppArray, -1, (parent, view, position, id) -> {
            if (position == 0) {
                startActivity(new Intent(context, ChannelListActivity.class).putExtra("channelAppList",
                        (Serializable) channelAppList));
            } else if (position == 1) {
                startActivity(new Intent(context, AppListActivity.class).putExtra("addedAppList",
                        (Serializable) addedAppList));
            }
            isInEditModel = false;
            showDelete(false);
            DialogUtils.closeItemDialog();
        });
    }

    /**
     * @param position 跳转到对应的详情界面
     */
    private void toAppDetailActivity(int position) {
        AppListBean bean = appList.get(position);
        Intent intent = null;
        // A null app_type, like an unknown one, does nothing.
        switch (bean.app_type == null ? "" : bean.app_type) {
            case "CHANNEL-ITEM":
                intent = new Intent(context, TeamMainActivity.class);
                // The team id comes from app_id, which must be numeric, or Long.valueOf throws
                // NumberFormatException.
                intent.putExtra("teamId", Long.valueOf(bean.app_id));
                break;
            case "BOOKMARK":
                intent = new Intent(context, MarkMainActivity.class);
                break;
            case "CONTACT":
                // CONTACT and HRS100 start their screens directly and leave intent null, so the
                // final start is skipped. BOOKMARK-ITEM and GROUP_CHAT-ITEM open nothing.
                toOrgManager();
                break;
            case "HRS100":
                startActivity(new Intent(context, JsBridgeWebActivity.class).putExtra("title", "企业服务")
                        .putExtra("url", ConstantsNetworkUrl.HRS100_URL));
                break;
            case "ALBUM":
                intent = new Intent(context, AlbumListActivity.class);
                break;
            case "BOOKMARK-ITEM":
                break;
            case "GROUP_CHAT-ITEM":
                break;
            default:
                break;
        }
        if (null != intent)
            startActivity(intent);
    }

    /**
     * 跳转到组织管理
     */
    private void toOrgManager() {
        // The address is fixed rather than taken from the tile.
        String url = "https://portal.example/home";
        String title = "组织管理";
        JsBridgeWebActivity.open(context, title, url);
    }

    /**
     * Sets edit mode and copies the flag onto every tile, then redraws the whole list so that each
     * tile shows or hides its delete badge.
     */
    public void showDelete(boolean show) {
        isInEditModel = show;
        for (AppListBean bean : appList) {
            bean.showDelete = show;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 拖动调整app位置的动作
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int position = viewHolder.getAdapterPosition();
            int dragFlags;
            // Drag directions depend on whether the tile is among the first four positions, among
            // the last four, or in the middle. Example: with 10 tiles (max 9), position 2 may move
            // right, down or left, position 7 left, right or up, and position 5 in all four
            // directions. With 4 or fewer tiles, the first four positions may only move sideways.
            int max = appList.size() - 1;
            if (position < 4) {
                if (max < 4) {
                    dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT;
                }
            } else if (position >= (appList.size() - 4) && position <= max) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP;
            } else {
                dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT;
            }
            // Outside edit mode no flags are returned, so no drag can start; swiping is never
            // enabled.
            return isInEditModel ? makeMovementFlags(dragFlags, 0) : 0;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                              @NonNull RecyclerView.ViewHolder target) {

            oldPosition = source.getAdapterPosition();//得到拖动ViewHolder的position
            newPosition = target.getAdapterPosition();//得到目标ViewHolder的position

            // Only the positions are recorded here. The list and the adapter stay untouched until
            // the server confirms the drop.
            isMoved = (oldPosition != newPosition);

            // Returning false outside edit mode reports the move as not performed.
            return isInEditModel;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        /**
         * 拖拽状态变化时调用，拖拽结束后提交新的顺序
         */
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // IDLE marks the end of a drag, so the reorder request is sent once per drop rather
            // than once per hover.
            if (isMoved && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                changeAppPosition();
            }
        }
    });

    /**
     * Delivered on the main thread. SearchAppActivity posts refreshHomeAppList after a successful
     * add, and this handler then reloads the tiles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEverntReveive(EventBusEnum eventBusEnum) {
        switch (eventBusEnum) {
            case refreshHomeAppList:
                getAppList();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        // Cancelling stops onFinish from touching appList and the adapter after the fragment is
        // destroyed.
        if (null != countDown)
            countDown.cancel();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This layout's binding supplies the recycler and llContent used in initData.
        return R.layout.fragment_organization_home;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the view model is set.
        return BR.viewModel;
    }
}

/*
 * Shows one album's photos and videos as a three-column grid, grouped under sticky full-width
 * headers, and lets the user upload, view, multi-select, save to the gallery, forward, delete or
 * move them. The view model `AlbumModel` delivers pages of grouped photos and the album info
 * through LiveData. `refresh` or `append` copy each page into `mData`, which the adapter reads
 * directly, and then rebuild the flat `mAllPhotos` list that the photo pager uses. Choice mode is
 * driven by the adapter, and its callbacks swap the title and bottom bars and keep
 * `mSelectedPhotos` in step. Other screens ask for a reload by setting the static `needRefresh`
 * and `needRefreshInfo` flags, which `onResume` consumes, and EventBus notices can also trigger a
 * reload.
 */
package com.talnetro.workapps.ui.album;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.colorcat.adapter.ChoiceRvAdapter;
import cc.colorcat.adapter.GroupChoiceRvAdapter;

import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.album.PhotoAdapter;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.TopicOperateEntity;
import com.talnetro.workapps.bean.album.AlbumInfoBean;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.bean.file.FileIdBean;
import com.talnetro.workapps.bean.team.TeamComponentNoticeBean;
import com.talnetro.workapps.cache.DirOperator;
import com.talnetro.workapps.cache.FileManager;
import com.talnetro.workapps.cache.FileType;
import com.talnetro.workapps.cache.ObjectLoader;
import com.talnetro.workapps.databinding.ActivityAlbumBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.helper.AlbumModel;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.file.FileUplaodAndDownloadDialog;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.xchat.MyGlideEngine;
import com.talnetro.workapps.ui.xchat.ShowXChatDialog;
import com.talnetro.workapps.utils.AndroidUtils;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.MyRelativeTitle;
import com.talnetro.workapps.widget.OnRvItemClickListener;
import com.talnetro.workapps.widget.StickyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumActivity2 extends BaseMVActivity<ActivityAlbumBinding, AlbumViewModel> implements View.OnClickListener {
    /**
     * Request code for the Matisse picker; `onActivityResult` only handles results that carry this
     * code.
     */
    private static final int REQUEST_CODE_CHOOSE = 21;

    private MyRelativeTitle relativeTitle;
    private long mAlbumId;
    /**
     * Set from the launch extra; when true, `initData` shows the "album created, upload now?"
     * dialog once.
     */
    private boolean needCreateDialog;
    private AlbumModel model;
    private PhotoAdapter adapter;
    /**
     * Cache directory operator for this album's images, handed to the model in `setupModel`.
     */
    private DirOperator mOperator;
    private String title = "相册";
    private String empid;
    private AlbumOperateDialog albumMoreDialog;
    private List<TopicOperateEntity> operateList = new ArrayList<>();
    private boolean isOwner = false;
    /**
     * True while an upload is in progress. It is pushed into the adapter on each photos update and
     * on each progress tick, so pending cells can draw their progress.
     */
    private boolean mUploading;

    /**
     * Static, so any screen can set it; `onResume` clears it and reloads the album info.
     */
    public static boolean needRefreshInfo;

    /**
     * Static reload request for the photo list, consumed by `onResume`. This screen also sets it
     * after starting a move, so the list reloads when the user returns.
     */
    public static boolean needRefresh;

    /**
     * Group key mapped to that group's photos. The adapter holds this same instance, so it must be
     * mutated in place (`clear`/`putAll`/`put`) and never reassigned. Group positions reported by
     * the adapter are used as `ArrayMap` indices.
     */
    private ArrayMap<CharSequence, List<PhotoBean>> mData = new ArrayMap<>();
    /**
     * Every photo in `mData`, flattened in `ArrayMap` index order. It is rebuilt after each
     * refresh or append and passed to the pager so it can swipe across groups.
     */
    private ArrayList<PhotoBean> mAllPhotos = new ArrayList<>();
    /**
     * Selected photos in the order they were selected; the set ignores duplicates. Actions copy it
     * into a list, and forwarding uses the first entry as the preview message.
     */
    private LinkedHashSet<PhotoBean> mSelectedPhotos = new LinkedHashSet<>();

    /**
     * Toggles the bars when choice mode starts or ends, using VISIBLE = 0 and GONE = 8.
     */
    private ChoiceRvAdapter.OnChoiceModeChangeListener mChoiceModeListener = ((adapter, choiceMode) -> {
        final int normal = View.VISIBLE;
        final int choice = View.GONE;

        int canShow = adapter.inChoiceMode() ? normal : choice;
        // GONE minus the value of `canShow` gives its opposite. In choice mode `canShow` is 0 and
        // `canHide` is 8 − 0 = 8 (GONE); outside choice mode `canShow` is 8 and `canHide` is 8 − 8
        // = 0 (VISIBLE).
        int canHide = choice - canShow;

        binding.linearBottom.setVisibility(canShow);
        binding.imageAdd.setVisibility(canHide);
        relativeTitle.setBackVisible(canHide);
        relativeTitle.setImageRightVisible(canHide);
        relativeTitle.setBtnLeftVisible(canShow);
        relativeTitle.setBtnRightVisible(canShow);
        relativeTitle.setLeftBtnText("取消");
        relativeTitle.setRightBtnText("全选");
        // Full rebind so every cell shows or hides its selection marker for the new mode.
        adapter.notifyDataSetChanged();
    });

    /**
     * Mirrors the adapter's per-item selection into `mSelectedPhotos`; whole-group changes are
     * ignored here.
     */
    private GroupChoiceRvAdapter.OnGroupItemSelectedChangeListener mSelectedListener = new GroupChoiceRvAdapter.OnGroupItemSelectedChangeListener() {
        @Override
        public void onGroupSelectedChanged(int groupPosition, boolean isSelected) {
        }

        @Override
        public void onGroupItemSelectedChanged(int groupPosition, int position, boolean isSelected) {
            // 更新 mSelectedPhotos
            List<PhotoBean> inner = mData.valueAt(groupPosition);
            // Assumes the adapter's group and item positions match `mData`'s index order, which
            // holds because the adapter was built on this same map.
            PhotoBean item = inner.get(position);
            if (isSelected) {
                mSelectedPhotos.add(item);
            } else {
                mSelectedPhotos.remove(item);
            }
            // Updates the right title button, so that a full selection offers "deselect all"
            // instead.
            resetSelectStatus();
        }


    };
    /**
     * Touch listener on the grid. `calculateGroupItemPosition` returns {group, item}, with item −1
     * when the touched row is a group header, so headers are ignored.
     */
    private OnRvItemClickListener mItemClick = new OnRvItemClickListener() {
        @Override
        public void onItemLongClick(RecyclerView.ViewHolder holder) {
            super.onItemLongClick(holder);
            int[] groupAndItemPosition = adapter.calculateGroupItemPosition(holder.getAdapterPosition());
            if (groupAndItemPosition[1] != -1) {
                // Long-pressing a photo enters choice mode 2 and preselects that photo. The
                // selection is set after the rebind so the marker is drawn on the refreshed cells.
                adapter.setChoiceMode(2);
                adapter.notifyDataSetChanged();
                adapter.setSelection(groupAndItemPosition[0], groupAndItemPosition[1]);
            }
        }

        @Override
        public void onItemClick(RecyclerView.ViewHolder holder) {
            super.onItemClick(holder);
            // In choice mode a tap only toggles selection, which the adapter handles, so the pager
            // is not opened.
            if (adapter.inChoiceMode()) {
                return;
            }
            AlbumInfoBean albumInfoBean = model.getAlbumInfo().getValue();
            // The pager needs the album info, so taps do nothing until `loadAlbumInfo` has
            // delivered it.
            if (albumInfoBean==null){
                return;
            }
            int[] groupAndItemPosition = adapter.calculateGroupItemPosition(holder.getAdapterPosition());
            if (groupAndItemPosition[1] != -1) {
                List<PhotoBean> photos = mData.valueAt(groupAndItemPosition[0]);
                PhotoBean currentPhoto = photos.get(groupAndItemPosition[1]);
                // Passes the tapped photo together with the full flat list, so the pager starts at
                // this photo but can page through all loaded photos.
                PhotoPagerActivity.launch(AlbumActivity2.this, currentPhoto, mAllPhotos,albumInfoBean);
            }
        }
    };

    /**
     * Opens the album without the creation prompt.
     */
    public static void launch(@NonNull Context context, long id) {
        launch(context, id, false);
    }

    /**
     * The extras "albumId" and "needCreateDialog" are the keys `initData` reads back.
     */
    public static void launch(@NonNull Context context, long id, boolean needCreateDialog) {
        Intent intent = new Intent(context, AlbumActivity2.class);
        intent.putExtra("albumId", id);
        intent.putExtra("needCreateDialog", needCreateDialog);
        AndroidUtils.safeStartActivity(context, intent);
    }

    @Override
    public void initData() {
        // Wires up the whole screen. Order matters: the recycler view and adapter must exist
        // before `setupModel` registers observers that call the adapter, and the model must be
        // configured before the first loads are started.
        subTag = "相册页面";
        Intent intent = getIntent();
        needRefresh = false;
        needRefreshInfo = false;
        mUploading=false;
        EventBus.getDefault().register(this);
        // 获取控件引用
        relativeTitle = binding.relativeTitle;
        // 获取传参
        mAlbumId = intent.getLongExtra("albumId", 0);
        // 0 is the default returned when the extra is missing, so it means no album was given.
        if (mAlbumId == 0) {
            finish();
        }
        needCreateDialog = intent.getBooleanExtra("needCreateDialog", false);
        empid = ParseCompanyToken.getEmpid();

        albumMoreDialog = new AlbumOperateDialog(this);

        setupRecyclerView();

        setupRefreshLayout();

        setupModel();

        // `false` asks for the first page (a refresh) rather than the next page; the result
        // arrives through the `getPhotos` observer.
        model.loadCacheableFiles(false);
        model.loadAlbumInfo();
        //创建相册时弹框提示
        if (needCreateDialog) {
            showCreateDialog();
        }
    }

    /**
     * Sets up a 3-span grid in which group headers span all 3 columns and photos take 1. Because
     * of this, each group's photos start on a fresh row.
     */
    private void setupRecyclerView() {
        // init recycler view
        RecyclerView rcAlbum = binding.rcAlbum;
        GridLayoutManager lm = new GridLayoutManager(this, 3);
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads `adapter` lazily, so it only needs the adapter to be set before
                // the first layout, which happens later in this method.
                return adapter.isGroup(position) ? 3 : 1;
            }
        });
        rcAlbum.setLayoutManager(lm);
        rcAlbum.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Spacing is computed from the item's index within its group, which matches its
                // column because each group starts a new row.
                int position = parent.getChildViewHolder(view).getAdapterPosition();
                int[] groupAndItemPosition = adapter.calculateGroupItemPosition(position);
                int itemPosition = groupAndItemPosition[1];
                if (itemPosition == -1) {
                    outRect.bottom = 0;  // group 无间距
                    outRect.top = 0;
                    outRect.right = 0;
                    outRect.left = 0;
                } else {
                    outRect.bottom = 3;  // 组内间距
                    outRect.top = 3;
                    // Spreads a 4px gap so each column loses 4px in total. For example, item 5: 5
                    // % 3 = 2 and (5 + 1) % 3 = 0, so it is in the third column and gets left 4,
                    // right 0; item 4 is in the middle column and gets 2 and 2.
                    if (itemPosition % 3 == 0) {
                        outRect.left = 0;
                        outRect.right = 4;
                    } else if ((itemPosition + 1) % 3 == 0) {
                        outRect.left = 4;
                        outRect.right = 0;
                    } else {
                        outRect.right = 2;
                        outRect.left = 2;
                    }
                }
            }
        });
        // Pins the current group header to the top while its photos scroll.
        rcAlbum.addItemDecoration(new StickyItemDecoration(holder -> adapter.isGroup(holder.getAdapterPosition())));
        // A dedicated pool that keeps more recycled views per view type than the default, so fast
        // scrolling rebinds cached cells instead of inflating new ones.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(1, 8);
        pool.setMaxRecycledViews(2, 32);
        rcAlbum.setRecycledViewPool(pool);

        // The adapter reads `mData` directly; see that field for why it must never be reassigned.
        adapter = new PhotoAdapter(mData, mAlbumId);
        adapter.setOnChoiceModeChangeListener(mChoiceModeListener);
        adapter.setOnGroupItemSelectedChangeListener(mSelectedListener);
        rcAlbum.addOnItemTouchListener(mItemClick);
        rcAlbum.setAdapter(adapter);
    }

    //重置已选文件状态
    private void resetSelectStatus() {
        int allSize = mAllPhotos.size();
        int selectSize = mSelectedPhotos.size();
        String text = "全选";
        if (selectSize == allSize) {
            text = "取消全选";
        }
        relativeTitle.setRightBtnText(text);
    }

    private void setupRefreshLayout() {
        final SmartRefreshLayout srl = binding.smartRefreshLayout;
        // Pull-to-refresh reloads the first page, and load-more fetches the next one. Both answer
        // through the `getPhotos` observer, which stops the layout's animation.
        srl.setOnRefreshListener(refreshLayout -> model.loadCacheableFiles(false));
        srl.setOnLoadMoreListener(refreshLayout -> model.loadCacheableFiles(true));
    }

    private void setupModel() {
        // The directory operator is created before the model so the model caches into this album's
        // image folder.
        mOperator = FileManager.getInstance().getDirOperator("album", String.valueOf(mAlbumId), FileType.image);
        model = ViewModelProviders.of(this).get(AlbumModel.class);
        model.setContext(this);
        model.setAlbumId(mAlbumId);
        model.setDirOperator(mOperator);
        // Each result carries a `loadMore` flag, so the same observer can route first pages to
        // `refresh` and later pages to `append`.
        model.getPhotos().observe(this, r -> {
            adapter.setUploading(mUploading);
            if (r.loadMore) {
                append(r.data);
            } else {
                refresh(r.data);
            }
        });
        model.getAlbumInfo().observe(this,albumInfoBean -> onAlbumInfoUpdate(albumInfoBean));
        // A successful album deletion flags the album list for reload and closes this screen.
        model.getDeleteAlbumResult().observe(this, result -> {
            if (result){
                AlbumListActivity.needRefresh=true;
                finish();
            }
        });
    }

    /**
     * Replaces all groups with the first page. The map instance is kept because the adapter holds
     * it.
     */
    private void refresh(ArrayMap<CharSequence, List<PhotoBean>> data) {
        mData.clear();
        // The cast selects `putAll(SimpleArrayMap)` instead of the `Map` overload.
        mData.putAll((SimpleArrayMap<CharSequence, List<PhotoBean>>) data);
        adapter.notifyDataSetChanged();
        // The third argument marks "no more data" so the load-more footer stops offering further
        // pages.
        binding.smartRefreshLayout.finishRefresh(0, true, !model.hasMoreData());
        resetAllPhotos();
        // The empty placeholder shows only when no groups came back.
        binding.relativeNoData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void resetAllPhotos() {
        // reset all photos
        mAllPhotos.clear();
        for (Map.Entry<CharSequence, List<PhotoBean>> entry : mData.entrySet()) {
            mAllPhotos.addAll(entry.getValue());
        }
    }

    /**
     * Merges a later page into `mData` group by group and notifies only the changed ranges. For
     * example, if group G already has 10 photos and the page brings 6 more for G, the list grows
     * to 16 and 6 items are reported as appended at G's index. A group not yet present is copied
     * into a new list and reported as inserted.
     */
    private void append(ArrayMap<CharSequence, List<PhotoBean>> data) {
        for (Map.Entry<CharSequence, List<PhotoBean>> entry : data.entrySet()) {
            CharSequence group = entry.getKey();
            List<PhotoBean> photos = entry.getValue();
            List<PhotoBean> inner = mData.get(group);
            if (inner != null) {
                inner.addAll(photos);
                adapter.notifyGroupItemRangeAppended(mData.indexOfKey(group), photos.size());
            } else {
                inner = new ArrayList<>(photos);
                mData.put(group, inner);
                adapter.notifyGroupInserted(mData.indexOfKey(group));
            }
        }
        binding.smartRefreshLayout.finishLoadMore(0, true, !model.hasMoreData());
        if (!model.hasMoreData()) {
            // Tells the user once the last page has arrived.
            DialogUtils.showShortToast(this, "已全部加载完成");
        }
        resetAllPhotos();
    }

    //相册详情页面
    private void onAlbumInfoUpdate(AlbumInfoBean albumInfoBean) {
        // Runs on every album-info delivery, including reloads triggered by `needRefreshInfo`, so
        // the title and introduction stay current.
        title = albumInfoBean.name;
        binding.textAlbumTitle.setText(title);
        binding.textAlbumIntroduction.setText(albumInfoBean.introduction);
        if (TextUtils.equals(empid, albumInfoBean.eid)) {
            // Once the album info shows the current employee as the owner, this flag stays true;
            // it is never reset.
            isOwner = true;
        }

        // The menu is built only once, on the first delivery. Owners get 5 entries and others get
        // 2. The labels must match the `case` strings in `initViewObservable`.
        if (ListUtils.isEmpty(operateList)) {
            operateList.add(new TopicOperateEntity("多选照片", R.drawable.operate_select_more));
            operateList.add(new TopicOperateEntity("查看详细信息", R.drawable.operate_detail_info));
            if (isOwner) {
                operateList.add(new TopicOperateEntity("更改相册封面", R.drawable.ic_update_cover));
                operateList.add(new TopicOperateEntity("编辑", R.drawable.operate_edit));
                operateList.add(new TopicOperateEntity("删除", R.drawable.operate_delete));
            }
            albumMoreDialog.setItems(operateList);
        }
    }

    //创建相册成功弹框提醒
    private void showCreateDialog() {
        // Builds the post-creation prompt from a custom layout. Any failure while building it is
        // only logged, so the screen still opens.
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            Dialog mTopicOperateDialog = new Dialog(context, R.style.DialogStyle);
            View rootView = inflater.inflate(R.layout.dialog_create_success, null);
            TextView mTextUpload = rootView.findViewById(R.id.textUpload);
            TextView mTextCancel = rootView.findViewById(R.id.textCancel);
            mTextCancel.setOnClickListener(v -> mTopicOperateDialog.cancel());
            // Upload closes the prompt first, then opens the picker.
            mTextUpload.setOnClickListener(v -> {
                mTopicOperateDialog.cancel();
                //选择照片
                choosePhotoUpload();
            });
            mTopicOperateDialog.setTitle(null);
            mTopicOperateDialog.setContentView(rootView);
            mTopicOperateDialog.setCancelable(true);
            mTopicOperateDialog.setCanceledOnTouchOutside(true);
            mTopicOperateDialog.show();
        } catch (Exception e) {
            MLog.e("", "" + e.toString());
        }
    }

    @Override
    public void initViewObservable() {
        //相册详情更多操作
        albumMoreDialog.setCallback(operate -> {
            // choose
            if (TextUtils.isEmpty(operate)) {
                return;
            }
            AlbumInfoBean albumInfo = model.getAlbumInfo().getValue();
            switch (operate) {
                case "多选照片":
                    // Multi-select and cover changes both need at least one loaded photo.
                    if (mData.isEmpty()){
                        DialogUtils.showShortToast(context,"请先上传照片");
                        return;
                    }
                    adapter.setChoiceMode(2);
                    break;
                case "查看详细信息":
                    if (albumInfo!=null){
                        Intent intent = new Intent(context, AlbumInfoActivity.class);
                        intent.putExtra("entity", albumInfo);
                        startActivity(intent);
                    }
                    break;
                case "更改相册封面":
                    if (mData.isEmpty()){
                        DialogUtils.showShortToast(context,"请先上传照片");
                        return;
                    }
                    if (albumInfo==null){
                        return;
                    }
                    Bundle bundle1 = new Bundle();
                    bundle1.putLong("parent_id", mAlbumId);
                    bundle1.putSerializable("entity", albumInfo);
                    // Cover choice needs both the album id and the current info, which is why it
                    // waits for the info to load.
                    startActivity(ChooseCoverActivity.class, bundle1);
                    break;
                case "编辑":
                    if (albumInfo==null){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isUpdate", true);
                    bundle.putSerializable("albumInfoBean", albumInfo);
                    startActivity(CreateAlbumActivity.class, bundle);
                    break;
                case "删除":
                    DialogUtils.showMessageDialog(context, "", "确认删除相册吗？", "确定", "取消", v -> {
                        DialogUtils.closeMessageDialog();
                        // The confirmation closes first; the result of the delete arrives through
                        // the `getDeleteAlbumResult` observer set up in `setupModel`.
                        model.deleteAlbum();
                    }, v -> {
                        DialogUtils.closeMessageDialog();
                    });
                    break;
            }
        });
        //查看更多
        viewModel.setShowEvent.observe(this, (Observer<Boolean>) aBoolean -> {
            // Toggles based on the current button text. Expanding allows up to 100 lines with an
            // up arrow; collapsing returns to 3 lines with a down arrow.
            if (TextUtils.equals("查看更多", viewModel.showMoreText.get())) {
                viewModel.showMoreText.set("收起");
                binding.textAlbumIntroduction.setMaxLines(100);
                binding.textShowMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
            } else {
                viewModel.showMoreText.set("查看更多");
                binding.textAlbumIntroduction.setMaxLines(3);
                binding.textShowMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_album;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                onBackPressed();
                break;
            case R.id.btnImageRight:
                if (context!=null) {
                    albumMoreDialog.show();
                }
                break;
            case R.id.btnLeft:
                // Cancel leaves choice mode; the mode listener then restores the normal bars.
                adapter.disableChoice();
                break;
            case R.id.btnRight:
                // The label set by `resetSelectStatus` decides the action: 全选 selects all, any
                // other label clears the selection.
                String btn = binding.relativeTitle.btnRight.getText().toString();
                if (TextUtils.equals(btn, "全选")) {
                    adapter.selectAll();
                } else {
                    adapter.clearSelection();
                }
                break;
            case R.id.imageAdd:
                choosePhotoUpload();
                break;
            case R.id.textSaveToAlbum://保存相册
                // Each selected photo is fetched into this album's cache under its filename, then
                // copied to the device gallery as an image or a video according to `ext_type`.
                List<PhotoBean> selectList = new ArrayList<>(mSelectedPhotos);
                if (ListUtils.isEmpty(selectList)) {
                    DialogUtils.showShortToast(context, "请选择要保存的图片");
                    return;
                }
                for (int i = 0; i < selectList.size(); i++) {
                    PhotoBean photoBean = selectList.get(i);
                    ObjectLoader.with(this).load(photoBean.getAvailableUri())
                            .asAlbumModule(String.valueOf(mAlbumId))
                            .filename(photoBean.getFilename())
                            .fetch(new ObjectLoader.FetchListener<File>() {
                                @Override
                                public void onSuccess(@NonNull File data) {
                                    L.w(ObjectLoader.TAG, data.exists() + " album download success " + data);
                                    if (FileUtils.isImageByType(photoBean.ext_type)) {
                                        FileUtils.savePicToCamera(context, data.getAbsolutePath());
                                    } else {
                                        FileUtils.saveVideoToCamera(context, data.getAbsolutePath());
                                    }
                                }
                            });
                }
                // Choice mode ends right away; the downloads finish in the background.
                adapter.disableChoice();
                break;
            case R.id.textTransfer://转发
                List<PhotoBean> selectItems = new ArrayList<>(mSelectedPhotos);
                if (ListUtils.isEmpty(selectItems)) {
                    DialogUtils.showShortToast(context, "请选择要转发的图片");
                    return;
                }
                // Forwarding accepts 1 to 9 photos, the same limit as the picker.
                if (selectItems.size() > 9) {
                    DialogUtils.showShortToast(context, "转发最多不能超过9张照片");
                    return;
                }
                ShowXChatDialog.getInstance().goToTransferActivity(context, getTransferEntity(false), null);
                break;
            case R.id.textDelete://删除
                if (mData.isEmpty()){
                    return;
                }
                List<PhotoBean> selectPhotos = new ArrayList<>(mSelectedPhotos);
                if (ListUtils.isEmpty(selectPhotos)) {
                    DialogUtils.showShortToast(context, "请选择要删除的图片");
                    return;
                }
                // The delete request takes file ids, so each selected photo is wrapped in a
                // `FileIdBean`.
                List<FileIdBean> fileIds = new ArrayList<>();
                for (int i = 0; i < selectPhotos.size(); i++) {
                    PhotoBean item = selectPhotos.get(i);
                    FileIdBean fileIdBean = new FileIdBean(item.id);
                    fileIds.add(fileIdBean);
                }
                deleteFiles(fileIds);
                adapter.disableChoice();
                break;
            case R.id.textRemove://移动到
                ArrayList<PhotoBean> selectItems2 = new ArrayList<>(mSelectedPhotos);
                if (ListUtils.isEmpty(selectItems2)) {
                    DialogUtils.showShortToast(context, "请选择要移动的图片");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("chooseList", selectItems2);
                // The move happens on the next screen, so `needRefresh` is set and `onResume`
                // reloads the list when the user comes back.
                startActivity(ChooseAlbumActivity.class, bundle);
                needRefresh = true;
                adapter.disableChoice();
                break;
        }
    }

    //上传照片
    private void choosePhotoUpload() {
        // The picker opens only when read-storage permission is already granted.
        if (PermissionUtils.havePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 0)) {
            // Allows up to 9 images or videos, with numbered selection and no camera capture.
            // Results come back in `onActivityResult` under `REQUEST_CODE_CHOOSE`.
            Matisse.from(this)
                    .choose(MimeType.ofImageAndVideo())
                    .countable(true)
                    .maxSelectable(9)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_pic_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .theme(R.style.Matisse_Zhihu)
                    .imageEngine(new MyGlideEngine())
                    .capture(false)
                    .captureStrategy(new CaptureStrategy(true, "com.talnetro.workapps"))
                    .setOnCheckedListener(new OnCheckedListener() {
                        @Override
                        public void onCheck(boolean isChecked) {

                        }
                    })
                    .forResult(REQUEST_CODE_CHOOSE, 2);
        }
    }

    /**
     * Packs the selection as an image forward. `from` is the album name, or empty if the info has
     * not loaded yet. Each photo becomes one `ImageMsg` string in selection order, and the first
     * one is also used as `msg`.
     */
    private ForwardMsgEntity getTransferEntity(boolean isChannel) {
        AlbumInfoBean albumInfoBean = model.getAlbumInfo().getValue();
        String name="";
        if (albumInfoBean!=null){
            name=albumInfoBean.name;
        }
        ForwardMsgEntity ret = new ForwardMsgEntity();
        ret.type = "image";
        ret.isChannelChat = isChannel;
        ret.from = name;

        List<PhotoBean> items = new ArrayList<>(mSelectedPhotos);
        // 转发图片
        for (int i = 0; i < items.size(); i++) {
            PhotoBean item = items.get(i);
            String msg = ImageMsg.of(item.name, item.url_id, item.size, item.width, item.height, "");
            ret.msgs.add(msg);
            if (i == 0) {
                ret.msg = msg;
            }
        }
        return ret;
    }

    /**
     * Shows a blocking progress dialog and closes it on success and on failure. On success it
     * reloads the first page, leaves choice mode and flags the album list for reload.
     */
    private void deleteFiles(List<FileIdBean> fileIds) {
        FileUplaodAndDownloadDialog.showProgressDialog(context, "正在删除中...");
        FileRequestHelper.getInstance().operationFile(4, mAlbumId, 3, fileIds, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult data) {
                FileUplaodAndDownloadDialog.closeDialog();
                model.loadCacheableFiles(false);
                adapter.disableChoice();
                AlbumListActivity.needRefresh = true;
            }

            @Override
            public void onFailureResult(NormalResult data) {
                super.onFailureResult(data);
                FileUplaodAndDownloadDialog.closeDialog();
            }
        });
    }

    //收到 UserChat 事件时退出多选
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserChat event) {
        // Any `UserChat` event leaves choice mode.
        adapter.disableChoice();
    }

    //通知回掉
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceiver(NoticeEventBusEnum event) {
        // Reloads only for album photo-list notices that name this album. Notices without a notice
        // bean, or for other albums, are ignored.
        if (event.type == EventBusEnum.refreshAlbumPhotoList) {
            TeamComponentNoticeBean componentNoticeBean = event.teamComponentNoticeBean;
            if (componentNoticeBean!=null&&componentNoticeBean.album_id==mAlbumId) {
                model.loadCacheableFiles(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is guarded so it does not run when this object is not registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared before its reload, so one request causes exactly one reload.
        if (needRefresh) {
            needRefresh = false;
            model.loadCacheableFiles(false);
        }
        if (needRefreshInfo){
            needRefreshInfo=false;
            model.loadAlbumInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            MLog.i("AlbumActivity", "onActivityResult list = " + paths);
            for (int i = 0; i < paths.size(); i++) {
                String filePath = paths.get(i);
                String type = FileUtils.getFileType(filePath);
                // Videos that are too short stop the whole loop. For example, with paths [photo,
                // short video, photo], the first photo is already uploading, the toast shows, and
                // the third file is never uploaded.
                if (FileUtils.isVideoByType(type)) {
                    boolean videoTimeEnough = FileSizeWidthUtils.isVideoTimeEnough(filePath);
                    if (!videoTimeEnough) {
                        DialogUtils.showShortToast(context, "视频文件时间太短");
                        return;
                    }
                }
                upload(filePath);
            }
        }
    }

    /**
     * Uploads one file. Once the first step completes, a reload brings in the pending item.
     * Progress then updates that item in place, and completion or failure clears the flag and
     * reloads again.
     */
    private void upload(String filePath) {
        FileUploadOrDownloadUtils.getInstance().UploadFileWithProgress(context, filePath, 4, mAlbumId, mAlbumId, new FileUploadOrDownloadUtils.UploadProgressCallBack() {
            @Override
            public void fistStepComplete() {
                mUploading = true;
                model.loadCacheableFiles(false);
            }

            @Override
            public void progress(int uploadSize, String filename) {
                mUploading = true;
                // Searches every group for the pending item (status 1) whose `url_id` equals the
                // reported filename, then refreshes only that cell.
                int groupCount = mData.size();
                for (int i = 0; i < groupCount; i++) {
                    List<PhotoBean> inner = mData.valueAt(i);
                    int size = inner.size();
                    for (int j = 0; j < size; j++) {
                        PhotoBean item = inner.get(j);
                        if (item.status == 1 && TextUtils.equals(item.url_id, filename)) {
                            item.uploadSize = uploadSize;
                            adapter.setUploading(mUploading);
                            adapter.notifyGroupItemChanged(i, j);
                        }
                    }
                }
            }

            @Override
            public void complete(String fileId, long size) {
                mUploading = false;
                model.loadCacheableFiles(false);
                // A finished upload also changes the album list, so it is flagged for reload.
                AlbumListActivity.needRefresh=true;
            }

            @Override
            public void failure(String filePath) {
                mUploading = false;
                model.loadCacheableFiles(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first leaves choice mode; only a second press closes the screen.
        if (adapter.inChoiceMode()) {
            adapter.disableChoice();
        } else {
            super.onBackPressed();
        }
    }
}

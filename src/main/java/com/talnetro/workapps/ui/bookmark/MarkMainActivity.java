/*
 * Shows the sub-folders and bookmarks of one folder, read from the local database, as a single
 * list in which folders become MarksBean rows with type 1 and come before bookmarks with type 0.
 * initData reads the optional "folderInfo" extra, falling back to a root entry with id "0". It
 * builds the adapter, fills the list through setData, then asks the server for the full bookmark
 * set, which getAllBookMark stores in the database. Tapping a row opens its URL or starts another
 * instance of this activity for that folder; a long press offers multi-select, edit or delete. A
 * refreshMarks event re-reads the database two seconds later through mHandler, and onDestroy
 * clears that handler and the EventBus registration.
 */
package com.talnetro.workapps.ui.bookmark;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.bookmark.BookMarkListBean;
import com.talnetro.workapps.bean.bookmark.FoldersBean;
import com.talnetro.workapps.bean.bookmark.MarksBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.BookMarkDaoHelper;
import com.talnetro.workapps.helper.BookMarkRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.view.DeleteDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarkMainActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_book_mark)
    RecyclerView rvBookMark;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_operate)
    ImageView ivOperate;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;
    @BindView(R.id.ll_org_mark)
    LinearLayout llOrgMark;
    @BindView(R.id.tv_more_mark)
    TextView tvMoreMark;
    /**
     * Adapter over markList, whose rows mix folders (type 1) and bookmarks (type 0).
     */
    private SimpleDataAdapter<MarksBean> mAdapter;
    /**
     * Combined rows on screen; also sent whole to the multi-select screen and searched by
     * getMarkInfo.
     */
    private List<MarksBean> markList;
    /**
     * Sub-folders of the current folder as last read by setData; getFolderInfo looks up full
     * FoldersBean objects here for editing.
     */
    private List<FoldersBean> folderList;
    private DeleteDialog deleteDialog;
    /**
     * Folder being shown; after initData it is never null, and it has id "0" when no extra was
     * passed.
     */
    private FoldersBean folderInfo;

    /**
     * Clicks are handled by onViewClicked and the per-row listeners, so this override does
     * nothing.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark_main);
        // Binding looks views up in the layout set on the previous line, so it must come after
        // setContentView and before any code reads the bound fields.
        ButterKnife.bind(this);
        subTag = "书签首页";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        tvRight.setVisibility(View.GONE);
        ivRight1.setImageResource(R.drawable.icon_more);
        // Pull-to-refresh and load-more are both off; setData only toggles this layout's
        // visibility.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                startActivity(new Intent(MarkMainActivity.this, MarkSearchActivity.class).putExtra("searchType", 1));
            }
        });
        rvBookMark.setLayoutManager(new LinearLayoutManager(this));
        // One dialog is reused for every delete; showOperateDialog resets its title and callback
        // each time.
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, which checks isRegistered first.
        EventBus.getDefault().register(this);
        markList = new ArrayList<>();
        folderList = new ArrayList<>();
        // These must be non-null before setData, which calls clear on them before reassigning.
        dbFolders = new ArrayList<>();
        dbMarks = new ArrayList<>();
        // getSerializableExtra gives null when no folder was passed, which selects the root branch
        // below.
        if (getIntent() != null)
            folderInfo = (FoldersBean) getIntent().getSerializableExtra("folderInfo");
        // Must run before setData, which hands markList to mAdapter.
        initAdapter();
        if (folderInfo != null) {
            ivRight1.setVisibility(View.INVISIBLE);
            tvTitle.setText(folderInfo.name);
        } else {
            folderInfo = new FoldersBean();
            folderInfo.id = "0";
            folderInfo.name = "根目录";
            ivRight1.setVisibility(View.VISIBLE);
            tvTitle.setText("书签");
        }
        // The company-bookmark entry is shown only for id "0", which covers both the root
        // placeholder and a passed folder whose id is "0".
        if (TextUtils.equals(folderInfo.id, "0"))
            llOrgMark.setVisibility(View.VISIBLE);
        else
            llOrgMark.setVisibility(View.GONE);
        // Local data is shown at once; the server fetch that follows only updates the database.
        setData();
        getAllBookMark();
    }


    private void initAdapter() {
        // Type 0 rows load bean.icon as a circle image with a fallback drawable; every other type
        // gets the folder icon.
        mAdapter = new SimpleDataAdapter<MarksBean>(context, R.layout.adapter_team_member_list) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final MarksBean bean, final int position) {
                ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_photo);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                if (bean.type == 0) {
                    GlideUtils.loadCircleImage(ivPhoto, bean.icon, R.drawable.icon_member_error_photo, 0, false);
                } else {
                    ivPhoto.setImageResource(R.drawable.icon_mark_folder);
                }
                tvName.setText(bean.title);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Bookmarks open bean.url with ACTION_VIEW; a null URL or no app to handle
                        // it throws, and the exception is logged and swallowed.
                        if (bean.type == 0) {
                            //书签,跳转到相应的网页
                            try {
                                Uri uri;
                                uri = Uri.parse(bean.url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                MLog.e("书签首页", e.toString());
                            }
                        } else {
                            //文件夹，跳转到文件夹首页
                            FoldersBean info = new FoldersBean();
                            info.name = bean.title;
                            info.id = bean.id;
                            info.parentId = bean.folder_id;
                            startActivity(new Intent(MarkMainActivity.this, MarkMainActivity.class).putExtra("folderInfo", info));
                        }
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        showOperateDialog(bean.type == 1, bean.id);
                        return true;
                    }
                });
            }
        };
        rvBookMark.setAdapter(mAdapter);
    }

    /**
     * Position 0, 1 and 2 map to multi-select, edit and delete. Example: a long press on a folder
     * row with id "12", then position 1, opens EditFolderActivity with that folder and the current
     * folder as its parent.
     */
    private void showOperateDialog(final boolean isFolder, final String id) {
        String[] operates = new String[]{"多选", "编辑", "删除"};
        DialogUtils.showItemDialog(this, "",
                operates, -1, (parent, view, position, id1) -> {
                    // The item dialog is closed before acting, so the next screen or dialog is not
                    // stacked under it.
                    DialogUtils.closeItemDialog();
                    switch (position) {
                        case 0:
                            //多选
                            startActivity(new Intent(MarkMainActivity.this, MarkManageActivity.class).putExtra("markList", (Serializable) markList));
                            break;
                        case 1:
                            //编辑
                            Intent intent;
                            if (isFolder) {
                                intent = new Intent(MarkMainActivity.this, EditFolderActivity.class);
                                FoldersBean folderBean = getFolderInfo(id);
                                // If the id is not in the list, the edit screen still starts, just
                                // without these extras.
                                if (folderBean != null) {
                                    intent.putExtra("folderInfo", folderBean);
                                    intent.putExtra("parentFolderInfo", folderInfo);
                                }
                            } else {
                                intent = new Intent(MarkMainActivity.this, EditMarkActivity.class);
                                MarksBean markInfo = getMarkInfo(id);
                                if (markInfo != null) {
                                    intent.putExtra("markInfo", markInfo);
                                    intent.putExtra("folderInfo", folderInfo);
                                }
                            }
                            startActivity(intent);
                            break;
                        case 2:
                            //删除
                            deleteDialog.show();
                            String tip = "确定删除该书签？";
                            if (isFolder)
                                tip = "确定删除该文件夹？";
                            deleteDialog.setTitle(tip);
                            deleteDialog.setCallback(() -> {
                                if (isFolder)
                                    deleteFolder(id);
                                else
                                    deleteMark(id);
                            });
                            break;
                    }
                });
    }

    /**
     * Linear scan by id over the last setData result; returns null when the list is empty or
     * nothing matches.
     */
    private FoldersBean getFolderInfo(String folderId) {
        FoldersBean bean = null;
        if (!ListUtils.isEmpty(folderList))
            for (FoldersBean item : folderList) {
                if (TextUtils.equals(item.id, folderId)) {
                    bean = item;
                    break;
                }
            }
        return bean;
    }

    /**
     * Also scans the converted folder rows, but it is only called for bookmark ids.
     */
    private MarksBean getMarkInfo(String markId) {
        MarksBean bean = null;
        if (!ListUtils.isEmpty(markList))
            for (MarksBean item : markList) {
                if (TextUtils.equals(markId, item.id)) {
                    bean = item;
                    break;
                }
            }
        return bean;
    }

    /**
     * The server delete runs first; the local row is removed only on success, and deleteSuccess
     * runs only if the database reports the delete.
     */
    private void deleteMark(final String id) {
        BookMarkRequestHelper.getInstance().deleteBookMark(true, id, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                boolean isSuccess = BookMarkDaoHelper.getInstance().deleteMark(id);
                if (isSuccess)
                    deleteSuccess();
            }
        });
    }

    /**
     * After the server confirms, the folder is removed locally and deleteSuccess runs without
     * checking that result.
     */
    private void deleteFolder(final String id) {
        BookMarkRequestHelper.getInstance().deleteBookMarkFolder(true, id, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                BookMarkDaoHelper.getInstance().deleteFolder(id);
                deleteSuccess();
            }
        });
    }

    /**
     * Shows a toast, then fetches everything from the server again.
     */
    private void deleteSuccess() {
        showShortToast("删除成功");
        getAllBookMark();
    }

    /**
     * On success the response is saved only when both data and its list are non-null, then the
     * progress dialog closes. The on-screen list is redrawn only by setData, not here.
     */
    private void getAllBookMark() {
        BookMarkRequestHelper.getInstance().getAllBookMark(BookMarkListBean.class, true, new AbstractRetrofitCallBack<BookMarkListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    BookMarkListBean bookMarkListBean = (BookMarkListBean) result.data;
                    if (bookMarkListBean.list != null)
                        BookMarkDaoHelper.getInstance().saveMarkFolders(bookMarkListBean);
                }
                DialogUtils.closeProgressDialog();
            }
        });
    }


    /**
     * Latest query results for the current folder; setData reassigns them on each call.
     */
    private List<FoldersBean> dbFolders;
    private List<MarksBean> dbMarks;

    /**
     * Example: a folder holding sub-folders A and B and bookmark x yields markList [A(type 1),
     * B(type 1), x(type 0)], so folders always come first.
     */
    private void setData() {
        dbFolders.clear();
        dbMarks.clear();
        //查询数据库
        dbFolders = BookMarkDaoHelper.getInstance().queryFolders(folderInfo.id);
        dbMarks = BookMarkDaoHelper.getInstance().queryMarks(folderInfo.id);
        folderList.clear();
        markList.clear();
        if (!ListUtils.isEmpty(dbFolders)) {
            folderList.addAll(dbFolders);
        }
        if (!ListUtils.isEmpty(folderList)) {
            for (FoldersBean item : folderList) {
                MarksBean bean = new MarksBean();
                bean.id = item.id;
                bean.title = item.name;
                // parentId is kept in folder_id so the row click can restore it.
                bean.folder_id = item.parentId;
                bean.type = 1;
                markList.add(bean);
            }
        }
        if (!ListUtils.isEmpty(dbMarks))
            markList.addAll(dbMarks);
        // When llOrgMark is visible (id "0"), an empty result leaves both views unchanged, so the
        // empty placeholder never replaces the company entry.
        if (ListUtils.isEmpty(folderList) && ListUtils.isEmpty(markList)) {
            if (llOrgMark.getVisibility() == View.GONE) {
                smartRefreshLayout.setVisibility(View.GONE);
                rlDefaultEmptyList.setVisibility(View.VISIBLE);
            }
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            rlDefaultEmptyList.setVisibility(View.GONE);
        }
        // The same markList instance is handed over on every refresh.
        mAdapter.setmDatas(markList);
    }

    @OnClick({R.id.iv_left, R.id.iv_right1, R.id.tv_more_mark, R.id.iv_operate, R.id.tv_new_folder
            , R.id.tv_new_mark, R.id.ll_org_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right1:
                //书签信息
                startActivity(new Intent(this, MarkInfoActivity.class));
                break;
            // Toggles the operate panel according to its current visibility.
            case R.id.iv_operate:
                if (llOperate.getVisibility() == View.GONE)
                    openOperate();
                else
                    closeOperate();
                break;
            case R.id.ll_org_mark:
                //公司书签
                startActivity(new Intent(this, CompanyMarkActivity.class));
                break;
            case R.id.tv_more_mark:
                //更多书签
                startActivity(new Intent(this, BookMarketActivity.class));
                // Entries in the panel close it after starting their screen.
                closeOperate();
                break;
            case R.id.tv_new_folder:
                //新建文件夹
                startActivity(new Intent(this, EditFolderActivity.class).putExtra("isCustomize", true).putExtra("parentFolderInfo", folderInfo));
                closeOperate();
                break;
            case R.id.tv_new_mark:
                //新建书签
                startActivity(new Intent(this, EditMarkActivity.class).putExtra("isCustomize", true).putExtra("folderInfo", folderInfo));
                closeOperate();
                break;
            default:
                break;
        }
    }

    /**
     * The icon and the panel visibility are changed together so the toggle in onViewClicked stays
     * in step.
     */
    private void openOperate() {
        ivOperate.setImageResource(R.drawable.icon_mark_cancel_operate);
        llOperate.setVisibility(View.VISIBLE);
    }

    private void closeOperate() {
        ivOperate.setImageResource(R.drawable.icon_mark_add_operate);
        llOperate.setVisibility(View.GONE);
    }

    /**
     * Created with the activity and used only to delay setData after refreshMarks events.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops pending delayed setData calls so none runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on the main thread. Each refreshMarks event posts its own delayed setData, so three
     * events within two seconds cause three re-reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum eventBusEnum) {
        if (eventBusEnum == EventBusEnum.refreshMarks)
            mHandler.postDelayed(this::setData, 2000L);
    }
}

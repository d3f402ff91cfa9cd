/*
 * Lets the user choose bookmarks and folders from a list passed in the intent, then delete or move
 * them. Each tick goes through itemClick, which keeps idList (every chosen id) and two per-type
 * lists (type 0 bookmarks, other types folders) in step and updates the count on the move button.
 * Delete confirms through DeleteDialog's callback, sends one batch request, and on success prunes
 * the local store and the shown list and clears all selection lists. Move hands the two per-type
 * lists to FolderActivity. Row 0 is a fixed header that every selection path skips.
 */
package com.talnetro.workapps.ui.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.bookmark.BatchManageEntity;
import com.talnetro.workapps.bean.bookmark.MarksBean;
import com.talnetro.workapps.handledao.BookMarkDaoHelper;
import com.talnetro.workapps.helper.BookMarkRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.view.DeleteDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MarkManageActivity extends BaseActivity implements DeleteDialog.Callback {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_operate)
    ImageView ivOperate;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_book_mark)
    RecyclerView rvBookMark;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.ll_manage)
    LinearLayout llManage;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Rows shown in the list, taken from the intent's "markList" extra, with index 0 as the header
     * row. After a delete, the deleted rows are removed from this list and the adapter is
     * notified, which is how the screen updates.
     */
    private List<MarksBean> markList;
    private SimpleDataAdapter<MarksBean> mAdapter;
    /**
     * Ids of every chosen row in the order they were ticked. Its size is the count on the move
     * button, and while it is empty both delete and move stop with a toast.
     */
    private List<String> idList;
    /**
     * Read from the intent with true (personal) as default. It is passed unchanged to the batch delete
     * request.
     */
    private Boolean isCustomize;
    private DeleteDialog deleteDialog;
    /**
     * Chosen ids of type 0. Together with deleteFolderIdList it splits idList by type, because
     * itemClick is the only place that adds to or removes from any of the three lists.
     */
    private List<String> deleteMarkIdList;
    private List<String> deleteFolderIdList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark_main);
        ButterKnife.bind(this);
        subTag = "书签管理";
        init();
    }


    @Override
    protected void initView() {
        super.initView();
        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        llManage.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        rlSearch.setVisibility(View.GONE);
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvLeft.setText("全选");
        tvRight.setText("取消");
        ivOperate.setVisibility(View.GONE);
        tvTitle.setText("书签");
        // Pull-to-refresh and load-more are turned off because the rows come only from the intent
        // and are never fetched here.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        rvBookMark.setLayoutManager(new LinearLayoutManager(this));
        // One dialog is created and reused. Its confirm action arrives in delete() through the
        // Callback interface.
        deleteDialog = new DeleteDialog(this);
        deleteDialog.setCallback(this);
    }

    @Override
    protected void initData() {
        markList = new ArrayList<>();
        idList = new ArrayList<>();
        deleteMarkIdList = new ArrayList<>();
        deleteFolderIdList = new ArrayList<>();
        if (getIntent() != null) {
            // The extra replaces the empty list created above. The "isCustomize" default of true
            // applies when that extra is absent.
            markList = (List<MarksBean>) getIntent().getSerializableExtra("markList");
            isCustomize = getIntent().getBooleanExtra("isCustomize", true);
        }
        // With no rows the adapter is never created and mAdapter stays null, which is why
        // selectAll checks it before notifying.
        if (ListUtils.isEmpty(markList)) {
            showShortToast("批量处理列表不能为空");
            return;
        }
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<MarksBean>(context, R.layout.adapter_team_member_list) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, MarksBean bean, int position) {
                ImageView photo = (ImageView) holder.getView(R.id.iv_photo);
                TextView name = (TextView) holder.getView(R.id.tv_name);
                CheckBox cb = (CheckBox) holder.getView(R.id.cb);
                cb.setVisibility(View.VISIBLE);
                // The listener is cleared before setChecked so that restoring the box on a
                // recycled holder does not fire the listener of the row that holder showed before.
                cb.setOnCheckedChangeListener(null);
                cb.setChecked(bean.isChose);
                // The header row gets a fixed icon and label and is made unclickable. Its listener
                // below also unticks it at once and returns without touching any list.
                if (position == 0) {
                    photo.setImageResource(R.drawable.icon_manager_group);
                    name.setText("组织书签");
                    cb.setClickable(false);
                } else {
                    cb.setClickable(true);
                    // Type 0 is a bookmark and loads its icon as a circle image. Any other type is
                    // drawn with the folder icon.
                    if (bean.type == 0) {
                        GlideUtils.loadCircleImage(photo, bean.icon, 0, 0, false);
                    } else {
                        photo.setImageResource(R.drawable.icon_mark_folder);
                    }

                    name.setText(bean.title);
                }

                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (position == 0) {
                            cb.setChecked(false);
                            return;
                        }
                        cb.setChecked(isChecked);
                        // Writing the flag back to the bean keeps the tick when the holder is
                        // recycled, since binding restores the box from isChose.
                        bean.isChose = isChecked;
                        itemClick(position, bean, isChecked);

                    }
                });
            }
        };
        mAdapter.setmDatas(markList);
        rvBookMark.setAdapter(mAdapter);
    }

    /**
     * Adds or removes bean.id in idList and in the list for its type, then writes the count on the
     * move button. For example, ticking a bookmark and a folder gives idList size 2, one id in
     * each per-type list and a label ending "(2)"; unticking the folder drops it to "(1)". Adding
     * does not check for duplicates, so callers must not tick an id that is already chosen;
     * selectAll checks idList first.
     */
    private void itemClick(int position, MarksBean bean, boolean isChecked) {
        if (position == 0) {
            return;
        }
        // Each removal is guarded by contains, so unticking an id that was never added leaves the
        // lists unchanged.
        if (!isChecked) {
            if (idList.contains(bean.id)) {
                idList.remove(bean.id);
            }
            if (bean.type == 0) {
                if (deleteMarkIdList.contains(bean.id)) {
                    deleteMarkIdList.remove(bean.id);
                }
            } else {
                if (deleteFolderIdList.contains(bean.id)) {
                    deleteFolderIdList.remove(bean.id);
                }
            }
        } else {

            idList.add(bean.id);
            if (bean.type == 0) {
                deleteMarkIdList.add(bean.id);
            } else {
                deleteFolderIdList.add(bean.id);
            }
        }
        if (idList.size() > 0) {
            tvRemove.setText("移动（" + idList.size() + "）");
        } else {
            tvRemove.setText("移动");
        }

    }


    /**
     * Clicks reach this method through the binding class. tv_delete only opens the confirm dialog;
     * the request itself waits for delete().
     */
    @OnClick({R.id.rl_search, R.id.tv_right, R.id.tv_left, R.id.tv_remove, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                //本地查询
                startActivity(new Intent(this, MarkSearchActivity.class).putExtra("searchType", 1));
                break;
            case R.id.tv_right:
                //取消
                   finish();
                break;
            case R.id.tv_left:
                //全选
                selectAll();
                break;
            case R.id.tv_remove:
                toSelectTargetFolder();
                break;
            case R.id.tv_delete:
                //删除
                deleteDialog.setTitle("确定删除吗？");
                deleteDialog.show();
                break;
        }
    }

    /**
     * Ticks every row from index 1 upward, skipping the header. Rows already in idList only get
     * their flag set, so no id is added twice. For example, with 4 rows and row 2 already chosen,
     * only rows 1 and 3 pass through itemClick and the label ends at "(3)".
     */
    private void selectAll() {
        if (!ListUtils.isEmpty(markList)) {
            for (int i = 1; i < markList.size(); i++) {
                MarksBean markBean = markList.get(i);
                markBean.isChose = true;
                if (!idList.contains(markBean.id)) {
                    itemClick(i, markBean, true);
                }
            }
        }
        // The isChose flags and the id lists are set here. The id lists change only through itemClick.
        if (mAdapter != null) {
            // Rebinding makes every box show its new isChose. Because convert clears the listener
            // before setChecked, this rebind triggers no itemClick.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Sends the two per-type lists together with isCustomize as one batch request. Only on success
     * are the same ids removed from the local store and from the screen. Failures go to
     * AbstractRetrofitCallBack's default handling, and the selection stays as it was.
     */
    @Override
    public void delete() {
        //删除
        if (ListUtils.isEmpty(idList)) {
            showShortToast("请您先选择需要删除的文件夹或书签");
            return;
        }
        BatchManageEntity batchManageEntity = new BatchManageEntity();
        batchManageEntity.folders = deleteFolderIdList;
        batchManageEntity.marks = deleteMarkIdList;
        BookMarkRequestHelper.getInstance().batchDeleteMarkOrFolder(isCustomize, batchManageEntity, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // Local rows are deleted only after the server reports success, so a failed
                // request leaves the local store untouched.
                BookMarkDaoHelper.getInstance().deleteMarks(deleteMarkIdList);
                BookMarkDaoHelper.getInstance().deleteFolders(deleteFolderIdList);
                deleteSuccess();
            }
        });
    }

    /**
     * For each chosen id, removes the first row with a matching id from markList. It then empties
     * all three lists, resets the label and rebinds. The inner loop breaks right after the remove,
     * so it never keeps iterating over a list that has just changed.
     */
    private void deleteSuccess() {
        showShortToast("删除成功");
        if (!ListUtils.isEmpty(markList)) {
            if (!ListUtils.isEmpty(idList)) {
                for (String id : idList) {
                    for (MarksBean markBean : markList) {
                        if (TextUtils.equals(markBean.id, id)) {
                            markList.remove(markBean);
                            break;
                        }
                    }
                }
            }
        }
        // The lists are cleared only after the pruning above, because the pruning reads idList.
        idList.clear();
        deleteMarkIdList.clear();
        deleteFolderIdList.clear();
        tvRemove.setText("移动");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Puts the chosen ids as a BatchManageEntity under "removeEntity" and opens FolderActivity.
     * Nothing is sent or cleared from this screen, so the selection stays after returning.
     */
    private void toSelectTargetFolder() {
        //移动
        if (ListUtils.isEmpty(idList)) {
            showShortToast("请您先选择需要移动的文件夹或书签");
            return;
        }
        BatchManageEntity batchManageEntity = new BatchManageEntity();
        batchManageEntity.folders = deleteFolderIdList;
        batchManageEntity.marks = deleteMarkIdList;
        startActivity(new Intent(this, FolderActivity.class).putExtra("removeEntity", batchManageEntity));
    }
}

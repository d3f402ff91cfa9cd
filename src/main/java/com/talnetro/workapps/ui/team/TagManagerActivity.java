/*
 * Lists a team's tags, either file tags or topic tags depending on the isFileTag extra, and lets
 * the user create, edit and delete them. getData fetches the list into tags, which the adapter
 * shares. Tapping a row edits its tag and the right button creates one; both open
 * ChangeTeamInfoActivity with request code 0, and a RESULT_OK reply refetches the list. A long
 * press asks for confirmation through one shared DeleteDialog, deletes on the server and then
 * removes the row locally.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.TagListBean;
import com.talnetro.workapps.helper.team.TagRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.view.DeleteDialog;

import java.util.ArrayList;
import java.util.List;

//管理标签界面
public class TagManagerActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    /**
     * 0 when the extra is missing; it is sent as the owner id when fetching and passed on when
     * editing.
     */
    private long teamId;
    private SimpleDataAdapter<TagListBean> mAdapter;
    /**
     * Shared with the adapter; convert compares row positions with its size.
     */
    private List<TagListBean> tags;
    /**
     * One dialog for all rows; each long press replaces its callback.
     */
    private DeleteDialog deleteDialog;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;
    private boolean isFileTag;//是否是文件标签
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_manager);
        ButterKnife.bind(this);
        subTag = "文件标签列表";
        init();
    }

    @Override
    protected void initData() {
        tags = new ArrayList<>();
        // Both clicks go to this activity's onClick, which dispatches on the view id.
        ivLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新建标签");
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.blue_enable));
        rvTags.setLayoutManager(new LinearLayoutManager(this));
        if (null != getIntent()) {
            teamId = getIntent().getLongExtra("teamId", 0);
            isFileTag = getIntent().getBooleanExtra("isFileTag", false);
        }
        deleteDialog = new DeleteDialog(this);
        deleteDialog.setTitle("删除标签");
        // Changes only the title and empty-list text here; getData and jumpToChangeInfo also use
        // the flag for the tag type.
        if (isFileTag) {
            tvTitle.setText("文件标签管理");
            tvTip.setText("暂无文件标签");
        } else {
            tvTitle.setText("主题标签管理");
            tvTip.setText("暂无主题标签");
        }
        // The adapter must exist before getData, whose callback calls mAdapter.setmDatas.
        initAdapter();
        getData();
    }

    //初始化adapter
    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<TagListBean>(this, R.layout.adapter_name_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TagListBean bean, int position) {
                TextView name = (TextView) holder.getView(R.id.tv_name);
                View divider = holder.getView(R.id.divider);
                name.setText(bean.name);
                // Hides the divider under the last row; this relies on the adapter's data being
                // the same tags list.
                if (position == tags.size() - 1) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
                //点击编辑标签
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToChangeInfo(bean);
                    }
                });
                //长按删除标签
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The callback is set after show; since the dialog is shared, a confirmed
                        // delete acts on the row that was long-pressed last.
                        deleteDialog.show();
                        deleteDialog.setCallback(new DeleteDialog.Callback() {
                            @Override
                            public void delete() {
                                //调用接口删除标签
                                TagRequestHelper.getInstance().deleteTag(bean.id, new AbstractRetrofitCallBack(TagManagerActivity.this) {
                                    @Override
                                    public void onSuccessResult(NormalResult result) {
                                        showShortToast("删除成功");
                                        // Removal is by object, then the adapter is reset. The
                                        // empty view is switched on only once the list becomes
                                        // empty.
                                        tags.remove(bean);
                                        mAdapter.setmDatas(tags);
                                        if (tags.isEmpty()) {
                                            showOrHindEmptyView(true);
                                        }
                                    }
                                });
                            }
                        });
                        return true;
                    }
                });
            }
        };
        rvTags.setAdapter(mAdapter);
    }

    /**
     * 获取数据
     */

    private void getData() {
        // Tags are owned by the team (channel owner type with teamId); the tag type comes from
        // isFileTag.
        TagRequestHelper.getInstance().getTagList(TagListBean.class, "TAG_OWNER_TYPE_CHANNEL", teamId, isFileTag ? "TAG_TYPE_FILE" : "TAG_TYPE_TOPIC", new AbstractRetrofitCallBack<TagListBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                List<TagListBean> data;
                if (result.data != null) {
                    data = (List<TagListBean>) result.data;
                    // A null or empty result shows the empty view without clearing tags, so
                    // earlier rows stay in the adapter but hidden.
                    if (!ListUtils.isEmpty(data)) {
                        showOrHindEmptyView(false);
                        tags.clear();
                        tags.addAll(data);
                        mAdapter.setmDatas(tags);
                    } else {
                        showOrHindEmptyView(true);
                    }
                } else {
                    showOrHindEmptyView(true);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                // Any failure shows the empty view and hides the list.
                showOrHindEmptyView(true);
            }
        });
    }

    /**
     * 设置显示隐藏
     */

    private void showOrHindEmptyView(boolean isShow) {
        // The list and the empty view are always in opposite states.
        rvTags.setVisibility(isShow ? View.GONE : View.VISIBLE);
        rlDefaultEmptyList.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // A null bean opens the editor in create mode.
                jumpToChangeInfo(null);
                break;
        }
    }

    /**
     * 回调刷新数据
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 0 comes from jumpToChangeInfo, for both create and edit.
                case 0:
                    getData();
                    break;
            }
        }

    }

    /**
     * 点击新建标签编辑标签
     */

    public void jumpToChangeInfo(TagListBean bean) {
        Intent intent = new Intent(this, ChangeTeamInfoActivity.class);
        // In edit mode only the tagBean extra is added; the other extras are the same in both
        // modes.
        if(null != bean) {
            intent.putExtra("tagBean", bean);
        }
        // isAddTag is true for both create and edit.
        intent.putExtra("isAddTag", true);
        intent.putExtra("isFileTag", isFileTag);
        intent.putExtra("teamId", teamId);
        startActivityForResult(intent, 0);
    }

}

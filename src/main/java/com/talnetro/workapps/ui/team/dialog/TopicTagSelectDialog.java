/*
 * Shows a dialog in which the user picks any number of tags and, when enabled, exactly one type,
 * both laid out as flowing chips. Callers fill the dialog through setTagList and setType and
 * register a CallBack, then BaseDialog drives contentViewId, initView and initData. Tag taps
 * toggle membership in selectTagList and type taps move the single typeSelection index. Both
 * adapters repaint the whole list after each tap. Reset clears both choices, and confirm dismisses
 * the dialog and passes the selected tags to the callback.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.recyclerview.FlowLayoutManager;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.team.TagListBean;
import com.talnetro.workapps.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题和文件标签分类选择
 */
public class TopicTagSelectDialog extends BaseDialog {
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.relativeType)
    RelativeLayout relativeType;
    @BindView(R.id.textTagTitle)
    TextView textTagTitle;
    private SimpleDataAdapter<TagListBean> mAdapter;
    private SimpleDataAdapter<String> mTypeAdapter;
    private CallBack callBack;
    private List<TagListBean> selectTagList;//选中的标签列表
    private List<TagListBean> tagList;//标签列表
    /**
     * Both chip colours are resolved once in the constructor, so each bind only swaps ints and
     * background drawables between the selected and unselected styles.
     */
    private int blue, textColor;
    private long teamId;
    private boolean haveType;
    private List<String> selectTypeList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    /**
     * Index into typeList of the one highlighted type. It starts at 0, so the first type shows as
     * chosen until the user taps another, and reset puts it back to 0.
     */
    public int typeSelection = 0;

    /**
     * teamId is only stored here. haveType decides whether the type section is shown and whether
     * mTypeAdapter is ever created.
     */
    public TopicTagSelectDialog(Activity context, long teamId, boolean haveType) {
        super(context);
        this.teamId = teamId;
        this.haveType = haveType;
        selectTagList = new ArrayList<>();
        tagList = new ArrayList<>();
        blue = ContextCompat.getColor(context, R.color.text_blue);
        textColor = ContextCompat.getColor(context, R.color.text_color);
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_topic_tag_select;
    }

    @Override
    protected void initView() {
        // Each RecyclerView gets its own FlowLayoutManager instance, because one layout manager
        // cannot be attached to two RecyclerViews.
        FlowLayoutManager manager = new FlowLayoutManager();
        rvTags.setLayoutManager(manager);
        if (haveType) {
            relativeType.setVisibility(View.VISIBLE);
            FlowLayoutManager manager1 = new FlowLayoutManager();
            rvType.setLayoutManager(manager1);
        } else {
            relativeType.setVisibility(View.GONE);
        }
        // tagList is read only at this point, so the tag title and list are hidden if no tags were
        // supplied through setTagList before initView runs.
        if (!ListUtils.isEmpty(tagList)) {
            textTagTitle.setVisibility(View.VISIBLE);
            rvTags.setVisibility(View.VISIBLE);
        } else {
            textTagTitle.setVisibility(View.GONE);
            rvTags.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    private void initAdapter() {
        // Each bind paints the chip from isChosed, which matches by id. A tag re-created with the
        // same id as a selected one still shows as selected.
        mAdapter = new SimpleDataAdapter<TagListBean>(context, R.layout.dialog_topic_tag_select_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TagListBean selectBean, int i) {
                TextView name = (TextView) holder.getView(R.id.tv_name);
                name.setText(selectBean.name);
                if (isChosed(selectBean)) {
                    name.setTextColor(blue);
                    name.setBackgroundResource(R.drawable.shape_3_corner_eaf2ff_solid_blue_stroke);
                } else {
                    name.setTextColor(textColor);
                    name.setBackgroundResource(R.drawable.shape_3_corner_e1e1e1_stroke);
                }

                // A tap toggles the tag in or out of selectTagList using contains/remove and
                // recolours the chip at once. Tapping an unselected tag twice adds it and then
                // removes it again.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectTagList.contains(selectBean)) {
                            selectTagList.remove(selectBean);
                            name.setTextColor(textColor);
                            name.setBackgroundResource(R.drawable.shape_3_corner_e1e1e1_stroke);
                        } else {
                            selectTagList.add(selectBean);
                            name.setTextColor(blue);
                            name.setBackgroundResource(R.drawable.shape_3_corner_eaf2ff_solid_blue_stroke);
                        }
                        // Rebinding every row keeps all chips consistent with selectTagList, which
                        // the direct recolouring above does not do for other rows.
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mAdapter.setmDatas(tagList);
        rvTags.setAdapter(mAdapter);

        // mTypeAdapter stays null when haveType is false, so every later use of it is guarded by
        // the same flag.
        if (haveType) {
            mTypeAdapter = new SimpleDataAdapter<String>(context, R.layout.dialog_topic_tag_select_item) {
                @Override
                public void convert(SimpleRecyclerViewViewHolder holder, String bean, int position) {
                    TextView name = (TextView) holder.getView(R.id.tv_name);
                    name.setText(bean);
                    // Only the row whose position equals typeSelection is blue. With three types
                    // and typeSelection at 2, the third chip is highlighted and the other two use
                    // the grey stroke.
                    if (typeSelection == position) {
                        name.setTextColor(blue);
                        name.setBackgroundResource(R.drawable.shape_3_corner_eaf2ff_solid_blue_stroke);
                    } else {
                        name.setTextColor(textColor);
                        name.setBackgroundResource(R.drawable.shape_3_corner_e1e1e1_stroke);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Selection is single-choice: storing the new index and rebinding
                            // clears the previous highlight without tracking it separately.
                            typeSelection = position;
                            mTypeAdapter.notifyDataSetChanged();
                        }
                    });
                }
            };
            mTypeAdapter.setmDatas(typeList);
            rvType.setAdapter(mTypeAdapter);
        }
    }

    @OnClick({R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Clearing the list and rebinding removes every highlight. The type index goes
                // back to 0 only when the type adapter exists.
                selectTagList.clear();
                mAdapter.notifyDataSetChanged();
                if (haveType) {
                    typeSelection = 0;
                    mTypeAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_sure:
                // The callback receives the dialog's own selectTagList field, not a copy, so later
                // changes to it are visible to the receiver.
                dismiss();
                callBack.returnTags(selectTagList);
                break;
        }
    }

    /**
     * An empty list leaves the current types unchanged rather than clearing them. Otherwise the
     * contents are copied into the existing typeList, keeping the same list object.
     */
    public void setType(List<String> selectTypeList) {
        if (!ListUtils.isEmpty(selectTypeList)) {
            typeList.clear();
            typeList.addAll(selectTypeList);
        }
    }

    /***
     *     判断是否被选中
     */
    private boolean isChosed(TagListBean tagListBean) {
        if (!ListUtils.isEmpty(selectTagList)) {
            for (TagListBean selectedTagListBean : selectTagList) {
                // Comparison is by the id field, not by object identity or equals.
                if (selectedTagListBean.id == tagListBean.id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Like setType, this copies into the existing tagList and ignores an empty argument, so
     * earlier tags survive such a call.
     */
    public void setTagList(List<TagListBean> selectTagList) {
        if (!ListUtils.isEmpty(selectTagList)) {
            tagList.clear();
            tagList.addAll(selectTagList);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Implemented by the caller to receive the confirmed tags when the sure button is pressed.
     */
    public interface CallBack {
        void returnTags(List<TagListBean> selectTagList);
    }
}

/*
 * Lets the user toggle tags from a caller-supplied list laid out in a flow layout, and hands back
 * the ids of the chosen tags. initView sets the title and starts the confirm button greyed and
 * unclickable. initData then builds the adapter, whose click handler keeps choseTagList and each
 * bean's isChose flag in step. The handler re-enables the confirm button whenever at least one tag
 * is chosen. Confirming passes the chosen ids to the Callback and dismisses, and the close icon
 * dismisses without a callback.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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
 * 设置标签
 */
public class SetTopicTagDialog extends BaseDialog {

    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_subscriber)
    RecyclerView rvSubscriber;
    @BindView(R.id.tv_subscriber_num)
    TextView tvSubscriberNum;
    private SimpleDataAdapter<TagListBean> tagsAdapter;
    /**
     * Supplied by the caller and shown as is; isChose is written on these beans, so selection
     * marks stay on the caller's objects after the dialog closes.
     */
    private List<TagListBean> allTagList;

    private Callback callback;

    /**
     * Kept in the order tags were tapped, which is the order of the ids returned.
     */
    private List<TagListBean> choseTagList = new ArrayList<>();//选择的标签
    /**
     * Filled only in setTopicTags and never cleared.
     */
    private List<Long> tagIds = new ArrayList<>();//传递到接口的id

    public SetTopicTagDialog(Context context, List<TagListBean> allTagList, Callback callback) {
        super(context);
        this.allTagList = allTagList;
        this.callback = callback;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_topic_subsrciber;
    }

    @Override
    protected void initView() {
        tvSubscriberNum.setText("设置标签");
        tvOperate.setText("确定");
        tvOperate.setTextColor(ContextCompat.getColor(context, R.color.blue_50));
        tvOperate.setClickable(false);
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        rvSubscriber.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        initTagAdapter();
    }

    private void initTagAdapter() {
        tagsAdapter = new SimpleDataAdapter<TagListBean>(context, R.layout.dialog_topic_tags_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final TagListBean bean, int position) {
                final TextView tvTagName = (TextView) holder.getView(R.id.tv_tag_name);
                tvTagName.setText(bean.name);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An unchosen tag is added and highlighted; a chosen tag is removed and
                        // reset only if this dialog's list holds it, so a bean that arrives
                        // already marked isChose stays unchanged when tapped.
                        if (!bean.isChose) {
                            choseTagList.add(bean);
                            tvTagName.setBackgroundResource(R.drawable.select_tag_bg);
                            bean.isChose = true;
                        } else {
                            if (choseTagList.contains(bean)) {
                                choseTagList.remove(bean);
                                tvTagName.setBackgroundResource(R.drawable.shape_3_corner_e1e1e1_stroke);
                                bean.isChose = false;
                            }
                        }

                        // Recomputed after every tap: choosing two tags and then clearing one
                        // keeps the button active, and clearing the second greys it again.
                        if (choseTagList.size() > 0) {
                            tvOperate.setTextColor(ContextCompat.getColor(context, R.color.blue_enable));
                            tvOperate.setClickable(true);
                        } else {
                            tvOperate.setTextColor(ContextCompat.getColor(context, R.color.blue_50));
                            tvOperate.setClickable(false);
                        }
                    }
                });
            }
        };

        tagsAdapter.setmDatas(allTagList);
        rvSubscriber.setAdapter(tagsAdapter);
    }

    @OnClick({R.id.iv_close, R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_operate:
                //提交选择的标签
                setTopicTags();
                break;
        }
    }

    private void setTopicTags() {
        // Returns without calling back or dismissing when nothing is chosen, even if the confirm
        // view still receives a click.
        if (ListUtils.isEmpty(choseTagList)) {
            return;
        }

        // Tapping tags with ids 7 then 3 sends the list [7, 3] to returnChooseTag.
        for (TagListBean bean : choseTagList) {
            tagIds.add(bean.id);
        }
        callback.returnChooseTag(tagIds);
        dismiss();
    }

    public interface Callback {
        void returnChooseTag(List<Long> list);
    }
}

/*
 * Shows a list of operation records in a dialog that reuses the subscriber layout. initView
 * relabels the header, hides the action text and wires the close icon, then initData builds the
 * adapter over operateList. Each row's content is a JSON string that parseContent turns into a
 * sentence. It fills the operator and receiver placeholders with names that getMemberInfo looks up
 * in memberList, and the row also shows the record's creation time. Both lists are read when the
 * adapter is built and when rows are bound.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.OperateHistoryBean;
import com.talnetro.workapps.bean.team.OperateHistoryItemBean;
import com.talnetro.workapps.view.BaseDialog;

import java.util.Date;
import java.util.List;

public class OperateHistoryDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_subscriber_num)
    TextView tvSubscriberNum;
    @BindView(R.id.rv_subscriber)
    RecyclerView rvSubscriber;
    @BindView(R.id.tv_operate)
    TextView tvOperate;

    /**
     * Created once: initAdapter does nothing if the adapter already exists, so later calls keep
     * the first adapter and the list it was given.
     */
    private SimpleDataAdapter<OperateHistoryBean> mAdapter;
    private List<OperateHistoryBean> operateList;
    private List<MemberBean> memberList;

    protected OperateHistoryDialog() {
        super(null);
    }

    @Override
    protected void initView() {
        tvSubscriberNum.setText("操作记录");
        tvOperate.setVisibility(View.GONE);
        rvSubscriber.setLayoutManager(new LinearLayoutManager(context));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_topic_subsrciber;
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new SimpleDataAdapter<OperateHistoryBean>(context, R.layout.dialog_operate_history_item) {
                @Override
                public void convert(SimpleRecyclerViewViewHolder holder, OperateHistoryBean data, int position) {
                    TextView tvOperate = holder.getView(R.id.tv_operate);
                    TextView tvTime = holder.getView(R.id.tv_operate_time);
                    SpannableString spannableString = parseContent(data.content);
                    // On a null result the text view is cleared.
                    if (spannableString != null) {
                        tvOperate.setText(spannableString);
                    } else {
                        tvOperate.setText("");
                    }
                    // create_time holds seconds, and multiplying by 1000L in long arithmetic gives
                    // the milliseconds Date expects, e.g. 90 becomes 90000 ms.
                    tvTime.setText(DateUtils.getTimeFormatText(new Date(data.create_time * 1000L)));
                }
            };
            mAdapter.setmDatas(operateList);
            rvSubscriber.setAdapter(mAdapter);
        }
    }

    /**
     * Replaces the ${operator_id} and ${receiver_ids} placeholders of default_text with member names
     * and highlights the operator's name.
     */
    private SpannableString parseContent(String content) {
        OperateHistoryItemBean bean = new Gson().fromJson(content, OperateHistoryItemBean.class);
        MLog.i("TAG",""+bean);
        // A missing bean or an empty default_text gives null before any placeholder is looked at.
        if (bean == null || TextUtils.isEmpty(bean.default_text)) {
            return null;
        }
        SpannableString spannableString = null;
        try {
            String textString = bean.default_text;
            // operateName stays empty when the text has no operator placeholder or the operator is
            // not in memberList. In the latter case the literal ${operator_id} stays in the
            // sentence.
            String operateName = "";
            if (textString.contains("${operator_id}")) {
                MemberBean operateMember = getMemberInfo(bean.operator_id);
                if (operateMember != null) {
                    operateName = operateMember.name;
                    textString = textString.replace("${operator_id}", operateName);
                }
            }
            if (textString.contains("${receiver_ids}")) {
                String receiverNames = "";
                if (!ListUtils.isEmpty(bean.receiver_ids)) {
                    // Receivers not found in memberList are skipped, and each found name is
                    // followed by a comma. For example, ids e1, e2, e3 where only e1 and e3
                    // resolve to X and Z give "X,Z,".
                    for (String empId : bean.receiver_ids) {
                        MemberBean receiverBean = getMemberInfo(empId);
                        if (receiverBean == null) {
                            continue;
                        }
                        receiverNames += receiverBean.name + ",";
                    }
                }
                // Strips the trailing comma from strings longer than one character, so "X,Z,"
                // becomes "X,Z". When no receiver resolves, the string stays empty and the
                // placeholder is replaced by nothing.
                receiverNames = receiverNames.length() > 1 ? receiverNames.substring(0, receiverNames.length() - 1) : receiverNames;
                textString = textString.replace("${receiver_ids}", receiverNames);
            }
            // operateName is handed over as the part of the sentence to colour with
            // color_light_blue.
            spannableString = SpannableStringUtil.toSpannableString2(context, textString, operateName, R.color.color_light_blue);
        } catch (Exception e) {
            // Any exception raised while building the text is logged, and the method then returns
            // null because spannableString is assigned only as the last step of the try.
            MLog.e("TAG", e.toString());
        }
        return spannableString;
    }

    /**
     * Linear search over memberList comparing empid with TextUtils.equals, which tolerates null on
     * either side. Returns the first match, or null for an empty list or when nothing matches.
     */
    public MemberBean getMemberInfo(String empId) {
        if (!ListUtils.isEmpty(memberList)) {
            for (MemberBean memberBean : memberList) {
                if (TextUtils.equals(empId, memberBean.empid)) {
                    return memberBean;
                }
            }
        }
        return null;
    }


}

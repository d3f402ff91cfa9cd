/*
 * Shows team notices as cards with time, title, message text and an optional "see detail" link,
 * plus a checkbox used for choosing cards to delete. Binding parses the notice's content JSON,
 * after stripping a card prefix, into the message lines. It separately parses the action JSON to
 * decide whether the detail link shows and where a tap on it leads. Long presses and checkbox
 * changes go to the Callback, which must be set before the user interacts with a card.
 */
package com.talnetro.workapps.adapter.team;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.notification.NoticeActionBean;
import com.talnetro.workapps.bean.notification.NoticeBean;
import com.talnetro.workapps.bean.notification.NoticeContentBean;
import com.talnetro.workapps.ui.notice.DistributionUtil;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.util.List;

public class TeamDynamicAdapter extends RecyclerView.Adapter<TeamDynamicAdapter.CardVH> {
    private Context context;
    private List<NoticeBean> notices;
    /**
     * One Gson instance is reused for every content and action parse in this adapter.
     */
    private Gson gson;
    /**
     * Used without a null check by the long-press and checkbox listeners.
     */
    private Callback callBack;

    public interface Callback {
        void onLongClick(NoticeBean bean, View itemView);

        void deleteDynamic(NoticeBean bean, boolean isDelete);
    }

    public TeamDynamicAdapter(Context context, List<NoticeBean> notices) {
        this.context = context;
        this.notices = notices;
        gson = new Gson();
    }

    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public CardVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_team_dynamic_item, parent, false);
        return new CardVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardVH holder, int position) {
        holder.BindView(position);
    }

    @Override
    public int getItemCount() {
        // The list is read by position, so the caller must notify the adapter after changing it.
        return notices.size();
    }

    class CardVH extends RecyclerView.ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.tv_see_detail)
        TextView tvSeeDetail;
        @BindView(R.id.ll_have_detail)
        RelativeLayout llHaveDetail;

        private CardVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void BindView(int position) {
            NoticeBean bean = notices.get(position);
            setMsgTimeAndStatus(bean.createdDate, position, tvTime);//消息时间
            tvTitle.setText(bean.title);
            // showSelect controls only whether the checkbox is visible; its checked state comes
            // from isChoosed further down.
            if (bean.showSelect) {
                cb.setVisibility(View.VISIBLE);
            } else {
                cb.setVisibility(View.GONE);
            }
            // Null when content is null or doesn't parse. In that case the message text is cleared
            // here, and the detail link cannot show.
            NoticeContentBean contentBean = parseNoticeContent(bean.content);
            boolean isHaveDetail = false;
            if (contentBean != null) {//提醒内容处理
                // Key-value pairs are joined with newlines and no trailing break. For example,
                // values [(a,1), (b,2)] give "a:1\nb:2". desc1 is used only when values is empty.
                StringBuffer buffer = new StringBuffer();
                if (!ListUtils.isEmpty(contentBean.values)) {
                    for (int i = 0; i < contentBean.values.size(); i++) {
                        buffer.append(i == 0 ? "" : "\n");
                        buffer.append(contentBean.values.get(i).key + ":" + contentBean.values.get(i).value);
                    }
                } else {
                    buffer.append(contentBean.desc1);
                }
                tvMessage.setText(buffer.toString());
                // A non-empty desc2 only makes the link eligible; it still needs an action with a
                // non-empty path below.
                if (!TextUtils.isEmpty(contentBean.desc2)) {//如果action跳转不为空，并且desc2文本不为空，则说明具有跳转
                    isHaveDetail = true;
                } else {
                    isHaveDetail = false;//不跳转
                }
            } else {
                tvMessage.setText("");
            }
            if (!TextUtils.isEmpty(bean.action)) {//action跳转不为空
                try {
                    // A parse failure lands in the catch, which hides the detail link; the message
                    // text set above stays.
                    NoticeActionBean actionBean = gson.fromJson(bean.action, NoticeActionBean.class);
                    if (TextUtils.isEmpty(actionBean.path)) {//具体路径为空
                        llHaveDetail.setVisibility(View.GONE);//查看全文不显示
                    } else {//路径非空
                        if (isHaveDetail) {//查看全文显示
                            llHaveDetail.setVisibility(View.VISIBLE);
                            // contentBean cannot be null here, because isHaveDetail becomes true
                            // only inside the contentBean != null branch.
                            tvSeeDetail.setText(contentBean.desc2);
                        } else {
                            llHaveDetail.setVisibility(View.GONE);
                        }
                    }
                    // The click listener is attached whenever the action parses, even when the
                    // link is hidden.
                    tvSeeDetail.setOnClickListener(v -> goToTarget(actionBean));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    llHaveDetail.setVisibility(View.GONE);
                }
            } else {
                llHaveDetail.setVisibility(View.GONE);
            }

            // Returning true consumes the long press, so no ordinary click follows it.
            itemView.setOnLongClickListener(v -> {
                callBack.onLongClick(bean, itemView);
                return true;
            });

            //设置状态
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(bean.isChoosed);
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> callBack.deleteDynamic(bean, isChecked));
        }
    }

    /**
     * Removes every "card:" occurrence, or if there is none, every "imgCard:" occurrence, then
     * parses what is left. For example, "card:{...}" is parsed as "{...}". A null content or bad
     * JSON is logged and gives null.
     */
    private NoticeContentBean parseNoticeContent(String content) {
        try {
            if (content.contains("card:")) {
                content = content.replace("card:", "");
            } else if (content.contains("imgCard:")) {
                content = content.replace("imgCard:", "");
            }
            return gson.fromJson(content, NoticeContentBean.class);
        } catch (Exception e) {
            MLog.e("NoticeAdapter", e.toString());
        }
        return null;
    }

    /**
     * description 处理时间
     *
     * @param sendTime sendTime 消息时间
     */
    private void setMsgTimeAndStatus(String sendTime, int position, TextView time) {
        // Converts the date string to a timestamp and shows it formatted by XChatUtils; the time
        // view is forced visible on each bind.
        long timestamp = DateUtils.dateToStamp(sendTime);
        time.setText(XChatUtils.getInstance().setTimeString(timestamp));
        time.setVisibility(View.VISIBLE);
    }

    /**
     * 跳转
     *
     * @param actionBean actionBean
     */
    private void goToTarget(NoticeActionBean actionBean) {
        // Routing for the parsed action is left to DistributionUtil with the adapter's Context.
        DistributionUtil.distribution(context, actionBean);
    }
}

/*
 * Shows a list of notices in a RecyclerView as either text cards or image cards, picking the row
 * kind from the prefix of each notice's content string. Binding a row parses the rest of that
 * content as JSON into a description and up to four key/value lines built in code. It also parses
 * the action JSON to decide where a tap leads, and hides the time label when the previous notice
 * is close in time. Selection state lives on each NoticeBean and is reported, along with long
 * presses, through the Callback. The adapter reads the caller's list directly rather than a copy.
 */
package com.talnetro.workapps.adapter.notice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.notification.NoticeActionBean;
import com.talnetro.workapps.bean.notification.NoticeBean;
import com.talnetro.workapps.bean.notification.NoticeContentBean;
import com.talnetro.workapps.ui.notice.DistributionUtil;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference: positions handed to the holders index straight into this list.
     */
    private List<NoticeBean> notices;
    /**
     * One Gson instance is reused to parse both the content and the action strings of every row.
     */
    private Gson gson;
    private Callback callBack;

    /**
     * The same instance is set on every key/value row built in addVIew: full width, with a 12dp
     * gap above.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Gives each value text an 18dp gap after its key.
     */
    private LinearLayout.LayoutParams textLayoutParams;

    public NoticeAdapter(Context context, List<NoticeBean> notices) {
        this.context = context;
        this.notices = notices;
        gson = new Gson();
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Margins are converted from dp to pixels once here, using this context's density.
        layoutParams.topMargin = DensityUtils.dp2px(context, 12);
        textLayoutParams.leftMargin = DensityUtils.dp2px(context, 18);
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // viewType 1 inflates a text card. Every other value, including 2 and the base value 0
        // from getItemViewType, inflates an image card.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.adapter_notice_card_item, parent, false);
                holder = new CardVH(view);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.adapter_notice_image_card_item, parent, false);
                holder = new ImageCardVH(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by view type; each holder fills itself from the
        // notice at this position.
        if (holder instanceof CardVH) {
            ((CardVH) holder).BindView(position);
        } else if (holder instanceof ImageCardVH) {
            ((ImageCardVH) holder).BindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    @Override
    public int getItemViewType(int position) {
       // Content starting with "card" maps to 1 and content starting with "imgCard" maps to 2;
       // "imgCard" fails the first test because it starts with "img". Anything else falls back to
       // the base value 0. content must be non-null here.
       if (notices.get(position).content.startsWith("card")) {
            return 1;
        } else if (notices.get(position).content.startsWith("imgCard")) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    /**
     * Must be set before any row is long-pressed or has its checkbox toggled, because both
     * listeners call it without a null check.
     */
    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }

    class CardVH extends RecyclerView.ViewHolder {

        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_see_detail)
        TextView tvSeeDetail;
        @BindView(R.id.ll_have_detail)
        LinearLayout llHaveDetail;
        @BindView(R.id.ll_message)
        LinearLayout llMessage;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        private CardVH(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Every part of the row is reset on each bind, because a recycled holder still shows the
         * previous notice's state.
         */
        public void BindView(int i) {
            NoticeBean notice = notices.get(i);
            setMsgTimeAndStatus(notice.updatedDate, i, tvTime);

            tvTitle.setText(notice.title);

            // showSelect decides whether the checkbox is offered at all; isChoosed decides whether
            // it is ticked.
            if (notice.showSelect) {
                cb.setVisibility(View.VISIBLE);
            } else {
                cb.setVisibility(View.GONE);
            }

            NoticeContentBean contentBean = parseNoticeContent(notice.content);
            // Becomes true only when the parsed content has a non-empty desc2, which is then used
            // as the link text.
            boolean hasDesc2 = false;
            if (contentBean != null) {
                tvDesc.setText(contentBean.desc1);

                if (!ListUtils.isEmpty(contentBean.values)) {
                    llMessage.setVisibility(View.VISIBLE);
                    // Drops rows added by an earlier bind of this recycled holder before adding
                    // new ones.
                    llMessage.removeAllViews();
                    for (int j = 0; j < contentBean.values.size(); j++) {
                        //最多显示4条
                        if (j > 3) {
                            break;
                        }
                        addVIew(llMessage, contentBean, j);
                    }
                } else {
                    llMessage.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(contentBean.desc2)) {
                    hasDesc2 = true;
                }
            } else {
                // When the content does not parse, the description is blanked so a previous
                // notice's text is not left showing.
                tvDesc.setText("");
                llMessage.setVisibility(View.GONE);
            }

            // The detail link shows only when all of these hold: the action parses, it has an app,
            // app.path is non-empty and desc2 is non-empty. Every other path hides it. For
            // example, with a path set but desc2 empty, the link stays hidden.
            if (!TextUtils.isEmpty(notice.action)) {
                try {
                    NoticeActionBean actionBean = gson.fromJson(notice.action, NoticeActionBean.class);

                    if (actionBean.app != null) {
                        if (TextUtils.isEmpty(actionBean.app.path)) {
                            llHaveDetail.setVisibility(View.GONE);
                        } else {
                            if (hasDesc2) {
                                llHaveDetail.setVisibility(View.VISIBLE);

                                tvSeeDetail.setText(contentBean.desc2);
                            } else {
                                llHaveDetail.setVisibility(View.GONE);
                            }
                        }

                        // The click target is attached whenever app exists, even when the link
                        // itself is hidden.
                        tvSeeDetail.setOnClickListener(v -> {
                            goToTarget(actionBean);
                        });
                    } else {
                        llHaveDetail.setVisibility(View.GONE);
                    }
                } catch(Exception e) {
                    // A malformed action string ends up here, and the link is hidden.
                    e.printStackTrace();
                    llHaveDetail.setVisibility(View.GONE);
                }
            } else {
                llHaveDetail.setVisibility(View.GONE);
            }

            itemView.setOnLongClickListener(v -> {
                callBack.onLongClick(notice, llContent);
                return true;
            });

            // The old listener is detached first. Otherwise setChecked would fire it, writing the
            // new value into the previously bound notice's isChoosed and reporting that notice
            // through addNotice.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(notice.isChoosed);
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The selection is kept on the bean so it survives recycling, and the callback
                // hears about every change.
                notice.isChoosed = isChecked;
                callBack.addNotice(notice, isChecked);
            });
        }
    }

    class ImageCardVH extends RecyclerView.ViewHolder {

        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_image_card)
        ImageView ivImageCard;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_message)
        LinearLayout llMessage;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        private ImageCardVH(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void BindView(int i) {
            NoticeBean notice = notices.get(i);
            setMsgTimeAndStatus(notice.updatedDate, i, tvTime);

            tvTitle.setText(notice.title);

            if (notice.showSelect) {
                cb.setVisibility(View.VISIBLE);
            } else {
                cb.setVisibility(View.GONE);
            }

            // Parsed the same way as in the text card.
            NoticeContentBean contentBean = parseNoticeContent(notice.content);
            // When there are no values, llMessage is hidden.
            if (contentBean != null && !ListUtils.isEmpty(contentBean.values)) {
                llMessage.setVisibility(View.VISIBLE);
                llMessage.removeAllViews();
                for (int j = 0; j < contentBean.values.size(); j++) {
                    //最多显示4条
                    if (j > 3) {
                        break;
                    }
                    addVIew(llMessage, contentBean, j);
                }
            } else {
                llMessage.setVisibility(View.GONE);
            }

            // Removes a click listener left by a previous bind, so a notice without a valid action
            // is not tappable.
            itemView.setOnClickListener(null);
            if (!TextUtils.isEmpty(notice.action)) {
                try {
                    NoticeActionBean actionBean = gson.fromJson(notice.action, NoticeActionBean.class);

                    itemView.setOnClickListener(v -> {
                        goToTarget(actionBean);
                    });
                } catch(Exception e) {
                    // With a malformed action, the row simply stays without a click listener.
                    e.printStackTrace();
                }
            }

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    callBack.onLongClick(notice, llContent);
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    return true;
                }
            });

            // Same detach-then-restore order as in the text card, for the same reason.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(notice.isChoosed);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    notice.isChoosed = isChecked;
                    callBack.addNotice(notice, isChecked);
                }
            });
        }
    }

    /**
     * Builds one horizontal row for entry j, with "key:" in grey followed by the value, and
     * appends it to llMessage. The callers keep j between 0 and 3.
     */
    private void addVIew(LinearLayout llMessage, NoticeContentBean contentBean, int j) {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(layoutParams);

        TextView tvKey = new TextView(context);
        tvKey.setTextColor(ContextCompat.getColor(context, R.color.color_999));
        tvKey.setTextSize(15);
        tvKey.setText(contentBean.values.get(j).key + ":");
        ll.addView(tvKey);

        TextView tvValue = new TextView(context);
        tvValue.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        tvValue.setTextSize(15);
        tvValue.setText(contentBean.values.get(j).value);
        tvValue.setLayoutParams(textLayoutParams);
        ll.addView(tvValue);
        llMessage.addView(ll);
    }

    /**
     * Strips a "card:" or "imgCard:" tag and parses the remainder as JSON. Any failure, including
     * null content, is logged and returns null. "imgCard:" does not match the first test because
     * of its capital C. replace removes every occurrence, not just a leading one; for example,
     * card:{"desc1":"a"} becomes {"desc1":"a"}.
     */
    private NoticeContentBean parseNoticeContent(String content) {
        NoticeContentBean contentBean = null;
        try {
            if (content.contains("card:")) {
                content = content.replace("card:", "");
            } else if (content.contains("imgCard:")) {
                content = content.replace("imgCard:", "");
            }
            contentBean = gson.fromJson(content, NoticeContentBean.class);
        } catch (Exception e) {
            MLog.e("NoticeAdapter", e.toString());
        }

        return contentBean;
    }

    private void setMsgTimeAndStatus(String updatedDate, int position, TextView tvTime) {
        long currentLong = DateUtils.dateToStamp(updatedDate);

        /*
        * 第一条消息的时间一定要显示；其余的与上一条消息间隔超过60*3时，就显示消息时间；
        */
        boolean isShowTime = true;
        // The first row, or the only row in a one-item list, always shows its time. Otherwise the
        // time is hidden when the stamp difference from the notice above is at most 180. For
        // example, previous 1000 and current 1150 give 150, so the time is hidden, while a current
        // of 1200 gives 200, so it is shown. A current stamp earlier than the previous one gives a
        // negative difference and is hidden too.
        if (notices.size() > 1) {
            if (position != 0) {
                NoticeBean preMessage = notices.get(position - 1);
                long lastTime = DateUtils.dateToStamp(preMessage.updatedDate);
                long checkTime = calcTime(currentLong, lastTime);
                if (checkTime <= 60*3) {
                    isShowTime = false;
                }
            }
        }

        // The text is filled in even when the label is hidden, so visibility is the only thing
        // that differs.
        tvTime.setText(XChatUtils.getInstance().setTimeString(currentLong));
        if (isShowTime) {
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    //根据action分发跳转
    private void goToTarget(NoticeActionBean actionBean) {
        // Opens the destination described by the action, using this adapter's context.
        DistributionUtil.distribution(context, actionBean);
    }

    private long calcTime(long currentLong, long preLong) {
        // Plain difference, current minus previous, in whatever unit DateUtils.dateToStamp
        // returns.
        return (currentLong - preLong);
    }

    /**
     * Supplied through setCallBack. addNotice is called on every checkbox change, and onLongClick
     * on every long press, with the row's llContent as the view.
     */
    public interface Callback {
        void addNotice(NoticeBean notice, boolean isChecked);

        void onLongClick(NoticeBean noticeBean, View view);
    }
}

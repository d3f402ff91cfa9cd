/*
 * Shows team members in a RecyclerView list in which the user can tick the ones to add as
 * subscribers. Each row takes its bean from teamMembers by position, and members whose eid is
 * already in subscribers are greyed out and disabled. A tap flips the bean's isChecked flag and
 * the row icon, then reports the change and the position through Callback. The adapter and its
 * caller share the TeamMemberBean objects, so the isChecked flags are the selection state.
 */
package com.talnetro.workapps.adapter.team;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.team.SubscriberBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.utils.SetMemberInfoUtil;

import java.util.List;

public class AddsubscriberMemberAdapter extends RecyclerView.Adapter<AddsubscriberMemberAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Drives getItemCount and is read by position on every bind, so a caller that changes it must
     * notify the adapter.
     */
    private List<TeamMemberBean> teamMembers;
    /**
     * Members already subscribed; null or empty means no row is disabled.
     */
    private List<SubscriberBean> subscribers;

    private Callback callBack;

    public interface Callback {
        void addOrRemoveItem(boolean isCheck, int position);
    }

    public AddsubscriberMemberAdapter(Context context, List<TeamMemberBean> teamMembers) {
        mContext = context;
        this.teamMembers = teamMembers;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_add_member_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return teamMembers.size();
    }

    /**
     * Only stores the list and does not refresh rows, so call it before the list is shown or
     * notify afterwards.
     */
    public void setSubscribers(List<SubscriberBean> list) {
        subscribers = list;
    }

    /**
     * Re-enables the row first because recycled views may carry a disabled state from an earlier
     * member. An existing subscriber then gets the cannot-check icon and a disabled row, and a
     * disabled view ignores clicks, so checkClick never runs for it.
     */
    private void setAddStatue(View itemView, ImageView check, String eid) {
        itemView.setEnabled(true);
        if (ListUtils.isEmpty(subscribers)) return;
        for (SubscriberBean bean : subscribers) {
            if (TextUtils.equals(eid, bean.eid)) {
                check.setImageResource(R.drawable.icon_circle_cant_check);
                itemView.setEnabled(false);
                break;
            }
        }
    }

    /**
     * The callback runs before the flag flips. For example, a checked bean at position 3 gets the
     * unchecked icon, then addOrRemoveItem(false, 3), then isChecked = false. setCallBack must
     * have been called before the first tap.
     */
    private void checkClick(ImageView check, TeamMemberBean bean, int position) {
        if (bean.isChecked) {//选择了---->点击后应该取消
            check.setImageResource(R.drawable.icon_circle_unchecked);
            callBack.addOrRemoveItem(false, position);
            bean.isChecked = false;
        } else {
            check.setImageResource(R.drawable.icon_circle_checked);
            callBack.addOrRemoveItem(true, position);
            bean.isChecked = true;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.check)
        ImageView check;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            TeamMemberBean bean = teamMembers.get(position);
            GlideUtils.loadRoundImage(ivPhoto, bean.avatar_url, 4, R.drawable.default_member_photo_36, 0, false);
            SetMemberInfoUtil.setMemberName(tvName, bean.name);
            // Sets the normal icon first; setAddStatue may then replace it for existing
            // subscribers, so this order matters.
            check.setImageResource(bean.isChecked ? R.drawable.icon_circle_checked : R.drawable.icon_circle_unchecked);
            setAddStatue(itemView, check, bean.Eid);
            // The position is captured at bind time and is only correct while the list is not
            // changed without rebinding.
            itemView.setOnClickListener(v -> checkClick(check, bean, position));
        }
    }

    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }
}

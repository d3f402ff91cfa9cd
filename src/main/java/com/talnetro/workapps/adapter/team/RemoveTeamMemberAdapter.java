/*
 * Lists team members with a checkbox so the user can pick the ones to remove. convert binds one
 * TeamMemberBean per row. A tap on the row or on the checkbox flips the bean's isChecked flag,
 * syncs the checkbox to it and reports the bean to the Callback. The flags on the shared beans
 * hold the selection.
 */
package com.talnetro.workapps.adapter.team;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.team.TeamMemberBean;

public class RemoveTeamMemberAdapter extends SimpleDataAdapter<TeamMemberBean> {

    public RemoveTeamMemberAdapter(Context context, int layoutRes) {
        super(context, layoutRes);

    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, TeamMemberBean bean, final int position) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check);
        ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_photo);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        checkBox.setChecked(bean.isChecked);
        tvName.setText(bean.name);
        GlideUtils.loadRoundImage(ivPhoto, bean.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        // bean.isChecked is read when the click happens, not at bind time. The checkbox's own
        // toggle is then overwritten by setChecked in addOrRemoveMember, so the bean stays the
        // single source of truth.
        checkBox.setOnClickListener(v -> addOrRemoveMember(checkBox, bean.isChecked, bean));
        holder.itemView.setOnClickListener(v -> addOrRemoveMember(checkBox, bean.isChecked, bean));
    }

    /**
     * Flips the flag, mirrors it on the checkbox, then reports the new state; setCallback must
     * have been called before any tap.
     */
    private void addOrRemoveMember(CheckBox checkBox, boolean isChecked, TeamMemberBean bean) {
        if (isChecked) {//选择了---->点击后应该取消
            bean.isChecked = false;
        } else {
            bean.isChecked = true;
        }
        checkBox.setChecked(bean.isChecked);
        callback.callback(bean.isChecked, bean);
    }

    public interface Callback {
        void callback(boolean ischeck, TeamMemberBean bean);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}

/*
 * Shows team members followed by trailing action cells. Position members.size() is "添加", and the
 * next one is "移除", which is only counted when there are members. For example, 3 members give 5
 * items with actions at 3 and 4, and 0 members give a single add cell. The list passed in is read
 * directly, so a caller's edits appear after a notify.
 */
package com.talnetro.workapps.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.team.TeamMemberBean;

import java.util.List;

/**
 * Chosen members of a team's visible range, followed by an "add" and (when there are members) a
 * "remove" item.
 */
public class AddMemberAdapter extends RecyclerView.Adapter<AddMemberAdapter.ViewHolder> {
    private Context mContext;
    private List<TeamMemberBean> members;
    private Callback callback;

    public AddMemberAdapter(Context context, List<TeamMemberBean> members) {
        this.mContext = context;
        this.members = members;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_add_member_item, parent, false);
        // The shared member-item layout's check and identity views are hidden once at creation,
        // because no row here uses them.
        view.findViewById(R.id.check).setVisibility(View.GONE);
        view.findViewById(R.id.tv_identity).setVisibility(View.GONE);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < members.size()) {
            TeamMemberBean bean = members.get(position);
            holder.tvName.setText(bean.name);
            GlideUtils.loadRoundImage(holder.ivPhoto, bean.avatar_url, 4, R.drawable.default_member_photo_36, 0, false);
            // Clears any listener left from a recycled action cell, so tapping a member does
            // nothing.
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Past the members, the first position is add and the second is remove.
        boolean add = position == members.size();
        holder.tvName.setText(add ? "添加" : "移除");
        holder.ivPhoto.setImageResource(add ? R.drawable.icon_add_member : R.drawable.operate_delete);
        holder.itemView.setOnClickListener(v -> {
            if (callback == null) {
                return;
            }
            if (add) {
                callback.addMember();
            } else {
                callback.removeMember();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one action cell for an empty list and two otherwise; members must not be null.
        return members.size() + (members.isEmpty() ? 1 : 2);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface Callback {
        void addMember();

        void removeMember();
    }
}

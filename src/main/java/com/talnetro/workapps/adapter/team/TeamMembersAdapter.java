/*
 * Shows a list of team members in a RecyclerView, one inflated row per entry. Each row gets a
 * display name, an avatar, an identity badge and, in long lists, a letter header built from pinyin
 * initials. In transfer mode, rows for members who have not joined are greyed and disabled, and
 * clicks report the position to the callback. Otherwise clicks open the member info screen with
 * the member id. setData replaces the list and redraws every row, and long clicks report the
 * position whenever a callback is set.
 */
package com.talnetro.workapps.adapter.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.pinyin.PinyinUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class TeamMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TeamMemberBean> mData;
    private LayoutInflater mInflater;
    private PositionCallBack operateCallback;
    /**
     * Switches bindView between the two badge and click behaviours; it only affects rows bound
     * afterwards, since setTransfer does not notify the adapter.
     */
    private boolean isTransfer;

    public TeamMembersAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    /**
     * The list is kept by reference rather than copied, and must not be null because getItemCount
     * reads its size.
     */
    public void setData(List<TeamMemberBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setTransfer(boolean transfer) {
        isTransfer = transfer;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_team_member_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.iv_photo)
        ImageView memberPhoto;
        @BindView(R.id.tv_name)
        TextView memberName;
        @BindView(R.id.tv_identity)
        TextView memberIdentity;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Holders are not recycled, so each bind works on its own row and sets every listener
            // and visibility again.
            setIsRecyclable(false);
        }

        public void bindView(int position) {
            TeamMemberBean bean = mData.get(position);

            itemView.setOnLongClickListener(v -> {
                // The position captured here is the one at bind time, so it can go stale if the
                // list changes without a rebind.
                if (operateCallback != null) operateCallback.returnPosition(position);
                return true;
            });

            String memberRemarkName;
            if (!TextUtils.isEmpty(bean.remark)) {
                memberRemarkName = bean.remark;
            } else if (!TextUtils.isEmpty(bean.name)) {
                memberRemarkName = bean.name;
            } else {
                memberRemarkName = " ";
            }

            // The letter comes from name_pinyin even when the shown text is the remark.
            String sort = PinyinUtils.getFirstUpSpell(bean.name_pinyin);
            // Only an owner at position 0 counts as the header, and that row never shows a letter.
            boolean isHeader = TextUtils.equals(mData.get(position).Type, MemberTypeEnum.MEMBER_TYPE_OWNER.name()) && position == 0;

            // Letter header is shown only for long lists, at the first item of each initial
            if (TextUtils.isEmpty(sort)) {
                tvLetter.setVisibility(View.GONE);
            } else {
                // For example, with 12 members whose initials run A, A, B, rows 0 and 2 show A and
                // B while row 1 hides its letter. With 10 or fewer members, no letter shows.
                if (!isHeader && mData.size() > 10) {
                    if (position == 0) {
                        tvLetter.setVisibility(View.VISIBLE);
                        tvLetter.setText(sort);
                    } else {
                        String preSortKey = PinyinUtils.getFirstUpSpell(mData.get(position - 1).name_pinyin);
                        // An empty initial on the previous row also hides this row's letter.
                        if (TextUtils.isEmpty(preSortKey) || TextUtils.equals(preSortKey, sort)) {
                            tvLetter.setVisibility(View.GONE);
                        } else {
                            tvLetter.setVisibility(View.VISIBLE);
                            tvLetter.setText(sort);
                        }
                    }
                } else {
                    tvLetter.setVisibility(View.GONE);
                }
            }

            memberName.setText(memberRemarkName);
            GlideUtils.loadRoundImage(memberPhoto, bean.avatar_url, 4, R.drawable.default_member_photo_36, 0, false);

            if (isTransfer) {
                memberIdentity.setBackgroundResource(R.drawable.shape_2_corner_f7f7f7_solid);
                memberIdentity.setTextColor(ContextCompat.getColor(mContext, R.color.color_888));
                // Members with active 0 or -1 are marked as not joined, greyed and disabled; any
                // other value hides the badge and enables the row.
                if (bean.active == 0 || bean.active == -1) {
                    memberIdentity.setText("未加入");
                    memberName.setTextColor(ContextCompat.getColor(mContext, R.color.text_fourth_color));
                    memberIdentity.setVisibility(View.VISIBLE);
                    itemView.setEnabled(false);
                } else {
                    memberIdentity.setVisibility(View.GONE);
                    itemView.setEnabled(true);
                }

                // Unlike the long-click path, this call does not check for null, so
                // operateCallback must be set before transfer mode is used.
                itemView.setOnClickListener(view -> operateCallback.returnPosition(position));
            } else {
                memberIdentity.setBackgroundResource(R.drawable.shape_eaf2ff_2_radius_solid);
                memberIdentity.setTextColor(ContextCompat.getColor(mContext, R.color.blue_enable));
                // Only the owner type shows the badge, matched against the same enum name string
                // that isHeader uses.
                switch (bean.Type) {
                    case "MEMBER_TYPE_OWNER":
                        memberIdentity.setVisibility(View.VISIBLE);
                        memberIdentity.setText("所有者");
                        break;
                    default:
                        memberIdentity.setVisibility(View.GONE);
                        break;
                }

                // Passes Eid to the info screen under the memberId extra.
                itemView.setOnClickListener(view ->
                        mContext.startActivity(new Intent(mContext, MemberInfoActivity.class).putExtra("memberId", bean.Eid))
                );
            }
        }
    }

    /**
     * Scans the rows in order and returns the first row whose remark pinyin, upper-cased, starts
     * with the section character, or -1 if none matches. For example, section 'B' finds the first
     * remark whose pinyin begins with b. Rows without a remark are skipped, so the result can
     * differ from the letter headers, which use name_pinyin.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.isEmpty(mData.get(i).remark)) continue;
            String sortStr = PinyinUtils.getPingYin(mData.get(i).remark);
            if (TextUtils.isEmpty(sortStr)) continue;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The same callback receives both long-click positions and transfer-mode click positions.
     */
    public void setOperateCallback(PositionCallBack operateCallback) {
        this.operateCallback = operateCallback;
    }
}

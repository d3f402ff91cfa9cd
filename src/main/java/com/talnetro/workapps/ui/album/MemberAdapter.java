/*
 * Binds a list of member ids to rows showing each member's display name, round avatar and a check
 * icon. Each bind looks the member up through MembersDaoHelper and sets the check icon from
 * cantSelectMembers and selectList. Row taps are forwarded to the PositionCallBack as adapter
 * positions. selectList has to be assigned before rows are bound, because setCheckStatue reads it
 * directly.
 */
package com.talnetro.workapps.ui.album;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.query.StringHandleUtils;

import java.util.List;

/**
 * 成员列表适配器
 */
public class MemberAdapter extends SimpleDataAdapter<String> {
    /**选中项ID*/
    public List<String> selectList;
    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, String eid, final int position) {
        // The member record is fetched on every bind; it supplies both the display name and the
        // avatar URL below.
        MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(eid);
        String showName = StringHandleUtils.getShowName(memberBean);
        RelativeLayout rlItem = (RelativeLayout) holder.getView(R.id.rl_item);
        holder.setText(R.id.textName, showName);
        TextView tvLogo = (TextView) holder.getView(R.id.imageName);
        ImageView ivCheck = (ImageView) holder.getView(R.id.imageCheck);
        ImageView ivPhoto = (ImageView) holder.getView(R.id.imageLogo);

        setCheckStatue(rlItem, ivCheck, eid);

        // The photo view is always shown and the text logo always hidden, resetting whatever state
        // a recycled row carried.
        ivPhoto.setVisibility(View.VISIBLE);
        tvLogo.setVisibility(View.GONE);

        GlideUtils.loadRoundImage(ivPhoto, memberBean.avatar_url, 4, R.drawable.default_member_photo_40,
                R.drawable.default_member_photo_40, true);

        // The listener captures the position given to this bind, not a live adapter position.
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.returnPosition(position);
                }
            }
        });
    }

    private PositionCallBack callBack;

    /**不可选择的项*/
    private List<String> cantSelectMembers;

    protected MemberAdapter() {
        super(null, 0);
    }

    private void setCheckStatue(RelativeLayout rlClickItem, ImageView checkImageView, String eid){
        // Rows are recycled, so enabled state is reset first; otherwise a row disabled in an
        // earlier bind would stay untappable. Blocked ids are checked before selected ones, so an
        // id in both lists shows the cannot-check icon and its row is disabled.
        rlClickItem.setEnabled(true);
        // 设置不可选中项
        if(!ListUtils.isEmpty(cantSelectMembers)){
            for(String id : cantSelectMembers){
                if(TextUtils.equals(eid, id)){
                    checkImageView.setImageResource(R.drawable.icon_circle_cant_check);
                    rlClickItem.setEnabled(false);
                    return;
                }
            }
        }
        // 直接选中
        if(selectList.contains(eid)){
            checkImageView.setImageResource(R.drawable.icon_circle_checked);
            return;
        }
        // 设置未选中
        checkImageView.setImageResource(R.drawable.icon_circle_unchecked);
    }
}

/*
 * Binds member search results into the shared query item layout. The display name comes from
 * StringHandleUtils.getQueryShowName and is highlighted with the current keyword. The avatar is
 * either a default round placeholder or is set by StringHandleUtils.setMemberLogo. The first row
 * carries the section header. A tap first goes to an optional callback; with no callback set, it
 * opens MemberInfoActivity for that member.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;

public class QueryAdMemberAdapter extends SimpleDataAdapter<MemberBean> {
    private Context context;
    private String keyword;
    /**
     * When set, this callback replaces the default navigation, so a host screen can use the
     * adapter as a member picker.
     */
    private ReturnMemberInfoCallback callBack;

    public QueryAdMemberAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, MemberBean memberBean, int position) {
        TextView nameView = (TextView) holder.getView(R.id.textName);
        TextView titleView = (TextView) holder.getView(R.id.textTitle);
        TextView imageNameView = (TextView) holder.getView(R.id.textImageName);
        ImageView logoView = (ImageView) holder.getView(R.id.imageLogo);
        String showName = StringHandleUtils.getQueryShowName(memberBean);
        if (!TextUtils.isEmpty(keyword)) {
            nameView.setText(SpannableStringUtil.toSpannableString(context, showName, keyword, R.color.text_blue));
        } else {
            nameView.setText(showName);
        }
        // With no avatar URL, an empty path is loaded so Glide shows the default member photo
        // (radius 6) as both placeholder and error image. Otherwise setMemberLogo receives both
        // the image view and the initials text view.
        if (TextUtils.isEmpty(memberBean.avatar_url)) {
            GlideUtils.loadRoundImage(logoView, "", 6, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        } else {
            StringHandleUtils.setMemberLogo(memberBean.avatar_url, showName, logoView, imageNameView);
        }
        // Only position 0 shows the header. Every other position must hide it explicitly because
        // holders are reused.
        if (position == 0) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("成员");
        } else {
            titleView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback takes precedence: the default screen opens only when setCallBack
                // was never called or was given null.
                if (callBack != null) {
                    callBack.returnMemberInfo(memberBean);
                } else {
                    context.startActivity(new Intent(context, MemberInfoActivity.class).putExtra("memberId", memberBean.empid));
                }
            }
        });
    }

    /**
     * The listener is read at click time, so it can be set before or after the rows are bound.
     */
    public void setCallBack(ReturnMemberInfoCallback callBack) {
        this.callBack = callBack;
    }

    public interface ReturnMemberInfoCallback {
        void returnMemberInfo(MemberBean memberBean);
    }
}

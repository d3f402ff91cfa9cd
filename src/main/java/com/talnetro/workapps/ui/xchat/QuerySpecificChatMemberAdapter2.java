/*
 * Shows each member from a search list as a row with a rounded avatar and display name, and opens
 * that member's profile when the row is tapped. The row data is reloaded from the local member
 * store by empid rather than taken from the list item.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.query.StringHandleUtils;

//搜索
public class QuerySpecificChatMemberAdapter2 extends SimpleDataAdapter<MemberBean> {
    private Context context;
    public QuerySpecificChatMemberAdapter2(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }
    public String keyword="";
    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, MemberBean bean, int position) {
        MemberBean memberBean =  MembersDaoHelper.getInstance().queryMemberInfo(bean.empid);
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        TextView textImageName = (TextView) holder.getView(R.id.textImageName);
        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);
        textName.setText(StringHandleUtils.getShowName(memberBean));
        // The initials text is hidden because the avatar is always drawn as an image here, with
        // the default member photo drawable passed for both drawable arguments.
        textImageName.setVisibility(View.GONE);
        imageLogo.setVisibility(View.VISIBLE);
        GlideUtils.loadRoundImage(imageLogo, memberBean.avatar_url,6, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40,true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives the member's empid under the "memberId" extra.
                context.startActivity(new Intent(context, MemberInfoActivity.class).putExtra("memberId",memberBean.empid));
            }
        });

    }
}

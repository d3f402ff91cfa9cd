/*
 * Binds member rows into item_query_item. Each row is re-read by empid from MembersDaoHelper, and
 * that stored record supplies the display name, the avatar and the click target. The text avatar
 * is hidden and the image avatar is shown as a rounded Glide image. Tapping a row opens
 * MemberInfoActivity for that member.
 */
package com.talnetro.workapps.ui.xchat.setting;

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

public class QuerySpecificChatMemberAdapter2 extends SimpleDataAdapter<MemberBean> {

    private Context context;
    public String  keyword="";

    public QuerySpecificChatMemberAdapter2(Context context){
        super(context, R.layout.item_query_item);
        this.context=context;
    }


    @Override
    public void convert(SimpleRecyclerViewViewHolder viewHolder, MemberBean listItem, int position) {

        // Name, avatar and click use this stored record rather than the list item, which only
        // contributes its empid.
        MemberBean memberBean= MembersDaoHelper.getInstance().queryMemberInfo(listItem.empid);

        TextView textTitle= viewHolder.getView(R.id.textTitle);
        TextView textImageName=viewHolder.getView(R.id.textImageName);
        TextView textName=viewHolder.getView(R.id.textName);
        TextView textDes=viewHolder.getView(R.id.textDes);
        ImageView imageLogo=viewHolder.getView(R.id.imageLogo);
        LinearLayout linearMore=viewHolder.getView(R.id.linearMore);

        String memberName= StringHandleUtils.getShowName(memberBean);
        textName.setText(memberName);
        textImageName.setVisibility(View.GONE);
        imageLogo.setVisibility(View.VISIBLE);
        // Loads a rounded image with corner value 6, using the default member photo both as
        // placeholder and as error image.
        GlideUtils.loadRoundImage(imageLogo,memberBean.avatar_url,6,R.drawable.default_member_photo_40,R.drawable.default_member_photo_40,true);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the member's empid as the "memberId" extra and starts the activity from
                // the adapter's context.
                context.startActivity(new Intent(context,MemberInfoActivity.class).putExtra("memberId",memberBean.empid));
            }
        });
    }

}

/*
 * Binds member search results from one channel to rows of the shared item_query_item layout. Each
 * bind looks the member up again by empid in the local member store. It then shows the display
 * name from getShowName and the rounded avatar. Tapping a row opens MemberInfoActivity for the
 * empid of the record that was looked up.
 */
package com.talnetro.workapps.ui.query;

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

public class QuerySpecificChannelMemberAdapter extends SimpleDataAdapter<MemberBean> {

    public String keyword = "";
    private Context context;
    private String title;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public QuerySpecificChannelMemberAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder helper, final MemberBean item, int position) {

        // Only empid is taken from the bound item; the name, avatar and click target all come from
        // the stored record returned here.
        final MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(item.empid);

        TextView textTitle = helper.getView(R.id.textTitle);
        TextView textImageName = helper.getView(R.id.textImageName);
        TextView textName = helper.getView(R.id.textName);
        TextView textDes = helper.getView(R.id.textDes);
        ImageView imageLogo = helper.getView(R.id.imageLogo);
        LinearLayout linearMore = helper.getView(R.id.linearMore);


        // getShowName decides which text of the member record is displayed.
        textName.setText(StringHandleUtils.getShowName(memberBean));

        // This adapter always shows the avatar image in place of the letter badge of the shared
        // layout.
        textImageName.setVisibility(View.GONE);
        imageLogo.setVisibility(View.VISIBLE);

        GlideUtils.loadRoundImage(imageLogo, memberBean.avatar_url, 6, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id passed as "memberId" is the one from the looked-up record, not directly
                // from the bound item.
                context.startActivity(new Intent(context, MemberInfoActivity.class).putExtra("memberId", memberBean.empid));
            }
        });

    }

}

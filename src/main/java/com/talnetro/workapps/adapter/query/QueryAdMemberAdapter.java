/*
 * Binds member search results for the advanced query screen into item_query_item rows. Each row
 * shows the member's display name, highlighted in blue by the keyword from setKeyword when it is
 * non-empty, plus an avatar or a default round photo. The "成员" section header appears on the first
 * row only. Tapping a row hands the member to the callback from setCallBack if one is set,
 * otherwise it opens MemberInfoActivity for that member's empid.
 */
package com.talnetro.workapps.adapter.query;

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
import com.talnetro.workapps.ui.query.StringHandleUtils;

/**
 * 高级查询 - 功能：成员
 *
 */

public class QueryAdMemberAdapter extends SimpleDataAdapter<MemberBean> {

    private Context context;
    private String keyword;
    /**
     * When this is null, row taps fall back to opening the member detail screen; set it to take
     * the selection instead.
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

        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        TextView textImageName = (TextView) holder.getView(R.id.textImageName);

        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);

        // The same display name feeds both the highlighted label and setMemberLogo below.
        String title = StringHandleUtils.getQueryShowName(memberBean);
        if (!TextUtils.isEmpty(keyword))
            textName.setText(SpannableStringUtil.toSpannableString(context, title, keyword, R.color.text_blue));
        else
            textName.setText(title);

        // An empty avatar URL loads an empty path, so Glide shows the default member photo, which
        // is passed as both the placeholder and the error image.
        if (TextUtils.isEmpty(memberBean.avatar_url)) {
            GlideUtils.loadRoundImage(imageLogo, "", 6,
                    R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        } else {
            StringHandleUtils.setMemberLogo(memberBean.avatar_url, title, imageLogo);
        }

        // Only position 0 carries the header; other rows hide it explicitly because a recycled
        // view may still show it from an earlier bind.
        if (position == 0) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText("成员");
        } else {
            textTitle.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is read at click time, not bind time, so a callback set after the
                // rows are bound still takes effect.
                if (callBack != null){
                    callBack.returnMemberInfo(memberBean);
                }else
                    context.startActivity(new Intent(context, MemberInfoActivity.class).
                            putExtra("memberId", memberBean.empid));
            }
        });
    }

    public void setCallBack(ReturnMemberInfoCallback callBack) {
        this.callBack = callBack;
    }

    public interface ReturnMemberInfoCallback{
        void returnMemberInfo(MemberBean memberBean);
    }
}

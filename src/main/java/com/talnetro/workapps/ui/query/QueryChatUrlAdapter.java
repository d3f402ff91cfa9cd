/*
 * Binds link-message search results to list rows and groups them under month headers. Each bind
 * decodes the message with LinkMsg.getMsg and loads the link's icon rounded. It shows the link
 * title, a description built from the whole LinkMsg, the sender name and the send time. Clicks on
 * the content area reach the shared ItemClick with the row index as the view tag. A month header
 * appears on the first row and wherever getTwoTimeMonth against the previous item is positive.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.chat.QueryChatMsgBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.chat_msg.LinkMsg;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.view.ItemClick;

public class QueryChatUrlAdapter extends SimpleDataAdapter<QueryChatMsgBean> {

    public String keyword;
    private Context context;
    /**
     * A single instance serves every row; which row was clicked is read from the tag set in
     * convert.
     */
    private ItemClick itemClick;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public QueryChatUrlAdapter(Context context, ItemClick itemClick) {
        super(context, R.layout.item_query_chat_url);
        this.context = context;
        this.itemClick = itemClick;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder helper, QueryChatMsgBean item, final int position) {
        TextView textTitle = helper.getView(R.id.textTitle);
        TextView textMonth = helper.getView(R.id.textMonth);
        TextView textTime = helper.getView(R.id.textTime);
        TextView textName = helper.getView(R.id.textName);
        TextView textDes = helper.getView(R.id.textDes);
        ImageView imageLogo = helper.getView(R.id.imageLogo);

        RelativeLayout relativeMonth = helper.getView(R.id.relativeMonth);
        RelativeLayout relativeContent = helper.getView(R.id.relativeContent);

        relativeContent.setOnClickListener(itemClick);
        // The tag is reset on each bind, so a recycled view reports its current position and not
        // an old one.
        relativeContent.setTag(position);

        // getMsg turns the stored msg string into the title and icon fields used below.
        LinkMsg linkMsg = LinkMsg.getMsg(item.msg);

        // month header shows on the first item and wherever a new month starts
        if (position == 0) {
            relativeMonth.setVisibility(View.VISIBLE);
            // Seconds are multiplied by 1000L so the arithmetic runs in long and the timestamp
            // passed on is in milliseconds.
            textMonth.setText(XChatUtils.getInstance().setTimeString3(item.create_time * 1000L));
        } else {
            // The previous item's time is compared with this one's, so a header appears only at a
            // change of month along the list order.
            if (DateUtils.getTwoTimeMonth(mDatas.get(position - 1).create_time * 1000L, item.create_time * 1000L) > 0) {
                relativeMonth.setVisibility(View.VISIBLE);
                textMonth.setText(XChatUtils.getInstance().setTimeString3(item.create_time * 1000L));
            } else {
                // GONE must be set here, because a recycled view may still carry a visible header
                // from another position.
                relativeMonth.setVisibility(View.GONE);
            }
        }

        // The same drawable is passed for both fallback arguments, so a missing or failed icon
        // shows the member error photo.
        GlideUtils.loadRoundImage(imageLogo, linkMsg.icon, 4, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);
        // The description is derived from the whole LinkMsg, not from a single field.
        String des = StringHandleUtils.setLinkDes(linkMsg);

        textTitle.setText(StringHandleUtils.getShowName(MembersDaoHelper.getInstance().queryMemberInfo(item.eid)));
        textTime.setText(XChatUtils.getInstance().setTimeString(item.create_time * 1000L));
        textName.setText(linkMsg.title);
        textDes.setText(des);

    }


}

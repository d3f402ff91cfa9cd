/*
 * Binds chat link messages into list rows. Each row shows the sender, send time, link title, a
 * description and the link icon, and opens the link detail on tap. As in the file list, each
 * message's time is compared with the previous item to decide whether a month header is shown.
 * setData supplies the Context used by the tap action.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.colorcat.adapter.RvHolder;
import cc.colorcat.adapter.SimpleRvAdapter;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.QueryChatMsgBean;
import com.talnetro.workapps.bean.query.QueryGlobalGroupBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.chat_msg.LinkMsg;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.util.List;

public class QuerySecondChatLinkRvAdapter extends SimpleRvAdapter<Object> {
    /**
     * Same list passed to the base adapter, read to get the previous row's time. Every item must
     * be a QueryChatMsgBean.
     */
    private List<Object> datas;
    private Context context;
    private QueryGlobalGroupBean globalGroupBean;

    public QuerySecondChatLinkRvAdapter(@NonNull List<Object> data, int layoutResId) {
        super(data, layoutResId);
        this.datas = data;
    }

    /**
     * Must be called before rows are tapped, since the click handler reads context.
     */
    public void setData(Context context, QueryGlobalGroupBean globalGroupBean) {
        this.context = context;
        this.globalGroupBean = globalGroupBean;
    }

    @Override
    protected void bindView(@NonNull RvHolder holder, Object object) {
        RvHolder.Helper helper = holder.getHelper();

        TextView textTitle = (TextView) helper.get(R.id.textTitle);
        TextView textMonth = (TextView) helper.get(R.id.textMonth);
        TextView textTime = (TextView) helper.get(R.id.textTime);
        TextView textName = (TextView) helper.get(R.id.textName);
        TextView textDes = (TextView) helper.get(R.id.textDes);
        ImageView imageLogo = (ImageView) helper.get(R.id.imageLogo);

        QueryChatMsgBean msgBean = (QueryChatMsgBean) object;
        RelativeLayout relativeMonth = helper.get(R.id.relativeMonth);
        LinkMsg linkMsg = LinkMsg.getMsg(msgBean.msg);

        int position = helper.getPosition();
        // Row 0 always shows the month header. A later row shows it only when getTwoTimeMonth
        // between the previous and current times is positive; otherwise it is hidden so recycled
        // rows do not keep a stale header. Seconds are multiplied by 1000 before formatting.
        if (position == 0) {
            relativeMonth.setVisibility(View.VISIBLE);
            textMonth.setText(XChatUtils.getInstance().setTimeString3(msgBean.create_time * 1000L));
        } else if (DateUtils.getTwoTimeMonth(((QueryChatMsgBean) datas.get(position - 1)).create_time * 1000L, msgBean.create_time * 1000L) > 0) {
            relativeMonth.setVisibility(View.VISIBLE);
            textMonth.setText(XChatUtils.getInstance().setTimeString3(msgBean.create_time * 1000L));
        } else {
            relativeMonth.setVisibility(View.GONE);
        }

        // The icon is loaded from the link's icon url, with icon_member_error_photo passed as both
        // fallback drawables.
        GlideUtils.loadRoundImage(imageLogo, linkMsg.icon, 4, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);

        // The description text is built from the whole link message by
        // StringHandleUtils.setLinkDes.
        String desString = StringHandleUtils.setLinkDes(linkMsg);
        // The title is the sender's display name, found by eid through MembersDaoHelper.
        textTitle.setText(StringHandleUtils.getShowName(MembersDaoHelper.getInstance().queryMemberInfo(msgBean.eid)));
        textTime.setText(XChatUtils.getInstance().setTimeString(msgBean.create_time * 1000L));
        textName.setText(linkMsg.title);
        textDes.setText(desString);

        // A tap on the content area passes the raw message to goToLinkDetail.
        helper.batchClick(clicked -> {
            XChatUtils.getInstance().goToLinkDetail(context, msgBean.msg);
        }, R.id.relativeContent);
    }
}

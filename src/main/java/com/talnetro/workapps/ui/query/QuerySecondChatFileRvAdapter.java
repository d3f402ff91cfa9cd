/*
 * Binds chat file messages into list rows. Each row shows the sender, send time, file name,
 * formatted size and a type icon, and opens the file detail on tap. Rows are grouped by month:
 * bindView compares each message's time with the previous item in the same list and shows a month
 * header at the first row or when the month changes. setData supplies the Context used by the tap
 * action.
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
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.QueryChatMsgBean;
import com.talnetro.workapps.bean.query.QueryGlobalGroupBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.util.List;

public class QuerySecondChatFileRvAdapter extends SimpleRvAdapter<Object> {
    /**
     * Same list passed to the base adapter, kept to read the previous row's time. Every item must
     * be a QueryChatMsgBean.
     */
    private List<Object> datas;
    private Context context;
    private QueryGlobalGroupBean globalGroupBean;

    public QuerySecondChatFileRvAdapter(@NonNull List<Object> data, int layoutResId) {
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
        FileMsg fileMsg = FileMsg.getMsg(msgBean.msg);

        int position = helper.getPosition();
        // The first row always gets a header. A later row gets one when DateUtils.getTwoTimeMonth
        // on the previous and current times is positive. Otherwise the header is hidden so a
        // recycled row drops an old one. Times are multiplied by 1000 for milliseconds, so
        // 1700000000 becomes 1700000000000.
        if (position == 0) {
            relativeMonth.setVisibility(View.VISIBLE);
            textMonth.setText(XChatUtils.getInstance().setTimeString3(msgBean.create_time * 1000L));
        } else if (DateUtils.getTwoTimeMonth(((QueryChatMsgBean) datas.get(position - 1)).create_time * 1000L, msgBean.create_time * 1000L) > 0) {
            relativeMonth.setVisibility(View.VISIBLE);
            textMonth.setText(XChatUtils.getInstance().setTimeString3(msgBean.create_time * 1000L));
        } else {
            relativeMonth.setVisibility(View.GONE);
        }

        // The title is the sender's display name, looked up by eid through MembersDaoHelper.
        textTitle.setText(StringHandleUtils.getShowName(MembersDaoHelper.getInstance().queryMemberInfo(msgBean.eid)));
        textTime.setText(XChatUtils.getInstance().setTimeString(msgBean.create_time * 1000L));
        textName.setText(fileMsg.name);
        // The description line holds the file size as formatted by FileUtils.
        textDes.setText(FileUtils.formatFileSize(fileMsg.size));
        FileTypeManger.setImgBackground(fileMsg.name, imageLogo, 72);

        // Tapping the content area opens the file detail with the raw message and its chat id.
        helper.batchClick(clicked -> {
            XChatUtils.getInstance().goToFileDetail(context, msgBean.msg, msgBean.chat_id);
        }, R.id.relativeContent);
    }
}

/*
 * Lists chat image and video search results as sections. Each outer item is a list of messages
 * shown under a year-and-month label taken from its first message, with the messages in a nested
 * four-column grid. The inner ItemAdapter resolves each message's media URL to a real path through
 * FileUploadOrDownloadUtils, using the outer chatId, and loads a thumbnail. A tap copies every
 * message of that section into AtMemberListUtils and opens ImagePagerActivity at the tapped
 * message. setChatId must be called before binding, since each inner path request reads it.
 */
package com.talnetro.workapps.adapter.query;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.welveria.xchat.model.msg.ChatRxMsg;
import com.telbenix.ui.xchat.models.ChatMessage;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.bean.chat.QueryChatMsgBean;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.xchat.AtMemberListUtils;
import com.talnetro.workapps.ui.xchat.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明 搜索页面 - 聊天记录 - 图像/视频
 */

public class QueryImageVideoAdapter extends SimpleDataAdapter<List<QueryChatMsgBean>> {

    public Context context;
    public int chatId;
    /**
     * Replaced on every bind, so it refers only to the adapter of the most recently bound section.
     */
    public ItemAdapter itemAdapter;

    public QueryImageVideoAdapter(Context context) {
        super(context, R.layout.item_album_photo);
        this.context = context;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, List<QueryChatMsgBean> beanList, int position) {

        TextView textDate = (TextView) holder.getView(R.id.textDate);
        RecyclerView rcPhoto = (RecyclerView) holder.getView(R.id.rcPhoto);

        // A new grid manager and a new inner adapter are created on each bind, so a recycled
        // section never keeps the previous section's messages.
        rcPhoto.setLayoutManager(new GridLayoutManager(context, 4));
        // create_time is in seconds, and multiplying by 1000L gives milliseconds in long
        // arithmetic. Each section must hold at least one message, because get(0) is read
        // unconditionally.
        String strDate = DateUtils.longToStrDate(DateUtils.ym, beanList.get(0).create_time * 1000L);
        // The formatted date is split on "-" and rebuilt with 年 and 月; with fewer than two parts
        // the index throws, and the raw formatted string is shown instead.
        try {
            String[] strings = strDate.split("-");
            textDate.setText(strings[0] + "年" + strings[1] + "月");
        } catch (Exception e) {
            textDate.setText(strDate);
        }
        itemAdapter = new ItemAdapter(context);
        rcPhoto.setAdapter(itemAdapter);
        itemAdapter.setmDatas(beanList);
    }

    public class ItemAdapter extends SimpleDataAdapter<QueryChatMsgBean> {

        public ItemAdapter(Context context) {
            super(context, R.layout.item_query_image_video);
        }

        @Override
        public void convert(SimpleRecyclerViewViewHolder holder, QueryChatMsgBean bean, int position) {
            ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
            ImageView imagePlay = (ImageView) holder.getView(R.id.imagePlay);
            String url;
            // Any type other than "image" is treated as a video and gets the play overlay.
            if (TextUtils.equals(bean.type, "image")) {
                imagePlay.setVisibility(View.GONE);
                ImageMsg imageMsg = ImageMsg.getMsg(bean.msg);
                url = imageMsg.url;

            } else {
                imagePlay.setVisibility(View.VISIBLE);
                VideoMsg videoMsg = VideoMsg.getMsg(bean.msg);
                url = videoMsg.url;
            }

            // The bean is stored as a tag before the asynchronous path lookup. The callback
            // compares it by identity and drops the result if the recycled view has since been
            // bound to another message, so a thumbnail never lands in the wrong cell.
            imageLogo.setTag(R.id.imageLogo, bean);
            FileUploadOrDownloadUtils.getInstance().getRealPath(context, url, 1, chatId, new FileUploadOrDownloadUtils.RealPathCallBack() {
                @Override
                public void getPath(String path) {
                    if (imageLogo.getTag(R.id.imageLogo) != bean) {
                        return;
                    }
                    GlideUtils.loadImage(imageLogo, path + GlideUtils.getThumb(bean.create_time * 1000L), 90,
                            R.drawable.ic_album_error, R.drawable.icon_member_error_photo, true);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int msgId = bean.id;

                    ArrayList<ChatMsgListBean> msgListBeans = new ArrayList<>();
                    // Every message of this section, not just the tapped one, is wrapped as a
                    // received ChatMessage so the pager can page through the whole section.
                    for (int i = 0; i < mDatas.size(); i++) {
                        QueryChatMsgBean msgBean = mDatas.get(i);
                        ChatRxMsg chatRxMsg = new ChatRxMsg();
                        chatRxMsg.msg = msgBean.msg;
                        chatRxMsg.msgType = msgBean.type;
                        chatRxMsg.id = msgBean.id;
                        ChatMsgListBean listBean = new ChatMsgListBean(NumberUtils.formatIntToLong(msgBean.id),
                                new ChatMessage(chatRxMsg, ChatMessage.Type.RECEIVED));
                        msgListBeans.add(listBean);
                    }
                    // The list goes into the shared singleton before the launch, because
                    // ImagePagerActivity is given only the message id.
                    AtMemberListUtils.getInstance().setChatMsgList(msgListBeans);
                    ImagePagerActivity.launch(context, msgId);
                }
            });
        }
    }
}

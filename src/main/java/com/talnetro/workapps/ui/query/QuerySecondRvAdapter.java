/*
 * Binds second-level search results into list rows, choosing how to fill them by the query type
 * held in the group bean. The types cover members, chat records, channel chats and their message
 * hits, channel topics and channel files. bindView hands every item to setSecondTypeData, which
 * maps queryType to a SecondQueryType and calls the matching row method. Each row method casts the
 * item to its own bean type, fills the shared view ids and sets a tap action on relativeItem.
 * setData must run before rows are bound, and setCallBack can redirect channel member taps.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.colorcat.adapter.RvHolder;
import cc.colorcat.adapter.SimpleRvAdapter;

import com.github.welveria.xchat.model.ChatType;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.ChatContentBean2;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.bean.query.FileResultBean;
import com.talnetro.workapps.bean.query.QueryGlobalGroupBean;
import com.talnetro.workapps.bean.query.TopicResultBean;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.file.ReviewFileActivity;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.util.List;

public class QuerySecondRvAdapter extends SimpleRvAdapter<Object> {
    /**
     * When set, taps on channel member rows go here instead of opening the member page.
     */
    private ReturnMemberInfoCallback callBack;
    private Context context;
    private QueryGlobalGroupBean globalGroupBean;

    public QuerySecondRvAdapter(@NonNull List<Object> data, int layoutResId) {
        super(data, layoutResId);
    }

    /**
     * Supplies the Context used for taps and the group bean whose queryType picks the row binding.
     * Both are read on every bind.
     */
    public void setData(Context context, QueryGlobalGroupBean globalGroupBean) {
        this.context = context;
        this.globalGroupBean = globalGroupBean;
    }

    @Override
    protected void bindView(@NonNull RvHolder holder, Object object) {
        RvHolder.Helper helper = holder.getHelper();
        setSecondTypeData(context, helper, globalGroupBean, object);
    }

    private void setSecondTypeData(Context context, RvHolder.Helper helper, QueryGlobalGroupBean globalGroupBean, Object object) {
        // A queryType with no matching SecondQueryType returns before any view is touched, so the
        // row keeps its previous content.
        QueryTypeEnum.SecondQueryType queryType = QueryTypeEnum.SecondQueryType.getTypeByValue(globalGroupBean.queryType);
        if (queryType == null) {
            return;
        }
        // A type not listed in these cases also binds nothing.
        switch (queryType) {
            case CHAT_MEMBER:
                secondChatMemberAdapter(context, helper, globalGroupBean, object);
                break;
            case CHANNEL_MEMBER:
                secondChannelMemberAdapter(context, helper, globalGroupBean, object);
                break;
            case CHAT_RECORD:
                secondChatRecordAdapter(context, helper, globalGroupBean, object);
                break;
            case CHANNEL_CHAT:
                secondChannelChatAdapter(context, helper, globalGroupBean, object);
                break;
            case CHANNEL_SPECIAL_CHAT:
                secondChannelSpecialChatAdapter(context, helper, globalGroupBean, object);
                break;
            case CHANNEL_THEME:
                secondChannelThemeAdapter(context, helper, globalGroupBean, object);
                break;
            case CHANNEL_FILE:
                secondChannelFileAdapter(context, helper, globalGroupBean, object);
                break;
        }
    }

    /**
     * Shows the member name and avatar, with default_member_photo_40 as both fallback drawables. A
     * tap opens MemberInfoActivity with the member's empid.
     */
    public void secondChatMemberAdapter(Context context, RvHolder.Helper helper, QueryGlobalGroupBean globalGroupBean, Object object) {
        MemberBean memberBean = (MemberBean) object;
        TextView textName = (TextView) helper.get(R.id.textName);
        ImageView imageLogo = (ImageView) helper.get(R.id.imageLogo);
        textName.setText(memberBean.name);
        imageLogo.setVisibility(View.VISIBLE);
        GlideUtils.loadRoundImage(imageLogo, memberBean.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        helper.batchClick(clicked -> {
            context.startActivity(new Intent(context, MemberInfoActivity.class).putExtra("memberId", memberBean.empid));
        }, R.id.relativeItem);
    }

    /**
     * Displays like a chat member row. The tap prefers callBack and opens MemberInfoActivity only
     * when no callback is set.
     */
    public void secondChannelMemberAdapter(Context context, RvHolder.Helper helper, QueryGlobalGroupBean globalGroupBean, Object object) {
        MemberBean memberBean = (MemberBean) object;
        TextView textName = (TextView) helper.get(R.id.textName);
        ImageView imageLogo = (ImageView) helper.get(R.id.imageLogo);
        textName.setText(memberBean.name);
        imageLogo.setVisibility(View.VISIBLE);
        GlideUtils.loadRoundImage(imageLogo, memberBean.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        helper.batchClick(clicked -> {
            if (callBack != null) {
                callBack.returnMemberInfo(memberBean);
            } else {
                context.startActivity(new Intent(context, MemberInfoActivity.class).putExtra("memberId", memberBean.empid));
            }
        }, R.id.relativeItem);
    }

    /**
     * Rows for message hits inside one chat. The creator is looked up by hitBean.creator, while
     * the chat id and type come from the group bean, so every row jumps into the same chat.
     */
    public void secondChatRecordAdapter(Context context, RvHolder.Helper helper, QueryGlobalGroupBean globalGroupBean, Object object) {
        ChatContentFirstHitBean hitBean = (ChatContentFirstHitBean) object;
        MemberBean creatorInfo = MembersDaoHelper.getInstance().queryMemberInfo(hitBean.creator);
        TextView textTime = (TextView) helper.get(R.id.textTime);
        TextView textName = (TextView) helper.get(R.id.textName);
        TextView textDes = (TextView) helper.get(R.id.textDes);
        ImageView imageLogo = (ImageView) helper.get(R.id.imageLogo);

        int chatId = globalGroupBean.chatId;
        String chatType = globalGroupBean.chatType;
        String showName = StringHandleUtils.getShowName(creatorInfo);
        String title = globalGroupBean.title;
        if (!TextUtils.isEmpty(title)) {
            textName.setText(title);
        } else {
            StringHandleUtils.setChatTitle(title, chatId, chatType, textName);
        }
        textName.setText(showName);

        // update_time is multiplied by 1000 to get milliseconds before formatting.
        textTime.setText(XChatUtils.getInstance().setTimeString(hitBean.update_time * 1000L));
        textTime.setVisibility(View.VISIBLE);
        textDes.setVisibility(View.VISIBLE);
        // Plain message text is used when there is no highlight. Otherwise the highlight is
        // converted by message type and passed to setTextLight.
        if (TextUtils.isEmpty(hitBean.highlight)) {
            textDes.setText(XChatUtils.getInstance().getMsgString(hitBean.content, hitBean.message_type));
        } else {
            String lightContent = XChatUtils.getInstance().getMsgString(hitBean.highlight, hitBean.message_type);
            StringHandleUtils.setTextLight(context, lightContent, textDes);
        }
        // A member that is not found yields an empty avatar url and name rather than null.
        StringHandleUtils.setMemberLogo(creatorInfo == null ? "" : creatorInfo.avatar_url, creatorInfo == null ? "" : creatorInfo.name, imageLogo);
        // The tap opens the chat, passing the hit's message_id.
        helper.batchClick(clicked -> {
            XChatUtils.getInstance().goToPrivateChat(context, chatId, chatType, hitBean.message_id);
        }, R.id.relativeItem);
    }

    /**
     * Rows for channels that matched the search. The description comes from the highlight and is
     * hidden when the highlight is empty.
     */
    public void secondChannelChatAdapter(Context context, RvHolder.Helper helper, QueryGlobalGroupBean globalGroupBean, Object object) {
        ChatContentFirstHitBean hitBean = (ChatContentFirstHitBean) object;
        TextView textName = (TextView) helper.get(R.id.textName);
        TextView textDes = (TextView) helper.get(R.id.textDes);
        ImageView imageLogo = (ImageView) helper.get(R.id.imageLogo);
        if (TextUtils.isEmpty(hitBean.highlight)) {
            textDes.setVisibility(View.GONE);
        } else {
            textDes.setVisibility(View.VISIBLE);
            String lightContent = XChatUtils.getInstance().getMsgString(hitBean.highlight, hitBean.message_type);
            StringHandleUtils.setTextLight(context, lightContent, textDes);
        }
        imageLogo.setImageResource(R.drawable.icon_chat_search_result);
        // Without message_hits, the channel is named from the group title or a fixed fallback
        // text. With hits, the hit's own title or another fallback is used, and a first hit
        // replaces the description with the total count. For example, total 5 shows 5 followed by
        // a fixed suffix.
        if (hitBean.message_hits == null) {
            if (!TextUtils.isEmpty(globalGroupBean.title)) {
                textName.setText(globalGroupBean.title);
            } else {
                textName.setText("未知小站");
            }
        } else {
            String title = hitBean.title;
            textName.setText(TextUtils.isEmpty(title) ? "未知讨论" : title);
            if (hitBean.message_hits.first_hit != null) {
                String creator = hitBean.message_hits.first_hit.creator;
                textDes.setVisibility(View.VISIBLE);
                textDes.setText(hitBean.message_hits.total + "条相关讨论");
                MemberBean creatorInfo = MembersDaoHelper.getInstance().queryMemberInfo(creator);
                String showName = StringHandleUtils.getShowName(creatorInfo);
            }
        }
        // Jumps to the hit's own chat_id as a CHANNEL chat, unlike record rows, which take the
        // chat from the group bean.
        helper.batchClick(clicked -> {
            XChatUtils.getInstance().goToPrivateChat(context, hitBean.chat_id, ChatType.CHANNEL.name, hitBean.message_id);
        }, R.id.relativeItem);
    }

    /**
     * Rows for single message hits within one channel. The name and avatar come from the hit's
     * creator, with an empty url when the member is unknown.
     */
    public void secondChannelSpecialChatAdapter(Context context, RvHolder.Helper helper, QueryGlobalGroupBean globalGroupBean, Object object) {
        ChatContentBean2.MessageHits messageHits = (ChatContentBean2.MessageHits) object;
        TextView textName = (TextView) helper.get(R.id.textName);
        TextView textDes = (TextView) helper.get(R.id.textDes);
        ImageView imageLogo = (ImageView) helper.get(R.id.imageLogo);
        MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(messageHits.creator);
        textName.setText(StringHandleUtils.getShowName(memberBean));
        String url = memberBean == null ? "" : memberBean.avatar_url;
        GlideUtils.loadRoundImage(imageLogo, url, 6, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        // The description appears only when the hit carries a highlight, converted by message type
        // first.
        if (!TextUtils.isEmpty(messageHits.highlight)) {
            textDes.setVisibility(View.VISIBLE);
            String lightContent = XChatUtils.getInstance().getMsgString(messageHits.highlight, messageHits.message_type);
            StringHandleUtils.setTextLight(context, lightContent, textDes);
        } else {
            textDes.setVisibility(View.GONE);
        }
        // The chat id comes from the group bean and the target message from object_id.
        helper.batchClick(clicked -> {
            XChatUtils.getInstance().goToPrivateChat(context, globalGroupBean.chatId, ChatType.CHANNEL.name, messageHits.object_id);
        }, R.id.relativeItem);
    }

    /**
     * File hits: the highlighted text fills the name and the extension picks the type icon. A tap
     * opens ReviewFileActivity with the file id and owner_type 2.
     */
    public void secondChannelFileAdapter(Context context, RvHolder.Helper helper, QueryGlobalGroupBean globalGroupBean, Object object) {
        FileResultBean fileResultBean = (FileResultBean) object;
        TextView textName = (TextView) helper.get(R.id.textName);
        ImageView imageLogo = (ImageView) helper.get(R.id.imageLogo);
        StringHandleUtils.setTextLight(context, fileResultBean.highlight, textName);
        FileTypeManger.setImgBackground(fileResultBean.ext, imageLogo, 48);
        helper.batchClick(clicked -> {
            context.startActivity(new Intent(context, ReviewFileActivity.class).putExtra("fileId", fileResultBean.file_id).putExtra("owner_type", 2));
        }, R.id.relativeItem);
    }

    /**
     * Topic hits: a highlighted title is preferred over the plain one.
     */
    public void secondChannelThemeAdapter(Context context, RvHolder.Helper helper, QueryGlobalGroupBean globalGroupBean, Object object) {
        TopicResultBean topicResultBean = (TopicResultBean) object;
        MemberBean creatorInfo = MembersDaoHelper.getInstance().queryMemberInfo(topicResultBean.creator);
        TextView textName = (TextView) helper.get(R.id.textName);
        TextView textDes = (TextView) helper.get(R.id.textDes);
        ImageView imageLogo = (ImageView) helper.get(R.id.imageLogo);
        if (TextUtils.isEmpty(topicResultBean.title_highlight)) {
            textName.setText(topicResultBean.title);
        } else {
            StringHandleUtils.setTextLight(context, topicResultBean.title_highlight, textName);
        }
        // The content highlight is shown only when present; otherwise the description is hidden so
        // recycled rows lose old text.
        if (!TextUtils.isEmpty(topicResultBean.content_highlight)) {
            textDes.setVisibility(View.VISIBLE);
            StringHandleUtils.setTextLight(context, topicResultBean.content_highlight, textDes);
        } else {
            textDes.setVisibility(View.GONE);
        }
        // An unknown creator gives an empty avatar url.
        String url = creatorInfo == null ? "" : creatorInfo.avatar_url;
        GlideUtils.loadRoundImage(imageLogo, url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        // A tap opens TopicDetailActivity2 for the topic id.
        helper.batchClick(clicked -> {
            context.startActivity(new Intent(context, TopicDetailActivity2.class).putExtra("topicId", topicResultBean.topic_id));
        }, R.id.relativeItem);
    }

    /**
     * Receives the tapped member from channel member rows.
     */
    public interface ReturnMemberInfoCallback {
        void returnMemberInfo(MemberBean memberBean);
    }

    /**
     * Can be set or replaced at any time, because taps read the field when they happen, not at
     * bind time.
     */
    public void setCallBack(ReturnMemberInfoCallback callBack) {
        this.callBack = callBack;
    }
}

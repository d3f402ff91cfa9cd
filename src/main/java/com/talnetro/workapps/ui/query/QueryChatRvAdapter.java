/*
 * Binds one search hit per row in one of three layouts, chosen by the queryType passed through
 * setData rather than by the item's class. Chat search rows may be MemberBean or ChatBean, while
 * channel-message and channel rows are each cast to a single bean type. Opening a row posts on
 * EventBus and finishes the activity; for chat rows this happens only after the chat SDK call
 * succeeds. Tapping the more row sets ifShowTenMore and asks the owner, through
 * AbstractRefreshToAll, to restore the full list. setData has to run before any row is bound,
 * since context, queryType and title are set only there.
 */
package com.talnetro.workapps.ui.query;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.colorcat.adapter.RvHolder;
import cc.colorcat.adapter.SimpleRvAdapter;

import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.ChannelMemberBean;
import com.talnetro.workapps.bean.query.ChatBean;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.enumerate.SearchChannelEvent;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QueryChatRvAdapter extends SimpleRvAdapter<Object> {
    private int queryType;
    private Activity context;
    /**
     * Once true, setShowMore hides the more row on every bind; the activity sets it back to false
     * after each new search.
     */
    public boolean ifShowTenMore = false;
    private String title;
    private AbstractRefreshToAll abstractRefreshToAll;

    /**
     * The list is kept by the base adapter, so the caller changes rows by editing this same list
     * and then notifying.
     */
    public QueryChatRvAdapter(@NonNull List<Object> objects, final AbstractRefreshToAll abstractRefreshToAll) {
        super(objects, R.layout.item_rv_query_item);
        this.abstractRefreshToAll = abstractRefreshToAll;
    }

    /**
     * Called by the activity on each successful search, before the rows are refilled and bound.
     */
    public void setData(Activity context, int queryType, String title) {
        this.context = context;
        this.queryType = queryType;
        this.title = title;
    }

    @Override
    protected void bindView(@NonNull RvHolder holder, Object entity) {
        RvHolder.Helper helper = holder.getHelper();
        setTypeData(context, helper, entity);

    }

    private void setTypeData(Activity context, RvHolder.Helper helper, Object entity) {
        // An unknown queryType leaves the row unbound, keeping whatever a recycled view last
        // showed.
        QueryTypeEnum.ChatQueryType type = QueryTypeEnum.ChatQueryType.getTypeByValue(queryType);
        if (null == type) {
            return;
        }
        switch (type) {
            case CHAT:
                chatAdapter(context, helper, entity);
                break;
            case CHANNEL_CHAT:
                channelChatAdapter(context, helper, entity);
                break;
            case CHANNEL:
                channelAdapter(context, helper, entity);
                break;
        }
    }

    private void chatAdapter(Activity context, RvHolder.Helper helper, Object entity) {
        TextView textViewName = helper.get(R.id.textName);
        ImageView imageViewLogo = helper.get(R.id.imageLogo);
        LinearLayout linearLayout = helper.get(R.id.linearMore);
        // MemberBean rows show the member's name and avatar. The avatar has a corner radius of 4
        // and falls back to the default member photo.
        if (entity instanceof MemberBean) {
            final MemberBean memberBean = (MemberBean) entity;
            textViewName.setText(memberBean.name);
            imageViewLogo.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(imageViewLogo, memberBean.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        } else if (entity instanceof ChatBean) {
            final ChatBean chatBean = (ChatBean) entity;
            if (!TextUtils.isEmpty(chatBean.title)) {
                textViewName.setText(chatBean.title);
            } else {
                // With an empty title, StringHandleUtils fills the name from the chat id and type
                // instead.
                StringHandleUtils.setChatTitle(chatBean.title, chatBean.chat_id, chatBean.chat_type, textViewName);
            }
            StringHandleUtils.setChatLogo(chatBean.chat_id, chatBean.chat_type, imageViewLogo);
        }
        setShowMore(helper, linearLayout);
        // Both branches post the opened UserChat on EventBus and close the search screen. On
        // failure a message is shown and the screen stays open.
        helper.batchClick(v -> {
            if (entity instanceof MemberBean) {
                final MemberBean memberBean = (MemberBean) entity;
                // newChat takes a list of members, so the single tapped member is wrapped in one.
                List<MemberBean> addMembers = new ArrayList<>();
                addMembers.add(memberBean);
                XChatSdkMethodManager.getInstance().newChat(context, addMembers, false, new XChatSdkMethodManager.AbstractChatCallBack() {
                    @Override
                    public void successCallBack(UserChat chat) {
                        //通知聊天更新
                        EventBus.getDefault().post(chat);
                        context.finish();
                    }

                    @Override
                    public void failCallBack(Throwable throwable) {
                        DialogUtils.showShortToast(context, context.getText(R.string.chat_create_fail).toString());
                    }
                });

            } else if (entity instanceof ChatBean) {
                final ChatBean chatBean = (ChatBean) entity;
                XChatSdkMethodManager.getInstance().fetchChat(chatBean.chat_id, chatBean.chat_type, new XChatSdkMethodManager.AbstractChatCallBack() {

                    @Override
                    public void successCallBack(UserChat chat) {
                        //通知聊天更新
                        EventBus.getDefault().post(chat);
                        context.finish();
                    }

                    @Override
                    public void failCallBack(Throwable throwable) {
                        DialogUtils.showShortToast(context, "打开聊天失败");
                    }
                });
            }

        }, R.id.relativeItem);

        // The flag is set before refreshAll, so the rows rebound after the full list is restored
        // all take the hidden branch in setShowMore.
        helper.batchClick(v -> {
            ifShowTenMore = true;
            if (null != abstractRefreshToAll) {
                abstractRefreshToAll.refreshAll();
            }
        }, R.id.linearMore);
    }

    /**
     * 设置显示更多
     */
    private void setShowMore(RvHolder.Helper helper, LinearLayout linearLayout) {
        // Example: the more row appears only on the tenth row (position 9), only while
        // ifShowTenMore is false, and only when the adapter's list holds more than 10 items. Every
        // other row hides it.
        int size = getData().size();
        if (!ifShowTenMore && helper.getPosition() == 9 && size > 10) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private void channelChatAdapter(Activity context, RvHolder.Helper helper, Object entity) {
        // Every item in this search must be a ChatContentFirstHitBean, so the cast applies to all
        // rows.
        final ChatContentFirstHitBean bean = (ChatContentFirstHitBean) entity;
        // The sender is looked up in the local member store by creator id. When no member is
        // found, a null url is passed and the default photo is used.
        MemberBean member = MembersDaoHelper.getInstance().queryMemberInfo(bean.creator);
        TextView textViewName = helper.get(R.id.textName);
        ImageView imageViewLogo = helper.get(R.id.imageLogo);
        LinearLayout linearLayout = helper.get(R.id.linearMore);

        // Every row shows the channel title given to setData. An empty title leaves the name text
        // unchanged.
        if (!TextUtils.isEmpty(title)) {
            textViewName.setText(title);
        }
        GlideUtils.loadRoundImage(imageViewLogo, member == null ? null : member.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);

        helper.batchClick(v -> {
            // Posts the chat id of the hit, then closes the search screen.
            EventBus.getDefault().post(bean.chat_id);
            context.finish();
        }, R.id.relativeItem);
        setShowMore(helper, linearLayout);
        helper.batchClick(v -> {
            ifShowTenMore = true;
            if (null != abstractRefreshToAll) {
                abstractRefreshToAll.refreshAll();
            }
        }, R.id.linearMore);
    }

    public void channelAdapter(Activity context, RvHolder.Helper helper, Object entity) {
        // Every item in this search must be a ChannelMemberBean.
        final ChannelMemberBean bean = (ChannelMemberBean) entity;

        TextView textViewName = helper.get(R.id.textName);
        TextView textViewFrom = helper.get(R.id.textDes);
        ImageView imageViewLogo = helper.get(R.id.imageLogo);
        LinearLayout linearLayout = helper.get(R.id.linearMore);

        GlideUtils.loadCircleImage(imageViewLogo, bean.icon, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);
        // A highlighted title is rendered by StringHandleUtils and the secondary text is hidden.
        // Otherwise the plain title is set.
        if (!TextUtils.isEmpty(bean.title_highlight)) {
            StringHandleUtils.setTextLight(context, bean.title_highlight, textViewName);
            textViewFrom.setVisibility(View.GONE);
        } else {
            textViewName.setText(bean.title);
        }
        setShowMore(helper, linearLayout);
        helper.batchClick(v -> {
            // Finishes the activity, then posts a SearchChannelEvent carrying the tapped channel's
            // id.
            context.finish();
            EventBus.getDefault().post(new SearchChannelEvent(bean.channel_id));
        }, R.id.relativeItem);

        helper.batchClick(v -> {
            ifShowTenMore = true;
            if (null != abstractRefreshToAll) {
                abstractRefreshToAll.refreshAll();
            }
        }, R.id.linearMore);
    }


    /**
     * Callback through which the adapter asks its owner to replace the trimmed rows with the full
     * result list.
     */
    public static abstract class AbstractRefreshToAll {

        public abstract void refreshAll();
    }
}

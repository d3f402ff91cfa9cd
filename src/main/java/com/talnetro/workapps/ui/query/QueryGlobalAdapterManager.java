/*
 * Binds each kind of search-result row (people, departments, chats, message hits, channels,
 * channel content, apps, topics and files) to a shared row layout and wires its taps. Every binder
 * casts the row's Object to the bean its section holds and reads the section's
 * QueryGlobalGroupBean, whose keyword drives highlighting and whose listAll and title are
 * forwarded to deeper searches. A tap on the row body opens a detail screen or a chat. A tap on
 * the section's "more" area goes through QueryEnterManager to a full-list or second-level search.
 * Each click handler first asks ClickTimesManger whether the tap is a double click and, if so,
 * ignores it. The channel-scoped binders also take a targetId, where 0 means the all-tabs channel
 * view.
 */
package com.talnetro.workapps.ui.query;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.colorcat.adapter.RvHolder;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.base.ClickTimesManger;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.AppBean;
import com.talnetro.workapps.bean.query.ChannelContentBean;
import com.talnetro.workapps.bean.query.ChannelMemberBean;
import com.talnetro.workapps.bean.query.ChatBean;
import com.talnetro.workapps.bean.query.ChatContentBean;
import com.talnetro.workapps.bean.query.ChatContentFirstHitBean;
import com.talnetro.workapps.bean.query.FileResultBean;
import com.talnetro.workapps.bean.query.QueryGlobalGroupBean;
import com.talnetro.workapps.bean.query.TopicResultBean;
import com.talnetro.workapps.constants.ConstantsNetworkUrl;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.album.AlbumListActivity;
import com.talnetro.workapps.ui.bookmark.MarkMainActivity;
import com.talnetro.workapps.ui.file.ReviewFileActivity;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.team.TopicDetailActivity2;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索结果各类条目的绑定与点击处理
 */
public class QueryGlobalAdapterManager {

    /**
     * These labels are read once, when the class is loaded, from the application's resources.
     * memberTag is put in front of matched member names, and the other two labels follow a hit
     * count in row descriptions. Because they are static, a change of locale while the process is
     * running does not refresh them.
     */
    public static String memberTag = BaseApplication.application.getText(R.string.member_colon).toString();
    public static String relativeChatRecordCount = BaseApplication.application.getText(R.string.relative_chat_record_count).toString();
    public static String relativeChannelContentCount = BaseApplication.application.getText(R.string.relative_channel_content_count).toString();
    /**
     * Markdown 图片标签的正则
     */
    private static Pattern IMAGE_TAG_PATTERN = Pattern.compile("!\\[.*?\\]\\(.*?\\)");

    //************************************************全局搜索*************************************************

    /**
     * 成员
     */
    public static void globalMemberAdapter(final Context context, RvHolder.Helper helper,
                                           Object object, QueryGlobalGroupBean bean) {
        // The cast assumes this section was built from MemberBean items. Any other element type
        // throws ClassCastException when the row is bound.
        final MemberBean memberBean = (MemberBean) object;

        TextView textName = helper.get(R.id.textName);
        ImageView imageLogo = helper.get(R.id.imageLogo);

        String showName = StringHandleUtils.getQueryShowName(memberBean);

        final String keyword = bean.keyword;
        if (!TextUtils.isEmpty(keyword)) {
            // With a non-empty keyword, SpannableStringUtil colours the matching part of the
            // display name text_blue. Without one, the plain name is shown.
            textName.setText(SpannableStringUtil.toSpannableString(context, showName, keyword, R.color.text_blue));
        } else {
            textName.setText(showName);
        }

        if (TextUtils.isEmpty(memberBean.avatar_url)) {//存在头像为空串""的情况
            // The image is loaded with an empty URL and the default member photo as both
            // placeholder and error drawable. Any other value goes to setMemberLogo, which is
            // given both the URL and the display name.
            GlideUtils.loadRoundImage(imageLogo, "", 4,
                    R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        } else {
            StringHandleUtils.setMemberLogo(memberBean.avatar_url, showName, imageLogo);
        }

        // Tapping the row starts a chat through newChat, with a list holding only this member. On
        // success, updateUserChat is called for the returned chatId with a null second argument;
        // the inline note says this moves the chat to the top. A failure is silently ignored.
        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            List<MemberBean> argsMembers = new ArrayList<>();
            argsMembers.add(memberBean);

            XChatSdkMethodManager.getInstance().newChat(context, argsMembers, true, new XChatSdkMethodManager.AbstractChatCallBack() {
                @Override
                public void successCallBack(UserChat userChat) {
                    XChatSdkMethodManager.getInstance().updateUserChat(userChat.chatId, null);//划到最上层
                }

                @Override
                public void failCallBack(Throwable throwable) {

                }
            });
        }, R.id.relativeItem);

        // The "more" area opens the full member list. It passes the keyword, the CHAT_MEMBER type
        // value and the section's listAll.
        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // The cast to Activity requires these rows to be bound with an Activity context. Any
            // other Context throws ClassCastException when tapped, and the same holds for every
            // navigation call below.
            QueryEnterManager.getInstance().goToMoreQueryActivity((Activity) context, keyword,
                    QueryTypeEnum.GlobalQueryType.CHAT_MEMBER.getValue(), bean.listAll);
        }, R.id.linearMore);
    }

    /**
     * 部门
     */
    public static void globalDepartmentAdapter(final Context context, RvHolder.Helper helper,
                                               Object object, QueryGlobalGroupBean bean) {
        final DepartmentBean groupBean = (DepartmentBean) object;

        TextView textName = helper.get(R.id.textName);
        ImageView imageLogo = helper.get(R.id.imageLogo);
        // Department rows use a fixed group icon instead of loading an image.
        imageLogo.setImageResource(R.drawable.icon_group_logo);

        final String keyword = bean.keyword;
        if (!TextUtils.isEmpty(keyword)) {
            textName.setText(SpannableStringUtil.
                    toSpannableString(context, groupBean.name, keyword, R.color.text_blue));
        } else {
            textName.setText(groupBean.name);
        }

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // The department's id is passed under the "parent_id" extra to QueryAdActivity.
            context.startActivity(new Intent(context, QueryAdActivity.class).putExtra("parent_id", groupBean.id));
        }, R.id.relativeItem);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            QueryEnterManager.getInstance().goToMoreQueryActivity((Activity) context, keyword,
                    QueryTypeEnum.GlobalQueryType.DEPARTMENT.getValue(), bean.listAll);
        }, R.id.linearMore);
    }

    /**
     * 群聊天
     */
    public static void globalChatAdapter(final Context context, RvHolder.Helper helper,
                                         Object object, QueryGlobalGroupBean bean) {

        final ChatBean chatBean = (ChatBean) object;

        TextView textName = helper.get(R.id.textName);
        TextView textDes = helper.get(R.id.textDes);
        ImageView imageLogo = helper.get(R.id.imageLogo);

        // The logo is requested with the USERS chat type whatever chatBean.chat_type is, while the
        // title fallback below does use the bean's own chat_type.
        StringHandleUtils.setChatLogo(chatBean.chat_id, ChatType.USERS.name, imageLogo);

        // The title is chosen in this order: the server's highlight markup, then the plain title,
        // then setChatTitle, which works from chat_id and chat_type when both texts are empty.
        if (!TextUtils.isEmpty(chatBean.title_highlight)) {
            StringHandleUtils.setTextLight(context, chatBean.title_highlight, textName);
        } else if (!TextUtils.isEmpty(chatBean.title)) {
            textName.setText(chatBean.title);
        } else {
            StringHandleUtils.setChatTitle(chatBean.title, chatBean.chat_id,
                    chatBean.chat_type, textName);
        }

        final String keyword = bean.keyword;
        // When members matched, the description reads memberTag followed by their joined names,
        // with the keyword highlighted. Otherwise it is hidden, so a recycled row does not keep an
        // older description.
        if (!ListUtils.isEmpty(chatBean.member_hits)) {
            textDes.setVisibility(View.VISIBLE);

            String showName = StringHandleUtils.getMemberString(chatBean.member_hits);
            String chatMember = memberTag + showName;

            if (!TextUtils.isEmpty(keyword)) {
                textDes.setText(SpannableStringUtil.toSpannableString(context, chatMember, keyword, R.color.text_blue));
            } else {
                textDes.setText(chatMember);
            }
        } else {
            textDes.setVisibility(View.GONE);
        }

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // The last argument is 0 here, while the channel-chat binder passes a message id in
            // this position.
            XChatUtils.getInstance().goToPrivateChat(context, chatBean.chat_id, chatBean.chat_type, 0);
        }, R.id.relativeItem);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            QueryEnterManager.getInstance().goToMoreQueryActivity((Activity) context, keyword,
                    QueryTypeEnum.GlobalQueryType.GROUP_CHAT.getValue(), bean.listAll);
        }, R.id.linearMore);
    }

    /**
     * 聊天记录
     */
    public static void globalChatRecordAdapter(final Context context, RvHolder.Helper helper,
                                               Object object, QueryGlobalGroupBean bean) {

        final ChatContentBean chatContentBean = (ChatContentBean) object;

        TextView textName = helper.get(R.id.textName);
        TextView textDes = helper.get(R.id.textDes);
        ImageView imageLogo = helper.get(R.id.imageLogo);

        // A server-supplied icon is loaded with all four corners rounded by 4. Without one, the
        // logo is derived from chat_id and chat_type.
        if (!TextUtils.isEmpty(chatContentBean.icon)) {
            GlideUtils.loadCustomerRoundImage(imageLogo, chatContentBean.icon,
                    R.drawable.default_member_photo_40, R.drawable.default_member_photo_40,
                    true, 4, 4, 4, 4);
        } else {
            StringHandleUtils.setChatLogo(chatContentBean.chat_id, chatContentBean.chat_type, imageLogo);
        }

        StringHandleUtils.setGroupTitle(chatContentBean.title, chatContentBean.chat_id,
                chatContentBean.chat_type, textName);

        textDes.setVisibility(View.VISIBLE);
        final String keyword = bean.keyword;
        // The description is the server's hit total followed by the localised suffix; a total of
        // 12 gives "12" plus relativeChatRecordCount. It is not highlighted, and the keyword is
        // only used by the click handlers.
        String content = chatContentBean.message_hits.total + relativeChatRecordCount;

        textDes.setText(content);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // Channel chats open the CHANNEL_CHAT second-level search with chat_id in the last id
            // slot and 0 before it. All other chat types open CHAT_RECORD with chat_id in the
            // first id slot and 0 after it, so the slot the id occupies is what tells the two
            // searches apart.
            if (TextUtils.equals(chatContentBean.chat_type, ChatType.CHANNEL.name)) {
                QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, keyword,
                        QueryTypeEnum.SecondQueryType.CHANNEL_CHAT.getValue(), 0, chatContentBean.chat_id);

            } else {
                QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, keyword,
                        QueryTypeEnum.SecondQueryType.CHAT_RECORD.getValue(), chatContentBean.chat_id, 0);
            }

        }, R.id.relativeItem);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            QueryEnterManager.getInstance().goToMoreQueryActivity((Activity) context, keyword,
                    QueryTypeEnum.GlobalQueryType.CHAT_RECORD.getValue(), bean.listAll);
        }, R.id.linearMore);
    }

    /**
     * 小站
     */
    public static void globalChannelAdapter(final Context context, RvHolder.Helper helper,
                                            Object object, QueryGlobalGroupBean bean) {

        final ChannelMemberBean channelMemberBean = (ChannelMemberBean) object;

        TextView textName = helper.get(R.id.textName);
        TextView textDes = helper.get(R.id.textDes);
        ImageView imageLogo = helper.get(R.id.imageLogo);

        // The channel icon is loaded as a circle, with the member error photo used as both
        // placeholder and error image.
        GlideUtils.loadCircleImage(imageLogo, channelMemberBean.icon, R.drawable.icon_member_error_photo,
                R.drawable.icon_member_error_photo, true);

        // When the title itself matched, the highlighted title is enough and the description is
        // hidden.
        if (!TextUtils.isEmpty(channelMemberBean.title_highlight)) {
            StringHandleUtils.setTextLight(context, channelMemberBean.title_highlight, textName);
            textDes.setVisibility(View.GONE);
        } else {
            // Otherwise the plain title is shown and the description explains the match.
            // Highlighted content comes first, then memberTag with the matched member names, and
            // if there is neither, the description is hidden.
            textName.setText(channelMemberBean.title);
            textDes.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(channelMemberBean.content_highlight)) {
                StringHandleUtils.setTextLight(context, channelMemberBean.content_highlight, textDes);

            } else if (!ListUtils.isEmpty(channelMemberBean.member_hits)) {
                textDes.setText(memberTag + StringHandleUtils.getMemberString(channelMemberBean.member_hits));

            } else {
                textDes.setVisibility(View.GONE);
            }
        }

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // The channel's channel_id is passed to TeamMainActivity under the "teamId" extra.
            context.startActivity(new Intent(context, TeamMainActivity.class).putExtra("teamId",channelMemberBean.channel_id));
        }, R.id.relativeItem);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            QueryEnterManager.getInstance().goToMoreQueryActivity((Activity) context, bean.keyword,
                    QueryTypeEnum.GlobalQueryType.CHANNEL.getValue(), bean.listAll);
        }, R.id.linearMore);
    }

    /**
     * 小站内容
     */
    public static void globalChannelContentAdapter(final Context context, RvHolder.Helper helper,
                                                   Object object, QueryGlobalGroupBean bean) {

        final ChannelContentBean channelContentBean = (ChannelContentBean) object;

        TextView textName = helper.get(R.id.textName);
        TextView textDes = helper.get(R.id.textDes);
        ImageView imageLogo = helper.get(R.id.imageLogo);

        textName.setText(channelContentBean.title);

        // Only a positive content-hit count shows a description. A total of 3 renders "3" plus
        // relativeChannelContentCount.
        if (channelContentBean.content_hits.total > 0) {
            textDes.setVisibility(View.VISIBLE);
            String content = channelContentBean.content_hits.total + relativeChannelContentCount;

            // The count's own string is used as the highlight keyword, so the number turns blue
            // rather than the search keyword.
            textDes.setText(SpannableStringUtil.toSpannableString(context, content,
                    "" + channelContentBean.content_hits.total, R.color.text_blue));
        } else {
            textDes.setVisibility(View.GONE);
        }

        GlideUtils.loadCircleImage(imageLogo, channelContentBean.icon,
                R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // The row opens the channel-specific search for this channel_id. It passes the
            // SpecificQueryType CHANNEL value, false, 0, the section keyword and the section
            // title.
            QueryEnterManager.getInstance().goToGlobalChannelQueryActivity((Activity) context,
                    QueryTypeEnum.SpecificQueryType.CHANNEL.getValue(), false, channelContentBean.channel_id,
                    0, bean.keyword, bean.title);
        }, R.id.relativeItem);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            QueryEnterManager.getInstance().goToMoreQueryActivity((Activity) context, bean.keyword,
                    QueryTypeEnum.GlobalQueryType.CHANNEL_CONTENT.getValue(), bean.listAll);
        }, R.id.linearMore);
    }

    /**
     * 应用
     */
    public static void globalApplicationAdapter(final Context context, RvHolder.Helper helper,
                                                Object object, QueryGlobalGroupBean bean) {
        final AppBean appBean = (AppBean) object;

        TextView textName = helper.get(R.id.textName);
        ImageView imageLogo = helper.get(R.id.imageLogo);

        final String keyword = bean.keyword;
        if (!TextUtils.isEmpty(keyword)) {
            textName.setText(SpannableStringUtil.toSpannableString(context, appBean.app_name, keyword, R.color.text_blue));
        } else {
            textName.setText(appBean.app_name);
        }

        // The app icon is loaded with a corner radius of 4, and the member error photo is used as
        // both placeholder and error image.
        GlideUtils.loadRoundImage(imageLogo, appBean.app_icon, 4, R.drawable.icon_member_error_photo,
                R.drawable.icon_member_error_photo, true);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // Where the tap leads depends on app_type; see toAppDetailActivity.
            toAppDetailActivity(context, appBean);
        }, R.id.relativeItem);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            QueryEnterManager.getInstance().goToMoreQueryActivity((Activity) context, bean.keyword,
                    QueryTypeEnum.GlobalQueryType.APPLICATION.getValue(), bean.listAll);
        }, R.id.linearMore);
    }

    /**
     * 通讯录
     */
    public static void globalAddressBookAdapter(final Context context, RvHolder.Helper helper,
                                                Object object, QueryGlobalGroupBean bean) {
        final MemberBean memberBean = (MemberBean) object;

        TextView textName = helper.get(R.id.textName);
        ImageView imageLogo = helper.get(R.id.imageLogo);

        String showName = StringHandleUtils.getQueryShowName(memberBean);

        final String keyword = bean.keyword;
        if (!TextUtils.isEmpty(keyword)) {
            textName.setText(SpannableStringUtil.toSpannableString(context, showName, keyword, R.color.text_blue));
        } else {
            textName.setText(showName);
        }

        if (TextUtils.isEmpty(memberBean.avatar_url)) {//存在头像为空串""的情况
            GlideUtils.loadRoundImage(imageLogo, "", 4,
                    R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        } else {
            StringHandleUtils.setMemberLogo(memberBean.avatar_url, showName, imageLogo);
        }

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // Address-book rows open the member profile with empid under the "memberId" extra,
            // instead of starting a chat as the member section does.
            context.startActivity(new Intent(context, MemberInfoActivity.class).putExtra("memberId", memberBean.empid));
        }, R.id.relativeItem);
    }


    /**
     * 根据应用类型，跳转到相应的activity
     */
    private static void toAppDetailActivity(final Context context, final AppBean appBean) {
        // The intent stays null unless one of the cases below builds one; the single null check at
        // the end decides whether anything is launched.
        Intent intent = null;

        // Only the listed types open anything. GROUP_CHAT-ITEM, BOOKMARK-ITEM, unknown types and
        // a null app_type leave intent null, and the tap does nothing.
        switch (appBean.app_type == null ? "" : appBean.app_type) {
            case "CHANNEL-ITEM":
                intent = new Intent(context, TeamMainActivity.class);
                // app_id arrives as a String and is converted with NumberUtils.formatStringToLong
                // before it is passed as the long "teamId" extra.
                intent.putExtra("teamId", NumberUtils.formatStringToLong(appBean.app_id));
                break;

            case "ALBUM":
                intent = new Intent(context, AlbumListActivity.class);
                break;
            case "CONTACT":
                // This case starts its web activity directly and leaves intent null, so the final
                // null check does not launch it a second time. The page URL carries the company
                // oid read from the token.
                String oid = ParseCompanyToken.getOid();
                context.startActivity(new Intent(context, JsBridgeWebActivity.class)
                        .putExtra("url", "https://base.workspace.example/departments?oid=" + oid));
                break;
            case "HRS100":
                // The HRS100 app opens the bridged web view with a fixed title and the URL
                // configured in ConstantsNetworkUrl.
                intent = new Intent(context, JsBridgeWebActivity.class).putExtra("title", "企业服务")
                        .putExtra("url", ConstantsNetworkUrl.HRS100_URL);
                break;
            case "BOOKMARK":
                intent = new Intent(context, MarkMainActivity.class);
                break;

            case "GROUP_CHAT-ITEM":
            case "BOOKMARK-ITEM":
            default:
                break;
        }

        if (intent != null) {
            context.startActivity(intent);
        }
    }


    //************************************************小站二级搜索*************************************************

    /**
     * 小站成员
     * <p/>
     * targetId 0: 小站全标签
     */
    public static void globalChannelMemberAdapter(final Context context, RvHolder.Helper helper,
                                                  Object object, QueryGlobalGroupBean bean,
                                                  long targetId) {
        final MemberBean memberBean = (MemberBean) object;

        TextView textName = helper.get(R.id.textName);
        ImageView imageLogo = helper.get(R.id.imageLogo);

        final String keyword = bean.keyword;

        String showName = StringHandleUtils.getQueryShowName(memberBean);

        if (!TextUtils.isEmpty(keyword)) {
            textName.setText(SpannableStringUtil.toSpannableString(context, showName, keyword, R.color.text_blue));
        } else {
            textName.setText(showName);
        }

        if (TextUtils.isEmpty(memberBean.avatar_url)) {//存在头像为空串""的情况
            // This is the same member binding as in the global sections, except the default avatar
            // uses a corner radius of 6 instead of 4.
            GlideUtils.loadRoundImage(imageLogo, "", 6,
                    R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
        } else {
            StringHandleUtils.setMemberLogo(memberBean.avatar_url, showName, imageLogo);
        }

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            context.startActivity(new Intent(context, MemberInfoActivity.class).putExtra("memberId", memberBean.empid));
        }, R.id.relativeItem);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // With a specific channel (targetId > 0), "more" opens the CHANNEL_MEMBER second-level
            // search scoped to that channel. With 0, the all-tabs view, it falls back to the
            // global member list, built from listAll.
            if (targetId > 0) {
                QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, keyword,
                        QueryTypeEnum.SecondQueryType.CHANNEL_MEMBER.getValue(), 0, targetId);
            } else {
                QueryEnterManager.getInstance().goToMoreQueryActivity((Activity) context, keyword,
                        QueryTypeEnum.GlobalQueryType.CHANNEL_MEMBER.getValue(), bean.listAll);
            }

        }, R.id.linearMore);
    }

    /**
     * 小站讨论
     * <p/>
     * targetId 0: 小站全标签
     */
    public static void globalChannelChatAdapter(final Context context, RvHolder.Helper helper,
                                                Object object, QueryGlobalGroupBean bean,
                                                long targetId) {
        final ChatContentFirstHitBean firstHitBean = (ChatContentFirstHitBean) object;

        TextView textName = helper.get(R.id.textName);
        ImageView imageLogo = helper.get(R.id.imageLogo);
        final String keyword = bean.keyword;

        TextView textDes = helper.get(R.id.textDes);
        LinearLayout linearMore = helper.get(R.id.linearMore);
        // isDiscuss starts as true and becomes false only for message hits. It later decides which
        // screen a tap on the row opens.
        boolean isDiscuss = true;

        imageLogo.setImageResource(R.drawable.icon_chat_search_result);

        if (firstHitBean.message_hits == null) {//为空，表示为消息，显示高亮
            isDiscuss = false;
            textDes.setVisibility(View.GONE);

            if (TextUtils.isEmpty(firstHitBean.highlight)) {
                textDes.setVisibility(View.GONE);
            } else {
                textDes.setVisibility(View.VISIBLE);
                // getMsgString turns the highlighted text into displayable message text according
                // to message_type before the highlight markup is applied.
                StringHandleUtils.setTextLight(context, XChatUtils.getInstance().
                        getMsgString(firstHitBean.highlight, firstHitBean.message_type), textDes);
            }

            // For a single message, the row is named after the section's title, or "未知小站" when
            // that title is empty.
            String title = TextUtils.isEmpty(bean.title) ? "未知小站" : bean.title;
            textName.setText(title);
        } else {
            // For a discussion, the row is named after its own title, or "未知讨论" when that title is
            // empty.
            String title = TextUtils.isEmpty(firstHitBean.title) ? "未知讨论" : firstHitBean.title;
            textName.setText(title);

            if (firstHitBean.message_hits.first_hit != null) {
                String creator = firstHitBean.message_hits.first_hit.creator;
                MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(creator);
                String creatorStr = StringHandleUtils.getShowName(memberBean);

                textDes.setVisibility(View.VISIBLE);

                // The description is the discussion's hit total followed by a fixed suffix; a
                // total of 5 shows "5条相关讨论". It is set only when first_hit is present.
                textDes.setText(firstHitBean.message_hits.total + "条相关讨论");
            }
        }

        // A final copy is needed because Java lambdas can only capture effectively final locals,
        // and isDiscuss is reassigned above.
        final boolean finalIsDiscuss = isDiscuss;
        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // Discussions open the CHANNEL_SPECIAL_CHAT second-level search for this chat_id
            // within targetId. Single messages open the channel chat positioned at message_id.
            if (finalIsDiscuss) {
                QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, keyword,
                        QueryTypeEnum.SecondQueryType.CHANNEL_SPECIAL_CHAT.getValue(), firstHitBean.chat_id,
                        targetId);
            } else {
                XChatUtils.getInstance().goToPrivateChat(context, firstHitBean.chat_id, ChatType.CHANNEL.name,
                        firstHitBean.message_id);
            }
        }, R.id.relativeItem);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // There is no targetId check here, unlike the member binder, so 0 is passed straight
            // through to the CHANNEL_CHAT second-level search.
            QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, keyword,
                    QueryTypeEnum.SecondQueryType.CHANNEL_CHAT.getValue(), 0, targetId);
        }, R.id.linearMore);
    }

    /**
     * 小站主题
     * <p/>
     * targetId 0: 小站全标签
     */
    public static void globalChannelThemeAdapter(final Context context, RvHolder.Helper helper,
                                                 Object object, QueryGlobalGroupBean bean,
                                                 long targetId) {
        final TopicResultBean topicResultBean = (TopicResultBean) object;

        TextView textName = helper.get(R.id.textName);
        ImageView imageLogo = helper.get(R.id.imageLogo);

        final String keyword = bean.keyword;
        // The topic creator's display name and avatar are looked up in the local member store by
        // the creator id.
        MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(topicResultBean.creator);
        String showName = StringHandleUtils.getShowName(memberBean);

        TextView textDes = helper.get(R.id.textDes);

        if (TextUtils.isEmpty(topicResultBean.title_highlight)) {
            textName.setText(topicResultBean.title);
        } else {
            StringHandleUtils.setTextLight(context, topicResultBean.title_highlight, textName);
        }

        if (!TextUtils.isEmpty(topicResultBean.content_highlight)) {
            // Markdown image tags in the highlighted content are replaced with "[图片]"; "see
            // ![a](x.png) here" becomes "see [图片] here". Each match is found in the original text,
            // and String.replace swaps every occurrence of it. The bean field is overwritten in
            // place, so later binds of the same bean see text that is already replaced and find no
            // matches.
            Matcher matcher = IMAGE_TAG_PATTERN.matcher(topicResultBean.content_highlight);

            while (matcher.find()) {
                String imgStr = matcher.group().trim();

                topicResultBean.content_highlight = topicResultBean.content_highlight.replace(imgStr, "[图片]");
            }

            textDes.setVisibility(View.VISIBLE);

            StringHandleUtils.setTextLight(context, topicResultBean.content_highlight, textDes);
        } else {
            textDes.setVisibility(View.GONE);
        }

        // The avatar is built from the creator's member record found above, with the same display
        // name used as for the row.
        StringHandleUtils.setMemberLogo(memberBean.avatar_url, showName, imageLogo);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // The topic detail screen receives topic_id under the "topicId" extra.
            context.startActivity(new Intent(context, TopicDetailActivity2.class).putExtra("topicId",topicResultBean.topic_id));
        }, R.id.relativeItem);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, keyword,
                    QueryTypeEnum.SecondQueryType.CHANNEL_THEME.getValue(), 0, targetId);
        }, R.id.linearMore);
    }

    /**
     * 小站文件
     * <p/>
     * targetId 0: 小站全标签
     */
    public static void globalChannelFileAdapter(final Context context, RvHolder.Helper helper,
                                                Object object, QueryGlobalGroupBean bean,
                                                long targetId) {
        final FileResultBean fileResultBean = (FileResultBean) object;

        TextView textName = helper.get(R.id.textName);
        ImageView imageLogo = helper.get(R.id.imageLogo);
        final String keyword = bean.keyword;
        TextView textDes = helper.get(R.id.textDes);

        textName.setText(fileResultBean.title);

        textDes.setVisibility(View.VISIBLE);
        // File rows always show a description, filled with the server's highlight markup for the
        // match.
        StringHandleUtils.setTextLight(context, fileResultBean.highlight, textDes);

        // The type icon is chosen from the file title and is drawn at a size of 48.
        FileTypeManger.setImgBackground(fileResultBean.title, imageLogo, 48);


        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // The preview screen receives file_id under "fileId" and the fixed value 2 under
            // "owner_type".
            context.startActivity(new Intent(context, ReviewFileActivity.class).putExtra("fileId",fileResultBean.file_id)
                    .putExtra("owner_type", 2));
        }, R.id.relativeItem);

        helper.batchClick(v -> {
            if (ClickTimesManger.getInstance().ifDobuleClick()) {
                return;
            }

            // "more" opens the CHANNEL_FILE second-level search scoped to targetId, with 0 in the
            // other id slot.
            QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, keyword,
                    QueryTypeEnum.SecondQueryType.CHANNEL_FILE.getValue(), 0, targetId);
        }, R.id.linearMore);
    }
}

/*
 * Static helpers for chat list and search screens: they turn highlight tags into coloured spans,
 * choose chat titles and avatars, build member display names and run a callback on a background
 * thread. Setters that only get a chat id fetch the UserChat through XChatSdkMethodManager and
 * fill the TextView or ImageView later, in the fetch callback. Member names pass through
 * getShowName, which prefers a stored remark over the member name. One-to-one chats find their
 * partner through getPrivateMember. The only static field is the compiled image-tag pattern used
 * by setLinkDes.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.Member;
import com.github.welveria.xchat.model.UserChat;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.handledao.MemberRemarkDaoHelper;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.chat_msg.LinkMsg;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHandleUtils {
    /**
     * Matches markdown image tags such as "![alt](path)"; the reluctant .*? makes two tags on one
     * line match separately instead of as one span, and since "." skips line breaks a tag split
     * across lines is not matched.
     */
    private static Pattern IMAGE_TAG_PATTERN = Pattern.compile("!\\[.*?\\]\\(.*?\\)");

    /**
     * Returns null for empty input and also when parsing throws, for example an opening tag with
     * no closing tag makes substring get a -1 end index; callers such as setTextLight treat null
     * as "show the raw text".
     */
    public static SpannableStringBuilder getLightString(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            return getFinalString(context, str, new SpannableStringBuilder());
        } catch (Exception e) {
            MLog.e("StringHandleUtils", "getLightString" + e.toString());
        }
        return null;
    }

    /**
     * Splits on the opening tag "<|eshigh|>" (10 chars) and closing tag "</|eshigh|>" (11 chars),
     * appending to the passed builder and recursing for each later tag pair. Example
     * "ab<|eshigh|>cd</|eshigh|>ef": first=2, last=14, middle="cd", the span built from "abcd"
     * with "cd" in text_blue is appended, then the tail "ef" is appended. Exceptions are not
     * caught here, only in getLightString.
     */
    public static SpannableStringBuilder getFinalString(Context context, String dis, SpannableStringBuilder spannableString) {
        int first = dis.indexOf("<|eshigh|>");
        int last = dis.indexOf("</|eshigh|>");

        // No opening tag left: the rest is plain text and is appended as is; this also ends the
        // recursion.
        if (first == -1) {
            return spannableString.append(dis);
        }
        String before, middle;
        String end = "";
        // first + 10 skips the opening tag; this assumes the closing tag follows, otherwise last
        // is -1 and substring throws.
        middle = dis.substring(first + 10, last);
        if (first != 0) {
            //高亮标签前面的文本
            before = dis.substring(0, first);
            end = end + before;
        }
        end = end + middle;
        spannableString.append(SpannableStringUtil.toSpannableString(context, end, middle, R.color.text_blue));


        // dis.length() - 11 is the index the closing tag has when it ends the string; only when
        // there is text after it does end switch to that tail (last + 11 onward).
        if (last != dis.length() - 11) {
            end = dis.substring(last + 10 + 1, dis.length());
        }
        // When the tail holds another tag pair, recurse with the same builder so spans keep their
        // order; when the closing tag ended the string, end still holds before + middle, which has
        // no tag, so nothing more is appended.
        if (end.contains("<|eshigh|>")) {
            spannableString = getFinalString(context, end, spannableString);
        } else {
            if (last != dis.length() - 11) {
                spannableString.append(SpannableStringUtil.toSpannableString(context, end, middle, R.color.text_blue));
            }

        }
        return spannableString;
    }


    /*
     * 处理带标签的字符串(高亮)
     */
    public static void setTextLight(Context context, String str, TextView lightText) {
        // Falls back to the raw string, tags included, when highlighting returned null.
        SpannableStringBuilder spannableStr = getLightString(context, str);
        if (spannableStr != null) {
            lightText.setText(spannableStr);
        } else {
            lightText.setText(str);
        }
    }

    /**
     * 设置聊天对象名字
     */
    public static void setChatTitle(final String title, int chatId, final String chatType, final TextView textView) {
        //如果是频道，没有标题时先获取chat
        if (TextUtils.equals(chatType, ChatType.CHANNEL.name)) {
            //如果不为空，直接设置
            if (!TextUtils.isEmpty(title)) {
                // Channels with a known title skip the fetch; untitled channels fetch the chat
                // first and then go through setGroupTitle with the fetched chat id.
                textView.setText(title);
                return;
            }
            XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
                @Override
                public void successCallBack(UserChat mUserChat) {
                    StringHandleUtils.setGroupTitle(title, mUserChat.chatId, chatType, textView);
                }

                @Override
                public void failCallBack(Throwable t) {
                    // Fetch failure shows the generic "聊天" label.
                    textView.setText("聊天");
                }
            });
        } else {
            setGroupTitle(title, chatId, chatType, textView);
        }
    }

    /**
     * 没有标题时获取chat，再设置群聊名字
     */
    public static void setGroupTitle(final String title, final int chatId, final String chatType, final TextView textView) {
        // Only an empty title triggers the async fetch; the TextView is set later in the callback,
        // and to "群聊" if the fetch fails.
        if (TextUtils.isEmpty(title)) {
            XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
                @Override
                public void successCallBack(UserChat userChat) {
                    setGroupTitle(title, userChat, textView);
                }

                @Override
                public void failCallBack(Throwable t) {
                    textView.setText("群聊");
                }
            });
        } else {
            textView.setText(title);
        }
    }

    /**
     * 没有标题时，显示最多前四个成员的名字
     */
    public static void setGroupTitle(final String title, final UserChat chat, final TextView textView) {
        // One-to-one and self chats ignore the title and show the partner's display name, falling
        // back to "聊天" when no member is found.
        if (TextUtils.equals(chat.chatType, ChatType.USER.name) || TextUtils.equals(chat.chatType, ChatType.SELF.name)) {
            String name = getShowName(getPrivateMember(chat));
            if (!TextUtils.isEmpty(name))
                textView.setText(name);
            else
                textView.setText("聊天");
        } else {
            if (!TextUtils.isEmpty(title)) {
                textView.setText(title);
            } else {
                //根据成员id去拿名字
                Member[] members = chat.members;
                if (members == null || members.length == 0)
                    textView.setText("群聊");
                else {
                    int size;
                    // Caps the names at four; because "..." is added when i == 3, any chat with
                    // four or more members ends with "...", e.g. members A,B,C,D,E give
                    // "A、B、C、D...".
                    if ((size = members.length) > 4) {
                        size = 4;
                    }
                    String name = "";
                    for (int i = 0; i < size; i++) {
                        MemberBean member = MembersDaoHelper.getInstance().queryMemberInfo(members[i].eid);
                        String shownName = getShowName(member);
                        // An empty accumulated name means an earlier member had no display name,
                        // so the next one starts the string instead of being joined with "、".
                        if (TextUtils.isEmpty(name)) {
                            name = shownName;
                        } else if (i == 3) {
                            name = name + "、" + shownName + "...";
                        } else {
                            name = name + "、" + shownName;
                        }
                    }
                    textView.setText(name);
                    if (!TextUtils.isEmpty(name))
                        textView.setText(name);
                    else
                        textView.setText("聊天");
                }
            }
        }

    }

    /**
     * 获取群名字显示
     */
    public static String getGroupTitle(final String title, final UserChat chat) {
        // Same naming rules as setGroupTitle but returned as a string; for one-to-one chats the
        // passed title is only a fallback when no partner name is found.
        if (TextUtils.equals(chat.chatType, ChatType.USER.name) || TextUtils.equals(chat.chatType, ChatType.SELF.name)) {
            String name = getShowName(getPrivateMember(chat));
            if (!TextUtils.isEmpty(name)) {
                return name;
            } else {
                return title;
            }
        } else {
            // When the chat itself has a title, the passed title parameter is returned, not
            // chat.chat.title.
            if (!TextUtils.isEmpty(chat.chat.title)) {
                return title;
            } else {
                if (TextUtils.equals(chat.chatType, ChatType.USERS.name)
                        || TextUtils.equals(chat.chatType, ChatType.WHOLE.name)
                        || TextUtils.equals(chat.chatType, ChatType.CHANNEL.name)) {
                    if (!TextUtils.isEmpty(chat.chat.title)) {
                        return title;
                    } else {
                        //根据成员id去拿名字
                        Member[] members = chat.members;
                        int size;
                        // A null member array gives size 0, so the loop is skipped and an empty
                        // string is returned.
                        if ((size = members == null ? 0 : members.length) > 4) {
                            size = 4;
                        }
                        String name = "";
                        for (int i = 0; i < size; i++) {
                            MemberBean member = MembersDaoHelper.getInstance().queryMemberInfo(members[i].eid);
                            String shownName = getShowName(member);
                            if (TextUtils.isEmpty(name)) {
                                name = shownName;
                            } else if (i == 3) {
                                name = name + "、" + shownName + "...";
                            } else {
                                name = name + "、" + shownName;
                            }
                        }
                        return name;
                    }
                } else {
                    // Chat types other than USER, SELF, USERS, WHOLE and CHANNEL reach here only
                    // with an empty chat title, so this returns that empty value.
                    return chat.chat.title;
                }

            }
        }

    }

    /**
     * 为消息列表设置消息数量显示
     */
    public static void setNotRead(UserChat userChat, TextView mTvCount) {
        //如果有未读消息，显示数量
        if (userChat.unreadCount > 0) {
            mTvCount.setVisibility(View.VISIBLE);
            // Concatenation with "" turns the count into a String, so setText(CharSequence) is
            // used rather than setText(int), which would look up a resource id.
            mTvCount.setText("" + userChat.unreadCount);
        } else {
            mTvCount.setVisibility(View.GONE);
        }
    }

    /**
     * 获取聊天的用户信息,单聊类型的chat
     */
    public static MemberBean getPrivateMember(UserChat userChat) {
        // Looks up the stored target first; only when that lookup finds nothing does it guess the
        // partner from the member array.
        String targetId = userChat.targetEid;
        MemberBean member = MembersDaoHelper.getInstance().queryMemberInfo(targetId);
        if (member == null) {
            MLog.i("StringHandleUtils", "getPrivateMember userChat = " + userChat.chat.id);
            // Logs the chat id so a missing partner record can be traced; an empty member list
            // yields null, which getShowName turns into "".
            if (userChat.members == null || userChat.members.length == 0) {
                return null;
            }
            if (userChat.members.length == 1) {
                return MembersDaoHelper.getInstance().queryMemberInfo(userChat.members[0].eid);
            }
            // With two or more members, the first one that is not the current user (by eid from
            // XChatUtils) is taken; only index 0 is checked, so index 1 is returned whenever index
            // 0 is the current user.
            if (TextUtils.equals(userChat.members[0].eid, XChatUtils.getInstance().getEid())) {
                return MembersDaoHelper.getInstance().queryMemberInfo(userChat.members[1].eid);
            }
            return MembersDaoHelper.getInstance().queryMemberInfo(userChat.members[0].eid);
        }
        return member;
    }

    /**
     * 得到群聊成员信息的最多前9个
     */
    public static List<MemberBean> getGroupNineMember(UserChat userChat) {
        // Never returns null; a null chat, no members or no stored records all give an empty list.
        List<MemberBean> ms = new ArrayList<>();
        if (userChat == null) {
            return ms;
        }
        if (userChat.members == null || userChat.members.length == 0) {
            return ms;
        }

        List<MemberBean> list = MembersDaoHelper.getInstance().queryMembersByIds(userChat.members);
        if (ListUtils.isEmpty(list)) {
            return ms;
        }

        int size;
        // Keeps the first nine records in the order queryMembersByIds returned them, the most the
        // stitched avatar uses.
        if ((size = list.size()) > 9) {
            size = 9;
        }

        for (int i = 0; i < size; i++) {
            ms.add(list.get(i));
        }
        return ms;
    }


    /**
     * 设置群聊头像
     */
    public static void setChatLogo(int chatId, String chatType, ImageView imageView) {
        // Always goes through a fetch, which then picks the private or group avatar from the
        // fetched chat type.
        setGroupLogo(chatId, chatType, imageView);
    }

    /**
     * 根据chat类型设置头像
     */
    public static void setChatLogo(UserChat userChat, ImageView imageView) {
        // Stores the chat id on the view under R.id.avatar before the avatar load starts.
        imageView.setTag(R.id.avatar, userChat.chatId);
        if (TextUtils.equals(userChat.chatType, ChatType.USER.name) || TextUtils.equals(userChat.chatType, ChatType.SELF.name)) {
            setPrivateLogo(userChat, imageView);
        } else {
            setGroupLogo(userChat, imageView);
        }
    }

    /**
     * 设置群聊头像
     */
    public static void setGroupLogo(final int chatId, final String chatType, final ImageView imageView) {
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat mUserChat) {
                if (TextUtils.equals(mUserChat.chatType, ChatType.USER.name) || TextUtils.equals(mUserChat.chatType, ChatType.SELF.name)) {
                    setPrivateLogo(mUserChat, imageView);
                } else {
                    setGroupLogo(mUserChat, imageView);
                }
            }

            @Override
            public void failCallBack(Throwable t) {
                // Fetch failure loads an empty URL so the error drawable is shown.
                GlideUtils.loadCustomerRoundImage(imageView,
                        "",
                        R.drawable.icon_member_error_photo,  //默认图片
                        R.drawable.icon_member_error_photo,   //错误图片
                        true,
                        4, 4, 4, 4);
            }
        });
    }

    /**
     * 设置私聊头像
     */
    public static void setPrivateLogo(UserChat userChat, ImageView imageView) {
        MemberBean memberBean = getPrivateMember(userChat);
        // No partner found means an empty URL, so the default member photo placeholder is shown.
        String logoUrl = memberBean != null ? UserLogoCache.getCachedUserLogoPath(memberBean) : "";
        GlideUtils.loadCustomerRoundImage(imageView,
                logoUrl,
                R.drawable.default_member_photo_40,  //默认图片
                R.drawable.default_member_photo_40,   //错误图片
                true,
                4, 4, 4, 4);
    }

    /**
     * 设置群聊头像
     */
    public static void setGroupLogo(final UserChat userChat, final ImageView imageView) {
        List<MemberBean> nineMemberList = StringHandleUtils.getGroupNineMember(userChat);
        if (ListUtils.isEmpty(nineMemberList)) {
            // No member records: show the error drawable rather than an empty stitched image.
            GlideUtils.loadCustomerRoundImage(imageView,
                    "",
                    R.drawable.icon_member_error_photo,  //默认图片
                    R.drawable.icon_member_error_photo,   //错误图片
                    true,
                    4, 4, 4, 4);
        } else {
            System.currentTimeMillis();
            // stitchingUserLogo builds one image path from up to nine member avatars; a null
            // result becomes "" so the error drawable is used.
            String photoUrl = UserLogoCache.stitchingUserLogo(imageView, userChat, nineMemberList);
            GlideUtils.loadCustomerRoundImage(imageView,
                    photoUrl == null ? "" : photoUrl,
                    R.drawable.icon_member_error_photo,  //默认图片
                    R.drawable.icon_member_error_photo,   //错误图片
                    true,
                    4, 4, 4, 4);
        }
    }

    /**
     * 查询分类的展现字符串
     */
    public static String getMemberString(List<String> memberList) {
        // Joins entries with "、", e.g. ["A","B","C"] gives "A、B、C"; an empty first entry is
        // replaced by the next, and an empty list gives "".
        String string = "";
        for (int i = 0; i < memberList.size(); i++) {
            String s = memberList.get(i);
            if (TextUtils.isEmpty(string)) {
                string = s;
            } else {
                string = string + "、" + s;
            }
        }
        return string;
    }

    /**
     * 查询分类的头像设置
     */
    public static void setMemberLogo(String logoUrl, String backUpLogoUrl, ImageView imageView) {
        // Empty URL still loads so the default photo placeholder appears; otherwise a thumbnail
        // URL from getThumbnailLogo is loaded with a 6 px corner radius.
        if (TextUtils.isEmpty(logoUrl)) {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(imageView,
                    logoUrl, 6,  //圆角
                    R.drawable.default_member_photo_40,  //默认图片
                    R.drawable.default_member_photo_40,   //错误图片
                    true);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(imageView,
                    getThumbnailLogo(logoUrl), 6,  //圆角
                    R.drawable.default_member_photo_40,  //默认图片
                    R.drawable.default_member_photo_40,   //错误图片
                    true);
        }
    }

    /**
     * 查询分类的头像设置
     */
    public static void setMemberLogoRadius(String logoUrl, String backUpLogoUrl, ImageView imageView, int cornerRadius) {
        // Both branches load logoUrl as given, without the thumbnail suffix setMemberLogo adds,
        // using the caller's corner radius.
        if (TextUtils.isEmpty(logoUrl)) {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(imageView,
                    logoUrl, cornerRadius,  //圆角
                    R.drawable.default_member_photo_40,  //默认图片
                    R.drawable.default_member_photo_40,   //错误图片
                    true);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(imageView,
                    logoUrl, cornerRadius,  //圆角
                    R.drawable.default_member_photo_40,  //默认图片
                    R.drawable.default_member_photo_40,   //错误图片
                    true);
        }
    }

    /**
     * 在单线程池中执行回调
     */
    public static void setThread(ThreadCallBack threadCallBack) {
        // Every call builds a new one-thread pool; thread names follow "demo-pool-%d".
        ThreadFactory threadFactory = new ThreadFactoryBuilder()
                .setNameFormat("demo-pool-%d").build();

        // Core and maximum size 1 with a 1024-slot queue; AbortPolicy would throw when full, which
        // a single task per pool cannot reach.
        ExecutorService pool = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024), threadFactory, new ThreadPoolExecutor.AbortPolicy());

        pool.execute(() -> {
            threadCallBack.callBack();
        });

        // shutdown lets the already queued callback run but accepts no further tasks, so the
        // worker thread ends once the callback returns and the pool is not reused.
        pool.shutdown();
    }

    /**
     * 展示名字
     */
    public static String getShowName(MemberBean member) {
        // Null member gives "" so callers can test with TextUtils.isEmpty; a non-empty remark for
        // the member's empid replaces the name.
        if (member == null) {
            return "";
        }
        //如果不为空，查备注
        String remark = MemberRemarkDaoHelper.getInstance().queryDesignatedMemberRemark(member.empid);
        if (TextUtils.isEmpty(remark)) {
            return member.name;
        }
        return remark;
    }

    /**
     * 查询后的展示名字
     */
    public static String getQueryShowName(MemberBean member) {
        //查备注
        String remark = MemberRemarkDaoHelper.getInstance().queryDesignatedMemberRemark(member.empid);
        // Unlike getShowName there is no null check, so member must be non-null; with a remark the
        // result is "remark(name)", e.g. remark "X" and name "Y" give "X(Y)".
        if (TextUtils.isEmpty(remark)) {
            return member.name;
        } else {
            return remark + "(" + member.name + ")";
        }
    }

    /**
     * 设置urlMsg描述
     */
    public static String setLinkDes(LinkMsg data) {
        // Prefers the description with markdown image tags removed, e.g. "see ![a](b.png)" gives
        // "see "; if only tags were present the untouched description is returned, and an empty
        // description falls back to the URL.
        String s = "";
        if (!TextUtils.isEmpty(data.desc)) {
            s = data.desc;
            Matcher matcher = IMAGE_TAG_PATTERN.matcher(data.desc);
            while (matcher.find()) {
                // Each match is removed with String.replace, which removes every copy of that tag
                // text, not just the matched one.
                s = s.replace(matcher.group().trim(), "");
            }
            if (TextUtils.isEmpty(s))
                s = data.desc;

        } else {
            s = data.url;
        }
        return s;
    }

    /**
     * Callback run on the worker thread created by setThread; callBack takes no arguments and
     * returns nothing, so results must be passed back by the implementation itself.
     */
    public abstract static class ThreadCallBack {
        public abstract void callBack();
    }

    /*
     * 获取消息缩略图
     */
    public static String getThumbnailLogo(String logoUrl) {
        // Empty input returns "" rather than a bare "/50" suffix; otherwise "/50" is appended,
        // e.g. "x" gives "x/50".
        if (TextUtils.isEmpty(logoUrl)) {
            return "";
        }
        return logoUrl + "/50";
    }


    /**
     * 获取私聊的targetEid
     */
    public static String getPrivateTargetId(UserChat mUserChat) {
        // Same member fallback as getPrivateMember, but it returns ids and gives "" when members
        // is null or empty.
        if (TextUtils.isEmpty(mUserChat.targetEid)) {
            Member[] members = mUserChat.members;
            if (members == null || members.length == 0) {
                return "";
            }
            if (members.length == 1) {
                return members[0].eid;
            }
            // Only index 0 is compared with the current user's eid; when it matches, index 1 is
            // taken as the partner.
            if (TextUtils.equals(members[0].eid, XChatUtils.getInstance().getEid())) {
                return members[1].eid;
            }
            return members[0].eid;
        } else {
            // A non-empty targetEid is returned without any member lookup, whereas
            // getPrivateMember still falls back to the member array when the stored record for
            // targetEid is missing.
            return mUserChat.targetEid;
        }
    }
}

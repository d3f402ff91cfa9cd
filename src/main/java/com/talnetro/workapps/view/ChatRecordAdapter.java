/*
 * Shows a chat history as a ListView where every row uses a received-message layout. Each
 * ChatRxMsg given through setList is mapped by its msgType string to a view-type constant, a
 * layout and a holder class. getView either inflates a new row and tags it with its holder, or
 * recovers the holder from a recycled row, then passes it to one bind method per type. Each bind
 * method parses the JSON in msg.msg into a message model and fills the views, using
 * setMsgTimeAndStatus and setLogoAndName, which look at neighbouring items to decide on date
 * headers and repeated avatars. Image and video thumbnails load asynchronously and are guarded by
 * a view tag, and clicks on a row's content area go through itemClick to an image pager, file
 * details, a forwarded-record screen or a link detail. setList and setChatTypAndId must be called
 * before rows are drawn.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.welveria.xchat.model.msg.ChatRxMsg;
import com.google.gson.Gson;
import com.telbenix.ui.xchat.models.ChatMessage;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.ServiceDateUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.utilsmanager.system.GetAndroidScreenSize;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.chat_msg.CardMsg;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.LinkMsg;
import com.talnetro.workapps.ui.chat_msg.NoticeMsg;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.chat_msg.SafeTypeUtils;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.chat_msg.TransferDes;
import com.talnetro.workapps.ui.chat_msg.TransferFileMsg;
import com.talnetro.workapps.ui.chat_msg.TransferMsg;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.chat_msg.VoiceMsg;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.AtMemberListUtils;
import com.talnetro.workapps.ui.xchat.ImagePagerActivity;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.ui.xchat.setting.TransferRecordActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.utils.SetMemberInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 只能接收消息
 */
public class ChatRecordAdapter extends BaseAdapter {

    /**
     * View-type ids returned by getItemViewType and used by getView to pick the holder class a
     * recycled row is cast to. They must be distinct, and each must stay below the 24 reported by
     * getViewTypeCount, because ListView keeps one recycle pool per id and indexes those pools by
     * it.
     */
    private static final int TYPE_RECEIVE_TEXT = 3;
    private static final int TYPE_RECEIVE_FILE = 9;
    private static final int TYPE_OTHER = 1;
    private static final int TYPE_RECEIVE_IMAGE = 5;
    // 收消息
    private static final int TYPE_RECEIVE_VOICE = 7;
    private static final int TYPE_RECEIVE_TRANSFER = 11;
    private static final int TYPE_RECEIVE_VIDEO = 13;
    private static final int TYPE_RECEIVE_QUOTE = 15;
    private static final int TYPE_RECEIVE_THEME = 17;
    private static final int TYPE_NOTIFY = 21;
    private static final int TYPE_BACK = 23;
    private static final int TYPE_CARD = 20;
    private static final int TYPE_RECEIVE_NOTICE = 19;


    private Pattern IMAGE_TAG_PATTERN = Pattern.compile("!\\[.*?\\]\\(.*?\\)");

    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear on the next
     * getView. getCount dereferences it, so setList must run before the adapter is attached to a
     * ListView.
     */
    List<ChatRxMsg> list;
    LayoutInflater inflater;

    /**
     * Used only by setCardMsg to parse card payloads; one instance serves every row.
     */
    Gson gson = new Gson();

    public MediaPlayer mMediaPlayer = new MediaPlayer();

    private int readGrayColor;
    /**
     * Resolved once in the constructor and applied to each key/value line built for card rows.
     */
    private int textColor;
    private int blueColor;
    /**
     * Pixel bounds for one side of a media bubble, fixed from the screen width at construction
     * time; getImageWidth clamps every computed side into the range from minWidth to maxWidth.
     */
    private int maxWidth;
    private int minWidth;
    /**
     * Employee id of the current user. Withdrawn rows compare it with the sender's eid to pick
     * between the "you deleted a message" wording and the named-member wording, and notify rows
     * pass it to the content parser.
     */
    private String empid;

    /**
     * Set only by setChatTypAndId. chatType is sent as an extra when a forwarded-record row is
     * opened. chatId is passed to media path resolution and to file details, and stays 0 until
     * that setter runs.
     */
    private String chatType;
    private int chatId;

    /**
     * Snapshot of the local member table, read once in the constructor and used only to parse
     * notify text. Members added to the table later are not seen by this adapter instance.
     */
    private List<MemberBean> memberBeanList;

    /**
     * Resolves colors, bubble bounds, the current employee id and the member snapshot once, so
     * later changes to screen width or member data do not reach this instance. Example: a
     * 1080-pixel-wide screen gives maxWidth = 1080*37/100 = 399 and minWidth = 1080*14/100 = 151
     * after integer division.
     */
    public ChatRecordAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        readGrayColor = ContextCompat.getColor(context, R.color.text_fourth_color);
        textColor = ContextCompat.getColor(context, R.color.text_color);
        blueColor = ContextCompat.getColor(context, R.color.text_blue);
        maxWidth = GetAndroidScreenSize.getScreenPixelsWidth(context) * 37 / 100;
        minWidth = GetAndroidScreenSize.getScreenPixelsWidth(context) * 14 / 100;
        empid = ParseCompanyToken.getEmpid();

        memberBeanList = MembersDaoHelper.getInstance().queryMembers();
    }

    /**
     * Replaces the backing list without telling the ListView. The caller must call
     * notifyDataSetChanged, or attach the adapter afterwards, before the rows reflect the new
     * data.
     */
    public void setList(List<ChatRxMsg> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException when setList has not been called yet.
        return list.size();
    }

    @Override
    public ChatRxMsg getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable. Inserting one message at the top
        // shifts every later id by one.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed every TYPE_ constant, because ListView uses the returned view type as an
        // index into an array of this size. The largest constant, TYPE_BACK = 23, fits into 24
        // slots.
        return 24;
    }

    @Override
    public int getItemViewType(int position) {
        // A null msgType is treated like the empty string and therefore falls to TYPE_OTHER. This
        // mapping must agree case by case with the string switch in getView's inflate branch. A
        // recycled view is handed back only to rows of the same type, and its tag is cast to the
        // holder class that branch created for that string.
        ChatRxMsg msg = list.get(position);
        String msgType = msg.msgType;
        if (msgType == null) {
            msgType = "";
        }
        switch (msgType) {
            case "text":
                return TYPE_RECEIVE_TEXT;
            case "file":
                return TYPE_RECEIVE_FILE;
            case "card":
                return TYPE_CARD;
            case "url":
                return TYPE_RECEIVE_THEME;
            case "image":
                return TYPE_RECEIVE_IMAGE;
            case "video":
                return TYPE_RECEIVE_VIDEO;
            case "voice":
                return TYPE_RECEIVE_VOICE;
            case "notify":
                return TYPE_NOTIFY;
            // withdraw and sys share TYPE_BACK, so they share one recycle pool of BackHolder rows.
            case "withdraw":
                return TYPE_BACK;
            // text.notice is matched as its own exact string, so notice messages never use the
            // plain text type or layout.
            case "text.notice":
                return TYPE_RECEIVE_NOTICE;
            case "sys":
                return TYPE_BACK;
            case "forward":
                return TYPE_RECEIVE_TRANSFER;
            case "quote":
                return TYPE_RECEIVE_QUOTE;
            default:
                return TYPE_OTHER;
        }
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Works in two stages: build or recover the holder for this row, then bind it according to
        // its type. The inflate stage switches on the msgType string, while the recycle stage
        // switches on the integer type. Both must agree, or a recycled tag is cast to the wrong
        // holder class and the cast throws ClassCastException.
        View view = convertView;
        ChatRxMsg msg = list.get(position);
        String msgType = msg.msgType;
        if(msgType == null) {
            msgType = "";
        }
        int type = getItemViewType(position);
        // These holders are final locals, so Java requires each to be definitely assigned exactly
        // once on every path before the bind switch reads it. That is why every case assigns its
        // own holder and sets all the others to null.
        final ReceiveTextHolder receiveTextHolder;
        final ReceiveFileHolder receiveFileHolder;
        final CardHolder cardHolder;
        final ReceiveImageHolder receiveImageHolder;
        final ReceiveThemeHolder receiveThemeHolder;
        final ReceiveVoiceHolder receiveVoiceHolder;
        final ReceiveVideoHolder receiveVideoHolder;
        final ReceiveTransferHolder receiveTransferHolder;
        final ReceiveQuoteHolder receiveQuoteHolder;
        final NotifyHolder notifyHolder;
        // 不支持的类型替为未知消息
        final ReceiveNotKnowHolder otherHolder;
        final BackHolder backHolder;
        final ReceiveNoticeHolder receiveNoticeHolder;

        // No row to recycle: inflate the layout for this msgType, look up each child view once,
        // and store the holder as the row's tag so later reuse can skip findViewById.
        if (null == view) {
            switch (msgType) {
                case "text":
                    // The casts below must match the view classes declared in this layout.
                    // relativeContent is a LinearLayout in the text, image, voice, video, forward
                    // and unknown layouts, but a RelativeLayout in the file, card, notice, quote
                    // and link layouts.
                    view = inflater.inflate(R.layout.chat_item_receive_text, parent, false);
                    receiveNoticeHolder = null;
                    receiveTextHolder = new ReceiveTextHolder();
                    receiveTextHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    receiveTextHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    receiveTextHolder.textNotify = (TextView) view.findViewById(R.id.textNotify);
                    receiveTextHolder.textContent = (TextView) view.findViewById(R.id.textContent);
                    receiveTextHolder.textName = (TextView) view.findViewById(R.id.textName);
                    receiveTextHolder.textThumbs = (TextView) view.findViewById(R.id.textThumbs);
                    receiveTextHolder.textImageName = (TextView) view.findViewById(R.id.textImageName);
                    receiveTextHolder.imageLogo = (ImageView) view.findViewById(R.id.imageLogo);
                    receiveTextHolder.imageCheck = (ImageView) view.findViewById(R.id.imageCheck);
                    receiveTextHolder.relativeContent = (LinearLayout) view.findViewById(R.id.relativeContent);
                    receiveTextHolder.relativeText = (RelativeLayout) view.findViewById(R.id.relativeText);
                    receiveTextHolder.relativeImageLogo = (RelativeLayout) view.findViewById(R.id.relativeImageLogo);
                    view.setTag(receiveTextHolder);

                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    break;
                case "file":
                    // File rows also hold the source strip (relativeSource, imageFrom, textFrom),
                    // which setReceiveFileMsg shows only when the message names a source.
                    view = inflater.inflate(R.layout.chat_item_receive_file, parent, false);
                    receiveFileHolder = new ReceiveFileHolder();
                    receiveFileHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    receiveFileHolder.textNotify = (TextView) view.findViewById(R.id.textNotify);
                    receiveFileHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    receiveFileHolder.textFileName = (TextView) view.findViewById(R.id.textFileName);
                    receiveFileHolder.textFileSize = (TextView) view.findViewById(R.id.textFileSize);
                    receiveFileHolder.textName = (TextView) view.findViewById(R.id.textName);
                    receiveFileHolder.textThumbs = (TextView) view.findViewById(R.id.textThumbs);
                    receiveFileHolder.textImageName = (TextView) view.findViewById(R.id.textImageName);
                    receiveFileHolder.imageCheck = (ImageView) view.findViewById(R.id.imageCheck);
                    receiveFileHolder.imageLogo = (ImageView) view.findViewById(R.id.imageLogo);
                    receiveFileHolder.imageFileType = (ImageView) view.findViewById(R.id.imageFileType);
                    receiveFileHolder.relativeContent = (RelativeLayout) view.findViewById(R.id.relativeContent);
                    receiveFileHolder.imageFrom = (ImageView) view.findViewById(R.id.imageFrom);
                    receiveFileHolder.textFrom = (TextView) view.findViewById(R.id.textFrom);
                    receiveFileHolder.relativeSource = (RelativeLayout) view.findViewById(R.id.relativeSource);
                    receiveFileHolder.relativeImageLogo = (RelativeLayout) view.findViewById(R.id.relativeImageLogo);
                    receiveFileHolder.relativeText = (RelativeLayout) view.findViewById(R.id.relativeText);
                    view.setTag(receiveFileHolder);

                    receiveTextHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case "card":
                    // Card rows have no avatar or sender-name views. setCardMsg binds only the
                    // time, the card content and the click target.
                    view = inflater.inflate(R.layout.chat_item_card, parent, false);
                    cardHolder = new CardHolder();
                    cardHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    cardHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    cardHolder.textTitle = (TextView) view.findViewById(R.id.textTitle);
                    cardHolder.textDate = (TextView) view.findViewById(R.id.textDate);
                    cardHolder.textDes1 = (TextView) view.findViewById(R.id.textDes1);
                    cardHolder.textDes2 = (TextView) view.findViewById(R.id.textDes2);
                    cardHolder.textDetail = (TextView) view.findViewById(R.id.textDetail);
                    cardHolder.listInfo = (LinearLayout) view.findViewById(R.id.listInfo);
                    cardHolder.imageCheck = (ImageView) view.findViewById(R.id.imageCheck);
                    cardHolder.viewDividerDetail = view.findViewById(R.id.viewDividerDetail);
                    cardHolder.relativeContent = (RelativeLayout) view.findViewById(R.id.relativeContent);
                    view.setTag(cardHolder);

                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case "notify":
                    // Notify rows need only the two time views and the notify text view.
                    view = inflater.inflate(R.layout.chat_item_notify, parent, false);
                    notifyHolder = new NotifyHolder();
                    notifyHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    notifyHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    notifyHolder.textNotify = (TextView) view.findViewById(R.id.textNotify);
                    view.setTag(notifyHolder);

                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case "withdraw":
                case "sys":
                    // 撤回
                    view = inflater.inflate(R.layout.chat_item_notify, parent, false);
                    // Uses the same chat_item_notify layout as notify rows but its own BackHolder
                    // class, because the recycle branch casts TYPE_BACK rows to BackHolder, not to
                    // NotifyHolder.
                    backHolder = new BackHolder();
                    backHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    backHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    backHolder.textNotify = (TextView) view.findViewById(R.id.textNotify);
                    view.setTag(backHolder);

                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case "url":
                    // Link rows hold the preview picture, title, description and source strip that
                    // setReceiveThemeMsg fills from a LinkMsg.
                    view = inflater.inflate(R.layout.chat_item_receive_theme, parent, false);
                    receiveThemeHolder = new ReceiveThemeHolder();
                    receiveThemeHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    receiveThemeHolder.textNotify = (TextView) view.findViewById(R.id.textNotify);
                    receiveThemeHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    receiveThemeHolder.textThemeName = (TextView) view.findViewById(R.id.textThemeName);
                    receiveThemeHolder.textThemeContent = (TextView) view.findViewById(R.id.textThemeContent);
                    receiveThemeHolder.textChannelName = (TextView) view.findViewById(R.id.textChannelName);
                    receiveThemeHolder.textName = (TextView) view.findViewById(R.id.textName);
                    receiveThemeHolder.textThumbs = (TextView) view.findViewById(R.id.textThumbs);
                    receiveThemeHolder.textImageName = (TextView) view.findViewById(R.id.textImageName);
                    receiveThemeHolder.imageCheck = (ImageView) view.findViewById(R.id.imageCheck);
                    receiveThemeHolder.imageLogo = (ImageView) view.findViewById(R.id.imageLogo);
                    receiveThemeHolder.imageThemePic = (ImageView) view.findViewById(R.id.imageThemePic);
                    receiveThemeHolder.imageChannelLogo = (ImageView) view.findViewById(R.id.imageChannelLogo);
                    receiveThemeHolder.relativeContent = (RelativeLayout) view.findViewById(R.id.relativeContent);
                    receiveThemeHolder.relativeSource = (RelativeLayout) view.findViewById(R.id.relativeSource);
                    receiveThemeHolder.relativeImageLogo = (RelativeLayout) view.findViewById(R.id.relativeImageLogo);
                    receiveThemeHolder.relativeText = (RelativeLayout) view.findViewById(R.id.relativeText);
                    view.setTag(receiveThemeHolder);

                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case "text.notice":
                    // Notice rows get their own layout with title, body and an at-all label, which
                    // the text layout lacks.
                    view = inflater.inflate(R.layout.chat_item_receive_notice, parent, false);
                    receiveNoticeHolder = new ReceiveNoticeHolder();
                    receiveNoticeHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    receiveNoticeHolder.textNotify = (TextView) view.findViewById(R.id.textNotify);
                    receiveNoticeHolder.relativeText = (RelativeLayout) view.findViewById(R.id.relativeText);
                    receiveNoticeHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    receiveNoticeHolder.textNotice = (TextView) view.findViewById(R.id.textNotice);
                    receiveNoticeHolder.textAtAll = (TextView) view.findViewById(R.id.textAtAll);
                    receiveNoticeHolder.textTitle = (TextView) view.findViewById(R.id.textTitle);
                    receiveNoticeHolder.textName = (TextView) view.findViewById(R.id.textName);
                    receiveNoticeHolder.textThumbs = (TextView) view.findViewById(R.id.textThumbs);
                    receiveNoticeHolder.textImageName = (TextView) view.findViewById(R.id.textImageName);
                    receiveNoticeHolder.imageLogo = (ImageView) view.findViewById(R.id.imageLogo);
                    receiveNoticeHolder.imageCheck = (ImageView) view.findViewById(R.id.imageCheck);
                    receiveNoticeHolder.relativeContent = (RelativeLayout) view.findViewById(R.id.relativeContent);
                    receiveNoticeHolder.relativeImageLogo = (RelativeLayout) view.findViewById(R.id.relativeImageLogo);
                    view.setTag(receiveNoticeHolder);

                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    otherHolder = null;
                    receiveQuoteHolder = null;
                    backHolder = null;
                    break;
                case "image":
                    // imageUrl is the bubble ImageView. setReceiveImgMsg tags it with the bound
                    // message before starting the asynchronous thumbnail load.
                    view = inflater.inflate(R.layout.chat_item_receive_image, parent, false);
                    receiveImageHolder = new ReceiveImageHolder();
                    receiveImageHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    receiveImageHolder.textNotify = (TextView) view.findViewById(R.id.textNotify);
                    receiveImageHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    receiveImageHolder.textName = (TextView) view.findViewById(R.id.textName);
                    receiveImageHolder.textThumbs = (TextView) view.findViewById(R.id.textThumbs);
                    receiveImageHolder.textImageName = (TextView) view.findViewById(R.id.textImageName);
                    receiveImageHolder.imageLogo = (ImageView) view.findViewById(R.id.imageLogo);
                    receiveImageHolder.imageUrl = (ImageView) view.findViewById(R.id.imageUrl);
                    receiveImageHolder.imageCheck = (ImageView) view.findViewById(R.id.imageCheck);
                    receiveImageHolder.relativeContent = (LinearLayout) view.findViewById(R.id.relativeContent);
                    receiveImageHolder.relativeImageLogo = (RelativeLayout) view.findViewById(R.id.relativeImageLogo);
                    receiveImageHolder.relativeText = (RelativeLayout) view.findViewById(R.id.relativeText);
                    view.setTag(receiveImageHolder);

                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case "voice":
                    // Voice rows show the duration in textVoiceSize; relativeContent is the
                    // tappable bubble.
                    view = inflater.inflate(R.layout.chat_item_receive_voice, parent, false);
                    receiveVoiceHolder = new ReceiveVoiceHolder();
                    receiveVoiceHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    receiveVoiceHolder.textNotify = (TextView) view.findViewById(R.id.textNotify);
                    receiveVoiceHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    receiveVoiceHolder.imageCheck = (ImageView) view.findViewById(R.id.imageCheck);
                    receiveVoiceHolder.lineVoice = (LinearLayout) view.findViewById(R.id.lineVoice);
                    receiveVoiceHolder.textName = (TextView) view.findViewById(R.id.textName);
                    receiveVoiceHolder.textThumbs = (TextView) view.findViewById(R.id.textThumbs);
                    receiveVoiceHolder.textImageName = (TextView) view.findViewById(R.id.textImageName);
                    receiveVoiceHolder.imageLogo = (ImageView) view.findViewById(R.id.imageLogo);
                    receiveVoiceHolder.imageVoice = (ImageView) view.findViewById(R.id.imageVoice);
                    receiveVoiceHolder.textVoiceSize = (TextView) view.findViewById(R.id.textVoiceSize);
                    receiveVoiceHolder.relativeContent = (LinearLayout) view.findViewById(R.id.relativeContent);
                    receiveVoiceHolder.relativeImageLogo = (RelativeLayout) view.findViewById(R.id.relativeImageLogo);
                    receiveVoiceHolder.relativeText = (RelativeLayout) view.findViewById(R.id.relativeText);
                    view.setTag(receiveVoiceHolder);

                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case "video":
                    // Video rows share the image row's structure. setReceiveVideoMsg loads the
                    // video's thumbnail into imageUrl the same way image rows do.
                    view = inflater.inflate(R.layout.chat_item_receive_video, parent, false);
                    receiveVideoHolder = new ReceiveVideoHolder();
                    receiveVideoHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    receiveVideoHolder.textNotify = (TextView) view.findViewById(R.id.textNotify);
                    receiveVideoHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    receiveVideoHolder.textName = (TextView) view.findViewById(R.id.textName);
                    receiveVideoHolder.textThumbs = (TextView) view.findViewById(R.id.textThumbs);
                    receiveVideoHolder.textImageName = (TextView) view.findViewById(R.id.textImageName);
                    receiveVideoHolder.imageLogo = (ImageView) view.findViewById(R.id.imageLogo);
                    receiveVideoHolder.imageUrl = (ImageView) view.findViewById(R.id.imageUrl);
                    receiveVideoHolder.imageCheck = (ImageView) view.findViewById(R.id.imageCheck);
                    receiveVideoHolder.relativeContent = (LinearLayout) view.findViewById(R.id.relativeContent);
                    receiveVideoHolder.relativeImageLogo = (RelativeLayout) view.findViewById(R.id.relativeImageLogo);
                    receiveVideoHolder.relativeText = (RelativeLayout) view.findViewById(R.id.relativeText);
                    view.setTag(receiveVideoHolder);

                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case "forward":
                    // Forward rows show a title and a content line taken from the forwarded
                    // snapshot.
                    view = inflater.inflate(R.layout.chat_item_receive_transfer, parent, false);
                    receiveTransferHolder = new ReceiveTransferHolder();
                    receiveTransferHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    receiveTransferHolder.textNotify = (TextView) view.findViewById(R.id.textNotify);
                    receiveTransferHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    receiveTransferHolder.textContent = (TextView) view.findViewById(R.id.textContent);
                    receiveTransferHolder.textTitle = (TextView) view.findViewById(R.id.textTitle);
                    receiveTransferHolder.textName = (TextView) view.findViewById(R.id.textName);
                    receiveTransferHolder.textThumbs = (TextView) view.findViewById(R.id.textThumbs);
                    receiveTransferHolder.textImageName = (TextView) view.findViewById(R.id.textImageName);
                    receiveTransferHolder.imageLogo = (ImageView) view.findViewById(R.id.imageLogo);
                    receiveTransferHolder.imageCheck = (ImageView) view.findViewById(R.id.imageCheck);
                    receiveTransferHolder.relativeContent = (LinearLayout) view.findViewById(R.id.relativeContent);
                    receiveTransferHolder.relativeImageLogo = (RelativeLayout) view.findViewById(R.id.relativeImageLogo);
                    receiveTransferHolder.relativeText = (RelativeLayout) view.findViewById(R.id.relativeText);
                    view.setTag(receiveTransferHolder);
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    notifyHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case "quote":
                    // Quote rows carry one view per kind of quoted content (text line, voice
                    // length, file name and icon, picture and play badge). setReceiveQuoteMsg
                    // shows only those matching the quoted type.
                    view = inflater.inflate(R.layout.chat_item_receive_quote, parent, false);
                    receiveQuoteHolder = new ReceiveQuoteHolder();
                    receiveQuoteHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    receiveQuoteHolder.textNotify = (TextView) view.findViewById(R.id.textNotify);
                    receiveQuoteHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    receiveQuoteHolder.textFileName = (TextView) view.findViewById(R.id.textFileName);
                    receiveQuoteHolder.textQuoteName = (TextView) view.findViewById(R.id.textQuoteName);
                    receiveQuoteHolder.textContent = (TextView) view.findViewById(R.id.textContent);
                    receiveQuoteHolder.textVoice = (TextView) view.findViewById(R.id.textVoice);
                    receiveQuoteHolder.textText = (TextView) view.findViewById(R.id.textText);
                    receiveQuoteHolder.textName = (TextView) view.findViewById(R.id.textName);
                    receiveQuoteHolder.textThumbs = (TextView) view.findViewById(R.id.textThumbs);
                    receiveQuoteHolder.textImageName = (TextView) view.findViewById(R.id.textImageName);
                    receiveQuoteHolder.imageCheck = (ImageView) view.findViewById(R.id.imageCheck);
                    receiveQuoteHolder.imageLogo = (ImageView) view.findViewById(R.id.imageLogo);
                    receiveQuoteHolder.imageFileType = (ImageView) view.findViewById(R.id.imageFileType);
                    receiveQuoteHolder.imageOrVideo = (ImageView) view.findViewById(R.id.imageOrVideo);
                    receiveQuoteHolder.imagePlay = (ImageView) view.findViewById(R.id.imagePlay);
                    receiveQuoteHolder.relativeContent = (RelativeLayout) view.findViewById(R.id.relativeContent);
                    receiveQuoteHolder.relativeImageLogo = (RelativeLayout) view.findViewById(R.id.relativeImageLogo);
                    receiveQuoteHolder.relativeText = (RelativeLayout) view.findViewById(R.id.relativeText);
                    view.setTag(receiveQuoteHolder);
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    otherHolder = null;
                    notifyHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                // 未知类型
                default:
                    // Any msgType not listed, including the empty string used for null, reuses the
                    // text layout with a ReceiveNotKnowHolder. Its view type is TYPE_OTHER, not
                    // TYPE_RECEIVE_TEXT, so these rows never share recycled views with real text
                    // rows.
                    view = inflater.inflate(R.layout.chat_item_receive_text, parent, false);
                    otherHolder = new ReceiveNotKnowHolder();
                    otherHolder.textQueryDate = (TextView) view.findViewById(R.id.textQueryDate);
                    otherHolder.textNotify = (TextView) view.findViewById(R.id.textNotify);
                    otherHolder.textTime = (TextView) view.findViewById(R.id.textTime);
                    otherHolder.textContent = (TextView) view.findViewById(R.id.textContent);
                    otherHolder.textName = (TextView) view.findViewById(R.id.textName);
                    otherHolder.textThumbs = (TextView) view.findViewById(R.id.textThumbs);
                    otherHolder.textImageName = (TextView) view.findViewById(R.id.textImageName);
                    otherHolder.imageCheck = (ImageView) view.findViewById(R.id.imageCheck);
                    otherHolder.imageLogo = (ImageView) view.findViewById(R.id.imageLogo);
                    otherHolder.relativeContent = (LinearLayout) view.findViewById(R.id.relativeContent);
                    otherHolder.relativeImageLogo = (RelativeLayout) view.findViewById(R.id.relativeImageLogo);
                    otherHolder.relativeText = (RelativeLayout) view.findViewById(R.id.relativeText);
                    view.setTag(otherHolder);

                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
            }
        } else {
            // A recycled view always comes from the pool of this row's view type. Its tag is
            // therefore the holder the inflate branch created for the same type, and the cast
            // matches.
            switch (type) {
                case TYPE_OTHER:
                    otherHolder = (ReceiveNotKnowHolder) view.getTag();
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case TYPE_RECEIVE_TEXT:
                    receiveTextHolder = (ReceiveTextHolder) view.getTag();
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case TYPE_RECEIVE_FILE:
                    receiveFileHolder = (ReceiveFileHolder) view.getTag();
                    receiveTextHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case TYPE_CARD:
                    cardHolder = (CardHolder) view.getTag();
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case TYPE_RECEIVE_THEME:
                    receiveThemeHolder = (ReceiveThemeHolder) view.getTag();
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case TYPE_RECEIVE_NOTICE:
                    receiveNoticeHolder = (ReceiveNoticeHolder) view.getTag();
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    otherHolder = null;
                    receiveQuoteHolder = null;
                    backHolder = null;
                    break;
                case TYPE_RECEIVE_IMAGE:
                    receiveImageHolder = (ReceiveImageHolder) view.getTag();
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case TYPE_RECEIVE_VOICE:
                    receiveVoiceHolder = (ReceiveVoiceHolder) view.getTag();
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case TYPE_RECEIVE_VIDEO:
                    receiveVideoHolder = (ReceiveVideoHolder) view.getTag();
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case TYPE_RECEIVE_TRANSFER:
                    receiveTransferHolder = (ReceiveTransferHolder) view.getTag();
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case TYPE_RECEIVE_QUOTE:
                    receiveQuoteHolder = (ReceiveQuoteHolder) view.getTag();
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case TYPE_NOTIFY:
                    notifyHolder = (NotifyHolder) view.getTag();
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    receiveNoticeHolder = null;
                    break;
                case TYPE_BACK:
                    backHolder = (BackHolder) view.getTag();
                    notifyHolder = null;
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    receiveNoticeHolder = null;
                    break;
                // getItemViewType returns only the thirteen constants handled above. This branch
                // is reached only if a new type is added there without a matching case here.
                default:
                    receiveNoticeHolder = null;
                    receiveTextHolder = null;
                    receiveFileHolder = null;
                    cardHolder = null;
                    notifyHolder = null;
                    receiveImageHolder = null;
                    receiveVoiceHolder = null;
                    receiveVideoHolder = null;
                    receiveTransferHolder = null;
                    receiveThemeHolder = null;
                    receiveQuoteHolder = null;
                    otherHolder = null;
                    backHolder = null;
                    break;
            }
        }

        // createTime is in seconds; setMsgTimeAndStatus and the thumbnail callbacks multiply it by
        // 1000 before formatting.
        long createTime = msg.createTime;
        final String msgText = msg.msg;
        // Each bind method sets every view it uses, including visibility. This matters because a
        // recycled row still shows the previous message's content until it is overwritten.
        switch (type) {
            case TYPE_RECEIVE_TEXT:
                setReceiveTextMsg(position, msg, receiveTextHolder, createTime, msgText);
                break;
            case TYPE_RECEIVE_IMAGE:
                setReceiveImgMsg(position, msg, receiveImageHolder, createTime, msgText);
                break;
            case TYPE_RECEIVE_VOICE:
                setReceiveVoiceMsg(position, msg, receiveVoiceHolder, createTime, msgText);
                break;
            case TYPE_RECEIVE_VIDEO:
                setReceiveVideoMsg(position, msg, receiveVideoHolder, createTime, msgText);
                break;
            case TYPE_RECEIVE_FILE:
                setReceiveFileMsg(position, msg, receiveFileHolder, createTime, msgText);
                break;
            case TYPE_RECEIVE_TRANSFER:
                setReceiveTransferMsg(position, msg, receiveTransferHolder, createTime, msgText);
                break;
            case TYPE_RECEIVE_THEME:
                setReceiveThemeMsg(position, msg, receiveThemeHolder, createTime, msgText);
                break;
            case TYPE_RECEIVE_QUOTE:
                setReceiveQuoteMsg(position, msg, receiveQuoteHolder, createTime, msgText);
                break;
            case TYPE_CARD:
                setCardMsg(position, cardHolder, createTime, msg);
                break;
            case TYPE_NOTIFY:
                // 通知
                setNotifyMsg(position, msg, notifyHolder, msgText);
                break;
            case TYPE_RECEIVE_NOTICE:
                // 提醒
                setReceiveNoticeMsg(position, msg, receiveNoticeHolder, createTime, msgText);
                break;
            // Unknown types get only time, avatar and name, plus a fixed text saying the message
            // is unknown and the current version cannot show it.
            case TYPE_OTHER:
                setMsgTimeAndStatus(createTime, position, otherHolder.textTime, otherHolder.textQueryDate);
                otherHolder.textContent.setText("未知消息，当前版本不支持查看");
                // 设置头像，名称
                setLogoAndName(msg, otherHolder.imageLogo, otherHolder.textName, position);

                break;
            // Rows of TYPE_BACK receive no binding here and keep the layout as inflated or as last
            // bound.
            case TYPE_BACK:
            default:
                break;
        }
        return view;
    }

    /**
     * 转发
     */
    private void setReceiveTransferMsg(int position, ChatRxMsg msg, final ReceiveTransferHolder finalReceiveTransferHolder, long createTime, String msgText) {
        // msgText is parsed into a TransferMsg, and that message's snap field is parsed again into
        // a TransferDes, which supplies the title and content lines shown in the bubble.
        TransferMsg transferMsg = TransferMsg.getMsg(msgText);
        TransferDes transferDes = TransferMsg.getMsgDes(transferMsg.snap);
        // 设置时间
        setMsgTimeAndStatus(createTime, position, finalReceiveTransferHolder.textTime, finalReceiveTransferHolder.textQueryDate);
        // 设置头像，名称
        setLogoAndName(msg, finalReceiveTransferHolder.imageLogo, finalReceiveTransferHolder.textName, position);
        // 设置转发内容
        finalReceiveTransferHolder.textNotify.setVisibility(View.GONE);
        // Visibility of the notify line and the bubble is set on every bind, whatever defaults the
        // inflated layout has.
        finalReceiveTransferHolder.relativeText.setVisibility(View.VISIBLE);
        finalReceiveTransferHolder.textContent.setText(transferDes.content);
        finalReceiveTransferHolder.textTitle.setText(transferDes.title);

        // The row position is stored as relativeContent's plain tag for both the long-click and
        // click listeners; the repeated setTag stores the same value again.
        finalReceiveTransferHolder.relativeContent.setOnLongClickListener(itemLongClick);
        finalReceiveTransferHolder.relativeContent.setTag(position);

        finalReceiveTransferHolder.relativeContent.setOnClickListener(itemClick);
        finalReceiveTransferHolder.relativeContent.setTag(position);
    }

    /**
     * Notify rows show no sender avatar or name. The text goes through
     * SetMemberInfoUtil.parseContent with the member snapshot and the current empid to produce a
     * styled string.
     */
    private void setNotifyMsg(int position, ChatRxMsg msg, NotifyHolder notifyHolder, String msgText) {
        setMsgTimeAndStatus(msg.createTime, position, notifyHolder.textTime, notifyHolder.textQueryDate);
        SpannableString spannableString = SetMemberInfoUtil.parseContent(context, msgText, memberBeanList, empid, false);
        notifyHolder.textNotify.setText(spannableString);
    }

    private void setReceiveNoticeMsg(int position, ChatRxMsg msg, final ReceiveNoticeHolder msgNoticeHolder, long createTime, String msgText) {
        // The local variable is named NoticeMsg, which hides the class name inside this method.
        // The factory call therefore has to use the fully qualified class name.
        NoticeMsg NoticeMsg = com.talnetro.workapps.ui.chat_msg.NoticeMsg.getMsg(msgText);

        // 设置时间
        setMsgTimeAndStatus(createTime, position, msgNoticeHolder.textTime, msgNoticeHolder.textQueryDate);
        // 设置头像，名称
        setLogoAndName(msg, msgNoticeHolder.imageLogo, msgNoticeHolder.textName, position);

        msgNoticeHolder.textNotify.setVisibility(View.GONE);
        msgNoticeHolder.relativeText.setVisibility(View.VISIBLE);
        // The notice body and title come from the parsed NoticeMsg's text and title fields.
        msgNoticeHolder.textNotice.setText(NoticeMsg.text);
        msgNoticeHolder.textTitle.setText(NoticeMsg.title);

        msgNoticeHolder.relativeContent.setOnLongClickListener(itemLongClick);
        msgNoticeHolder.relativeContent.setTag(position);

        msgNoticeHolder.relativeContent.setOnClickListener(itemClick);
        msgNoticeHolder.relativeContent.setTag(position);

        // Both branches set visibility, so a recycled notice row does not keep the at-all label
        // from an earlier message.
        if (NoticeMsg.is_at_all) {
            msgNoticeHolder.textAtAll.setVisibility(View.VISIBLE);
        } else {
            msgNoticeHolder.textAtAll.setVisibility(View.GONE);
        }
    }

    /**
     * 卡片
     */
    private void setCardMsg(int position, CardHolder finalCardHolder, long createTime, ChatRxMsg msg) {
        String msgText = msg.msg;
        CardMsg cardMsg;
        // A payload that fails to parse is caught and replaced with an empty CardMsg. A bad card
        // then renders with blank fields instead of throwing out of getView.
        try {
            cardMsg = gson.fromJson(msgText, CardMsg.class);
        } catch (Exception e) {
            cardMsg = new CardMsg();
        }

        // 设置时间
        setMsgTimeAndStatus(createTime, position, finalCardHolder.textTime, finalCardHolder.textQueryDate);
        finalCardHolder.textTitle.setText(cardMsg.title);
        finalCardHolder.textDate.setText(cardMsg.date);

        // An empty or null desc1 hides its line entirely instead of leaving a blank gap.
        if (TextUtils.isEmpty(cardMsg.desc1)) {
            finalCardHolder.textDes1.setVisibility(View.GONE);
        } else {
            finalCardHolder.textDes1.setVisibility(View.VISIBLE);
            finalCardHolder.textDes1.setText(cardMsg.desc1);
        }

        // A card with a null or empty values list hides the whole info block.
        if (ListUtils.isEmpty(cardMsg.values)) {
            finalCardHolder.listInfo.setVisibility(View.GONE);
        } else {
            finalCardHolder.listInfo.setVisibility(View.VISIBLE);
            // Clears lines added by an earlier bind. Without this, a recycled card row would
            // append the new key/value lines after the old ones.
            finalCardHolder.listInfo.removeAllViews();
            TextView textView;
            String key;
            String value;
            // Each map in values becomes one TextView reading key, a full-width colon, then value,
            // created fresh at 14sp. The "key：" prefix is colored text_third_color and the rest
            // uses textColor. For example, key "Amount" with value "12" renders as "Amount：12",
            // with "Amount：" in the prefix color.
            for (Map<String, Object> item : cardMsg.values) {
                textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(textColor);
                key = SafeTypeUtils.safeString(item.get("key"));
                value = SafeTypeUtils.safeString(item.get("value"));
                textView.setText(SpannableStringUtil.toSpannableString(context, key + "：" + value,
                        key + "：", R.color.text_third_color));
                finalCardHolder.listInfo.addView(textView);
            }

        }

        if (TextUtils.isEmpty(cardMsg.desc2)) {
            finalCardHolder.textDes2.setVisibility(View.GONE);
        } else {
            finalCardHolder.textDes2.setVisibility(View.VISIBLE);
            finalCardHolder.textDes2.setText(cardMsg.desc2);
        }

        // A non-empty path shows the detail link and its divider together; otherwise both are
        // hidden.
        if (!TextUtils.isEmpty(cardMsg.path)) {
            finalCardHolder.textDetail.setVisibility(View.VISIBLE);
            finalCardHolder.viewDividerDetail.setVisibility(View.VISIBLE);
        } else {
            finalCardHolder.textDetail.setVisibility(View.GONE);
            finalCardHolder.viewDividerDetail.setVisibility(View.GONE);
        }

        // Card rows register only a click listener, with the row position as relativeContent's
        // tag.
        finalCardHolder.relativeContent.setOnClickListener(itemClick);
        finalCardHolder.relativeContent.setTag(position);
    }

    private void setReceiveFileMsg(int position, ChatRxMsg msg, final ReceiveFileHolder finalReceiveFileHolder, long createTime, String msgText) {
        // The parsed FileMsg is held in a variable named imageMsg. It supplies the file name, size
        // and optional source.
        FileMsg imageMsg = FileMsg.getMsg(msgText);

        // 设置时间
        setMsgTimeAndStatus(createTime, position, finalReceiveFileHolder.textTime, finalReceiveFileHolder.textQueryDate);
        // 设置头像，名称
        setLogoAndName(msg, finalReceiveFileHolder.imageLogo, finalReceiveFileHolder.textName, position);
        finalReceiveFileHolder.textNotify.setVisibility(View.GONE);
        finalReceiveFileHolder.relativeText.setVisibility(View.VISIBLE);

        finalReceiveFileHolder.relativeContent.setOnLongClickListener(itemLongClick);
        finalReceiveFileHolder.relativeContent.setTag(position);

        finalReceiveFileHolder.relativeContent.setOnClickListener(itemClick);
        finalReceiveFileHolder.relativeContent.setTag(position);

        // The file-type icon is chosen from the file name.
        FileTypeManger.setImgBackground(imageMsg.name, finalReceiveFileHolder.imageFileType, 72);

        // FileUtils.formatFileSize turns the raw size from the payload into display text.
        finalReceiveFileHolder.textFileSize.setText(FileUtils.formatFileSize(imageMsg.size));
        finalReceiveFileHolder.textFileName.setText(imageMsg.name);
        // The source strip appears only when the payload carries a source object. It is hidden
        // otherwise, so a recycled row does not keep an old source name or icon.
        if (null != imageMsg.source) {
            finalReceiveFileHolder.relativeSource.setVisibility(View.VISIBLE);
            finalReceiveFileHolder.textFrom.setText(imageMsg.source.source_name);
            GlideUtils.loadRoundImage(finalReceiveFileHolder.imageFrom, imageMsg.source.source_icon, 2, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);
        } else {
            finalReceiveFileHolder.relativeSource.setVisibility(View.GONE);
        }
    }

    private void setReceiveThemeMsg(int position, ChatRxMsg msg, final ReceiveThemeHolder finalReceiveThemeHolder, long createTime, String msgText) {
        // Link rows are bound from a LinkMsg: its icon goes into the preview picture, its title
        // into the name line, and an optional source object into the channel strip.
        LinkMsg linkMsg = LinkMsg.getMsg(msgText);

        // 设置时间
        setMsgTimeAndStatus(createTime, position, finalReceiveThemeHolder.textTime, finalReceiveThemeHolder.textQueryDate);
        // 设置头像，名称
        setLogoAndName(msg, finalReceiveThemeHolder.imageLogo, finalReceiveThemeHolder.textName, position);
        finalReceiveThemeHolder.textNotify.setVisibility(View.GONE);
        finalReceiveThemeHolder.relativeText.setVisibility(View.VISIBLE);

        finalReceiveThemeHolder.relativeContent.setOnLongClickListener(itemLongClick);
        finalReceiveThemeHolder.relativeContent.setTag(position);

        finalReceiveThemeHolder.relativeContent.setOnClickListener(itemClick);
        finalReceiveThemeHolder.relativeContent.setTag(position);

        GlideUtils.loadRoundImage(finalReceiveThemeHolder.imageThemePic, linkMsg.icon, 4, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);
        // The description line is built by StringHandleUtils.setLinkDes from the whole link
        // message, not copied from one field.
        String des = StringHandleUtils.setLinkDes(linkMsg);
        finalReceiveThemeHolder.textThemeContent.setText(des);
        finalReceiveThemeHolder.textThemeName.setText(linkMsg.title);
        // The channel strip is shown only when the link has a source, following the same rule as
        // file rows.
        if (null != linkMsg.source) {
            finalReceiveThemeHolder.relativeSource.setVisibility(View.VISIBLE);
            finalReceiveThemeHolder.textChannelName.setText(linkMsg.source.source_name);
            GlideUtils.loadRoundImage(finalReceiveThemeHolder.imageChannelLogo, linkMsg.source.source_icon, 2, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);
        } else {
            finalReceiveThemeHolder.relativeSource.setVisibility(View.GONE);
        }
    }

    private void setReceiveQuoteMsg(int position, final ChatRxMsg msg, final ReceiveQuoteHolder finalReceiveQuoteHolder, long createTime, String msgText) {
        // Binds the replying text and the quoted author's name, then fills a compact preview of
        // the quoted message according to quote_msg_type. The quoted payload in quote_text is
        // parsed with that type's own model.
        QuoteMsg quoteMsg = QuoteMsg.getMsg(msgText);

        // 设置时间
        setMsgTimeAndStatus(createTime, position, finalReceiveQuoteHolder.textTime, finalReceiveQuoteHolder.textQueryDate);
        // 设置头像，名称
        setLogoAndName(msg, finalReceiveQuoteHolder.imageLogo, finalReceiveQuoteHolder.textName, position);
        finalReceiveQuoteHolder.textNotify.setVisibility(View.GONE);
        finalReceiveQuoteHolder.relativeText.setVisibility(View.VISIBLE);

        finalReceiveQuoteHolder.relativeContent.setOnLongClickListener(itemLongClick);
        finalReceiveQuoteHolder.relativeContent.setTag(position);

        finalReceiveQuoteHolder.relativeContent.setOnClickListener(itemClick);
        finalReceiveQuoteHolder.relativeContent.setTag(position);

        // The quoted author's name is looked up from quote_eid in the member table on every bind.
        String quoteName = MembersDaoHelper.getInstance().queryMemberName(quoteMsg.quote_eid);
        finalReceiveQuoteHolder.textQuoteName.setText(quoteName);
        finalReceiveQuoteHolder.textText.setText(quoteMsg.text);
        // Every case sets the visibility of all six preview views. A recycled quote row therefore
        // never shows a preview part left over from its previous message.
        switch (quoteMsg.quote_msg_type) {
            case "text":
            case "notify":
            case "text.notice":
            case "card":
            case "quote":
            case "forward":
            case "url":
                // Text-like types reduce to one preview line: the inner text, the card title, a
                // fixed "notification message" label, the notice title, a nested quote's own text,
                // the forward snapshot title, or the link title. For card, forward and url
                // payloads that parse to null, the line stays empty.
                String text = "";
                if (TextUtils.equals(quoteMsg.quote_msg_type, "text")) {
                    TextMsg textMsg = TextMsg.getMsg(quoteMsg.quote_text);
                    text = textMsg.text;
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "card")) {
                    CardMsg cardMsg = CardMsg.getMsg(quoteMsg.quote_text);
                    if (null != cardMsg) {
                        text = cardMsg.title;
                    }
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "notify")) {
                    text = "通知消息";
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "text.notice")) {
                    com.talnetro.workapps.ui.chat_msg.NoticeMsg noticeMsg = com.talnetro.workapps.ui.chat_msg.NoticeMsg.getMsg(quoteMsg.quote_text);
                    text = noticeMsg.title;
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "quote")) {
                    // Only one level of nesting is shown: a quoted quote shows its own text, not
                    // the message it quoted in turn.
                    QuoteMsg innerQuoteMsg = QuoteMsg.getMsg(quoteMsg.quote_text);
                    text = innerQuoteMsg.text;
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "forward")) {
                    TransferMsg transferMsg = TransferMsg.getMsg(quoteMsg.quote_text);
                    if (null != transferMsg) {
                        TransferDes transferDes = TransferDes.getMsg(transferMsg.snap);
                        if (null != transferDes) {
                            text = transferDes.title;
                        }
                    }
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "url")) {
                    LinkMsg linkMsg = LinkMsg.getMsg(quoteMsg.quote_text);
                    if (null != linkMsg) {
                        text = linkMsg.title;
                    }
                }
                finalReceiveQuoteHolder.textContent.setText(text);
                finalReceiveQuoteHolder.textContent.setVisibility(View.VISIBLE);
                finalReceiveQuoteHolder.textVoice.setVisibility(View.GONE);
                finalReceiveQuoteHolder.textFileName.setVisibility(View.GONE);
                finalReceiveQuoteHolder.imageFileType.setVisibility(View.GONE);
                finalReceiveQuoteHolder.imageOrVideo.setVisibility(View.GONE);
                finalReceiveQuoteHolder.imagePlay.setVisibility(View.GONE);
                break;
            case "image":
            case "video":
                // The row's message is stored under the R.id.imageOrVideo key before the
                // asynchronous path lookup. The callback compares it by identity and returns if
                // the ImageView has meanwhile been rebound to another message, which happens when
                // scrolling recycles the row. setTag with a key requires an application resource
                // id, which this is.
                finalReceiveQuoteHolder.imageOrVideo.setTag(R.id.imageOrVideo, msg);
                if (TextUtils.equals(quoteMsg.quote_msg_type, "image")) {
                    final ImageMsg imageMsg = ImageMsg.getMsg(quoteMsg.quote_text);
                    if (null != imageMsg) {
                        FileUploadOrDownloadUtils.getInstance().getRealPath(context, imageMsg.url,
                                1, NumberUtils.formatIntToLong(chatId), new FileUploadOrDownloadUtils.RealPathCallBack() {
                                    @Override
                                    public void getPath(String realPath) {
                                        if (finalReceiveQuoteHolder.imageOrVideo.getTag(R.id.imageOrVideo) != msg) {
                                            return;
                                        }
                                        // The thumbnail address is the resolved path followed by a
                                        // suffix from GlideUtils.getThumb, built from the row
                                        // message's createTime converted to milliseconds.
                                        String imageUrl = realPath + GlideUtils.getThumb(msg.createTime * 1000L);
                                        // The preview uses two thirds of the normal bubble size.
                                        // With the 1080-pixel example, a 600x800 image gives
                                        // getImageWidth(600, 800) = 299 and getImageWidth(800,
                                        // 600) = 399, drawn as 199 by 266.
                                        GlideUtils.loadCustomerRoundImage(finalReceiveQuoteHolder.imageOrVideo, imageUrl, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true, getImageWidth(imageMsg.w, imageMsg.h) * 2 / 3, getImageWidth(imageMsg.h, imageMsg.w) * 2 / 3, 6, 6, 6, 6);
                                    }
                                });
                    }
                    // A quoted image hides the play badge; the video branch below shows it.
                    finalReceiveQuoteHolder.imagePlay.setVisibility(View.GONE);
                } else if (TextUtils.equals(quoteMsg.quote_msg_type, "video")) {
                    final VideoMsg videoMsg = VideoMsg.getMsg(quoteMsg.quote_text);
                    if (null != videoMsg) {
                        FileUploadOrDownloadUtils.getInstance().getRealPath(context, videoMsg.url,
                                1, NumberUtils.formatIntToLong(chatId), new FileUploadOrDownloadUtils.RealPathCallBack() {
                                    @Override
                                    public void getPath(String realPath) {
                                        if (finalReceiveQuoteHolder.imageOrVideo.getTag(R.id.imageOrVideo) != msg) {
                                            return;
                                        }
                                        String imageUrl = realPath + GlideUtils.getThumb(msg.createTime * 1000L);
                                        GlideUtils.loadCustomerRoundImage(finalReceiveQuoteHolder.imageOrVideo, imageUrl, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true, getImageWidth(videoMsg.w, videoMsg.h) * 2 / 3, getImageWidth(videoMsg.h, videoMsg.w) * 2 / 3, 6, 6, 6, 6);
                                    }
                                });
                    }
                    // The play badge is the only visual difference between a quoted video and a
                    // quoted image.
                    finalReceiveQuoteHolder.imagePlay.setVisibility(View.VISIBLE);
                }
                finalReceiveQuoteHolder.imageOrVideo.setVisibility(View.VISIBLE);


                finalReceiveQuoteHolder.textContent.setVisibility(View.GONE);
                finalReceiveQuoteHolder.textVoice.setVisibility(View.GONE);
                finalReceiveQuoteHolder.textFileName.setVisibility(View.GONE);
                finalReceiveQuoteHolder.imageFileType.setVisibility(View.GONE);
                break;
            case "voice":
                VoiceMsg voiceMsg = VoiceMsg.getMsg(quoteMsg.quote_text);
                if (null != voiceMsg) {
                    // The duration is shown as stored in the quoted payload, followed by two
                    // apostrophes. When the payload does not parse, the previous text is left in
                    // place.
                    finalReceiveQuoteHolder.textVoice.setText(voiceMsg.duration + "\'\'");
                }
                finalReceiveQuoteHolder.textContent.setVisibility(View.GONE);
                finalReceiveQuoteHolder.textVoice.setVisibility(View.VISIBLE);
                finalReceiveQuoteHolder.textFileName.setVisibility(View.GONE);
                finalReceiveQuoteHolder.imageFileType.setVisibility(View.GONE);
                finalReceiveQuoteHolder.imageOrVideo.setVisibility(View.GONE);
                finalReceiveQuoteHolder.imagePlay.setVisibility(View.GONE);
                break;
            case "file":
                // The file name and a small type icon come from the quoted FileMsg.
                if (TextUtils.equals(quoteMsg.quote_msg_type, "file")) {
                    FileMsg fileMsg = FileMsg.getMsg(quoteMsg.quote_text);
                    if (null != fileMsg) {
                        finalReceiveQuoteHolder.textFileName.setText(fileMsg.name);
                        // 文件类型图
                        FileTypeManger.setImgBackground(fileMsg.name, finalReceiveQuoteHolder.imageFileType, 24);
                    }
                } else {
                    TransferFileMsg fileMsg = TransferFileMsg.getMsg(quoteMsg.quote_text);
                    if (null != fileMsg) {
                        finalReceiveQuoteHolder.textFileName.setText(fileMsg.file_name);
                        // 文件类型图
                        FileTypeManger.setImgBackground(fileMsg.type, finalReceiveQuoteHolder.imageFileType, 24);
                    }
                }
                finalReceiveQuoteHolder.textContent.setVisibility(View.GONE);
                finalReceiveQuoteHolder.textVoice.setVisibility(View.GONE);
                finalReceiveQuoteHolder.textFileName.setVisibility(View.VISIBLE);
                finalReceiveQuoteHolder.imageFileType.setVisibility(View.VISIBLE);
                finalReceiveQuoteHolder.imageOrVideo.setVisibility(View.GONE);
                finalReceiveQuoteHolder.imagePlay.setVisibility(View.GONE);
                break;
            // A quoted type not listed above shows a fixed "unknown message" line and hides every
            // other preview part.
            default:
                finalReceiveQuoteHolder.textContent.setVisibility(View.VISIBLE);
                finalReceiveQuoteHolder.textContent.setText("未知消息");
                finalReceiveQuoteHolder.textVoice.setVisibility(View.GONE);
                finalReceiveQuoteHolder.textFileName.setVisibility(View.GONE);
                finalReceiveQuoteHolder.imageFileType.setVisibility(View.GONE);
                finalReceiveQuoteHolder.imageOrVideo.setVisibility(View.GONE);
                finalReceiveQuoteHolder.imagePlay.setVisibility(View.GONE);
                break;
        }
    }

    private void setReceiveVoiceMsg(int position, ChatRxMsg msg, final ReceiveVoiceHolder finalReceiveVoiceHolder, long createTime, String msgText) {
        // status.status == 1 marks a withdrawn message. The bubble is hidden and a one-line notice
        // is shown instead: "you deleted a message" when the sender is the current user, otherwise
        // the member's name followed by "recalled a message".
        VoiceMsg voiceReceive = VoiceMsg.getMsg(msgText);

        if (msg.status != null && msg.status.status == 1) {
            finalReceiveVoiceHolder.relativeText.setVisibility(View.GONE);
            finalReceiveVoiceHolder.textNotify.setVisibility(View.VISIBLE);
            if (TextUtils.equals(empid, msg.eid)) {
                finalReceiveVoiceHolder.textNotify.setText("你删除了一条消息");
            } else {
                // The member name is looked up by eid on each bind. The result is concatenated
                // as-is in front of the recall wording.
                String memberName = MembersDaoHelper.getInstance().queryMemberName(msg.eid);
                finalReceiveVoiceHolder.textNotify.setText(memberName + "撤回了一条消息");
            }
        } else {
            finalReceiveVoiceHolder.textNotify.setVisibility(View.GONE);
            finalReceiveVoiceHolder.relativeText.setVisibility(View.VISIBLE);

            // Listeners and the duration are set only for rows that are not withdrawn.
            finalReceiveVoiceHolder.relativeContent.setOnLongClickListener(itemLongClick);
            finalReceiveVoiceHolder.relativeContent.setTag(position);

            finalReceiveVoiceHolder.relativeContent.setOnClickListener(itemClick);
            finalReceiveVoiceHolder.relativeContent.setTag(position);

            // Integer division drops the remainder, so a stored duration of 4500 is shown as 4
            // followed by a double-prime mark.
            finalReceiveVoiceHolder.textVoiceSize.setText((voiceReceive.duration / 1000) + "″");
        }

        // 设置时间
        setMsgTimeAndStatus(createTime, position, finalReceiveVoiceHolder.textTime, finalReceiveVoiceHolder.textQueryDate);
        // 设置头像，名称
        setLogoAndName(msg, finalReceiveVoiceHolder.imageLogo, finalReceiveVoiceHolder.textName, position);
    }

    private void setReceiveImgMsg(int position, final ChatRxMsg msg, final ReceiveImageHolder finalReceiveImageHolder, long createTime, String msgText) {
        // 解析图片路径地址
        final ImageMsg imageReceive = ImageMsg.getMsg(msgText);

        // Uses the same withdrawn check as text and voice rows. Only rows that are not withdrawn
        // get listeners and a thumbnail load.
        if (msg.status != null && msg.status.status == 1) {
            finalReceiveImageHolder.relativeText.setVisibility(View.GONE);
            finalReceiveImageHolder.textNotify.setVisibility(View.VISIBLE);
            if (TextUtils.equals(empid, msg.eid)) {
                finalReceiveImageHolder.textNotify.setText("你删除了一条消息");
            } else {
                String memberName = MembersDaoHelper.getInstance().queryMemberName(msg.eid);
                finalReceiveImageHolder.textNotify.setText(memberName + "撤回了一条消息");
            }
        } else {
            finalReceiveImageHolder.textNotify.setVisibility(View.GONE);
            finalReceiveImageHolder.relativeText.setVisibility(View.VISIBLE);
            finalReceiveImageHolder.relativeContent.setOnLongClickListener(itemLongClick);
            finalReceiveImageHolder.relativeContent.setTag(position);

            finalReceiveImageHolder.relativeContent.setOnClickListener(itemClick);
            finalReceiveImageHolder.relativeContent.setTag(position);

            // Tagging before the asynchronous lookup lets the callback drop a result that arrives
            // after the ImageView was recycled for another message. The comparison is by object
            // identity, so only the exact ChatRxMsg bound here passes.
            finalReceiveImageHolder.imageUrl.setTag(R.id.imageUrl, msg);
            FileUploadOrDownloadUtils.getInstance().getRealPath(context, imageReceive.url,
                    1, NumberUtils.formatIntToLong(chatId), new FileUploadOrDownloadUtils.RealPathCallBack() {
                        @Override
                        public void getPath(String realPath) {
                            if (finalReceiveImageHolder.imageUrl.getTag(R.id.imageUrl) != msg) {
                                return;
                            }
                            String imageUrl = realPath + GlideUtils.getThumb(msg.createTime * 1000L);
                            // The image is drawn at full bubble size. On a 1080-pixel screen, a
                            // 1200x900 image gives width 399, because 1200 ≥ 900, and height
                            // 399*900/1200 = 299.
                            GlideUtils.loadCustomerRoundImage(finalReceiveImageHolder.imageUrl, imageUrl, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true, getImageWidth(imageReceive.w, imageReceive.h), getImageWidth(imageReceive.h, imageReceive.w), 6, 6, 6, 6);
                        }
                    });

        }

        // 设置时间
        setMsgTimeAndStatus(createTime, position, finalReceiveImageHolder.textTime, finalReceiveImageHolder.textQueryDate);
        // 设置头像，名称
        setLogoAndName(msg, finalReceiveImageHolder.imageLogo, finalReceiveImageHolder.textName, position);
    }

    private void setReceiveVideoMsg(int position, final ChatRxMsg msg, final ReceiveVideoHolder finalReceiveVideoHolder, long createTime, String msgText) {
        final VideoMsg videoReceive = VideoMsg.getMsg(msgText);

        // Video rows use the same withdrawn check and notice wording as the other media rows.
        if (msg.status != null && msg.status.status == 1) {
            finalReceiveVideoHolder.relativeText.setVisibility(View.GONE);
            finalReceiveVideoHolder.textNotify.setVisibility(View.VISIBLE);
            if (TextUtils.equals(empid, msg.eid)) {
                finalReceiveVideoHolder.textNotify.setText("你删除了一条消息");
            } else {
                String memberName = MembersDaoHelper.getInstance().queryMemberName(msg.eid);
                finalReceiveVideoHolder.textNotify.setText(memberName + "撤回了一条消息");
            }
        } else {
            finalReceiveVideoHolder.textNotify.setVisibility(View.GONE);
            finalReceiveVideoHolder.relativeText.setVisibility(View.VISIBLE);
            finalReceiveVideoHolder.relativeContent.setOnLongClickListener(itemLongClick);
            finalReceiveVideoHolder.relativeContent.setTag(position);

            finalReceiveVideoHolder.relativeContent.setOnClickListener(itemClick);
            finalReceiveVideoHolder.relativeContent.setTag(position);

            // Same identity guard as image rows: the video's thumbnail is loaded only if imageUrl
            // still belongs to this message when the path arrives.
            finalReceiveVideoHolder.imageUrl.setTag(R.id.imageUrl, msg);
            FileUploadOrDownloadUtils.getInstance().getRealPath(context, videoReceive.url,
                    1, NumberUtils.formatIntToLong(chatId), new FileUploadOrDownloadUtils.RealPathCallBack() {
                        @Override
                        public void getPath(String realPath) {
                            if (finalReceiveVideoHolder.imageUrl.getTag(R.id.imageUrl) != msg) {
                                return;
                            }
                            String imageUrl = realPath + GlideUtils.getThumb(msg.createTime * 1000L);
                            GlideUtils.loadCustomerRoundImage(finalReceiveVideoHolder.imageUrl, imageUrl, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true, getImageWidth(videoReceive.w, videoReceive.h), getImageWidth(videoReceive.h, videoReceive.w), 6, 6, 6, 6);
                        }
                    });

            // Video rows also register itemClick on the avatar container, with the row position as
            // its tag.
            finalReceiveVideoHolder.relativeImageLogo.setOnClickListener(itemClick);
            finalReceiveVideoHolder.relativeImageLogo.setTag(position);
        }
        // 设置时间
        setMsgTimeAndStatus(createTime, position, finalReceiveVideoHolder.textTime, finalReceiveVideoHolder.textQueryDate);
        // 设置头像，名称
        setLogoAndName(msg, finalReceiveVideoHolder.imageLogo, finalReceiveVideoHolder.textName, position);
    }

    private void setReceiveTextMsg(int position, ChatRxMsg msg, final ReceiveTextHolder finalReceiveTextHolder, long createTime, String msgText) {
        // Text rows show textReceive.text only when not withdrawn. The withdrawn branch leaves
        // textContent untouched and hides it through relativeText.
        TextMsg textReceive = TextMsg.getMsg(msgText);

        if (msg.status != null && msg.status.status == 1) {
            finalReceiveTextHolder.relativeText.setVisibility(View.GONE);
            finalReceiveTextHolder.textNotify.setVisibility(View.VISIBLE);
            if (TextUtils.equals(empid, msg.eid)) {
                finalReceiveTextHolder.textNotify.setText("你删除了一条消息");
            } else {
                String memberName = MembersDaoHelper.getInstance().queryMemberName(msg.eid);
                finalReceiveTextHolder.textNotify.setText(memberName + "撤回了一条消息");
            }
        } else {
            finalReceiveTextHolder.textNotify.setVisibility(View.GONE);
            finalReceiveTextHolder.relativeText.setVisibility(View.VISIBLE);
            finalReceiveTextHolder.textContent.setText(textReceive.text);

            finalReceiveTextHolder.relativeContent.setOnLongClickListener(itemLongClick);
            finalReceiveTextHolder.relativeContent.setTag(position);

            finalReceiveTextHolder.relativeContent.setOnClickListener(itemClick);
            finalReceiveTextHolder.relativeContent.setTag(position);
        }

        // 设置时间
        setMsgTimeAndStatus(createTime, position, finalReceiveTextHolder.textTime, finalReceiveTextHolder.textQueryDate);
        // 设置头像，名称
        setLogoAndName(msg, finalReceiveTextHolder.imageLogo, finalReceiveTextHolder.textName, position);
    }

    /**
     * Returns one side of a media bubble in pixels. A side at least as long as the other gets
     * maxWidth; a shorter side is scaled by mainSize/otherSize and then raised to minWidth if
     * smaller. Calling it twice with the arguments swapped gives a width and height that keep the
     * aspect ratio until the clamp applies. Example with maxWidth 399 and minWidth 151: (100,
     * 1000) gives 399*100/1000 = 39, which is raised to 151.
     */
    public int getImageWidth(int mainSize, int otherSize) {
        int width;

        // When both sides are 0 this branch returns maxWidth, so the division below is never
        // reached with a zero divisor.
        if (mainSize >= otherSize) {
            width = maxWidth;
        } else {
            // Multiplying before dividing keeps the ratio; dividing mainSize by otherSize first
            // would truncate to 0 for every shorter side.
            width = maxWidth * mainSize / otherSize;
        }
        return width < minWidth ? minWidth : width;
    }

    /**
     * 设置消息图像和名称
     */
    private void setLogoAndName(ChatRxMsg msg, ImageView imageLogo, TextView textName, int position) {
        String name;
        int photoId;
        // Member info is read from the local table on every bind, not from the snapshot held by
        // the adapter.
        MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(msg.eid);
        // The first row always shows its avatar. Later rows hide it when the sender eid equals the
        // previous row's, so a run of messages from one sender shows the avatar once. INVISIBLE
        // keeps the space, so bubbles stay aligned. TextUtils.equals treats two null eids as
        // equal, so consecutive rows without an eid also hide it.
        if (position == 0) {
            imageLogo.setVisibility(View.VISIBLE);
        } else {
            ChatRxMsg lastMsg = getItem(position - 1);
            // 与前一条消息的发送人相同时隐藏头像
            if (TextUtils.equals(msg.eid, lastMsg.eid)) {
                imageLogo.setVisibility(View.INVISIBLE);
            } else {
                imageLogo.setVisibility(View.VISIBLE);
            }
        }

        // When the sender is not in the local member table, the method returns here. In that case
        // the avatar shows the default photo and the name view is cleared.
        if (memberBean != null) {
            name = StringHandleUtils.getShowName(memberBean);
            photoId = R.drawable.default_member_photo_40;
        } else {
            photoId = R.drawable.default_member_photo_40;
            GlideUtils.loadRoundImage(imageLogo, null, 4, photoId, photoId, true);
            if (null != textName) {
                textName.setText("");
            }
            return;
        }

        // Loads the member's avatar_url with the default photo as both placeholder and error
        // image.
        GlideUtils.loadRoundImage(imageLogo, memberBean.avatar_url, 4, photoId, photoId, true);

        if (null != textName) {
            // Visibility is set explicitly here; the not-found path above only clears the text.
            textName.setVisibility(View.VISIBLE);
            textName.setText(name);
        }
    }

    /**
     * 设置消息时间和状态
     */
    private void setMsgTimeAndStatus(long time, int position, TextView textTime, TextView textQueryDate) {
        // A zero time hides both the header time and the per-row time, and nothing else is set.
        if (time == 0) {
            textTime.setVisibility(View.GONE);
            textQueryDate.setVisibility(View.GONE);
            return;
        }

        // Only the first row shows textTime, as a header for the whole record.
        if (position == 0) {
            textTime.setVisibility(View.VISIBLE);
            // count covers the whole list, so the header's range ends at the last loaded message,
            // not at the last visible one.
            int count = getCount();
            if (count > 1) {
                ChatRxMsg msgLast = getItem(count - 1);
                // With more than one message, setTimeRecordTop receives this row's time and the
                // last item's time, both converted from seconds to milliseconds.
                textTime.setText(XChatUtils.getInstance().setTimeRecordTop(time * 1000, msgLast.createTime * 1000));
            } else {
                // With a single message, the header shows only that message's date.
                textTime.setText(ServiceDateUtils.yyyymmdd(DateUtils.longToString(time * 1000)));
            }
        } else {
            textTime.setVisibility(View.GONE);
        }

        // Every row with a non-zero time shows its own formatted time in textQueryDate, whatever
        // its position.
        textQueryDate.setVisibility(View.VISIBLE);
        textQueryDate.setText(XChatUtils.getInstance().setTimeRecord(time * 1000));
    }

    /**
     * Holder for text rows. All fields are filled in getView's inflate branch, and the bind
     * methods only read them.
     */
    public class ReceiveTextHolder {
        TextView textTime;
        TextView textQueryDate;
        ImageView imageLogo;
        TextView textContent;
        TextView textName;
        TextView textThumbs;
        TextView textImageName;
        TextView textNotify;
        ImageView imageCheck;
        LinearLayout relativeContent;
        RelativeLayout relativeText;
        RelativeLayout relativeImageLogo;
    }

    /**
     * Holder for file rows. The source-strip fields are shown or hidden per message by
     * setReceiveFileMsg.
     */
    public class ReceiveFileHolder {
        TextView textQueryDate;
        TextView textNotify;
        TextView textTime;
        TextView textFileName;
        TextView textFileSize;
        TextView textName;
        TextView textThumbs;
        TextView textImageName;
        ImageView imageCheck;
        ImageView imageLogo;
        ImageView imageFileType;
        RelativeLayout relativeContent;
        RelativeLayout relativeImageLogo;
        ImageView imageFrom;
        RelativeLayout relativeSource;
        RelativeLayout relativeText;
        TextView textFrom;
    }

    /**
     * 转发
     */
    public class ReceiveTransferHolder {
        /**
         * textTitle and textContent receive the forwarded snapshot's title and content.
         */
        TextView textQueryDate;
        TextView textNotify;
        TextView textTime;
        TextView textContent;
        TextView textTitle;
        TextView textName;
        TextView textThumbs;
        TextView textImageName;
        ImageView imageCheck;
        ImageView imageLogo;
        RelativeLayout relativeImageLogo;
        LinearLayout relativeContent;
        RelativeLayout relativeText;
    }

    /**
     * 提醒
     */
    public class ReceiveNoticeHolder {
        /**
         * textNotice carries the body, textTitle the title, and textAtAll is toggled by the
         * payload's is_at_all flag.
         */
        TextView textQueryDate;
        TextView textNotify;
        TextView textTime;
        TextView textNotice;
        TextView textTitle;
        TextView textName;
        TextView textThumbs;
        TextView textImageName;
        TextView textAtAll;
        ImageView imageCheck;
        ImageView imageLogo;
        RelativeLayout relativeImageLogo;
        RelativeLayout relativeContent;
        RelativeLayout relativeText;
    }

    /**
     * Holder for image rows. imageUrl carries the bound message under its own id key to guard
     * asynchronous loads.
     */
    public class ReceiveImageHolder {
        TextView textTime;
        TextView textQueryDate;
        ImageView imageLogo;
        ImageView imageUrl;
        TextView textName;
        TextView textThumbs;
        TextView textNotify;
        TextView textImageName;
        ImageView imageCheck;
        RelativeLayout relativeImageLogo;
        LinearLayout relativeContent;
        RelativeLayout relativeText;
    }

    /**
     * Holder for voice rows. textVoiceSize receives the duration text.
     */
    public class ReceiveVoiceHolder {
        TextView textQueryDate;
        TextView textNotify;
        TextView textTime;
        ImageView imageCheck;
        LinearLayout lineVoice;
        TextView textName;
        TextView textThumbs;
        TextView textImageName;
        ImageView imageLogo;
        ImageView imageVoice;
        TextView textVoiceSize;
        LinearLayout relativeContent;
        RelativeLayout relativeImageLogo;
        RelativeLayout relativeText;
    }

    /**
     * Holder for video rows, laid out like image rows.
     */
    public class ReceiveVideoHolder {
        TextView textQueryDate;
        TextView textNotify;
        TextView textTime;
        TextView textName;
        TextView textThumbs;
        TextView textImageName;
        ImageView imageCheck;
        ImageView imageLogo;
        ImageView imageUrl;
        LinearLayout relativeContent;
        RelativeLayout relativeImageLogo;
        RelativeLayout relativeText;
    }

    /**
     * Holder for quote rows. Six of its views form the preview, and setReceiveQuoteMsg decides
     * which of them are visible.
     */
    public class ReceiveQuoteHolder {
        TextView textQueryDate;
        TextView textNotify;
        TextView textTime;
        TextView textFileName;
        TextView textQuoteName;
        TextView textText;
        TextView textContent;
        TextView textVoice;
        ImageView imageOrVideo;
        ImageView imagePlay;
        ImageView imageFileType;
        TextView textName;
        TextView textThumbs;
        TextView textImageName;
        ImageView imageCheck;
        RelativeLayout relativeContent;
        RelativeLayout relativeImageLogo;
        RelativeLayout relativeText;
        ImageView imageLogo;
    }

    /**
     * Holder for link rows. relativeSource wraps the channel name and logo.
     */
    public class ReceiveThemeHolder {
        TextView textQueryDate;
        TextView textNotify;
        TextView textTime;
        TextView textThemeName;
        TextView textThemeContent;
        TextView textChannelName;
        TextView textName;
        TextView textThumbs;
        TextView textImageName;
        ImageView imageCheck;
        ImageView imageLogo;
        ImageView imageThemePic;
        ImageView imageChannelLogo;
        RelativeLayout relativeContent;
        RelativeLayout relativeImageLogo;
        RelativeLayout relativeSource;
        RelativeLayout relativeText;
    }

    /**
     * Holder for rows whose msgType is unknown, built on the text layout.
     */
    public class ReceiveNotKnowHolder {
        TextView textQueryDate;
        TextView textNotify;
        TextView textTime;
        TextView textName;
        TextView textThumbs;
        TextView textImageName;
        ImageView imageCheck;
        ImageView imageLogo;
        TextView textContent;
        LinearLayout relativeContent;
        RelativeLayout relativeImageLogo;
        RelativeLayout relativeText;
    }

    /**
     * Holder for notify rows: only the two time views and the styled notify text.
     */
    public class NotifyHolder {
        TextView textQueryDate;
        TextView textTime;
        TextView textNotify;
    }

    /**
     * Same fields as NotifyHolder. It is a separate class because recycled TYPE_BACK rows are cast
     * to this class.
     */
    public class BackHolder {
        TextView textQueryDate;
        TextView textTime;
        TextView textNotify;
    }

    /**
     * Holder for card rows. listInfo is rebuilt on every bind, and textDetail with
     * viewDividerDetail is toggled by the card's path.
     */
    public class CardHolder {
        TextView textQueryDate;
        TextView textTime;
        ImageView imageCheck;
        TextView textTitle;
        TextView textDate;
        TextView textDes1;
        LinearLayout listInfo;
        TextView textDes2;
        TextView textDetail;
        View viewDividerDetail;
        RelativeLayout relativeContent;
    }

    /**
     * item的点击事件，接口回调
     */
    private ItemClick itemClick = new ItemClick() {

        // Receives the clicked row's position and the view that was clicked.
        @Override
        public void listViewItemClick(int position, View v) {
            // Messages without a msgType do nothing on click, whichever view was clicked.
            ChatRxMsg msg = getItem(position);

            int viewId = v.getId();
            // 未知消息，哪个item产生点击事件都返回
            if(TextUtils.isEmpty(msg.msgType)) {
                return;
            }
            // 音频点击不处理
            if (viewId == com.talnetro.workapps.R.id.relativeContent && !TextUtils.equals(msg.msgType, "voice")) {
                // Only clicks whose view id is relativeContent act, and voice rows are excluded.
                // Clicks from other views, such as the avatar container tagged in video rows, end
                // without action.
                if (TextUtils.equals(msg.msgType, "image") || TextUtils.equals(msg.msgType, "video")) {
                    // 图片浏览
                    ArrayList<ChatMsgListBean> clickPictureList = new ArrayList<ChatMsgListBean>();
                    // Every message in the adapter, not only images and videos, is wrapped as a
                    // received ChatMsgListBean keyed by its id. The list is handed to
                    // AtMemberListUtils before ImagePagerActivity is launched with the clicked
                    // message's id.
                    for (int i = 0; i < list.size(); i++) {
                        clickPictureList.add(new ChatMsgListBean(NumberUtils.formatIntToLong(list.get(i).id),
                                new ChatMessage(list.get(i), ChatMessage.Type.RECEIVED)));
                    }

                    AtMemberListUtils.getInstance().setChatMsgList(clickPictureList);
                    // 启动图片浏览器
                    ImagePagerActivity.launch(context, msg.id);
                } else if (TextUtils.equals(msg.msgType, "file")) {
                    // 启动文件详情
                    ChatMessage chatMessage = new ChatMessage(msg, ChatMessage.Type.RECEIVED);
                    // File details receive the raw message payload and the adapter's chatId from
                    // setChatTypAndId.
                    XChatUtils.getInstance().goToFileDetail(context, msg.msg, chatId);

                } else if (TextUtils.equals(msg.msgType, "forward")) {
                    // 转发，需要跳转到另一个界面
                    TransferMsg transferMsg = TransferMsg.getMsg(msg.msg);
                    // 转发不要为空
                    if (null != transferMsg && !ListUtils.isEmpty(transferMsg.msg_ids)) {
                        // The forwarded record opens only when the payload parses and lists at
                        // least one message id. chatType comes from setChatTypAndId, while chatId
                        // is taken from the message itself.
                        context.startActivity(new Intent(context, TransferRecordActivity.class)
                                .putExtra("chatType", chatType)
                                .putExtra("chatId", msg.chatId)
                                .putExtra("msgId", msg.id)
                                .putExtra("msg", transferMsg));
                    }
                } else if (TextUtils.equals(msg.msgType, "url")) {
                    // Link details receive the raw link payload.
                    XChatUtils.getInstance().goToLinkDetail(context, msg.msg);
                }
            }
        }
    };

    /**
     * Call this before rows are drawn. chatId feeds thumbnail path resolution and file details,
     * and chatType is sent when a forward row is opened. Until then they keep their defaults, null
     * and 0.
     */
    public void setChatTypAndId(String chatType, int chatId) {
        this.chatType = chatType;
        this.chatId = chatId;
    }

    /**
     * item长按事件，接口回调
     */
    public ItemLongClick itemLongClick = new ItemLongClick() {

        @Override
        public void listViewLongItemClick(int position, View v) {
        }
    };
}

/*
 * Shows a menu of actions for one chat message above that message's view, and hands the chosen
 * action back to the caller. The public constructor works out the message kind, whether the
 * current employee sent it, whether it is in a channel and whether it is under a day old. It then
 * asks the chat SDK for the message's inbox entries to learn whether that employee has liked it.
 * Only when that request succeeds does setDefault fill in the first page of items; a failure
 * dismisses the popup. setDefault and the right-arrow branch of onClick each pick one setShow
 * combination per message type, which gives a two-page menu that the arrows move between, and each
 * item tap dismisses the popup before calling the matching CallBack method.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.InBox;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as its own click listener for both arrows and every action item, so onClick dispatches on
 * the id of the tapped view.
 */
public class MsgHandlerPop extends BasePopupWindow implements View.OnClickListener  {
    /**
     * Kept for the dp-to-px conversions in showPopupWindow, which run after construction.
     */
    private Context mContext;
    /**
     * Anchor from the latest showPopupWindow call; the arrow layout listener reads its width to
     * centre the arrow.
     */
    private View viewContent;
    /**
     * Message the menu acts on; every CallBack method receives this same instance.
     */
    private ChatMsgListBean chatMessage;
    /**
     * Set through setCallBack; onClick dereferences it with no null check, so it must be set
     * before the user can tap any item.
     */
    private CallBack callBack;

    /**
     * Views of pop_msg_handler, looked up once in the private constructor. Each action is a
     * TextView paired with a View of the same suffix, and setShow always toggles the two together.
     */
    public ImageView imageBottomCenter;
    public ImageView imageBottomLeft;
    public ImageView imageBottomRight;
    public ImageView imageRight;
    public ImageView imageLeft;
    public View viewLeft;
    public TextView textCopy;
    public View viewCopy;
    public TextView textEarPlay;
    public View viewEarPlay;
    public TextView textSilencePlay;
    public View viewSilencePlay;
    public TextView textQuote;
    public View viewQuote;
    public TextView textTransfer;
    public View viewTransfer;
    public TextView textChooseMore;
    public View viewChooseMore;
    public TextView textThumbs;
    public View viewThumbs;
    public TextView textTheme;
    public View viewTheme;
    public TextView textSaveFile;
    public View viewSaveFile;
    public TextView textDelete;
    public View viewDelete;

    private boolean isSelf;// 是否自己发送的
    /**
     * Only the inbox callback ever sets this, and only to true. It chooses the thumbs label and is
     * passed to CallBack.thumbs along with the message.
     */
    private boolean isLike = false;// 是否点赞
    /**
     * Cleared in the constructor when the message is a day old or more. Every setShow call that
     * shows delete sits in a branch that requires this flag together with isSelf.
     */
    private boolean isNeedDelete = true;// 大于/等于1天的消息不允许删除
    /**
     * Switch key in setDefault and onClick. A null value would make those String switches throw
     * NullPointerException, and a value matching no case leaves the item visibility as it was.
     */
    private String msgType;// 掌信消息类型
    private String chatType;// 消息类型,单聊,群聊,系统,频道
    private boolean isChannel;// 是否是频道
    private boolean isChannelManager = false;
    /**
     * Only ordinal 0 changes anything here, by setting direction to 2.
     */
    private int handleType;// 测试消息分类，目的是进行弹窗
    /**
     * Either 2 or 0, set in the constructor and passed as the last setShow argument by most
     * setDefault branches; quote messages and every second-page call pass 1 instead.
     */
    private int direction;// 箭头方向

    /**
     * The current employee's id. It is compared with the sender's eid for isSelf and with each
     * inbox entry's eid for isLike.
     */
    private String empid;
    /**
     * May be null; setDefault then treats the speaker as off and offers speaker playback.
     */
    private AudioManager mAudioManager;


    /**
     * Looks up every menu view and registers this popup as the click listener on both arrows and
     * on all ten action items. The bottom arrow images and the paired views get no listener.
     */
    private MsgHandlerPop(Context context, int width, int height) {
        super(context, width, height);
        mContext = context;

        imageBottomCenter = findViewById(R.id.imageBottomCenter);
        imageBottomLeft = findViewById(R.id.imageBottomLeft);
        imageBottomRight = findViewById(R.id.imageBottomRight);
        imageRight = findViewById(R.id.imageRight);
        imageLeft = findViewById(R.id.imageLeft);
        viewLeft = findViewById(R.id.viewLeft);
        textCopy = findViewById(R.id.textCopy);
        viewCopy = findViewById(R.id.viewCopy);
        textEarPlay = findViewById(R.id.textEarPlay);
        viewEarPlay = findViewById(R.id.viewEarPlay);
        textSilencePlay = findViewById(R.id.textSilencePlay);
        viewSilencePlay = findViewById(R.id.viewSilencePlay);
        textQuote = findViewById(R.id.textQuote);
        viewQuote = findViewById(R.id.viewQuote);
        textTransfer = findViewById(R.id.textTransfer);
        viewTransfer = findViewById(R.id.viewTransfer);
        textChooseMore = findViewById(R.id.textChooseMore);
        viewChooseMore = findViewById(R.id.viewChooseMore);
        textThumbs = findViewById(R.id.textThumbs);
        viewThumbs = findViewById(R.id.viewThumbs);
        textTheme = findViewById(R.id.textTheme);
        viewTheme = findViewById(R.id.viewTheme);
        textSaveFile = findViewById(R.id.textSaveFile);
        viewSaveFile = findViewById(R.id.viewSaveFile);
        textDelete = findViewById(R.id.textDelete);
        viewDelete = findViewById(R.id.viewDelete);

        imageLeft.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        textCopy.setOnClickListener(this);
        textEarPlay.setOnClickListener(this);
        textSilencePlay.setOnClickListener(this);
        textQuote.setOnClickListener(this);
        textTransfer.setOnClickListener(this);
        textChooseMore.setOnClickListener(this);
        textThumbs.setOnClickListener(this);
        textTheme.setOnClickListener(this);
        textDelete.setOnClickListener(this);
        textSaveFile.setOnClickListener(this);
    }

    /**
     * chatMessage and its nested chatMessage, msg and exChangeMsg parts are dereferenced at once,
     * so none may be null. All state is derived here before the asynchronous inbox request is
     * sent.
     */
    public MsgHandlerPop(Context context, String chatType, ChatMsgListBean chatMessage,String empid,boolean isChannelManager, AudioManager audioManager) {
        this(context,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.handleType = chatMessage.chatMessage.getType().ordinal() ;// 测试消息分类，目的是进行弹窗
        this.msgType =chatMessage.exChangeMsg.msgType;// 测试类型，目的是展示不同的item选项
        this.chatType = chatType;
        this.chatMessage = chatMessage;

        this.empid = empid;
        this.isChannelManager = isChannelManager;
        this.mAudioManager = audioManager;

        // TextUtils.equals treats two nulls as equal, so a null sender eid together with a null
        // empid also counts as the user's own message.
        this.isSelf = TextUtils.equals(chatMessage.chatMessage.msg.eid,empid);
        // Compares the raw chatType string with the name of ChatType.CHANNEL.
        this.isChannel = TextUtils.equals(chatType, ChatType.CHANNEL.name);
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.transparency));

        // msg.ts is multiplied by 1000L, which forces long arithmetic, and is treated as
        // milliseconds. It is formatted with the same ymdhms pattern as the current time, and
        // dateDiffDay compares the two strings.
        long daysSinceSent = DateUtils.dateDiffDay(DateUtils.getDateStringByFormat(chatMessage.chatMessage.msg.ts*1000L,DateUtils.ymdhms)
                ,DateUtils.getNowStringDate(), DateUtils.ymdhms);// 获取消息与当前时间差值
        // A result of 0 keeps delete available; a result of 1 or more removes delete from every
        // page of this message's menu.
        if(daysSinceSent>=1){
            isNeedDelete = false;// 大于/等于1不允许删除
        }

        // 第一种消息类型箭头在右侧，其余居中
        if(handleType==0){
            direction = 2;
        }else{
            direction = 0;
        }
        // Requests the inbox entries by chat id, chat type and message id. Items are configured
        // only inside this callback, so until it answers the popup shows whatever visibility the
        // layout declares.
        XChatSdkMethodManager.getInstance().fetchMsgInbox(chatMessage.chatMessage.msg.chatId
                , chatType, chatMessage.chatMessage.msg.id, new XChatSdkMethodManager.AbstractReadLikeListCallBack() {
            @Override
            public void successCallBack(List<InBox> list) {
                // With an empty list isLike stays false, but setDefault still runs.
                if(!ListUtils.isEmpty(list)){
                    String viewerEid;
                    for (InBox inbox: list) {
                        viewerEid = inbox.getEid();
                        // The loop does not stop at a match; any liked entry whose eid equals
                        // empid sets isLike, and nothing resets it.
                        if(inbox.isLike() && TextUtils.equals(MsgHandlerPop.this.empid,viewerEid)){
                            isLike = true;
                        }
                    }
                }

                setDefault();// 设置默认
            }

            @Override
            public void failCallBack(Throwable t) {
                // The popup closes without setDefault ever running.
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_msg_handler);
    }

    @Override
    public void showPopupWindow(View view) {
        viewContent = view;
        setOffsetX(view.getWidth()/2);// 偏移量，使箭头偏移到view的中点
        // For a 120 px anchor, a popup reporting 300 px and 6 dp of 18 px at density 3, the Y
        // offset is -120 - 300 - 18 = -438.
        setOffsetY(-view.getHeight()-getHeight()-DensityUtils.dp2px(mContext,6));
        // Each time imageBottomLeft is laid out, it is moved again so that its horizontal centre
        // matches the anchor's; the top and bottom from that layout pass are kept.
        imageBottomLeft.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int[] outLocation = new int[2];
                view.getLocationInWindow(outLocation); // 获取在当前窗口内的绝对坐标，含通知栏高度
                int x = outLocation[0];

                int viewWidth = viewContent.getWidth();
                int arrowWidth = DensityUtils.dp2px(mContext,18);
                // For an anchor at x = 100 with width 200 and an 18 dp arrow of 54 px, the arrow
                // spans 173 to 227, centred on 200. v.layout takes coordinates in the parent's
                // space while x is in window space, so the centring holds when the arrow's parent
                // starts at the window's left edge.
                v.layout(x+viewWidth/2-arrowWidth/2,top,x+viewWidth/2+arrowWidth/2,bottom);
            }
        });
        super.showPopupWindow(view);
    }

    /**
     * Replaces any earlier listener; one CallBack receives all ten actions.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The arrows redraw the menu in place. Every action item instead dismisses the popup first and
     * then calls the CallBack method of the same name with chatMessage; textTheme maps to
     * createTheme, and thumbs also receives isLike.
     */
    @Override
    public void onClick(View view) {
        switch ((view.getId())) {
            // Going back rebuilds the first page from scratch in setDefault, labels and weights
            // included.
            case R.id.imageLeft:
                //往左翻页
                setDefault();
                break;
            // Every second-page call passes hideLeft false, which shows the left arrow and
            // disables the right one. A case with no matching branch calls nothing and leaves the
            // first page as it was, for example a text message from someone else outside a
            // channel.
            case R.id.imageRight:
                //往右翻页
                switch (msgType){
                    // For the user's own recent text, page one shows copy, transfer, quote, thumbs
                    // and delete, and this page holds only multi-select.
                    case "text": // 文本
                        if(isSelf && isNeedDelete){
                            if(isChannel){
                                setShow(false,false,false,false
                                        ,false,true,false,false
                                        ,false,false,false,false,1);
                            }else{
                                setShow(false,false,false,false
                                        ,false,true,false,false
                                        ,false,false,false,false,1);
                            }
                        }else{
                            if(isChannel){
                                setShow(false,false,false,false
                                        ,false,true,false,false
                                        ,false,false,false,false,1);
                            }
                        }
                        break;
                    // The user's own recent image or file in a channel gets only save here.
                    // Outside a channel nothing is set, which matches its first page, where the
                    // right arrow is hidden.
                    case "image": // 图片
                    case "file": // 文件
                        if(isSelf && isNeedDelete){
                            if(isChannel){
                                setShow(false,false,false,false
                                        ,false,false,false,false
                                        ,false,true,false,false,1);
                            }
                        }else{
                            if(isChannel){
                                setShow(false,false,false,false
                                        ,false,true,false,false
                                        ,false,false,false,false,1);
                            }
                        }
                        break;
                    // For the user's own recent voice in a channel, this call hides every item.
                    // For another user's voice in a channel, multi-select moves here, since that
                    // first page shows the right arrow.
                    case "voice": // 音频
                        if(isSelf && isNeedDelete){
                            if(isChannel){
                                setShow(false,false,false,false
                                        ,false,false,false,false
                                        ,false,false,false,false,1);
                            }
                        }else{
                            if(isChannel){
                                setShow(false,false,false,false
                                        ,false,true,false,false
                                        ,false,false,false,false,1);
                            }
                        }
                        break;
                    // For the user's own recent video, page one shows the right arrow both in and
                    // out of channels. This page adds multi-select, plus save in a channel.
                    case "video": // 视频
                        if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                            if(isChannel){
                                setShow(false,false,false,false
                                        ,false,true,false,false
                                        ,false,true,false,false,1);
                            }else{
                                setShow(false,false,false,false
                                        ,false,true,false,false
                                        ,false,false,false,false,1);
                            }
                        }else{// 别人的消息或已满1天
                            if(isChannel){
                                setShow(false,false,false,false
                                        ,false,true,false,false
                                        ,false,true,false,false,1);
                            }
                        }
                        break;
                    // Only the user's own recent forward in a channel sets anything here, and that
                    // call hides every item.
                    case "forward": // 转发
                        if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                            if(isChannel){
                                setShow(false,false,false,false
                                        ,false,false,false,false
                                        ,false,false,false,false,1);
                            }
                        }
                        break;
                    // The user's own recent quote reaches multi-select here, in or out of a
                    // channel.
                    case "quote": // 引用消息
                        if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                                setShow(false,false,false,false
                                        ,false,true,false,false
                                        ,false,false,false,false,1);
                        }
                        break;
                    // Both branches that set anything here hide every item.
                    case "url": // url消息
                        if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                            if(isChannel){
                                setShow(false,false,false,false
                                        ,false,false,false,false
                                        ,false,false,false,false,1);
                            }
                        }else{// 别人的消息或已满1天
                            if(isChannel){
                                setShow(false,false,false,false
                                        ,false,false,false,false
                                        ,false,false,false,false,1);
                            }
                        }
                        break;
                    // The user's own recent notice gets multi-select, as with text.
                    case "text.notice": // 通知消息
                        if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                            setShow(false,false,false,false
                                    ,false,true,false,false
                                    ,false,false,false,false,1);
                        }
                        break;
                }
                break;
            case R.id.textChooseMore:
                dismiss();
                callBack.chooseMore(chatMessage);
                break;

            case R.id.textCopy:
                dismiss();
                callBack.copy(chatMessage);
                break;

            case R.id.textDelete:
                dismiss();
                callBack.delete(chatMessage);
                break;

            case R.id.textEarPlay:
                dismiss();
                callBack.earPlay(chatMessage);
                break;

            case R.id.textQuote:
                dismiss();
                callBack.quote(chatMessage);
                break;

            case R.id.textSaveFile:
                dismiss();
                callBack.saveFile(chatMessage);
                break;

            case R.id.textSilencePlay:
                dismiss();
                callBack.silencePlay(chatMessage);
                break;

            case R.id.textTheme:
                dismiss();
                callBack.createTheme(chatMessage);
                break;

            case R.id.textThumbs:
                dismiss();
                // isLike matches the label the user tapped: 取消赞 (unlike) when true, 赞 (like) when
                // false.
                callBack.thumbs(chatMessage,isLike);
                break;

            case R.id.textTransfer:
                dismiss();
                callBack.transfer(chatMessage);
                break;
        }
    }

    /**
     * Rebuilds the first page: the thumbs and ear-play labels, the ear-play and save weights, then
     * one setShow call chosen by msgType, by isSelf together with isNeedDelete, and in some cases
     * by isChannel. Every branch passes hideLeft true, so the left arrow is hidden and showRight
     * alone decides whether a second page can be opened.
     */
    private void setDefault() {
        if(isLike){
            textThumbs.setText("取消赞");
        }else{
            textThumbs.setText("赞");
        }
        // With the speaker on, the item offers the earpiece (听筒播放) at weight 1.0; otherwise it
        // offers the speaker (扬声器播放) at weight 1.2. A width of 0 lets LinearLayout share space by
        // weight.
        if(mAudioManager!=null && mAudioManager.isSpeakerphoneOn()){
            textEarPlay.setText("听筒播放");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);//创建LinearLayout.LayoutParams对象
            textEarPlay.setLayoutParams(layoutParams);//使设置好的布局参数应用到控件textEarPlay
        }else{
            textEarPlay.setText("扬声器播放");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT,1.2f);//创建LinearLayout.LayoutParams对象
            textEarPlay.setLayoutParams(layoutParams);//使设置好的布局参数应用到控件textEarPlay
        }
        // Save always gets weight 1.2. These LinearLayout params assume that the items sit
        // directly in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT,1.2f);//创建LinearLayout.LayoutParams对象
        textSaveFile.setLayoutParams(layoutParams);//使设置好的布局参数应用到控件textSaveFile
        switch (msgType){
            // The user's own recent text shows copy, transfer, quote, thumbs and delete, with a
            // right arrow. Otherwise delete is swapped for multi-select and no right arrow is
            // shown; the channel and non-channel calls are identical.
            case "text": // 文本
                if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                    setShow(true, true, true, true
                            , true,false,false,false
                            ,false,false,true,true,direction);
                }else{// 别人的消息或已满1天
                    if(isChannel){
                        setShow(true, true, true, true
                                , false,true,false,false
                                ,false,false,true,false,direction);
                    }else{
                        setShow(true, true, true, true
                                , false,true,false,false
                                ,false,false,true,false,direction);
                    }
                }
                break;
            // Neither type offers copy. Another user's item in a channel gets transfer, quote,
            // thumbs and save, and its right arrow leads to multi-select.
            case "image": // 图片
            case "file": // 文件
                if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                    if(isChannel){
                        setShow(false, true, true, true
                                , true,true,false,false
                                ,false,false,true,true,direction);
                    }else{
                        setShow(false, true, true, true
                                , true,true,false,false
                                ,false,false,true,false,direction);
                    }
                }else{// 别人的消息或已满1天
                    if(isChannel){
                        setShow(false, true, true, true
                                , false,false,false,false
                                ,false,true,true,true,direction);
                    }else{
                        setShow(false, true, true, true
                                , false,true,false,false
                                ,false,false,true,false,direction);
                    }
                }
                break;
            // Voice always shows ear play and never copy or transfer. Only another user's voice in
            // a channel adds create-topic and save and opens a second page.
            case "voice": // 音频
                if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                    if(isChannel){
                        setShow(false, false, true, true
                                , true,true,false,true
                                ,false,false,true,false,direction);
                    }else{
                        setShow(false, false, true, true
                                , true,true,false,true
                                ,false,false,true,false,direction);
                    }
                }else{// 别人的消息或已满1天
                    if(isChannel){
                        setShow(false, false, true, true
                                , false,false,false,true
                                ,true,true,true,true,direction);
                    }else{
                        setShow(false, false, true, true
                                , false,true,false,true
                                ,false,false,true,false,direction);
                    }
                }
                break;
            // Video always offers silent play. The user's own recent video puts delete on page one
            // and keeps multi-select behind the right arrow.
            case "video": // 视频
                if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                    if(isChannel){
                        setShow(false, true, true, true
                                , true,false,true,false
                                ,false,false,true,true,direction);
                    }else{
                        setShow(false, true, true, true
                                , true,false,true,false
                                ,false,false,true,true,direction);
                    }
                }else{// 别人的消息或已满1天
                    if(isChannel){
                        setShow(false, true, true, true
                                , false,true,true,false
                                ,false,false,true,false,direction);
                    }else{
                        setShow(false, true, true, true
                                , false,true,true,false
                                ,false,false,true,false,direction);
                    }
                }
                break;
            // Forwards never show a right arrow; the case of the user's own recent forward differs
            // only by adding delete.
            case "forward": // 转发
                if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                    if(isChannel){
                        setShow(false, true, true, true
                                , true,true,false,false
                                ,false,false,true,false,direction);
                    }else{
                        setShow(false, true, true, true
                                , true,true,false,false
                                ,false,false,true,false,direction);
                    }
                }else{// 别人的消息或已满1天
                    if(isChannel){
                        setShow(false, true, true, true
                                , false,true,false,false
                                ,false,false,true,false,direction);
                    }else{
                        setShow(false, true, true, true
                                , false,true,false,false
                                ,false,false,true,false,direction);
                    }
                }
                break;
            // Passes 1 as the last argument instead of the direction chosen in the constructor.
            case "quote": // 引用消息
                if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                    setShow(true, true, true, true
                            , true,false,false,false
                            ,false,false,true,true,1);
                }else{// 别人的消息或已满1天
                    setShow(true, true, true, true
                            , false,true,false,false
                            ,false,false,true,false,1);
                }
                break;
            // Same combinations as forward: delete only for the user's own recent messages, and
            // never a right arrow.
            case "url": // url消息
                if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                    if(isChannel){
                        setShow(false, true, true, true
                                , true,true,false,false
                                ,false,false,true,false,direction);
                    }else{
                        setShow(false, true, true, true
                                , true,true,false,false
                                ,false,false,true,false,direction);
                    }
                }else{// 别人的消息或已满1天
                    if(isChannel){
                        setShow(false, true, true, true
                                , false,true,false,false
                                ,false,false,true,false,direction);
                    }else{
                        setShow(false, true, true, true
                                , false,true,false,false
                                ,false,false,true,false,direction);
                    }
                }
                break;
            // Same combinations as text.
            case "text.notice": // 通知消息
                if(isSelf && isNeedDelete){// 自己的消息 且小于1天
                    setShow(true, true, true, true
                            , true,false,false,false
                            ,false,false,true,true,direction);
                }else{// 别人的消息或已满1天
                    setShow(true, true, true, true
                            , false,true,false,false
                            ,false,false,true,false,direction);
                }
                break;
        }

    }

    /**
     * Applies one page of the menu. Each of the ten item flags either shows its text and paired
     * view or sets both to GONE, so hidden items take no space. hideLeft true marks the first
     * page: the left arrow and viewLeft are removed, and showRight decides whether the right arrow
     * is shown, enabled and drawn with ic_pop_arrow_right_w.
     */
    public void setShow(boolean copy,boolean transfer,boolean quote,boolean thumbs
            ,boolean delete,boolean chooseMore,boolean silencePlay,boolean earPlay
            ,boolean theme,boolean saveFile,boolean hideLeft,boolean showRight
            ,int direction){
        if(copy){ // 复制
            textCopy.setVisibility(View.VISIBLE);
            viewCopy.setVisibility(View.VISIBLE);
        }else{
            textCopy.setVisibility(View.GONE);
            viewCopy.setVisibility(View.GONE);
        }

        if(transfer){ // 转发
            textTransfer.setVisibility(View.VISIBLE);
            viewTransfer.setVisibility(View.VISIBLE);
        }else{
            textTransfer.setVisibility(View.GONE);
            viewTransfer.setVisibility(View.GONE);
        }

        if(quote){ // 答复
            textQuote.setVisibility(View.VISIBLE);
            viewQuote.setVisibility(View.VISIBLE);
        }else{
            textQuote.setVisibility(View.GONE);
            viewQuote.setVisibility(View.GONE);
        }

        if(thumbs){ // 赞
            textThumbs.setVisibility(View.VISIBLE);
            viewThumbs.setVisibility(View.VISIBLE);
        }else{
            textThumbs.setVisibility(View.GONE);
            viewThumbs.setVisibility(View.GONE);
        }

        if(delete){ // 删除
            textDelete.setVisibility(View.VISIBLE);
            viewDelete.setVisibility(View.VISIBLE);
        }else{
            textDelete.setVisibility(View.GONE);
            viewDelete.setVisibility(View.GONE);
        }

        if(chooseMore){ // 多选
            textChooseMore.setVisibility(View.VISIBLE);
            viewChooseMore.setVisibility(View.VISIBLE);
        }else{
            textChooseMore.setVisibility(View.GONE);
            viewChooseMore.setVisibility(View.GONE);
        }

        if(silencePlay){ // 静默播放
            textSilencePlay.setVisibility(View.VISIBLE);
            viewSilencePlay.setVisibility(View.VISIBLE);
        }else{
            textSilencePlay.setVisibility(View.GONE);
            viewSilencePlay.setVisibility(View.GONE);
        }

        if(earPlay){ // 听筒播放
            textEarPlay.setVisibility(View.VISIBLE);
            viewEarPlay.setVisibility(View.VISIBLE);
        }else{
            textEarPlay.setVisibility(View.GONE);
            viewEarPlay.setVisibility(View.GONE);
        }

        if(theme){ // 创建话题
            textTheme.setVisibility(View.VISIBLE);
            viewTheme.setVisibility(View.VISIBLE);
        }else{
            textTheme.setVisibility(View.GONE);
            viewTheme.setVisibility(View.GONE);
        }

        if(saveFile){ // 收藏
            textSaveFile.setVisibility(View.VISIBLE);
            viewSaveFile.setVisibility(View.VISIBLE);
        }else{
            textSaveFile.setVisibility(View.GONE);
            viewSaveFile.setVisibility(View.GONE);
        }

        if(hideLeft){
            imageLeft.setVisibility(View.GONE);
            viewLeft.setVisibility(View.GONE);
            if(showRight){
                imageRight.setVisibility(View.VISIBLE);
                imageRight.setEnabled(true);
                imageRight.setImageResource(R.drawable.ic_pop_arrow_right_w);
            }else{
                // On the first page without showRight, the right arrow is removed entirely rather
                // than disabled.
                imageRight.setVisibility(View.GONE);
            }
        }else{
            // Second page: the right arrow stays visible but setEnabled(false), so taps on it no
            // longer reach onClick.
            imageLeft.setVisibility(View.VISIBLE);
            viewLeft.setVisibility(View.VISIBLE);
            imageRight.setVisibility(View.VISIBLE);
            imageRight.setEnabled(false);
            imageRight.setImageResource(R.drawable.ic_pop_arrow_right);
        }
    }

    /**
     * One method per action item. Each receives the message the popup was built for, and onClick
     * calls each one only after dismiss().
     */
    public interface CallBack{// 回调类型
        void transfer(ChatMsgListBean chatMessage);
        void quote(ChatMsgListBean chatMessage);
        void copy(ChatMsgListBean chatMessage);
        void chooseMore(ChatMsgListBean chatMessage);
        void delete(ChatMsgListBean chatMessage);
        void saveFile(ChatMsgListBean chatMessage);
        void silencePlay(ChatMsgListBean chatMessage);
        void earPlay(ChatMsgListBean chatMessage);
        void thumbs(ChatMsgListBean chatMessage,boolean isLike);
        void createTheme(ChatMsgListBean chatMessage);
    }
}

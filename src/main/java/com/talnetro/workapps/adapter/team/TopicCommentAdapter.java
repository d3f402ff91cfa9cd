/*
 * Feeds a RecyclerView with the comments of a team topic, one row type per message kind, and
 * handles taps, long presses, multi-select and voice playback on those rows. getItemViewType picks
 * a row type from each comment's ref_id and type, onCreateViewHolder inflates the matching layout,
 * and each holder's bindView fills it through shared helpers such as setLogoAndName,
 * setMsgTimeAndStatus and setCheckStatus. Unless isLoadTop is set, adapter position 0 is a header
 * row for loading older comments, so every lookup into commentList subtracts one. Click handlers
 * get the row position, act on the comment directly or report through Callback. The comment list,
 * selection set, media player and currently animated voice icon are state shared by all rows.
 */
package com.talnetro.workapps.adapter.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.GetAndroidScreenSize;
import com.talnetro.utilsmanager.system.SystemUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.CommentBean;
import com.talnetro.workapps.bean.team.CommentListBean;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.enumerate.team.FileOwnerTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.chat_msg.TransferFileMsg;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.chat_msg.VoiceMsg;
import com.talnetro.workapps.ui.file.FilePathManagerUtils;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.file.ReviewFileActivity;
import com.talnetro.workapps.ui.team.CommendHandlerPop;
import com.talnetro.workapps.ui.team.ShowImageActivity;
import com.talnetro.workapps.ui.xchat.ChatItemClick;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.view.ItemLongClick;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Position mapping: with isLoadTop true, adapter position p shows commentList[p]; otherwise
 * position 0 is the header and p shows commentList[p - 1]. Example: three comments with isLoadTop
 * false give getItemCount 4, and position 2 shows commentList[1].
 */
public class TopicCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Sent with every comment and file request, with the image viewer intent and with voice
     * downloads.
     */
    private long teamId;
    /**
     * Passed on to the long-press menu built in itemLongClick.
     */
    private boolean isManager;
    /**
     * True when there is no header row; see the position mapping on the class.
     */
    private boolean isLoadTop;
    /**
     * Only decides whether the header shows its load-earlier text when bound; the header row
     * itself stays.
     */
    private boolean isLoadingFinish;
    /**
     * Called after callback.loadHistoryComment() on a header tap, and only when non-null.
     */
    private LoadHistoryCommentCallback historyCommentCallback;

    /**
     * Backing list for all rows; setCommentList refills this same object instead of replacing it.
     */
    private List<CommentBean> commentList;

    /**
     * Member directory read once in the constructor; setLogoAndName scans it by empid.
     */
    private List<MemberBean> allMembers;
    /**
     * Scratch list shared by all image rows, holding the single id sent when resolving an image's
     * download URL.
     */
    private List<String> imageUrlIds;
    /**
     * Pixel bounds for image thumbnails, 37% and 14% of screen width, used by getImageWidth.
     */
    private int maxWidth;
    private int minWidth;
    /**
     * Multi-select mode; while true, taps toggle selection and every row shows its check icon.
     */
    private boolean isCheck = false;
    /**
     * Kept in step with chooseChatMap: each toggle adds or removes the same comment id in both.
     * The TreeSet keeps the ids sorted.
     */
    public Set<Long> chooseSet;
    public Map<Long, CommentBean> chooseChatMap;

    /*
     * 是否被禁言
     */
    private boolean isForbid;
    /**
     * Long presses do nothing while isForbid is true or this is false; the constructor starts them
     * at false and true, so long presses are handled by default.
     */
    private boolean isAttention;

    /**
     * Shared tap handler for every row. holder maps positions to view holders; voice rows register
     * themselves through setHolder in bindView, and this method casts those entries to
     * VoiceViewHolder.
     */
    private ChatItemClick itemClick = new ChatItemClick() {
        @Override
        public void listViewItemClick(int position, View layout, Map<Object, Object> holder) {
            // Any playing voice is stopped first, so a click never leaves audio running under a
            // new action. A tap on the voice that is playing is left out, since playback there
            // acts as a toggle.
            Object voiceHolder = holder.get(position);
            if (layout.getId() != R.id.lineVoice || voiceHolder == null
                    || ((VoiceViewHolder) voiceHolder).imageVoice != imageVoiceReceive) cancelVoicePlay();
            // Subtract one for the header row unless isLoadTop; for example a tap at position 3
            // with a header reads commentList[2].
            CommentBean chat = commentList.get(isLoadTop ? position : position - 1);
            // Comments without a type are ignored entirely, for selection as well as for actions.
            if (TextUtils.isEmpty(chat.type)) return;
            if (isCheck) {
                //选择功能，判断当前item是否在已选set中，存在就删除，不存在就添加
                if (chooseSet.size() > 0 && chooseSet.contains(chat.id)) {
                    chooseSet.remove(chat.id);
                    chooseChatMap.remove(chat.id);
                } else {
                    chooseSet.add(chat.id);
                    chooseChatMap.put(chat.id, chat);
                }
                // Full refresh so every row redraws its check icon, then the whole selection map
                // goes to the host.
                notifyDataSetChanged();
                callback.chooseMore(chooseChatMap);
            } else {
                switch (layout.getId()) {
                    // Tapping the like count asks the host to show who liked the comment.
                    case R.id.textThumbs:
                        callback.showThumbList(chat);
                        break;
                    case R.id.imageUrl:
                        // The viewer receives the stored url value with isImageUrlId set, not the
                        // download URL resolved for the thumbnail.
                        ImageMsg msg = ImageMsg.getMsg(chat.msg);
                        if (msg != null && !TextUtils.isEmpty(msg.url)) {
                            List<String> images = new ArrayList<>();
                            images.add(msg.url);
                            mContext.startActivity(new Intent(mContext, ShowImageActivity.class)
                                    .putExtra("isImageUrlId", true)
                                    .putExtra("teamId", teamId)
                                    .putExtra("imageUrls", (Serializable) images));
                        } else {
                            ToastUtils.showShort("图片异常");
                        }
                        break;
                    case R.id.textReadStatus:
                        // Shows readers only when some have read and read_count differs from
                        // total_read_count - 1; for example total 5 with read 4 skips the list,
                        // read 2 shows it.
                        if ((chat.read_count > 0) && (chat.read_count != (chat.total_read_count - 1)))
                            callback.showReaderList(chat);
                        break;

                    case R.id.lineVoice: {
                        // Parsed with Gson directly; its url is the id that playMusic downloads by
                        // when no local copy exists.
                        VoiceMsg voiceMsg = new Gson().fromJson(chat.msg, VoiceMsg.class);
                        if (TextUtils.isEmpty(voiceMsg.url)) {
                            DialogUtils.showShortToast(mContext, "语音损毁,不能播放");
                            return;
                        }
                        // The voice holder registered for this position supplies the icon to
                        // animate; imageVoiceReceive remembers it so cancelVoicePlay can reset it
                        // later.
                        Object tag = holder.get(position);
                        // Only a hint that output goes to the earpiece; playback still goes ahead.
                        if (!mAudioManager.isSpeakerphoneOn()) {
                            DialogUtils.showShortToast(mContext, "当前为听筒播放");
                        }
                        if (tag != null) {
                            VoiceViewHolder viewHolder = (VoiceViewHolder) tag;
                            imageVoiceReceive = viewHolder.imageVoice;
                            // type 1 selects the receive-style icon and animation.
                            playMusic(voiceMsg, imageVoiceReceive, 1);
                        }
                    }
                    break;
                }
            }
        }
    };

    /*
     * 长按监听
     */
    public ItemLongClick itemLongClick = new ItemLongClick() {
        // Stops any voice first, then either toggles selection in multi-select mode or opens the
        // action menu for the pressed comment.
        @Override
        public void listViewLongItemClick(int position, View layout) {
            cancelVoicePlay();
            CommentBean chat = commentList.get(isLoadTop ? position : position - 1);
            if (!isForbid) {
                if (!isAttention) return;
                if (isCheck) {
                    // notify comments can't be picked by long press. Unlike a tap toggle, this one
                    // doesn't report the map to callback.
                    if (TextUtils.equals(chat.type, "notify")) return;
                    if (chooseSet.size() > 0 && chooseSet.contains(chat.id)) {
                        chooseSet.remove(chat.id);
                        chooseChatMap.remove(chat.id);
                    } else {
                        chooseSet.add(chat.id);
                        chooseChatMap.put(chat.id, chat);
                    }
                    notifyDataSetChanged();
                    return;
                }

                if (TextUtils.isEmpty(chat.type)) return;
                // The menu reports the chosen action through callBack below and gets the audio
                // manager for the speaker hint.
                CommendHandlerPop handlerPop = new CommendHandlerPop(mContext, chat, isManager);
                handlerPop.setAudioManager(mAudioManager);
                handlerPop.setCallBack(callBack);
                handlerPop.showPopupWindow(layout);
            }
        }
    };

    /**
     * Handles the long-press menu's actions: some are forwarded to the host Callback, others act
     * here.
     */
    private CommendHandlerPop.CallBack callBack = new CommendHandlerPop.CallBack() {

        @Override
        public void quote(CommentBean commentInfo) {
            callback.quoteComment(commentInfo);
        }

        @Override
        public void transfer(CommentBean commentInfo) {
        }

        @Override
        public void playVoice(CommentBean commentInfo) {
            // The menu's voice action switches between speaker and earpiece output rather than
            // starting playback.
            changePlayType();
        }

        @Override
        public void copy(CommentBean commentInfo) {
            // Only text comments are copied; the raw msg is used when the parsed text is empty.
            if (TextUtils.equals(commentInfo.type, "text")) {
                TextMsg textMsg = TextMsg.getMsg(commentInfo.msg);
                SystemUtils.copyText(mContext, TextUtils.isEmpty(textMsg.text) ? commentInfo.msg : textMsg.text);
                DialogUtils.showShortToast(mContext, "已经复制到粘贴板");
            }
        }

        @Override
        public void chooseMore(CommentBean commentInfo) {
            // Enters multi-select and redraws so every row shows its check icon before the host is
            // told.
            seCheckMode(true);
            notifyDataSetChanged();
            callback.chooseMore();
        }

        @Override
        public void toTop(boolean isToped, CommentBean commentInfo) {
            callback.toTop(isToped, commentInfo);
        }

        @Override
        public void createTheme(CommentBean commentInfo) {
            callback.createTheme(commentInfo);
        }

        @Override
        public void saveFile(CommentBean commentInfo) {
            callback.saveFile(commentInfo);
        }

        @Override
        public void delete(CommentBean commentInfo) {
            List<Long> commentIds = new ArrayList<>();
            commentIds.add(commentInfo.id);
            // The comment leaves commentList only after the server reports success; remove(Object)
            // matches it with equals, and a full refresh follows because later positions shift.
            CommentRequestHelper.getInstance().commentOperate(teamId, 2, true, commentIds, new AbstractRetrofitCallBack(mContext) {

                @Override
                public void onSuccessResult(NormalResult result) {
                    ToastUtils.showShort("删除成功");
                    commentList.remove(commentInfo);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void thumbs(boolean isThumbed, CommentBean commentInfo) {
            List<Long> commentIds = new ArrayList<>();
            commentIds.add(commentInfo.id);
            // Sends the opposite of the current state and only logs on success; the like count
            // shown in the row is not changed here.
            CommentRequestHelper.getInstance().commentOperate(teamId, 1, !isThumbed, commentIds, new AbstractRetrofitCallBack(mContext) {
                @Override
                public void onSuccessResult(NormalResult result) {
                    MLog.i("主题评论列表适配器", isThumbed ? "取消点赞成功" : "点赞成功");
                }
            });
        }
    };
    /**
     * Obtained in the constructor; read for the speakerphone hint and switched by changePlayType.
     */
    private AudioManager mAudioManager;

    /**
     * Reads the member list and screen width synchronously. mContext is later cast to Activity for
     * voice downloads, so it must be one for playback to work.
     */
    public TopicCommentAdapter(Context mContext, long teamId, boolean isManager, boolean isLoadTop) {
        this.mContext = mContext;
        this.teamId = teamId;
        this.isLoadTop = isLoadTop;
        this.isManager = isManager;
        allMembers = new ArrayList<>();
        commentList = new ArrayList<>();
        imageUrlIds = new ArrayList<>();
        chooseSet = new TreeSet<>();
        chooseChatMap = new ArrayMap<>();
        getAllMembers();
        // Example: a 1080-pixel-wide screen gives maxWidth 399 and minWidth 151 after integer
        // division.
        maxWidth = GetAndroidScreenSize.getScreenPixelsWidth(mContext) * 37 / 100;
        minWidth = GetAndroidScreenSize.getScreenPixelsWidth(mContext) * 14 / 100;

        isForbid = false;
        isAttention = true;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // One MediaPlayer serves every voice row, so starting or stopping a clip affects all of
        // them.
        mMediaPlayer = new MediaPlayer();
    }

    /**
     * Copies the caller's items into the existing list, so later changes to the caller's list
     * don't reach the adapter; a null argument makes addAll throw.
     */
    public void setCommentList(List<CommentBean> commentList) {
        if (this.commentList != null) {
            this.commentList.clear();
            this.commentList.addAll(commentList);
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws all rows so the header can update its text.
     */
    public void setLoadingFinish(boolean loadingFinish) {
        isLoadingFinish = loadingFinish;
        notifyDataSetChanged();
    }

    private void getAllMembers() {
        // Replaces the empty list made in the constructor with the query result.
        allMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // View types: 0 text, 1 image, 2 file, 3 header, 4 quote, 5 voice, as chosen in
        // getItemViewType; any other value returns null.
        if (viewType == 3) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_comment_header, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.chat_item_receive_text, parent, false);
            viewHolder = new TextViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.chat_item_receive_image, parent, false);
            viewHolder = new ImageViewHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.chat_item_receive_file, parent, false);
            viewHolder = new FileViewHolder(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(mContext).inflate(R.layout.chat_item_receive_quote, parent, false);
            viewHolder = new QuoteViewHolder(view);
        } else if (viewType == 5) {
            view = LayoutInflater.from(mContext).inflate(R.layout.chat_item_receive_voice, parent, false);
            viewHolder = new VoiceViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the header bind ignores position; the others need it to read their comment and tag
        // their views.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindView();
        } else if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).bindView(position);
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bindView(position);
        } else if (holder instanceof FileViewHolder) {
            ((FileViewHolder) holder).bindView(position);
        } else if (holder instanceof QuoteViewHolder) {
            ((QuoteViewHolder) holder).bindView(position);
        } else if (holder instanceof VoiceViewHolder) {
            ((VoiceViewHolder) holder).bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 rows and no header; otherwise one extra row unless isLoadTop.
        // Example: 5 comments give 6 rows with a header, 5 without.
        if (!ListUtils.isEmpty(commentList)) {
            return isLoadTop ? commentList.size() : commentList.size() + 1;
        }
        return commentList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Order matters: ref_id is tested before type, so a quoting comment of any type gets the
        // quote row. Types other than text, image, file and voice fall back to 0, the text row.
        if (position == 0 && !ListUtils.isEmpty(commentList) && !isLoadTop) {
            return 3;
        } else if (!TextUtils.isEmpty(commentList.get(isLoadTop ? position : position - 1).ref_id)) {
            return 4;
        } else if (TextUtils.equals(commentList.get(isLoadTop ? position : position - 1).type, "text")) {
            return 0;
        } else if (TextUtils.equals(commentList.get(isLoadTop ? position : position - 1).type, "image")) {
            return 1;
        } else if (TextUtils.equals(commentList.get(isLoadTop ? position : position - 1).type, "file")) {
            return 2;
        } else if (TextUtils.equals(commentList.get((isLoadTop ? position : position - 1)).type, "voice")) {
            return 5;
        }
        return 0;
    }

    /**
     * 查看成员详情
     *
     * @param imageLogo
     * @param id
     */
    private void toMemberDetail(ImageView imageLogo, String id) {
        // Replaces any earlier listener on the avatar, so a recycled row opens the member of its
        // current comment.
        imageLogo.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, MemberInfoActivity.class).putExtra("memberId", id)));
    }

    /*
     * 设置语音气泡背景长度
     */
    private void setVoiceBg(int duration, LinearLayout lineVoice) {
        // Width is 60 dp plus 2 dp per whole second, times density. Example: 15400 ms gives 15 s,
        // 90 dp, 270 px at density 3.
        int base = 60;
        int addSize = 2;
        int itemMinWidth = (int) ((base + duration / 1000 * addSize) * this.mContext.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = lineVoice.getLayoutParams();
        // The params object is edited in place rather than passed back through setLayoutParams.
        params.width = itemMinWidth;
    }

    /**
     * 设置消息内容
     *
     * @param chat
     * @param textContent
     */
    private void setContent(CommentBean chat, TextView textContent) {
        // Shows a fallback label when the message has no text.
        TextMsg textMsg = TextMsg.getMsg(chat.msg);
        textContent.setText(TextUtils.isEmpty(textMsg.text) ? "未知消息" : textMsg.text);
    }

    //设置图片消息获取url显示
    private void setImageContent(CommentBean chat, ImageView imageContent, int position) {
        // The download URL is fetched asynchronously; the callback compares the view's tag with
        // this position, which bindView sets right after this call, so a recycled view now showing
        // another row is left alone.
        ImageMsg imageMsg = ImageMsg.getMsg(chat.msg);
        if (!TextUtils.isEmpty(imageMsg.url)) {
            // The shared list is reset each call, so the request carries just this image's id.
            imageUrlIds.clear();
            imageUrlIds.add(imageMsg.url);
            AbstractRetrofitCallBack urlCallBack = new AbstractRetrofitCallBack<GetFileDownUrlBean>(mContext) {
                @Override
                public void onSuccessResult(NormalResult result) {
                    if (!Integer.valueOf(position).equals(imageContent.getTag())) return;
                    GetFileDownUrlBean urlBean = (GetFileDownUrlBean) result.data;
                    if (result.data != null
                            && !ListUtils.isEmpty(urlBean.itemList)) {
                        // Only the first returned URL is used.
                        String url = urlBean.itemList.get(0).url;
                        // The position tag is removed during the load and put back afterwards, so
                        // later responses can still be matched against it.
                        imageContent.setTag(null);
                        // Width and height are each two thirds of getImageWidth, called once with
                        // (w, h) and once swapped. Example with maxWidth 399: an 800x400 image
                        // gives 266 wide and 132 high.
                        GlideUtils.loadCustomerRoundImage(imageContent, url, R.drawable.default_member_photo_36,
                                R.drawable.default_member_photo_36, true, getImageWidth(imageMsg.w, imageMsg.h) * 2 / 3,
                                getImageWidth(imageMsg.h, imageMsg.w) * 2 / 3, 0, 6, 6, 6);
                        imageContent.setTag(position);
                    }
                }
            };
            FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class, imageUrlIds, 5, teamId, urlCallBack);
        }
    }


    /**
     * Finds the author by matching empid against the comment's eid. With no match, the default
     * avatar and an empty name are shown.
     */
    private void setLogoAndName(CommentBean comment, ImageView imageLogo, TextView textName) {
        // Reset first so a recycled row doesn't keep the previous author's avatar or name when no
        // member matches.
        GlideUtils.loadRoundImage(imageLogo, "", 6, R.drawable.default_member_photo_36, 0, true);
        // textName may be null, in which case only the avatar is set.
        if (textName != null) {
            textName.setText("");
        }
        if (!ListUtils.isEmpty(allMembers)) {
            for (MemberBean memberInfo : allMembers) {
                if (TextUtils.equals(memberInfo.empid, comment.eid)) {
                    GlideUtils.loadRoundImage(imageLogo, memberInfo.avatar_url, 6, R.drawable.default_member_photo_36, 0, true);
                    if (textName != null) {
                        textName.setText(memberInfo.name);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Hidden outside multi-select; inside it, shown as checked only when chooseSet holds the
     * comment id.
     */
    private void setCheckStatus(CommentBean chat, ImageView imageCheck) {
        if (isCheck) {
            imageCheck.setVisibility(View.VISIBLE);
            if (chooseSet.size() > 0 && chooseSet.contains(chat.id)) {
                imageCheck.setImageResource(R.drawable.icon_circle_checked);
            } else {
                imageCheck.setImageResource(R.drawable.icon_circle_unchecked);
            }
        } else {
            imageCheck.setVisibility(View.GONE);
        }
    }

    /*
     *设置是否显示点赞
     */
    private void setReadAndLike(CommentBean chat, ImageView imageReadStatus, TextView textThumbs) {
        try {
            // Example: like_count 3 shows the count followed by the like label; 0 hides the view.
            if (chat.like_count == 0) {
                textThumbs.setVisibility(View.GONE);
            } else {
                textThumbs.setText(chat.like_count + "人点赞");
                textThumbs.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MLog.e("TopicCommentAdapter", e.toString());
        }
    }

    /**
     * 设置消息发送状态与时间间隔
     *
     * @param createTime
     * @param position
     * @param textTime
     */
    private void setMsgTimeAndStatus(long createTime, int position, TextView textTime) {
        // The first comment row shows its time; each later row shows it only when create_time is
        // more than 180 past the previous comment's. Example: previous 1000, this 1200 gives 200,
        // shown; this 1150 gives 150, hidden.
        boolean isFirstRow = isLoadTop ? (position == 0) : (position == 1);
        boolean isShowTime = true;
        // With a single comment the time always shows.
        if (commentList.size() > 1 && !isFirstRow) {
            // Previous comment index: position - 1 without a header, position - 2 with one, since
            // position - 1 is then this row's own comment.
            CommentBean commentBean = commentList.get(isLoadTop ? position - 1 : position - 2);
            long time = commentBean.create_time;
            if (calcTime(createTime, time) > 180L) isShowTime = true;
            else isShowTime = false;
        }
        textTime.setText(XChatUtils.getInstance().setTimeString2(createTime * 1000));
        if (isShowTime) {
            textTime.setVisibility(View.VISIBLE);
        } else {
            textTime.setVisibility(View.GONE);
        }
    }

    //点击播放    type(0: 发送者， 1： 接收者)
    private void playMusic(VoiceMsg voiceMsg, ImageView imageView, int type) {
        // Plays the local copy when it exists with data; otherwise downloads by voiceMsg.url,
        // copies the temp file to the final path, deletes the temp file, then plays.
        String fileUrl = FilePathManagerUtils.getFinalPath(FileOwnerTypeEnum.FILE_TYPE_ENTERPRISE.name(), teamId,
                voiceMsg.url, voiceMsg.name);

        if (FileUtils.isFileExistWithData(fileUrl)) {
            playDownVoice(fileUrl, imageView, type);
        } else {
            // mContext must be an Activity here or this cast throws.
            FileUploadOrDownloadUtils.getInstance().downloadFileById((Activity) mContext, voiceMsg.url, voiceMsg.name, 5,
                    teamId, new RetrofitHelper.DownLoadCallBack() {
                        @Override
                        public void onSuccess(File file, long readLength, long contentLength) {
                            // Goes on only when the whole file arrived, read length equal to
                            // content length.
                            if (readLength == contentLength) {
                                boolean copyFileS = FileUploadOrDownloadUtils.fileCopy(file.getPath(), fileUrl);
                                if (copyFileS) {
                                    FileUploadOrDownloadUtils.getInstance().deleteTempDownloadFile(file.getPath());
                                    if (!FileUtils.isFile(fileUrl))
                                        DialogUtils.showShortToast(mContext, "语音已损毁");
                                    else
                                        playDownVoice(fileUrl, imageView, type);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            DialogUtils.showShortToast(mContext, "暂时不能播放，请稍后重试");
                        }
                    });
        }
    }

    /**
     * The frame animation of the last clip started; playDownVoice and its completion listener stop
     * it.
     */
    public AnimationDrawable animation;
    /**
     * Icon of the clip started from a tap; cancelVoicePlay resets and forgets it, and itemClick
     * compares against it.
     */
    private ImageView imageVoiceReceive;
    public MediaPlayer mMediaPlayer;

    /**
     * Acts as a toggle: if the player is playing it stops it and resets the icon without starting
     * this file, otherwise it starts this file. Since itemClick cancels any other clip first, a
     * tap reaching here during playback comes from the same voice.
     */
    public void playDownVoice(String fileUrl, ImageView imageView, int type) {
        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                if (animation != null) {
                    if (animation.isRunning()) {
                        animation.stop();
                        // type 0 restores the send icon, any other value the receive icon.
                        if (type == 0) imageView.setImageResource(R.drawable.ic_msg_voice_send);
                        else imageView.setImageResource(R.drawable.ic_msg_voice_receive);
                    }
                }
            } else {
                if (type == 0) {
                    imageView.setImageResource(R.drawable.anim_voice_send);
                    animation = (AnimationDrawable) imageView.getDrawable();
                } else {
                    imageView.setImageResource(R.drawable.anim_voice_receive);
                    animation = (AnimationDrawable) imageView.getDrawable();
                }
                // reset() returns the player to its idle state, which setDataSource requires after
                // an earlier clip or stop.
                mMediaPlayer.reset();//把各项参数恢复到初始状态
                mMediaPlayer.setDataSource(fileUrl);
                // prepare() is synchronous and blocks until the local file is ready.
                mMediaPlayer.prepare(); //进行缓冲
                mMediaPlayer.start();//开始播放

                animation.start();
                // Registered after start(); it resets this clip's icon when playback ends on its
                // own.
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        animation.stop();
                        if (type == 0) imageView.setImageResource(R.drawable.ic_msg_voice_send);
                        else imageView.setImageResource(R.drawable.ic_msg_voice_receive);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in setup is treated as a damaged file: the animation stops, the idle
            // icon returns and a toast shows.
            if (animation != null) animation.stop();
            if (type == 0) imageView.setImageResource(R.drawable.ic_msg_voice_send);
            else imageView.setImageResource(R.drawable.ic_msg_voice_receive);
            DialogUtils.showShortToast(mContext, "语音已损毁");
        }
    }

    /**
     * Resets the remembered icon to the receive image and forgets it, then stops the player only
     * if it is playing.
     */
    private void cancelVoicePlay() {
        if (imageVoiceReceive != null) {
            imageVoiceReceive.setImageResource(R.drawable.ic_msg_voice_receive);
            imageVoiceReceive = null;
        }
        if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
    }

    /**
     * Row for plain text comments; the bubble, like count and check icon feed the shared tap and
     * long-press handlers.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textTime)
        TextView textTime;
        @BindView(R.id.imageCheck)
        ImageView imageCheck;
        @BindView(R.id.imageLogo)
        ImageView imageLogo;
        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.textContent)
        TextView textContent;
        @BindView(R.id.textThumbs)
        TextView textThumbs;
        @BindView(R.id.relativeContent)
        LinearLayout relativeContent;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            CommentBean chat = commentList.get(isLoadTop ? position : position - 1);
            //设置头像与名字
            setLogoAndName(chat, imageLogo, textName);
            //设置发送状态与时间间隔
            setMsgTimeAndStatus(chat.create_time, position, textTime);
            //设置单选模式图标
            setCheckStatus(chat, imageCheck);
            //设置消息内容文字显示
            setContent(chat, textContent);
            // Each clickable view is tagged with the adapter position on every bind, so a recycled
            // holder points at its new row.
            textThumbs.setTag(position);
            textThumbs.setOnClickListener(itemClick);
            imageCheck.setTag(position);
            imageCheck.setOnClickListener(itemClick);
            relativeContent.setTag(position);
            relativeContent.setOnClickListener(itemClick);
            relativeContent.setOnLongClickListener(itemLongClick);
            //设置是否显示点赞
            setReadAndLike(chat, null, textThumbs);
            toMemberDetail(imageLogo, chat.eid);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_load_before)
        TextView tvLoadBefore;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Without isLoadingFinish the text stays as it was, for example the loading text set on an
         * earlier tap.
         */
        public void bindView() {
            if (isLoadingFinish)
                tvLoadBefore.setText(mContext.getResources().getString(R.string.load_before_comment));
            // The tap calls callback, which must have been set or this throws, then the optional
            // history callback, and shows a loading message until a bind with isLoadingFinish
            // true.
            tvLoadBefore.setOnClickListener(v -> {
                callback.loadHistoryComment();
                if (historyCommentCallback != null) {
                    historyCommentCallback.loadHistoryComment();
                }
                tvLoadBefore.setText("正在加载中，请稍后...");
            });
        }
    }

    /**
     * Row for file comments; a tap opens the file preview rather than going through the shared
     * handler.
     */
    class FileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textTime)
        TextView textTime;
        @BindView(R.id.imageCheck)
        ImageView imageCheck;
        @BindView(R.id.imageLogo)
        ImageView imageLogo;
        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.textFileName)
        TextView textFileName;
        @BindView(R.id.imageFileType)
        ImageView imageFileType;
        @BindView(R.id.textFileSize)
        TextView textFileSize;
        @BindView(R.id.relativeContent)
        RelativeLayout relativeContent;
        @BindView(R.id.textThumbs)
        TextView textThumbs;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            CommentBean chat = commentList.get(isLoadTop ? position : position - 1);
            //设置头像与名字
            setLogoAndName(chat, imageLogo, textName);
            //设置发送状态与时间间隔
            setMsgTimeAndStatus(chat.create_time, position, textTime);
            //设置单选模式图标
            setCheckStatus(chat, imageCheck);

            textThumbs.setTag(position);
            textThumbs.setOnClickListener(itemClick);
            imageCheck.setTag(position);
            imageCheck.setOnClickListener(itemClick);
            relativeContent.setTag(position);
            // Only the long press goes to the shared handler; the bubble's tap is set below, and
            // only when the file message parses.
            relativeContent.setOnLongClickListener(itemLongClick);
            //设置是否显示点赞
            setReadAndLike(chat, null, textThumbs);

            FileMsg fileMsg = FileMsg.getMsg(chat.msg);
            if (fileMsg != null) {
                FileTypeManger.setImgBackground(fileMsg.fileType, imageFileType, 72);
                textFileSize.setText(FileUtils.formatFileSize(fileMsg.size));
                textFileName.setText(fileMsg.name);
                // Opens ReviewFileActivity with the message's file_id and owner_type 2.
                relativeContent.setOnClickListener(view ->
                        mContext.startActivity(new Intent(mContext, ReviewFileActivity.class)
                                .putExtra("fileId", fileMsg.file_id).putExtra("owner_type", 2)));
            }

            toMemberDetail(imageLogo, chat.eid);
        }
    }

    /**
     * Row for image comments; the picture itself is tappable and loads asynchronously through
     * setImageContent.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textTime)
        TextView textTime;
        @BindView(R.id.imageCheck)
        ImageView imageCheck;
        @BindView(R.id.imageLogo)
        ImageView imageLogo;
        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.imageUrl)
        ImageView imageUrl;
        @BindView(R.id.textThumbs)
        TextView textThumbs;
        @BindView(R.id.relativeContent)
        LinearLayout relativeContent;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindView(int position) {
            CommentBean chat = commentList.get(isLoadTop ? position : position - 1);
            //设置头像与名字
            setLogoAndName(chat, imageLogo, textName);
            //设置发送状态与时间间隔
            setMsgTimeAndStatus(chat.create_time, position, textTime);
            //设置单选模式图标
            setCheckStatus(chat, imageCheck);
            //设置图片
            setImageContent(chat, imageUrl, position);
            textThumbs.setTag(position);
            textThumbs.setOnClickListener(itemClick);
            imageCheck.setTag(position);
            imageCheck.setOnClickListener(itemClick);
            // This tag is what setImageContent's callback compares with position before loading.
            imageUrl.setTag(position);
            imageUrl.setOnClickListener(itemClick);
            relativeContent.setTag(position);
            relativeContent.setOnLongClickListener(itemLongClick);
            setReadAndLike(chat, null, textThumbs);
            toMemberDetail(imageLogo, chat.eid);
        }

    }

    /**
     * Row for comments that quote another comment; its own text goes into textText and the quoted
     * one fills the preview area.
     */
    class QuoteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textTime)
        TextView textTime;
        @BindView(R.id.imageCheck)
        ImageView imageCheck;
        @BindView(R.id.imageLogo)
        ImageView imageLogo;
        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.textQuoteName)
        TextView textQuoteName;
        @BindView(R.id.imageFileType)
        ImageView imageFileType;
        @BindView(R.id.textFileName)
        TextView textFileName;
        @BindView(R.id.textContent)
        TextView textContent;
        @BindView(R.id.textVoice)
        TextView textVoice;
        @BindView(R.id.imageOrVideo)
        ImageView imageOrVideo;
        @BindView(R.id.imagePlay)
        ImageView imagePlay;
        @BindView(R.id.textText)
        TextView textText;
        @BindView(R.id.textThumbs)
        TextView textThumbs;
        @BindView(R.id.relativeText)
        RelativeLayout relativeText;
        @BindView(R.id.textNotify)
        TextView textNotify;
        @BindView(R.id.relativeContent)
        RelativeLayout relativeContent;
        @BindView(R.id.relativeImageLogo)
        RelativeLayout relativeImageLogo;

        public QuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            CommentBean chat = commentList.get(isLoadTop ? position : position - 1);
            //设置发送状态与时间间隔
            setMsgTimeAndStatus(chat.create_time, position, textTime);
            //设置头像与名字
            setLogoAndName(chat, imageLogo, textName);
            // Forced on each bind so a recycled row shows the text area and not the notify line.
            textNotify.setVisibility(View.GONE);
            relativeText.setVisibility(View.VISIBLE);
            //设置单选模式图标
            setCheckStatus(chat, imageCheck);
            textThumbs.setOnClickListener(itemClick);
            textThumbs.setTag(position);
            relativeImageLogo.setOnClickListener(itemClick);
            relativeImageLogo.setTag(position);
            relativeContent.setTag(position);
            relativeContent.setOnLongClickListener(itemLongClick);
            //设置是否显示点赞
            setReadAndLike(chat, null, textThumbs);

            // A fresh QuoteMsg per bind collects this comment's own text plus the quoted comment's
            // data fetched below.
            QuoteMsg quoteMsg = new QuoteMsg();
            if (!TextUtils.isEmpty(chat.ref_id)) {
                quoteMsg.quote_msg_type = "quote";
                // Long.valueOf throws NumberFormatException if ref_id is not numeric.
                quoteMsg.quote_msg_id = Long.valueOf(chat.ref_id);
            }
            TextMsg textMsg = TextMsg.getMsg(chat.msg);
            quoteMsg.text = TextUtils.isEmpty(textMsg.text) ? "未知消息" : textMsg.text;
            setReceiveQuoteMsg(chat, quoteMsg);
        }

        /**
         * 消息获取引用的消息
         *
         * @param message
         */
        private void setReceiveQuoteMsg(CommentBean message, QuoteMsg quoteMsg) {
            // Fetches the comment that ref_id points to within owner_id and copies its msg, eid
            // and type into quoteMsg; setQuoteInfo runs only when at least one item comes back.
            AbstractRetrofitCallBack callBack = new AbstractRetrofitCallBack<CommentListBean>(mContext) {
                @Override
                public void onSuccessResult(NormalResult result) {
                    CommentListBean quoteList = (CommentListBean) result.data;
                    if (result.data != null) {
                        if (!ListUtils.isEmpty(quoteList.itemList)) {
                            quoteMsg.quote_text = quoteList.itemList.get(0).msg;
                            quoteMsg.quote_eid = quoteList.itemList.get(0).eid;
                            // Overwrites the initial quote type with the referenced comment's
                            // type, which picks the branch in setQuoteInfo.
                            quoteMsg.quote_msg_type = quoteList.itemList.get(0).type;
                            setQuoteInfo(quoteMsg);
                        }
                    }
                }
            };
            CommentRequestHelper.getInstance()
                    .getQuoteComment(CommentListBean.class, teamId, message.owner_id, message.ref_id, callBack);
        }

        /**
         * Shows the quoted author and this comment's own text, then fills one preview per quoted
         * type and hides the others: text and quote show text, image and video a thumbnail with a
         * play mark for video, file a name and icon, voice its seconds.
         */
        private void setQuoteInfo(QuoteMsg msg) {
            String quoteName = MembersDaoHelper.getInstance().queryMemberName(msg.quote_eid);
            textQuoteName.setText(quoteName);
            textText.setText(msg.text);
            switch (msg.quote_msg_type) {
                case "text":
                case "quote": {
                    String text = "";
                    if (TextUtils.equals(msg.quote_msg_type, "text")) {
                        TextMsg textMsg = TextMsg.getMsg(msg.quote_text);
                        text = textMsg.text;
                    } else if (TextUtils.equals(msg.quote_msg_type, "quote")) {
                        // A quoted quote shows only its own text, one level deep.
                        QuoteMsg quoteMsg = QuoteMsg.getMsg(msg.quote_text);
                        text = quoteMsg.text;
                    }
                    textContent.setText(text);
                    textContent.setVisibility(View.VISIBLE);
                    textVoice.setVisibility(View.GONE);
                    textFileName.setVisibility(View.GONE);
                    imageFileType.setVisibility(View.GONE);
                    imageOrVideo.setVisibility(View.GONE);
                    imagePlay.setVisibility(View.GONE);
                }
                break;
                case "image":
                case "video": {
                    if (TextUtils.equals(msg.quote_msg_type, "image")) {
                        ImageMsg imageMsg = ImageMsg.getMsg(msg.quote_text);
                        if (imageMsg != null) {
                            // The real path comes back asynchronously, and the suffix from
                            // GlideUtils.getThumb(0L) is appended before loading the thumbnail.
                            FileUploadOrDownloadUtils.getInstance().getRealPath(mContext,
                                    imageMsg.url, 5, teamId, new FileUploadOrDownloadUtils.RealPathCallBack() {
                                        @Override
                                        public void getPath(String path) {
                                            GlideUtils.loadCustomerRoundImage(imageOrVideo, path + GlideUtils.getThumb(0L),
                                                    R.drawable.default_member_photo_36, R.drawable.default_member_photo_36, false,
                                                    getImageWidth(imageMsg.w, imageMsg.h) * 2 / 3, getImageWidth(imageMsg.h, imageMsg.w) * 2 / 3,
                                                    6, 6, 6, 6);

                                        }
                                    });
                        }
                        imagePlay.setVisibility(View.GONE);
                    } else if (TextUtils.equals(msg.quote_msg_type, "video")) {
                        VideoMsg videoMsg = VideoMsg.getMsg(msg.quote_text);
                        if (videoMsg != null)
                            FileUploadOrDownloadUtils.getInstance().getRealPath(mContext,
                                    videoMsg.url, 5, teamId, new FileUploadOrDownloadUtils.RealPathCallBack() {
                                        @Override
                                        public void getPath(String path) {
                                            GlideUtils.loadCustomerRoundImage(imageOrVideo, path + GlideUtils.getThumb(0L),
                                                    R.drawable.default_member_photo_36, R.drawable.default_member_photo_36, false,
                                                    getImageWidth(videoMsg.w, videoMsg.h) * 2 / 3, getImageWidth(videoMsg.h, videoMsg.w) * 2 / 3,
                                                    6, 6, 6, 6);
                                        }
                                    });
                        imagePlay.setVisibility(View.VISIBLE);
                    }
                    imageOrVideo.setVisibility(View.VISIBLE);
                    textContent.setVisibility(View.GONE);
                    textVoice.setVisibility(View.GONE);
                    textFileName.setVisibility(View.GONE);
                    imageFileType.setVisibility(View.GONE);
                }
                break;
                case "file": {
                    if (TextUtils.equals(msg.quote_msg_type, "file")) {
                        FileMsg fileMsg = FileMsg.getMsg(msg.quote_text);
                        if (fileMsg != null) {
                            textFileName.setText(fileMsg.name);
                            FileTypeManger.setImgBackground(fileMsg.name, imageFileType, 24);
                        }
                    } else {
                        TransferFileMsg transferFileMsg = TransferFileMsg.getMsg(msg.quote_text);
                        if (transferFileMsg != null) {
                            textFileName.setText(transferFileMsg.file_name);
                            FileTypeManger.setImgBackground(transferFileMsg.type, imageFileType, 24);
                        }
                    }
                    textContent.setVisibility(View.GONE);
                    textVoice.setVisibility(View.GONE);
                    textFileName.setVisibility(View.VISIBLE);
                    imageFileType.setVisibility(View.VISIBLE);
                    imageOrVideo.setVisibility(View.GONE);
                    imagePlay.setVisibility(View.GONE);
                }
                break;
                case "voice": {
                    VoiceMsg voiceMsg = VoiceMsg.getMsg(msg.quote_text);
                    if (voiceMsg != null) {
                        // Whole seconds by integer division; for example 15400 ms shows 15
                        // followed by the seconds mark.
                        textVoice.setText((voiceMsg.duration / 1000) + "″");
                    }
                    textContent.setVisibility(View.GONE);
                    textVoice.setVisibility(View.VISIBLE);
                    textFileName.setVisibility(View.GONE);
                    imageFileType.setVisibility(View.GONE);
                    imageOrVideo.setVisibility(View.GONE);
                    imagePlay.setVisibility(View.GONE);
                }
                break;
                default: {
                    textContent.setVisibility(View.VISIBLE);
                    textContent.setText("未知消息");
                    textVoice.setVisibility(View.GONE);
                    textFileName.setVisibility(View.GONE);
                    imageFileType.setVisibility(View.GONE);
                    imageOrVideo.setVisibility(View.GONE);
                    imagePlay.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Row for voice comments; the bubble width follows the clip length and taps on it start or
     * stop playback.
     */
    class VoiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textTime)
        TextView textTime;
        @BindView(R.id.imageCheck)
        ImageView imageCheck;
        @BindView(R.id.imageLogo)
        ImageView imageLogo;
        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.textVoiceSize)
        TextView textVoiceSize;
        @BindView(R.id.lineVoice)
        LinearLayout lineVoice;
        @BindView(R.id.textThumbs)
        TextView textThumbs;
        @BindView(R.id.relativeText)
        RelativeLayout relativeText;
        @BindView(R.id.textNotify)
        TextView textNotify;
        @BindView(R.id.imageVoice)
        ImageView imageVoice;
        @BindView(R.id.relativeImageLogo)
        RelativeLayout relativeImageLogo;

        public VoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            CommentBean chat = commentList.get(isLoadTop ? position : position - 1);
            VoiceMsg voiceMsg = VoiceMsg.getMsg(chat.msg);
            textNotify.setVisibility(View.GONE);
            relativeText.setVisibility(View.VISIBLE);
            //设置单选模式图标
            setCheckStatus(chat, imageCheck);
            textThumbs.setOnClickListener(itemClick);
            textThumbs.setTag(position);
            relativeImageLogo.setOnClickListener(itemClick);
            relativeImageLogo.setTag(position);
            lineVoice.setOnClickListener(itemClick);
            lineVoice.setTag(position);
            lineVoice.setOnLongClickListener(itemLongClick);
            lineVoice.setTag(position);
            // Registers this holder under its position so itemClick can reach imageVoice for
            // playback and compare it with the playing icon.
            itemClick.setHolder(position, this);
            //设置是否显示点赞
            setReadAndLike(chat, null, textThumbs);

            //设置语音大小
            textVoiceSize.setText((voiceMsg.duration / 1000) + "″");
            //根据语音大小设置气泡大小
            setVoiceBg(voiceMsg.duration, lineVoice);

            setMsgTimeAndStatus(chat.create_time, position, textTime);
            setLogoAndName(chat, imageLogo, textName);
        }
    }

    /**
     * Must be called before any tap, menu action or header tap, since those use callback without a
     * null check.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private Callback callback;

    /*
     * 回调接口
     */
    public interface Callback {
        void showReaderList(CommentBean chat);

        void showThumbList(CommentBean chat);

        void chooseMore();

        void chooseMore(Map<Long, CommentBean> chatInfoMap);

        void quoteComment(CommentBean commentInfo);

        void toTop(boolean isToped, CommentBean commentInfo);

        void createTheme(CommentBean commentInfo);

        void saveFile(CommentBean commentInfo);

        void loadHistoryComment();
    }

    /**
     * Toggles between earpiece output (communication mode, speaker off) and loudspeaker output
     * (normal mode, speaker on), with a toast naming the new route.
     */
    private void changePlayType() {
        if (mAudioManager == null)
            return;
        if (mAudioManager.isSpeakerphoneOn()) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setSpeakerphoneOn(false);
            DialogUtils.showShortToast(mContext, "当前为听筒播放");
        } else {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(true);
            DialogUtils.showShortToast(mContext, "当前为扬声器播放");
        }
    }

    /**
     * Landscape or square images get maxWidth; portrait ones scale maxWidth by width / height,
     * floored at minWidth. Example with 399 and 151: 300x900 gives 133, raised to 151. Called with
     * the arguments swapped it yields the height bound.
     */
    private int getImageWidth(int width, int height) {
        int tempWidth = width >= height ? maxWidth : (maxWidth * width) / height;
        if (tempWidth < minWidth)
            tempWidth = minWidth;
        return tempWidth;
    }

    /**
     * Only sets the flag; callers must redraw the rows themselves, and leaving multi-select does
     * not empty chooseSet or chooseChatMap.
     */
    public void seCheckMode(boolean checkMode) {
        this.isCheck = checkMode;
    }

    /**
     * Second hook fired by the header tap after callback.loadHistoryComment().
     */
    public interface LoadHistoryCommentCallback {
        void loadHistoryComment();
    }

    /**
     * Plain difference endTime - startTime in create_time units; a negative result counts as a
     * short gap, so the time is hidden.
     */
    private long calcTime(long endTime, long startTime) {
        return endTime - startTime;
    }
}

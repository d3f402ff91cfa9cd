/*
 * Shows topic comments in a RecyclerView, one row layout per comment. Each row's holder decodes
 * the comment's msg into text and a nested grid of pictures. It names the author and first replier
 * from a member list read once at construction, and shows like and delete state. Picture ids are
 * resolved one at a time through FileRequestHelper and loaded with Glide, and the results are
 * written back into the URL list that image clicks pass on. Likes, deletion and undo go through
 * CommentRequestHelper.commentOperate, while image clicks and reply taps go to the
 * TopicCommentCallBack given to setCallback.
 */
package com.talnetro.workapps.adapter.team;

import android.content.Context;
import android.text.SpannableString;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.GetAndroidScreenSize;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.CommentBean;
import com.talnetro.workapps.bean.team.CommentMsgBean;
import com.talnetro.workapps.bean.team.CommentPictureBean;
import com.talnetro.workapps.bean.team.CommentReplayBean;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.callback.TopicCommentCallBack;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.team.ImgCommentSpaceItemDecoration;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.utils.GetTopicCommentImgWidAndHei;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TopicCommentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Filled once in the constructor, so members stored later show up only in a new adapter.
     */
    private List<MemberBean> allMembers;
    private long teamId;
    private List<CommentBean> commentList;
    /**
     * Compared against like_eids, the comment author and delete_eid to decide like state and which
     * delete control a row shows.
     */
    private String eid;
    private boolean isManager;

    /**
     * Side length in pixels of each square thumbnail when a comment has several pictures; the
     * constructor shows how it is derived.
     */
    private int normalPicWidth;

    /**
     * A single list shared by every holder: setImageContent clears it and puts in one id before
     * each file request.
     */
    private List<String> imageUrlIds;
    private Gson mGson;

    public Set<Long> chooseSet;
    public Map<Long, CommentBean> chooseChatMap;

    private GetTopicCommentImgWidAndHei getTopicCommentImgWidAndHei;

    /**
     * teamId and isManager are read when rows bind and when their controls are clicked, so set
     * them before the rows that need them are bound.
     */
    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    /**
     * The given list is kept as is, not copied, so callers change rows by mutating it and
     * notifying the adapter.
     */
    public TopicCommentAdapter2(Context mContext, List<CommentBean> mData) {
        this.mContext = mContext;
        allMembers = new ArrayList<>();
        imageUrlIds = new ArrayList<>();
        chooseSet = new TreeSet<>();
        chooseChatMap = new ArrayMap<>();
        commentList = mData;
        getAllMembers();
        eid = ParseCompanyToken.getEmpid();
        mGson = new Gson();

        // Three thumbnails plus 128dp of margins fill the screen width: on a 1080px screen at
        // density 3, 128dp is 384px, so each side is (1080 - 384) / 3 = 232px.
        normalPicWidth = (GetAndroidScreenSize.getScreenPixelsWidth(mContext) -
                DensityUtils.dp2px(mContext, 128)) / 3;

        getTopicCommentImgWidAndHei = new GetTopicCommentImgWidAndHei(mContext);
    }

    /**
     * Used by setLogoAndName and getMemberInfo to turn employee ids into names and avatars.
     */
    private void getAllMembers() {
        allMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_topic_comment_item, parent, false);
        return new TextWithPictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates this holder type; binding is handed to the holder, which
        // reads commentList itself.
        if (holder instanceof TextWithPictureViewHolder) {
            ((TextWithPictureViewHolder) holder).bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    /**
     * Holder for one comment row. Its picture list, URL list and nested adapter live as long as
     * the holder and are refilled on each bind, so anything left from a recycled row has to be
     * overwritten in bindView.
     */
    class TextWithPictureViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.rv_comment_img)
        RecyclerView rvCommentImg;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_responder_content)  // 回复内容
                TextView tvResponderContent;
        @BindView(R.id.tv_see_reply)
        TextView tvSeeReply;
        @BindView(R.id.tv_thumb_num)
        TextView tvThumbNum;
        @BindView(R.id.rl_reply)
        LinearLayout rlReply;

        private GridLayoutManager layoutManager;
        private ImgCommentSpaceItemDecoration itemDecoration;
        private SimpleDataAdapter<CommentPictureBean> mCommentPicAdapter;
        /**
         * Pictures of the bound comment; the nested adapter renders this list, and its indices
         * line up with mImageUrlList.
         */
        private List<CommentPictureBean> mCommentPictureList;

        /**
         * Download URL for each picture, "" until setImageContent resolves it; passed to
         * imageClick together with the tapped index.
         */
        private ArrayList<String> mImageUrlList;
        /**
         * Width from the layout, kept so a row with one picture can restore it after a
         * multi-picture row widened the grid.
         */
        private int mDefaultRvWidth;

        public TextWithPictureViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captured here, before setRvLayoutParams has ever changed it.
            mDefaultRvWidth = rvCommentImg.getLayoutParams().width;
            mCommentPictureList = new ArrayList<>();
            mImageUrlList = new ArrayList<>();
            haveMsgText = true;
            initAdapter(); // 初始化适配器
        }

        private void initAdapter() {
            itemDecoration = new ImgCommentSpaceItemDecoration(mContext, 6);
            mCommentPicAdapter = new SimpleDataAdapter<CommentPictureBean>(mContext,
                    R.layout.adapter_picture_comment_item) {
                // Sizes each picture cell. A lone picture gets a width and height from
                // getImageWidAndHei using its own w and h, whether or not the comment has text.
                // With several pictures each cell is a normalPicWidth square and isWrapContent is
                // true, which makes setImageContent load the "-low" variant.
                @Override
                public void convert(SimpleRecyclerViewViewHolder holder, CommentPictureBean bean, final int i) {

                    ImageView ivCommentImg = (ImageView) holder.getView(R.id.iv_comment_img);
                    RelativeLayout.LayoutParams params;
                    boolean isWrapContent; // 是否使用正方形缩略图
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                    if (!haveMsgText && mCommentPictureList.size() == 1) {
                        // 当评论内没有文字的时候使用自适应图片
                        params = getTopicCommentImgWidAndHei.getImageWidAndHei(params, bean.w, bean.h);
                        isWrapContent = false;
                    } else {
                        if (mCommentPictureList.size() == 1) {
                            // 单张图片根据图片大小自适应屏幕
                            params = getTopicCommentImgWidAndHei.getImageWidAndHei(params, bean.w, bean.h);
                            isWrapContent = false;
                        } else {
                            // 多张图片使用正方形图片加载
                            params.height = normalPicWidth;
                            params.width = normalPicWidth;
                            isWrapContent = true;
                        }
                    }
                    ivCommentImg.setLayoutParams(params);
                    // The listener reads mImageUrlList at click time, so entries that are still
                    // unresolved are passed as "".
                    ivCommentImg.setOnClickListener(view -> {
                        if (callback != null) {
                            callback.imageClick(rvCommentImg, mImageUrlList, i);
                        }
                    });
                    setImageContent(bean.url, ivCommentImg, mImageUrlList, isWrapContent);
                }
            };

            rvCommentImg.setAdapter(mCommentPicAdapter);
        }

        /**
         * Rebuilds the grid for the current picture count; call it after mCommentPictureList is
         * filled, since both the column count and the width derive from its size.
         */
        private void setRvLayoutParams() {
            int size = mCommentPictureList.size();
            // This resolves to the holder's own getItemCount, which is the column count, not the
            // adapter's row count.
            int mItemCount = getItemCount();
            layoutManager = new GridLayoutManager(mContext, mItemCount);
            itemDecoration.setItemCount(mItemCount, size);
            // Removing before adding keeps exactly one decoration on the grid however many times
            // the holder is rebound.
            rvCommentImg.removeItemDecoration(itemDecoration);
            rvCommentImg.addItemDecoration(itemDecoration);
            rvCommentImg.setLayoutManager(layoutManager);
            if (size > 1) {
                // The cast requires the grid's parent in the row layout to be a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvCommentImg.getLayoutParams();
                // Width covers the columns plus 6dp between each pair: with 4 pictures there are 2
                // columns, so at density 3 it is 2 × 232px + dp2px(6) = 464 + 18 = 482px.
                params.width = normalPicWidth * mItemCount + DensityUtils.dp2px(mContext, (mItemCount - 1) * 6);
                rvCommentImg.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvCommentImg.getLayoutParams();
                params.width = mDefaultRvWidth;
                rvCommentImg.setLayoutParams(params);
            }
        }

        /**
         * Read by convert when sizing pictures; bindView sets it from the comment text before
         * handing pictures to the nested adapter, and the constructor's true is only a starting
         * value.
         */
        private boolean haveMsgText; // 表示消息文字有没有内容

        /**
         * Columns for the picture grid: 2 or 4 pictures give 2 columns (4 form a 2×2 square), 3 or
         * five and more give 3, and 0 or 1 give 1.
         */
        private int getItemCount() {
            int size = mCommentPictureList.size();
            if (size == 2 || size == 4) return 2;
            else if (size > 1) return 3;
            else return 1;
        }

        /**
         * Like state of the bound comment; the like listener reads it when tapped and sends its
         * negation.
         */
        boolean isThumbed;

        // 显示
        public void bindView(int position) {
            rvCommentImg.setFocusable(false);
            CommentBean bean = commentList.get(position);
            // Liked when the current employee id is one of the comma-joined ids in like_eids.
            if (!TextUtils.isEmpty(bean.like_eids) && Arrays.asList(bean.like_eids.split(",")).contains(eid)) {  // 检测是否有点赞
                isThumbed = true;
            } else {
                isThumbed = false;
            }
            setLogoAndName(bean, ivPhoto, tvName);
            // Managers and the comment's author get the delete control; the deleted branch below
            // can override this.
            if (isManager || TextUtils.equals(eid, bean.eid)) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
            // A deleted comment keeps its row: the text becomes a placeholder in a faded color,
            // pictures are hidden, and only the employee who deleted it sees an undo control.
            if (bean.deleted) {
                tvCommentContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_fourth_color));
                tvCommentContent.setVisibility(View.VISIBLE);
                tvCommentContent.setText("该评论已删除");
                if (TextUtils.equals(eid, bean.delete_eid)) {
                    tvDelete.setVisibility(View.VISIBLE);
                    // The button's text doubles as its state: the delete listener compares it with
                    // "删除" to choose between deleting and undoing.
                    tvDelete.setText("撤销删除");
                } else {
                    tvDelete.setVisibility(View.GONE);
                }
                rvCommentImg.setVisibility(View.GONE);
            } else {
                tvCommentContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                // Reset here because a recycled holder may still show the undo text.
                tvDelete.setText("删除");
                CommentMsgBean msgBean = null;
                // msg is decoded by type: "news" is JSON carrying text and images, "text" is the
                // raw string, and "image" is JSON for one picture; any other type leaves msgBean
                // null and hides both text and pictures.
                if (TextUtils.equals(bean.type, "news")) {
                    msgBean = mGson.fromJson(bean.msg, CommentMsgBean.class);
                } else if (TextUtils.equals(bean.type, "text")) {
                    msgBean = new CommentMsgBean();
                    msgBean.text = bean.msg;
                } else if (TextUtils.equals(bean.type, "image")) {
                    CommentPictureBean pictureBean = mGson.fromJson(bean.msg, CommentPictureBean.class);
                    msgBean = new CommentMsgBean();
                    msgBean.images = new ArrayList<>();
                    msgBean.images.add(pictureBean);
                }

                if (msgBean != null) {
                    if (TextUtils.isEmpty(msgBean.text)) {
                        // Set before setmDatas below, so convert sizes a lone picture knowing
                        // whether text is shown.
                        haveMsgText = false; // 没有回复内容
                        tvCommentContent.setVisibility(View.GONE);
                    } else {
                        haveMsgText = true; // 有文字
                        tvCommentContent.setVisibility(View.VISIBLE);
                        tvCommentContent.setText(msgBean.text);
                    }
                    if (!ListUtils.isEmpty(msgBean.images)) {
                        mCommentPictureList.clear();
                        rvCommentImg.setVisibility(View.VISIBLE);
                        mCommentPictureList.addAll(msgBean.images);
                        mImageUrlList.clear();
                        // One "" placeholder per picture gives setImageContent a slot to fill once
                        // that picture's URL comes back.
                        for (CommentPictureBean picture : mCommentPictureList) mImageUrlList.add("");
                        rvCommentImg.setTag(position);
                        // Must come after the picture list is filled, since the column count and
                        // width come from its size.
                        setRvLayoutParams();
                        mCommentPicAdapter.setmDatas(mCommentPictureList);
                    } else {
                        rvCommentImg.setVisibility(View.GONE);
                    }
                } else {
                    tvCommentContent.setVisibility(View.GONE);
                    rvCommentImg.setVisibility(View.GONE);
                }
            }
            // 展示回复处理
            if (!ListUtils.isEmpty(bean.replies)) {
                rlReply.setVisibility(View.VISIBLE);
                // Only the first reply is shown inline; tvSeeReply counts all of them when there
                // is more than one.
                CommentReplayBean replayBean = bean.replies.get(0);
                MemberBean memberBean = getMemberInfo(replayBean.eid);
                String responder = "未知用户";
                if (memberBean != null) {
                    responder = memberBean.name;
                }
                String responderName = responder + ": ";
                // 设置回复内容
                String content = "回复类型错误";
                // Replies are first read as CommentMsgBean JSON; if that throws, a "text" reply
                // shows its raw msg and any other type keeps the error text.
                try {
                    CommentMsgBean msgBean = mGson.fromJson(replayBean.msg, CommentMsgBean.class);
                    if (msgBean != null) {
                        content = msgBean.text;
                    }
                } catch (Exception e) {
                    // 返回的可能是其它类型,目前只处理文字的类型
                    if (TextUtils.equals(replayBean.type, "text")) {
                        content = replayBean.msg;
                    }
                }
                //设置回复内容
                responderName += content;
                // For a replier named "Li" whose text is "ok" the line reads "Li: ok", with the
                // "Li: " prefix handed to SpannableStringUtil together with text_color.
                SpannableString reply = SpannableStringUtil.toSpannableString(mContext, responderName, responder + ": ", R.color.text_color);
                tvResponderContent.setText(reply);
                // 大于1条回复:显示查看全部
                if (bean.replies.size() > 1) {
                    tvSeeReply.setVisibility(View.VISIBLE);
                    tvSeeReply.setText("查看全部" + bean.replies.size() + "条回复");
                } else {
                    tvSeeReply.setVisibility(View.GONE);
                }
            } else {
                rlReply.setVisibility(View.GONE);
            }

            // Records this row's position on the like view.
            tvThumbNum.setTag(position); // 记录position
            // A count of zero or less shows no number, only the icon.
            if (bean.like_count > 0) {
                tvThumbNum.setText(String.valueOf(bean.like_count));
            } else {
                tvThumbNum.setText("");
            }
            if (isThumbed) {
                tvThumbNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_thumb, 0);
                tvThumbNum.setTextColor(ContextCompat.getColor(mContext, R.color.blue_enable));
            } else {
                tvThumbNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                tvThumbNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_un_thumb, 0);
            }
            tvThumbNum.setOnClickListener(view -> {
                // 点赞请求
                List<Long> list = new ArrayList<>();
                list.add(bean.id);
                // Sends operation 1 with !isThumbed for this comment's id; on success it only
                // logs, so the icon and count stay as bound until the row is bound again from
                // updated data.
                CommentRequestHelper.getInstance().commentOperate(teamId, 1, !isThumbed, list,
                        new AbstractRetrofitCallBack(mContext) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                MLog.i("commentId", isThumbed ? "取消点赞成功" : "点赞成功" + String.valueOf(list));
                                MLog.i("主题评论列表适配器", isThumbed ? "取消点赞成功" : "点赞成功");
                            }
                        });
            });

            // 点击删除评论
            tvDelete.setOnClickListener(view -> {
                if (TextUtils.equals("删除", tvDelete.getText().toString())) {
                    // 弹框确认删除
                    MaterialDialogUtils.showTipDialog(mContext, "", "确定删除此评论", "",
                            "", -1, -1, (dialog, action) -> {
                                deleteComment(bean.id, true); // 确认删除
                            }, null);
                } else {
                    deleteComment(bean.id, false); // 撤销删除
                }
            });
            // Tapping the row or the reply text both ask the callback for a reply dialog, passing
            // the tapped view.
            itemView.setOnClickListener(view -> showReplyDialog(bean, itemView));
            tvReply.setOnClickListener(view -> showReplyDialog(bean, tvReply));
            // Multiplied by 1000L in long arithmetic, so an int create_time cannot overflow before
            // formatting.
            tvTime.setText(XChatUtils.getInstance().setTimeString2(bean.create_time * 1000L));
        }

        /**
         * 显示回复弹框
         *
         * @param bean 评论对象
         * @param view view
         */
        private void showReplyDialog(CommentBean bean, View view) {
            // Nothing happens until setCallback has supplied a callback.
            if (callback != null) {
                callback.showReplyDialog(bean, view);
            }
        }

        /**
         * Resolves a picture id to a download URL and loads it. The view is tagged with its id
         * first, and both callbacks drop results whose id no longer matches the tag, so a recycled
         * ImageView is not filled with another picture. An empty id is tagged but sends no
         * request.
         */
        private void setImageContent(String url, ImageView ivCommentImg, ArrayList<String> mImgUrlList, boolean isWrapContent) {
            ivCommentImg.setTag(R.id.iv_comment_img, url);
            if (!TextUtils.isEmpty(url)) {
                imageUrlIds.clear();
                imageUrlIds.add(url);
                FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class, imageUrlIds, 5,
                        teamId, new AbstractRetrofitCallBack<GetFileDownUrlBean>(mContext) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                if (!TextUtils.equals(url, (String) ivCommentImg.getTag(R.id.iv_comment_img))) return;
                                if (result.data != null) {
                                    GetFileDownUrlBean bean = (GetFileDownUrlBean) result.data;
                                    if (!ListUtils.isEmpty(bean.itemList)) {
                                        String filePath = bean.itemList.get(0).url;
                                        // Every slot whose picture has this id gets the URL, so a
                                        // picture listed twice is resolved in both slots; bounding
                                        // on both sizes guards against lists changed by a later
                                        // bind.
                                        for (int k = 0; k < mCommentPictureList.size() && k < mImgUrlList.size(); k++) {
                                            if (TextUtils.equals(mCommentPictureList.get(k).url, url)) mImgUrlList.set(k, filePath);
                                        }
                                        // Square thumbnails load the "-low" variant of the file
                                        // URL; a single sized picture loads the full one.
                                        GlideUtils.loadImage(ivCommentImg, filePath + (isWrapContent ? "-low" : ""),
                                                R.drawable.error_pic, R.drawable.error_pic, false);
                                    }
                                }
                            }

                            @Override
                            public void onFailureResult(NormalResult result) {
                                if (!TextUtils.equals(url, (String) ivCommentImg.getTag(R.id.iv_comment_img))) return;
                                // On failure the error_pic drawable serves as both placeholder and
                                // error image.
                                GlideUtils.loadImage(ivCommentImg, "", R.drawable.error_pic, R.drawable.error_pic, false);
                            }
                        });
            }
        }
    }

    /**
     * 删除评论请求
     *
     * @param commentId 评论id
     * @param isDelete  是否删除
     */
    private void deleteComment(long commentId, boolean isDelete) {
        // Sends operation 2 for one comment id, with isDelete true deleting and false undoing, and
        // shows a toast on success; it does not change commentList or rebind the row.
        List<Long> list = new ArrayList<>();
        list.add(commentId);
        CommentRequestHelper.getInstance().commentOperate(teamId, 2, isDelete, list, new AbstractRetrofitCallBack(mContext) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (isDelete)
                    ToastUtils.showShort("删除成功");
                else
                    ToastUtils.showShort("撤销删除成功");
            }
        });
    }

    /**
     * 设置头像和名字
     */
    private void setLogoAndName(CommentBean bean, ImageView imageView, TextView textView) {
        // The default avatar and an empty name are shown first. Otherwise the
        // first member whose empid matches wins.
        GlideUtils.loadRoundImage(imageView, "", 3, R.drawable.default_member_photo_36, 0, true);
        // Both text calls are guarded, so a null TextView still gets the avatar.
        if (textView != null) {
            textView.setText("");
        }
        if (ListUtils.isEmpty(allMembers)) return;
        for (MemberBean member : allMembers) {
            if (TextUtils.equals(member.empid, bean.eid)) {
                GlideUtils.loadRoundImage(imageView, member.avatar_url, 3,
                        R.drawable.default_member_photo_36, 0, true);
                if (textView != null) {
                    textView.setText(member.name);
                }
                break;
            }
        }
    }

    /**
     * Linear scan that returns the first member whose empid equals eid, or null when none does, in
     * which case bindView shows "未知用户".
     */
    private MemberBean getMemberInfo(String eid) {
        MemberBean member = null;
        for (MemberBean bean : allMembers) {
            if (TextUtils.equals(bean.empid, eid)) {
                member = bean;
                break;
            }
        }
        return member;
    }

    /**
     * Stays null until setCallback is called; every use checks for null, so image clicks and reply
     * taps do nothing before then.
     */
    private TopicCommentCallBack callback;

    public void setCallback(TopicCommentCallBack callback) {
        this.callback = callback;
    }
}

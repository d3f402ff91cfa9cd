/*
 * Binds comment rows. The author is looked up in the local member store by eid, the avatar and
 * formatted time are shown, and content() builds the text. A long press reports the row's current
 * adapter position through PositionCallBack. Dark mode only recolours the name and the content.
 */
package com.talnetro.workapps.adapter.file;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.CommentBean;
import com.talnetro.workapps.bean.team.CommentMsgBean;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.xchat.XChatUtils;

/**
 * 文件、照片的评论列表：头像、名字、内容、时间；长按条目回调位置（删除、复制）。
 * isDark 为深色背景（照片评论）时文字用浅色
 */
public class FileCommentAdapter extends SimpleDataAdapter<CommentBean> {
    private final boolean isDark;
    private final Gson gson = new Gson();
    private PositionCallBack callBack;

    public FileCommentAdapter(Context context, int layoutId, boolean isDark) {
        super(context, layoutId);
        this.isDark = isDark;
    }

    public void setCallBack(PositionCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, CommentBean bean, int position) {
        // When the member is not found, an empty avatar URL is passed along with the default
        // photo, and the name shows "未知用户".
        MemberBean member = MembersDaoHelper.getInstance().queryMemberInfo(bean.eid);
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        GlideUtils.loadRoundImage(ivPhoto, member == null ? "" : member.avatar_url, 3,
                R.drawable.default_member_photo_36, 0, true);
        holder.setText(R.id.tv_name, member == null ? "未知用户" : member.name);
        holder.setText(R.id.tv_comment_content, content(bean));
        // create_time is in seconds; multiplying by 1000L keeps the millisecond arithmetic in
        // long.
        holder.setText(R.id.tv_time, XChatUtils.getInstance().setTimeString2(bean.create_time * 1000L));
        if (isDark) {
            ((TextView) holder.getView(R.id.tv_name)).setTextColor(Color.LTGRAY);
            ((TextView) holder.getView(R.id.tv_comment_content)).setTextColor(Color.WHITE);
        }
        holder.itemView.setOnLongClickListener(v -> {
            // getAdapterPosition reflects insertions and removals since binding, and is
            // RecyclerView.NO_POSITION (-1) while a change is pending.
            if (callBack != null) callBack.returnPosition(holder.getAdapterPosition());
            return true;
        });
    }

    /** text 为原文，news 为 {text, images} 的 JSON，图片只显示占位文字 */
    private String content(CommentBean bean) {
        // A deleted comment wins over its type. For type news, msg is parsed as JSON:
        // {"text":"hi","images":[…]} gives "hi[图片]", and no images gives "hi". Type image gives
        // "[图片]", and any other type shows msg, or "" when it is null.
        if (bean.deleted) return "该评论已删除";
        if (TextUtils.equals(bean.type, "news")) {
            CommentMsgBean msg = gson.fromJson(bean.msg, CommentMsgBean.class);
            String text = msg == null || msg.text == null ? "" : msg.text;
            return msg != null && msg.images != null && !msg.images.isEmpty() ? text + "[图片]" : text;
        }
        if (TextUtils.equals(bean.type, "image")) return "[图片]";
        return bean.msg == null ? "" : bean.msg;
    }
}

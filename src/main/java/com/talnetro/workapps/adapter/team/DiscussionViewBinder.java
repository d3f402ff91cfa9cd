/*
 * Binds one Discussion to an item_discussion row: avatar, an optional pinned or closed label,
 * title, originator and participant line, and an unread badge. bindView fills the label before the
 * title because formatTitle reads the label's visibility to decide whether to indent the title.
 * The label text, colour and background come from a fixed table built once from the Context and
 * indexed by the row and column constants at the end.
 */
package com.talnetro.workapps.adapter.team;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cc.colorcat.adapter.AdapterViewHolder;
import cc.colorcat.adapter.ViewBinder2;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.Discussion;
import com.talnetro.workapps.cache.ObjectLoader;
import com.talnetro.workapps.widget.DotLayout;

public class DiscussionViewBinder implements ViewBinder2<Discussion> {
    /**
     * A three by two table. The rows are text resource, resolved colour int and background
     * drawable (VALUE_LINE_*), and the columns are pinned and closed (VALUE_INDEX_*).
     */
    private final int[][] mDiscussionStatus;

    public DiscussionViewBinder(@NonNull Context context) {
        // Colours are resolved here, once per binder, so bindType can pass them straight to
        // setTextColor while the other two rows stay resource ids.
        mDiscussionStatus = new int[][]
                {
                        {R.string.to_top, R.string.have_closed},
                        {ContextCompat.getColor(context, R.color.blue_enable), ContextCompat.getColor(context, R.color.red_fe3b30)},
                        {R.drawable.bg_round_rectangle_light_blue, R.drawable.bg_round_rectangle_light_red}
                };
    }

    @Override
    public void bindView(@NonNull AdapterViewHolder<?> holder, Discussion data) {
        bindAvatar((ImageView)holder.get(R.id.iv_avatar), data);
        bindType((TextView) holder.get(R.id.tv_type), data);
        holder.setText(R.id.tv_title, formatTitle(holder, data))
                .setText(R.id.tv_extra, formatExtra(data));
        bindBadge((DotLayout)holder.get(R.id.dl_badge), data);
    }

    @Override
    public int itemLayout() {
        return R.layout.item_discussion;
    }

    private static void bindAvatar(ImageView avatarView, Discussion data) {
        ObjectLoader.with(avatarView).load(data.getAvatar())
                .asImage()
                .placeholder(R.drawable.default_avatar)
                .circleCrop()
                .into(avatarView);
    }

    /**
     * 置顶/已关闭状态显示
     */
    private void bindType(TextView view, Discussion data) {
        // When a discussion is both pinned and closed, the pinned column wins.
        if (data.isTop() || data.isClosed()) {
            int index = data.isTop() ? VALUE_INDEX_TOP : VALUE_INDEX_CLOSED;
            view.setVisibility(View.VISIBLE);
            // For a closed, unpinned discussion, index is 1, so this reads
            // mDiscussionStatus[0][1], which is R.string.have_closed.
            view.setText(mDiscussionStatus[VALUE_LINE_TEXT][index]);
            view.setTextColor(mDiscussionStatus[VALUE_LINE_COLOR][index]);
            view.setBackgroundResource(mDiscussionStatus[VALUE_LINE_BG][index]);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 红点消息数显示
     */
    private static void bindBadge(DotLayout view, Discussion data) {
        // With do-not-disturb on, any earlier dot is cleared and the badge becomes a plain 10dip
        // dot, shown only when the count is above zero. Otherwise it is an 18dip numbered badge
        // with 11sp text and 6dip side padding.
        if (data.isDoNotDisturbEnabled()) {
            view.clearDotView();
            view.setDotViewSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            view.setDotViewVisibility(data.getNewMsgCount() > 0);
        } else {
            view.setDotViewTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            view.setDotViewSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            view.setDotViewPadding(TypedValue.COMPLEX_UNIT_DIP, 6, 0, 6, 0);
            view.setCount(data.getNewMsgCount());
        }
    }

    /**
     * Depends on bindType having run first. When the type label is visible, the title is prefixed
     * with spaces, so a title "T" becomes eleven spaces followed by "T".
     */
    private static String formatTitle(AdapterViewHolder<?> holder, Discussion data) {
        String title = data.getTitle();
        return holder.getVisibility(R.id.tv_type) == View.VISIBLE
                ? "           " + title
                : title;
    }

    /**
     * For an originator "X" with 5 participants this gives "X发起讨论 · 5人参与".
     */
    private static CharSequence formatExtra(Discussion data) {
        return data.getOriginator() + "发起讨论 ·" +
                " " + data.getParticipatorCount() + "人参与";
    }

    /**
     * Row indices into mDiscussionStatus, each one after the previous: text 0, colour 1,
     * background 2.
     */
    private static final int VALUE_LINE_TEXT = 0;
    private static final int VALUE_LINE_COLOR = VALUE_LINE_TEXT + 1;
    private static final int VALUE_LINE_BG = VALUE_LINE_COLOR + 1;

    /**
     * Column indices into mDiscussionStatus: pinned 0, closed 1.
     */
    private static final int VALUE_INDEX_TOP = 0;
    private static final int VALUE_INDEX_CLOSED = VALUE_INDEX_TOP + 1;
}

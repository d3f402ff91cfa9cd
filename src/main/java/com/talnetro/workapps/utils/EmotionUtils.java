/*
 * Helpers for an emoji panel and its text box. setScrollListener attaches a listener whose two
 * callbacks share the isSlidingToBottom flag. onScrolled records whether the last movement went
 * downward, and onScrollStateChanged uses that flag when scrolling stops to add bottom padding at
 * the end of the grid. deleteContent removes the character before the cursor, and takes two chars
 * when isEmoji matches them.
 */
package com.talnetro.workapps.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.DensityUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmotionUtils {
    /**
     * 设置表情列表的滑动监听
     */
    public static void setScrollListener(Context context, RecyclerView rvEmoji){
        rvEmoji.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //判断是否在向下滑动
            boolean isSlidingToBottom = false;
            // Computed once, when the listener is created, from the context passed in.
            int paddingHeight = DensityUtils.dp2px(context, 40);
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast requires rvEmoji to use a GridLayoutManager; any other manager throws
                // ClassCastException here.
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    // 判断是否滚动到底部并且是向下滑动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToBottom) {
                        rvEmoji.setPadding(0, 0, 0,paddingHeight);
                        rvEmoji.smoothScrollToPosition(lastVisibleItem);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToBottom = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToBottom = false;
                    // Any upward or zero movement removes the extra bottom padding again. The
                    // padding stays only while the list rests at its end after a downward scroll.
                    rvEmoji.setPadding(0, 0, 0, 0);
                }
            }
        });
    }

    /**
     * 删除emoji表情
     */
    public static void deleteContent(EditText edit) {
        //判断是否是如😘emoji表情
        int cursor = edit.getSelectionStart();//获取光标所在位置
        String text = edit.getText().toString();
        // Nothing is deleted at the start of the text or in an empty box. Only the selection start
        // is used, so with a range selected, one or two characters before the range are deleted,
        // not the range itself.
        if (TextUtils.isEmpty(text) || cursor == 0) return;//判断文本是否为空
        if (cursor >= 2) {//大于等于2 可能是emoji表情
            // For example, with a surrogate-pair emoji just before cursor 3, substring(1, 3) is
            // that pair. It matches, so both chars go and no lone surrogate is left behind.
            if (isEmoji(text.substring(cursor - 2, cursor))) {
                // 如果是emoji表情，删除两个字符
                edit.getText().delete(cursor - 2, cursor);
            } else {
                //普通表情 一个字符
                edit.getText().delete(cursor - 1, cursor);
            }
        } else {
            //一个字符
            edit.getText().delete(cursor - 1, cursor);
        }
    }

    /**
     * 判断是否是emoji表情
     */
    private static boolean isEmoji(String message) {
        // The first two ranges are surrogate pairs with high surrogate D83C or D83D, which covers
        // U+1F000 to U+1F7FF. The third is a BMP symbol U+2600 to U+27FF followed by the emoji
        // variation selector U+FE0F.
        Pattern pattern = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]\\ufe0f");
        // matches() requires the whole two-char string to fit one alternative. A pair from another
        // range, or two plain letters, falls through to a one-char delete. The pattern is compiled
        // again on every call.
        Matcher matcher = pattern.matcher(message);
        return matcher.matches();
    }
}

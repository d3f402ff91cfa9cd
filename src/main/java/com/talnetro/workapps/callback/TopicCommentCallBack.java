/*
 * Callbacks from the topic comment dialog, for replying to a comment from a view and for clicking
 * an image in a list.
 */
package com.talnetro.workapps.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.bean.team.CommentBean;

import java.util.ArrayList;

/**
 * 话题评论弹窗评论、图片点击回调
 */
public interface TopicCommentCallBack {
    void showReplyDialog(CommentBean commentBean, View view);
    /**
     * currentIndex is the position of the clicked image within imageList.
     */
    void imageClick(RecyclerView recyclerView, ArrayList<String> imageList, int currentIndex);
}

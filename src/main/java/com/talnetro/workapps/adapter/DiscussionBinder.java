/*
 * Fills a discussion-group row in a forwarding list with the group title. The check icon is shown
 * only when the public choiceMode field holds the ListView single-choice or multiple-choice mode.
 */
package com.talnetro.workapps.adapter;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import cc.colorcat.adapter.AdapterViewHolder;
import cc.colorcat.adapter.ViewBinder2;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.Discussion;

/**
 * 讨论组条目
 */
public class DiscussionBinder implements ViewBinder2<Discussion> {

    /**
     * Holds a ListView CHOICE_MODE_* constant; the default 0 equals CHOICE_MODE_NONE, which hides
     * the check icon.
     */
    public int choiceMode;

    @Override
    public int itemLayout() {
        return R.layout.item_discussion_for_forward;
    }

    @Override
    public void bindView(@NonNull AdapterViewHolder holder, Discussion model) {
        holder
                .setVisibility(R.id.iv_check, choiceEnabled() ? View.VISIBLE : View.GONE)
                .setText(R.id.tv_name, model.getTitle());
    }

    private boolean choiceEnabled() {
        return choiceMode == ListView.CHOICE_MODE_MULTIPLE || choiceMode == ListView.CHOICE_MODE_SINGLE;
    }
}

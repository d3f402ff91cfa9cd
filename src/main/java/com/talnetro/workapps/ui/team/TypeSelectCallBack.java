/*
 * Handles a position picked from a type list: stores it on DiscussionFragment, shows the label
 * STATUS[position][1], then requests the discussions again.
 */
package com.talnetro.workapps.ui.team;

import com.talnetro.workapps.callback.PositionCallBack;

class TypeSelectCallBack implements PositionCallBack {
    final DiscussionFragment fragment;

    TypeSelectCallBack(DiscussionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void returnPosition(int position) {
        fragment.mSelectedPosition = position;
        fragment.mDiscussionType.setText(DiscussionFragment.STATUS[position][1]);
        fragment.requestDiscussions(false, true);
    }
}

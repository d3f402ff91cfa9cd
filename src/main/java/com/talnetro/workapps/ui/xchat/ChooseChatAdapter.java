/*
 * Adapter for a list of UserChat rows with an optional check mode. Picks are tracked twice, by
 * position and by UserChat, in two lists that setCheckPosition keeps in step and setCheckMode
 * clears. convert sets each row's title and logo by chat type, and shows a checked or unchecked
 * circle only in check mode.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.view.AdapterHolder;
import com.talnetro.workapps.view.MAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ChooseChatAdapter extends MAdapter<UserChat> {
    private List<UserChat> list;
    private Context context;
    public boolean ifCheckMode = false;

    /**
     * Positions that are checked, kept in the same order as chooseUserList.
     */
    public List<Integer> choosePositionList = new ArrayList<>();

    /**
     * 选择转发的人
     */
    public List<UserChat> chooseUserList = new ArrayList<>();

    public ChooseChatAdapter(AbsListView listView, Collection<UserChat> mData,
                             int itemLayoutId) {
        super(listView, mData, itemLayoutId);
        // The cast assumes the collection passed in is a List; positions index into it.
        list = (List<UserChat>) mData;
        context = listView.getContext();
    }

    /**
     * Switching mode in either direction drops every pick and redraws.
     */
    public void setCheckMode(boolean ifCheckMode) {
        this.ifCheckMode = ifCheckMode;
        choosePositionList.clear();
        chooseUserList.clear();
        notifyDataSetChanged();
    }

    /**
     * Toggles one position. Example: [2, 5] with position 5 gives [2], and its UserChat is removed
     * from chooseUserList. Position 7 gives [2, 5, 7], and list.get(7) is appended. ifRefresh
     * false lets a caller toggle several positions before one redraw.
     */
    public void setCheckPosition(int position, boolean ifRefresh) {
        if (choosePositionList.contains(position)) {
            // Looked up by value first, because remove(int) on a List<Integer> removes by index,
            // not by value.
            int index = choosePositionList.indexOf(position);
            if (index != -1) {
                choosePositionList.remove(index);
                // Removes the first entry equal to the row's UserChat.
                chooseUserList.remove(list.get(position));
            }
        } else {
            choosePositionList.add(position);
            chooseUserList.add(list.get(position));
        }
        if (ifRefresh) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void convert(AdapterHolder adapterHolder, UserChat bean, final boolean ifCurr, final int position) {

        ImageView checkbox = (ImageView) adapterHolder.getView(R.id.imageCheck);
        TextView titleText = (TextView) adapterHolder.getView(R.id.textTitle);
        TextView textSize = (TextView) adapterHolder.getView(R.id.textSize);
        StringHandleUtils.setGroupTitle(bean.chat.title, bean, titleText);
        ImageView logoImage = (ImageView) adapterHolder.getView(R.id.imageLogo);
        // USER and SELF chats use the private-chat logo; every other type uses the group logo.
        if (TextUtils.equals(bean.chat.type.name, ChatType.USER.name)
                || TextUtils.equals(bean.chat.type.name, ChatType.SELF.name)) {
            StringHandleUtils.setPrivateLogo(bean, logoImage);
        } else {
            StringHandleUtils.setGroupLogo(bean, logoImage);
        }

        if (ifCheckMode) {
            checkbox.setVisibility(View.VISIBLE);
            // The check state comes from the position list, not from chooseUserList.
            if (choosePositionList.contains(position)) {
                checkbox.setImageResource(R.drawable.icon_circle_checked);
            } else {
                checkbox.setImageResource(R.drawable.icon_circle_unchecked);
            }
        } else {
            checkbox.setVisibility(View.GONE);
        }
    }
}

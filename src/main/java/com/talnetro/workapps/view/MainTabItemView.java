/*
 * Bottom-bar tab that keeps its checked state, both icon resources and both text colours in
 * fields, so setChecked can redraw from them and each setter reapplies the current state. The
 * count badge and the dot exclude each other: a shown count hides the dot.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.workapps.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * One tab of the main screen's bottom bar: an icon (R.id.icon) over a title, each with a normal
 * and a checked look, plus an unread count badge or a bare red dot.
 */
public class MainTabItemView extends BaseTabItem {
    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mMessages;
    private final View mDot;
    private int mIconNormal;
    private int mIconChecked;
    private int mTextDefaultColor;
    private int mTextCheckedColor;
    /**
     * Remembered so initialize and the colour setters can redraw the tab without changing whether
     * it is checked.
     */
    private boolean mChecked;

    public MainTabItemView(Context context) {
        this(context, null);
    }

    public MainTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_item_main_tab, this, true);
        mIcon = findViewById(R.id.icon);
        mTitle = findViewById(R.id.title);
        mMessages = findViewById(R.id.base_tab_messages);
        mDot = findViewById(R.id.base_tab_dot);
    }

    public void initialize(int iconNormal, int iconChecked, String title) {
        mIconNormal = iconNormal;
        mIconChecked = iconChecked;
        mTitle.setText(title);
        // Applies the new icons and title colour for whichever state the tab is in now.
        setChecked(mChecked);
    }

    public void setTextDefaultColor(int color) {
        mTextDefaultColor = color;
        setChecked(mChecked);
    }

    public void setTextCheckedColor(int color) {
        mTextCheckedColor = color;
        setChecked(mChecked);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        mIcon.setImageResource(checked ? mIconChecked : mIconNormal);
        mTitle.setTextColor(checked ? mTextCheckedColor : mTextDefaultColor);
    }

    /**
     * The count badge, "99+" above 99; hidden for 0.
     */
    @Override
    public void setMessageNumber(int number) {
        // 150 shows as "99+", 42 as "42"; zero and negative numbers hide the badge.
        mMessages.setText(number > 99 ? "99+" : String.valueOf(number));
        mMessages.setVisibility(number > 0 ? VISIBLE : GONE);
        // Hiding the count leaves the dot hidden; only a later setHasMessage(true) shows it again.
        if (number > 0) mDot.setVisibility(GONE);
    }

    /**
     * The bare dot, shown only while no count is.
     */
    @Override
    public void setHasMessage(boolean hasMessage) {
        // With a count showing this always hides the dot, even when hasMessage is true.
        mDot.setVisibility(hasMessage && mMessages.getVisibility() != VISIBLE ? VISIBLE : GONE);
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }
}

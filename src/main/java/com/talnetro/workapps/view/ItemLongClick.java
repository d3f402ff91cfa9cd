package com.talnetro.workapps.view;

import android.view.View;

/**
 * Long-click listener shared by the rows of a list: each view carries its row position as an
 * Integer tag. The long click is always consumed.
 */
public abstract class ItemLongClick implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        listViewLongItemClick((int) v.getTag(), v);
        return true;
    }

    public abstract void listViewLongItemClick(int position, View view);
}

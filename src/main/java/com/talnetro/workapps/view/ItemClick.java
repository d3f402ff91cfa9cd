package com.talnetro.workapps.view;

import android.view.View;

/**
 * Click listener shared by the rows of a list: each clicked view carries its row position as an
 * Integer tag.
 */
public abstract class ItemClick implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        listViewItemClick((int) v.getTag(), v);
    }

    public abstract void listViewItemClick(int position, View view);
}

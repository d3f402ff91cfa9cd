/*
 * Sends a view click to listViewItemClick, using the view's tag as the position; the tag must be a
 * non-null Integer. Objects stored through setHolder are passed along with it.
 */
package com.talnetro.workapps.ui.xchat;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public abstract class ChatItemClick implements View.OnClickListener {
    Map<Object, Object> map = new HashMap<>();

    @Override
    public void onClick(View v) {
        listViewItemClick((int) v.getTag(), v, map);
    }

    public void setHolder(int key, Object o) {
        map.put(key, o);
    }

    public abstract void listViewItemClick(int position, View view, Map<Object, Object> map);
}

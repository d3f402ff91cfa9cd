/*
 * A wrap-content popup that inflates a single delete row. Clicking the row dismisses the popup and
 * then calls the registered CallBack, if there is one.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talnetro.workapps.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A one-row "删除" popup shown under a long-pressed item; a click dismisses it and runs CallBack.
 */
public class DeletePop extends BasePopupWindow {
    /**
     * May be null; in that case a click only dismisses the popup.
     */
    private CallBack callBack;

    public DeletePop(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Colour 0 is fully transparent, so only the inflated layout's own background is visible.
        setBackgroundColor(0);
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // The popup is dismissed before the callback runs, so the callback sees it already
            // closed.
            dismiss();
            if (callBack != null) {
                callBack.delete();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Supplies the layout whose tv_delete row the constructor looks up.
        return createPopupById(R.layout.pop_topic_delete_cite);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void delete();
    }
}

/*
 * Popup menu for a chat row with pin, unpin and remove actions. Each tap calls the matching
 * CallBack method set through setCallBack, then dismisses the popup. Before showing, the popup is
 * centred horizontally on the anchor view and placed above, over or below it according to
 * showLocation.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnetro.workapps.R;

import razerdp.basepopup.BasePopupWindow;

public class ChatShowPop extends BasePopupWindow implements View.OnClickListener {

    /**
     * Field initialisers run after the super constructor returns, so these lookups happen once the
     * base popup is built.
     */
    public TextView textTop = findViewById(R.id.textTop);
    public TextView textCancelTop = findViewById(R.id.textCancelTop);
    private final TextView textRemove = findViewById(R.id.textRemove);
    private ChatShowPop.CallBack callBack;
    //显示位置
    private int showLocation;  //-1上   0中   1下

    public ChatShowPop(Context context, int width, int height) {
        super(context, width, height);
        setViewClickListener(this, textTop, textCancelTop, textRemove);
        // Defaults to above the anchor; any value other than -1, 0 or 1 leaves the offsets as they
        // were before.
        showLocation = -1;
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparency));
    }

    public void setShowLocation(int showLocation) {
        this.showLocation = showLocation;
    }

    public void setCallBack(ChatShowPop.CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // callBack must be set before any tap, since each case calls it without a null check.
        switch (v.getId()) {
            case R.id.textTop:
                //置顶
                callBack.top();
                dismiss();
                break;
            case R.id.textCancelTop:
                //取消置顶
                callBack.cancelTop();
                dismiss();
                break;
            case R.id.textRemove:
                //移除会话
                callBack.remove();
                dismiss();
                break;
        }
    }

    @Override
    public void showPopupWindow(View v) {
        switch (showLocation) {
            case -1:
                //v的上方
                setOffsetX(v.getWidth() / 2 - getWidth() / 2);
                setOffsetY(-v.getHeight() - getHeight() / 2);
                break;
            case 0:
                //v的中间
                setOffsetX(v.getWidth() / 2 - getWidth() / 2);
                // Raises the popup by a quarter of the anchor height, for example 20 for an 80px
                // row.
                setOffsetY(-v.getHeight() / 4);
                break;
            case 1:
                //v的下方
                setOffsetX(v.getWidth() / 2 - getWidth() / 2);
                setOffsetY(0);
                break;
            default:
                break;
        }

        // The offsets must be set before this call, which shows the popup against the anchor.
        super.showPopupWindow(v);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_chat_list);
    }

    public interface CallBack {
        void top();
        void cancelTop();
        void remove();
    }

}

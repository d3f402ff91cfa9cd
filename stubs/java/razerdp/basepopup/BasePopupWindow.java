/* Stand-in for BasePopup 2.x (razerdp.basepopup), not served by any registry: a PopupWindow whose content view comes
 * from onCreateContentView(), made inside this constructor (subclasses look up views in field initializers).
 * showPopupWindow(anchor) drops it below the anchor, moved by the offsets. */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private int mOffsetX, mOffsetY;

    public BasePopupWindow(Context context, int width, int height) {
        mContext = context;
        mContentView = onCreateContentView();
        mPopupWindow = new PopupWindow(mContentView, width, height, true);
        mPopupWindow.setOutsideTouchable(true);
        setBackgroundColor(0x8f000000);
    }

    public abstract View onCreateContentView();

    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public BasePopupWindow setViewClickListener(View.OnClickListener listener, View... views) {
        for (View v : views) if (v != null) v.setOnClickListener(listener);
        return this;
    }

    /**
     * In this stub the colour becomes the PopupWindow's background drawable, so it fills only the
     * popup's own window, whose size the constructor fixes. In BasePopup the background colour is
     * a mask that dims the screen around the popup.
     */
    public BasePopupWindow setBackgroundColor(int color) {
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    public BasePopupWindow setBackground(int drawableRes) {
        mPopupWindow.setBackgroundDrawable(drawableRes == 0 ? null : mContext.getDrawable(drawableRes));
        return this;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        mOffsetX = offsetX;
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        return this;
    }

    public int getWidth() {
        return mContentView.getWidth() > 0 ? mContentView.getWidth() : measure()[0];
    }

    public int getHeight() {
        return mContentView.getHeight() > 0 ? mContentView.getHeight() : measure()[1];
    }

    private int[] measure() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mContentView.measure(spec(mPopupWindow.getWidth(), dm.widthPixels), spec(mPopupWindow.getHeight(), dm.heightPixels));
        return new int[]{mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight()};
    }

    private static int spec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        if (size > 0) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    }

    public void showPopupWindow(View anchorView) {
        mPopupWindow.showAsDropDown(anchorView, mOffsetX, mOffsetY);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}

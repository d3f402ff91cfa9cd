/*
 * Title bar inflated from a layout whose five child views are exposed as public fields, then
 * configured from XML attributes and wired to the hosting activity. The text buttons and the image
 * button stay as the layout made them unless their attribute is given, while the back arrow shows
 * unless showBack is false. Click handling is decided once, in the constructor, from the context
 * the view was built with.
 */
package com.talnetro.workapps.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.workapps.R;

/**
 * Title bar: back arrow (buttonReturn), optional left text button (btnLeft), centred title
 * (textTitle), optional right text button (btnRight) and right image button (btnImageRight).
 * A screen that is a View.OnClickListener gets the clicks of all buttons in onClick; otherwise
 * the back arrow closes the screen.
 */
public class MyRelativeTitle extends RelativeLayout {
    /**
     * Public so screens can set listeners or change these views directly after construction.
     */
    public final ImageView buttonReturn;
    public final TextView btnLeft;
    public final TextView textTitle;
    public final TextView btnRight;
    public final ImageView btnImageRight;

    public MyRelativeTitle(Context context) {
        this(context, null);
    }

    public MyRelativeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_view_relative_title, this, true);
        buttonReturn = findViewById(R.id.buttonReturn);
        btnLeft = findViewById(R.id.btnLeft);
        textTitle = findViewById(R.id.textTitle);
        btnRight = findViewById(R.id.btnRight);
        btnImageRight = findViewById(R.id.btnImageRight);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRelativeTitle);
        // A missing titleText gives null, which leaves the title empty.
        setTitleText(a.getString(R.styleable.MyRelativeTitle_titleText));
        String left = a.getString(R.styleable.MyRelativeTitle_leftText);
        if (left != null) {
            setLeftBtnText(left);
            setBtnLeftVisible(VISIBLE);
        }
        String right = a.getString(R.styleable.MyRelativeTitle_rightText);
        if (right != null) {
            setRightBtnText(right);
            setBtnRightVisible(VISIBLE);
        }
        // Zero means the attribute is absent, so no icon is set and visibility is left alone.
        int image = a.getResourceId(R.styleable.MyRelativeTitle_rightImage, 0);
        if (image != 0) {
            setRightImageIcon(image);
            setImageRightVisible(VISIBLE);
        }
        setBackVisible(a.getBoolean(R.styleable.MyRelativeTitle_showBack, true) ? VISIBLE : GONE);
        // Recycled only after every attribute has been read, since the array cannot be used
        // afterwards.
        a.recycle();

        Context host = context;
        // Unwraps wrapper contexts, such as a theme wrapper around the activity, until an Activity
        // or a plain context is reached.
        while (!(host instanceof Activity) && host instanceof ContextWrapper) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        // When the activity is a click listener the back arrow gets no automatic behaviour, so its
        // onClick must handle buttonReturn itself.
        if (host instanceof OnClickListener) {
            OnClickListener listener = (OnClickListener) host;
            buttonReturn.setOnClickListener(listener);
            btnLeft.setOnClickListener(listener);
            btnRight.setOnClickListener(listener);
            btnImageRight.setOnClickListener(listener);
        } else if (host instanceof Activity) {
            Activity activity = (Activity) host;
            buttonReturn.setOnClickListener(v -> activity.onBackPressed());
        }
    }

    public void setTitleText(String title) {
        textTitle.setText(title);
    }

    public void setLeftBtnText(String text) {
        btnLeft.setText(text);
    }

    public String getLeftBtnText() {
        return btnLeft.getText().toString();
    }

    public void setRightBtnText(String text) {
        btnRight.setText(text);
    }

    public String getRightBtnText() {
        return btnRight.getText().toString();
    }

    /**
     * @param color a resolved colour
     */
    public void setRightBtnTextColor(int color) {
        btnRight.setTextColor(color);
    }

    public void setRightImageIcon(int resId) {
        btnImageRight.setImageResource(resId);
    }

    public void setBackVisible(int visibility) {
        buttonReturn.setVisibility(visibility);
    }

    public void setBtnLeftVisible(int visibility) {
        btnLeft.setVisibility(visibility);
    }

    public void setBtnRightVisible(int visibility) {
        btnRight.setVisibility(visibility);
    }

    public void setImageRightVisible(int visibility) {
        btnImageRight.setVisibility(visibility);
    }
}

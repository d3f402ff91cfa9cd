/* Stand-in for material-dialogs 0.9.6.0 (com.afollestad.materialdialogs), whose served AAR needs the old support
 * library: a plain Dialog laid out in code (title, content, progress, input, items, then the negative and positive
 * buttons), built by MaterialDialog.Builder with the calls the app makes. A button runs its callback, then dismisses. */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class MaterialDialog extends Dialog {
    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface InputCallback {
        void onInput(@NonNull MaterialDialog dialog, CharSequence input);
    }

    private final Builder mBuilder;
    private EditText mInput;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = builder.context;
        int pad = dp(24);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));
        root.setBackground(new ColorDrawable(builder.backgroundColor));
        text(root, builder.title, 18, builder.titleColor, builder.titleGravity).setTypeface(Typeface.DEFAULT_BOLD);
        text(root, builder.content, 16, builder.contentColor, builder.contentGravity);
        if (builder.progress) {
            ProgressBar bar = builder.progressMax > 0 || builder.horizontalProgress
                    ? new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal) : new ProgressBar(c);
            bar.setIndeterminate(builder.progressMax <= 0);
            if (builder.progressMax > 0) bar.setMax(builder.progressMax);
            root.addView(bar);
        }
        if (builder.inputCallback != null) {
            mInput = new EditText(c);
            if (builder.inputType != -1) mInput.setInputType(builder.inputType);
            mInput.setHint(builder.inputHint);
            mInput.setText(builder.inputPrefill);
            root.addView(mInput);
        }
        if (builder.items != null) {
            for (int i = 0; i < builder.items.length; i++) {
                int position = i;
                TextView item = text(root, builder.items[i], 16, builder.contentColor, null);
                item.setPadding(0, dp(12), 0, dp(12));
                item.setOnClickListener(v -> {
                    if (builder.listCallback != null) builder.listCallback.onSelection(this, v, position, builder.items[position]);
                    dismiss();
                });
            }
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        button(buttons, builder.negativeText, builder.negativeColor, DialogAction.NEGATIVE, builder.onNegative);
        TextView positive = button(buttons, builder.positiveText, builder.positiveColor, DialogAction.POSITIVE, builder.onPositive);
        if (mInput != null && positive != null && !builder.inputAllowEmpty) {
            positive.setEnabled(!TextUtils.isEmpty(mInput.getText()));
            mInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    positive.setEnabled(s.length() > 0);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        setContentView(root);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.keyListener != null) setOnKeyListener(builder.keyListener);
    }

    private int dp(int dp) {
        return (int) (dp * mBuilder.context.getResources().getDisplayMetrics().density);
    }

    private TextView text(LinearLayout parent, CharSequence text, int sp, int color, GravityEnum gravity) {
        TextView tv = new TextView(mBuilder.context);
        if (text == null) return tv;
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        if (gravity != null) tv.setGravity(gravity.getGravityInt());
        tv.setPadding(0, 0, 0, dp(12));
        parent.addView(tv, new LinearLayout.LayoutParams(-1, -2));
        return tv;
    }

    private TextView button(LinearLayout parent, CharSequence text, int color, DialogAction which, SingleButtonCallback callback) {
        if (text == null) return null;
        TextView b = new TextView(mBuilder.context);
        b.setText(text);
        b.setTextSize(15);
        b.setTextColor(color);
        b.setPadding(dp(12), dp(12), dp(12), dp(12));
        b.setOnClickListener(v -> {
            if (callback != null) callback.onClick(this, which);
            if (which == DialogAction.POSITIVE && mInput != null) mBuilder.inputCallback.onInput(this, mInput.getText());
            dismiss();
        });
        parent.addView(b);
        return b;
    }

    public EditText getInputEditText() {
        return mInput;
    }

    public static class Builder {
        protected final Context context;
        CharSequence title, content, positiveText, negativeText, inputHint, inputPrefill;
        CharSequence[] items;
        GravityEnum titleGravity, contentGravity;
        /**
         * These default title, content and button colors are fixed values here, whereas the
         * library's Builder resolves its defaults from the context's theme (the button colors from
         * the accent color), so a themed app may show different colors with this stub.
         */
        int titleColor = 0xDE000000, contentColor = 0x8A000000, positiveColor = 0xFF009688, negativeColor = 0xFF009688;
        /**
         * The default background is fixed to white here, while the library takes the dialog
         * background from the theme.
         */
        int backgroundColor = Color.WHITE, inputType = -1, progressMax;
        boolean canceledOnTouchOutside = true, inputAllowEmpty, progress, horizontalProgress;
        SingleButtonCallback onPositive, onNegative;
        ListCallback listCallback;
        InputCallback inputCallback;
        DialogInterface.OnKeyListener keyListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleGravity(@NonNull GravityEnum gravity) {
            titleGravity = gravity;
            return this;
        }

        public Builder titleColor(@ColorInt int color) {
            titleColor = color;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentGravity(@NonNull GravityEnum gravity) {
            contentGravity = gravity;
            return this;
        }

        public Builder contentColor(@ColorInt int color) {
            contentColor = color;
            return this;
        }

        public Builder backgroundColor(@ColorInt int color) {
            backgroundColor = color;
            return this;
        }

        public Builder backgroundColorRes(@ColorRes int colorRes) {
            return backgroundColor(ContextCompat.getColor(context, colorRes));
        }

        public Builder items(@NonNull CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder itemsCallback(@NonNull ListCallback callback) {
            listCallback = callback;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveColor(@ColorInt int color) {
            positiveColor = color;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder negativeColor(@ColorInt int color) {
            negativeColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder keyListener(@NonNull DialogInterface.OnKeyListener listener) {
            keyListener = listener;
            return this;
        }

        /** An indeterminate progress when {@code indeterminate}, else one out of {@code max}. */
        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            progressMax = indeterminate ? 0 : max;
            return this;
        }

        public Builder progressIndeterminateStyle(boolean horizontal) {
            horizontalProgress = horizontal;
            return this;
        }

        public Builder inputType(int type) {
            inputType = type;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, @NonNull InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputAllowEmpty = allowEmptyInput;
            inputCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}

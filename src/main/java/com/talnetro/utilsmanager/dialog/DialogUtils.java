/*
 * Shows short and long toasts plus three kinds of custom dialogs: bottom-anchored item lists,
 * message boxes with up to two buttons, and a translucent progress spinner. Each kind is held in
 * one static field, so a new show call replaces the reference to the previous dialog of that kind,
 * and the matching close method cancels whatever that field holds at the time. Every dialog built
 * by a show method gets a dismiss listener from clearWhenDismissed that nulls its field, which is
 * how the progress methods tell whether a spinner is already up. Show methods return quietly on a
 * null context and catch and log exceptions rather than throwing them to the caller.
 */
package com.talnetro.utilsmanager.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnetro.utilsmanager.R;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.view.MListView;

import java.util.List;

/**
 * @描述 Dialog封装
 */
public class DialogUtils {

    /**
     * Latest dialog from either showMessageDialog or showMessageCenterDialog; the default button
     * handlers and closeMessageDialog cancel through this field, and it returns to null once that
     * dialog is dismissed.
     */
    public static Dialog messageDialog = null;
    /**
     * Only one custom toast is kept; each show call cancels it before making a new one, so rapid
     * calls replace the text on screen instead of queueing behind each other.
     */
    public static Toast toast = null;
    /**
     * Non-null while a progress dialog created by showProgressDialog has not yet been dismissed;
     * showProgressDialog reads it to avoid stacking a second spinner.
     */
    public static Dialog progressDialog = null;
    /**
     * Latest dialog from any showItemDialog overload; it is cleared on dismiss and cancelled by
     * closeItemDialog and by the default cancel buttons.
     */
    public static Dialog itemDialog = null;
    public static AlertDialog.Builder builder = null;

    public static AlertDialog alertDialog = null;

    /**
     * SHORT短_Toast
     */
    public static void showShortToast(Context context, String msg) {
        // A null or empty message, or a null context, shows nothing at all; the layout is inflated
        // with no parent, so the TextView itself becomes the toast's whole view.
        if (!TextUtils.isEmpty(msg) && context != null) {
            TextView textView = (TextView) LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_textview, null);
            // Cancelling first means only the newest message is visible, even if the previous
            // toast's time has not run out.
            if (toast != null) {
                toast.cancel();
            }
            toast = new Toast(context.getApplicationContext());
            if (textView != null) {
                textView.setText(msg);
            }
            // Centred on screen, then shifted 80 pixels on the y axis from the centre.
            toast.setGravity(Gravity.CENTER, 0, 80);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(textView);
            toast.show();
        }
    }

    /**
     * long长_Toast
     */
    public static void showLongToast(Context context, String msg) {
        // Same steps as showShortToast; only the LENGTH_LONG duration differs.
        if (!TextUtils.isEmpty(msg) && context != null) {
            TextView textView = (TextView) LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_textview, null);
            if (toast != null) {
                toast.cancel();
            }
            toast = new Toast(context.getApplicationContext());
            if (textView != null) {
                textView.setText(msg);
            }
            toast.setGravity(Gravity.CENTER, 0, 80);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(textView);
            toast.show();
        }
    }

    /**
     * 友好提示信息 Item_Dialog
     */
    public static void showItemDialog(Context context, String title, final String[] items, int itemTextColor, AdapterView.OnItemClickListener itemClickListener) {
        if (context == null) return;
        try {
            // Assigning the field first lets the cancel button below and closeItemDialog reach
            // this newest dialog; the dismiss listener is attached before show so that any way of
            // closing it nulls itemDialog.
            itemDialog = new Dialog(context, R.style.DialogStyle);
            clearWhenDismissed(itemDialog);
            Window dialogWindow = itemDialog.getWindow();
            if (dialogWindow != null) {
                // The slide animation is applied only when the window exists; the other two
                // overloads set no animation.
                dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
            }

            final LayoutInflater inflater = LayoutInflater.from(context);
            View itemDialogLayout = inflater.inflate(R.layout.dialog_item_layout, null);
            TextView tv_dialog_title = (TextView) itemDialogLayout.findViewById(R.id.textView_dialog_title);
            View viewDivider = itemDialogLayout.findViewById(R.id.view_dialog_divider_line1);

            // A null or empty title hides both the title and the divider under it, so the list
            // starts at the top edge of the sheet.
            if (TextUtils.isEmpty(title)) {
                tv_dialog_title.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
            } else {
                tv_dialog_title.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                tv_dialog_title.setText(title);
            }

            // itemTextColor is a colour resource id, not a packed colour value, because getView
            // resolves it with ContextCompat.getColor; -1 selects R.color.text_color, and any
            // other value is used as given.
            if (itemTextColor == -1) {   //默认 text_color 颜色
                itemTextColor = R.color.text_color;
            }
            // Copied into a final local because itemTextColor is reassigned above and so cannot be
            // captured by the anonymous adapter.
            final int finalItemTextColor = itemTextColor;

            MListView mListViewContent = (MListView) itemDialogLayout.findViewById(R.id.listView_content);
            // The adapter reads the caller's array directly by position, so row n shows items[n]
            // and getCount bounds positions to items.length.
            mListViewContent.setAdapter(new BaseAdapter() {
                class ViewHolder {
                    TextView textView;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewHolder viewHolder;
                    // A new row is inflated and its TextView cached in a ViewHolder tag; recycled
                    // rows take the holder from the tag, so findViewById runs once per inflated
                    // row.
                    if (convertView == null) {
                        viewHolder = new ViewHolder();
                        convertView = inflater.inflate(R.layout.list_item_dialog_blue, null);
                        viewHolder.textView = (TextView) convertView.findViewById(R.id.textView_item);
                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (ViewHolder) convertView.getTag();
                    }
                    // Text and colour are set on every bind, recycled rows included, so a reused
                    // row never keeps a previous item's text.
                    viewHolder.textView.setText(items[position]);
                    //定义满足选择器的颜色
                    viewHolder.textView.setTextColor(ContextCompat.getColor(context, finalItemTextColor));
                    return convertView;
                }

                @Override
                public Object getItem(int position) {
                    return items[position];
                }

                @Override
                public int getCount() {
                    return items.length;
                }

                @Override
                public long getItemId(int position) {
                    // The id is simply the position, so the id passed to itemClickListener equals
                    // the index into items.
                    return position;
                }
            });

            // Item clicks go straight to the caller's listener; the dialog stays open unless that
            // listener closes it, for example with closeItemDialog.
            mListViewContent.setOnItemClickListener(itemClickListener);
            Button btnDialogCancel = (Button) itemDialogLayout.findViewById(R.id.button_dialog_p);
            // The default cancel button cancels through the shared field, reaching whichever item
            // dialog that field holds at click time.
            btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemDialog != null) itemDialog.cancel();
                }
            });

            Window dialogWindow2 = itemDialog.getWindow();
            // Anchored to the bottom, and the zero decor padding removes the window's inset so the
            // sheet can touch both screen edges.
            dialogWindow2.setGravity(Gravity.BOTTOM);    //设置显示在底部
            dialogWindow2.getDecorView().setPadding(0, 0, 0, 0); //消除边距

            // MATCH_PARENT width plus the zero padding makes the sheet span the screen;
            // WRAP_CONTENT height grows with the title, list and button.
            WindowManager.LayoutParams lp = dialogWindow2.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow2.setAttributes(lp);
            itemDialog.onWindowAttributesChanged(lp);
            itemDialog.setTitle(null);
            itemDialog.setContentView(itemDialogLayout);
            // The back key and taps outside both cancel, which dismisses the dialog and so clears
            // itemDialog.
            itemDialog.setCancelable(true);
            itemDialog.setCanceledOnTouchOutside(true);
            itemDialog.show();
        } catch (Exception e) {
            MLog.e("DialogUtils", "showItemDialog" + e.toString());
        }
    }

    /**
     * 友好提示信息 Item_Dialog
     */
    public static void showItemDialog(Context context, String title, final String[] items, int itemTextColor, View.OnClickListener btnClickListener, AdapterView.OnItemClickListener itemClickListener) {
        if (context == null) return;
        try {
            // Same flow as the first array overload, except that no window animation is set and
            // the bottom button runs the caller's listener.
            itemDialog = new Dialog(context, R.style.DialogStyle);
            clearWhenDismissed(itemDialog);
            final LayoutInflater inflater = LayoutInflater.from(context);
            View itemDialogLayout = inflater.inflate(R.layout.dialog_item_layout, null);
            TextView tv_dialog_title = (TextView) itemDialogLayout.findViewById(R.id.textView_dialog_title);
            View viewDivider = itemDialogLayout.findViewById(R.id.view_dialog_divider_line1);

            if (TextUtils.isEmpty(title)) {
                tv_dialog_title.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
            } else {
                tv_dialog_title.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                tv_dialog_title.setText(title);
            }

            if (itemTextColor == -1) {   //默认 text_color 颜色
                itemTextColor = R.color.text_color;
            }
            final int finalItemTextColor = itemTextColor;

            MListView mListViewContent = (MListView) itemDialogLayout.findViewById(R.id.listView_content);

            mListViewContent.setAdapter(new BaseAdapter() {
                class ViewHolder {
                    TextView textView;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewHolder viewHolder;
                    if (convertView == null) {
                        viewHolder = new ViewHolder();
                        convertView = inflater.inflate(R.layout.list_item_dialog_blue, null);
                        viewHolder.textView = (TextView) convertView.findViewById(R.id.textView_item);
                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (ViewHolder) convertView.getTag();
                    }
                    viewHolder.textView.setText(items[position]);
                    //定义满足选择器的颜色
                    viewHolder.textView.setTextColor(ContextCompat.getColor(context, finalItemTextColor));
                    return convertView;
                }

                @Override
                public Object getItem(int position) {
                    return items[position];
                }

                @Override
                public int getCount() {
                    return items.length;
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }
            });

            mListViewContent.setOnItemClickListener(itemClickListener);
            Button btnDialogCancel = (Button) itemDialogLayout.findViewById(R.id.button_dialog_p);
            // btnClickListener replaces the default cancel action, so the dialog stays up after
            // the button is pressed unless the listener closes it itself; a null listener leaves
            // the button doing nothing.
            btnDialogCancel.setOnClickListener(btnClickListener);

            Window dialogWindow = itemDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);    //设置显示在底部
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0); //消除边距

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            itemDialog.onWindowAttributesChanged(lp);
            itemDialog.setTitle(null);
            itemDialog.setContentView(itemDialogLayout);
            itemDialog.setCancelable(true);
            itemDialog.setCanceledOnTouchOutside(true);
            itemDialog.show();
        } catch (Exception e) {
            MLog.e("DialogUtils", "showItemDialog" + e.toString());
        }
    }

    /**
     * 友好提示信息 Item_Dialog
     */
    public static void showItemDialog(Context context, String title, final List<String> items, int itemTextColor, AdapterView.OnItemClickListener itemClickListener) {
        if (context == null) return;
        try {
            // Same flow as the first overload but reading from a List, and with no window
            // animation set.
            itemDialog = new Dialog(context, R.style.DialogStyle);
            clearWhenDismissed(itemDialog);
            final LayoutInflater inflater = LayoutInflater.from(context);
            View itemDialogLayout = inflater.inflate(R.layout.dialog_item_layout, null);
            TextView tv_dialog_title = (TextView) itemDialogLayout.findViewById(R.id.textView_dialog_title);
            View viewDivider = itemDialogLayout.findViewById(R.id.view_dialog_divider_line1);

            if (TextUtils.isEmpty(title)) {
                tv_dialog_title.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
            } else {
                tv_dialog_title.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                tv_dialog_title.setText(title);
            }

            if (itemTextColor == -1) {   //默认 text_color 颜色
                itemTextColor = R.color.text_color;
            }
            final int finalItemTextColor = itemTextColor;

            MListView mListViewContent = (MListView) itemDialogLayout.findViewById(R.id.listView_content);
            mListViewContent.setAdapter(new BaseAdapter() {
                class ViewHolder {
                    TextView textView;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewHolder viewHolder;
                    if (convertView == null) {
                        viewHolder = new ViewHolder();
                        convertView = inflater.inflate(R.layout.list_item_dialog_blue, null);
                        viewHolder.textView = (TextView) convertView.findViewById(R.id.textView_item);
                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (ViewHolder) convertView.getTag();
                    }
                    // Rows read items.get(position) at bind time, so the row shows whatever the
                    // list holds when the view is drawn.
                    viewHolder.textView.setText(items.get(position));
                    //定义满足选择器的颜色
                    viewHolder.textView.setTextColor(ContextCompat.getColor(context, finalItemTextColor));
                    return convertView;
                }

                @Override
                public Object getItem(int position) {
                    return items.get(position);
                }

                @Override
                public int getCount() {
                    return items.size();
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }
            });

            mListViewContent.setOnItemClickListener(itemClickListener);
            Button btnDialogCancel = (Button) itemDialogLayout.findViewById(R.id.button_dialog_p);
            btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancels through the shared field, as in the array overload.
                    if (itemDialog != null) itemDialog.cancel();
                }
            });

            Window dialogWindow = itemDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);    //设置显示在底部
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0); //消除边距

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            itemDialog.onWindowAttributesChanged(lp);
            itemDialog.setTitle(null);
            itemDialog.setContentView(itemDialogLayout);
            itemDialog.setCancelable(true);
            itemDialog.setCanceledOnTouchOutside(true);
            itemDialog.show();
        } catch (Exception e) {
            MLog.e("DialogUtils", "showItemDialog" + e.toString());
        }
    }

    /**
     * 菜单 Item_Dialog 的关闭事件
     */
    public static void closeItemDialog() {
        try {
            // Cancels only while showing; cancel leads to dismiss, whose listener then nulls
            // itemDialog. Errors are printed to standard output rather than thrown.
            if (itemDialog != null && itemDialog.isShowing()) {
                itemDialog.cancel();
            }
        } catch (Exception e) {
            System.out.println("closeItemDialog Error");
        }
    }


    /**
     * 友好提示信息 Message_Dialog
     */
    public static TextView showMessageDialog(Context context, String title, CharSequence msg, String positiveText, String negativeText, final View.OnClickListener leftButtonClickListener, final View.OnClickListener rightButtonClickListener) {
        // Delegates with canCancelable true and no cancel listener, so the back key closes the
        // dialog.
        return showMessageDialog(context, title, msg, positiveText, negativeText, leftButtonClickListener, rightButtonClickListener, true, null);
    }


    /**
     * 友好提示信息 Message_Dialog
     */
    public static TextView showMessageDialog(Context context, String title, CharSequence msg, String positiveText, String negativeText, final View.OnClickListener leftButtonClickListener, final View.OnClickListener rightButtonClickListener, boolean canCancelable, final DialogInterface.OnCancelListener listener) {
        if (context == null) return null;
        TextView tv_Message = null;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Replaces the messageDialog reference; a message dialog already on screen stays up,
            // but closeMessageDialog and default buttons now act on this new one, and the old
            // one's dismissal no longer clears the field because the listener compares by
            // identity.
            messageDialog = new Dialog(context, R.style.DialogStyle);
            clearWhenDismissed(messageDialog);
            View messageDialogLayout = inflater.inflate(R.layout.dialog_message_layout_new, null);
            //标题
            if (!TextUtils.isEmpty(title)) {
                TextView tv_dialog_title = (TextView) messageDialogLayout.findViewById(R.id.textTitle);
                tv_dialog_title.setVisibility(View.VISIBLE);
                tv_dialog_title.setText(title);
            }
            //内容
            if (!TextUtils.isEmpty(msg)) {
                // tv_Message stays null when msg is empty, and that null is what the caller gets
                // back.
                tv_Message = (TextView) messageDialogLayout.findViewById(R.id.textContent);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText(msg);
            }

            LinearLayout linearBtnGroup = messageDialogLayout.findViewById(R.id.linearBtnGroup);
            //底部分割线
            View bottomDivider = messageDialogLayout.findViewById(R.id.viewDividerBottom);
            //中间分割线
            View centerDivider = messageDialogLayout.findViewById(R.id.viewDividerCenter);

            //底部按钮数量
            int count = 0;
            // Only a null label omits the button; an empty string still shows a blank button,
            // because only null is tested here.
            if (positiveText != null) {
                count++;
                Button btnPositive = messageDialogLayout.findViewById(R.id.buttonPositive);
                btnPositive.setVisibility(View.VISIBLE);
                btnPositive.setText(positiveText);
                // With no listener, the button cancels the dialog held in messageDialog; a
                // caller's listener replaces that, so the dialog stays open unless the listener
                // calls closeMessageDialog.
                btnPositive.setOnClickListener(
                        leftButtonClickListener == null ? new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (messageDialog != null) messageDialog.cancel();
                            }
                        } : leftButtonClickListener
                );
            }
            if (negativeText != null) {
                count++;
                Button btnNegative = messageDialogLayout.findViewById(R.id.buttonNegative);
                btnNegative.setVisibility(View.VISIBLE);
                btnNegative.setText(negativeText);
                btnNegative.setOnClickListener(
                        rightButtonClickListener == null ? new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (messageDialog != null) messageDialog.cancel();
                            }
                        } : rightButtonClickListener
                );
            }

            // Example: positiveText "OK" with negativeText null gives count 1, showing the button
            // row and bottom divider but hiding the centre divider since there is nothing to
            // separate; both labels give count 2 and show all three; neither gives 0 and hides the
            // whole row.
            if (count != 0) {
                switch (count) {
                    case 1: //只有一个按钮
                        linearBtnGroup.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.VISIBLE);
                        centerDivider.setVisibility(View.GONE);
                        break;
                    case 2: //有两个按钮
                        linearBtnGroup.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.VISIBLE);
                        centerDivider.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                linearBtnGroup.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                centerDivider.setVisibility(View.GONE);
            }

            // Runs when the dialog is cancelled, whether by the back key, by a default button or
            // by closeMessageDialog.
            if (listener != null) {
                messageDialog.setOnCancelListener(listener);
            }

            messageDialog.setTitle(null);
            messageDialog.setContentView(messageDialogLayout);
            // Outside taps never close this dialog; canCancelable governs only the back key.
            messageDialog.setCanceledOnTouchOutside(false);  //点击外部是否可以取消
            messageDialog.setCancelable(canCancelable);   //是否可以取消
            messageDialog.show();
        } catch (Exception e) {
            MLog.e("DialogUtils", "showMessageDialog" + e.toString());
        }
        // Returned so callers can change the message text after showing; null when msg was empty
        // or building the dialog threw.
        return tv_Message;
    }
    
    
    /**
     * 友好提示信息 Message_Dialog
     */
    public static TextView showMessageCenterDialog(Context context, String title, CharSequence msg, String positiveText, String negativeText, final View.OnClickListener leftButtonClickListener, final View.OnClickListener rightButtonClickListener) {
        // Delegates with canCancelable true and no cancel listener.
        return showMessageCenterDialog(context, title, msg, positiveText, negativeText, leftButtonClickListener, rightButtonClickListener, true, null);
    }


    /**
     * 友好提示信息 Message_Dialog
     */
    public static TextView showMessageCenterDialog(Context context, String title, CharSequence msg, String positiveText, String negativeText, final View.OnClickListener leftButtonClickListener, final View.OnClickListener rightButtonClickListener, boolean canCancelable, final DialogInterface.OnCancelListener listener) {
        if (context == null) return null;
        TextView tv_Message = null;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            messageDialog = new Dialog(context, R.style.DialogStyle);
            clearWhenDismissed(messageDialog);
            // Every step matches showMessageDialog except this layout; both share messageDialog,
            // so each replaces the other's reference.
            View messageDialogLayout = inflater.inflate(R.layout.dialog_message_content_center, null);
            //标题
            if (!TextUtils.isEmpty(title)) {
                TextView tv_dialog_title = (TextView) messageDialogLayout.findViewById(R.id.textTitle);
                tv_dialog_title.setVisibility(View.VISIBLE);
                tv_dialog_title.setText(title);
            }
            //内容
            if (!TextUtils.isEmpty(msg)) {
                tv_Message = (TextView) messageDialogLayout.findViewById(R.id.textContent);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText(msg);
            }

            LinearLayout linearBtnGroup = messageDialogLayout.findViewById(R.id.linearBtnGroup);
            //底部分割线
            View bottomDivider = messageDialogLayout.findViewById(R.id.viewDividerBottom);
            //中间分割线
            View centerDivider = messageDialogLayout.findViewById(R.id.viewDividerCenter);

            //底部按钮数量
            int count = 0;
            if (positiveText != null) {
                count++;
                Button btnPositive = messageDialogLayout.findViewById(R.id.buttonPositive);
                btnPositive.setVisibility(View.VISIBLE);
                btnPositive.setText(positiveText);
                // With no listener, cancels the dialog held in messageDialog.
                btnPositive.setOnClickListener(
                        leftButtonClickListener == null ? new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (messageDialog != null) messageDialog.cancel();
                            }
                        } : leftButtonClickListener
                );
            }
            if (negativeText != null) {
                count++;
                Button btnNegative = messageDialogLayout.findViewById(R.id.buttonNegative);
                btnNegative.setVisibility(View.VISIBLE);
                btnNegative.setText(negativeText);
                // Same default as the positive button.
                btnNegative.setOnClickListener(
                        rightButtonClickListener == null ? new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (messageDialog != null) messageDialog.cancel();
                            }
                        } : rightButtonClickListener
                );
            }

            if (count != 0) {
                switch (count) {
                    case 1: //只有一个按钮
                        linearBtnGroup.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.VISIBLE);
                        centerDivider.setVisibility(View.GONE);
                        break;
                    case 2: //有两个按钮
                        linearBtnGroup.setVisibility(View.VISIBLE);
                        bottomDivider.setVisibility(View.VISIBLE);
                        centerDivider.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                linearBtnGroup.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                centerDivider.setVisibility(View.GONE);
            }

            if (listener != null) {
                messageDialog.setOnCancelListener(listener);
            }

            messageDialog.setTitle(null);
            messageDialog.setContentView(messageDialogLayout);
            messageDialog.setCanceledOnTouchOutside(false);  //点击外部是否可以取消
            messageDialog.setCancelable(canCancelable);   //是否可以取消
            messageDialog.show();
        } catch (Exception e) {
            MLog.e("DialogUtils", "showMessageDialog" + e.toString());
        }
        return tv_Message;
    }


    /**
     * 菜单 message_Dialog 的关闭事件
     */
    public static void closeMessageDialog() {
        try {
            // Cancels only the most recent message dialog of either kind, and only while it is
            // showing.
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.cancel();
            }
        } catch (Exception e) {
            MLog.e("DialogUtils", "closeMessageDialog" + e.toString());
        }
    }

    /**
     * 默认progress_Dialog
     */
    public static void showSampleProgressDialog(Context context) {
        if (context != null) {
            // The showing check is repeated inside showProgressDialog; the title and message given
            // here are dropped by the deprecated overload, which forwards only isCancelable true
            // and the null listener, so this spinner can be closed with the back key.
            if (progressDialog == null || !progressDialog.isShowing()) { //判断progressDialog是否已经显示
                showProgressDialog(context, null, "正在努力加载，请稍候...", true, null);
            }
        }
    }

    /**
     * 默认progress_Dialog
     */
    public static void showProgressDialog(Context context, final boolean isCancelable) {
        // Delegates with no cancel listener.
        showProgressDialog(context, isCancelable, null);
    }

    public static void showProgressDialog(Context context, final boolean isCancelable, @Nullable final DialogInterface.OnCancelListener listener) {
        if (context != null) {
            // While a spinner is showing, the call does nothing, so its cancelable flag and
            // listener stay as they were; for example, a cancelable spinner stays cancelable even
            // if a later call passes false.
            if (progressDialog == null || !progressDialog.isShowing()) { //判断progressDialog是否已经显示
                // Any Throwable raised while building or showing is swallowed without logging.
                try {
                    // The setCancelable(false) set inside newProgressDialog is overridden on the
                    // next line by isCancelable.
                    progressDialog = newProgressDialog(context);
                    clearWhenDismissed(progressDialog);
                    progressDialog.setCancelable(isCancelable);
                    progressDialog.setCanceledOnTouchOutside(false);
                    // A null listener simply leaves the new dialog with no cancel callback.
                    progressDialog.setOnCancelListener(listener);
                    progressDialog.show();
                } catch (Throwable ignore) { }
            }
        }
    }

    /**
     * Kept for older callers; strTitle and strMessage are ignored and only isCancelable and
     * listener are passed on.
     */
    @Deprecated
    public static void showProgressDialog(Context context, String strTitle, String strMessage, final boolean isCancelable, final DialogInterface.OnCancelListener listener) {
        showProgressDialog(context, isCancelable, listener);
    }


    /**
     * 进度_Dialog 的关闭事件
     */
    public static void closeProgressDialog() {
        try {
            // Cancelling leads to dismiss, whose listener nulls progressDialog, and that is what
            // lets the next showProgressDialog create a fresh spinner.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception e) {
            System.out.println("closeProgressDialogError---" + e.toString());
        }
    }


    /**
     * Builds a non-cancelable spinner without storing it in progressDialog or adding the dismiss
     * listener, so a dialog made by a direct caller is not reached by closeProgressDialog.
     */
    @NonNull
    public static Dialog newProgressDialog(@NonNull Context context) {
        Dialog dialog = new Dialog(context, R.style.ProgressDialog);
        dialog.setContentView(R.layout.dialog_progress_layout);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Alpha 0.6 makes the whole window, spinner included, 60 percent opaque.
            params.alpha = 0.6f;
            window.setAttributes(params);
        }
        return dialog;
    }

    /**
     * One listener serves all three kinds: it compares the dismissed dialog by identity with each
     * field, so dismissing an older dialog after a newer one took its field leaves the newer
     * reference intact. It also fires after cancel, since a cancelled dialog is dismissed, and a
     * later setOnDismissListener on the same dialog would replace it.
     */
    private static void clearWhenDismissed(Dialog dialog) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (messageDialog == d) messageDialog = null;
                if (progressDialog == d) progressDialog = null;
                if (itemDialog == d) itemDialog = null;
            }
        });
    }

}

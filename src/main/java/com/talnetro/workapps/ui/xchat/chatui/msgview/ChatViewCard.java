/*
 * Renders a structured card message in the chat list. The stored payload is parsed into a CardMsg,
 * and its title, date, two optional descriptions, a key–value list and an optional detail row are
 * written into the inflated card layout. The constructor caches the row text color. onFindViewById
 * binds the child views, and onViewUpdate refills them for a new message. Send state is shown
 * through the inherited progress bar and failure icon.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgview;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.chat_msg.CardMsg;
import com.talnetro.workapps.ui.chat_msg.SafeTypeUtils;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;

import java.util.Map;

public class ChatViewCard extends BaseChatView {
    public ChatViewCard(Activity context, ChatMsgListBean message, int position, ChatMessageAdapter adapter) {
        super(context, message, position, adapter);
        // Resolved once here and reused for every key–value row built in onSetUpView, so creating
        // a row never looks the color up again.
        textColor = ContextCompat.getColor(context, R.color.text_color);
    }

    private TextView textTitle;
    private TextView textDate, textDes1, textDes2;
    private LinearLayout listInfo;
    private TextView textDetail;
    private View viewDividerDetail;
    private int textColor;

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_item_card, this);
    }

    @Override
    protected void onFindViewById() {
        textTitle = findViewById(R.id.textTitle);
        textDate = findViewById(R.id.textDate);
        textDes1 = findViewById(R.id.textDes1);
        textDes2 = findViewById(R.id.textDes2);
        textDetail = findViewById(R.id.textDetail);
        listInfo = findViewById(R.id.listInfo);
        viewDividerDetail = findViewById(R.id.viewDividerDetail);
    }

    @Override
    protected void onViewUpdate(ChatMsgListBean message) {
        // The message must be stored before onSetUpView, which reads this.message rather than the
        // argument.
        this.message = message;
        onSetUpView();
    }

    @Override
    protected void onViewProgressUpdate(int progress) {
        onMessageInProgress(progress);
    }

    @Override
    protected void onUpdateSendStatus(int status) {
        // Only -2 switches to the failure icon; any other status leaves the indicators as they
        // are.
        if (status == -2) {
            onMessageError();
        }
    }

    private void onMessageError() {
        // The progress bar may be null for this layout; the failure icon is touched only under the
        // same check.
        if (progressbar != null) {
            progressbar.setVisibility(GONE);
            imageFail.setVisibility(VISIBLE);
        }
    }

    private void onMessageInProgress(int progress) {
        if (progressbar != null) {
            progressbar.setVisibility(VISIBLE);
            imageFail.setVisibility(GONE);
        }
    }


    @Override
    protected void onSetUpView() {
        // If the payload cannot be parsed into a CardMsg, nothing below runs and the views keep
        // what they showed before.
        CardMsg msg = CardMsg.getMsg(message.exChangeMsg.msg);
        if (msg != null) {
            textTitle.setText(msg.title);
            textDate.setText(msg.date);
            if (TextUtils.isEmpty(msg.desc1)) {
                textDes1.setVisibility(GONE);
            } else {
                textDes1.setVisibility(VISIBLE);
                textDes1.setText(msg.desc1);
            }
            if (ListUtils.isEmpty(msg.values)) {
                listInfo.setVisibility(GONE);
            } else {
                listInfo.setVisibility(VISIBLE);
                // Cleared first because the view can be rebound to another message; without this,
                // rows from the previous card would stay above the new ones.
                listInfo.removeAllViews();
                for (Map<String, Object> map : msg.values) {
                    TextView textView = new TextView(context);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(textColor);
                    String key = SafeTypeUtils.safeString(map.get("key"));
                    String val = SafeTypeUtils.safeString(map.get("value"));
                    // Each row reads as key, full-width colon, value. For example, key Status and
                    // value Done give Status：Done, with the Status： prefix passed as the part
                    // drawn in the third text color.
                    textView.setText(SpannableStringUtil.toSpannableString(context,
                            key + "：" + val, key + "：", R.color.text_third_color));
                    listInfo.addView(textView);
                }
            }
            if (TextUtils.isEmpty(msg.desc2)) {
                textDes2.setVisibility(GONE);
            } else {
                textDes2.setVisibility(VISIBLE);
                textDes2.setText(msg.desc2);
            }

            // The detail text and its divider are shown or hidden together, and only when the card
            // carries a non-empty path.
            if (!TextUtils.isEmpty(msg.path)) {
                textDetail.setVisibility(VISIBLE);
                viewDividerDetail.setVisibility(VISIBLE);
            } else {
                textDetail.setVisibility(GONE);
                viewDividerDetail.setVisibility(GONE);
            }
        }
    }
}

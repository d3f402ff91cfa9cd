/*
 * Full-screen pager over the image and video messages of the current chat, opened at the message
 * with the given id. initData reads the extras and registers for events, and setData filters the
 * shared chat message list and builds one ImageFragment per remaining message. Only the starting
 * page receives the mute flag.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.github.welveria.xchat.model.msg.ChatRxMsg;
import com.telbenix.ui.xchat.models.ChatMessage;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.StatusBarUtils;
import com.talnetro.utilsmanager.photoview.HackyViewPager;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import x.common.util.AndroidUtils;

/**
 * Description：聊天页面图片视频预览
 */

public class ImagePagerActivity extends BaseActivity {
    /**
     * Message to open on. It defaults to 0 when the extra is missing, and then matches no message
     * id unless one is 0.
     */
    private int msgId;
    /**
     * Index inside the filtered list, not inside the full chat list. It stays 0 when msgId is not
     * found.
     */
    private int msgPosition;
    private boolean isSilence;

    public static void launch(@NonNull Context context, int msgId) {
        launch(context, msgId, false);
    }

    public static void launch(@NonNull Context context, int msgId, boolean isSilence) {
        // Throws NullPointerException with this message when context is null.
        Objects.requireNonNull(context, "context == null");
        AndroidUtils.safeStartActivity(context, new Intent(context, ImagePagerActivity.class)
                .putExtra("msgId", msgId)
                .putExtra("isSilence", isSilence)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewpager);
        init();
    }

    @Override
    protected void initData() {
        // EventBus requires the @Subscribe method below for this registration to succeed.
        // onDestroy unregisters only if registered.
        EventBus.getDefault().register(this);
        final Intent intent = getIntent();
        msgId = intent.getIntExtra("msgId", 0);
        isSilence = intent.getBooleanExtra("isSilence", false);

        setData();
    }

    private void setData() {

        msgPosition = 0;

        List<ChatMessage> datas = AtMemberListUtils.getInstance().getChatMsgList();
        if (ListUtils.isEmpty(datas)) {
            // With no messages there is nothing to page through, so the activity closes; the
            // return skips building the adapter.
            finish();
            return;
        }

        List<ChatMessage> imageDatas = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            final ChatMessage chatMessage = datas.get(i);
            // skip received messages whose status is 1
            if (chatMessage.msg instanceof ChatRxMsg) {
                ChatRxMsg msg = (ChatRxMsg) chatMessage.msg;
                if (msg.status != null && msg.status.status == 1) {
                    continue;
                }
            }
            String msgType = XChatUtils.getInstance().getMsgTypeString(chatMessage.msg);
            if (TextUtils.equals(msgType, "image") || TextUtils.equals(msgType, "video")) {
                imageDatas.add(chatMessage);
                if (msgId == chatMessage.msg.id) {
                    // Example: list [text, image id 5, video id 9] with msgId 9 gives imageDatas
                    // [image 5, video 9] and msgPosition 1.
                    msgPosition = imageDatas.indexOf(chatMessage);
                }
            }
        }

        final HackyViewPager pager = (HackyViewPager) findViewById(R.id.pager);
        ImageViewPagerAdapter pagerAdapter = new ImageViewPagerAdapter(getSupportFragmentManager(), imageDatas);
        pager.setAdapter(pagerAdapter);
        // Must come after setAdapter, because the pager needs the item count to move to a page.
        pager.setCurrentItem(msgPosition);
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe
    public void onEventMainThread(ArrayList<ChatMessage> chatMessageList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorDefault(this, ContextCompat.getColor(this, R.color.black), true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The state adapter may destroy pages and call getItem again when they come back, so each page
     * is rebuilt from the message at its position.
     */
    public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {
        List<ChatMessage> mDatas;

        ImageViewPagerAdapter(FragmentManager fm, List<ChatMessage> datas) {
            super(fm);
            mDatas = datas;
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public Fragment getItem(int position) {
            final ChatMessage chatMessage = mDatas.get(position);
            String msgType = XChatUtils.getInstance().getMsgTypeString(chatMessage.msg);
            String msg = XChatUtils.getInstance().getChatMsgString(chatMessage.msg);
            // Only the starting page gets isSilence, so a muted launch affects just the video that
            // was tapped.
            if (msgPosition == position) {
                return ImageFragment.newInstance(msg, msgType, chatMessage.msg.chatId, chatMessage.msg.id, isSilence);
            } else {
                return ImageFragment.newInstance(msg, msgType, chatMessage.msg.chatId, chatMessage.msg.id, false);
            }
        }
    }
}

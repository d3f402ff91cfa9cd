/*
 * Builds and shows the forwarding and channel dialogs of the chat screens: a prompt with an
 * optional title, a "send to" confirmation that lists the chosen chats or members, a confirmation
 * for forwarding to a channel, a two-item forward chooser that opens the next screen, and a bottom
 * sheet with channel details. Callers reach it through one shared instance that is created on
 * first use. The send dialog and the channel send dialog are kept in static fields so that
 * closeDialog can dismiss them after the caller's send listener has done its work, and each show
 * call replaces the stored reference. Each builder inflates a layout, fills it, wires its buttons
 * and shows it inside a try block that logs any exception instead of throwing it.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.xchat.channel.ForwardDiscussionActivity;
import com.talnetro.workapps.view.CircleImageView;

import java.util.List;

/**
 * @XChat围绕这个类，进行所有相关弹框的封装
 */
public class ShowXChatDialog {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static ShowXChatDialog instance;

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both passed the outer test from each creating an instance.
     */
    public static ShowXChatDialog getInstance() {
        if (instance == null) {
            synchronized (ShowXChatDialog.class) {
                if (instance == null) {
                    instance = new ShowXChatDialog();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the dialog from the latest showExitMessageDialog call. The default button handlers
     * read this field when they are clicked, not when they are created.
     */
    public Dialog messageDialog;

    /**
     * 带感叹号的提示弹窗
     *
     * @param context
     * @param listener
     */
    public void showExitMessageDialog(Context context, String title, String content, String cancel, String sure, View.OnClickListener cancelClick, View.OnClickListener listener) {
        // A null context returns at once and shows nothing.
        if (context == null) {
            return;
        }
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            messageDialog = new Dialog(context, R.style.DialogStyle);
            View view = inflater.inflate(R.layout.dialog_with_exclamation, null);
            TextView textTitle = view.findViewById(R.id.textTitle);//标题
            TextView textContent = view.findViewById(R.id.textContent);//内容
            TextView textCancel = view.findViewById(R.id.textCancel);
            TextView textSure = view.findViewById(R.id.textSure);

            // A null or empty title hides the title view, so only the content line is shown.
            if (TextUtils.isEmpty(title)) {
                textTitle.setVisibility(View.GONE);
            } else {
                textTitle.setVisibility(View.VISIBLE);
                textTitle.setText(title);
            }
            textContent.setText(content);
            // Empty cancel text keeps the label that the layout already has.
            if (!TextUtils.isEmpty(cancel)) {
                textCancel.setText(cancel);
            }
            // Without a cancel listener the button only dismisses the dialog. A supplied listener
            // replaces that behaviour, so it must close the dialog itself if the dialog should
            // close.
            if (cancelClick == null) {
                textCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                });
            } else {
                textCancel.setOnClickListener(cancelClick);
            }
            textSure.setText(sure);
            // The sure button follows the same rule: a supplied listener replaces the plain
            // dismiss.
            if (listener != null) {
                textSure.setOnClickListener(listener);
            } else {
                textSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                });
            }
            messageDialog.setTitle(null);
            messageDialog.setContentView(view);
            // Touching outside the dialog closes it.
            messageDialog.setCanceledOnTouchOutside(true);
            messageDialog.show();
        } catch (Exception e) {
            MLog.e("", "" + e.toString());
        }
    }

    /**
     * Static so that closeDialog can reach the latest send dialog. Each showSendDialog call
     * overwrites it.
     */
    public static Dialog sendDialog;

    /**
     * 转发到:弹出是否发送的弹窗
     *
     * @param context
     * @param list             要发送的列表
     * @param ifChannelDiscuss 是否是频道转发
     * @param listener         发送的点击事件
     * @return
     */
    public Dialog showSendDialog(Context context, List<?> list, String title, boolean ifChannelDiscuss, View.OnClickListener listener) {
        if (context == null) {
            return null;
        }
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            sendDialog = new Dialog(context, R.style.DialogStyle);
            View view = inflater.inflate(R.layout.dialog_transfer_to, null);
            RecyclerView rv = view.findViewById(R.id.rv);
            TextView textTitle = view.findViewById(R.id.textTitle);//标题
            TextView textTag = view.findViewById(R.id.textTag);
            TextView textContent = view.findViewById(R.id.textContent);//内容
            TextView textCancel = view.findViewById(R.id.textCancel);
            TextView textSend = view.findViewById(R.id.textSend);

            // A null list fails at the latest on the size call below, and the catch block then
            // returns null.
            setRvAdapter(context, rv, list, ifChannelDiscuss);

            // The wording depends on how many targets there are. With 3 chats the tag reads "send
            // separately to", the button shows the send label followed by " (3)", and the title is
            // hidden. With a single target the tag reads "send to" and the button shows only the
            // send label.
            int size = list.size();
            if (size == 1) {
                textTag.setText(context.getText(R.string.send_to));
                textSend.setText(context.getText(R.string.send));
                if (!ifChannelDiscuss) {
                    textTitle.setVisibility(View.VISIBLE);

                    // A single target is named from a UserChat through setGroupTitle, or from a
                    // MemberBean through its display name. Any other type leaves the title view as
                    // the layout set it.
                    Object object = list.get(0);
                    if (object instanceof UserChat) {
                        UserChat chat = (UserChat) object;
                        StringHandleUtils.setGroupTitle(chat.chat.title, chat, textTitle);
                    } else if (object instanceof MemberBean) {//成员信息
                        textTitle.setText(StringHandleUtils.getShowName((MemberBean) object));
                    }
                }
            } else {
                textTag.setText(context.getText(R.string.send_separately_to));
                textSend.setText(context.getText(R.string.send) + " (" + size + ")");
                textTitle.setVisibility(View.GONE);
            }

            // The title parameter fills the content line, not the title view.
            textContent.setText(title);

            textCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel() runs any cancel listener on the dialog and then dismisses it.
                    sendDialog.cancel();
                }
            });
            // Send only runs the caller's listener, and the dialog stays open until the caller
            // dismisses the returned dialog or calls closeDialog.
            textSend.setOnClickListener(listener);

            // Centres the window, removes the decor padding and makes it full width, so the target
            // row can span the screen.
            Window window = sendDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            sendDialog.setTitle(null);
            sendDialog.setContentView(view);
            sendDialog.setCancelable(true);
            sendDialog.setCanceledOnTouchOutside(true);
            sendDialog.show();
            // Returned so the caller can dismiss or observe this specific dialog.
            return sendDialog;
        } catch (Exception e) {
            MLog.e("", "" + e.toString());
            return null;
        }
    }

    /**
     * Channel discussions are stacked in a vertical list. Other targets use a one-column grid when
     * there is one target and six columns otherwise, so 8 members fill a row of 6 and a second row
     * of 2.
     */
    private void setRvAdapter(Context context, RecyclerView rv, List<?> list, boolean ifChannelDiscuss) {
        if (ifChannelDiscuss) {
            rv.setLayoutManager(new LinearLayoutManager(context));
        } else {
            rv.setLayoutManager(list.size() == 1 ? new GridLayoutManager(context, 1) : new GridLayoutManager(context, 6));
        }
        // Each row is bound by item type. A UserChat in channel-discussion mode hides the avatar
        // and shows its title, or "讨论" when the title is empty. A UserChat in other modes shows
        // the chat logo. A MemberBean gets its avatar from the URL and name with radius 4.
        SimpleDataAdapter adapter = new SimpleDataAdapter<Object>(context, R.layout.dialog_adapter_transfer) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, Object obj, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_photo);
                RelativeLayout relativeChannelDiscuss = (RelativeLayout) holder.getView(R.id.relativeChannelDiscuss);
                TextView textDiscussName = (TextView) holder.getView(R.id.textDiscussName);

                if (obj instanceof UserChat) {
                    UserChat userChat = (UserChat) obj;
                    if (ifChannelDiscuss) {
                        imageView.setVisibility(View.GONE);
                        relativeChannelDiscuss.setVisibility(View.VISIBLE);
                        String title = userChat.chat.title;
                        textDiscussName.setText(TextUtils.isEmpty(title) ? "讨论" : title);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        relativeChannelDiscuss.setVisibility(View.GONE);
                        StringHandleUtils.setChatLogo(userChat, imageView);
                    }
                } else if (obj instanceof MemberBean) {//某个成员
                    MemberBean member = (MemberBean) obj;
                    StringHandleUtils.setMemberLogoRadius(member.avatar_url, member.name, imageView, 4);
                }
            }
        };
        // The adapter is attached first and then given the list, unfiltered, so items of other
        // types leave their rows as inflated.
        rv.setAdapter(adapter);
        adapter.setmDatas(list);
    }

    /**
     * Static so that closeDialog can reach it. Each showSendChannelDialog call overwrites it.
     */
    public static Dialog sendChannelDialog;

    /**
     * 转发到频道:弹出是否发送的弹窗
     *
     * @param context
     * @param channelBean 转发到的频道
     * @param title       内容
     * @param listener    发送的点击事件
     * @return
     */
    public Dialog showSendChannelDialog(Context context, TeamsBean channelBean, String title, View.OnClickListener listener) {
        if (context == null) {
            return null;
        }
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            sendChannelDialog = new Dialog(context, R.style.DialogStyle);
            View view = inflater.inflate(R.layout.dialog_transfer_to_channel, null);
            CircleImageView imageLogo = view.findViewById(R.id.imageLogo);//频道图标
            TextView textTitle = view.findViewById(R.id.textTitle);//频道名称
            TextView textContent = view.findViewById(R.id.textContent);//内容
            TextView textCancel = view.findViewById(R.id.textCancel);
            TextView textSend = view.findViewById(R.id.textSend);

            // A null channelBean throws here, and the catch block returns null. A failed icon load
            // falls back to the default team logo.
            Glide.with(context).load(channelBean.icon_url).error(R.drawable.icon_team_logo_default).into(imageLogo);
            textTitle.setText(channelBean.title);
            textContent.setText(title);

            textCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendChannelDialog.cancel();
                }
            });
            // As in showSendDialog, send leaves the dialog open for the caller or closeDialog to
            // close.
            textSend.setOnClickListener(listener);
            sendChannelDialog.setTitle(null);
            sendChannelDialog.setContentView(view);
            sendChannelDialog.setCancelable(true);
            sendChannelDialog.setCanceledOnTouchOutside(true);
            sendChannelDialog.show();
            return sendChannelDialog;
        } catch (Exception e) {
            MLog.e("", "" + e.toString());
            return null;
        }
    }

    /**
     * 发送后，关闭所有弹框
     */
    public void closeDialog() {
        // Dismisses whichever of the two send dialogs has been created. The fields are not
        // cleared, so later calls dismiss the same dialogs again.
        if (sendDialog != null) {
            sendDialog.dismiss();
        }
        if (sendChannelDialog != null) {
            sendChannelDialog.dismiss();
        }
    }

    //弹框转发，进行项目的跳转
    public void goToTransferActivity(Context context, ForwardMsgEntity msg, ChooseCallBack chooseCallBack) {
        // Item 0 forwards to a chat, and every other index forwards to a team discussion.
        String[] items = new String[]{
                context.getText(R.string.transfer_to_chat).toString(),
                context.getText(R.string.transfer_to_team_discuss).toString()
        };

        // The optional callback runs before any navigation, whatever item was picked.
        DialogUtils.showItemDialog(context, "", items, R.color.text_color, (dialog, flag, which, string) -> {
            if (chooseCallBack != null) {
                chooseCallBack.chooseCallBack();
            }
            switch (which) {
                case 0://转发到聊天室
                    Intent intent = new Intent(context, ChooseChatListActivity.class);
                    // The message travels under the "entity" key, which the chat chooser screen
                    // must read back.
                    intent.putExtra("entity", msg);
                    context.startActivity(intent);
                    break;
                default:
                    ForwardDiscussionActivity.launch(context, msg);
                    break;
            }
        });
    }

    /**
     * Callback for goToTransferActivity. It is an abstract class rather than an interface, so
     * callers pass an anonymous subclass instead of a lambda.
     */
    public static abstract class ChooseCallBack {
        public abstract void chooseCallBack();
    }

    /**
     * Bottom sheet with the channel logo, name and member count, and a button that leads to the
     * channel home.
     */
    public void showChannelInfoDialog(Activity activity, TeamMainInfoBean mainInfoBean, int totalChannelMember) {
        if (activity == null) {
            return;
        }
        try {
            LayoutInflater inflater = LayoutInflater.from(activity);
            Dialog dialog = new Dialog(activity, R.style.DialogStyle);
            View view = inflater.inflate(R.layout.dialog_channel_info, null);
            ImageView closeBtn = view.findViewById(R.id.imageClose);//关闭
            ImageView imageLogo = view.findViewById(R.id.imageLogo);//大logo
            TextView textTeamName = view.findViewById(R.id.textTeamName);//频道名称
            TextView textMember = view.findViewById(R.id.textMember);//频道总人数
            TextView textGoToTeam = view.findViewById(R.id.textGoToTeam);
            textTeamName.setText(mainInfoBean.title);
            // The member count fills the placeholder of the resource string; for example, 12 is
            // inserted where the format expects a number.
            textMember.setText(String.format(activity.getText(R.string.channel_total_member).toString(), totalChannelMember));
            GlideUtils.loadCircleImage(imageLogo, mainInfoBean.icon_url, R.drawable.icon_team_logo_default, 0, true);

            Window window = dialog.getWindow();
            // Dismisses the sheet first. If AppManager already tracks a TeamMainActivity, the
            // current activity is finished instead of opening a second copy. Otherwise the channel
            // home starts with the channel id under "teamId".
            textGoToTeam.setOnClickListener(v -> {
                dialog.dismiss();
                //频道主页已打开则直接返回，否则打开频道主页
                if (AppManager.getAppManager().getActivity(TeamMainActivity.class) != null) {
                    activity.finish();
                } else {
                    activity.startActivity(new Intent(activity, TeamMainActivity.class).putExtra("teamId", mainInfoBean.id));
                }
            });
            //关闭弹框
            closeBtn.setOnClickListener(v -> dialog.dismiss());

            // 显示在底部
            window.setGravity(Gravity.BOTTOM);
            // Zero decor padding together with MATCH_PARENT width lets the sheet touch both screen
            // edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            // 设置显示位置
            dialog.onWindowAttributesChanged(wl);
            dialog.setTitle(null);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            // Outside touches do not close the sheet, but the back key still does because it is
            // cancelable.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            // Any failure while building the sheet is only logged, so nothing is shown.
            MLog.e("", "" + e.toString());
        }
    }

}

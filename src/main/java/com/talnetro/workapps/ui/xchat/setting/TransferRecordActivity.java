/*
 * Shows the messages inside a forwarded chat record. initData reads chatType, chatId and msgId
 * from the launching Intent, wires a ChatRecordAdapter to the shared list and then calls loadList.
 * loadList asks XChatSdkMethodManager for the record's messages. Its success callback refills that
 * same list without withdrawn and system messages and refreshes the adapter, while a failure
 * leaves the list as it was.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.github.welveria.xchat.model.msg.ChatRxMsg;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityTransferRecordBinding;
import com.talnetro.workapps.ui.chat_msg.TransferMsg;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.view.ChatRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class TransferRecordActivity extends BaseMVActivity<ActivityTransferRecordBinding, TransferRecordViewModel> implements View.OnClickListener {

    private ChatRecordAdapter chatRecordAdapter;
    /**
     * This list is shared with chatRecordAdapter. loadList clears and refills this one instance,
     * so the adapter and the activity see the same object.
     */
    List<ChatRxMsg> list= new ArrayList<>();
    private String chatType;
    private int chatId,msgId;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_transfer_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "转发记录页面";
        Intent intent = getIntent();
        chatType = intent.getStringExtra("chatType");
        chatId = intent.getIntExtra("chatId",0);
        msgId = intent.getIntExtra("msgId",0);
        // A missing chatId extra defaults to 0, so the screen closes before it builds the adapter
        // or loads anything; msgId gets no such check.
        if (chatId<=0){
            finish();
            return;
        }
        TransferMsg transferMsg=(TransferMsg)intent.getSerializableExtra("msg");
        chatRecordAdapter = new ChatRecordAdapter(context);
        chatRecordAdapter.setList(list);
        // The adapter takes its chat type and id from the serialized msg extra, while the fetch in
        // loadList uses the separate chatType and chatId extras.
        chatRecordAdapter.setChatTypAndId(transferMsg.chat_type,transferMsg.chat_id);
        binding.listViewRecord.setAdapter(chatRecordAdapter);
        loadList();
    }
    private void loadList(){
        XChatSdkMethodManager.getInstance().forwardMsgDetails(chatType, chatId, msgId, new XChatSdkMethodManager.AbstractTransferMsgListCallBack() {
            @Override
            public void successCallBack(List<ChatRxMsg> outlist) {
                // When ListUtils reports the result empty, the rows already shown stay. Otherwise,
                // for example, five messages with one withdraw and one sys type leave three rows
                // in their original order.
                if (!ListUtils.isEmpty(outlist)) {
                    list.clear();
                    //去除撤回和系统消息
                    List<ChatRxMsg> shownMsgs=new ArrayList<>();
                    for (int i=0;i<outlist.size();i++){
                        ChatRxMsg rxMsg=outlist.get(i);
                        if (!TextUtils.equals(rxMsg.msgType,"withdraw")&&!TextUtils.equals(rxMsg.msgType,"sys")){
                            shownMsgs.add(rxMsg);
                        }
                    }
                    list.addAll(shownMsgs);
                    chatRecordAdapter.setList(list);
                    chatRecordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failCallBack(Throwable error) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.buttonReturn) {
            finish();
        }
    }
}

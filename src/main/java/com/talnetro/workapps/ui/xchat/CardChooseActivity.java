/*
 * Lets the current user pick which of their own contact fields to share as a text card. initData
 * loads the user's staff record into CardChooseContactViewModel. Each checkbox toggle raises
 * chooseChangeEvent, which recolours the confirm button. On confirm, the ticked fields become
 * "label：value" lines headed by the member's name. The text is then forwarded to a chat through
 * ShowXChatDialog when isFromPersonCard is set; otherwise it is returned to the caller.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.databinding.ActivityCardChooseBinding;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.utils.ParseCompanyToken;

public class CardChooseActivity extends BaseMVActivity<ActivityCardChooseBinding, CardChooseContactViewModel> implements View.OnClickListener {
    /**
     * Colours for the confirm button: greyed when nothing is ticked, normal otherwise.
     */
    private int enableFalseColor;
    private int enableColor;
    /**
     * Chosen from the intent extra. It decides between forwarding the card and returning it as a
     * result, and it also picks the exit animation.
     */
    private boolean isFromPersonCard;

    @Override
    public void initData() {
        subTag = "CardChooseActivity";
        enableFalseColor = ContextCompat.getColor(context, R.color.text_fourth_color);
        enableColor = ContextCompat.getColor(context, R.color.text_color);
        isFromPersonCard = getIntent().getBooleanExtra("isFromPersonCard", false);
        loadData();
    }

    @Override
    public void initViewObservable() {
        // The event carries no useful value, so the handler reads checkCount directly.
        viewModel.chooseChangeEvent.observe(this, aBoolean -> {
            if (viewModel.checkCount == 0) {
                binding.relativeTitle.btnRight.setTextColor(enableFalseColor);
            } else {
                binding.relativeTitle.btnRight.setTextColor(enableColor);
            }
        });
    }

    private void loadData() {
        // Fetches staff info for the organisation and employee ids from ParseCompanyToken. On
        // success, setData fills the availability flags that the layout binds to.
        StaffManagerRequestHelper.getInstance().getStaffInfo(MemberBean.class, ParseCompanyToken.getOid(), ParseCompanyToken.getEmpid(), new AbstractRetrofitCallBack<MemberBean>(context) {
            @Override
            public void onSuccessResult(NormalResult nr) {
                // A null result leaves memberBean unset and isHaveContent still true.
                if (nr == null) {
                    return;
                }
                viewModel.setData((MemberBean) nr.data);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            case R.id.btnRight:
                // Confirm does nothing when the member has no contact fields or no field is
                // ticked.
                if (!viewModel.isHaveContent.get()) return;
                if (viewModel.checkCount == 0) return;
                String cardString = "";
                // Phone is first, so it is assigned directly; later fields go through setText so
                // that lines are joined correctly.
                if (viewModel.phoneCheck.get())
                    cardString = "手机：" + viewModel.memberBean.get().mobile;
                if (viewModel.telCheck.get())
                    cardString = setText(cardString, "座机", viewModel.memberBean.get().telephone);
                if (viewModel.qqCheck.get())
                    cardString = setText(cardString, "QQ", viewModel.memberBean.get().qq);
                if (viewModel.wechatCheck.get())
                    cardString = setText(cardString, "微信", viewModel.memberBean.get().weixin);
                if (viewModel.emailCheck.get())
                    cardString = setText(cardString, "邮箱", viewModel.memberBean.get().email);
                if (viewModel.addressCheck.get())
                    cardString = setText(cardString, "联系地址", viewModel.memberBean.get().address);
                if (viewModel.siteCheck.get())
                    cardString = setText(cardString, "个人站点", viewModel.memberBean.get().website);

                // The name comes from the local member store, keyed by XChatUtils.emid. When one
                // is found, it heads the card with a blank line after it, for example name, blank
                // line, then the phone line.
                String name = MembersDaoHelper.getInstance().queryMemberName(XChatUtils.getInstance().emid);
                if (!TextUtils.isEmpty(name))
                    cardString = name + "\n\n" + cardString;

                if (isFromPersonCard)
                    chooseChat(cardString);
                else {
                    // The caller reads the text back under the "cardString" key.
                    setResult(RESULT_OK, new Intent().putExtra("cardString", cardString));
                    finish();
                }
                break;
        }
    }

    /**
     * Adds a newline only when text already exists. For example, setText("", "QQ", "42") gives
     * "QQ：42", and calling it again with that result adds "\n" and the next line.
     */
    private String setText(String cardString, String title, String content) {
        return TextUtils.isEmpty(cardString) ? title + "：" + content : cardString + "\n" + title + "：" + content;
    }

    ////////////////////////////////////转发
    public void chooseChat(String cardString) {
        // The callback closes this screen once ShowXChatDialog invokes it.
        ShowXChatDialog.getInstance().goToTransferActivity(context, getTransferEntity(false, cardString), new ShowXChatDialog.ChooseCallBack() {
            @Override
            public void chooseCallBack() {
                finish();
            }
        });
    }

    /**
     * Wraps the card as a plain text message of type "text". The only shown caller passes
     * isChannel false.
     */
    private ForwardMsgEntity getTransferEntity(boolean isChannel, String cardString) {
        ForwardMsgEntity transferMsgEntity = new ForwardMsgEntity();
        transferMsgEntity.sendTitle = "转发名片";
        //////////////////名片
        transferMsgEntity.isChannelChat = isChannel;
        transferMsgEntity.msg = TextMsg.of(cardString);
        transferMsgEntity.type = "text";
        return transferMsgEntity;
    }

    @Override
    protected void outWithAnim() {
        // The card-forward flow slides out toward the bottom; other callers get the base exit
        // animation.
        if (isFromPersonCard)
            overridePendingTransition(0, R.anim.out_from_bottom);
        else
            super.outWithAnim();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_card_choose;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

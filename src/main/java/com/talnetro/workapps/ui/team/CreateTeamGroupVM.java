/*
 * View model for creating or renaming a team category. initTitle sets the title and the confirm
 * button state, and setGroupInfo fills in the name when editing. The TextWatcher keeps the "n/10"
 * counter and the button's enabled state in step with the text. Confirming sends a create or a
 * rename request depending on whether groupInfo is set. On success it posts refreshTeamGroupList
 * on EventBus and closes the screen.
 */
package com.talnetro.workapps.ui.team;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建团队分类 - 编辑
 */
public class CreateTeamGroupVM extends ToolbarViewModel {
    public ObservableField<String> groupName = new ObservableField<>();

    //当前名称长度
    public ObservableField<String> groupNameLength = new ObservableField<>();

    //名称长度显示
    public ObservableInt showLength = new ObservableInt(View.GONE);

    private TeamGroupBean groupInfo;

    public CreateTeamGroupVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 标题修改
     *
     * @param isEdit 是否编辑
     */
    public void initTitle(boolean isEdit) {
        if (isEdit) {
            setTitle("分类名称编辑");
        } else {
            setTitle("新建分类");
        }

        rightText.set("确定");
        setRightTextVisible(View.VISIBLE);
        setRightText(isEdit);
    }

    /**
     * Enabled state and colour always change together: enabled uses text_color, disabled uses
     * text_fourth_color.
     */
    private void setRightText(boolean isEdit) {
        if (isEdit) {
            setRightTextColor(R.color.text_color);
        } else {
            setRightTextColor(R.color.text_fourth_color);
        }

        isEnable.set(isEdit);
    }

    public void setGroupInfo(TeamGroupBean groupInfo) {
        this.groupInfo = groupInfo;
        // Create mode keeps the empty name and the hidden counter.
        if (null == groupInfo) {
            return;
        }
        groupName.set(this.groupInfo.name);
        // For a four-character name the counter shows "4/10". The bean's name must be non-null
        // here.
        int length = groupName.get().length();

        showLength.set(View.VISIBLE);
        groupNameLength.set(length + "/10");
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        String pName = groupName.get();

        // Rejects both a null and an empty name before any request is sent.
        if (TextUtils.isEmpty(pName)) {
            ToastUtils.showShort("请先输入分类名称");
            return;
        }

        if (null == groupInfo) {
            //创建接口
            TeamRequestHelper.getInstance().createGroup(pName, new AbstractRetrofitCallBack(context) {
                @Override
                public void onSuccessResult(NormalResult nr) {
                    requestSuccess(true);
                }
            });
        } else {
            //更改分类名
            groupInfo.name = pName;
            TeamRequestHelper.getInstance().changeGroupName(groupInfo, new AbstractRetrofitCallBack(context) {
                @Override
                public void onSuccessResult(NormalResult nr) {
                    requestSuccess(false);
                }
            });
        }
    }

    private void requestSuccess(boolean isCreate) {
        if (isCreate) {
            ToastUtils.showShort("创建成功");
        } else {
            ToastUtils.showShort("修改成功");
        }
        // Posts the refresh event to any EventBus subscriber, then closes the screen.
        EventBus.getDefault().post(EventBusEnum.refreshTeamGroupList);
        finish();
    }

    public TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the bound groupName field rather than s. For example, "abc" shows "3/10" and
            // enables the button. Clearing the text hides the counter and disables the button.
            if (!TextUtils.isEmpty(groupName.get())) {
                int length = groupName.get().length();
                groupNameLength.set(length + "/10");
                showLength.set(View.VISIBLE);

                setRightText(true);
            } else {
                setRightText(false);
                showLength.set(View.GONE);
            }
        }
    };
}

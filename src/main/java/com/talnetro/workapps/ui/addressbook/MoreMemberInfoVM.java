/*
 * Shows a member's extra contact rows (telephone, QQ, WeChat, address, website) and a gender
 * label. setMemberInfo must run before setSettingStatueMap, since applying the settings reads
 * fields from the bean. Each row follows the same rule MemberInfoVM uses to decide whether the
 * "more info" entry appears, so opening this screen from that entry shows at least one row.
 */
package com.talnetro.workapps.ui.addressbook;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.addressbook.MemberBean;

import java.util.Map;

public class MoreMemberInfoVM extends ToolbarViewModel {
    public ObservableInt showMobile = new ObservableInt(View.GONE);
    public ObservableInt showQQ = new ObservableInt(View.GONE);
    public ObservableInt showWeChat = new ObservableInt(View.GONE);
    public ObservableInt showAddress = new ObservableInt(View.GONE);
    public ObservableInt showWebsite = new ObservableInt(View.GONE);
    public ObservableField<String> sex = new ObservableField<>();

    private Map<String, String> settingStatueMap;
    public MemberBean memberInfo;

    public MoreMemberInfoVM(@NonNull Application application) {
        super(application);
    }

    public void initTitle() {
        setTitle("更多信息");
    }

    public void setMemberInfo(MemberBean memberInfo) {
        this.memberInfo = memberInfo;

        // Gender 1 becomes "男", 2 becomes "女", and any other value keeps "未设置".
        int gender = memberInfo.gender;
        String sex = "未设置";
        if (gender == 1) {
            sex = "男";
        } else if (gender == 2) {
            sex = "女";
        }

        this.sex.set(sex);
    }

    public void setSettingStatueMap(Map<String, String> settingStatueMap) {
        this.settingStatueMap = settingStatueMap;
        // Visibility is recomputed on every call, using the stored memberInfo.
        setShowStatue();
    }

    private void setShowStatue() {
        // A row is VISIBLE only when its "secret_*" setting equals "0" and the member's value is
        // non-empty; a missing key counts as hidden.
        showMobile.set((TextUtils.equals(settingStatueMap.get("secret_telephone"), "0") && !TextUtils.isEmpty(memberInfo.telephone)) ? View.VISIBLE : View.GONE);
        showQQ.set((TextUtils.equals(settingStatueMap.get("secret_qq"), "0") && !TextUtils.isEmpty(memberInfo.qq)) ? View.VISIBLE : View.GONE);
        showWeChat.set((TextUtils.equals(settingStatueMap.get("secret_wechat"), "0") && !TextUtils.isEmpty(memberInfo.weixin)) ? View.VISIBLE : View.GONE);
        showAddress.set((TextUtils.equals(settingStatueMap.get("secret_address"), "0") && !TextUtils.isEmpty(memberInfo.address)) ? View.VISIBLE : View.GONE);
        // Written with the condition inverted, but it gives the same result as the other rows:
        // GONE unless the setting is "0" and website is non-empty.
        showWebsite.set((!TextUtils.equals(settingStatueMap.get("secret_website"), "0") || TextUtils.isEmpty(memberInfo.website)) ? View.GONE : View.VISIBLE);
    }
}

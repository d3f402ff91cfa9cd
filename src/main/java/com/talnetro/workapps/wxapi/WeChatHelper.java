/* Plain stand-in: binding an account to WeChat needs the WeChat open platform, which can't be had here.
 * Every bind is answered with a failure that says so. */
package com.talnetro.workapps.wxapi;

import com.talnetro.workapps.bean.WXBindState;
import com.talnetro.workapps.bean.WeChatUser;
import com.talnetro.workapps.helper.HelperCallback;
import com.talnetro.workapps.network.ConstantsApiType;

public class WeChatHelper {

    /**
     * 绑定微信到账号（手机号或邮箱 + 验证码）
     */
    public void bindWeChat(WeChatUser weChatUser, String account, String verifyCode, HelperCallback<WXBindState> callback) {
        callback.setApiType(ConstantsApiType.NORMAL);
        callback.setApiName("绑定微信");
        callback.setFailResponse(-1, "微信服务不可用，无法绑定微信");
    }
}

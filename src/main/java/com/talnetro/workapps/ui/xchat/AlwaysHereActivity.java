/*
 * A pass-through screen that routes elsewhere as soon as it is created and then closes. It
 * registers itself through BaseApplication.setChatUp and reads the int extra "goWhere" (default 0)
 * to pick the next activity. For value 3 it starts nothing; if XChatUtils has no chat status, it
 * requests a new chat token and posts refreshChatLoseInit on EventBus instead. Every path ends in
 * finish().
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.ui.login_register.LoginTypeActivity;
import com.talnetro.workapps.ui.organization.ShowForNewDeviceActivity;

import org.greenrobot.eventbus.EventBus;

public class AlwaysHereActivity extends Activity {
    /**
     * Route code from the "goWhere" extra: 0 and any unknown value go to login, 1 to
     * ShowForNewDeviceActivity, 2 to MainActivity, and 3 starts nothing.
     */
    private int goWhere;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_always_here);
        BaseApplication.setChatUp(this);
        MLog.i("AlwaysHereActivity","onCreate intent = 我初始化了");
        goWhere = getIntent().getIntExtra("goWhere",0);
        Intent intent = null;
        switch (goWhere) {
            case 0:
                //登录
                intent = new Intent(AlwaysHereActivity.this, LoginTypeActivity.class);
                break;
            case 1:
                //换机
                intent = new Intent(AlwaysHereActivity.this, ShowForNewDeviceActivity.class);
                break;
            case 2:
                //重启
                intent = new Intent(AlwaysHereActivity.this, MainActivity.class);
                // setFlags replaces any earlier flags, so the intent carries only
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            // The intent stays null here, so only the reconnect check below runs for this case.
            case 3:
                //从后台推到前台
                break;
            default:
                intent = new Intent(AlwaysHereActivity.this, LoginTypeActivity.class);
                break;
        }
        // The reconnect runs only for case 3 and only while xchatStatus is null; if a status
        // exists, the activity just finishes.
        if(goWhere==3&&XChatUtils.getInstance().xchatStatus==null){
            XChatUtils.getInstance().getXChatToken();
            EventBus.getDefault().post(EventBusEnum.refreshChatLoseInit);
            MLog.i("BaseApplication","onCreate intent = 我从后台回来。没有装态，我重连了");
        }
        // Needed because case 3 builds no intent.
        if(intent!=null)
        startActivity(intent);
        // Runs on every path, so this activity never stays open.
        finish();
    }
}

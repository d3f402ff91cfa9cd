/*
 * View model for the chat list screen, holding a query string field and a command that opens the
 * global query screen. It also has an observable flag for whether the current account is signed in
 * on a PC client, which updatePcLoginStatus sets from the SDK's list of login devices.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.github.welveria.xchat.model.User;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.ui.query.QueryEnterManager;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ChatListViewModel extends BaseViewModel {

    public BindingRecyclerViewAdapter adapter;
    public ObservableField<String> queryString = new ObservableField<>();
    /**
     * Starts false and changes only in the success callback below; a failed fetch keeps the last
     * value.
     */
    public ObservableBoolean pcLoggedIn = new ObservableBoolean(false);

    //查询
    public BindingCommand queryCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            QueryEnterManager.getInstance().goToGlobalQueryActivity(context);
        }
    });

    public ChatListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * PC登录情况
     */
    public void updatePcLoginStatus() {
        XChatSdkMethodManager.getInstance().fetchLoginDevices(new XChatSdkMethodManager.AbstractLoginDeviceCallBack() {
            @Override
            public void successCallBack(List<User> userList) {
                final String eid = XChatUtils.getInstance().getEid();
                boolean pcLogged = false;
                // Looks for a device whose eid matches the current account and whose client_id is
                // the PC client id; the first match ends the loop, and an empty list leaves
                // pcLogged false.
                for (User u : userList) {
                    if (TextUtils.equals(eid, u.eid)) {
                        //PC登录状态
                        if (TextUtils.equals(u.client_id, "teamix-app-pc")) {
                            pcLogged = true;
                            break;
                        }
                    }
                }
                MLog.i("ChatListViewModel", "successCallBack pcLogged = " + pcLogged);
                // Setting the observable field notifies bound views.
                pcLoggedIn.set(pcLogged);
            }

            @Override
            public void failCallBack(Throwable throwable) {

            }
        });
    }
}

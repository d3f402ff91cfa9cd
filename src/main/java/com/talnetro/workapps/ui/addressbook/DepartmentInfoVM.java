/*
 * Toolbar view model for the department info screen. initTitle sets a fixed title. getData
 * requests one department through DepartmentManagerRequestHelper and keeps the result in
 * departmentInfo.
 */
package com.talnetro.workapps.ui.addressbook;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.helper.DepartmentManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

/**
 * @describe 部门信息
 *
 */

public class DepartmentInfoVM extends ToolbarViewModel {
    /**
     * Null until a request succeeds with data. It is a plain field, so assigning it sends no
     * change notification by itself.
     */
    public DepartmentBean departmentInfo;

    public DepartmentInfoVM(@NonNull Application application) {
        super(application);

    }

    public void initTitle(String title){
        setTitle("分组信息");
    }

    public void getData(long departmentId){
        DepartmentManagerRequestHelper.getInstance().getDepartmentInfo(DepartmentBean.class, departmentId, new AbstractRetrofitCallBack<DepartmentBean>(context) {

            @Override
            public void onSuccessResult(NormalResult<DepartmentBean> data) {
                // A response with null data leaves any earlier value in place.
                if (data.data != null) {
                    departmentInfo = data.data;
                }
            }
        });
    }

}

/*
 * Holds bindable state for a file review screen. It has the download button label and a visibility
 * flag that starts true. It also has the file's owner, organisation, bean and URL as plain public
 * fields.
 */
package com.talnetro.workapps.ui.file;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.file.FileBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ReviewFileViewModel extends BaseViewModel {
    public ObservableField<String> btnDownloadText = new ObservableField<>();
    public ObservableField<Boolean> isShowDownLoad = new ObservableField<>(true);
    public String orgId;//文件所属组织id
    public long owner_id;//个人或企业id
    public int owner_type;
    public FileBean fileBean;
    public String fileUrl;

    public ReviewFileViewModel(@NonNull Application application) {
        super(application);
    }
}

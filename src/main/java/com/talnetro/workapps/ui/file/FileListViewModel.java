/*
 * Holds the observable state of the file list screen: the filter and sort icons and the text of
 * the section that files come from. The constructor loads a gray and a blue drawable for each icon
 * once and starts both observed icons gray.
 */
package com.talnetro.workapps.ui.file;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class FileListViewModel extends BaseViewModel {
    public ObservableField<Drawable> haveScreening=new ObservableField<>();//筛选
    public ObservableField<Drawable> haveSort=new ObservableField<>();//是否设置了排序
    public ObservableField<String> textFileFrom=new ObservableField<>();//从哪个版块选择文件

    public long teamId;

    /**
     * Kept public so a caller can set one of these already loaded drawables on haveScreening or
     * haveSort instead of loading it again.
     */
    public Drawable drawableScreeningGray,drawableScreeningBlue,
            drawableSortGray,drawableSortBlue;

    public FileListViewModel(@NonNull Application application) {
        super(application);
        drawableScreeningGray= ContextCompat.getDrawable(application, R.drawable.ic_screening_gray);
        drawableScreeningBlue=ContextCompat.getDrawable(application, R.drawable.ic_screening_blue);
        drawableSortGray=ContextCompat.getDrawable(application, R.drawable.icon_sort);
        drawableSortBlue=ContextCompat.getDrawable(application, R.drawable.ic_sort_blue);
        haveScreening.set(drawableScreeningGray);
        haveSort.set(drawableSortGray);
    }
}

/*
 * A popup offering two actions, upload a file and create a folder. Each choice is passed to a
 * caller-supplied CallBack, and then the popup dismisses itself. The content comes from
 * pop_file_create, and showPopupWindow computes offsets from the anchor's size before delegating
 * to the base class. The callback must be set before a click arrives.
 */
package com.talnetro.workapps.ui.file;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.workapps.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 上传文件和新建文件夹的弹框
 */

public class FileShowCreatePop extends BasePopupWindow implements View.OnClickListener{

    /**
     * Field initializers run after the superclass constructor returns and before the constructor
     * body, so both views are already assigned when setViewClickListener is called.
     */
    public TextView textUploadFile=(TextView) findViewById(R.id.textUploadFile);
    public TextView textCreateFileFolder=(TextView) findViewById(R.id.textCreateFileFolder);

    /**
     * Selects the placement in showPopupWindow; the constructor sets -1.
     */
    private int showLocation;

    public FileShowCreatePop(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setViewClickListener(this,textUploadFile,textCreateFileFolder);
        showLocation=-1;
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparency));
    }

    private CallBack callBack;
    public void setCallBack(CallBack callBack){
        this.callBack=callBack;
    }

    public interface CallBack{
        void createFolder();
        void upload();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.textUploadFile:
                callBack.upload();
                this.dismiss();
                break;
            case R.id.textCreateFileFolder:
                callBack.createFolder();
                this.dismiss();
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_file_create);
    }

    @Override
    public void showPopupWindow(View anchorView) {
        switch (showLocation){
            case 0:
                // Centres the popup horizontally over the anchor: an anchor 300px wide and a popup
                // 100px wide give an x offset of 150 - 50 = 100.
                setOffsetX(anchorView.getWidth()/2-getWidth()/2);
                setOffsetY(-anchorView.getHeight()/4);
                break;
            case -1:
                int width_view=anchorView.getWidth();
                int width_pop=getWidth();
                setOffsetX(0);
                // Moves up by the anchor height, the popup height and an 8dp gap. With a 48px
                // anchor, a 200px popup and 8dp equal to 16px, the y offset is -264.
                setOffsetY(-anchorView.getHeight()-getHeight()-DensityUtils.dp2px(getContext(),8));
                break;
        }
        super.showPopupWindow(anchorView);
    }
}

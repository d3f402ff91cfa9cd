/*
 * Shows the album application's info page: the layout binds to AlbumApplicationInfoViewModel
 * through the viewModel variable, initData asks the view model to load its description and used
 * space, and the return button closes the screen.
 */
package com.talnetro.workapps.ui.album;

import android.os.Bundle;
import android.view.View;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityAlbumApplicationInfoBinding;

public class AlbumApplicationInfoActivity extends BaseMVActivity<ActivityAlbumApplicationInfoBinding, AlbumApplicationInfoViewModel> implements View.OnClickListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_album_application_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "相册应用信息页面";

        // Starts both network requests; their results arrive later and update the observable
        // fields shown by the layout.
        viewModel.setAppInfo();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.buttonReturn:
                finish();
                break;
            default:
                break;
        }
    }
}

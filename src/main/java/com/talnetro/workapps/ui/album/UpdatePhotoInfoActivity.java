/*
 * Lets the user edit a photo's name and description, then sends them to the server along with the
 * visible scopes the caller passed in. initData reads the photo and scopes from the intent into
 * the view model, and shows the name without its extension. The two text watchers keep the view
 * model in step with the fields and gate the submit button. update puts the extension back,
 * validates the values, and on success returns the changed PhotoBean as the activity result.
 */
package com.talnetro.workapps.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.bean.album.ScopeBean;
import com.talnetro.workapps.databinding.ActivityUpdatePhotoInfoBinding;
import com.talnetro.workapps.helper.team.AlbumRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.BounsUtils;

import java.util.List;

/**
 * Description:编辑照片名称和描述
 */
public class UpdatePhotoInfoActivity extends BaseMVActivity<ActivityUpdatePhotoInfoBinding, UpdatePhotoInfoViewModel> implements View.OnClickListener {
    private PhotoBean photoBean;
    private long parent_id;//父级id

    @Override
    public void initData() {
        subTag = "编辑相册页面";
        Intent intent = getIntent();
        parent_id = intent.getLongExtra("parent_id", 0);
        photoBean = (PhotoBean) intent.getSerializableExtra("photoBean");
        List<ScopeBean> scopes = (List<ScopeBean>) intent.getSerializableExtra("scopes");

        initViewObservable();
        // A missing photo ends the screen here, before any view model field is filled; the text
        // watchers above are already attached.
        if (photoBean == null) {
            finish();
            return;
        }
        viewModel.photoBean = photoBean;
        viewModel.des.set(photoBean.introduction);
        // The scopes are not edited on this screen; they are passed unchanged to the update
        // request.
        viewModel.scopeBeans = scopes;
        String name = photoBean.name;
        if (!TextUtils.isEmpty(photoBean.name)) {
            // Only the part before the first dot is shown, e.g. "beach.jpg" becomes "beach". A
            // name with no dot, or one starting with a dot (index 0), is kept whole. update() adds
            // the extension back from ext_type.
            int i = photoBean.name.indexOf(".");
            if (i > 0) {
                name = photoBean.name.substring(0, i);
            }
            viewModel.name.set(name);
        } else {
            viewModel.name.set(name);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCreate) {
            update();
        }
    }

    @Override
    public void initViewObservable() {
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The value is stored trimmed. The button is enabled only when both the trimmed
                // name and the current description are non-empty; the description watcher below
                // mirrors this.
                String text = s.toString().trim();
                viewModel.name.set(text);
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(viewModel.des.get())) {
                    binding.btnCreate.setEnabled(true);
                } else {
                    binding.btnCreate.setEnabled(false);
                }
            }
        });
        binding.editDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                viewModel.des.set(text);
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(viewModel.name.get())) {
                    binding.btnCreate.setEnabled(true);
                } else {
                    binding.btnCreate.setEnabled(false);
                }
            }
        });
    }

    private void update() {
        String name = viewModel.name.get();
        String des = viewModel.des.get();
        // Both checks return early on failure, with no request sent. The extension is added only
        // after the check, so the bare name is validated, e.g. "beach" is checked and "beach.jpg"
        // is sent.
        if (BounsUtils.isRightPhotoName(context, name)) {
            if (!TextUtils.isEmpty(photoBean.ext_type)) {
                name = name + "." + photoBean.ext_type;
            }
        } else {
            return;
        }
        // name is reassigned above, so the anonymous callback needs this final copy.
        String finalName = name;
        if (!BounsUtils.isRightPhotoDes(context, des)) {
            return;
        }
        AlbumRequestHelper.getInstance().updateAlbumInfo(viewModel.photoBean.id, name, des, 0, viewModel.scopeBeans, new AbstractRetrofitCallBack<NormalResult>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                // viewModel.photoBean is the same object read from the intent, so it is updated in
                // place with the full name, extension included. The static flags tell the album
                // screens to reload, and the bean goes back to the caller under "photoBean".
                PhotoBean bean = viewModel.photoBean;
                bean.name = finalName;
                bean.introduction = des;
                AlbumActivity.needRefresh = true;
                AlbumListActivity.needRefresh = true;
                UpdatePhotoInfoActivity.this.setResult(RESULT_OK, new Intent().putExtra("photoBean", bean));
                UpdatePhotoInfoActivity.this.finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_update_photo_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

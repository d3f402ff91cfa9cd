/*
 * Collects a new organization's name and introduction. It also collects either an industry and
 * staff size or an organization type, then submits them and moves to the main screen with the
 * created id. An absent or empty "entity" list in the launching intent puts the screen in
 * formal-company mode. A non-empty list puts it in informal mode, and that list becomes the
 * choices in the type dialog. Text watchers and dialog callbacks write each input into the shared
 * view model fields. create() reads those same fields back, checks them for the current mode and
 * sends the request.
 */
package com.talnetro.workapps.ui.organization;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.CreateOrganizationBean;
import com.talnetro.workapps.bean.organization.OrganizationTypeItemBean;
import com.talnetro.workapps.databinding.ActivityCreateOrganizationBinding;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.BounsUtils;

import java.util.List;

//创建组织页面
public class CreateOrganizationActivity extends BaseMVActivity<ActivityCreateOrganizationBinding, CreateOrganizationViewModel>
        implements View.OnClickListener {
    private String companyType;
    private final int REQUEST_CODE_INDUSTRY = 21;//选择行业页面
    /**
     * Organization type choices passed in by the caller; null or empty selects formal-company
     * mode.
     */
    private List<OrganizationTypeItemBean> list;
    /**
     * Created once in initData and reused on every industry tap.
     */
    private IndustryListFragment industryListFragment;// 选择行业dialog

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        // If the extra is absent, String.valueOf turns the null into the text "null" rather than
        // leaving the field null.
        companyType = String.valueOf(intent.getStringExtra("companyType"));
        // Unchecked cast of the serializable extra; a missing extra leaves the list null, which
        // initData treats as formal-company mode.
        list = (List<OrganizationTypeItemBean>) intent.getSerializableExtra("entity");
    }

    @Override
    public void initData() {
        subTag = "创建组织页面";
        industryListFragment = new IndustryListFragment();
        // Starts the request type from the intent value; in informal mode create() later
        // overwrites it with a value prefixed by "[TEAM]".
        viewModel.type.set(companyType);
        if (ListUtils.isEmpty(list)) {
            viewModel.isCompany.set(true);
            binding.textTitle.setText("创建正式组织");
        } else {
            viewModel.isCompany.set(false);
            binding.textTitle.setText("创建非正式组织");
            // Appends an "其他" entry with an empty type code, so the type dialog always offers a
            // free-text choice; picking it sets isOther, and create() then reads the custom text
            // instead of a title.
            OrganizationTypeItemBean typeItemBean = new OrganizationTypeItemBean();
            typeItemBean.title = "其他";
            typeItemBean.type = "";
            list.add(typeItemBean);
            viewModel.listType.set(list);
        }
    }

    @Override
    public void initViewObservable() {
        // Next is enabled only while the name and introduction are both non-empty; each watcher
        // re-checks its own text against the other field's current text, so whichever field
        // changed last decides.
        binding.editOrganizationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                viewModel.fullName.set(name);
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(binding.editIntroduce.getText().toString()))
                    binding.btnNext.setEnabled(true);
                else binding.btnNext.setEnabled(false);
            }
        });
        binding.editIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String introduce = s.toString();
                viewModel.introduce.set(introduce);
                if (!TextUtils.isEmpty(introduce) && !TextUtils.isEmpty(binding.editOrganizationName.getText().toString()))
                    binding.btnNext.setEnabled(true);
                else binding.btnNext.setEnabled(false);
            }
        });
        // This watcher pairs the custom type with the name only, so typing a custom type can
        // enable Next while the introduction is empty; create() still rejects an empty
        // introduction with a toast.
        binding.editOrganizationType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String type = s.toString();
                viewModel.selfOrganizationType.set(type);
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(binding.editOrganizationName.getText().toString()))
                    binding.btnNext.setEnabled(true);
                else binding.btnNext.setEnabled(false);
            }
        });

        // The event's value carries no meaning here; each firing opens a newly built type dialog
        // with this listener.
        viewModel.chooseOrganizationTypeEvent.observe(this, aBoolean -> {
            viewModel.showTypeDialog(context, (parent, view, position, id) -> {
                viewModel.typeDialog.dismiss();
                // Reads the tapped row by position from the same list the dialog's adapter shows,
                // so positions match; for the "其他" row only isOther changes and type keeps its
                // previous value.
                String title = viewModel.listType.get().get(position).title;
                viewModel.typeName.set(title);
                if (TextUtils.equals(title, "其他")) {
                    viewModel.isOther.set(true);
                } else {
                    viewModel.isOther.set(false);
                    viewModel.type.set(viewModel.listType.get().get(position).type);
                }
            });
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.textChooseIndustry:
                industryListFragment.show(getSupportFragmentManager(), "组织所属行业选择弹框");
                // The callback is set again on every tap; the chosen industry goes into the same
                // field that onActivityResult also fills.
                industryListFragment.setCallBack(industry -> {
                    viewModel.industryType.set(industry);
                });
                break;
            case R.id.btnNext:
                create();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: name, then introduction, then the
     * fields for the current mode. Null optional fields are read as empty strings, so the checks
     * and the request never see null there.
     */
    private void create() {
        String fullName = viewModel.fullName.get();
        String introduce = viewModel.introduce.get();
        String type = viewModel.selfOrganizationType.get() == null ? "" : viewModel.selfOrganizationType.get();
        String selectType = viewModel.typeName.get() == null ? "" : viewModel.typeName.get();
        String industry = viewModel.industryType.get() == null ? "" : viewModel.industryType.get();
        String staffSize = viewModel.staffSize.get() == null ? "" : viewModel.staffSize.get();
        if (!BounsUtils.isRightFullName(context, fullName)) return;
        if (TextUtils.isEmpty(introduce)) {
            DialogUtils.showShortToast(context, "组织简介不能为空");
            return;
        }
        // Formal mode needs an industry and a staff size; type stays as it was set from the
        // intent.
        if (viewModel.isCompany.get()) {
            if (TextUtils.isEmpty(industry)) {
                DialogUtils.showShortToast(context, "请选择行业");
                return;
            }
            if (TextUtils.isEmpty(staffSize)) {
                DialogUtils.showShortToast(context, "请选择人员规模");
                return;
            }
        } else {
            // Informal mode builds type from the custom text when "其他" was picked, otherwise from
            // the picked title rather than the item's type code; for example, picking "其他" and
            // typing "读书会" sends "[TEAM]读书会".
            if (viewModel.isOther.get()) {
                if (TextUtils.isEmpty(type)) {
                    DialogUtils.showShortToast(context, "请填写组织类型");
                    return;
                }
                viewModel.type.set("[TEAM]" + type);
            } else {
                if (TextUtils.isEmpty(selectType)) {
                    DialogUtils.showShortToast(context, "请选择组织类型");
                    return;
                }
                viewModel.type.set("[TEAM]" + selectType);
            }
        }
        String userId = UserInfoDaoHelper.getInstance().queryUserId();
        // On success with a non-null payload, Next is disabled and the created organization's id
        // goes to GoToMainUtils; a null result or null data leaves the screen unchanged.
        AbstractRetrofitCallBack<CreateOrganizationBean> callBack = new AbstractRetrofitCallBack<CreateOrganizationBean>(context) {

            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if (normalResult != null) {
                    CreateOrganizationBean bean = (CreateOrganizationBean) normalResult.data;
                    if (bean != null) {
                        binding.btnNext.setEnabled(false);
                        GoToMainUtils.getInstance().goToMain(CreateOrganizationActivity.this.context, bean.id);
                    }
                }
            }
        };
        // Passes the user id, the final type, the introduction and the name, then the industry and
        // staff size; the other string arguments are empty and the long is 0.
        CompanyManagerRequestHelper.getInstance().createOrUpdateCompany(CreateOrganizationBean.class, true, userId, viewModel.type.get(), introduce, fullName, "", "", "", industry, staffSize, "", "", "", 0L, callBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled; the industry picked on another
        // screen lands in the same field the industry dialog fills.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_INDUSTRY:
                    String industry = data.getStringExtra("industry");
                    viewModel.industryType.set(industry);
                    break;
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_organization;
    }

    @Override
    public int initVariableId() {
        // Binds this view model to the layout's viewModel variable, so the layout's fields and
        // commands reach it.
        return BR.viewModel;
    }

}

/*
 * Shows a dialog with two lists for picking an organization's industry: first-level entries on the
 * left and the children of the chosen entry on the right. The data comes from a local industry
 * table. That table is refreshed from the server when it is empty or when the stored refresh date
 * is seven or more days old. Tapping a first-level row reloads the right list from the table.
 * Tapping a second-level row builds a "first/second" name, hands it to the CallBack and closes the
 * dialog. initData uses the views bound in initButterKnife.
 */
package com.talnetro.workapps.ui.organization;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.OrganizationIndustryTypeBean;
import com.talnetro.workapps.handledao.IndustryTypeDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 所属行业编辑弹框
 */
public class IndustryListFragment extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.listFirstClass)
    ListView listFirstClass;
    @BindView(R.id.listSecondClass)
    ListView listSecondClass;

    /**
     * Backing lists for the two adapters; the click handlers change these lists and then refresh
     * the adapters.
     */
    List<OrganizationIndustryTypeBean> firstList = new ArrayList<>();
    List<OrganizationIndustryTypeBean> secondList = new ArrayList<>();

    private IndustryAdapter industryFirstAdapter;
    private IndustryAdapter industrySecondAdapter;
    Unbinder unbinder;
    /**
     * Tracks the current first-level choice; firstName and secondName together form the returned
     * text.
     */
    private String firstId;
    private String firstName;
    private String secondName;
    private CallBack callBack;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_industry_list;
    }

    @Override
    protected void initButterKnife(View v) {
        unbinder = ButterKnife.bind(this, v);
    }

    @Override
    protected void initData() {
        super.initData();
        // Back presses and outside touches do not close the dialog; only the close icon or a
        // second-level pick does.
        setCancelable(false);

        industryFirstAdapter = new IndustryAdapter(listFirstClass, firstList, R.layout.item_industry);
        // Only the left column uses the first-class styling with its background and marker.
        industryFirstAdapter.setIsFistClass(true);
        listFirstClass.setAdapter(industryFirstAdapter);

        industrySecondAdapter = new IndustryAdapter(listSecondClass, secondList, R.layout.item_industry);
        listSecondClass.setAdapter(industrySecondAdapter);

        ivClose.setOnClickListener(v -> IndustryListFragment.this.dismiss());
        initItemClick();

        // Runs after both adapters exist, because setList refreshes them.
        getIndustryType();

    }


    /**
     * Chooses between the cached table and the network, using the day difference from
     * DateUtils.compareTimeDay. For example, a stored date eight days ago gives allDay >= 7, so
     * the server is asked even if the table has rows. A date three days ago with a non-empty table
     * reads the cache instead.
     */
    public void getIndustryType() {
        List<OrganizationIndustryTypeBean> database = IndustryTypeDaoHelper.getInstance().queryIndustryType();

        String updateDate = BaseApplication.sharedPreferences.getIndustryDate();
        boolean isRefreshDate = false;
        // An empty stored date forces a fetch.
        if (TextUtils.isEmpty(updateDate)) {
            isRefreshDate = true;
        } else {
            float allDay = DateUtils.compareTimeDay(updateDate, DateUtils.getNowStringDate());
            if (allDay >= 7) {
                isRefreshDate = true;
            } else {
                isRefreshDate = false;
            }
        }
        if (!ListUtils.isEmpty(database) && !isRefreshDate) {
            // Parent id "0" selects the first-level rows, and the right list starts with the
            // children of the first of them.
            List<OrganizationIndustryTypeBean> first = IndustryTypeDaoHelper.getInstance().queryIndustryTypeById("0");
            List<OrganizationIndustryTypeBean> second = IndustryTypeDaoHelper.getInstance().queryIndustryTypeById(first.get(0).Id);
            setList(first, second);
        } else {
            // On success the reply is saved, the date is stamped and both lists are re-read from
            // the table, so both paths show table data. A null or empty reply leaves the lists and
            // the date unchanged, so the next opening fetches again.
            CompanyManagerRequestHelper.getInstance().getOrganizationIndustryType(OrganizationIndustryTypeBean.class, "-1", new AbstractRetrofitCallBack<OrganizationIndustryTypeBean>(getContext()) {

                @Override
                public void onSuccessResult(NormalResult result) {
                    if (result != null) {
                        List<OrganizationIndustryTypeBean> bean = (List<OrganizationIndustryTypeBean>) result.data;
                        if (!ListUtils.isEmpty(bean)) {
                            IndustryTypeDaoHelper.getInstance().saveIndustryType(bean);

                            // Stamped only after a non-empty save, so a fetch that brings nothing
                            // is retried next time.
                            BaseApplication.sharedPreferences.setIndustryDate(DateUtils.getNowStringDate());

                            List<OrganizationIndustryTypeBean> first = IndustryTypeDaoHelper.getInstance().queryIndustryTypeById("0");
                            List<OrganizationIndustryTypeBean> second = IndustryTypeDaoHelper.getInstance().queryIndustryTypeById(first.get(0).Id);

                            setList(first, second);

                        }
                    }
                }
            });
        }


    }

    /**
     * Appends to the backing lists and makes the first left row the initial selection. firstId and
     * firstName are set to match that row, so picking a right row right away still has a
     * first-level name.
     */
    private void setList(List<OrganizationIndustryTypeBean> first, List<OrganizationIndustryTypeBean> second) {
        firstList.addAll(first);
        firstId = firstList.get(0).Id;
        firstName = firstList.get(0).Name;
        industryFirstAdapter.setSelection(0);
        industryFirstAdapter.refresh(firstList);

        secondList.addAll(second);
        industrySecondAdapter.refresh(secondList);

    }

    public void initItemClick() {
        listFirstClass.setOnItemClickListener((parent, view, position, id) -> {
            OrganizationIndustryTypeBean bean = firstList.get(position);
            industryFirstAdapter.setSelection(position);
            firstId = bean.Id;
            firstName = bean.Name;
            // Reset so that a name from the previous first-level choice is not carried over.
            secondName = "";
            List<OrganizationIndustryTypeBean> list = IndustryTypeDaoHelper.getInstance().queryIndustryTypeById(firstId);
            // Cleared before filling, so a parent with no children shows an empty right list.
            secondList.clear();
            if (!ListUtils.isEmpty(list)) {
                secondList.addAll(list);
            }
            industryFirstAdapter.refresh(firstList);
            // No right row stays highlighted after the parent changes, since the positions now
            // belong to a different child list.
            industrySecondAdapter.setSelection(-1);
            industrySecondAdapter.refresh(secondList);
        });

        listSecondClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrganizationIndustryTypeBean bean = secondList.get(position);
                industrySecondAdapter.setSelection(position);
                secondName = bean.Name;
                returnDate();
            }

        });
    }

    /**
     * For example, firstName "Manufacturing" and secondName "Machinery" give
     * "Manufacturing/Machinery", while an empty secondName gives just "Manufacturing". The dialog
     * closes whether or not a callback was set.
     */
    private void returnDate() {
        String firstDate = firstName;
        if (!TextUtils.isEmpty(secondName)) {
            firstDate = firstName + "/" + secondName;
        }

        if (callBack != null) {
            callBack.returnIndustryName(firstDate);
        }

        IndustryListFragment.this.dismiss();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void returnIndustryName(String name);
    }

    /**
     * Height is the screen height minus the status bar minus 50 dp; without a context it falls
     * back to the base height.
     */
    @Override
    protected int setDialogHeight() {
        if (getContext() != null) {
            return (DensityUtils.getScreenH(getContext()) - DensityUtils.getStatusBarHeight(getContext())) - DensityUtils.dp2px(getContext(), 50);
        }
        return super.setDialogHeight();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds once and nulls the handle, so a repeated onDestroyView does nothing more.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}

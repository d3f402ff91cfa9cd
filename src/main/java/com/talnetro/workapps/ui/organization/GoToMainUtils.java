/*
 * Switches the app to a chosen organization and preloads its data. goToMain first fetches a
 * company token and then the company info. Only when both return data does it replace the stored
 * organization and token, start four asynchronous loads (members, departments, emoji, member
 * remarks) and restart at MainActivity, without waiting for the loads. The member and department
 * loaders send their cached version only when the cache belongs to the same company. Each loader
 * writes to its DAO only when the response has the expected list. The class is a lazily created
 * singleton with no state of its own.
 */
package com.talnetro.workapps.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.bean.CompanyTokenBean;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.AllMemberRemarkListBean;
import com.talnetro.workapps.bean.addressbook.DepartmentListBean;
import com.talnetro.workapps.bean.addressbook.MemberListBean;
import com.talnetro.workapps.bean.bookmark.CompanyBookMarkListBean;
import com.talnetro.workapps.bean.organization.EmojiListBean;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.handledao.CompanyBookMarkDaoHelper;
import com.talnetro.workapps.handledao.DepartmentsDaoHelper;
import com.talnetro.workapps.handledao.EmojiDaoHelper;
import com.talnetro.workapps.handledao.MemberRemarkDaoHelper;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.SaveCompanyTokenInfo;
import com.talnetro.workapps.helper.BookMarkRequestHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.helper.DepartmentManagerRequestHelper;
import com.talnetro.workapps.helper.StaffManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

public class GoToMainUtils {
    /**
     * Created lazily by getInstance, which checks again inside the class lock before creating it.
     */
    private static GoToMainUtils instance;

    public static GoToMainUtils getInstance() {
        if (instance == null) {
            synchronized (GoToMainUtils.class) {
                if (instance == null) {
                    instance = new GoToMainUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing changes if the token response has no data. The old company token is put back if the
     * company info request fails.
     */
    public void goToMain(Context context, String id) {
        CompanyManagerRequestHelper.getInstance().getCompanyToken(
                CompanyTokenBean.class, id, new AbstractRetrofitCallBack<CompanyTokenBean>(context) {

                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        if (normalResult.data != null) {
                            // The new token is kept in this callback and saved only after the
                            // company info request succeeds.
                            CompanyTokenBean tokenBean = (CompanyTokenBean) normalResult.data;
                            // The old company token is dropped so that the company info is asked
                            // for with the personal token; it is put back if that request fails.
                            CompanyTokenBean oldToken = SaveCompanyTokenInfo.getInstance().queryLoginInfo();
                            SaveCompanyTokenInfo.getInstance().clearDB();
                            CompanyManagerRequestHelper.getInstance()
                                    .getCompanyInfo(OrganizationBean.class, id,
                                            new AbstractRetrofitCallBack<OrganizationBean>(context) {
                                                @Override
                                                public void onSuccessResult(NormalResult result) {
                                                    // If this request succeeds but has no data, nothing
                                                    // is saved and the stored company token stays
                                                    // cleared.
                                                    if (result != null && result.data != null) {
                                                        OrganizationBean bean = (OrganizationBean) result.data;
                                                        // The previous organization record is deleted before
                                                        // saving, so only the chosen organization is stored.
                                                        OrganizationDaoHelper.getInstance().deleteOrganization();
                                                        OrganizationDaoHelper.getInstance().saveOrganization(bean);
                                                        // The token is stamped with the current date string
                                                        // when it is saved.
                                                        tokenBean.time = DateUtils.getNowStringDate();
                                                        SaveCompanyTokenInfo.getInstance().saveTokenInfo(tokenBean);
                                                        // These four requests run in the background and are
                                                        // not awaited; goNext below starts MainActivity
                                                        // while they may still be pending.
                                                        loadMembersFromNet(context,id);
                                                        loadDepartmentsFromNet(context,id);
                                                        getEmojiList(context);
                                                        getAllMemberRemark(context);
                                                        goNext(context,id);
                                                    }
                                                }

                                                @Override
                                                public void onFailureResult(NormalResult result) {
                                                    super.onFailureResult(result);
                                                    // Only a token that existed before the switch is put
                                                    // back; if there was none, the store stays empty.
                                                    if (oldToken != null) SaveCompanyTokenInfo.getInstance().saveTokenInfo(oldToken);
                                                }
                                            });
                        }
                    }
                });
    }

    /**
     * Finishes every open activity and starts MainActivity with the organization id under the key
     * "id". Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
     * an Activity.
     */
    private void goNext(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        AppManager.getAppManager().finishAllActivity(context);
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void loadMembersFromNet(Context context,String id) {
        // The cached version is reused only when the cached list belongs to the same company. For
        // example, a cache with comid 12 and ver 5 sends 5 for id "12" but 0 for id "34", so
        // another company's version is never sent.
        MemberListBean membersList = MembersDaoHelper.getInstance().queryDBInfo();
        long ver = 0L;
        if (membersList != null && TextUtils.equals(id, String.valueOf(membersList.comid))) {
            ver=membersList.ver;
        }
        StaffManagerRequestHelper.getInstance()
                .getStaffList(MemberListBean.class, id, ver,
                        new AbstractRetrofitCallBack<MemberListBean>(context) {

                            @Override
                            public void onSuccessResult(NormalResult normalResult) {
                                if (normalResult.data != null) {
                                    MemberListBean membersList = (MemberListBean) normalResult.data;
                                    // Only a non-empty member list is saved, so an empty response
                                    // leaves the cached members unchanged.
                                    if (!ListUtils.isEmpty(membersList.members)) {
                                        MembersDaoHelper.getInstance().saveMembers(membersList);
                                    }
                                }
                            }

                            @Override
                            public void onFailureResult(NormalResult result) {
                                super.onFailureResult(result);
                            }
                        });
    }

    public void loadDepartmentsFromNet(Context context,String id) {
        // Uses the same version rule as loadMembersFromNet: the cached department version is sent
        // only when its comid matches id, and 0 is sent otherwise.
        DepartmentListBean members = DepartmentsDaoHelper.getInstance().queryDBInfo();
        long ver = 0L;
        if (members != null && TextUtils.equals(id, String.valueOf(members.comid))) {
            ver=members.ver;
        }
        DepartmentManagerRequestHelper.getInstance()
                .getDepartmentsListWithVer(
                        DepartmentListBean.class, id, ver,
                        new AbstractRetrofitCallBack<DepartmentListBean>(context) {
                            @Override
                            public void onSuccessResult(NormalResult normalResult) {
                                if (normalResult.data != null) {
                                    DepartmentListBean departmentList = (DepartmentListBean) normalResult.data;
                                    // An empty department list is not saved, so the cached
                                    // departments are kept.
                                    if (!ListUtils.isEmpty(departmentList.departments)) {
                                        DepartmentsDaoHelper.getInstance().saveDepartments(departmentList);
                                    }
                                }
                            }
                        });

    }

    /**
     * Fetches all bookmark folders with the false flag and saves them whenever the list is
     * present, even if it is empty; goToMain does not call this loader.
     */
    public void getCompanyBookMark(Context context) {
        BookMarkRequestHelper.getInstance().getAllBookMark(CompanyBookMarkListBean.class, false, new AbstractRetrofitCallBack<CompanyBookMarkListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    CompanyBookMarkListBean companyBookMarkListBean = (CompanyBookMarkListBean) result.data;
                    if (companyBookMarkListBean.list != null) {
                        CompanyBookMarkDaoHelper.getInstance().saveMarkFolders(companyBookMarkListBean);
                    }
                }
            }
        });
    }

    private void getEmojiList(Context context) {
        // Requested with an empty string argument; only a non-empty emoji list is saved.
        CompanyManagerRequestHelper.getInstance().getEmojiList(EmojiListBean.class, "", new AbstractRetrofitCallBack<EmojiListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null && result.data != null) {
                    EmojiListBean emojiListBean = (EmojiListBean) result.data;
                    if (!ListUtils.isEmpty(emojiListBean.list)) {
                        EmojiDaoHelper.getInstance().saveEmoji(emojiListBean.list);
                    }
                }
            }
        });
    }
    
    public void getAllMemberRemark(Context context){
        // The locally stored remark version is sent with the request; a response with an empty
        // remark_list leaves the stored remarks as they are.
        String ver = MemberRemarkDaoHelper.getInstance().queryVer();
        StaffManagerRequestHelper.getInstance().getAllMemberRemark(AllMemberRemarkListBean.class, ver, new AbstractRetrofitCallBack<AllMemberRemarkListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    AllMemberRemarkListBean remarkListBean = (AllMemberRemarkListBean) result.data;
                    if (!ListUtils.isEmpty(remarkListBean.remark_list)) {
                        MemberRemarkDaoHelper.getInstance().saveDate(remarkListBean);
                    }
                }
            }
        });
    }
}

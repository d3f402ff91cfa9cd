/*
 * Builds bookmark and bookmark-folder requests against one REST base address and passes them to
 * the GET, POST, PUT and DELETE helpers inherited from RetrofitHelper, through a lazily created
 * shared instance. Most methods read the organization id from OrganizationDaoHelper and the
 * employee id from ParseCompanyToken. The isSelf flag then picks either a personal path segment
 * "contacts/{empid}" or an organization segment "companies/{companyId}". Request fields go into an
 * ArrayMap that map2Body turns into a body. List calls send a locally stored version as "ver", and
 * search calls send a page number. Results come back only through the callback the caller
 * supplies.
 */
package com.talnetro.workapps.helper;

import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.workapps.bean.bookmark.BatchManageEntity;
import com.talnetro.workapps.handledao.BookMarkDaoHelper;
import com.talnetro.workapps.handledao.BookMarketDaoHelper;
import com.talnetro.workapps.handledao.CompanyBookMarkDaoHelper;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;

import okhttp3.RequestBody;

/**
 * 书签请求帮助器
 */

public class BookMarkRequestHelper extends RetrofitHelper {

    /**
     * Written once under the class lock in getInstance; volatile makes the finished object visible
     * to threads that read it outside the lock.
     */
    private static volatile BookMarkRequestHelper instance;
    /**
     * Prefix for every URL built in this class; each method appends a path starting with "/v1/".
     */
    private static String BASE_URL = "https://api.example";

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from creating two instances.
     */
    public static BookMarkRequestHelper getInstance() {
        if (instance == null) {
            synchronized (BookMarkRequestHelper.class) {
                if (instance == null) {
                    instance = new BookMarkRequestHelper();
                }
            }
        }

        return instance;
    }

    /**
     * 创建书签文件夹
     *
     * @param isSelf  是否为自定义
     * @param name    文件夹名称
     * @param groupId 所在文件夹ID
     * @param callBack 回调
     */
    public void createBookMarkFolder(boolean isSelf, String name, String groupId, AbstractRetrofitCallBack callBack) {
        // Both ids are looked up on every call, even though isSelf picks only one of them for the
        // path.
        String companyId = OrganizationDaoHelper.getInstance().queryOrganizationId();
        String empid = ParseCompanyToken.getEmpid();
        String note = isSelf ? "创建自定义书签文件夹" : "创建组织书签文件夹";

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("name", name);
        // The parent folder is sent under the key "folderId", while createBookMark sends its
        // folder under "groupId".
        params.put("folderId", groupId);
        RequestBody body = map2Body(params);

        // With isSelf true and empid "7", the URL becomes BASE_URL + "/v1/contacts/7/book/folder";
        // with isSelf false, "companies/{companyId}" takes that segment's place.
        postBody(ConstantsApiType.NORMAL, note, BASE_URL + "/v1/" + (isSelf ? ("contacts/" + empid) : ("companies/" + companyId))
                + "/book/folder", body, callBack);
    }

    /**
     * 更新文件夹的名称或移动文件夹至别处
     *
     * @param isSelf     是否为自定义
     * @param groupId    文件夹ID
     * @param name       文件夹新名称
     * @param newGroupId 目标文件夹ID
     * @param callBack   回调
     */
    public void updateFolder(boolean isSelf, String groupId, String name, String newGroupId, AbstractRetrofitCallBack callBack) {
        String companyId = OrganizationDaoHelper.getInstance().queryOrganizationId();
        String empid = ParseCompanyToken.getEmpid();
        String note = isSelf ? "更新自定义书签文件夹" : "更新组织书签文件夹";

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("name", name);
        // "folderId" carries the destination folder, while groupId names the folder being changed
        // and goes into the path, so one PUT can rename, move, or do both.
        params.put("folderId", newGroupId);
        RequestBody body = map2Body(params);

        putBody(ConstantsApiType.NORMAL, note, BASE_URL + "/v1/" + (isSelf ? ("contacts/" + empid) : ("companies/" + companyId))
                + "/book/folders/" + groupId, body, callBack);
    }

    /**
     * 添加书签
     * @param isSelf   是否为自定义书签
     * @param name    书签名称
     * @param groupId 分组ID
     * @param url     网址
     * @param callBack 回调
     */
    public void createBookMark(boolean isSelf, String name, String groupId, String url, AbstractRetrofitCallBack callBack) {
        String companyId = OrganizationDaoHelper.getInstance().queryOrganizationId();
        String empid = ParseCompanyToken.getEmpid();
        String note = isSelf ? "添加自定义书签" : "添加组织书签";

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("name", name);
        params.put("groupId", groupId);
        params.put("url", url);
        RequestBody body = map2Body(params);

        postBody(ConstantsApiType.NORMAL, note, BASE_URL + "/v1/" + (isSelf ? ("contacts/" + empid) : ("companies/" + companyId))
                + "/book/mark", body, callBack);
    }

    /**
     * 获取全部书签（个人或组织）
     *
     * @param clazz    数据类型
     * @param callBack 回调
     * @param isSelf   是否为个人书签
     * @param <T>      数据类型
     */
    public <T> void getAllBookMark(Class<T> clazz, boolean isSelf, AbstractRetrofitCallBack<T> callBack) {
        String companyId = OrganizationDaoHelper.getInstance().queryOrganizationId();
        String empid = ParseCompanyToken.getEmpid();
        String note = isSelf ? "获取个人下所有的书签" : "获取组织下所有的书签";

        // The personal and organization versions are each read from their own DAO; only the one
        // matching isSelf is sent as "ver".
        String versionBookMark = BookMarkDaoHelper.getInstance().queryVersion();//个人书签版本
        String versionCompanyBookMark = CompanyBookMarkDaoHelper.getInstance().queryVersion();//企业书签版本

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("ver", isSelf ? versionBookMark : versionCompanyBookMark);


        // The target class is attached to the callback before the request is issued, so it is
        // already in place when the response comes back.
        callBack.setClassOfT(clazz);
        getData(ConstantsApiType.NORMAL, note, BASE_URL + "/v1/" + (isSelf ? ("contacts/" + empid) : ("companies/" + companyId))
                + "/book/marks", params, callBack);
    }

    /**
     * 更新书签
     * @param isSelf   是否为个人书签
     * @param markId  书签id
     * @param name    书签新名称
     * @param groupId 分组ID
     * @param url     新网址
     * @param callBack 回调
     */
    public void updateBookMark(boolean isSelf, String markId, String name, String groupId, String url, AbstractRetrofitCallBack callBack) {
        String companyId = OrganizationDaoHelper.getInstance().queryOrganizationId();
        String empid = ParseCompanyToken.getEmpid();
        String note = isSelf ? "更新自定义书签" : "更新组织书签";

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("name", name);
        params.put("groupId", groupId);
        params.put("url", url);
        RequestBody body = map2Body(params);

        // markId in the path names the bookmark to change, and the new name, folder and url go in
        // the body.
        putBody(ConstantsApiType.NORMAL, note, BASE_URL + "/v1/" + (isSelf ? ("contacts/" + empid) : ("companies/" + companyId))
                + "/book/marks/" + markId, body, callBack);
    }


    /**
     * 删除书签文件夹
     *
     * @param isSelf  是否为自定义
     * @param groupId 文件夹ID
     * @param callBack 回调
     */
    public void deleteBookMarkFolder(boolean isSelf, String groupId, AbstractRetrofitCallBack callBack) {
        String companyId = OrganizationDaoHelper.getInstance().queryOrganizationId();
        String empid = ParseCompanyToken.getEmpid();
        String note = isSelf ? "删除自定义文件夹" : "删除组织文件夹";

        ArrayMap<String, Object> params = new ArrayMap<>();
        // The map stays empty, so the DELETE carries a body built from no fields; only groupId in
        // the path identifies the folder.
        RequestBody body = map2Body(params);

        deleteBody(ConstantsApiType.NORMAL, note, BASE_URL + "/v1/" + (isSelf ? ("contacts/" + empid) : ("companies/" + companyId))
                + "/book/folders/" + groupId, body, callBack);
    }

    /**
     * 删除书签
     *
     * @param isSelf   是否为个人书签
     * @param markId  标签id
     * @param callBack 回调
     */
    public void deleteBookMark(boolean isSelf, String markId, AbstractRetrofitCallBack callBack) {
        String companyId = OrganizationDaoHelper.getInstance().queryOrganizationId();
        String empid = ParseCompanyToken.getEmpid();
        String note = isSelf ? "删除自定义标签" : "删除组织标签";

        ArrayMap<String, Object> params = new ArrayMap<>();
        // Same empty-body pattern as deleteBookMarkFolder; markId in the path alone selects the
        // bookmark.
        RequestBody body = map2Body(params);

        deleteBody(ConstantsApiType.NORMAL, note, BASE_URL + "/v1/" + (isSelf ? ("contacts/" + empid) : ("companies/" + companyId))
                + "/book/marks/" + markId, body, callBack);
    }

    /**
     * 获取整个书签市场数据
     *
     * @param clazz    数据类型
     * @param callBack 回调
     * @param <T>      数据类型
     */
    public <T> void getAllBookMarket(Class<T> clazz, AbstractRetrofitCallBack<T> callBack) {
        // Market data is not tied to a person or organization, so no ids are read and the URL has
        // no contacts or companies segment.
        String bookMarketVersion = BookMarketDaoHelper.getInstance().queryVersion();//书签市场版本
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("ver", bookMarketVersion);

        callBack.setClassOfT(clazz);
        getData(ConstantsApiType.NORMAL, "获取整个书签市场", BASE_URL + "/v1/book/market", params, callBack);
    }

    /**
     * 批量移动组织/个人的书签和文件夹
     * @param isSelf 是否为个人
     * @param body 整理实体
     * @param callBack 回调
     */
    public void batchMoveMarkOrFolder(boolean isSelf,BatchManageEntity body, AbstractRetrofitCallBack callBack) {
        String companyId = OrganizationDaoHelper.getInstance().queryOrganizationId();
        String empid = ParseCompanyToken.getEmpid();
        String note = isSelf ? "批量移动自定义书签和文件夹" : "批量移动组织书签和文件夹";

        ArrayMap<String, Object> params = new ArrayMap<>();
        // The folder and bookmark collections are passed from the entity as they are; map2Body
        // handles turning them into the body.
        params.put("folders", body.folders);
        params.put("marks", body.marks);
        //移动到哪去
        params.put("targetFolder",body.targetFolder);
        RequestBody requestBody = map2Body(params);

        // Moves use PUT to ".../book/fetch/move", whereas the batch delete below uses POST to
        // ".../book/fetch" with the same three fields.
        putBody(ConstantsApiType.NORMAL, note, BASE_URL + "/v1/" + (isSelf ? ("contacts/" + empid) : ("companies/" + companyId))
                + "/book/fetch/move", requestBody, callBack);
    }

    /**
     * 批量删除组织/个人的文件夹与书签
     * @param isSelf 是否为个人
     * @param body 整理实体
     * @param callBack 回调
     */
    public void batchDeleteMarkOrFolder(boolean isSelf,BatchManageEntity body, AbstractRetrofitCallBack callBack) {
        String companyId = OrganizationDaoHelper.getInstance().queryOrganizationId();
        String empid = ParseCompanyToken.getEmpid();
        String note = isSelf ? "批量删除自定义书签和文件夹" : "批量删除组织书签和文件夹";

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("folders", body.folders);
        params.put("marks", body.marks);
        //目标文件夹
        params.put("targetFolder",body.targetFolder);
        // targetFolder is sent here too, exactly as in the move request.
        RequestBody requestBody = map2Body(params);

        postBody(ConstantsApiType.NORMAL, note, BASE_URL + "/v1/" + (isSelf ? ("contacts/" + empid) : ("companies/" + companyId))
                + "/book/fetch", requestBody, callBack);
    }

    /**
     * 搜索个人书签，组织书签，书签市场数据
     * @param clazz 数据类型
     * @param searchType  1:个人，2:组织，3:市场
     * @param page 页码
     * @param keyword 关键字
     * @param callBack 回调
     * @param <T> 数据类型
     */
    public <T> void searchMark(Class<T> clazz, int searchType, int page, String keyword, AbstractRetrofitCallBack<T> callBack) {
        // Unlike the other methods, the scope is chosen by searchType rather than isSelf, and
        // market search (type 3) uses neither id.
        String companyId = OrganizationDaoHelper.getInstance().queryOrganizationId();
        String empid = ParseCompanyToken.getEmpid();

        // Both start empty; afterwards note tells whether any case matched.
        String api="";
        String note="";

        switch (searchType) {
            case 1:
                // keyword is encoded and joined into the path, not sent as a query parameter.
                api="/v1/contacts/"+empid+"/book/mark/search/"+Uri.encode(keyword);
                note="搜索自定义书签";
                break;
            case 2:
                api="/v1/companies/"+companyId+"/book/mark/search/"+Uri.encode(keyword);
                note="搜索组织书签";
                break;
            case 3:
                api="/v1/book/market/search/"+Uri.encode(keyword);
                note="搜索书签市场书签";
                break;
            // Any other searchType leaves both api and note empty.
            default:
                break;

        }

        // An unknown type shows a toast and returns before setClassOfT, so no request is made and
        // the callback is never invoked.
        if(TextUtils.isEmpty(note)){
            ToastUtils.showShort("请选择正确的搜索类型");
            return;
        }

        callBack.setClassOfT(clazz);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        // The page size is fixed at 10 and is not a parameter of this method; page is passed
        // through unchanged.
        params.put("pagesize", 10);

        getData(ConstantsApiType.NORMAL, note, BASE_URL +api, params, callBack);
    }






}

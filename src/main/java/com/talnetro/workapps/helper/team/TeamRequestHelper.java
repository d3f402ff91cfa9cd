/*
 * Builds and sends the team-workstation requests: fetching groups, teams, members, applications
 * and logs, and creating, changing and leaving teams, white lists and invite links. Each public
 * method picks an endpoint, puts its arguments into an ArrayMap, and hands the result to a sender
 * inherited from RetrofitHelper. Reads use getData with query values, writes use postBody or
 * putBody with a RequestBody built by map2Body. The generic fetch methods first call setClassOfT
 * on the callback so the reply can be parsed into the caller's bean class. Some methods also read
 * the organization and employee ids from the company token or the local DAO helpers.
 */
package com.talnetro.workapps.helper.team;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.auth0.android.jwt.Claim;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.encryption.JWTUtils;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.AddGuestEntity;
import com.talnetro.workapps.bean.team.AddTeamMemberEntity;
import com.talnetro.workapps.bean.team.CreateTeamEntity;
import com.talnetro.workapps.bean.team.ExitTeamEntity;
import com.talnetro.workapps.bean.team.ScopesEntity;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.RequestBody;

/**
 * Keeps no per-request state; the only field is the shared instance, so concurrent calls differ
 * only in the arguments and callback each one passes.
 */
public class TeamRequestHelper extends RetrofitHelper {

    /**
     * volatile is required for double-checked locking, so that another thread cannot see a
     * reference to an instance whose construction has not finished.
     */
    private static volatile TeamRequestHelper instance;

    public static TeamRequestHelper getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (TeamRequestHelper.class) {
                if (instance == null) {
                    instance = new TeamRequestHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Fetches the team workstation groups.
     */
    public <T> void getTeamGroups(Class<T> classBean, AbstractRetrofitCallBack<T> retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/channel_groups";
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The callback is given the result class before the request is handed off, matching the
        // doc's description of classOfT as the bean type the reply is parsed into; the params map
        // stays empty because this fetch takes no arguments.
        retrofitCallBack.setClassOfT(classBean);
        getData(ConstantsApiType.NORMAL, "\u83b7\u53d6\u56e2\u961f\u5de5\u4f5c\u7ad9\u5206\u7ec4", url, params, retrofitCallBack);
    }


    /**
     * Creates a team.
     */
    public void createTeam(CreateTeamEntity entity, AbstractRetrofitCallBack retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/add";
        Gson gson = new Gson();

        // A raw Map, so values of mixed types (strings, the entity's lists and other fields) can
        // go in without casts.
        Map map = new ArrayMap<>();
        map.put("group_id", entity.group_id);
        map.put("title", entity.title);
        map.put("introduction", entity.introduction);

        // The three switches are concatenated into one JSON-formatted string rather than a nested
        // map; for example openTopic true, openFile false and openChat true give
        // {"topic":{"open":true},"file":{"open":false},"chat":{"open":true}}.
        map.put("feature", "{" +
                "\"topic\":{\"open\":" + entity.openTopic + "}," +
                "\"file\":{\"open\":" + entity.openFile + "}," +
                "\"chat\":{\"open\":" + entity.openChat + "}" +
                "}");
        // These entity fields are forwarded unchanged; ArrayMap accepts null values, so a null
        // field still becomes a key in the map.
        map.put("ext", entity.ext);
        map.put("biz_id", entity.biz_id);
        map.put("scopes", entity.scopes);
        map.put("icon", entity.icon);
        map.put("members", entity.members);

        // No result class is set on the callback here, unlike the generic fetch methods, so the
        // callback's parsing type is whatever the caller already configured.
        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u521b\u5efa\u56e2\u961f\u5de5\u4f5c\u7ad9", url, body, retrofitCallBack);


    }


    /**
     * Adds members to a team.
     */
    public void addTeamMember(AddTeamMemberEntity entity, AbstractRetrofitCallBack retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/add_members";

        Map<String, Object> map = new ArrayMap<>();
        // Only ref_id and members are read from the entity, and the members list is passed through
        // as is.
        map.put("ref_id", entity.ref_id);
        map.put("members", entity.members);

        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u6dfb\u52a0\u56e2\u961f\u5de5\u4f5c\u7ad9\u6210\u5458", url, body, retrofitCallBack);
    }


    /**
     * Fetches the team workstations I joined or follow.
     *
     * @param groupId 0 queries without a group filter, otherwise it is sent as the group id
     */
    public <T> void getMyTeam(Class<T> classOfT, int groupId, AbstractRetrofitCallBack<T> retrofitCallBack) {

        String url;
        // A groupId of 0 leaves out the filter; any other value, negatives included, is appended
        // as is, so groupId 5 adds group_id=5 to the query.
        if (groupId == 0) {
            url = "https://channel.workhub.example" + "/channel/api/list";
        } else {
            url = "https://channel.workhub.example" + "/channel/api/list?group_id=" + groupId;
        }

        ArrayMap<String, Object> params = new ArrayMap<>();

        retrofitCallBack.setClassOfT(classOfT);

        getData(ConstantsApiType.NORMAL, "\u83b7\u53d6\u6211\u52a0\u5165\u548c\u6211\u5173\u6ce8\u7684\u56e2\u961f\u5de5\u4f5c\u7ad9", url, params, retrofitCallBack);

    }


    /**
     * Fetches the team workstations I joined.
     */
    public <T> void getMyTeam(Class<T> classOfT, AbstractRetrofitCallBack<T> retrofitCallBack) {
        // The org and employee ids come from the company token and are concatenated straight into
        // the query string, next to a fixed group_id of -1.
        String oid = ParseCompanyToken.getOid();
        String eid = ParseCompanyToken.getEmpid();
        String url = "https://channel.workhub.example" + "/channel/api/list?group_id=" + -1 +
                "&org_id=" + oid + "&eid=" + eid;

        ArrayMap<String, Object> params = new ArrayMap<>();

        retrofitCallBack.setClassOfT(classOfT);

        getData(ConstantsApiType.NORMAL, "\u83b7\u53d6\u6211\u52a0\u5165\u7684\u56e2\u961f\u5de5\u4f5c\u7ad9", url, params, retrofitCallBack);

    }


    /**
     * Fetches the other team workstations.
     */
    public <T> void getOtherTeam(Class<T> classOfT, List<ScopesEntity> scopes, AbstractRetrofitCallBack<T> retrofitCallBack) {

        String url = "https://channel.workhub.example" + "/channel/api/get_other_channel";

        Map<String, Object> map = new ArrayMap<>();
        // The scope list goes in a POST body even though this is a fetch, and the reply class is
        // set before the send.
        map.put("scopes", scopes);

        RequestBody body = map2Body(map);

        retrofitCallBack.setClassOfT(classOfT);

        postBody(ConstantsApiType.NORMAL, "\u83b7\u53d6\u5176\u4ed6\u56e2\u961f\u5de5\u4f5c\u7ad9", url, body, retrofitCallBack);

    }


    /**
     * Changes team workstation info.
     *
     * @param type  1:icon, 2:title, 3:introduction, 4:group_id, 5:status, 6:deleted, 7:is_top, 8:transfer,
     *              9:dnd, 10:manager, 11:unmanager
     * @param value the new value
     * @param id    team workstation id
     */
    public void changeTeamInfo(Context context, int type, Object value, long id, String oid, String eid, AbstractRetrofitCallBack retrofitCallBack) {

        String url = "https://channel.workhub.example" + "/channel/api/update_channel_info";
        // name starts empty, and only the cases 1 to 11 replace it, so any other type leaves it
        // empty for the check below.
        String name = "";
        switch (type) {
            case 1:
                name = "icon";
                break;
            case 2:
                name = "title";
                break;
            case 3:
                name = "introduction";
                break;
            case 4:
                name = "group_id";
                break;
            case 5:
                name = "status";
                break;
            case 6:
                name = "deleted";
                break;
            case 7:
                name = "is_top";
                break;
            case 8:
                name = "transfer";
                break;
            case 9:
                name = "dnd";
                break;
            case 10:
                name = "manager";
                break;
            case 11:
                name = "unmanager";
                break;
        }

        // On an unknown type, such as 0 or 12, the method shows a toast and returns without
        // sending anything, so the callback is never called.
        if (TextUtils.isEmpty(name)) {
            DialogUtils.showShortToast(context, "\u4fee\u6539\u7c7b\u578b\u6709\u8bef");
            return;
        }

        Map<String, Object> map = new ArrayMap<>();
        map.put("id", id);
        map.put("key", name);

        // Types 8, 10 and 11 send the given oid and eid in place of value, and value is ignored;
        // for example type 10 sends id, key "manager", oid and eid, while type 2 sends id, key
        // "title" and value.
        if (type != 8 && type != 10 && type != 11) {
            map.put("value", value);
        } else {
            map.put("oid", oid);
            map.put("eid", eid);
        }

        RequestBody body = map2Body(map);
        postBody(ConstantsApiType.NORMAL, "\u4fee\u6539\u56e2\u961f\u5de5\u4f5c\u7ad9\u4fe1\u606f", url, body, retrofitCallBack);
    }


    /**
     * Fetches the team workstation home page info.
     *
     * @param classOfT         the JavaBean class to parse into
     * @param id               id of the team workstation
     * @param retrofitCallBack callback
     */
    public <T> void getTeamMainInfo(Class<T> classOfT, long id, AbstractRetrofitCallBack<T> retrofitCallBack) {
        // The id goes in the query string, so params stays empty.
        String url = "https://channel.workhub.example" + "/channel/api/info?id=" + id;
        ArrayMap<String, Object> params = new ArrayMap<>();
        retrofitCallBack.setClassOfT(classOfT);

        getData(ConstantsApiType.NORMAL, "\u83b7\u53d6\u56e2\u961f\u5de5\u4f5c\u7ad9\u9996\u9875\u4fe1\u606f", url, params, retrofitCallBack);
    }


    /**
     * Fetches the team workstation home page info by chat id.
     *
     * @param chatId           the chat id used for the lookup
     * @param retrofitCallBack callback
     */
    public <T> void getTeamMainInfoByChatId(Class<T> classOfT, int chatId, AbstractRetrofitCallBack<T> retrofitCallBack) {
        // Shares the reply class handling and label with getTeamMainInfo, but looks the team up by
        // chat_id, which is an int here while the team id is a long.
        String url = "https://channel.workhub.example" + "/channel/api/info?chat_id=" + chatId;
        ArrayMap<String, Object> params = new ArrayMap<>();
        retrofitCallBack.setClassOfT(classOfT);

        getData(ConstantsApiType.NORMAL, "\u83b7\u53d6\u56e2\u961f\u5de5\u4f5c\u7ad9\u9996\u9875\u4fe1\u606f", url, params, retrofitCallBack);
    }


    /**
     * Creates a team group.
     */
    public void createGroup(String groupName, AbstractRetrofitCallBack retrofitCallBack) {
        // This is the same endpoint as getTeamGroups and changeGroupName; the three differ only by
        // sender: getData to read, postBody here to create, putBody to rename.
        String url = "https://channel.workhub.example" + "/channel/api/channel_groups";

        Map<String, Object> map = new ArrayMap<>();
        map.put("name", groupName);
        // nextInt(100) returns 0 to 99, so order is 1 to 100; a draw of 0 gives 1 and a draw of 99
        // gives 100, and two groups can get the same order.
        map.put("order", new Random().nextInt(100) + 1);

        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u521b\u5efa\u56e2\u961f\u5206\u7ec4", url, body, retrofitCallBack);
    }


    /**
     * Changes a group's name.
     */
    public void changeGroupName(TeamGroupBean bean, AbstractRetrofitCallBack retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/channel_groups";

        Map<String, Object> map = new ArrayMap<>();
        // id, name and order are all taken from the bean, so the caller must set the new name on
        // it first; sending the bean's own order unchanged keeps the group's position.
        map.put("id", bean.id);
        map.put("name", bean.name);
        map.put("order", bean.order);

        RequestBody body = map2Body(map);

        // putBody rather than postBody is what tells this update apart from createGroup on the
        // same endpoint.
        putBody(ConstantsApiType.NORMAL, "\u4fee\u6539\u5206\u7ec4\u540d\u79f0", url, body, retrofitCallBack);
    }


    /**
     * Changes the team's visible range.
     */
    public void changeVisibleRange(long channelId, List<ScopesEntity> scopes, AbstractRetrofitCallBack retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/update_channel_scope";

        Map<String, Object> map = new ArrayMap<>();
        // The scope list and channel_id go together in one body; the list is passed through
        // without checks.
        map.put("scopes", scopes);
        map.put("channel_id", channelId);

        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u4fee\u6539\u56e2\u961f\u53ef\u89c1\u8303\u56f4", url, body, retrofitCallBack);
    }


    /**
     * Leaves the team or removes members.
     * Without members the current user leaves; otherwise the given members are removed.
     */
    public void exitTeam(long channelId, List<ExitTeamEntity> exitTeamEntities, AbstractRetrofitCallBack retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/exit_channel";

        Map<String, Object> map = new ArrayMap<>();
        map.put("channel_id", channelId);
        // When ListUtils.isEmpty reports no entries, the members key is left out entirely, which
        // per the doc means the current user leaves instead of members being removed.
        if (!ListUtils.isEmpty(exitTeamEntities)) {
            map.put("members", exitTeamEntities);
        }

        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u9000\u51fa\u56e2\u961f/\u79fb\u9664\u6210\u5458", url, body, retrofitCallBack);

    }


    /**
     * Fetches the team members.
     *
     * @param classOfT  bean
     * @param channelId team workstation id
     */
    public <T> void getTeamMembers(Class<T> classOfT, long channelId, AbstractRetrofitCallBack<T> retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/fetch_channel_members";

        Map<String, Object> map = new ArrayMap<>();
        // Paging is fixed at begin 1 and limit 1000; callers cannot ask for another page through
        // this method.
        map.put("begin", 1);
        map.put("limit", 1000);
        map.put("channel_id", channelId);

        // Here the reply class is set before the body is built, and in getAllTeams after it; in
        // both cases it happens before postBody.
        retrofitCallBack.setClassOfT(classOfT);

        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u83b7\u53d6\u56e2\u961f\u6210\u5458", url, body, retrofitCallBack);

    }


    /**
     * Changes a team workstation setting.
     */
    public void changeTeamSetting(Context context, int type, boolean show, long channelId, AbstractRetrofitCallBack retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/settings";

        // key starts empty; only types 1 to 14 set it, grouped as chat (1 to 5), topic (6 to 8)
        // and file (9 to 14) settings.
        String key = "";
        switch (type) {
            //team chat settings
            case 1:
                key = "chat_create_focus";
                break;
            case 2:
                key = "chat_external";
                break;
            case 3:
                key = "chat_create_normal";
                break;
            case 4:
                key = "chat_at_settings";
                break;
            case 5:
                key = "chat_email";
                break;

            //topic settings
            case 6:
                key = "topic_focus";
                break;
            case 7:
                key = "topic_external";
                break;
            case 8:
                key = "topic_normal";
                break;

           //file settings
            case 9:
                key = "file_focus_upload";
                break;
            case 10:
                key = "file_external_upload";
                break;
            case 11:
                key = "file_normal_upload";
                break;
            case 12:
                key = "file_focus_download";
                break;
            case 13:
                key = "file_external_download";
                break;
            case 14:
                key = "file_normal_download";
                break;
        }

        // As in changeTeamInfo, an unknown type shows a toast and returns without sending, so the
        // callback is not called.
        if (TextUtils.isEmpty(key)) {
            DialogUtils.showShortToast(context, "\u4fee\u6539\u7c7b\u578b\u6709\u8bef");
            return;
        }

        Map<String, Object> map = new ArrayMap<>();
        map.put("channel_id", channelId);
        map.put("key", key);
        // The boolean is sent as the value for every key; for example type 9 with show true sends
        // key "file_focus_upload" and value true for that channel.
        map.put("value", show);

        RequestBody body = map2Body(map);
        postBody(ConstantsApiType.NORMAL, "\u4fee\u6539\u56e2\u961f\u5de5\u4f5c\u7ad9\u8bbe\u7f6e", url, body, retrofitCallBack);
    }


    /**
     * Fetches the application list.
     *
     * @param channelId team workstation id
     * @param begin     page start
     * @param type      application type
     * @param status    application status
     */
    public <T> void getApplyList(Class<T> classOfT, long channelId, int begin, int type, int status, AbstractRetrofitCallBack<T> retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/applys";

        Map<String, Object> map = new ArrayMap<>();
        // begin comes from the caller, while the page size is fixed at 10, so only begin changes
        // from one call to the next.
        map.put("begin", begin);
        map.put("limit", 10);
        map.put("type", type);
        map.put("status", status);
        map.put("channel_id", channelId);

        retrofitCallBack.setClassOfT(classOfT);

        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u83b7\u53d6\u7533\u8bf7\u5217\u8868", url, body, retrofitCallBack);

    }


    /**
     * Adds guests.
     *
     * @param channelId team workstation id
     * @param guests    guest list
     */
    public void addGuest(long channelId, List<AddGuestEntity> guests, AbstractRetrofitCallBack retrofitCallBack) {
        // The organization id comes from the local OrganizationDaoHelper, not the token, and is
        // built into the path of a different base service than the other team calls.
        String oid = OrganizationDaoHelper.getInstance().queryOrganizationId();
        String url = "https://baseapi.workhub.example" + "/v1/companies/" + oid + "/members/guests";

        Map<String, Object> map = new ArrayMap<>();
        map.put("workstation_id", channelId);
        map.put("guests", guests);

        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u6dfb\u52a0\u6765\u5bbe\u5230\u5de5\u4f5c\u7ad9", url, body, retrofitCallBack);
    }


    /**
     * Fetches the member's identity in the team workstation.
     *
     * @param channelId team workstation id
     */
    public void getMemberIdentity(long channelId, AbstractRetrofitCallBack retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/member/identity";

        Map<String, Object> map = new ArrayMap<>();
        // The channel_id is passed to getData as a parameter map instead of being appended to the
        // URL as getTeamMainInfo does, and no reply class is set on the callback.
        map.put("channel_id", channelId);

        getData(ConstantsApiType.NORMAL, "\u83b7\u53d6\u6210\u5458\u5728\u56e2\u961f\u5de5\u4f5c\u7ad9\u7684\u8eab\u4efd", url, map, retrofitCallBack);
    }


    /**
     * Fetches the operation history.
     *
     * @param channelId target team workstation id
     * @param ownerType operation type
     * @param ownerId   id the operation belongs to
     */
    public <T> void getOperateHistory(Class<T> classOfT, long channelId, int ownerType, long ownerId, AbstractRetrofitCallBack<T> retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/logs";

        Map<String, Object> map = new ArrayMap<>();
        // All three ids go in the POST body; ownerType and ownerId are forwarded without checks.
        map.put("channel_id", channelId);
        map.put("owner_type", ownerType);
        map.put("owner_id", ownerId);

        retrofitCallBack.setClassOfT(classOfT);

        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u83b7\u53d6\u64cd\u4f5c\u8bb0\u5f55", url, body, retrofitCallBack);
    }


    /**
     * Agrees to or refuses a guest's request to join or leave the team.
     *
     * @param channelId   team workstation id
     * @param companyName third-party company name
     * @param applyId     application record id
     * @param value       true agrees, false refuses
     * @param reason      refusal reason
     */
    public void agreeOrRefuseApply(long channelId, String companyName, long applyId, boolean value, String reason, AbstractRetrofitCallBack retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/apply/agree";

        Map<String, Object> map = new ArrayMap<>();
        map.put("channel_id", channelId);

        // company_name and content are sent on both outcomes, so an agree request still carries
        // whatever reason string was passed.
        map.put("company_name", companyName);

        map.put("id", applyId);
        map.put("value", value);
        map.put("content", reason);
        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u7ba1\u7406\u5458\u540c\u610f\u6216\u62d2\u7edd\u6765\u5bbe\u52a0\u5165\u9000\u51fa\u56e2\u961f\u5de5\u4f5c\u7ad9", url, body, retrofitCallBack);
    }


    /**
     * Sets the white list of a feature.
     *
     * @param channelId target team id
     * @param type      1:topic white list, 2:file upload white list, 3:file download white list
     * @param ids       user ids
     */
    public void setWhiteList(long channelId, int type, List<String> ids, AbstractRetrofitCallBack retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/topic/file/white";

        Map<String, Object> map = new ArrayMap<>();
        map.put("channel_id", channelId);
        map.put("type", type);

        // The ids go into the map below as the list itself.
        new Gson().toJson(ids);

        // The type picks the key the list is stored under; for example type 2 puts the ids under
        // file_upload_white_list, and any type other than 1 to 3 sends channel_id and type with no
        // list.
        switch (type) {
            case 1:
                map.put("topic_white_list", ids);
                break;
            case 2:
                map.put("file_upload_white_list", ids);
                break;
            case 3:
                map.put("file_download_white_list", ids);
                break;
        }

        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u8bbe\u7f6e\u4e3b\u9898\u6587\u4ef6\u767d\u540d\u5355", url, body, retrofitCallBack);
    }


    /**
     * Creates a public invite link.
     *
     * @param teamStationId team workstation id
     */
    public void getInviteLink(long teamStationId, AbstractRetrofitCallBack retrofitCallBack) {
        String url = "https://baseapi.workhub.example" + "/v1/invite/plc";

        Map<String, Object> map = new ArrayMap<>();
        // Unlike the team endpoints, this goes to the base service and sends only the team id.
        map.put("team_station_id", teamStationId);

        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u521b\u5efa\u516c\u5f00\u9080\u8bf7\u94fe\u63a5", url, body, retrofitCallBack);
    }


    /**
     * Applies to join or leave a team workstation.
     *
     * @param channelId team id
     * @param type      join or leave request type
     */
    public void applyInOrOut(long channelId, int type, AbstractRetrofitCallBack retrofitCallBack) {

        // The company name comes from the local organization record, while oid and eid come from
        // the "comid" and "empid" token claims.
        String companyName = OrganizationDaoHelper.getInstance().queryOrganizationName();
        Map<String, Claim> claims = ParseCompanyToken.getAllClaims();
        String oid = JWTUtils.parseValue(claims, "comid");
        String eid = JWTUtils.parseValue(claims, "empid");
        // The member lookup runs before the id check, so it happens even when the method then
        // returns early.
        MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(eid);
        // A missing oid or eid makes the method return without sending or calling the callback.
        if (TextUtils.isEmpty(oid) || TextUtils.isEmpty(eid)) {
            return;
        }

        String url = "https://channel.workhub.example" + "/channel/api/apply/join";

        Map<String, Object> map = new ArrayMap<>();
        map.put("channel_id", channelId);       //team workstation id
        map.put("company_name", companyName);   //company name
        map.put("type", type);
        map.put("oid", oid);
        map.put("eid", eid);
        if (memberBean != null) {
            // nice_name and apply_name both come from the member's name, and each falls back to an
            // empty string; if no member record was found, all three name keys are left out.
            map.put("nice_name", !TextUtils.isEmpty(memberBean.name) ? memberBean.name : "");

            // login_name prefers mobile, then email, then an empty string; for example an empty
            // mobile with a set email sends the email.
            String logName = !TextUtils.isEmpty(memberBean.mobile) ? memberBean.mobile :
                    !TextUtils.isEmpty(memberBean.email) ? memberBean.email : "";
            map.put("login_name", logName);

            map.put("apply_name", !TextUtils.isEmpty(memberBean.name) ? memberBean.name : "");
        }

        RequestBody body = map2Body(map);

        postBody(ConstantsApiType.NORMAL, "\u7533\u8bf7\u52a0\u5165/\u7533\u8bf7\u9000\u51fa\u56e2\u961f\u5de5\u4f5c\u7ad9", url, body, retrofitCallBack);
    }


    /**
     * Queries the rules that limit the number of teams.
     *
     * @param channelId team id, -1 to omit it
     */
    public void getTeamNumCeiling(long channelId, AbstractRetrofitCallBack retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/border/role";

        // The org id is read from the company token and always sent.
        String oid = ParseCompanyToken.getOid();

        Map<String, Object> map = new ArrayMap<>();
        map.put("org_id", oid);

        // -1 is the sentinel that leaves channel_id out, so only org_id is queried; any other
        // value, 0 included, is sent.
        if (channelId != -1) {
            map.put("channel_id", channelId);
        }

        getData(ConstantsApiType.NORMAL, "\u83b7\u53d6\u56e2\u961f\u8bbe\u7f6e\u89c4\u5219", url, map, retrofitCallBack);

    }


    /**
     * Fetches the data to choose from for the team visible range.
     */
    public <T> void getAllTeams(Class<T> classOfT, List<ScopesEntity> scopes, AbstractRetrofitCallBack<T> retrofitCallBack) {
        String url = "https://channel.workhub.example" + "/channel/api/list/all/general";

        Map<String, Object> map = new ArrayMap<>();

        map.put("scopes", scopes);
        // The scope list is the only caller input; group_id -1, status 0, begin 1 and limit 1000
        // are fixed for every call.
        map.put("group_id", -1);
        map.put("status", 0);
        map.put("begin", 1);
        map.put("limit", 1000);

        RequestBody body = map2Body(map);

        retrofitCallBack.setClassOfT(classOfT);

        postBody(ConstantsApiType.NORMAL, "\u83b7\u53d6\u6211\u52a0\u5165\u548c\u6211\u5173\u6ce8\u53ca\u5176\u4ed6\u56e2\u961f\u5de5\u4f5c\u7ad9", url, body, retrofitCallBack);

    }


}

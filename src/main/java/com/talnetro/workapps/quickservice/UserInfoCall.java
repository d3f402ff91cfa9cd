/*
 * Answers a bridge call with the current organization, employee and user ids as a JSON object
 * keyed "oid", "eid" and "uid".
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import x.common.util.JsonUtils;
import x.common.util.Utils;

public class UserInfoCall extends H5Call {

    /**
     * Each lookup goes through Utils.nullElse with an empty-string fallback. All three keys are
     * always put into the map, with "" as the fallback value.
     */
    @Override
    public String call(@NonNull String callId, @NonNull BridgeWebView view, @Nullable JSONObject data) {
        OrganizationDaoHelper organizationDaoHelper = OrganizationDaoHelper.getInstance();
        String oid = Utils.nullElse(organizationDaoHelper.queryOrganizationId(),"");

        UserInfoDaoHelper daoHelper = UserInfoDaoHelper.getInstance();
        String uid = Utils.nullElse(daoHelper.queryUserId(),"");

        String eid = Utils.nullElse(ParseCompanyToken.getEmpid(),"");

        Map<String, String> result = new HashMap<>();
        result.put("oid", oid);
        result.put("eid", eid);
        result.put("uid", uid);
        return JsonUtils.toJson(result);
    }
}

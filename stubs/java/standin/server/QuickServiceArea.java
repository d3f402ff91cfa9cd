/*
 * REST stand-in, quick-service area: the service portal's menu and hot list,
 * uploading a document to a service order, the customer-service chat's file upload (the bytes go to
 * FileArea's gateway files.example/gw/file/upload), and the x.account core's hosts (*.examplecorp.example:
 * the same accounts as AccountArea).
 * The portal answers in its own envelope {"rescode":0,"msg":"","data":...}.
 */
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.route;

public final class QuickServiceArea {
    private static final String API = "api.example/general/";

    /** An upload that an upload token was issued for; its bytes are FileArea.blobs.get(urlId) once sent. */
    public static final class Upload {
        public String urlId, userId, fileName, orgId, owner;
        public long size;
    }

    /** The portal's service stations (each a map of the Station fields); those with is_hot_service are listed. */
    public static final List<Map<String, Object>> stations = new ArrayList<>();
    /** user id -> ids of the user's service orders, and of the stations the user follows */
    public static final Map<String, List<Long>> orders = new LinkedHashMap<>(), favorites = new LinkedHashMap<>();
    /** The H5 addresses (home_url, order_url, chat_url) that the portal menu hands out. */
    public static final Map<String, String> webConfig = new LinkedHashMap<>();
    /** url id -> upload */
    public static final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** order id -> documents attached to it (title, description, file_path, file_size, station_id, id) */
    public static final Map<Long, List<Map<String, Object>>> orderDocs = new LinkedHashMap<>();

    private QuickServiceArea() {
    }

    public static void install() {
        Runnable reset = () -> {
            stations.clear();
            orders.clear();
            favorites.clear();
            uploads.clear();
            orderDocs.clear();
            webConfig.clear();
            webConfig.put("home_url", "https://h5.example/ms/");
            webConfig.put("order_url", "https://h5.example/ms/order");
            webConfig.put("chat_url", "https://h5.example/ms/chat");
        };
        reset.run();
        Store.resets.add(reset);
        route("GET", API + "anonymous/model/service_station/request/app_menu_url", r -> portal(webConfig));
        route("GET", API + "person/model/service_station/request/hot_list_for_app", r -> {
            Store.User u = Store.user(r);
            if (u == null) return json(401, "invalid_token");
            List<Map<String, Object>> hot = new ArrayList<>();
            for (Map<String, Object> s : stations) if (Boolean.TRUE.equals(s.get("is_hot_service"))) hot.add(s);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("order_num", orders.getOrDefault(u.id, List.of()).size());
            m.put("favorite_num", favorites.getOrDefault(u.id, List.of()).size());
            m.put("stations", hot);
            return portal(m);
        });
        route("POST", API + "person/model/file_common/request/upload_token", r -> {
            Store.User u = Store.user(r);
            if (u == null) return json(401, "invalid_token");
            Map<String, Object> station = station(r.param("station_id"));
            if (station == null) return portalFail("服务站不存在");
            return portal(issue(u, r.param("file_name"), r.param("file_size"), String.valueOf(station.get("org_id")), "station:" + station.get("id")));
        });
        route("POST", API + "person/model/project_order/request/file_upload", r -> {
            Store.User u = Store.user(r);
            if (u == null) return json(401, "invalid_token");
            Upload up = uploads.get(r.param("file_path"));
            long orderId = Long.parseLong(r.param("order_id", "-1"));
            if (up == null || !FileArea.blobs.containsKey(up.urlId) || !u.id.equals(up.userId)) return portalFail("文件未上传");
            if (!orders.getOrDefault(u.id, List.of()).contains(orderId)) return portalFail("订单不存在");
            Map<String, Object> doc = new LinkedHashMap<>();
            doc.put("id", Integer.parseInt(Store.newId()));
            doc.put("station_id", r.param("station_id"));
            doc.put("file_path", up.urlId);
            doc.put("file_size", r.param("file_size"));
            doc.put("title", r.param("title"));
            doc.put("description", r.param("description"));
            orderDocs.computeIfAbsent(orderId, k -> new ArrayList<>()).add(doc);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("result", 0);
            m.put("msg", "");
            m.put("id", doc.get("id"));
            m.put("ids", List.of(doc.get("id")));
            return portal(m);
        });
        route("POST", "channel.example/xchat/personal/upload_token", r -> {
            Store.User u = Store.user(r);
            if (u == null) return json(401, "invalid_token");
            if (!"FILE_TYPE_CS".equals(r.param("owner_type"))) return fail(400, "owner_type");
            return issue(u, r.param("file_name"), r.param("size"), r.param("org_id"), "cs:" + r.param("owner_id"));
        });

        // the x.account core's hosts serve the same accounts as the workhub ones
        String passport = "passport.examplecorp.example", userapi = "userapi.examplecorp.example";
        route("POST", passport + "/connect/token", AccountArea::token);
        route("GET", passport + "/connect/userinfo", r -> {
            Store.User u = Store.user(r);
            return u == null ? json(401, "invalid_token") : json(200, AccountArea.userInfo(u));
        });
        route("POST", userapi + "/v1/users/register", AccountArea::register);
        route("POST", userapi + "/v1/users/{userId}/password", r -> {
            Store.User u = Store.users.get(r.param("userId"));
            if (u == null || Store.user(r) != u) return fail(403, "无权限操作");
            if (!String.valueOf(r.param("password")).equals(r.param("confirmPassword"))) return fail(400, "两次输入的密码不一致");
            u.password = r.param("password");
            return null;
        });
        route("GET", "baseapi.examplecorp.example/v1/companies/examplecorp/user/{userId}", r -> {
            Store.User u = Store.user(r);
            if (u == null || !u.id.equals(r.param("userId"))) return json(401, "invalid_token");
            List<Map<String, Object>> joined = new ArrayList<>(), others = new ArrayList<>();
            for (Store.Org o : Store.orgs.values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.id);
                m.put("name", o.name);
                (o.members.containsKey(u.id) ? joined : others).add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("joincompanies", joined);
            m.put("nojoincompanies", others);
            return m;
        });
    }

    private static Map<String, Object> issue(Store.User u, String fileName, String size, String orgId, String owner) {
        Upload up = new Upload();
        up.urlId = FileArea.newUploadId();
        up.userId = u.id;
        up.fileName = fileName;
        up.size = Long.parseLong(size == null ? "-1" : size);
        up.orgId = orgId;
        up.owner = owner;
        uploads.put(up.urlId, up);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url_id", up.urlId);
        m.put("sign", FileArea.sign(up.urlId));
        m.put("domain", FileArea.DOMAIN);
        m.put("file_name", fileName);
        m.put("id", uploads.size());
        m.put("passport_org_id", orgId);
        return m;
    }

    private static Map<String, Object> station(String id) {
        for (Map<String, Object> s : stations) if (String.valueOf(s.get("id")).equals(id)) return s;
        return null;
    }

    private static Object portal(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rescode", 0);
        m.put("msg", "");
        m.put("data", data);
        return json(200, m);
    }

    private static Object portalFail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rescode", 1);
        m.put("msg", msg);
        m.put("data", null);
        return json(200, m);
    }
}

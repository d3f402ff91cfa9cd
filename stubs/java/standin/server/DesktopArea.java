/*
 * REST stand-in, desktop area (and the "more" tab's app list): a member's desktop shortcuts
 * (ApplicationRequestHelper: list, add, delete, reorder) and the organization's available apps.
 */
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Req;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.route;

public final class DesktopArea {
    private static final String BASE = "api.workspace.example/v1/companies/{cid}/members/{mid}/desktop";

    /** Apps every organization offers: {app_id, app_type, app_name}. */
    public static final List<String[]> catalog = new ArrayList<>();
    /** empId -> shortcuts in desktop order */
    public static final Map<String, List<Map<String, Object>>> desktops = new LinkedHashMap<>();

    private DesktopArea() {
    }

    public static void install() {
        Runnable reset = () -> {
            desktops.clear();
            catalog.clear();
            catalog.add(new String[]{"1", "ALBUM", "相册"});
            catalog.add(new String[]{"2", "BOOKMARK", "书签"});
            catalog.add(new String[]{"3", "CONTACT", "组织管理"});
            catalog.add(new String[]{"4", "HRS100", "企业服务"});
        };
        reset.run();
        Store.resets.add(reset);
        route("GET", BASE + "/list", r -> {
            List<Map<String, Object>> d = desktop(r);
            return d == null ? fail(403, "无权限操作") : Map.of("app_list", d);
        });
        route("GET", BASE + "/available", r -> {
            if (desktop(r) == null) return fail(403, "无权限操作");
            List<Object> list = new ArrayList<>();
            for (String[] a : catalog) list.add(app(a[0], a[1], a[2]));
            return Map.of("result_list", list);
        });
        route("POST", BASE, r -> {
            List<Map<String, Object>> d = desktop(r);
            if (d == null) return fail(403, "无权限操作");
            for (Map<String, Object> s : d) {
                if (s.get("app_id").equals(r.param("app_id")) && s.get("app_type").equals(r.param("app_type"))) return fail(400, "应用已添加");
            }
            Map<String, Object> s = app(r.param("app_id"), r.param("app_type"), r.param("app_name"));
            s.put("shortcut_no", Store.newId());
            d.add(s);
            order(d);
            return Map.of("shortcut_no", s.get("shortcut_no"));
        });
        route("DELETE", BASE + "/{no}", r -> {
            List<Map<String, Object>> d = desktop(r);
            if (d == null) return fail(403, "无权限操作");
            return d.removeIf(s -> s.get("shortcut_no").equals(r.param("no"))) ? null : fail(404, "快捷方式不存在");
        });
        route("PUT", BASE + "/order", r -> {
            List<Map<String, Object>> d = desktop(r);
            Map<String, Object> moved = d == null ? null : find(d, r.param("shortcut_no"));
            if (moved == null) return fail(404, "快捷方式不存在");
            d.remove(moved);
            Map<String, Object> ref = find(d, r.param("ref_shortcut_no"));
            d.add(ref == null ? d.size() : d.indexOf(ref), moved);
            order(d);
            return null;
        });
    }

    /** The caller's desktop, when the path names the caller. */
    private static List<Map<String, Object>> desktop(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null || !r.param("cid").equals(t.orgId) || !r.param("mid").equals(t.empId)) return null;
        return desktops.computeIfAbsent(t.empId, k -> new ArrayList<>());
    }

    private static Map<String, Object> find(List<Map<String, Object>> d, String no) {
        for (Map<String, Object> s : d) if (s.get("shortcut_no").equals(no)) return s;
        return null;
    }

    private static void order(List<Map<String, Object>> d) {
        for (int i = 0; i < d.size(); i++) d.get(i).put("shortcut_order", i + 1);
    }

    private static Map<String, Object> app(String id, String type, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("app_id", id);
        m.put("app_type", type);
        m.put("app_name", name);
        m.put("name_pinyin", OrganizationArea.pinyin(name));
        return m;
    }
}

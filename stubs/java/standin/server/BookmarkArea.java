/*
 * REST stand-in, bookmark area (BookMarkRequestHelper, https://api.example): personal
 * (contacts/{empid}) and organization (companies/{orgId}) bookmark trees of folders and marks,
 * batch move and delete, search, and the bookmark market.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.StandInServer.Req;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.route;

public final class BookmarkArea {
    private static final String HOST = "api.example/v1/";

    public static final class Folder {
        public String id, name, parentId;
    }

    public static final class Mark {
        public String id, title, url, folder_id, icon, description;
    }

    /** One bookmark tree with its version (raised by every change). */
    public static final class Tree {
        public final Map<String, Folder> folders = new LinkedHashMap<>();
        public final Map<String, Mark> marks = new LinkedHashMap<>();
        public int ver;
    }

    /** "contacts/{empid}" or "companies/{orgId}" -> tree */
    public static final Map<String, Tree> trees = new LinkedHashMap<>();
    /** The bookmark market, filled by the operator (tests). */
    public static final Tree market = new Tree();

    private BookmarkArea() {
    }

    public static void install() {
        Store.resets.add(() -> {
            trees.clear();
            market.folders.clear();
            market.marks.clear();
            market.ver = 0;
        });
        String scope = HOST + "{kind}/{owner}/book/";
        route("GET", scope + "marks", r -> withTree(r, t -> listing(t, r)));
        route("POST", scope + "folder", r -> withTree(r, t -> {
            String name = r.param("name");
            if (name == null || name.trim().isEmpty()) return fail(400, "文件夹名称不能为空");
            String parent = r.param("folderId", "0");
            if (!"0".equals(parent) && !t.folders.containsKey(parent)) return fail(404, "文件夹不存在");
            return idOf(folder(t, name.trim(), parent).id);
        }));
        route("PUT", scope + "folders/{id}", r -> withTree(r, t -> {
            Folder f = t.folders.get(r.param("id"));
            if (f == null) return fail(404, "文件夹不存在");
            String name = r.param("name");
            if (name == null || name.trim().isEmpty()) return fail(400, "文件夹名称不能为空");
            String parent = r.param("folderId", f.parentId);
            if (!canHold(t, parent, f.id)) return fail(400, "不能移动到该文件夹");
            f.name = name.trim();
            f.parentId = parent;
            t.ver++;
            return null;
        }));
        route("DELETE", scope + "folders/{id}", r -> withTree(r, t -> {
            if (!t.folders.containsKey(r.param("id"))) return fail(404, "文件夹不存在");
            deleteFolder(t, r.param("id"));
            t.ver++;
            return null;
        }));
        route("POST", scope + "mark", r -> withTree(r, t -> {
            Mark m = new Mark();
            Object refused = fillMark(t, m, r);
            return refused != null ? refused : idOf(mark(t, m.title, m.url, m.folder_id).id);
        }));
        route("PUT", scope + "marks/{id}", r -> withTree(r, t -> {
            Mark m = t.marks.get(r.param("id"));
            if (m == null) return fail(404, "书签不存在");
            Object refused = fillMark(t, m, r);
            if (refused == null) t.ver++;
            return refused;
        }));
        route("DELETE", scope + "marks/{id}", r -> withTree(r, t -> {
            if (t.marks.remove(r.param("id")) == null) return fail(404, "书签不存在");
            t.ver++;
            return null;
        }));
        route("PUT", scope + "fetch/move", r -> withTree(r, t -> {
            String target = r.param("targetFolder", "0");
            List<String> folders = ids(r, "folders"), marks = ids(r, "marks");
            for (String id : folders) {
                if (!t.folders.containsKey(id) || !canHold(t, target, id)) return fail(400, "不能移动到该文件夹");
            }
            if (!"0".equals(target) && !t.folders.containsKey(target)) return fail(404, "文件夹不存在");
            for (String id : folders) t.folders.get(id).parentId = target;
            for (String id : marks) {
                if (t.marks.containsKey(id)) t.marks.get(id).folder_id = target;
            }
            t.ver++;
            return null;
        }));
        route("POST", scope + "fetch", r -> withTree(r, t -> {
            for (String id : ids(r, "marks")) t.marks.remove(id);
            for (String id : ids(r, "folders")) deleteFolder(t, id);
            t.ver++;
            return null;
        }));
        route("GET", scope + "mark/search/{kw}", r -> withTree(r, t -> search(t, r)));
        route("GET", HOST + "book/market", r -> listing(market, r));
        route("GET", HOST + "book/market/search/{kw}", r -> search(market, r));
    }

    /** The tree of a scope ("contacts/{empid}" or "companies/{orgId}"), made when missing. */
    public static Tree tree(String scope) {
        return trees.computeIfAbsent(scope, k -> new Tree());
    }

    public static Folder folder(Tree t, String name, String parentId) {
        Folder f = new Folder();
        f.id = Store.newId();
        f.name = name;
        f.parentId = parentId;
        t.folders.put(f.id, f);
        t.ver++;
        return f;
    }

    public static Mark mark(Tree t, String title, String url, String folderId) {
        Mark m = new Mark();
        m.id = Store.newId();
        m.title = title;
        m.url = url;
        m.folder_id = folderId;
        t.marks.put(m.id, m);
        t.ver++;
        return m;
    }

    private interface TreeHandler {
        Object handle(Tree t) throws Exception;
    }

    /** Runs h on the caller's own tree: the personal one of its employee or its organization's. */
    private static Object withTree(Req r, TreeHandler h) throws Exception {
        Store.Token tk = Store.token(r.bearer);
        String kind = r.param("kind"), owner = r.param("owner");
        if (tk == null) return StandInServer.json(401, error());
        boolean own = "contacts".equals(kind) ? owner.equals(tk.empId) : "companies".equals(kind) && owner.equals(tk.orgId);
        if (!own) return fail(403, "无权限操作");
        return h.handle(tree(kind + "/" + owner));
    }

    private static Map<String, Object> error() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", 401);
        m.put("errmsg", "invalid_token");
        return m;
    }

    private static Map<String, Object> idOf(String id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        return m;
    }

    /**
     * The whole tree in the bean's form; list is null when the caller already has this version,
     * except for a personal tree: the app reads a null list there as an empty tree (its bean
     * defaults the list), so that one is always sent whole.
     */
    private static Object listing(Tree t, Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ver", String.valueOf(t.ver));
        out.put("empid", r.param("owner"));
        if (!"contacts".equals(r.param("kind")) && String.valueOf(t.ver).equals(r.param("ver"))) {
            out.put("list", null);
            return out;
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("Folders", new ArrayList<>(t.folders.values()));
        List<Map<String, Object>> marks = new ArrayList<>();
        for (Mark m : t.marks.values()) marks.add(markJson(t, m));
        list.put("Marks", marks);
        out.put("list", list);
        return out;
    }

    private static Map<String, Object> markJson(Tree t, Mark m) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("type", 0);
        j.put("id", m.id);
        j.put("title", m.title);
        j.put("url", m.url);
        j.put("folder_id", m.folder_id);
        Folder f = t.folders.get(m.folder_id);
        j.put("folder_name", f == null ? "根目录" : f.name);
        j.put("icon", m.icon);
        j.put("description", m.description);
        return j;
    }

    private static Object search(Tree t, Req r) {
        String kw = r.param("kw").toLowerCase(Locale.ROOT);
        int page = Math.max(1, Integer.parseInt(r.param("page", "1")));
        int size = Math.max(1, Integer.parseInt(r.param("pagesize", "10")));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Mark m : t.marks.values()) {
            if (String.valueOf(m.title).toLowerCase(Locale.ROOT).contains(kw) || String.valueOf(m.url).toLowerCase(Locale.ROOT).contains(kw)) {
                hits.add(markJson(t, m));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size)));
        out.put("pageSize", size);
        out.put("totalCount", hits.size());
        return out;
    }

    private static Object fillMark(Tree t, Mark m, Req r) {
        String name = r.param("name"), url = r.param("url");
        if (name == null || name.trim().isEmpty()) return fail(400, "书签名称不能为空");
        if (url == null || url.trim().isEmpty()) return fail(400, "网址不能为空");
        String folder = r.param("groupId", m.folder_id == null ? "0" : m.folder_id);
        if (!"0".equals(folder) && !t.folders.containsKey(folder)) return fail(404, "文件夹不存在");
        m.title = name.trim();
        m.url = url.trim();
        m.folder_id = folder;
        return null;
    }

    /** True when folder id may be placed in target: the target exists and is not id or below it. */
    private static boolean canHold(Tree t, String target, String id) {
        for (String p = target; !"0".equals(p); p = t.folders.get(p).parentId) {
            if (p.equals(id) || !t.folders.containsKey(p)) return false;
        }
        return true;
    }

    private static void deleteFolder(Tree t, String id) {
        if (t.folders.remove(id) == null) return;
        t.marks.values().removeIf(m -> id.equals(m.folder_id));
        for (Folder f : new ArrayList<>(t.folders.values())) {
            if (id.equals(f.parentId)) deleteFolder(t, f.id);
        }
    }

    private static List<String> ids(Req r, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = r.json != null && r.json.isJsonObject() ? ((JsonObject) r.json).get(key) : null;
        if (e != null && e.isJsonArray()) {
            for (JsonElement id : (JsonArray) e) out.add(id.getAsString());
        }
        return out;
    }
}

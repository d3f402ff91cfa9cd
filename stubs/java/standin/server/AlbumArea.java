/*
 * REST stand-in, album area (AlbumRequestHelper, https://api.workspace.example/channel/api/...):
 * albums with their visibility scopes and cover, the photo list, photo captions, likes and the used
 * space. Photos are files of FileArea (owner_type FILE_TYPE_PTOTO, owner_id =
 * album id): uploads, download urls, moves and deletes go through its endpoints; an album delete
 * (operation 3 on the album id) arrives here through FileArea.deleteOther.
 */
package standin.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Req;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.route;

public final class AlbumArea {
    private static final String API = "api.workspace.example/channel/api/";
    private static final String PHOTO = "FILE_TYPE_PTOTO";

    public static final class Album {
        public long id, createTime, coverId;
        public String name, introduction, eid, orgId;
        /** each {target_type, target_id} (ScopeBean) */
        public final List<Map<String, String>> scopes = new ArrayList<>();
    }

    public static final Map<Long, Album> albums = new LinkedHashMap<>();
    /** photo id -> (eid -> time of the like, seconds) */
    public static final Map<Long, Map<String, Long>> likes = new LinkedHashMap<>();

    private AlbumArea() {
    }

    public static void install() {
        Store.resets.add(() -> {
            albums.clear();
            likes.clear();
        });
        FileArea.deleteOther = id -> {
            Album a = albums.remove(id);
            if (a == null) return false;
            for (FileArea.F f : photos(a, null)) f.deleted = true;
            return true;
        };
        route("POST", API + "photos", r -> withToken(r, t -> r.param("parent_id") == null ? albumList(r, t) : photoList(r, t)));
        route("GET", API + "photo/application", r -> withToken(r, t -> {
            long size = 0;
            for (FileArea.F f : FileArea.files.values()) {
                if (!f.deleted && PHOTO.equals(f.ownerType) && String.valueOf(t.orgId).equals(f.orgId)) size += f.size;
            }
            return map("size", size);
        }));
        route("POST", API + "photo/album/add", r -> withToken(r, t -> {
            String name = r.param("name", "").trim();
            if (name.isEmpty()) return fail(400, "相册名称不能为空");
            if (name.length() > 20) return fail(400, "相册名称不能超过20个字符");
            Album a = album(t, name, r.param("introduction", ""));
            scopes(r, a);
            return map("id", a.id);
        }));
        route("GET", API + "photo/album", r -> withToken(r, t -> {
            Album a = albums.get(Long.parseLong(r.param("id", "0")));
            if (a == null || !visible(a, t)) return fail(404, "相册不存在");
            List<FileArea.F> ps = photos(a, t);
            long size = 0;
            for (FileArea.F f : ps) size += f.size;
            Map<String, Object> m = map("id", a.id, "name", a.name, "introduction", a.introduction, "eid", a.eid,
                    "create_time", a.createTime, "size_count", size, "photo_count", ps.size(), "cover", cover(a, ps));
            m.put("scopes", a.scopes);
            return m;
        }));
        route("POST", API + "photo/edit", r -> withToken(r, t -> {
            long id = Long.parseLong(r.param("id", "0"));
            Album a = albums.get(id);
            FileArea.F photo = FileArea.file(id);
            if (a == null && (photo == null || !PHOTO.equals(photo.ownerType))) return fail(404, "相册不存在");
            String name = r.param("name");
            if (name != null && name.trim().isEmpty()) return fail(400, "名称不能为空");
            if (photo != null && a == null) {
                if (!FileArea.canEdit(t, photo)) return fail(403, "没有权限");
                if (name != null) {
                    photo.name = name.trim();
                    photo.ext = FileArea.ext(photo.name);
                }
                if (r.param("introduction") != null) photo.introduction = r.param("introduction");
                photo.updateTime = System.currentTimeMillis() / 1000;
                return null;
            }
            if (!owner(a, t)) return fail(403, "没有权限");
            if (r.param("cover_id") != null) {
                FileArea.F c = FileArea.file(Long.parseLong(r.param("cover_id")));
                if (c == null || !photos(a, t).contains(c)) return fail(404, "照片不存在");
                a.coverId = c.id;
            }
            if (name != null) a.name = name.trim();
            if (r.param("introduction") != null) a.introduction = r.param("introduction");
            scopes(r, a);
            return null;
        }));
        route("POST", API + "photo/operation", r -> withToken(r, t -> {
            long id = Long.parseLong(r.param("id", "0"));
            FileArea.F f = FileArea.file(id);
            Album a = f == null ? null : albums.get(f.ownerId);
            if (a == null || !PHOTO.equals(f.ownerType) || !visible(a, t)) return fail(404, "照片不存在");
            Map<String, Long> l = likes.computeIfAbsent(id, k -> new LinkedHashMap<>());
            if ("1".equals(r.param("type"))) l.putIfAbsent(t.empId, System.currentTimeMillis() / 1000);
            else l.remove(t.empId);
            return null;
        }));
        route("GET", API + "photo/likes", r -> withToken(r, t -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map.Entry<String, Long> e : likes.getOrDefault(Long.parseLong(r.param("id", "0")), new LinkedHashMap<>()).entrySet()) {
                items.add(0, map("eid", e.getKey(), "create_time", e.getValue()));
            }
            return map("totalCount", items.size(), "itemList", items);
        }));
    }

    /** A new album of t's employee, visible to nobody else until scopes are added. */
    public static Album album(Store.Token t, String name, String introduction) {
        Album a = new Album();
        a.id = Long.parseLong(Store.newId());
        a.name = name;
        a.introduction = introduction;
        a.eid = t.empId;
        a.orgId = t.orgId;
        a.createTime = System.currentTimeMillis() / 1000;
        albums.put(a.id, a);
        return a;
    }

    private interface TokenHandler {
        Object handle(Store.Token t) throws Exception;
    }

    private static Object withToken(Req r, TokenHandler h) throws Exception {
        Store.Token t = Store.token(r.bearer);
        return t == null || t.empId == null ? json(401, map("errcode", 401, "errmsg", "invalid_token")) : h.handle(t);
    }

    /** The creator and the organization's admins manage an album. */
    private static boolean owner(Album a, Store.Token t) {
        Store.Org o = Store.orgs.get(t.orgId);
        Store.Member m = o == null ? null : o.members.get(t.userId);
        return t.empId.equals(a.eid) || m != null && m.admin && t.orgId.equals(a.orgId);
    }

    /** Visible to its organization's members whom a scope names (everyone, or the employee), and to its creator. */
    private static boolean visible(Album a, Store.Token t) {
        if (!String.valueOf(t.orgId).equals(a.orgId)) return false;
        if (t.empId.equals(a.eid)) return true;
        for (Map<String, String> s : a.scopes) {
            if ("TARGET_TYPE_ALL".equals(s.get("target_type"))) return true;
            if ("TARGET_TYPE_STAFF".equals(s.get("target_type")) && t.empId.equals(s.get("target_id"))) return true;
        }
        return false;
    }

    /** The album's photos, newest first; a photo still uploading only for its uploader (all when t is null). */
    private static List<FileArea.F> photos(Album a, Store.Token t) {
        List<FileArea.F> out = new ArrayList<>();
        for (FileArea.F f : FileArea.files.values()) {
            if (f.deleted || f.dir || f.ownerId != a.id || !PHOTO.equals(f.ownerType)) continue;
            if (t == null || f.status == 0 || t.empId.equals(f.eid)) out.add(f);
        }
        out.sort(Comparator.comparingLong((FileArea.F f) -> -f.createTime).thenComparingLong(f -> -f.id));
        return out;
    }

    /** url_id of the chosen cover, or of the newest uploaded photo. */
    private static String cover(Album a, List<FileArea.F> ps) {
        String latest = null;
        for (FileArea.F f : ps) {
            if (f.status != 0) continue;
            if (f.id == a.coverId) return f.urlId;
            if (latest == null) latest = f.urlId;
        }
        return latest;
    }

    private static void scopes(Req r, Album a) {
        JsonElement e = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("scopes") : null;
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) return;
        a.scopes.clear();
        for (JsonElement s : e.getAsJsonArray()) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("target_type", s.getAsJsonObject().get("target_type").getAsString());
            m.put("target_id", s.getAsJsonObject().get("target_id").getAsString());
            a.scopes.add(m);
        }
    }

    private static Object albumList(Req r, Store.Token t) {
        List<Map<String, Object>> all = new ArrayList<>();
        List<Album> list = new ArrayList<>(albums.values());
        list.sort(Comparator.comparingLong((Album a) -> -a.createTime).thenComparingLong(a -> -a.id));
        for (Album a : list) {
            if (!visible(a, t)) continue;
            List<FileArea.F> ps = photos(a, t);
            all.add(map("id", a.id, "name", a.name, "cover", cover(a, ps), "photo_count", ps.size()));
        }
        return page(r, all, 12);
    }

    private static Object photoList(Req r, Store.Token t) {
        Album a = albums.get(Long.parseLong(r.param("parent_id")));
        if (a == null || !visible(a, t)) return fail(404, "相册不存在");
        List<Map<String, Object>> all = new ArrayList<>();
        for (FileArea.F f : photos(a, t)) {
            all.add(map("id", f.id, "name", f.name, "url_id", f.urlId, "ext_type", f.ext, "size", f.size,
                    "width", f.width, "height", f.height, "introduction", f.introduction, "eid", f.eid,
                    "create_time", f.createTime, "status", f.status,
                    "like", likes.getOrDefault(f.id, new LinkedHashMap<>()).containsKey(t.empId),
                    "urlDownload", f.status == 0 ? FileArea.url(f.urlId) : null));
        }
        return page(r, all, 50);
    }

    private static Map<String, Object> page(Req r, List<Map<String, Object>> all, int size) {
        int limit = Math.max(1, Integer.parseInt(r.param("limit", String.valueOf(size))));
        int begin = Math.max(1, Integer.parseInt(r.param("begin", "1")));
        int from = Math.min(all.size(), (begin - 1) * limit);
        return map("totalCount", all.size(), "itemList", new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}

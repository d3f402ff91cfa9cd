/*
 * Stand-in for the backend's file service (can't be had here): the team file library of
 * channel.workhub.example (list, count, folders, rename, move, delete, detail, upload tokens,
 * download urls, references), the storage gateway {domain}/gw/file/upload (files.example) with the
 * downloads it hands out (https://files.example/f/<url_id>, "-low" = thumbnail), and
 * file.example/v1/upload/images. Uploaded bytes are kept, so a download returns them. Albums'
 * photos (FILE_TYPE_PTOTO, owner_id = album id) and topic attachments live here as well.
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import standin.server.StandInServer.Req;

public final class FileArea {
    public static final String DOMAIN = "https://files.example";
    private static final List<List<String>> KINDS = Arrays.asList(
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"),
            Arrays.asList("mp4", "3gp", "mov", "avi", "mkv", "wmv", "flv", "m4v", "rmvb", "mpeg"),
            Arrays.asList("doc", "docx", "wps", "rtf", "xls", "xlsx", "csv", "et", "ppt", "pptx", "dps", "pdf", "txt", "md", "log", "xml", "json", "html", "htm"),
            Arrays.asList("mp3", "wav", "amr", "aac", "m4a", "ogg", "flac", "wma"),
            Arrays.asList("zip", "rar", "7z", "tar", "gz", "bz2"));

    /** A file or folder; ownerType is the app's FILE_TYPE_* name, times are in seconds. */
    public static final class F {
        public long id, ownerId, parentId, size, createTime, updateTime;
        public String name, ext, ownerType, orgId, eid, urlId, introduction;
        public boolean dir, deleted;
        /** 1 while the bytes are still being uploaded, then 0 */
        public int status, width, height;
    }

    /** Bytes stored by the gateway, by url_id (any area may hand out upload ids). */
    public static final class Blob {
        public byte[] bytes;
        public String name;
    }

    public static final Map<Long, F> files = new LinkedHashMap<>();
    public static final Map<String, Blob> blobs = new LinkedHashMap<>();
    /** url_id -> id of the file it uploads (a new file, or the file it replaces) */
    private static final Map<String, Long> pending = new LinkedHashMap<>();
    /** Called with an id that operation 3 (delete) names and that is no file here, e.g. an album. */
    public static java.util.function.LongPredicate deleteOther;

    private FileArea() {
    }

    public static void install() {
        TopicArea.fileInfo = id -> {
            F f = file(id);
            if (f == null) return null;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", f.name);
            m.put("size", f.size);
            m.put("type", f.ext);
            m.put("url", f.urlId == null ? null : url(f.urlId));
            return m;
        };
        Store.resets.add(() -> {
            files.clear();
            blobs.clear();
            pending.clear();
        });
        String api = "channel.workhub.example/channel/api/";
        StandInServer.route("POST", api + "files", FileArea::list);
        StandInServer.route("GET", api + "file/count", FileArea::count);
        StandInServer.route("POST", api + "folder", FileArea::createFolder);
        StandInServer.route("GET", api + "folder", FileArea::folders);
        StandInServer.route("POST", api + "rename/file", FileArea::rename);
        StandInServer.route("POST", api + "move/file", FileArea::move);
        StandInServer.route("POST", api + "set/file", FileArea::operate);
        StandInServer.route("GET", api + "file", FileArea::detail);
        StandInServer.route("POST", api + "upload_token", FileArea::uploadToken);
        StandInServer.route("POST", api + "files/url", FileArea::urls);
        StandInServer.route("GET", api + "file/quote", FileArea::quotes);
        StandInServer.route("POST", "files.example/gw/file/upload", FileArea::gateway);
        StandInServer.route("GET", "files.example/f/{key}", FileArea::download);
        StandInServer.route("POST", "file.example/v1/upload/images", FileArea::uploadImages);
    }

    // ---------------------------------------------------------------- state helpers

    /** Adds a file or folder record of the caller (t gives its organization and uploader). */
    public static F newFile(String ownerType, long ownerId, long parentId, String name, boolean dir, Store.Token t) {
        F f = new F();
        f.id = Long.parseLong(Store.newId());
        f.ownerType = ownerType;
        f.ownerId = ownerId;
        f.parentId = parentId;
        f.name = name;
        f.dir = dir;
        f.ext = dir ? "" : ext(name);
        f.orgId = t.orgId;
        f.eid = t.empId;
        f.createTime = f.updateTime = System.currentTimeMillis() / 1000;
        files.put(f.id, f);
        return f;
    }

    /** The download url of an uploaded file. */
    public static String url(String urlId) {
        return DOMAIN + "/f/" + urlId;
    }

    public static F file(long id) {
        F f = files.get(id);
        return f == null || f.deleted ? null : f;
    }

    static String ext(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** 1 image, 2 video, 3 document, 4 audio, 5 archive, 6 other (the app's type filter) */
    static int kind(String ext) {
        for (int i = 0; i < KINDS.size(); i++) if (KINDS.get(i).contains(ext)) return i + 1;
        return 6;
    }

    static List<F> children(String ownerType, long ownerId, long parentId) {
        List<F> out = new ArrayList<>();
        for (F f : files.values()) {
            if (!f.deleted && f.ownerId == ownerId && f.parentId == parentId && f.ownerType.equals(ownerType)) out.add(f);
        }
        return out;
    }

    /** The uploader, organization admins and team managers may change a file. */
    static boolean canEdit(Store.Token t, F f) {
        if (t.empId != null && t.empId.equals(f.eid)) return true;
        Store.Org o = Store.orgs.get(t.orgId);
        Store.Member m = o == null ? null : o.members.get(t.userId);
        return m != null && m.admin || Teams.manager(f.ownerId, t);
    }

    static String ownerType(Req r) {
        String s = r.param("owner_type", "");
        return s.isEmpty() ? "FILE_TYPE_CHANNEL" : s;
    }

    static Map<String, Object> bean(F f, Store.Token t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("name", f.name);
        m.put("ext_type", f.ext);
        m.put("org_id", f.orgId);
        m.put("oid", f.orgId);
        m.put("eid", f.eid);
        m.put("create_time", f.createTime);
        m.put("update_time", f.updateTime);
        m.put("parent_id", f.parentId);
        m.put("folder_id", f.parentId);
        m.put("owner_id", f.ownerId);
        m.put("dir", f.dir);
        m.put("size", f.dir ? 0 : f.size);
        m.put("status", f.status);
        m.put("url_id", f.urlId);
        m.put("is_enable", f.status == 0);
        m.put("is_edit", canEdit(t, f));
        m.put("is_permission", true);
        m.put("file_count", f.dir ? children(f.ownerType, f.ownerId, f.id).size() : 0);
        m.put("tag_ids", Topics.tagIds(f.id));
        m.put("comment_count", Topics.commentCount(f.id));
        m.put("quote_count", Topics.quotes(f.id).size());
        m.put("follow_id", Topics.followId(f.id, t));
        List<Map<String, Object>> path = new ArrayList<>();
        for (F p = file(f.parentId); p != null && path.size() < 64; p = file(p.parentId)) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", p.id);
            e.put("name", p.name);
            path.add(0, e);
        }
        m.put("folder_path", path);
        Teams.describe(f.ownerId, m);
        return m;
    }

    // ---------------------------------------------------------------- library

    private static Object list(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return json(401, "invalid_token");
        String ownerType = ownerType(r);
        long ownerId = Long.parseLong(r.param("owner_id", "0"));
        int memberType = Integer.parseInt(r.param("member_type", "-1"));
        String extType = r.param("ext_type", "");
        Set<String> tags = new HashSet<>(Arrays.asList(r.param("tags", "").split(",")));
        tags.remove("");
        List<F> out = new ArrayList<>();
        String me = String.valueOf(t.empId);
        for (F f : children(ownerType, ownerId, Long.parseLong(r.param("folder_id", "0")))) {
            if (f.status == 1 && !me.equals(f.eid)) continue;
            if (memberType == 2 && !me.equals(f.eid)) continue;
            if (memberType == 1 && Topics.followId(f.id, t) == 0) continue;
            if (!extType.isEmpty() && (f.dir || kind(f.ext) != Integer.parseInt(extType))) continue;
            if (!tags.isEmpty() && Arrays.stream(Topics.tagIds(f.id).split(",")).noneMatch(tags::contains)) continue;
            out.add(f);
        }
        Comparator<F> order = Comparator.comparingLong(f -> -f.createTime);
        order = order.thenComparingLong(f -> -f.id);
        String[][] sorts = {{"create_order", "c"}, {"update_order", "u"}, {"name_order", "n"}, {"size_order", "s"}, {"comment_order", "m"}};
        for (String[] s : sorts) {
            String v = r.param(s[0], "-1");
            if (v.equals("-1")) continue;
            Comparator<F> c = s[1].equals("c") ? Comparator.comparingLong(f -> f.createTime)
                    : s[1].equals("u") ? Comparator.comparingLong(f -> f.updateTime)
                    : s[1].equals("n") ? Comparator.comparing(f -> f.name.toLowerCase(Locale.ROOT))
                    : s[1].equals("s") ? Comparator.comparingLong(f -> f.size)
                    : Comparator.comparingInt(f -> Topics.commentCount(f.id));
            order = (v.equals("2") ? c.reversed() : c).thenComparing(order);
        }
        out.sort(Comparator.comparing((F f) -> !f.dir).thenComparing(order));
        int limit = Integer.parseInt(r.param("limit", "20")), begin = Math.max(1, Integer.parseInt(r.param("begin", "1")));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (begin - 1) * limit; i < out.size() && i < begin * limit; i++) page.add(bean(out.get(i), t));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("parent_id", Long.parseLong(r.param("folder_id", "0")));
        m.put("totalCount", out.size());
        m.put("itemList", page);
        return m;
    }

    private static Object count(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return json(401, "invalid_token");
        long team = Long.parseLong(r.param("channel_id", "0"));
        int created = 0, followed = 0;
        for (F f : files.values()) {
            if (f.deleted || f.dir || f.ownerId != team || !"FILE_TYPE_CHANNEL".equals(f.ownerType)) continue;
            if (String.valueOf(t.empId).equals(f.eid)) created++;
            if (Topics.followId(f.id, t) != 0) followed++;
        }
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("create_count", created);
        n.put("follow_count", followed);
        return java.util.Collections.singletonMap("topic", n);
    }

    private static Object createFolder(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return json(401, "invalid_token");
        String name = r.param("name", "").trim();
        long ownerId = Long.parseLong(r.param("owner_id", "0")), parent = Long.parseLong(r.param("parent_id", "0"));
        if (name.isEmpty()) return fail(400, "文件夹名称不能为空");
        if (parent != 0 && (file(parent) == null || !file(parent).dir)) return fail(404, "文件夹不存在");
        if (Teams.archived(ownerId)) return fail(403, "小站已归档");
        for (F f : children(ownerType(r), ownerId, parent)) {
            if (f.dir && f.name.equals(name)) return fail(409, "文件夹名称已存在");
        }
        F f = newFile(ownerType(r), ownerId, parent, name, true, t);
        return java.util.Collections.singletonMap("folder_id", f.id);
    }

    private static Object folders(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return json(401, "invalid_token");
        List<Map<String, Object>> out = new ArrayList<>();
        long ownerId = Long.parseLong(r.param("channel_id", "0"));
        for (F f : children(r.param("owner_type", "FILE_TYPE_CHANNEL"), ownerId, Long.parseLong(r.param("parent_id", "0")))) {
            if (f.dir) out.add(bean(f, t));
        }
        return java.util.Collections.singletonMap("folders", out);
    }

    private static Object rename(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return json(401, "invalid_token");
        F f = file(Long.parseLong(r.param("id", "0")));
        String name = r.param("name", "").trim();
        if (f == null) return fail(404, "文件不存在");
        if (name.isEmpty() || name.startsWith(".")) return fail(400, "名称不能为空");
        if (!canEdit(t, f)) return fail(403, "没有权限");
        for (F s : children(f.ownerType, f.ownerId, f.parentId)) {
            if (s != f && s.dir == f.dir && s.name.equals(name)) return fail(409, "名称已存在");
        }
        f.name = name;
        if (!f.dir) f.ext = ext(name);
        f.updateTime = System.currentTimeMillis() / 1000;
        return null;
    }

    private static Object move(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return json(401, "invalid_token");
        long target = Long.parseLong(r.param("parent_id", "0")), ownerId = Long.parseLong(r.param("owner_id", "0"));
        String ownerType = ownerType(r);
        boolean folder = !"FILE_TYPE_PTOTO".equals(ownerType);
        if (folder && target != 0 && (file(target) == null || !file(target).dir)) return fail(404, "目标文件夹不存在");
        List<F> moving = new ArrayList<>();
        for (String id : r.param("ids", "").split(",")) {
            F f = id.trim().isEmpty() ? null : file(Long.parseLong(id.trim()));
            if (f == null) return fail(404, "文件不存在");
            if (!canEdit(t, f)) return fail(403, "没有权限");
            for (F p = folder ? file(target) : null; p != null; p = file(p.parentId)) {
                if (p == f) return fail(400, "不能移动到自身或其子文件夹");
            }
            moving.add(f);
        }
        for (F f : moving) {
            f.ownerType = ownerType;
            f.ownerId = ownerId;
            f.parentId = target;
            f.updateTime = System.currentTimeMillis() / 1000;
            for (F c : descendants(f)) {
                c.ownerType = ownerType;
                c.ownerId = ownerId;
            }
        }
        return null;
    }

    static List<F> descendants(F f) {
        List<F> out = new ArrayList<>();
        if (!f.dir) return out;
        for (F c : children(f.ownerType, f.ownerId, f.id)) {
            out.add(c);
            out.addAll(descendants(c));
        }
        return out;
    }

    /** operation 3 deletes (a folder with all it holds). */
    private static Object operate(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return json(401, "invalid_token");
        if (!"3".equals(r.param("operation"))) return fail(400, "不支持的操作");
        List<F> del = new ArrayList<>();
        for (JsonElement e : ((JsonObject) r.json).getAsJsonArray("file_ids")) {
            long id = e.getAsJsonObject().get("id").getAsLong();
            F f = file(id);
            if (f == null) {
                if (deleteOther != null && deleteOther.test(id)) continue;
                return fail(404, "文件不存在");
            }
            if (!canEdit(t, f)) return fail(403, "没有权限");
            del.add(f);
        }
        for (F f : del) {
            for (F c : descendants(f)) c.deleted = true;
            f.deleted = true;
        }
        return null;
    }

    private static Object detail(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return json(401, "invalid_token");
        F f = file(Long.parseLong(r.param("id", "0")));
        if (f == null) return fail(404, "文件不存在");
        if (!String.valueOf(f.orgId).equals(t.orgId)) return fail(403, "没有权限查看");
        return bean(f, t);
    }

    private static Object quotes(Req r) {
        if (Store.token(r.bearer) == null) return json(401, "invalid_token");
        List<Map<String, Object>> items = Topics.quotes(Long.parseLong(r.param("id", "0")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalCount", items.size());
        m.put("itemList", items);
        return m;
    }

    // ---------------------------------------------------------------- upload and download

    public static String sign(String urlId) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("standin-file:" + urlId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) sb.append(String.format("%02x", d[i]));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh upload id for the gateway (other areas' upload tokens too; sign(id) is its sign). */
    public static String newUploadId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static Object uploadToken(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return json(401, "invalid_token");
        String name = r.param("file_name", "").trim(), ownerType = r.param("owner_type", "");
        long ownerId = Long.parseLong(r.param("owner_id", "0")), parent = Long.parseLong(r.param("owner_parent_id", "0"));
        long replace = Long.parseLong(r.param("re_file_id", "0"));
        if (name.isEmpty()) return fail(400, "文件名不能为空");
        if (!ownerType.startsWith("FILE_TYPE_")) return fail(400, "类型错误");
        if (Long.parseLong(r.param("size", "0")) > 100L * 1024 * 1024) return fail(400, "文件大小不得超出100M");
        if ("FILE_TYPE_CHANNEL".equals(ownerType) && Teams.archived(ownerId)) return fail(403, "小站已归档");
        if ("FILE_TYPE_CHANNEL".equals(ownerType) && !Teams.allowed(ownerId, t, "upload")) return fail(403, "您暂无权限上传文件，请联系管理员");
        if ("FILE_TYPE_CHANNEL".equals(ownerType) && parent > 0 && (file(parent) == null || !file(parent).dir)) return fail(404, "文件夹不存在");
        String urlId = newUploadId();
        F f;
        if (replace > 0) {
            f = file(replace);
            if (f == null) return fail(404, "文件不存在");
            if (!canEdit(t, f)) return fail(403, "没有权限");
            if (!ext(name).equals(f.ext)) return fail(400, "只能选择同类型文件进行替换");
        } else {
            f = newFile(ownerType, ownerId, Math.max(parent, 0), name, false, t);
            f.urlId = urlId;
            f.status = 1;
            f.size = Long.parseLong(r.param("size", "0"));
            f.introduction = r.param("introduction");
            f.width = Integer.parseInt(r.param("width", "0"));
            f.height = Integer.parseInt(r.param("height", "0"));
        }
        pending.put(urlId, f.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("url_id", urlId);
        m.put("file_name", name);
        m.put("sign", sign(urlId));
        m.put("domain", DOMAIN);
        return m;
    }

    /** The storage gateway: keeps the bytes under fileId; a file record waiting for them is finished. */
    private static Object gateway(Req r) {
        String urlId = r.param("fileId", "");
        byte[] bytes = r.parts.get("file");
        if (urlId.isEmpty() || bytes == null) return fail(400, "缺少文件");
        if (!sign(urlId).equals(r.param("sign"))) return fail(403, "签名错误");
        String size = r.param("fileSize", "");
        if (!size.isEmpty() && Long.parseLong(size) != bytes.length) return fail(400, "文件不完整");
        Blob b = new Blob();
        b.bytes = bytes;
        b.name = r.fileNames.get("file");
        blobs.put(urlId, b);
        Long id = pending.remove(urlId);
        F f = id == null ? null : files.get(id);
        if (f != null) {
            if (!urlId.equals(f.urlId)) {
                f.urlId = urlId;
                f.name = b.name;
                f.updateTime = System.currentTimeMillis() / 1000;
            }
            f.size = bytes.length;
            f.status = 0;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url_id", urlId);
        m.put("url", url(urlId));
        m.put("size", bytes.length);
        return m;
    }

    private static Object urls(Req r) {
        Store.Token t = Store.token(r.bearer);
        if (t == null) return json(401, "invalid_token");
        long ownerId = Long.parseLong(r.param("owner_id", "0"));
        if ("FILE_TYPE_CHANNEL".equals(r.param("owner_type")) && !Teams.allowed(ownerId, t, "download")) return fail(403, "您暂无权限下载文件，请联系管理员");
        List<Map<String, Object>> items = new ArrayList<>();
        JsonArray ids = ((JsonObject) r.json).getAsJsonArray("url_ids");
        for (JsonElement e : ids == null ? new JsonArray() : ids) {
            if (e.isJsonNull() || !blobs.containsKey(e.getAsString())) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url_id", e.getAsString());
            m.put("url", url(e.getAsString()));
            items.add(m);
        }
        return java.util.Collections.singletonMap("itemList", items);
    }

    private static Object download(Req r) {
        String key = r.path.get("key");
        boolean low = key.endsWith("-low");
        Blob b = blobs.get(low ? key.substring(0, key.length() - 4) : key);
        if (b == null) return fail(404, "文件不存在");
        String type = java.net.URLConnection.guessContentTypeFromName(String.valueOf(b.name));
        byte[] out = low && kind(ext(b.name)) == 1 ? thumb(b.bytes) : b.bytes;
        return StandInServer.bytes(type == null ? "application/octet-stream" : type, out);
    }

    /** A copy at most 200 px wide or high (the original when it isn't a readable image). */
    static byte[] thumb(byte[] bytes) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img == null || Math.max(img.getWidth(), img.getHeight()) <= 200) return bytes;
            double k = 200.0 / Math.max(img.getWidth(), img.getHeight());
            int w = Math.max(1, (int) (img.getWidth() * k)), h = Math.max(1, (int) (img.getHeight() * k));
            BufferedImage small = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            small.getGraphics().drawImage(img.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(small, "jpg", out);
            return out.toByteArray();
        } catch (Exception e) {
            return bytes;
        }
    }

    /** Avatars, logos and other pictures: kept like gateway uploads, answered with their url. */
    private static Object uploadImages(Req r) {
        if (Store.token(r.bearer) == null) return json(401, "invalid_token");
        byte[] bytes = r.parts.get("images");
        if (bytes == null) return fail(400, "缺少文件");
        if (bytes.length > Long.parseLong(r.param("maxsize", String.valueOf(Long.MAX_VALUE)))) return fail(400, "文件过大");
        Blob b = new Blob();
        b.bytes = bytes;
        b.name = r.fileNames.get("images");
        String urlId = newUploadId();
        blobs.put(urlId, b);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", url(urlId));
        m.put("mediaid", urlId);
        return java.util.Collections.singletonMap("files", java.util.Collections.singletonList(m));
    }

    // ---------------------------------------------------------------- other areas' state

    /** Team facts (TeamArea): title, logo, members, archive state, managers, file rights. */
    static final class Teams {
        static boolean manager(long teamId, Store.Token t) {
            TeamArea.Team x = TeamArea.teams.get(teamId);
            return x != null && TeamArea.manager(x, t.empId);
        }

        static boolean archived(long teamId) {
            TeamArea.Team x = TeamArea.teams.get(teamId);
            return x != null && x.status == 1;
        }

        /** what = "upload" or "download"; managers always may, members unless their class is barred and not whitelisted. */
        static boolean allowed(long teamId, Store.Token t, String what) {
            TeamArea.Team x = TeamArea.teams.get(teamId);
            if (x == null || manager(teamId, t)) return true;
            TeamArea.Member p = x.members.get(t.empId);
            if (p == null) return false;
            String cls = TeamArea.FOCUS.equals(p.type) ? "focus" : TeamArea.EXTERNAL.equals(p.type) ? "external" : "normal";
            JsonObject s = x.functionSettings;
            JsonElement barred = s.getAsJsonObject("forbit_file_type").get(cls + "_" + what);
            return barred == null || !barred.getAsBoolean() || s.getAsJsonArray("file_" + what + "_white_list").toString().contains("\"" + t.empId + "\"");
        }

        static void describe(long teamId, Map<String, Object> m) {
            Map<String, Object> f = TeamArea.facts(teamId);
            TeamArea.Team x = TeamArea.teams.get(teamId);
            m.put("channel_status", 0);
            if (f == null) return;
            for (String k : Arrays.asList("channel_title", "channel_icon_url", "channel_status", "member_count")) m.put(k, f.get(k));
            m.put("channel_icon", x.icon);
        }
    }

    /** Tags, comments, subscriptions and references of a file (TopicArea). */
    static final class Topics {
        static String tagIds(long fileId) {
            return TopicArea.tagIds(fileId);
        }

        static int commentCount(long fileId) {
            int n = 0;
            for (TopicArea.Comment c : TopicArea.comments.values()) {
                if (c.ownerId == fileId && "COMMENT_TYPE_FILE".equals(c.ownerType) && !c.deleted && c.replyId == 0) n++;
            }
            return n;
        }

        static long followId(long fileId, Store.Token t) {
            Map<String, Object> f = TopicArea.follows.getOrDefault("2:" + fileId, java.util.Collections.emptyMap()).get(t.empId);
            return f == null ? 0 : ((Number) f.get("id")).longValue();
        }

        /** Topics that carry the file (FileQuoteBean, object_type 1 = topic). */
        static List<Map<String, Object>> quotes(long fileId) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (TopicArea.Topic x : TopicArea.topics.values()) {
                if (x.deleted || !x.files.contains(fileId)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("topic_id", x.id);
                m.put("object_type", 1);
                m.put("file_id", fileId);
                m.put("eid", x.eid);
                m.put("create_time", x.created);
                m.put("title", x.title);
                out.add(m);
            }
            return out;
        }
    }
}

/*
 * State of the REST backend stand-in (see StandInServer): users, tokens, verification codes,
 * organizations and their members, in memory. Areas keep their own tables beside these; all of
 * them are cleared by reset(). Requests are served one at a time under this class's lock.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    private Store() {
    }

    public static final class User {
        public String id, name, mobile, email, password, avatar;
    }

    public static final class Org {
        public String id, name, creator, type, industry, description, logo;
        /** userId -> member (employee) of this organization */
        public final Map<String, Member> members = new LinkedHashMap<>();
        public final List<Dept> departments = new ArrayList<>();
    }

    public static final class Dept {
        public long id, parentId;
        public String name;
    }

    public static final class Member {
        public String empId, userId, name, mobile, email, position, avatar;
        public boolean admin;
        /** ids of the departments the member belongs to */
        public final List<String> departments = new ArrayList<>();
        /** other profile fields by their JSON name (gender, telephone, qq, weixin, address, website) */
        public final Map<String, Object> info = new LinkedHashMap<>();
    }

    /** What a token stands for; orgId/empId are set for organization tokens. */
    public static final class Token {
        public String userId, orgId, empId;
        public long expiresAt;
        public boolean anonymous;
    }

    public static final Map<String, User> users = new LinkedHashMap<>();
    public static final Map<String, Token> tokens = new LinkedHashMap<>();
    /** refresh token -> user id */
    public static final Map<String, String> refreshTokens = new LinkedHashMap<>();
    /** mobile or e-mail -> the last code sent to it */
    public static final Map<String, String> codes = new LinkedHashMap<>();
    public static final Map<String, Org> orgs = new LinkedHashMap<>();
    /** Resets of the areas, run by reset(). */
    public static final List<Runnable> resets = new ArrayList<>();
    /** Lifetime of issued tokens, in seconds. */
    public static long tokenLifetime = 7200;
    private static long nextId = 1000;

    public static synchronized void reset() {
        users.clear();
        tokens.clear();
        refreshTokens.clear();
        codes.clear();
        orgs.clear();
        nextId = 1000;
        tokenLifetime = 7200;
        for (Runnable r : resets) r.run();
    }

    public static synchronized String newId() {
        return String.valueOf(++nextId);
    }

    public static synchronized User addUser(String name, String mobile, String email, String password) {
        User u = new User();
        u.id = newId();
        u.name = name;
        u.mobile = mobile;
        u.email = email;
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    public static synchronized User findUser(String account) {
        if (account == null) return null;
        for (User u : users.values()) {
            if (account.equals(u.mobile) || account.equalsIgnoreCase(String.valueOf(u.email)) || account.equals(u.name)) return u;
        }
        return null;
    }

    public static synchronized Org addOrg(String name, User creator) {
        Org o = new Org();
        o.id = newId();
        o.name = name;
        o.creator = creator.id;
        orgs.put(o.id, o);
        addMember(o, creator).admin = true;
        return o;
    }

    public static synchronized Member addMember(Org o, User u) {
        Member m = new Member();
        m.empId = newId();
        m.userId = u.id;
        m.name = u.name;
        m.mobile = u.mobile;
        m.email = u.email;
        o.members.put(u.id, m);
        return m;
    }

    /** Sends (records) a fresh six-digit code to a mobile number or e-mail address. */
    public static synchronized String issueCode(String account) {
        String code = String.valueOf(100000 + (Math.abs((account + System.nanoTime()).hashCode()) % 900000));
        codes.put(account, code);
        return code;
    }

    /** True when code is the last one sent to account; a used code can't be used again. */
    public static synchronized boolean useCode(String account, String code) {
        if (account == null || code == null || !code.equals(codes.get(account))) return false;
        codes.remove(account);
        return true;
    }

    /** Issues an access token (a JWT carrying the user, organization and expiry) and records it. */
    public static synchronized String issueToken(User u, Org org, boolean anonymous) {
        Token t = new Token();
        t.anonymous = anonymous;
        t.userId = u == null ? null : u.id;
        long now = System.currentTimeMillis() / 1000;
        t.expiresAt = now + tokenLifetime;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", "https://passport.workhub.example");
        claims.put("jti", newId());
        claims.put("iat", now);
        claims.put("exp", t.expiresAt);
        if (u != null) {
            claims.put("sub", u.id);
            claims.put("name", u.name);
        }
        if (org != null && u != null && org.members.containsKey(u.id)) {
            t.orgId = org.id;
            t.empId = org.members.get(u.id).empId;
            claims.put("comid", t.orgId);
            claims.put("empid", t.empId);
            if (org.members.get(u.id).admin) claims.put("comroles", java.util.List.of("SUPERADMIN"));
        }
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String jwt = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(StandInServer.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8)) + ".standin";
        tokens.put(jwt, t);
        return jwt;
    }

    /** The live token behind a bearer string, or null when unknown or expired. */
    public static synchronized Token token(String bearer) {
        Token t = bearer == null ? null : tokens.get(bearer);
        return t == null || t.expiresAt < System.currentTimeMillis() / 1000 ? null : t;
    }

    /** The signed-in user of a request, or null. */
    public static synchronized User user(StandInServer.Req r) {
        Token t = token(r.bearer);
        return t == null || t.userId == null ? null : users.get(t.userId);
    }
}

/*
 * REST stand-in, account area: the service-status and version checks, the token endpoint with all
 * of its grants, user info, verification codes, registration and passwords. A change of the
 * user's info (mobile, verified name) is pushed to the user's chat clients as user.info.
 */
package standin.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.chat.ChatServer;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.route;

public final class AccountArea {
    private static final String PASSPORT = "passport.workhub.example", USERAPI = "userapi.workhub.example", BASEAPI = "baseapi.workhub.example";

    /** Maintenance: when set, the status service answers errcode 1 with this page's address. */
    public static String maintenanceUrl;
    /** Published app versions, oldest first (each a map of the VersionDetailInfoBean fields). */
    public static final java.util.List<Map<String, Object>> versions = new java.util.ArrayList<>();
    /** account -> code that registration handed back for the register_code grant */
    private static final Map<String, String> registerCodes = new LinkedHashMap<>();
    /** reset authcode -> user id */
    private static final Map<String, String> resetCodes = new LinkedHashMap<>();

    private AccountArea() {
    }

    public static void install() {
        Store.resets.add(() -> {
            maintenanceUrl = null;
            versions.clear();
            registerCodes.clear();
            resetCodes.clear();
        });
        route("GET", "status.service-status.example/v0/servicestatus/apiservice/status", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", maintenanceUrl == null ? 0 : 1);
            m.put("msg", maintenanceUrl == null ? "success" : "系统维护中");
            m.put("url", maintenanceUrl);
            return json(200, m);
        });
        route("GET", "file.workhub.example/v1/appversion/workhub/android/{inner}/checklast", AccountArea::checkLast);
        route("GET", "file.workhub.example/apk/{name}", r -> StandInServer.bytes("application/vnd.android.package-archive",
                ("PK stand-in package " + r.param("name")).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        route("POST", PASSPORT + "/connect/token", AccountArea::token);
        route("GET", PASSPORT + "/connect/userinfo", r -> {
            Store.User u = Store.user(r);
            return u == null ? json(401, error("invalid_token", "invalid_token")) : json(200, userInfo(u));
        });
        route("POST", USERAPI + "/v1/verifycode/sms/auth", r -> sendCode(r, "mobile"));
        route("POST", USERAPI + "/v1/verifycode/email", r -> sendCode(r, "email"));
        route("POST", USERAPI + "/v1/users/register", AccountArea::register);
        route("POST", USERAPI + "/v1/users/{userId}/password", r -> {
            Store.User u = Store.users.get(r.param("userId"));
            if (u == null || Store.user(r) != u) return fail(403, "无权限操作");
            if (!String.valueOf(r.param("password")).equals(r.param("confirmPassword"))) return fail(400, "两次输入的密码不一致");
            u.password = r.param("password");
            return null;
        });
        route("PUT", BASEAPI + "/v1/users/{userId}/password", r -> {
            Store.User u = Store.users.get(r.param("userId"));
            if (u == null || Store.user(r) != u) return fail(403, "无权限操作");
            if (u.password != null && !u.password.equals(r.param("old_password"))) return fail(400, "原密码不正确");
            u.password = r.param("new_password");
            return Map.of("id", u.id);
        });
        route("PUT", BASEAPI + "/v1/users/{userId}/mobile", r -> {
            Store.User u = Store.users.get(r.param("userId"));
            if (u == null || Store.user(r) != u) return fail(403, "无权限操作");
            String mobile = r.param("mobile");
            if (!Store.useCode(mobile, r.param("verifycode"))) return fail(400, "验证码错误");
            Store.User other = Store.findUser(mobile);
            if (other != null && other != u) return fail(400, "该手机号已被绑定");
            u.mobile = mobile;
            ChatServer.get().notifyUsers(null, List.of(u.id), "user.info", "");
            return Map.of("id", u.id);
        });
        route("POST", USERAPI + "/v1/users/pwdreset/step1", r -> {
            String account = r.param("mobile", r.param("email"));
            Store.User u = Store.findUser(account);
            if (u == null) return fail(400, "该用户未注册");
            if (!Store.useCode(account, r.param("verifycode"))) return fail(400, "验证码错误");
            String authcode = Store.newId() + "r" + Store.newId();
            resetCodes.put(authcode, u.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("authcode", authcode);
            m.put("expire", "600");
            return m;
        });
        route("POST", USERAPI + "/v1/users/pwdreset/step2", r -> {
            String userId = resetCodes.remove(String.valueOf(r.param("authcode")));
            if (userId == null || !userId.equals(r.param("userid"))) return fail(400, "授权码无效，请重新验证");
            Store.users.get(userId).password = r.param("new_password");
            return null;
        });
        route("GET", USERAPI + "/v1/sys/external/login/code", r -> {
            Store.User u = Store.user(r);
            return u == null ? json(401, error("invalid_token", "invalid_token")) : Map.of("auth_code", "auth-" + u.id + "-" + Store.newId());
        });
        route("POST", USERAPI + "/v1/sys/device/token", r -> null);
        route("GET", USERAPI + "/v1/sys/banks/{card}/name", r -> {
            String bank = bankName(r.param("card"));
            if (bank == null) return fail(400, "无法识别的银行卡号");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bankName", bank);
            m.put("bankCode", bank.equals("中国工商银行") ? "ICBC" : bank.equals("中国建设银行") ? "CCB" : "ABC");
            m.put("cardType", "DC");
            m.put("cardTypeName", "储蓄卡");
            return m;
        });
        route("POST", USERAPI + "/v1/users/{userId}/citizen/bank4identify", r -> {
            Store.User u = Store.users.get(r.param("userId"));
            if (u == null || Store.user(r) != u) return fail(403, "无权限操作");
            if (!Store.useCode(r.param("mobile"), r.param("verify_code"))) return fail(400, "验证码错误");
            if (!String.valueOf(bankName(r.param("card_no"))).equals(r.param("bank_name"))) return fail(400, "银行卡信息不一致");
            if (!String.valueOf(r.param("citizen_no")).matches("\\d{17}[\\dXx]")) return fail(400, "身份证号不正确");
            u.name = r.param("name");
            OrganizationArea.verified.add(u.id);
            ChatServer.get().notifyUsers(null, List.of(u.id), "user.info", "");
            return null;
        });
    }

    private static Object checkLast(Req r) {
        int inner = Integer.parseInt(r.param("inner"));
        Map<String, Object> current = null, last = null;
        boolean force = false;
        for (Map<String, Object> v : versions) {
            int vi = ((Number) v.get("inner_version")).intValue();
            if (vi == inner) current = v;
            if (vi > inner) {
                last = v;
                force |= Boolean.TRUE.equals(v.get("force"));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        if (current != null) {
            current = new LinkedHashMap<>(current);
            current.put("is_last", last == null);
        }
        m.put("current", current);
        m.put("last", last);
        m.put("force_update", force);
        return m;
    }

    /** The bank of a card number (16 to 19 digits) from its first digits, or null. */
    private static String bankName(String card) {
        if (card == null || !card.matches("\\d{16,19}")) return null;
        return card.startsWith("6222") ? "中国工商银行" : card.startsWith("6217") ? "中国建设银行" : card.startsWith("6228") ? "中国农业银行" : null;
    }

    private static Object sendCode(Req r, String field) {
        String account = r.param(field);
        if (account == null || account.isEmpty()) return fail(400, "请输入手机号或邮箱");
        Store.issueCode(account);
        return Map.of("verify_url", "https://" + USERAPI + "/v1/verifycode/" + Store.newId());
    }

    static Object register(Req r) {
        String mobile = r.param("mobile"), email = r.param("email");
        String account = mobile != null ? mobile : email;
        if (!Store.useCode(account, r.param("verifycode"))) return fail(400, "验证码错误");
        Store.User u = Store.findUser(account);
        int status = 1;
        if (u == null) {
            u = Store.addUser(account, mobile, email, null);
            status = 0;
        }
        String code = Store.newId() + "c" + Store.newId();
        registerCodes.put(account, code);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("code", code);
        m.put("status", status);
        return m;
    }

    /** The OAuth token endpoint; refusals use the OAuth error body that the app's LOGIN handling reads. */
    static Object token(Req r) {
        String grant = String.valueOf(r.param("grant_type"));
        String username = r.param("username");
        Store.User u;
        Store.Org org = null;
        switch (grant) {
            case "password":
                u = Store.findUser(username);
                if (u == null || u.password == null || !u.password.equals(r.param("password")))
                    return json(400, error("invalid_grant", "invalid_username_or_password"));
                break;
            case "verify_code":
                u = Store.findUser(username);
                if (u == null) return json(400, error("invalid_grant", "该用户未注册"));
                if (!Store.useCode(username, r.param("code"))) return json(400, error("invalid_grant", "验证码错误"));
                break;
            case "register_code":
                u = Store.findUser(username);
                String expected = registerCodes.get(username);
                if (u == null || expected == null || !expected.equals(r.param("code")))
                    return json(400, error("invalid_grant", "注册码无效"));
                registerCodes.remove(username);
                break;
            case "refresh_token":
                String userId = Store.refreshTokens.get(String.valueOf(r.param("refresh_token")));
                u = userId == null ? null : Store.users.get(userId);
                if (u == null) return json(400, error("invalid_grant", "invalid_refresh_token"));
                break;
            case "anonymous":
                return tokenBody(null, null, true);
            case "company":
                Store.Token t = Store.token(r.param("token"));
                u = t == null || t.userId == null ? null : Store.users.get(t.userId);
                org = Store.orgs.get(String.valueOf(r.param("comid")));
                if (u == null) return json(400, error("invalid_grant", "invalid_token"));
                if (org == null || !org.members.containsKey(u.id)) return json(400, error("invalid_grant", "您不是该组织的成员"));
                break;
            default:
                return json(400, error("unsupported_grant_type", "unsupported_grant_type"));
        }
        return tokenBody(u, org, false);
    }

    private static Object tokenBody(Store.User u, Store.Org org, boolean anonymous) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", Store.issueToken(u, org, anonymous));
        m.put("expires_in", Store.tokenLifetime);
        m.put("token_type", "Bearer");
        if (u != null) {
            String refresh = Store.newId() + "f" + Store.newId();
            Store.refreshTokens.put(refresh, u.id);
            m.put("refresh_token", refresh);
        }
        m.put("scope", anonymous ? "api.workapps.open" : "openid offline_access workapps.client api.workapps.open api.workapps.user");
        return json(200, m);
    }

    static Map<String, Object> userInfo(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sub", u.id);
        m.put("name", u.name);
        m.put("realname", u.name);
        m.put("preferred_username", u.name);
        m.put("mobile", u.mobile);
        m.put("email", u.email);
        m.put("avatar_url", u.avatar);
        m.put("password_setted", u.password != null);
        return m;
    }

    private static Map<String, Object> error(String error, String description) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", error);
        m.put("error_description", description);
        return m;
    }
}

/*
 * Decodes JWT strings with the auth0 JWT library and reads claims from the payload, either one key
 * at a time or as a full claim map. JWTParseClaim and parseValue work as a pair: decode once, then
 * look up many keys from the returned map.
 */
package com.talnetro.utilsmanager.encryption;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * JSON Web Token（JWT）
 */
public class JWTUtils {
    /**
     * 解析JWT值
     *
     * @param token
     * @param key
     * @return
     */
    public static String JWTParse(String token, String key) {
        // Decoding does not check the signature; a malformed token throws from this constructor,
        // which is not caught here.
        JWT jwt = new JWT(token);
        String issuer = jwt.getIssuer();
        String subject = jwt.getSubject();
        List<String> audience = jwt.getAudience();
        Date expiresAt = jwt.getExpiresAt();
        Date nbf = jwt.getNotBefore();
        Date iat = jwt.getIssuedAt();
        String jwtId = jwt.getId();
        //方法参数是一个 long 型整数，表示从 jwt 过期时间（exp）向前推多少秒仍然认定有效，使用这个方法对于签出和验签服务器时间不一致有奇效。
        boolean expired = jwt.isExpired(10);
        // A missing key yields an empty string instead of null; a present claim is returned
        // through asString.
        Claim claim = jwt.getClaims().get(key);
        if (claim != null) {
            return claim.asString();
        } else {
            return "";
        }
    }

    /**
     * 解析JWT的Object值
     *
     * @param token
     * @param key
     * @return
     */
    public static Object JWTParseObj(String token, String key) {
        JWT jwt = new JWT(token);
        // Returns the Claim object itself rather than a converted value, or null when the key is
        // absent.
        Claim claim = jwt.getClaims().get(key);
        if (claim != null) {
            return claim;
        } else {
            return null;
        }
    }

    /**
     * JWT解析，返回Claims
     *
     * @param token
     * @return
     */
    public static Map<String, Claim> JWTParseClaim(String token) {
        JWT jwt = new JWT(token);
        String issuer = jwt.getIssuer();
        String subject = jwt.getSubject();
        List<String> audience = jwt.getAudience();
        Date expiresAt = jwt.getExpiresAt();
        Date nbf = jwt.getNotBefore();
        Date iat = jwt.getIssuedAt();
        String jwtId = jwt.getId();
        //方法参数是一个 long 型整数，表示从 jwt 过期时间（exp）向前推多少秒仍然认定有效，使用这个方法对于签出和验签服务器时间不一致有奇效。
        boolean expired = jwt.isExpired(10);
        // The whole map is returned so callers can pass it to parseValue for several keys without
        // decoding the token again.
        Map<String, Claim> claims = jwt.getClaims();
        return claims;
    }

    /**
     * 根据key解析对应的value
     * 配合 JWTParseClaim 使用，可节约资源开销。
     * @param claims Map<String, Claim>结果
     * @param key
     * @return
     */
    public static String parseValue(Map<String, Claim> claims, String key) {
        // claims must not be null; a missing key maps to an empty string, the same as JWTParse.
        Claim claim = claims.get(key);
        if (claim != null) {
            return claim.asString();
        } else {
            return "";
        }
    }
}

/*
 * Push payload parsed from JSON by Gson, holding the recipient ids checked by the dispatcher, the
 * open mode and path that pick a handler, display text, and a params string that itself holds
 * JSON. Handlers read parameters through the package-private query methods, which parse params
 * into a string map on first use and reuse it until setParams replaces the text. The nested Aps
 * and Alert classes carry notification text, sound and badge count.
 */
package com.talnetro.workapps.receiver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.talnetro.workapps.utils.JsonUtils;
import com.talnetro.workapps.utils.Utils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * push message
 *
 */
public class PushMessage implements Serializable {
    /**
     * Fixed so serialized instances stay readable while fields keep the same shape.
     */
    private static final long serialVersionUID = 2264411940693509870L;

    @SerializedName("uid")
    private String uid;   // 用户id
    @SerializedName("eid")
    private String eid;   // 员工id
    @SerializedName("oid")
    private String oid;    // 公司owner id
    @SerializedName("orgName")
    private String orgName;    // 公司名
    /**
     * Expose with both flags false excludes this field only when the Gson instance in use honours
     * Expose annotations; otherwise aps is read like any other field.
     */
    @SerializedName("aps")
    @Expose(serialize = false, deserialize = false)
    private Aps aps;  // 消息体
    @SerializedName("pname")
    private String title;    // 类型名称
    /**
     * Compared by the dispatcher against the OpenMode values.
     */
    @SerializedName("open_mode")
    private String openMode;  // 打开模式
    /**
     * A JSON object in string form; parsed lazily by getParamsAsMap.
     */
    @SerializedName("params")
    private String params;    // 参数（json）
    @SerializedName("path")
    private String path;  // 路径（该字段是组件的唯一标识）

    /**
     * Cache of params parsed as a map; null means not parsed yet.
     */
    @Expose(serialize = false, deserialize = false)
    private Map<String, String> paramsAsMap;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    @Nullable
    @Deprecated
    public String getOrgName() {
        return orgName;
    }

    @Deprecated
    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Aps getAps() {
        return aps;
    }

    public void setAps(Aps aps) {
        this.aps = aps;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOpenMode() {
        return openMode;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public String getParams() {
        return params;
    }

    /**
     * Clearing the cache makes the next query parse the new text instead of returning stale
     * values.
     */
    public void setParams(String params) {
        this.params = params;
        this.paramsAsMap = null;
    }

    /**
     * Parses params with a Gson TypeToken for Map<String, String>, wraps the result through
     * Utils.immutable and stores it so later calls skip parsing.
     */
    @NonNull
    Map<String, String> getParamsAsMap() {
        // cache
        if (paramsAsMap != null) {
            return paramsAsMap;
        }

        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        this.paramsAsMap = Utils.immutable(JsonUtils.fromJson(params, type));
        return paramsAsMap;
    }

    /**
     * query param
     *
     * @param key param key
     * @return param
     */
    @Nullable
    String queryParam(String key) {
        // With params {"teamId":"42"}, queryParam("teamId") gives "42" and queryParam("topicId")
        // gives null.
        return getParamsAsMap().get(key);
    }

    long queryParamAsLong(String key, long def) {
        // Hands the raw text and the fallback def to Utils.quiteToLong; the handlers pass 0 as
        // def.
        return Utils.quiteToLong(queryParam(key), def);
    }

    int queryParamAsInt(String key, int def) {
        // Same as queryParamAsLong, but through Utils.quiteToInt for int ids.
        return Utils.quiteToInt(queryParam(key), def);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @NonNull
    @Override
    public String toString() {
        return "PushMessage{" +
                "uid='" + uid + '\'' +
                ", eid='" + eid + '\'' +
                ", oid='" + oid + '\'' +
                ", orgName='" + orgName + '\'' +
                ", aps=" + aps +
                ", title='" + title + '\'' +
                ", openMode='" + openMode + '\'' +
                ", params='" + params + '\'' +
                ", path='" + path + '\'' +
                '}';
    }

    /**
     * Notification block of the payload: alert text, sound name and badge count.
     */
    public static class Aps implements Serializable {
        private static final long serialVersionUID = 6658494476646535349L;

        @SerializedName("alert")
        private Alert alert;

        @SerializedName("sound")
        private String sound;

        /**
         * Stays 0 when the JSON has no badge.
         */
        @SerializedName("badge")
        private int badge;

        public Alert getAlert() {
            return alert;
        }

        public void setAlert(Alert alert) {
            this.alert = alert;
        }

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public int getBadge() {
            return badge;
        }

        public void setBadge(int badge) {
            this.badge = badge;
        }

        @NotNull
        @Override
        public String toString() {
            return "Aps{" +
                    "alert=" + alert +
                    ", sound='" + sound + '\'' +
                    ", badge=" + badge +
                    '}';
        }

        /**
         * Title and body text of the notification.
         */
        public static class Alert implements Serializable {
            private static final long serialVersionUID = 8556045657770366773L;

            @SerializedName("body")
            private String body;

            @SerializedName("title")
            private String title;

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @NotNull
            @Override
            public String toString() {
                return "Alert{" +
                        "body='" + body + '\'' +
                        ", title='" + title + '\'' +
                        '}';
            }
        }
    }
}

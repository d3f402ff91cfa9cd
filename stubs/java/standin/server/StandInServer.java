/*
 * Stand-in for the app's REST backend (the ~20 https://…example hosts), which can't be had here.
 * One HTTPS server on port 443 of this machine, in the same JVM as the app; the JVM's hosts file
 * (-Djdk.net.hosts.file) points the app's host names at 127.0.0.1 and its trust store holds this
 * server's own certificate (both made by the build, see pom.xml). Endpoints are registered by the
 * area classes (AccountArea, ...) and answer from the state kept in Store.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An endpoint: returns a {@link Resp}, or any other object, which is sent as {"errcode":0,"data":...}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** The areas whose install() registers their endpoints; a missing class is skipped. */
    private static final String[] AREAS = {
            "standin.server.AccountArea",
            "standin.server.OrganizationArea",
            "standin.server.NoticeArea",
            "standin.server.QueryArea",
            "standin.server.DesktopArea",
            "standin.server.TeamArea",
            "standin.server.TopicArea",
            "standin.server.FileArea",
            "standin.server.AlbumArea",
            "standin.server.BookmarkArea",
            "standin.server.ChatRestArea",
            "standin.server.QuickServiceArea",
    };

    private static final List<Object[]> ROUTES = new ArrayList<>();
    private static HttpsServer server;

    private StandInServer() {
    }

    /**
     * Starts the server; later calls do nothing. Port 443 is one per JVM: a server that another
     * class loader started (another Robolectric sandbox) is stopped and replaced by this one.
     */
    public static synchronized void start() {
        if (server != null) return;
        Object other = System.getProperties().get("standin.server.running");
        if (other instanceof HttpsServer) ((HttpsServer) other).stop(0);
        try {
            char[] pw = System.getProperty("standin.password", "standin").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // builds the TLS tables now, before Robolectric puts Conscrypt first among the providers
            ssl.createSSLEngine();
            for (String area : AREAS) {
                try {
                    Class.forName(area).getMethod("install").invoke(null);
                } catch (ClassNotFoundException ignored) {
                }
            }
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("standin.port", 443)), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", StandInServer::serve);
            s.start();
            server = s;
            System.getProperties().put("standin.server.running", s);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    /**
     * Registers an endpoint. pattern is "host/path" with {name} segments, e.g.
     * "baseapi.workhub.example/v1/companies/{id}"; host and path match without regard to case.
     */
    public static synchronized void route(String method, String pattern, Handler h) {
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        List<String> names = new ArrayList<>();
        StringBuffer re = new StringBuffer();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(pattern.substring(last))).append("/?");
        ROUTES.add(new Object[]{method, Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE), names, h});
    }

    @SuppressWarnings("unchecked")
    private static void serve(HttpExchange ex) {
        Resp resp;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String key = host + ex.getRequestURI().getRawPath();
            resp = null;
            for (Object[] route : ROUTES) {
                Matcher m = ((Pattern) route[1]).matcher(key);
                if (!route[0].equals(ex.getRequestMethod()) || !m.matches()) continue;
                Req r = new Req(ex, host);
                List<String> names = (List<String>) route[2];
                for (int i = 0; i < names.size(); i++) r.path.put(names.get(i), decode(m.group(i + 1)));
                Object out;
                synchronized (Store.class) {
                    out = ((Handler) route[3]).handle(r);
                }
                resp = out instanceof Resp ? (Resp) out : ok(out);
                break;
            }
            if (resp == null) resp = json(404, error(404, "no such endpoint: " + ex.getRequestMethod() + " " + key));
        } catch (Exception e) {
            e.printStackTrace();
            resp = json(500, error(500, String.valueOf(e)));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", resp.type);
            ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            if (resp.body.length > 0) ex.getResponseBody().write(resp.body);
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- answers

    public static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        public Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** The app's usual envelope: errcode 0 and the data. */
    public static Resp ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", 0);
        m.put("errmsg", "");
        m.put("data", data);
        return json(200, m);
    }

    /** A refusal in the usual envelope, sent with HTTP 400 so that the app reads errmsg from the body. */
    public static Resp fail(int errcode, String errmsg) {
        return json(400, error(errcode, errmsg));
    }

    private static Map<String, Object> error(int errcode, String errmsg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", errcode);
        m.put("errmsg", errmsg);
        m.put("description", errmsg);
        return m;
    }

    /** Any JSON value without envelope (token endpoints, status service...). */
    public static Resp json(int status, Object body) {
        return new Resp(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public static Resp bytes(String type, byte[] body) {
        return new Resp(200, type, body);
    }

    // ---------------------------------------------------------------- requests

    public static final class Req {
        public final String method, host;
        public final Map<String, String> path = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        /** Multipart parts by name (file parts too); fileNames holds the file name of file parts. */
        public final Map<String, byte[]> parts = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final byte[] body;
        public final String bearer;
        public JsonElement json;

        Req(HttpExchange ex, String host) throws Exception {
            this.method = ex.getRequestMethod();
            this.host = host;
            parsePairs(ex.getRequestURI().getRawQuery(), query);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(out);
            body = out.toByteArray();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parsePairs(text, form);
            } else if (type.startsWith("multipart/")) {
                parseMultipart(type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (!text.trim().isEmpty()) {
                try {
                    json = JsonParser.parseString(text);
                } catch (Exception ignored) {
                }
            }
        }

        private static void parsePairs(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i < 0) into.put(decode(pair), "");
                else into.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }

        private void parseMultipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
                parts.put(name.group(1), data);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) fileNames.put(name.group(1), new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                else form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }

        /** A parameter from the path, the query, the form or the JSON object body, in that order. */
        public String param(String name) {
            if (path.containsKey(name)) return path.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.isJsonObject()) {
                JsonElement e = ((JsonObject) json).get(name);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public String param(String name, String fallback) {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        /** The JSON body read into the given type. */
        public <T> T body(Class<T> type) {
            return GSON.fromJson(json, type);
        }
    }
}

/*
 * A stand-in for the app's backend server, which can't be had here. It serves the endpoints the app
 * calls (api/store/list, api/agent/lower, api/agent/details, api/agent/delete, api/upload) on
 * 127.0.0.1, answering from a JSON data file of agents and stores plus the request.
 */
package com.ixbenex.saomafufuwu.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendStub {

    /** One agent of the data file. */
    static class Agent {
        int id;
        int pid;
        String token;
        String name;
        String phone;
        String province_name;
        String city_name;
        String area_name;
        String address;
        String level;
        String level_name;
        String logo;
        String s_code;
    }

    /** One store (merchant) of the data file. */
    static class Store {
        String store_id;
        int user_id;
        String store_name;
        int status;
        String status_desc;
        String updated_at;
    }

    /** The data file's shape. */
    static class Data {
        List<Agent> agents = new ArrayList<>();
        List<Store> stores = new ArrayList<>();
    }

    /** An uploaded file, served back by GET. */
    static class Upload {
        final String type;
        final byte[] bytes;

        Upload(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Data data;
    private final Map<String, Upload> uploads = new HashMap<>();
    private final HttpServer server;

    public static BackendStub start(File dataFile, int port) throws IOException {
        return new BackendStub(dataFile, port);
    }

    public BackendStub(File dataFile, int port) throws IOException {
        try (Reader r = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("/upload/")) {
                Upload u;
                synchronized (this) {
                    u = uploads.get(path.substring("/upload/".length()));
                }
                if (u == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, u.type, u.bytes);
                }
                return;
            }
            if (!"POST".equals(method)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, Object> answer;
            switch (path) {
                case "/api/store/list":
                    answer = storeList(parseForm(body));
                    break;
                case "/api/agent/lower":
                    answer = agentLower(parseForm(body));
                    break;
                case "/api/agent/details":
                    answer = agentDetails(parseForm(body));
                    break;
                case "/api/agent/delete":
                    answer = agentDelete(parseForm(body));
                    break;
                case "/api/upload":
                    answer = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
                    break;
                default:
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- endpoints ----

    private synchronized Map<String, Object> storeList(Map<String, String> form) {
        Agent me = byToken(form.get("token"));
        if (me == null) {
            return answer(-1, "登录已失效，请重新登录", null);
        }
        Agent owner = me;
        if (!isEmpty(form.get("user_id"))) {
            owner = byId(form.get("user_id"));
            if (owner == null) {
                return answer(2, "代理不存在", null);
            }
        }
        String name = form.get("store_name");
        String status = form.get("status");
        int p = toInt(form.get("p"), 1);
        int l = toInt(form.get("l"), 15);
        List<Map<String, Object>> rows = new ArrayList<>();
        int skip = (Math.max(p, 1) - 1) * Math.max(l, 0);
        for (Store s : data.stores) {
            if (s.user_id != owner.id) continue;
            if (!isEmpty(name) && (s.store_name == null || !s.store_name.contains(name))) continue;
            if (!isEmpty(status) && !status.equals(String.valueOf(s.status))) continue;
            if (skip > 0) {
                skip--;
                continue;
            }
            if (rows.size() >= l) break;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("store_id", s.store_id);
            row.put("store_name", s.store_name);
            row.put("status", s.status);
            row.put("status_desc", s.status_desc);
            row.put("updated_at", s.updated_at);
            rows.add(row);
        }
        // A page with no stores carries no data field.
        return answer(1, "获取成功", rows.isEmpty() ? null : rows);
    }

    private synchronized Map<String, Object> agentLower(Map<String, String> form) {
        Agent me = byToken(form.get("token"));
        if (me == null) {
            return answer(-1, "登录已失效，请重新登录", null);
        }
        Agent parent = me;
        if (!isEmpty(form.get("user_id"))) {
            parent = byId(form.get("user_id"));
            if (parent == null) {
                return answer(2, "代理不存在", null);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Agent a : data.agents) {
            if (a.pid != parent.id) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", a.id);
            row.put("name", a.name);
            row.put("phone", a.phone);
            rows.add(row);
        }
        return answer(1, "获取成功", rows);
    }

    private synchronized Map<String, Object> agentDetails(Map<String, String> form) {
        if (byToken(form.get("token")) == null) {
            return answer(-1, "登录已失效，请重新登录", null);
        }
        Agent a = byId(form.get("user_id"));
        if (a == null) {
            return answer(2, "代理不存在", null);
        }
        Agent parent = a.pid == 0 ? null : byId(String.valueOf(a.pid));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", a.id);
        d.put("name", a.name);
        d.put("phone", a.phone);
        d.put("province_name", a.province_name);
        d.put("city_name", a.city_name);
        d.put("area_name", a.area_name);
        d.put("address", a.address);
        d.put("level_name", a.level_name);
        d.put("pid_name", parent == null ? "" : parent.name);
        d.put("logo", a.logo == null ? "" : a.logo);
        d.put("s_code", a.s_code);
        d.put("s_code_url", baseUrl() + "code/" + a.s_code);
        d.put("sub_code_url", baseUrl() + "sub/" + a.s_code);
        return answer(1, "获取成功", d);
    }

    private synchronized Map<String, Object> agentDelete(Map<String, String> form) {
        if (byToken(form.get("token")) == null) {
            return answer(-1, "登录已失效，请重新登录", null);
        }
        Agent a = byId(form.get("user_id"));
        if (a == null) {
            return answer(2, "代理不存在", null);
        }
        data.agents.remove(a);
        return answer(1, "删除成功", null);
    }

    private Map<String, Object> upload(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        String[] file = new String[2]; // file name, content type
        byte[][] fileBytes = new byte[1][];
        parseMultipart(contentType, body, fields, file, fileBytes);
        synchronized (this) {
            if (byToken(fields.get("token")) == null) {
                return answer(-1, "登录已失效，请重新登录", null);
            }
            if (fileBytes[0] == null) {
                return answer(2, "请选择上传的图片", null);
            }
            String name = file[0] == null ? "" : file[0];
            int dot = name.lastIndexOf('.');
            String key = (uploads.size() + 1) + (dot >= 0 ? name.substring(dot) : "");
            uploads.put(key, new Upload(file[1] == null ? "application/octet-stream" : file[1], fileBytes[0]));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("img_url", baseUrl() + "upload/" + key);
            return answer(1, "上传成功", d);
        }
    }

    // ---- helpers ----

    private static Map<String, Object> answer(int status, String message, Object d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        if (d != null) {
            m.put("data", d);
        }
        return m;
    }

    private Agent byToken(String token) {
        if (isEmpty(token)) return null;
        for (Agent a : data.agents) {
            if (token.equals(a.token)) return a;
        }
        return null;
    }

    private Agent byId(String id) {
        if (isEmpty(id)) return null;
        for (Agent a : data.agents) {
            if (id.trim().equals(String.valueOf(a.id))) return a;
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static Map<String, String> parseForm(byte[] body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return form;
    }

    /**
     * Splits a multipart/form-data body: text parts go to fields, the "attach_name" part's file
     * name and type to file[0] and file[1], its bytes to fileBytes[0].
     */
    private static void parseMultipart(String contentType, byte[] body, Map<String, String> fields,
                                       String[] file, byte[][] fileBytes) {
        if (contentType == null) return;
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + "boundary=".length()).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[next - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = param(head, "name");
            String filename = param(head, "filename");
            if (filename != null) {
                if ("attach_name".equals(name)) {
                    file[0] = filename;
                    file[1] = header(head, "Content-Type");
                    fileBytes[0] = content;
                }
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String param(String head, String key) {
        String k = " " + key + "=\"";
        int i = head.indexOf(k);
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + k.length();
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static String header(String head, String name) {
        for (String line : head.split("\r\n")) {
            int c = line.indexOf(':');
            if (c > 0 && line.substring(0, c).trim().equalsIgnoreCase(name)) {
                return line.substring(c + 1).trim();
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

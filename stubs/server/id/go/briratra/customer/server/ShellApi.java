package id.go.briratra.customer.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shell's paths: access token, login, profile, device check, announcements, downloads and the
 * inbox of responses, and the home banner images. Users, devices and items come from data/shell.json.
 */
final class ShellApi {

    private static final JSONObject DATA = (JSONObject) ReplacementServer.data("shell.json");
    /** The login token of each portal user that has logged in. */
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();

    private ShellApi() {
    }

    static void register(ReplacementServer server) {
        server.on("/public/register-pj", call -> registerPj(server, call));
        server.on("/public/info", call -> info(server, call));
        server.on("/inbox/responpib", ShellApi::responList);
        server.on("/public/responpib", ShellApi::responDetail);
        server.on("/slider/*", ShellApi::banner);
    }

    /** The home banner images, from data/slider/. */
    private static Object banner(ReplacementServer.Call call) throws Exception {
        String name = call.path.substring("/slider/".length());
        try (java.io.InputStream in = ShellApi.class.getResourceAsStream("/data/slider/" + name)) {
            return in == null || name.contains("/") ? new ReplacementServer.Reply(404, "text/plain", new byte[0])
                    : new ReplacementServer.Reply(200, "image/jpeg", in.readAllBytes());
        }
    }

    static JSONObject user(String userPortal) throws Exception {
        JSONArray users = DATA.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("userPortal").equals(userPortal)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject userByNpwp(String npwp) throws Exception {
        JSONArray users = DATA.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("npwp").equals(npwp)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The logged-in user whose portal user and login token these are, or null. */
    static JSONObject session(String userPortal, String token) throws Exception {
        return token != null && token.equals(SESSIONS.get(userPortal)) ? user(userPortal) : null;
    }

    private static JSONObject registerPj(ReplacementServer server, ReplacementServer.Call call) throws Exception {
        String content = call.param("content");
        if ("token".equals(content)) {
            return new JSONObject().put("result", "true").put("token", server.issueToken());
        }
        if (!server.knows(call.param("src"))) {
            return new JSONObject().put("result", "false").put("message", "Akses tidak dikenal");
        }
        String userPortal = call.param("txtUserPortal");
        JSONObject user = user(userPortal);
        if ("login".equals(content)) {
            if (user == null || !user.getString("pin").equals(call.param("txtPIN"))) {
                return new JSONObject().put("result", "false").put("message", "User portal atau PIN salah");
            }
            String token = "pin-" + java.util.UUID.randomUUID();
            SESSIONS.put(userPortal, token);
            JSONObject data = new JSONObject().put("npwp", user.getString("npwp")).put("telepon", user.getString("telepon"))
                    .put("kode", user.getString("kode")).put("token", token).put("nmUser", user.getString("nmUser"));
            return new JSONObject().put("result", "true").put("data", data);
        }
        if ("profile".equals(content)) {
            JSONObject me = session(userPortal, call.param("txtPIN"));
            if (me == null) {
                return new JSONObject().put("result", "false");
            }
            JSONObject data = new JSONObject();
            for (String key : new String[]{"nmUser", "npwp", "divisi", "alamatUser", "telepon", "email"}) {
                data.put(key, me.getString(key));
            }
            return new JSONObject().put("result", "true").put("data", data);
        }
        if ("cekSCode".equals(content)) {
            boolean known = false;
            if (user != null) {
                JSONArray devices = user.getJSONArray("devices");
                for (int i = 0; i < devices.length(); i++) {
                    known |= devices.getString(i).equals(call.param("txtDeviceId"));
                }
            }
            return new JSONObject().put("result", known ? "true" : "false");
        }
        return new JSONObject().put("result", "false").put("message", "content tidak dikenal");
    }

    private static JSONObject info(ReplacementServer server, ReplacementServer.Call call) throws Exception {
        JSONObject user = userByNpwp(call.param("txtNPWP"));
        if (!server.knows(call.param("src")) || user == null
                || session(user.getString("userPortal"), call.param("txtPIN")) == null) {
            return new JSONObject().put("result", "false");
        }
        String list = "info-pengumuman-pj".equals(call.param("content")) ? "pengumuman"
                : "info-download-pj".equals(call.param("content")) ? "download" : null;
        if (list == null) {
            return new JSONObject().put("result", "false");
        }
        return new JSONObject().put("result", "true").put("detail", DATA.getJSONArray(list));
    }

    /** The responses of the user whose npwp and portal user the request names. */
    private static JSONArray responses(ReplacementServer.Call call, String identitas) throws Exception {
        JSONObject user = userByNpwp(identitas);
        if (user == null || !user.getString("userPortal").equals(call.header("txtUserName"))) {
            return null;
        }
        JSONObject all = DATA.getJSONObject("responses");
        return all.has(identitas) ? all.getJSONArray(identitas) : new JSONArray();
    }

    private static JSONObject responList(ReplacementServer.Call call) throws Exception {
        JSONArray rows = responses(call, call.param("txtIdentitasUser"));
        if (rows == null || !"list".equals(call.param("content"))) {
            return new JSONObject().put("result", "false").put("detail", "Pengguna tidak dikenal");
        }
        JSONArray list = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = new JSONObject(rows.getJSONObject(i).toString());
            row.remove("uraians");
            list.put(row);
        }
        return new JSONObject().put("result", "ok").put("respons", list);
    }

    private static JSONObject responDetail(ReplacementServer.Call call) throws Exception {
        JSONArray rows = responses(call, call.param("txtIdentitasUser"));
        if (rows != null && "detail".equals(call.param("content"))) {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (row.getString("seqRespon").equals(call.param("txtSeqRespon"))
                        && row.getString("jnsRespon").equals(call.param("txtJenisRespon"))) {
                    return new JSONObject(row.toString()).put("result", "ok");
                }
            }
        }
        return new JSONObject().put("result", "false").put("detail", "Respon tidak ditemukan");
    }
}

/* Stand-in for the HTTP library's JSON object request (short name c.a.b.x.h): real HTTP, JSON reply. */
package c.a.b.x;

import c.a.b.q;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class h {

    public final int method;
    public final String url;
    public final JSONObject body;
    public final q.b_2 ok;
    public final q.a_2 error;

    /** method 0 is GET, any other sends the body with POST. */
    public h(int method, String url, JSONObject body, q.b_2 ok, q.a_2 error) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.ok = ok;
        this.error = error;
    }

    /** Runs the call (blocking) and parses the reply; HTTP errors throw. */
    public JSONObject b() throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod(method == 0 ? "GET" : "POST");
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                in.transferTo(bytes);
            }
            return new JSONObject(bytes.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }
}

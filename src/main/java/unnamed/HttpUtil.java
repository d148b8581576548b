/*
 * Requests go through one shared single-thread executor, so they run one after another in the
 * order request was called. The post helper turns the params into a URL-encoded form body, sends
 * it, treats any status but 200 as an IOException and reads the reply as UTF-8 text. Each result
 * or IOException is posted back through a main-looper Handler to the caller's RequestCallback.
 * resolve is also used for image downloads.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP client: form POSTs on a background thread, answers on the main thread.
 * The setting "sgqm.server" (a system property such as http://127.0.0.1:8765) replaces the
 * scheme and host of every URL, so that the app talks to the server named there.
 */
public class HttpUtil {
    public static final String SERVER_SETTING = "sgqm.server";
    private static final HttpUtil INSTANCE = new HttpUtil();
    /**
     * One worker thread: a slow request, which may wait up to both 10 s timeouts, delays every
     * request queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface RequestCallback {
        void requestSuccess(String result) throws Exception;

        void requestFailure(HttpCall call, IOException e);
    }

    public static HttpUtil getInstance() {
        return INSTANCE;
    }

    /** url with its scheme and host replaced by the server setting, when it is set. */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : url.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        return server.replaceAll("/+$", "") + path;
    }

    /** POSTs params (may be null) as a form to url; tag is unused here. */
    public void request(Context context, final String url, final Map<String, String> params, String tag, final RequestCallback callback) {
        // Built from the url as given, before resolve, so a failure reports the caller's address
        // and not the rewritten one.
        final HttpCall call = new HttpCall(url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = post(resolve(url), params);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.requestSuccess(body);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.requestFailure(call, e);
                        }
                    });
                }
            }
        });
    }

    private static String post(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            // Pairs follow the map's iteration order; a null value is sent as an empty value.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any other code, even another 2xx, goes to requestFailure through the IOException.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // Runs on error paths too, so the connection is closed on every path.
            connection.disconnect();
        }
    }
}

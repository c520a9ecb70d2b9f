// Stand-in for RxHttp's form POST request (obfuscated p): n(url) makes one, d(key, value) adds a field.
package i.f.i;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class p extends r {
    private final String url;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    private p(String url) {
        this.url = url;
    }

    /** A form POST to {@code url}, relative to the API domain unless it is absolute. */
    public static p n(String url) {
        return new p(url);
    }

    /** Adds the form field {@code key=value} (null is sent as an empty value). */
    public p d(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    private String fullUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String domain = domain();
        boolean slash = domain.endsWith("/");
        if (url.startsWith("/")) {
            return slash ? domain + url.substring(1) : domain + url;
        }
        return slash ? domain + url : domain + "/" + url;
    }

    @Override
    String execute() throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            Object v = f.getValue();
            form.append(URLEncoder.encode(f.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(v == null ? "" : String.valueOf(v), "UTF-8"));
        }
        byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection c = (HttpURLConnection) new URL(fullUrl()).openConnection();
        try {
            c.setRequestMethod("POST");
            c.setConnectTimeout(10_000);
            c.setReadTimeout(15_000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            c.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            int code = c.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + fullUrl());
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buf.write(chunk, 0, n);
                }
                return new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            c.disconnect();
        }
    }
}

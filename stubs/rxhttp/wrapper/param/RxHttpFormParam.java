// Stand-in for RxHttp's RxHttpFormParam: a form POST, with add(key, value) for each field.
package rxhttp.wrapper.param;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RxHttpFormParam extends RxHttp {
    private final String url;
    private final StringBuilder form = new StringBuilder();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    public RxHttpFormParam add(String key, Object value) {
        form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(value == null ? "" : value.toString(), StandardCharsets.UTF_8));
        return this;
    }

    @Override
    String execute() throws IOException {
        // The library takes its base from a domain declared in code and keeps full http URLs as
        // given; here a property is always prefixed.
        String domain = System.getProperty("rxhttp.domain", "http://localhost:18080/");
        HttpURLConnection c = (HttpURLConnection) new URL(domain.replaceAll("/$", "") + "/" + url).openConnection();
        c.setRequestMethod("POST"); // form-urlencoded is the default content type
        c.setConnectTimeout(10_000);
        c.setReadTimeout(15_000);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) { // throws on an HTTP error
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

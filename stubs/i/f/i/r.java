// Stand-in for RxHttp's request base (obfuscated r): b(Class) turns the reply into an observable-like Reply.
package i.f.i;

import java.io.IOException;

public abstract class r {
    /** The API domain: the system property rxhttp.domain, by default the policy server on this machine. */
    static String domain() {
        return System.getProperty("rxhttp.domain", "http://localhost:18080/");
    }

    /** Runs the request on the calling thread and returns the reply body; throws on any failure. */
    abstract String execute() throws IOException;

    /** The reply parsed with Gson into {@code type}, fetched once it is subscribed to. */
    public <T> Reply<T> b(Class<T> type) {
        return new Reply<>(this, type);
    }
}

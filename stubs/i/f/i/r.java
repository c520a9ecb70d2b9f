// Stand-in for RxHttp's request base (obfuscated r): b(Class) turns the reply into an observable-like Reply.
package i.f.i;

import java.io.IOException;

public abstract class r {
    /**
     * Runs the request on the calling thread and returns the reply body.
     */
    abstract String execute() throws IOException;

    public <T> Reply<T> b(Class<T> type) {
        return new Reply<>(this, type);
    }
}

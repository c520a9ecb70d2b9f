// Stand-in for RxHttp's reply observable: a request plus the class its JSON reply is parsed into.
package i.f.i;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.Function;

public final class Reply<T> {
    private final r request;
    private final Class<T> type;

    Reply(r request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    /**
     * Hands this reply to a converter such as com.rxjava.rxlife.h_2.c(owner).
     */
    public <R> R g(Function<? super Reply<T>, ? extends R> converter) {
        return converter.apply(this);
    }

    /**
     * Blocking: sends the request and parses the reply with Gson.
     */
    public T fetch() throws IOException {
        T result = new Gson().fromJson(request.execute(), type);
        if (result == null) {
            throw new IOException("empty reply");
        }
        return result;
    }
}

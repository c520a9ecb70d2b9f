// Stand-in for RxHttp's generated RxHttp class: postForm(url) starts a form POST, and asClass(type) sends it
// on RxJava's io scheduler and parses the JSON reply with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

public abstract class RxHttp {
    /**
     * A form POST to url, relative to the system property rxhttp.domain.
     */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /**
     * Runs the request on the calling thread and returns the reply body.
     */
    abstract String execute() throws IOException;

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }
}

// Stand-in for RxJava's observer (obfuscated e.a.a.g.a): e(T) is onNext.
package e.a.a.g;

public interface a<T> {
    void e(T value);

    void onComplete();

    void onError(Throwable throwable);
}

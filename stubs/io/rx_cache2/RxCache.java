// Stand-in for RxCache (io.rx_cache2), which no registry serves. A provider interface's methods take
// (Observable<String> loader, DynamicKey, EvictDynamicKey) and return Observable<String>; the proxy keeps
// each loaded value in a file per method and key, and answers from it until the key is evicted. With no
// loader, or when the loader fails, the kept value is given.
package io.rx_cache2;

import io.reactivex.Observable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class RxCache {
    private final File dir;

    private RxCache(File dir) {
        this.dir = dir;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Observable<String> loader = null;
            Object key = "";
            boolean evict = false;
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof Observable) {
                    loader = (Observable<String>) arg;
                } else if (arg instanceof DynamicKey) {
                    key = ((DynamicKey) arg).getDynamicKey();
                } else if (arg instanceof EvictDynamicKey) {
                    evict = ((EvictDynamicKey) arg).evict();
                }
            }
            File file = new File(dir, providers.getSimpleName() + "_" + method.getName() + "_" + key);
            return answer(file, loader, evict);
        });
    }

    private static Observable<String> answer(File file, Observable<String> loader, boolean evict) {
        Observable<String> kept = Observable.fromCallable(() -> read(file));
        if (loader == null) {
            return kept;
        }
        Observable<String> load = loader.doOnNext(value -> write(file, value));
        if (evict || !file.exists()) {
            return load.onErrorResumeNext(error -> file.exists() ? kept : Observable.error(error));
        }
        return kept;
    }

    private static String read(File file) throws IOException {
        if (!file.exists()) {
            throw new IOException("nothing cached for " + file.getName());
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static synchronized void write(File file, String value) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), value.getBytes(StandardCharsets.UTF_8));
    }

    public static final class Builder {
        public RxCache persistence(File cacheDirectory) {
            return new RxCache(cacheDirectory);
        }
    }
}

package app.db.helper;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.shadows.ShadowLooper;

/** Waiting for the lunar database's background work and its main-thread callbacks. */
public final class LunarDbTestSupport {
    private LunarDbTestSupport() {
    }

    /** Runs the main looper until value() is non-null (at most 20 s) and returns it. */
    public static <T> T await(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        T result = value.call();
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            result = value.call();
        }
        assertNotNull("timed out", result);
        return result;
    }

    /** Opens the app's lunar database the way the lock screen does. */
    public static LunarDatabase open(Context context) throws Exception {
        AtomicReference<LunarDatabase> db = new AtomicReference<>();
        DbHelper.getInstance(context).open(new DbHelper.OnOpenListener() {
            @Override
            public void onOpen(LunarDatabase lunarDatabase) {
                db.set(lunarDatabase);
            }

            @Override
            public void onFail(Throwable t) {
                throw new AssertionError(t);
            }
        });
        return await(db::get);
    }
}

// Stand-in for the in-house ad SDK's express-ad loader (ad.sdk.loader), which no registry serves: the
// app's code only implements its load listener.
package ad.sdk.loader.express;

import java.util.List;

public class NativeExpressAdLoader {
    public interface Listener {
        void onNativeExpressAdLoad(List<?> ads);

        void onError(int code, String message);
    }
}

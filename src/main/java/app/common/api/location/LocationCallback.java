package app.common.api.location;

import com.galbedex.lib.db.entity.SmLocationJson;

/** The answer of one location lookup. */
public interface LocationCallback {
    void onFind(SmLocationJson location);

    void onFailed(Throwable e);
}

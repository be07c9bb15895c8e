// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk). Keeps in memory what the app asked
// for: whether the service was initialized, push on/off, the bound alias and the tags.
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private boolean initialized;
    private boolean pushOn;
    private String alias;
    private final List<String> tags = new ArrayList<>();
    private IUserLoggerInterface logger;

    public void initialize(Context context) {
        initialized = context != null;
        pushOn = initialized;
        log("initialize " + initialized);
    }

    public boolean checkManifest(Context context) {
        return context != null;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public void turnOnPush(Context context) {
        pushOn = context != null;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    /**
     * The stub stores the alias at once and returns true, while Getui only sends the request and
     * reports the bind result later to the app's intent service.
     */
    public boolean bindAlias(Context context, String alias, String sn) {
        if (context == null || alias == null) return false;
        this.alias = alias;
        log("bindAlias " + alias);
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        if (alias == null || !alias.equals(this.alias)) return false;
        this.alias = null;
        return true;
    }

    /** Returns 0 (success) like the SDK. */
    public int setTag(Context context, Tag[] tagList, String sn) {
        tags.clear();
        for (Tag tag : tagList) tags.add(tag.getName());
        return 0;
    }

    public boolean isInitialized() { return initialized; }
    public boolean isPushTurnedOn(Context context) { return pushOn; }
    public String getAlias() { return alias; }
    public List<String> getTags() { return tags; }

    private void log(String s) {
        if (logger != null) logger.log(s);
    }
}

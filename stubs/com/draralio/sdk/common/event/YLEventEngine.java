// Stand-in for the short-video content SDK (com.draralio.sdk), which is not rebuilt here: its event
// bus, which hands SDK events to EventBus subscribers.
package com.draralio.sdk.common.event;

import org.greenrobot.eventbus.EventBus;

public class YLEventEngine {
    private static final YLEventEngine DEFAULT = new YLEventEngine();

    public static YLEventEngine getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}

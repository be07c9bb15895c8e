// Stand-in for the short-video content SDK (com.draralio.sdk): its usage reporter, which reports to
// the SDK maker; nothing is sent from here.
package com.draralio.sdk.reprotlib;

import com.draralio.sdk.reprotlib.body.UserEvent;

public class ReporterEngine {
    private static final ReporterEngine INSTANCE = new ReporterEngine();

    public static ReporterEngine instance() {
        return INSTANCE;
    }

    public void reportUserEvent(UserEvent event, String cpId, String videoId, int value) {
    }
}

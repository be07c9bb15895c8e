// Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push 6.0.1). The aar on Maven Central has
// class files (major version 51) without stack map frames, which the JVM refuses to load, and it
// needs the Taobao ACCS channel. Keeps in memory which screens reported an app start.
package com.umeng.message;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushAgent {
    private static PushAgent instance;
    /** The class names of the contexts that called onAppStart, oldest first. */
    public static final List<String> APP_STARTS = new CopyOnWriteArrayList<>();
    private final Context context;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Counts the start of a screen for the push statistics. */
    public void onAppStart() {
        APP_STARTS.add(context.getClass().getName());
    }
}

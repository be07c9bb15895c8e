// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent). The SDK jar that Maven Central serves
// (com.umeng.umsdk:common 9.4.4) carries class files without stack map frames, which a JVM refuses to load
// ("Expecting a stackmap frame"), so it cannot run here. This keeps what the app reports in memory instead
// of sending it: events in order, the pages started and not yet ended, and the resumed screens.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MobclickAgent {

    /** One reported event: its id with either a label or attributes (or neither). */
    public static final class Event {
        public final String eventId;
        public final String label;
        public final Map<String, String> attributes;

        Event(String eventId, String label, Map<String, String> attributes) {
            this.eventId = eventId;
            this.label = label;
            this.attributes = attributes == null ? Collections.emptyMap()
                    : Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static final Set<String> openPages = new LinkedHashSet<>();
    private static int resumed;

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        record(new Event(eventId, null, null));
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(new Event(eventId, label, null));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record(new Event(eventId, null, attributes));
    }

    public static synchronized void onPageStart(String page) {
        openPages.add(page);
    }

    public static synchronized void onPageEnd(String page) {
        openPages.remove(page);
    }

    public static synchronized void onResume(Context context) {
        resumed++;
    }

    public static synchronized void onPause(Context context) {
        if (resumed > 0) {
            resumed--;
        }
    }

    /** The events reported so far, oldest first. */
    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    /** Pages started and not yet ended. */
    public static synchronized Set<String> getOpenPages() {
        return new LinkedHashSet<>(openPages);
    }

    /** Screens resumed and not yet paused. */
    public static synchronized int getResumedCount() {
        return resumed;
    }

    public static synchronized void clear() {
        events.clear();
        openPages.clear();
        resumed = 0;
    }

    private static synchronized void record(Event event) {
        events.add(event);
    }
}

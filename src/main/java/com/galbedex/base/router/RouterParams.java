package com.galbedex.base.router;

/**
 * Names shared by the screens: broadcast actions and the extras of their intents.
 */
public class RouterParams {
    public static class UserView {
        /** Broadcast when the user picks another calendar type. */
        public static final String ACTION_CHANGED_CALENDAR_TYPE = "com.galbedex.calendar.action.CHANGED_CALENDAR_TYPE";
    }

    /** Extras of the main screen's intent. */
    public static class MainView {
        /** true after a login: the main screen drops its pages and shows the home tab. */
        public static final String LOGIN = "main_login";
        /** The tab a notification opens: TO_TAB_WEATHER or TO_TAB_CALENDAR. */
        public static final String NOTIFICATION_TO = "notification_to";
        public static final String TO_TAB_WEATHER = "to_tab_weather";
        public static final String TO_TAB_CALENDAR = "to_tab_calendar";
    }
}

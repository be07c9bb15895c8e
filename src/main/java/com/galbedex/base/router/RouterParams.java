package com.galbedex.base.router;

/**
 * Names shared by the screens: broadcast actions and the extras of their intents.
 */
public class RouterParams {
    public static class UserView {
        /** Broadcast when the user picks another calendar type. */
        public static final String ACTION_CHANGED_CALENDAR_TYPE = "com.galbedex.calendar.action.CHANGED_CALENDAR_TYPE";
    }
}

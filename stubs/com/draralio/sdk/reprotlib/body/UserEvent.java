// Stand-in for the short-video content SDK (com.draralio.sdk): the user actions it reports.
package com.draralio.sdk.reprotlib.body;

public enum UserEvent {
    CLICK_COMMENT, CLICK_CP, CLICK_FOLLOW, CLICK_LIKE, CLICK_SHARE
}

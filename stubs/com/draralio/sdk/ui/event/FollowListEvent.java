// Stand-in for the short-video content SDK (com.draralio.sdk): the followed authors changed.
package com.draralio.sdk.ui.event;

public class FollowListEvent {
}

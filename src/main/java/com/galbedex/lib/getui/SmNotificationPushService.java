/*
 * Push service subclass that inherits all behavior from the Getui PushService.
 */
package com.galbedex.lib.getui;

import com.igexin.sdk.PushService;

public class SmNotificationPushService extends PushService {
}

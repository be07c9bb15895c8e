/*
 * Activity that inherits all behavior from Umeng's WXCallbackActivity.
 */
package com.welsatec.calfun;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

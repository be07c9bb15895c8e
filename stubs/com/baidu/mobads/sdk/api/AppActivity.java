// Stand-in for the Baidu mobads SDK's landing-page activity (the app only checks for it).
package com.baidu.mobads.sdk.api;

public class AppActivity extends android.app.Activity {
}

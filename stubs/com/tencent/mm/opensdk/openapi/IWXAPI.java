// Stand-in for the WeChat open SDK's API handle: registration only.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}

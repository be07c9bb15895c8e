// Stand-in for the GDT (广点通, Tencent) ad SDK, com.qq.e, which no registry serves.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    public static String getIntegrationSDKVersion() {
        return "4.400.1270-standin";
    }
}

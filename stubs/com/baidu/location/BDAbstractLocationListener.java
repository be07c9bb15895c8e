/*
 * Stand-in for the Baidu location SDK's listener (com.baidu.location.BDAbstractLocationListener):
 * LocationClient calls it with each fix.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    /** Why a lookup failed. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}

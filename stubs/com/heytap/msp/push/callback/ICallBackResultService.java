// Stand-in for OPPO/Heytap push's register callback (com.heytap.msp.push.callback).
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);
}

// Stand-in for Vivo push's action callback (com.vivo.push.IPushActionListener); 0 means success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}

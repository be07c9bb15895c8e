// Stand-in for the short-video content SDK (com.draralio.sdk): one ad slot of a page.
package com.draralio.sdk.ylad.engine;

import android.view.ViewGroup;

public interface IYLAdEngine {
    void request(ViewGroup container);

    void reset();
}

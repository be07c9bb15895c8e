// Stand-in for the Baidu mobads content (CPU) feed SDK, com.baidu.mobads.sdk.api, which no registry serves:
// one item of the news feed (see NativeCPUManager).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    String getUpdateTime();

    String getBrandName();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    int getPlayCounts();

    void onImpression(View view);

    void handleClick(View view);
}

package com.galbedex.calendar.lock;

import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.galbedex.base.BaseSmApplication;
import com.galbedex.base.config.BaseConfig;

/**
 * The lock page's hold on the Baidu content feed: the listener is set first, load() creates the
 * SDK's manager for the app's Baidu id, then each requestAd asks for one page of a channel.
 * Requests before load() are dropped.
 */
public class NativeCpuManager {
    private NativeCPUManager.CPUAdListener listener;
    private NativeCPUManager manager;

    public void setAdListener(NativeCPUManager.CPUAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        manager = new NativeCPUManager(BaseSmApplication.getInstance(), BaseConfig.BAIDU_APP_ID, listener);
    }

    public void requestAd(int pageIndex, int channelId, boolean showAd) {
        if (manager != null) {
            manager.loadAd(pageIndex, channelId, showAd);
        }
    }
}

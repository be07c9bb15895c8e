// Stand-in for the short-video content SDK (com.draralio.sdk): the ad slots of a page. A slot shows
// an ad only when the SDK's ad settings name it, and none are served here (AdConfigService), so
// the slots stay empty and no ad is put into lists.
package com.draralio.sdk.ylad.manager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.draralio.sdk.ylad.constant.YLAdConstants;
import com.draralio.sdk.ylad.engine.IYLAdEngine;
import com.draralio.sdk.ylad.service.AdConfigService;

import java.util.List;

public class YLAdManager {

    public static YLAdManager with(Fragment page) {
        return new YLAdManager();
    }

    public YLAdManager playerContainer(ViewGroup container) {
        return this;
    }

    public IYLAdEngine getEngine(final YLAdConstants.AdName name, String extra) {
        return new IYLAdEngine() {
            @Override
            public void request(ViewGroup container) {
                if (AdConfigService.service.getAdConfig(name.value) == null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void reset() {
            }
        };
    }

    public void reset() {
    }

    public void insertEngineByName(YLAdConstants.AdName name, List list) {
    }
}

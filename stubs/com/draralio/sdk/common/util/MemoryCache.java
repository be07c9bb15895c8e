// Stand-in for the short-video content SDK (com.draralio.sdk): the follow state of authors kept in
// memory for users who are not logged in.
package com.draralio.sdk.common.util;

import com.draralio.sdk.data.entity.Provider;

import java.util.HashMap;
import java.util.Map;

public class MemoryCache {
    private static final MemoryCache INSTANCE = new MemoryCache();
    private final Map<String, Provider> providers = new HashMap<>();

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isFollowd(String id) {
        Provider provider = providers.get(id);
        return provider != null && provider.isFollowd();
    }

    public synchronized void put(String id, Provider provider) {
        providers.put(id, provider);
    }
}

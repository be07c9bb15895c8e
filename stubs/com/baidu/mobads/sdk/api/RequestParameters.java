// Stand-in for the Baidu mobads ad SDK, com.baidu.mobads.sdk.api, which no registry serves.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    private final Map<String, String> extras;

    RequestParameters(Builder builder) {
        extras = new HashMap<>(builder.extras);
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}

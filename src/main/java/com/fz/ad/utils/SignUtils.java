package com.fz.ad.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs requests to the app's servers: MD5 (upper-case hex) of the parameters sorted by name,
 * joined as "k1=v1&k2=v2", followed by the app secret.
 */
public final class SignUtils {
    /** App key to app secret. */
    private static final Map<String, String> SECRETS = new TreeMap<>();

    static {
        SECRETS.put("YOUR_APP_KEY", "YOUR_APP_SECRET");
    }

    private SignUtils() {
    }

    /** The secret of the app key, or "" for an unknown key. */
    public static String getSecretByKey(String appKey) {
        String secret = SECRETS.get(appKey);
        return secret == null ? "" : secret;
    }

    public static String getSignature(Map<String, String> params, String secret) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        text.append(secret == null ? "" : secret);
        return md5(text.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

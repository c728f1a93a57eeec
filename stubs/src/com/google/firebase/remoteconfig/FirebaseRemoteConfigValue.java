package com.google.firebase.remoteconfig;

/**
 * Stand-in (see {@link FirebaseRemoteConfig}): one activated value. A key without a value throws
 * IllegalStateException from every conversion, so that the caller's default is used.
 */
public class FirebaseRemoteConfigValue {

    private final String key;
    private final String value;

    FirebaseRemoteConfigValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String asString() {
        if (value == null) {
            throw new IllegalStateException("No remote config value for '" + key + "'");
        }
        return value;
    }

    public boolean asBoolean() {
        String text = asString().trim().toLowerCase();
        if (text.matches("1|true|t|yes|y|on")) {
            return true;
        }
        if (text.matches("0|false|f|no|n|off")) {
            return false;
        }
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }

    public long asLong() {
        return Long.parseLong(asString().trim());
    }

    public double asDouble() {
        return Double.parseDouble(asString().trim());
    }
}

package com.brisatia.android.craig.library.model;

import java.io.Serializable;

/**
 * An ad attribute as older versions stored it in the ad's serialized blob.
 */
public final class Attribute implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

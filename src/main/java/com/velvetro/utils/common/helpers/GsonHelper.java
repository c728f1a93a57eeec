/*
 * Holds one lazily made Gson instance.
 */
package com.velvetro.utils.common.helpers;

import com.google.gson.Gson;

/**
 * One Gson for the whole app.
 */
public final class GsonHelper {

    private GsonHelper() {
    }

    private static class SingletonHolder {
        /**
         * The holder class is loaded on the first getInstance call, so the Gson is built once and
         * thread-safely.
         */
        static final Gson instance = new Gson();
    }

    public static Gson getInstance() {
        return SingletonHolder.instance;
    }
}

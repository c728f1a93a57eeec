package com.velvetro.aspects.classes;

import com.velvetro.common.kotlin.BackgroundAspectCoreKt;

import java.util.concurrent.ExecutorService;

public final class ThreadPoolHolder {

    /**
     * The pool that runs the background aspect's tasks.
     */
    public static final ExecutorService THREAD_POOL_EXECUTOR = BackgroundAspectCoreKt.getINTERNAL_BACKGROUND_EXECUTOR();

    private ThreadPoolHolder() {
    }
}

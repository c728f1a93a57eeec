package com.elsanix.library.common;

/**
 * Edition of the build, read from BuildConfig.VERSION. The free edition shows ads unless the
 * remove-ads purchase is in force.
 */
public enum VersionType {
    FREE
}

/*
 * Six banner actions, one of which each MoPubBanner vvalue selects.
 */
package com.velvetro.aspects.classes;

public enum BannerAction {
    INIT_SDK, RELOAD_UNIT_IDS, LOAD_BANNER, HIDE_BANNER, SHOW_BANNER, DESTROY_BANNER
}

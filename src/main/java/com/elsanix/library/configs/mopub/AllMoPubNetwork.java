package com.elsanix.library.configs.mopub;

import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime;
import com.velvetro.aspects.classes.AdUnitType;

/**
 * The MoPub ad units that MoPub's own mediation over all networks fills. Their ids are not known: the placeholders load nothing.
 */
public class AllMoPubNetwork extends MoPubNetwork {
    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR,
            defAdUnitId = "placeholder-all-regular", tabletAdUnitId = "placeholder-all-regular-tablet"))
    public void regular() {
        // The body is empty; the ad unit is declared by the annotation
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE,
            defAdUnitId = "placeholder-all-originale", tabletAdUnitId = "placeholder-all-originale-tablet"))
    public void originale() {
        // The body is empty; the ad unit is declared by the annotation
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_NATIVE,
            defAdUnitId = "placeholder-all-native", tabletAdUnitId = "placeholder-all-native-tablet"))
    public void nativeMoPub() {
        // The body is empty; the ad unit is declared by the annotation
    }
}

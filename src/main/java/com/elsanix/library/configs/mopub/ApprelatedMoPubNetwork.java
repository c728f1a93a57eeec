package com.elsanix.library.configs.mopub;

import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime;
import com.velvetro.aspects.classes.AdUnitType;

/**
 * The MoPub ad units that Medea (AppRelated) fills. Their ids are not known: the placeholders load nothing.
 */
public class ApprelatedMoPubNetwork extends MoPubNetwork {
    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR,
            defAdUnitId = "placeholder-apprelated-regular", tabletAdUnitId = "placeholder-apprelated-regular-tablet"))
    public void regular() {
        // The body is empty; the ad unit is declared by the annotation
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE,
            defAdUnitId = "placeholder-apprelated-originale", tabletAdUnitId = "placeholder-apprelated-originale-tablet"))
    public void originale() {
        // The body is empty; the ad unit is declared by the annotation
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_NATIVE,
            defAdUnitId = "placeholder-apprelated-native", tabletAdUnitId = "placeholder-apprelated-native-tablet"))
    public void nativeMoPub() {
        // The body is empty; the ad unit is declared by the annotation
    }
}

package com.elsanix.library.configs.mopub;

import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime;
import com.velvetro.aspects.classes.AdUnitType;

/**
 * The MoPub ad units that Google fills. Their ids are not known: the placeholders load nothing.
 */
public class GoogleMoPubNetwork extends MoPubNetwork {
    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR,
            defAdUnitId = "placeholder-google-regular", tabletAdUnitId = "placeholder-google-regular-tablet"))
    public void regular() {
        // The body is empty; the ad unit is declared by the annotation
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE,
            defAdUnitId = "placeholder-google-originale", tabletAdUnitId = "placeholder-google-originale-tablet"))
    public void originale() {
        // The body is empty; the ad unit is declared by the annotation
    }
}

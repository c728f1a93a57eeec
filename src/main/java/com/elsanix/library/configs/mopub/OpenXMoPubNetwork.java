package com.elsanix.library.configs.mopub;

import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime;
import com.velvetro.aspects.classes.AdUnitType;

/**
 * The MoPub ad units that OpenX fills. Their ids are not known: the placeholders load nothing.
 */
public class OpenXMoPubNetwork extends MoPubNetwork {
    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR,
            defAdUnitId = "placeholder-openx-regular", tabletAdUnitId = "placeholder-openx-regular-tablet"))
    public void regular() {
        // The body is empty; the ad unit is declared by the annotation
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE,
            defAdUnitId = "placeholder-openx-originale", tabletAdUnitId = "placeholder-openx-originale-tablet"))
    public void originale() {
        // The body is empty; the ad unit is declared by the annotation
    }
}

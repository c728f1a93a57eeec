package com.elsanix.library.configs.mopub;

import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime;
import com.velvetro.aspects.classes.AdUnitType;

/**
 * The MoPub ad units that Fyber fills. Their ids are not known: the placeholders load nothing.
 */
public class FyberMoPubNetwork extends MoPubNetwork {
    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR,
            defAdUnitId = "placeholder-fyber-regular", tabletAdUnitId = "placeholder-fyber-regular-tablet"))
    public void regular() {
        // The body is empty; the ad unit is declared by the annotation
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE,
            defAdUnitId = "placeholder-fyber-originale", tabletAdUnitId = "placeholder-fyber-originale-tablet"))
    public void originale() {
        // The body is empty; the ad unit is declared by the annotation
    }
}

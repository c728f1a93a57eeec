package com.elsanix.library.configs.mopub;

import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime;
import com.velvetro.aspects.classes.AdUnitType;

/**
 * The MoPub ad units that AdMarketplace fills. Their ids are not known: the placeholders load nothing.
 */
public class AdmarketplaceMoPubNetwork extends MoPubNetwork {
    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR,
            defAdUnitId = "placeholder-admarketplace-regular", tabletAdUnitId = "placeholder-admarketplace-regular-tablet"))
    public void regular() {
        // The body is empty; the ad unit is declared by the annotation
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE,
            defAdUnitId = "placeholder-admarketplace-originale", tabletAdUnitId = "placeholder-admarketplace-originale-tablet"))
    public void originale() {
        // The body is empty; the ad unit is declared by the annotation
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_NATIVE,
            defAdUnitId = "placeholder-admarketplace-native", tabletAdUnitId = "placeholder-admarketplace-native-tablet"))
    public void nativeMoPub() {
        // The body is empty; the ad unit is declared by the annotation
    }
}

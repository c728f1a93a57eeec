/*
 * Lets a caller pick, per ad type, which ad network serves MoPub ads, and remembers each choice in
 * preferences. A choice is a position in one of the two display-name arrays. The change methods
 * map that position to one of the shared network objects held in static fields, then call that
 * object's method for the ad type. The save methods store the display name at that position. The
 * getSaved methods look that name up again and return its position, which can be fed back into the
 * matching change method.
 */
package com.elsanix.library.configs;

import com.elsanix.library.common.Prefs;
import com.elsanix.library.configs.mopub.AdmarketplaceMoPubNetwork;
import com.elsanix.library.configs.mopub.AerServMoPubNetwork;
import com.elsanix.library.configs.mopub.AllMoPubNetwork;
import com.elsanix.library.configs.mopub.AmazonMoPubNetwork;
import com.elsanix.library.configs.mopub.ApprelatedMoPubNetwork;
import com.elsanix.library.configs.mopub.FyberMoPubNetwork;
import com.elsanix.library.configs.mopub.GoogleMoPubNetwork;
import com.elsanix.library.configs.mopub.MoPubNetwork;
import com.elsanix.library.configs.mopub.BravotraMoPubNetwork;
import com.elsanix.library.configs.mopub.OpenXMoPubNetwork;
import com.elsanix.library.configs.mopub.SmaatoMoPubNetwork;
import com.elsanix.library.configs.mopub.ValvonexMoPubNetwork;
import com.velvetro.aspects.classes.AdUnitType;

import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * NOTE: Update when new ad network integrated.
 */
public final class MoPubConfigs {
    /**
     * Positions here must equal the UNIT_ constants below. For example, "Smaato" sits at position
     * 2, matching UNIT_SMAATO. The string itself is what gets saved, so renaming an entry makes an
     * earlier saved choice unfindable and the lookup returns -1.
     */
    public static final String[] MOPUB_NETWORK =
            {"All", "Google", "Smaato", "Medea (Apprelated)", "Admarketplace",
                    "Amazon", "Uni AerServ", "OpenX", "Bravotra", "Fyber", "Valvonex"};
    /**
     * Used only for native ads, and its positions are not the UNIT_ values. "Admarketplace" is 2
     * here but UNIT_ADMARKETPLACE is 4, so native positions are mapped by the separate switch in
     * changeAdUnitNative.
     */
    public static final String[] MOPUB_NATIVE_NETWORK =
            {"All", "Medea (Apprelated)", "Admarketplace"};
    // Network types index in arrays
    private final static int UNIT_ALL = 0;
    private final static int UNIT_GOOGLE = 1;
    private final static int UNIT_SMAATO = 2;
    private final static int UNIT_APPRELATED = 3;
    private final static int UNIT_ADMARKETPLACE = 4;
    private final static int UNIT_AMAZON = 5;
    private final static int UNIT_AER_SERV = 6;
    private final static int UNIT_OPENX = 7;
    private final static int UNIT_BRAVOTRA = 8;
    private final static int UNIT_FYBER = 9;
    private final static int UNIT_VALVONEX = 10;

    /**
     * One instance per network is created when the class loads and is reused by every change call,
     * so whatever state these objects hold carries over between switches.
     */
    private final static AllMoPubNetwork ALL_MO_PUB_NETWORK = new AllMoPubNetwork();
    private final static GoogleMoPubNetwork GOOGLE_MO_PUB_NETWORK = new GoogleMoPubNetwork();
    private final static SmaatoMoPubNetwork SMAATO_MO_PUB_NETWORK = new SmaatoMoPubNetwork();
    private final static ApprelatedMoPubNetwork APPRELATED_MO_PUB_NETWORK =
            new ApprelatedMoPubNetwork();
    private final static AdmarketplaceMoPubNetwork ADMARKETPLACE_MO_PUB_NETWORK =
            new AdmarketplaceMoPubNetwork();
    private final static AmazonMoPubNetwork AMAZON_MO_PUB_NETWORK =
            new AmazonMoPubNetwork();

    private final static AerServMoPubNetwork AER_SERV_MO_PUB_NETWORK =
            new AerServMoPubNetwork();
    private final static OpenXMoPubNetwork OPENX_MO_PUB_NETWORK =
            new OpenXMoPubNetwork();
    private final static BravotraMoPubNetwork BRAVOTRA_MO_PUB_NETWORK =
            new BravotraMoPubNetwork();
    private final static FyberMoPubNetwork FYBER_MO_PUB_NETWORK =
            new FyberMoPubNetwork();
    private final static ValvonexMoPubNetwork VALVONEX_MO_PUB_NETWORK = new ValvonexMoPubNetwork();

    /**
     * Returns the index of the saved ad unit in the given array, or -1 if not found.
     */
    private static int getSavedAdUnitIdx(StringPrefField key, String[] networkValues) {
        // Matching uses equals, so it is exact and case-sensitive, and the first of any duplicates
        // wins. For example, a stored "Amazon" searched in MOPUB_NETWORK returns 5. A null or
        // unmatched value gives -1.
        String adUnit = key.get();
        if (adUnit != null) {
            for (int i = 0, count = networkValues.length; i < count; i++)
                if (networkValues[i].equals(adUnit)) {
                    return i;
                }
        }
        return -1;
    }

    /**
     * Dispatches on a position in MOPUB_NETWORK, and the order of the cases does not matter. An
     * index outside 0 to 10, including -1 from a getSaved method, matches no case and changes
     * nothing.
     */
    private static void changeAdUnit(int index, AdUnitType adType) {
        switch (index) {
            case UNIT_ALL:
                changeAdUnit(ALL_MO_PUB_NETWORK, adType);
                break;

            case UNIT_GOOGLE:
                changeAdUnit(GOOGLE_MO_PUB_NETWORK, adType);
                break;

            case UNIT_SMAATO:
                changeAdUnit(SMAATO_MO_PUB_NETWORK, adType);
                break;

            case UNIT_APPRELATED:
                changeAdUnit(APPRELATED_MO_PUB_NETWORK, adType);
                break;

            case UNIT_AMAZON:
                changeAdUnit(AMAZON_MO_PUB_NETWORK, adType);
                break;

            case UNIT_ADMARKETPLACE:
                changeAdUnit(ADMARKETPLACE_MO_PUB_NETWORK, adType);
                break;

            case UNIT_AER_SERV:
                changeAdUnit(AER_SERV_MO_PUB_NETWORK, adType);
                break;

            case UNIT_OPENX:
                changeAdUnit(OPENX_MO_PUB_NETWORK, adType);
                break;

            case UNIT_BRAVOTRA:
                changeAdUnit(BRAVOTRA_MO_PUB_NETWORK, adType);
                break;

            case UNIT_FYBER:
                changeAdUnit(FYBER_MO_PUB_NETWORK, adType);
                break;

            case UNIT_VALVONEX:
                changeAdUnit(VALVONEX_MO_PUB_NETWORK, adType);
                break;
        }
    }

    private static void saveAdUnit(int index, StringPrefField key, String[] networkValues) {
        // Saves the display name rather than the number. The index must be valid for the array, or
        // the access throws ArrayIndexOutOfBoundsException.
        key.put(networkValues[index]);
    }

    /**
     * Any AdUnitType other than these three is ignored.
     */
    private static void changeAdUnit(MoPubNetwork network, AdUnitType adType) {
        switch (adType) {
            case MOPUB_REGULAR:
                network.regular();
                break;

            case MOPUB_ORIGINALE:
                network.originale();
                break;

            case MOPUB_NATIVE:
                network.nativeMoPub();
                break;
        }
    }

    /**
     * Reads the same preference key that saveAdUnitOriginaleByIdx writes, so a saved index comes
     * back unchanged as long as MOPUB_NETWORK keeps its order.
     */
    public static int getSavedOriginale() {
        StringPrefField key = Prefs.i().p().mopubOriginaleKey();
        return getSavedAdUnitIdx(key, MOPUB_NETWORK);
    }

    public static int getSavedRegular() {
        StringPrefField key = Prefs.i().p().mopubRegularKey();
        return getSavedAdUnitIdx(key, MOPUB_NETWORK);
    }

    /**
     * The returned index is a position in MOPUB_NATIVE_NETWORK, so it belongs with
     * changeAdUnitNative, not with the general changeAdUnit mapping.
     */
    public static int getSavedNative() {
        StringPrefField key = Prefs.i().p().mopubNativeKey();
        return getSavedAdUnitIdx(key, MOPUB_NATIVE_NETWORK);
    }

    public static void changeAdUnitOriginale(int index) {
        changeAdUnit(index, AdUnitType.MOPUB_ORIGINALE);
    }

    public static void changeAdUnitRegular(int index) {
        changeAdUnit(index, AdUnitType.MOPUB_REGULAR);
    }

    public static void changeAdUnitNative(int index) {
        // Indexes in MOPUB_NATIVE_NETWORK
        switch (index) {
            // These cases follow the order of MOPUB_NATIVE_NETWORK and must be kept in step with
            // it if that array changes.
            case 0:
                changeAdUnit(ALL_MO_PUB_NETWORK, AdUnitType.MOPUB_NATIVE);
                break;

            case 1:
                changeAdUnit(APPRELATED_MO_PUB_NETWORK, AdUnitType.MOPUB_NATIVE);
                break;

            case 2:
                changeAdUnit(ADMARKETPLACE_MO_PUB_NETWORK, AdUnitType.MOPUB_NATIVE);
                break;

            // Any other index, including -1 when no native choice was saved, leaves the network
            // unchanged.
            default:
                break;
        }
    }

    public static void saveAdUnitOriginaleByIdx(int index) {
        StringPrefField key = Prefs.i().p().mopubOriginaleKey();
        saveAdUnit(index, key, MOPUB_NETWORK);
    }

    public static void saveAdUnitRegularByIdx(int index) {
        StringPrefField key = Prefs.i().p().mopubRegularKey();
        saveAdUnit(index, key, MOPUB_NETWORK);
    }

    /**
     * The index is a position in MOPUB_NATIVE_NETWORK; for example, 2 stores "Admarketplace".
     */
    public static void saveAdUnitNativeByIdx(int index) {
        StringPrefField key = Prefs.i().p().mopubNativeKey();
        saveAdUnit(index, key, MOPUB_NATIVE_NETWORK);
    }
}

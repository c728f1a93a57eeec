/*
 * Lets the user flag an ad by picking from a list of flag actions; the ad is passed as an
 * argument. Choosing an item sends a flag request to the API client, using the ad's own flag URL
 * when it has one, or else a fixed code with the posting id and location, and records an analytics
 * event.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.model.Ad;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.utils.common.managers.ResourcesManager;

public final class FlagDialog extends BaseDialog {

    private static final String EXTRA_AD = "EXTRA_AD";

    private Ad ad;

    /**
     * which is the index of the tapped list item; index 0 and index 1 each have a branch and any
     * other index sends nothing.
     */
    private void onFlagOptionSelected(DialogInterface dialog, int which) {
        String prohibitedUrl = "28";
        String link = null;
        String postingId = null;
        String locationHref = null;
        String bestOfUrl = null;
        String prohibitedUrlServer = null;

        // With a null ad every value stays null, so no server URL is used and the fallback request
        // is skipped.
        Ad ad = getAd();
        if (ad != null) {
            postingId = ad.getPostingId();
            locationHref = ad.getLocationHref();
            bestOfUrl = ad.getBestOfUrl();
            prohibitedUrlServer = ad.getProhibitedUrl();
            link = ad.getLink();
        }

        switch (which) {
            case 0:
                // A server-provided URL takes priority; clearing prohibitedUrl stops the fallback
                // request below.
                if (!TextUtils.isEmpty(prohibitedUrlServer)) {
                    prohibitedUrl = null;
                    getApiClient().flagAd(prohibitedUrlServer);
                }
                // The analytics event is recorded even when no request is sent.
                Influx.INSTANCE.prohibited(link);
                break;
            case 1:
                // Example: option 1 with an empty best-of URL keeps "9" and, given a posting id
                // and location href, sends flagAd("9", postingId, locationHref).
                prohibitedUrl = "9";
                if (!TextUtils.isEmpty(bestOfUrl)) {
                    prohibitedUrl = null;
                    getApiClient().flagAd(bestOfUrl);
                }
                Influx.INSTANCE.bestOf(link);
                break;
            default:
                prohibitedUrl = null;
                break;
        }

        // The fallback needs both posting id and location href; if either is empty nothing is
        // sent.
        if (prohibitedUrl != null && !TextUtils.isEmpty(postingId) && !TextUtils.isEmpty(locationHref)) {
            getApiClient().flagAd(prohibitedUrl, postingId, locationHref);
        }
    }

    private Ad getAd() {
        return ad;
    }

    public static FlagDialog newInstance(Ad ad) {
        FlagDialog dialog = new FlagDialog();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_AD, ad);
        dialog.setArguments(args);

        return dialog;
    }

    protected ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The ad must be read here, before the list can be tapped, because onFlagOptionSelected
        // reads it through getAd.
        ad = getArguments().getParcelable(EXTRA_AD);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.fragment_ad_flag_title)
                .setItems(ResourcesManager.getInstance().getStringArray(R.array.flag_actions), (dialog, which) -> onFlagOptionSelected(dialog, which))
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }
}

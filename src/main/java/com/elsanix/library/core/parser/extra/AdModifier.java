/*
 * Collects every image url of an ad and turns each one into a cache key, returned as a list or as
 * a set. extractAdImageKeys calls extractAllImagesUrlKeys, which calls extractAllImageUrls, so all
 * three see the urls in the same order. Every method is static and no state is shared; staticInit
 * does nothing.
 */
package com.elsanix.library.core.parser.extra;

import android.text.TextUtils;

import com.elsanix.library.common.CraigslistDiskLruCache;
import com.elsanix.library.model.Ad;
import com.velvetro.utils.common.helpers.CollectionsHelper;
import com.velvetro.utils.common.managers.CryptoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class AdModifier {
    public static void staticInit() {
    }

    private static final String    TAG = "AdModifier";

    /** Extracts the image keys of an ad as a set */
    public static HashSet<String> extractAdImageKeys(Ad ad) {
        if (ad != null) {
            List<String> imagesUrlKeys = extractAllImagesUrlKeys(ad);
            // Returning a HashSet collapses duplicates, so a url present both as a full image and
            // as a thumbnail gives one key.
            return CollectionsHelper.listToSet(imagesUrlKeys);
        }
        // A null ad gives null here, while extractAllImagesUrlKeys gives an empty list for the
        // same input.
        return null;
    }

    /**
     * All image urls of an ad: full images, thumbnails and the preview
     */
    public static List<String> extractAllImageUrls(Ad ad) {
        if (ad == null) {
            // The empty list is immutable, so callers must not add to it.
            return Collections.emptyList();
        } else {
            // Order is full images, then thumbnails, then the preview, and duplicate urls are
            // kept.
            List<String> updatedImageUrls = new ArrayList<>();

            List<String> list = ad.getImageURLs();
            List<String> thumbs = ad.getThumbsURLs();
            if (list != null && list.size() > 0) {
                updatedImageUrls.addAll(list);
            }
            if (thumbs != null && thumbs.size() > 0) {
                updatedImageUrls.addAll(thumbs);
            }
            if (!TextUtils.isEmpty(ad.getPreviewURL())) {
                updatedImageUrls.add(ad.getPreviewURL());
            }

            return updatedImageUrls;
        }
    }

    /**
     * Extract image keys: local file urls take the disk cache key,
     * other urls take their md5 hash
     */
    public static List<String> extractAllImagesUrlKeys(Ad ad) {
        List<String> images = extractAllImageUrls(ad);
        if (images != null) {
            // Sized for every url, though fewer keys may end up in it because empty urls and empty
            // keys are skipped.
            List<String> keys = new ArrayList<String>(images.size());
            for (String url : images) {
                String key;
                if (TextUtils.isEmpty(url)) {
                    continue;
                } else if (!TextUtils.isEmpty(url)) {
                    // Only urls with the three-slash file prefix take the disk cache's own key;
                    // every other url, local or not, is hashed.
                    if (url.startsWith("file:///")) {
                        key = CraigslistDiskLruCache.extractKeyFromUrl(url);
                    } else {
                        key = CryptoManager.getInstance().md5(url);
                    }
                } else {
                    key = null;
                }

                // An empty key, for example one the disk cache cannot extract, is dropped instead
                // of being added.
                if (!TextUtils.isEmpty(key)) {
                    keys.add(key);
                }
            }
            return keys;
        }
        return null;
    }

}

package com.elsanix.library.model;

import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.provider.ContentProvidersHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BulkSearchProcessor {

    private final List<Ad> ads;

    private String href;
    private String prefix;

    private BulkSearchProcessor() {
        ads = Collections.synchronizedList(new ArrayList<Ad>());
    }

    private Ad[] filter() {
        if (ads.size() == 0) {
            return new Ad[0];
        }

        final List<Ad> postings = new ArrayList<Ad>();
        final List<Ad> readAds = new ArrayList<Ad>();
        final Set<String> titles = new HashSet<String>();

        synchronized (ads) {
            for (Ad ad : ads) {
                if (!ContentProvidersHelper.ads().isRead(ad.getPostingId())) {
                    String categoryHref = ad.getCategoryHref();
                    Ad newAd = ApiClient_.getInstance_(CraigslistApplication_.getInstance()).requestAd(ad, categoryHref);
                    if (newAd == null) {
                        continue;
                    }
                    newAd.setCategoryHref(categoryHref);
                    if (TextUtils.isEmpty(newAd.getPrice()) && !newAd.isDeleted() && !titles.contains(ad.getTitle())) {
                        postings.add(ad);
                        titles.add(ad.getTitle());
                    }
                } else {
                    readAds.add(ad);
                }
                if (postings.size() == 2) {
                    break;
                }
            }
        }

        if (2 - postings.size() > 0 && readAds.size() > 0) {
            for (int i = 0; i < readAds.size(); i++) {
                Ad ad = readAds.get(i);
                if (ad == null) continue;
                String title = ad.getTitle();

                if (!titles.contains(title)) {
                    postings.add(ad);
                    titles.add(title);
                }
                if (postings.size() == 2) {
                    break;
                }
            }
        }
        return postings.toArray(new Ad[postings.size()]);
    }

    /** Put ads in collection */
    public void add(Ad[] values, String locHref) {
        if (values == null || values.length == 0) return;
        List<Ad> temp = new ArrayList<Ad>(values.length);
        for (Ad ad : values) {
            ad.setLocationHref(locHref);
            temp.add(ad);
        }
        ads.addAll(temp);
    }

    public Ad[] ads(boolean isFiltered) {
        return isFiltered ? filter() : ads.toArray(new Ad[0]);
    }

    /** Get amount of posts in collection */
    public int count() {
        return ads != null ? ads.size() : 0;
    }

    /** Check if collection is empty */
    public boolean isEmpty() {
        return ads.isEmpty();
    }

    /** Get flattened page name */
    public String pageName() {
        return new StringBuilder(String.valueOf(prefix)).append(href).toString();
    }

    public static class Builder {

        private BulkSearchProcessor model = new BulkSearchProcessor();

        public BulkSearchProcessor build() {
            return model;
        }

        public Builder href(String href) {
            model.href = href;
            return this;
        }

        public Builder prefix(String prefix) {
            model.prefix = prefix;
            return this;
        }
    }
}

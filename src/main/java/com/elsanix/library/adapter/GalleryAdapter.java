/*
 * Pager adapter that builds one gallery page fragment for each image URL and gives every page the
 * same ad title.
 */
package com.elsanix.library.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elsanix.library.fragment.GalleryPageFragment_;

import java.util.ArrayList;

public final class GalleryAdapter extends FragmentPagerAdapter {

    private final String adTitle;
    private final ArrayList<String> images;

    public GalleryAdapter(FragmentManager fm, ArrayList<String> images, String adTitle) {
        super(fm);
        this.images = images;
        this.adTitle = adTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list, or a position at or past the list size, gives the page a null url instead
        // of throwing.
        String url = images != null && position < images.size() ? images.get(position) : null;
        return GalleryPageFragment_.builder().url(url).adTitle(adTitle).build();
    }

    @Override
    public int getCount() {
        // A null image list means the pager has zero pages.
        return images != null ? images.size() : 0;
    }

}

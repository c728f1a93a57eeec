package com.elsanix.library.common;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

/**
 * Finds the pages of a view pager among the fragments of its fragment manager.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * The page shown now: the pager's adapters hide the menus of every page but the current one.
     * Null when the pager has no page yet.
     */
    public static Fragment getActiveFragment(FragmentManager fragmentManager, ViewPager pager) {
        if (fragmentManager == null || pager == null) {
            return null;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            final View view = fragment != null ? fragment.getView() : null;
            if (view != null && view.getParent() == pager && fragment.isMenuVisible()) {
                return fragment;
            }
        }
        return null;
    }

    public static Fragment getFragmentByTag(FragmentManager fragmentManager, String tag) {
        return fragmentManager != null ? fragmentManager.findFragmentByTag(tag) : null;
    }
}

/*
 * Runnable that hides native ads for the fragment's current adapter id on each run, with no guard
 * flag.
 */
package com.elsanix.library.fragment.material;

class MaterialBaseAdsFragment$9 implements Runnable {
    final MaterialBaseAdsFragment fragment;

    MaterialBaseAdsFragment$9(MaterialBaseAdsFragment MaterialBaseFragment) {
        this.fragment = MaterialBaseFragment;
    }

    @Override
    public void run() {
        this.fragment.hideNativeAds(this.fragment.getAdapterId());
    }
}

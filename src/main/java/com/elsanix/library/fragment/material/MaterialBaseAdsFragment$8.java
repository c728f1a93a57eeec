/*
 * Runnable that starts a native ads load for the fragment's adapter id.
 */
package com.elsanix.library.fragment.material;

class MaterialBaseAdsFragment$8 implements Runnable {
    final MaterialBaseAdsFragment fragment;

    MaterialBaseAdsFragment$8(MaterialBaseAdsFragment MaterialBaseFragment) {
        this.fragment = MaterialBaseFragment;
    }

    @Override
    public void run() {
        // compareAndSet lets only a run that finds isLoadingAds false start the load, so runs that
        // overlap start it once.
        if (this.fragment.isLoadingAds.compareAndSet(false, true)) {
            this.fragment.loadNativeAds(this.fragment.getAdapterId());
        }
    }
}

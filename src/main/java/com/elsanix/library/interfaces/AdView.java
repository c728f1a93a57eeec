package com.elsanix.library.interfaces;

import com.elsanix.library.model.Ad;

/**
 * A list row that shows one ad: the adapters bind the ad, its favourite flag and the loading
 * spinner through it, and cancel its pending work when the row is reused.
 */
public interface AdView {

    Ad getData();

    void setData(Ad ad);

    void showProgressBar();

    void hideProgressBar();

    void setFavorite(boolean isFavorite);

    void cancel();

    Object getTag();
}

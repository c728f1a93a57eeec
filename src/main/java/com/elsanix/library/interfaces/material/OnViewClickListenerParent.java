package com.elsanix.library.interfaces.material;

/**
 * An adapter that hands the clicks on its rows to a listener.
 */
public interface OnViewClickListenerParent<T> {

    OnViewClickListener<T> getOnViewClickListener();

    void setOnViewClickListener(OnViewClickListener<T> onViewClickListener);
}

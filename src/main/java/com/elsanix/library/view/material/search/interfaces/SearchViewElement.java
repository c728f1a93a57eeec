package com.elsanix.library.view.material.search.interfaces;

/**
 * A part of the search view whose visibility the search view events receiver sets.
 */
public interface SearchViewElement {

    void visible();

    void invisible();

    void gone();
}

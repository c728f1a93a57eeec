/*
 * Same weak fragment holding as the native listener, but for the library's typed
 * OnViewClickListener; getFragment returns null when no fragment was given or it has been
 * collected.
 */
package com.elsanix.library.view.extra.material;

import androidx.fragment.app.Fragment;

import com.elsanix.library.interfaces.material.OnViewClickListener;

import java.lang.ref.WeakReference;

public abstract class FragmentOnViewClickListener<T extends Fragment, V> 
  implements OnViewClickListener<V> {

  private WeakReference<T> fragmentRef;

  public FragmentOnViewClickListener(T fragment) {
    if (fragment != null) {
      this.fragmentRef = new WeakReference<>(fragment);
    }
  }

  public T getFragment() {
    return fragmentRef != null ? fragmentRef.get() : null;
  }

}

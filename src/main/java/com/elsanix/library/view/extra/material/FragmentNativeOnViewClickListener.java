/*
 * Base click listener that holds its fragment only weakly; subclasses reach it through
 * getFragment, which gives null if none was passed or it has been garbage collected.
 */
package com.elsanix.library.view.extra.material;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class FragmentNativeOnViewClickListener<T extends Fragment>
  implements View.OnClickListener {

  private WeakReference<T> fragmentRef;

  public FragmentNativeOnViewClickListener(T fragment) {
    if (fragment != null) {
      this.fragmentRef = new WeakReference<>(fragment);
    }
  }

  public T getFragment() {
    return fragmentRef != null ? fragmentRef.get() : null;
  }
}

/*
 * Base for mediators that bind child views of one root view and refresh that root when data
 * changes. Subclasses list ids in viewsToFind, receive each located child in foundView, then fill
 * those views and call update.
 */
package com.elsanix.library.view.extra.material;

import android.content.Context;
import android.view.View;

import com.elsanix.library.view.material.MaterialCollapsibleView;

public abstract class BaseDataViewMediator  implements DataViewMediator {

  private View view;

  public BaseDataViewMediator(View view) {
    this.view = view;
  }

  private View getView() {
    return view;
  }

  protected Context getContext() {
    final View view = getView();
    return view != null ? view.getContext() : null;
  }

  @Override
  public void notifyDataHasChanged() {
    View view = getView();
    if (view != null) {
      // Ids not found under the root are skipped, so their fields keep earlier values.
      final int[] vToFind = viewsToFind();
      if (vToFind != null) {
        for (int vId : vToFind) {
          final View v = view.findViewById(vId);
          if (v != null) {
            foundView(vId, v);
          }
        }
      }
    }
  }

  protected void update() {
    final View view = getView();
    if (view instanceof MaterialCollapsibleView) {
      ((MaterialCollapsibleView) view).update();
    }
  }

}

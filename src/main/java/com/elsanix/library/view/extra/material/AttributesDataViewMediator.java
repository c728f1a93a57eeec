/*
 * Lays out a list of attributes in two columns inside a view found by id. Each data change first
 * binds both column layouts through the base lookup, then rebuilds one child view per attribute,
 * alternating columns, and finally asks the root to update. setAttributes must run before
 * notifyDataHasChanged for new data to show.
 */
package com.elsanix.library.view.extra.material;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.model.Attribute;
import com.elsanix.library.model.extra.compat.AttributeCompat;
import com.elsanix.library.view.material.MaterialAttributeView;
import com.elsanix.library.view.material.MaterialAttributeView_;

import java.util.List;

public final class AttributesDataViewMediator extends BaseDataViewMediator {

  private LinearLayout attributesColumn1;
  private LinearLayout attributesColumn2;

  /**
   * Items may also be of the older Attribute type from the other package; render converts those
   * with AttributeCompat before display.
   */
  private List<Attribute> attributes;  

  public AttributesDataViewMediator(View view) {
    super(view);
  }

  @Override
  public int[] viewsToFind() {
    return new int[]{
      R.id.attributes_column_1,
      R.id.attributes_column_2
    };
  }

  @Override
  public void foundView(int id, View view) {
    switch (id) {
      case R.id.attributes_column_1:
        attributesColumn1 = (LinearLayout) view;
        break;

      case R.id.attributes_column_2:
        attributesColumn2 = (LinearLayout) view;
        break;
    }
  }

  private LinearLayout getAttributesColumn1() {
    return attributesColumn1;
  }

  private LinearLayout getAttributesColumn2() {
    return attributesColumn2;
  }

  public List<Attribute> getAttributes() {
    return attributes;
  }

  public void setAttributes(List<Attribute> attributes) {
    this.attributes = attributes;
  }

  @Override
  public void notifyDataHasChanged() {
    super.notifyDataHasChanged();
    // Runs after super so both column fields are bound before render uses them.
    render();
    update();
  }

  private void render() {
    final List<Attribute> attributes = getAttributes();
    // With a null list both columns keep whatever views they already hold.
    if (attributes != null) {

      // clear
      getAttributesColumn1().removeAllViews();
      getAttributesColumn2().removeAllViews();

      // populate
      for (int i = 0; i < attributes.size(); i++) {
        final Object item = attributes.get(i);
        final Attribute attribute;
        if (item instanceof com.brisatia.android.craig.library.model.Attribute) {
          attribute = AttributeCompat.migrate(
            (com.brisatia.android.craig.library.model.Attribute) item
          );
        } else if (item instanceof Attribute) {
          attribute = (Attribute) item;
        } else {
          attribute = null;
        }
        final MaterialAttributeView view = MaterialAttributeView_.build(
          getContext()
        );
        view.setData(attribute);
        renderAttributeView(i, view);
      }
    }
  }

  private void renderAttributeView(int i, MaterialAttributeView view) {
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
    );
    // Even indexes go to the first column and odd ones to the second: five attributes put indexes
    // 0, 2 and 4 in column one and 1 and 3 in column two. The first view added to each column has
    // its top padding disabled.
    if (i % 2 == 0) {
      if (getAttributesColumn1().getChildCount() == 0) {
        view.disableTopPadding();
      }
      getAttributesColumn1().addView(view, params);
    } else {
      if (getAttributesColumn2().getChildCount() == 0) {
        view.disableTopPadding();
      }
      getAttributesColumn2().addView(view, params);
    }
  }
}

/*
 * Shows a description in the body text view of its root. setDescription only stores the text;
 * notifyDataHasChanged binds the body, writes the text into it and refreshes the root.
 */
package com.elsanix.library.view.extra.material;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

public final class DescriptionDataViewMediator extends BaseDataViewMediator {

  private TextView body;

  private CharSequence description;

  public DescriptionDataViewMediator(View view) {
    super(view);
  }

  @Override
  public int[] viewsToFind() {
    return new int[]{
      R.id.body,
    };
  }

  @Override
  public void foundView(int id, View view) {
    switch (id) {
      case R.id.body:
        body = (TextView) view;
        break;
    }
  }

  private TextView getBody() {
    return body;
  }

  public CharSequence getDescription() {
    return description;
  }

  public void setDescription(CharSequence description) {
    this.description = description;
  }

  /**
   * Gives null when the body is unbound or its current text is not a SpannableString.
   */
  public SpannableString getText() {
    final TextView body = getBody();
    final CharSequence sb = body != null ? body.getText() : null;
    return sb instanceof SpannableString ? ((SpannableString) sb) : null;
  }

  @Override
  public void notifyDataHasChanged() {
    super.notifyDataHasChanged();
    TextView body = getBody();
    // Body stays null if the root has no view with that id; then no text is written, but the root
    // still updates.
    if (body != null) {
      body.setText(getDescription());
    }
    update();
  }
}

/*
 * Builds the input view for one post form field from its field type. Text, default and checkbox
 * fields get Material views that are also registered with a shared static mediator, so
 * injectMediator must be called before create needs one. The highlight flag picks Material or
 * plain variants for select and radio only; file, hidden and submit fields all get a hidden field
 * view.
 */
package com.elsanix.library.view.extra.material;

import android.content.Context;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.PostCalendarFieldView_;
import com.elsanix.library.view.PostEmailFieldView_;
import com.elsanix.library.view.PostFormButtonView_;
import com.elsanix.library.view.PostHiddenFieldView_;
import com.elsanix.library.view.PostPasswordFieldView_;
import com.elsanix.library.view.PostRadioFieldView_;
import com.elsanix.library.view.PostSelectFieldView_;
import com.elsanix.library.view.PostTextFieldView_;
import com.elsanix.library.view.material.MaterialPostCheckBoxFieldView;
import com.elsanix.library.view.material.MaterialPostCheckBoxFieldView_;
import com.elsanix.library.view.material.MaterialPostFieldSetView_;
import com.elsanix.library.view.material.MaterialPostNumberFieldView_;
import com.elsanix.library.view.material.MaterialPostRadioFieldView_;
import com.elsanix.library.view.material.MaterialPostSelectFieldView_;
import com.elsanix.library.view.material.MaterialPostTextAreaFieldView;
import com.elsanix.library.view.material.MaterialPostTextAreaFieldView_;
import com.elsanix.library.view.material.MaterialPostTextFieldView;
import com.elsanix.library.view.material.MaterialPostTextFieldView_;

public class MaterialPostFieldViewFactory {

  /**
   * Set only through injectMediator and shared by every call; the last mediator injected is the
   * one used.
   */
  private static ViewsMediator<ReactiveView> mediator;

  public static PostFieldView create(
    Context context, PostFieldData.FieldType fieldType, boolean highlight
  ) {
    PostFieldView view = null;
    // A null type gives the plain text view, which is not registered with the mediator, unlike the
    // Material text view used for the text and default cases.
    if (fieldType != null) {
      switch (fieldType) {
        case number:
          view = MaterialPostNumberFieldView_.build(context);
          break;

        case select: {
          if (highlight) {
            view = MaterialPostSelectFieldView_.build(context);
          } else {
            view = PostSelectFieldView_.build(context);
          }
        }
        break;

        case text:
          view = createTextView(context);
          break;

        case fieldset:
          view = MaterialPostFieldSetView_.build(context);
          break;

        case checkbox: {
          MaterialPostCheckBoxFieldView checkBoxFieldView =
            MaterialPostCheckBoxFieldView_.build(context);
          // Only a built checkbox is registered, so a null build result is returned without
          // touching the mediator.
          if (checkBoxFieldView != null) {
            mediator.addView(checkBoxFieldView);
          }
          view = checkBoxFieldView;
        }
        break;

        case email:
          view = PostEmailFieldView_.build(context);
          break;

        case calendar:
          view = PostCalendarFieldView_.build(context);
          break;

        case radio: {
          if (highlight) {
            view = MaterialPostRadioFieldView_.build(context);
          } else {
            view = PostRadioFieldView_.build(context);
          }
        }
        break;

        case password:
          view = PostPasswordFieldView_.build(context);
          break;

        case textarea: {
          MaterialPostTextAreaFieldView postTextAreaFieldView =
            MaterialPostTextAreaFieldView_.build(context);
          // Turns off single-line mode so the text area accepts multiple lines.
          postTextAreaFieldView.setSingleLine(false);
          view = postTextAreaFieldView;
        }
        break;

        case file:
          view = PostHiddenFieldView_.build(context);
          break;

        case hidden:
          view = PostHiddenFieldView_.build(context);
          break;

        case submit:
          view = PostHiddenFieldView_.build(context);
          break;

        // Any type not listed above falls back to the registered Material text view.
        default:
          view = createTextView(context);
          break;
      }
    } else {
      view = PostTextFieldView_.build(context);
    }
    return view;
  }

  /**
   * Form buttons use the plain button view, with no mediator registration.
   */
  public static PostFieldView createButtonView(Context context) {
    return PostFormButtonView_.build(context);
  }

  /**
   * Shared by the text and default cases; registers the built view so the mediator can track it.
   */
  private static PostFieldView createTextView(Context context) {
    final MaterialPostTextFieldView view = MaterialPostTextFieldView_.build(context);
    if (view != null) {
      mediator.addView(view);
    }
    return view;
  }

  public static void injectMediator(ViewsMediator<ReactiveView> mediator) {
    MaterialPostFieldViewFactory.mediator = mediator;
  }
}

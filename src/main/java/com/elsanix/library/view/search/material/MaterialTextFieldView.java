/*
 * Vertical LinearLayout search field made of a label TextView and an EditText, backed by a lazily
 * created SearchFieldViewState that holds the bound search field and its selected values. setData
 * fills the label, hint, content description and initial text from a SearchFieldProxy, or hides
 * the view when the proxy is null. onInitViews attaches a TextWatcher that reports every text
 * change through saveSearchFieldValue. That method is annotated with @ANotify and only hands a
 * join point to NotificationsAspect's before advice. The text and editText fields are filled by a
 * subclass, and onInitViews must run after editText is set.
 */
package com.elsanix.library.view.search.material;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchFieldViewState;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import java.lang.invoke.MethodHandles;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MaterialTextFieldView extends LinearLayout
    implements MaterialSearchFieldView {

  protected TextView text;

  protected EditText editText;

  private SearchFieldViewState searchFieldViewState;

  public MaterialTextFieldView(Context context) {
    super(context);
  }

  public MaterialTextFieldView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MaterialTextFieldView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * A null group is ignored rather than causing an error.
   */
  @Override public void attach(ViewGroup viewGroup) {
    if (viewGroup != null) {
      viewGroup.addView(this);
    }
  }

  /**
   * Called from a subclass's init_ while its view-change listener is registered.
   */
  protected void onInit() {
    setGravity(Gravity.CENTER_VERTICAL);
    setOrientation(LinearLayout.VERTICAL);
  }

  public EditText getEditText() {
    return editText;
  }

  /**
   * getEditText must already return a non-null view, or addTextChangedListener throws.
   */
  protected void onInitViews() {
    getEditText().addTextChangedListener(new TextWatcher() {
      private static JoinPoint.StaticPart ajc$tjp_0;

      static {
        ajc$preClinit();
      }

      private static void ajc$preClinit() {
        // the anonymous class cannot be named in source, so it is looked up
        Factory factory = new Factory("MaterialTextFieldView.java",
            MethodHandles.lookup().lookupClass());
        // Describes the execution of saveSearchFieldValue(String, JSONValue, boolean) in this
        // anonymous class.
        ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "saveSearchFieldValue",
                "com.elsanix.library.view.search.material.MaterialTextFieldView$1",
                "java.lang.String:com.elsanix.library.model.JSONValue:boolean",
                "key:value:multiple", "", "void"), 79);
      }

      @Override public void beforeTextChanged(CharSequence s, int start,
          int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
        // No value is saved until setData has bound a search field whose name is non-null and
        // non-empty.
        if (getSearchFieldViewState().searchField() != null && !TextUtils
            .isEmpty(getSearchFieldViewState().searchField().getName())) {
          // The whole current text is saved on each change, as a single value, because multiple is
          // false.
          saveSearchFieldValue(
              getSearchFieldViewState().searchField().getName(),
              new JSONValue(s.toString()), false);
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }

      // The body builds a join point with multiple boxed and runs the aspect's before advice; it
      // stores nothing itself.
      @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
      public void saveSearchFieldValue(String key, JSONValue value, boolean multiple) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
            new Object[] { key, value, Conversions.booleanObject(multiple) });
        NotificationsAspect.aspectOf()
            .ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
      }
    });
  }

  @Override
  public void setData(SearchFieldProxy proxy, List<JSONValue> values) {
    if (proxy != null) {
      // searchField returns the state, which lets the selected values be set in the same chain.
      getSearchFieldViewState().searchField(proxy.getTarget())
          .selectedValues(values);
      getText().setText(proxy.getDisplayName());
      getEditText().setHint(proxy.getPlaceholder());
      // TextUtils.isEmpty treats null as empty, so a missing display name falls back to the
      // placeholder.
      String contentDescription = !TextUtils.isEmpty(proxy.getDisplayName()) ?
          proxy.getDisplayName() :
          proxy.getPlaceholder();
      getEditText().setContentDescription(contentDescription);
      // If the watcher is already attached, this setText also fires onTextChanged, which saves the
      // first selected value back under the field's name.
      getEditText().setText(getSearchFieldViewState().firstSelectedValueString());
    } else {
      setVisibility(View.GONE);
    }
  }

  /**
   * Created on first use, so the TextWatcher and setData can call it before any state has been
   * assigned.
   */
  private SearchFieldViewState getSearchFieldViewState() {
    if (this.searchFieldViewState == null) {
      this.searchFieldViewState = SearchFieldViewState.build();
    }
    return this.searchFieldViewState;
  }

  protected TextView getText() {
    return text;
  }
}

/*
 * Shows one email form field, made of a label and an edit box laid out horizontally and backed by
 * a PostFieldData. setData copies the data's name, value and placeholder into the views and colors
 * the label of required fields. A text watcher added in onInitViews writes every edit back into
 * the current data. The two child views are not looked up here, so something must assign text and
 * editText before onInitViews runs. Label colors come through two aspects: FieldAccessorAspect
 * resolves a stored required-field color, and ThemesAspect wraps reads of a theme color field,
 * using join-point descriptions built when the class loads.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;

import java.lang.ref.WeakReference;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostEmailFieldView extends LinearLayout implements PostFieldView {
  /**
   * Static descriptions of the field reads, one per read site; tjp_1 and tjp_2 both describe the
   * listItemSecondFontColor field.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  private static JoinPoint.StaticPart ajc$tjp_2;
  /**
   * A subclass binds both views after layout inflation; they stay null until then, so every method
   * that uses them must run after binding.
   */
  protected EditText editText;
  protected TextView text;
  /**
   * Null until setData is called; while it is null, the text watcher skips its writes.
   */
  private PostFieldData data;

  static {
    // Runs when the class loads, so the join-point descriptions exist before any instance asks for
    // a color.
    ajc$preClinit();
  }

  @AFieldAccessor(vvalue = R.string.field_post_required_field_color)
  private java.lang.Object fieldPostRequiredFieldColor;

  private static final java.lang.Object fieldPostRequiredFieldColor_aroundBody0(PostEmailFieldView postEmailFieldView, PostEmailFieldView
      target, org.aspectj.lang.JoinPoint joinPoint) {
    return target.fieldPostRequiredFieldColor;
  }

  // Resolves the value of an @AFieldAccessor field from the aspect's caches and storage.
  private static final java.lang.Object fieldPostRequiredFieldColor_aroundBody1$advice(
      PostEmailFieldView postEmailFieldView, PostEmailFieldView target,
      org.aspectj.lang.JoinPoint joinPoint, FieldAccessorAspect aspect,
      org.aspectj.runtime.internal.AroundClosure closure, org.aspectj.lang.JoinPoint thisJoinPoint) {
    // -1 marks a missing annotation; any fieldId that is not above zero skips every lookup and
    // falls straight to assignDefValue with null.
    int fieldId = -1;
    AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
    if((accessor != null)) {
      fieldId = accessor.vvalue();
    }
    if((accessor != null)) {
      accessor.weakReference();
    }
    // A field counts as persistent unless its annotation explicitly sets persistent to false.
    boolean persistent = true;
    if(((accessor != null) && (accessor.persistent() != true))) {
      persistent = false;
    }
    if(fieldId > 0) {
      // Lookups run in this order: weak cache, persistent storage, strong cache, then the
      // activity-state special case; the first hit wins.
      java.lang.Object cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(fieldId);
      // A weak-cache entry wins even after its referent is collected: reference.get() then yields
      // null, and assignDefValue receives null without the later sources being tried.
      if(cached != null) {
        WeakReference reference = (WeakReference) cached;
        return aspect.assignDefValue(fieldId, ((reference != null) ? reference.get() : null));
      }
      java.lang.Object value = null;
      // Non-persistent fields skip FieldsStatesStorage and go straight to the strong cache.
      if(persistent) {
        value = FieldsStatesStorage.getInstance().get(fieldId);
        if(value != null)
          return aspect.assignDefValue(fieldId, value);
      }
      value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(fieldId);
      if(value != null)
        return aspect.assignDefValue(fieldId, value);
      // This id is derived rather than stored. The code takes the activity weakly cached under the
      // front-activity id and looks up its class name in activitiesStates. For example, no cached
      // activity, or no entry for its class name, both give UNDEFINED.
      if((fieldId == R.string.field_front_activity_state)) {
        WeakReference activityReference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(R.string.field_front_activity);
        android.app.Activity activity = null;
        if((activityReference != null)) {
          activity = (Activity) activityReference.get();
        }
        if((activity != null)) {
          java.lang.String activityName = activity.getClass().getName();
          ActivityStateType state = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect).get(activityName);
          return ((state == null) ? ActivityStateType.UNDEFINED : state);
        }
        return ActivityStateType.UNDEFINED;
      }
    }
    return aspect.assignDefValue(fieldId, null);
  }

  /**
   *
   * @see ThemesAspect
   */
  @AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
  private int listItemSecondFontColor;

  /**
   * Direct field read that the closures call as the proceed target of the ThemesAspect advice;
   * there is one copy for each of the two read sites.
   */
  static final int listItemSecondFontColor_aroundBody2(PostEmailFieldView postEmailFieldView, PostEmailFieldView target,
      org.aspectj.lang.JoinPoint joinPoint) {
    return target.listItemSecondFontColor;
  }

  static final int listItemSecondFontColor_aroundBody4(PostEmailFieldView postEmailFieldView, PostEmailFieldView target,
      org.aspectj.lang.JoinPoint joinPoint) {
    return target.listItemSecondFontColor;
  }

  public PostEmailFieldView(Context context) {
    super(context);
  }

  public PostEmailFieldView(Context context, android.util.AttributeSet attrs) {
    super(context, attrs);
  }

  public PostEmailFieldView(Context context, android.util.AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * The text watcher calls this, so it always sees the data set most recently rather than the data
   * present when the watcher was added.
   */
  private PostFieldData getData() {
    return data;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("PostEmailFieldView.java", PostEmailFieldView.class);
    ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "fieldPostRequiredFieldColor", "com.elsanix.library.view.PostEmailFieldView", "java.lang.Object"), 98);
    ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostEmailFieldView", "int"), 99);
    ajc$tjp_2 = factory.makeSJP("field-get", factory.makeFieldSig("2", "listItemSecondFontColor", "com.elsanix.library.view.PostEmailFieldView", "int"), 100);
  }

  /**
   * Returns the stored required-field color only when the data has an error and that color
   * resolved to non-null. In every other case it returns the theme color from ThemesAspect. For
   * example, hasError true with a stored color gives that color, while hasError false gives the
   * theme color even when a stored color exists.
   */
  private int getRequiredFieldFontColor(PostFieldData fieldData) {
    org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    // The resolved value is cast to Integer, so the accessor must yield an Integer or null here.
    Integer requiredColor = (Integer) fieldPostRequiredFieldColor_aroundBody1$advice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
    if (fieldData.hasError()) {
      if (requiredColor != null) {
        return requiredColor;
      }
      org.aspectj.lang.JoinPoint colorJoinPoint = Factory.makeJP(ajc$tjp_1, this, this);
      // The order of this array must match what the closure's run method reads: the enclosing
      // view, then the target view, then the join point.
      Object[] closureArgs = { this, this, colorJoinPoint };
      return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostEmailFieldView$AjcClosure3(closureArgs), colorJoinPoint);
    }
    org.aspectj.lang.JoinPoint colorJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
    Object[] closureArgs = { this, this, colorJoinPoint };
    return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new PostEmailFieldView$AjcClosure5(closureArgs), colorJoinPoint);
  }

  protected EditText getEditText() {
    return this.editText;
  }

  protected TextView getText() {
    return this.text;
  }

  /**
   * Hook for subclasses, called from the subclass constructor while its notifier is current; it
   * does nothing here.
   */
  protected void onInit() {

  }

  /**
   * editText must already be bound, since getEditText is used here without a null check.
   */
  protected void onInitViews() {
    setOrientation(HORIZONTAL);
    // Combining the text class with the email-address variation asks the keyboard for email-style
    // input.
    getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

    getEditText().addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the data on each change, so edits made after setData(null) are dropped and edits
        // made after a new setData go to the new object.
        PostFieldData data = getData();
        if (data != null) {
          data.setValue(s.toString());
        }
      }
    });
  }

  @Override
  public void setContentDescription(CharSequence text) {
    // Forwards the description to the edit box instead of this layout; calls made before the edit
    // box is bound are ignored.
    if (getEditText() != null) {
      getEditText().setContentDescription(text);
    }
  }

  @Override
  public void setData(PostFieldData data) {
    // The data is stored before the views are filled, so the setText below fires the watcher and
    // writes the shown text back into this same data object.
    this.data = data;
    // Passing null only clears the stored data; the views keep whatever they last showed.
    if (this.data != null) {
      getText().setText(this.data.getDisplayName());
      getEditText().setText(this.data.getValue());
      getEditText().setHint(this.data.getPlaceholder());

      // Only required fields get a computed color; for other fields the label keeps its current
      // color.
      if (this.data.isRequired()) {
        getText().setTextColor(getRequiredFieldFontColor(this.data));
      }
    }
  }
}

/*
 * A radio group laid out with FlowLayout, so buttons wrap across rows, that keeps at most one
 * RadioButton checked. mCheckedId holds the checked button's id, or -1 for none. When a user
 * checks a child button, CheckedStateTracker unchecks the previous one and records the new id.
 * mProtectFromCheckedChange silences that tracker while the group changes buttons itself.
 * PassThroughHierarchyChangeListener attaches the tracker to each RadioButton added as a direct
 * child and forwards every event to the listener set through setOnHierarchyChangeListener.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.elsanix.library.R;
import com.wefika.flowlayout.FlowLayout;

public class RadioGroupEx
    extends FlowLayout
{

    /**
     * A view id, or -1 when no button is checked.
     */
    private int mCheckedId = -1;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener;
    private PassThroughHierarchyChangeListener mPassThroughListener;
    /**
     * True only while the group toggles a button itself, so CheckedStateTracker ignores the
     * callback that toggle causes.
     */
    private boolean mProtectFromCheckedChange = false;

    public RadioGroupEx(Context context) {
        super(context);
        init();
    }

    public RadioGroupEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The checkedButton attribute gives the id of the initially checked button. Children do not
        // exist yet, so it is only applied in onFinishInflate().
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RadioGroupEx, 0, 0);
        // getResourceId returns the -1 default when the attribute is absent, which leaves
        // mCheckedId at -1.
        int value = attributes.getResourceId(R.styleable.RadioGroupEx_checkedButton, -1);
        if (value != -1) {
            mCheckedId = value;
        }
        attributes.recycle();
        init();
    }

    private void init() {
        mChildOnCheckedChangeListener = new CheckedStateTracker();
        mPassThroughListener = new PassThroughHierarchyChangeListener();
        // Uses super because this class's own override only stores the listener inside
        // mPassThroughListener.
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    @Override
    public void addView(View child, int index,ViewGroup.LayoutParams params) {
        // A RadioButton that is already checked when added takes over the selection. The previous
        // button is unchecked with protection on, then the new id is recorded and reported. Any
        // other child is added without this step.
        if (child instanceof RadioButton) {
            RadioButton button = ((RadioButton) child);
            if (button.isChecked()) {
                mProtectFromCheckedChange = true;
                if (mCheckedId != -1) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mProtectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    public void check(int id) {
        // check(5) while 5 is already checked does nothing, but -1 always passes. So clearCheck()
        // still notifies the listener with -1 when nothing was checked.
        if ((id == -1)||(id!= mCheckedId)) {
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false);
            }
            if (id != -1) {
                // Unlike in addView and onFinishInflate, these setChecked calls are not wrapped in
                // mProtectFromCheckedChange, so each state change also reaches
                // CheckedStateTracker; setCheckedId then records id last.
                setCheckedStateForView(id, true);
            }
            setCheckedId(id);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        // Params of any other type fail this check, and ViewGroup then replaces them through
        // generateLayoutParams(ViewGroup.LayoutParams).
        return params instanceof RadioGroupEx.LayoutParams;
    }

    public void clearCheck() {
        check(-1);
    }

    @Override
    protected FlowLayout.LayoutParams generateDefaultLayoutParams() {
        return new RadioGroupEx.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RadioGroupEx.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RadioGroupEx.LayoutParams(getContext(), attrs);
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only now, so the id read from XML is applied here. Protection keeps the
        // tracker quiet, and setCheckedId then reports the same id to the listener.
        if (mCheckedId != -1) {
            mProtectFromCheckedChange = true;
            setCheckedStateForView(mCheckedId, true);
            mProtectFromCheckedChange = false;
            setCheckedId(mCheckedId);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class's name to accessibility services.
        event.setClassName(RadioGroupEx.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(RadioGroupEx.class.getName());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // The group's own listener stays installed. Hierarchy events reach this listener only
        // after the group has done its own handling.
        mPassThroughListener.mOnHierarchyChangeListener = listener;
    }

    /**
     * Every call notifies the listener, even if the id has not changed.
     */
    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this,mCheckedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        // Nothing happens if no view has that id or the view is not a RadioButton. findViewById
        // searches this view's whole subtree, not only its direct children.
        if ((checkedView != null)&&(checkedView instanceof RadioButton)) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(RadioGroupEx group, int checkedId);

    }

    public static class LayoutParams
        extends FlowLayout.LayoutParams
    {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        /**
         * A missing width or height becomes WRAP_CONTENT here instead of being read as a layout
         * dimension.
         */
        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            // Missing width or height default to WRAP_CONTENT instead of going to
            // getLayoutDimension() with an absent attribute.
            if (a.hasValue(widthAttr)) {
                this.width = a.getLayoutDimension(widthAttr,"layout_width");
            } else {
                this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (a.hasValue(heightAttr)) {
                this.height = a.getLayoutDimension(heightAttr,"layout_height");
            } else {
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

    }

    private class CheckedStateTracker
        implements CompoundButton.OnCheckedChangeListener
    {

        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Callbacks triggered by the group's own setChecked calls stop here.
            if (mProtectFromCheckedChange) {
                return;
            }
            // Example: button 10 is checked and the user taps button 11. Button 10 is unchecked
            // with protection on, then mCheckedId becomes 11 and the listener gets 11.
            mProtectFromCheckedChange = true;
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false);
            }
            mProtectFromCheckedChange = false;
            int id = buttonView.getId();
            setCheckedId(id);
        }

    }

    private class PassThroughHierarchyChangeListener
        implements ViewGroup.OnHierarchyChangeListener
    {

        private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

        public void onChildViewAdded(View parent, View child) {
            // Only direct children of this group get the tracker. A button with NO_ID gets a
            // generated id so findViewById and mCheckedId can refer to it.
            if ((parent == RadioGroupEx.this)&&(child instanceof RadioButton)) {
                int id = child.getId();
                if (id == View.NO_ID) {
                    child.setId(View.generateViewId());
                }
                ((RadioButton) child).setOnCheckedChangeListener(mChildOnCheckedChangeListener);
            }
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }

        public void onChildViewRemoved(View parent, View child) {
            if ((parent == RadioGroupEx.this)&&(child instanceof RadioButton)) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }

    }

}

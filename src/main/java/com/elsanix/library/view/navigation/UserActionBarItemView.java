/*
 * A RelativeLayout that inflates an icon button and a text label into itself and also stores a
 * free-form string type, a display mode and a content alignment. The constructors store the icon,
 * type and text before init wires up the child views. Each setter updates the stored value first
 * and then the child view, if one exists. setSelected changes the selector strip, the button's
 * state and the label colour together. onMeasure records the last measure specs so that
 * getContentWidth can measure the visible children against them later.
 */
package com.elsanix.library.view.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.utils.common.device.Compatibility;

/**
 * 
 * Содержит объект ввода (ImageButton) с описанием
 *
 */
public final class UserActionBarItemView extends RelativeLayout {

    /**
     * Тип отображения объекта
     */
    public static enum ViewModeType {
        /**
         * {@link UserActionBarItemView} содержит только иконку
         */
        ICON,
        /**
         * {@link UserActionBarItemView} содержит только текст
         */
        TEXT,
        /**
         * {@link UserActionBarItemView} содержит иконку и текст
         */
        ICON_AND_TEXT
    }

    /**
     * Выравнивание содержимого объекта
     */
    public static enum ViewContentAligmentType {
        /**
         * Выравнивание по левому краю
         */
        LEFT,
        /**
         * Выравнивание по центру
         */
        CENTER,
        /**
         * Выравнивание по правому краю
         */
        RIGHT
    }

    private Drawable mIcon;
    private String mType;
    private String mText;
    /**
     * Both specs stay 0, an UNSPECIFIED spec of size 0, until the first onMeasure call.
     * getContentWidth called before layout measures against that.
     */
    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;

    /**
     * These defaults are only recorded; nothing applies them to the children. Until setViewMode or
     * setViewContentAligment is called, visibility and placement come from the layout file.
     */
    private ViewModeType mViewMode = ViewModeType.ICON;
    private ViewContentAligmentType mViewContentAligment = ViewContentAligmentType.CENTER;

    private RelativeLayout mMainLayout;
    private ImageButton mImageButton;
    private TextView mTextView;
    /**
     * Stays null when the item is built with visibleSelector false, and setSelected then skips the
     * selector entirely.
     */
    private View mSelector;

    /**
     * Both text colours start as the label's inflated colour, so selection changes no colour until
     * setSelectedTextColor is called. selectionColor starts at 0, which as an ARGB colour is fully
     * transparent.
     */
    private int defaultTextColor;
    private int selectedTextColor;
    private int selectionColor;

    /**
     * Delegates with the selector enabled and no text.
     */
    public UserActionBarItemView(Context context, Drawable icon, String type) {
        this(context, icon, type, true);
    }

    public UserActionBarItemView(Context context, Drawable icon, String type, boolean visibleSelector) {
        this(context, icon, type, null, visibleSelector);
    }
    
    /**
     * The fields are assigned before init because init reads them back through getIcon and
     * getText.
     */
    public UserActionBarItemView(Context context, Drawable icon, String type, String text, boolean visibleSelector) {
        super(context);
        
        mIcon = icon;
        mType = type;
        mText = text;
        
        init(visibleSelector);
    }

    private int getDefaultTextColor() {
        return defaultTextColor;
    }

    private int getSelectedTextColor() {
        return selectedTextColor;
    }

    private int getSelectionColor() {
        return selectionColor;
    }

    private void init(boolean visibleSelector) {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root, so mMainLayout is this view itself and
        // the lookups below search the newly added children.
        mMainLayout = (RelativeLayout) li.inflate(R.layout.view_user_action_bar_item,
                this, true);

        mImageButton = (ImageButton) mMainLayout.findViewById(R.id.icon);
        mTextView = (TextView) mMainLayout.findViewById(R.id.text);

        mImageButton.setImageDrawable(getIcon());
        defaultTextColor = mTextView.getCurrentTextColor();
        selectedTextColor = mTextView.getCurrentTextColor();

        // A null text leaves the label with whatever text the layout file gives it.
        if (getText() != null)
            mTextView.setText(getText());

        // The tag lets a click listener that receives the button recover the owning item through
        // getTag.
        mImageButton.setTag(this);
        
        if(visibleSelector) {
            // The selector comes from the inflated layout, so the layout must contain that id or
            // mSelector is null anyway.
            mSelector = findViewById(R.id.selector);
        }
    }

    /**
     * Builds child specs from the saved parent specs with zero padding and the child's own layout
     * width and height, so this view's padding and the child's margins are not taken into account.
     */
    private void measureChild(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int childWidthMeasureSpec = getChildMeasureSpec(mWidthMeasureSpec, 0, lp.width);
        int childHeightMeasureSpec = getChildMeasureSpec(mHeightMeasureSpec, 0, lp.height);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * Возвращает размер содержимого, внутренних элементов.
     */
    public int getContentWidth() {
        // Sums the measured widths of visible children only. For example, a 48 px icon and a 60 px
        // label both visible give 108; in ICON mode the gone label adds 0 and the result is 48.
        int result = 0;

        if (mImageButton.getVisibility() == View.VISIBLE) {
            measureChild(mImageButton);
            result += mImageButton.getMeasuredWidth();
        }

        if (mTextView.getVisibility() == View.VISIBLE) {
            measureChild(mTextView);
            result += mTextView.getMeasuredWidth();
        }

        return result;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    /**
     * Возвращает текст {@link UserActionBarItemView}
     * 
     * @return Текст {@link UserActionBarItemView}
     */
    public String getText() {
        return mText;
    }

    /**
     * Возвращает тип {@link UserActionBarItemView}, который устанавливается через
     * {@link #setType}
     * 
     * @return Тип {@link UserActionBarItemView}
     */
    public String getType() {
        return mType;
    }

    public ViewContentAligmentType getViewContentAligment() {
        return mViewContentAligment;
    }

    /**
     * Возвращает тип отображения {@link UserActionBarItemView}
     * 
     * @see UserActionBarItemView.ViewModeType
     * @return Тип отображения {@link UserActionBarItemView}
     */
    public ViewModeType getViewMode() {
        return mViewMode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Saved after super.onMeasure so getContentWidth can reuse the specs the parent most
        // recently imposed.
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
    }

    /**
     * Устанавливает иконку кнопки
     *
     */
    public void setIcon(Drawable icon) {
        mIcon = icon;

        if (mImageButton != null)
            mImageButton.setImageDrawable(getIcon());
    }
    
    /**
     * Устанавливает оттенок иконки
     *
     */
    public void setImageTintList(ColorStateList colorStateList) {
        // ImageView.setImageTintList exists only from API 21. On older devices the call is skipped
        // and the tint is not stored.
        if (mImageButton != null && Compatibility.atLeastLollipop21())
            mImageButton.setImageTintList(colorStateList);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // The listener goes on both this layout and the clickable button, so a tap reaches it
        // wherever it lands. The View argument is whichever of the two was tapped.
        super.setOnClickListener(listener);
        if (mImageButton != null)
            mImageButton.setOnClickListener(listener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        super.setOnLongClickListener(listener);
        if (mImageButton != null)
            mImageButton.setOnLongClickListener(listener);
    }

    @Override
    public void setSelected(boolean value) {
        super.setSelected(value);
        if (mSelector != null) {
            // The colour is reapplied on every call, so a setSelectionColor made after
            // construction takes effect on the next selection change.
            mSelector.setBackgroundColor(getSelectionColor());
            mSelector.setVisibility(value ? View.VISIBLE : View.GONE);
        }
        if (mImageButton != null) {
            mImageButton.setSelected(value);
        }
        if (mTextView != null) {
            // The selected colour is read at this moment, so setSelectedTextColor has no effect
            // until setSelected is called again.
            mTextView.setTextColor(value ? getSelectedTextColor() : getDefaultTextColor());
        }
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setSelectionColor(int selectionColor) {
        this.selectionColor = selectionColor;
    }

    /**
     * Устанавливает текст {@link UserActionBarItemView}
     * 
     */
    public void setText(String str) {
        mText = str;

        if (mTextView != null)
            mTextView.setText(getText());
    }

    /**
     * Applied at once regardless of the current selection state. It is also the colour that
     * setSelected(false) restores later.
     */
    public void setTextColor(int textColor) {
        if (mTextView != null) {
            mTextView.setTextColor(textColor);
        }
        defaultTextColor = textColor;
    }

    @SuppressLint("SwitchIntDef")
    public void setTextOrientation(int mode) {
        // Works only if the content view is a LinearLayout; otherwise the call does nothing.
        // Children are centred across the stacking direction: vertically for HORIZONTAL,
        // horizontally for VERTICAL.
        View v = mMainLayout.findViewById(R.id.view_user_action_bar_content);
        if (v instanceof LinearLayout) {
            switch (mode) {
                case LinearLayout.HORIZONTAL :
                    ((LinearLayout) v).setGravity(Gravity.CENTER_VERTICAL);
                    break;
                case LinearLayout.VERTICAL :
                    ((LinearLayout) v).setGravity(Gravity.CENTER_HORIZONTAL);
                    break;
            }
            ((LinearLayout) v).setOrientation(mode);
        }
    }

    public void setTextSize(float size) {
        if (mTextView != null) {
            mTextView.setTextSize(size);
        }
    }

    /**
     * unit is one of the TypedValue COMPLEX_UNIT constants, unlike the one-argument form, which
     * uses scaled pixels.
     */
    public void setTextSize(int unit, float size) {
        if (mTextView != null) {
            mTextView.setTextSize(unit, size);
        }
    }

    /**
     * Переопределяет тип {@link UserActionBarItemView}
     * 
     * @param type
     *            Новый тип для {@link UserActionBarItemView}
     */
    public void setType(String type) {
        mType = type;
    }

    public void setViewContentAligment(ViewContentAligmentType vcat) {
        mViewContentAligment = vcat;
        View v = mMainLayout.findViewById(R.id.view_user_action_bar_content);

        // Fresh WRAP_CONTENT params replace the content's existing ones, so any margins or rules
        // it had from XML are dropped.
        final LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switch (mViewContentAligment) {
            case LEFT :
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case CENTER :
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case RIGHT :
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }

        // Vertical centring is added for every alignment, so only the horizontal position varies.
        lp.addRule(RelativeLayout.CENTER_VERTICAL);

        try {
            ViewParent vParent = v.getParent();

            // Removing and re-adding the view is how the new params are applied. If anything
            // throws, the trace is printed and the stored alignment may no longer match what is on
            // screen.
            if (vParent != null && vParent instanceof ViewGroup) {
                ((ViewGroup) vParent).removeView(v);
                ((ViewGroup) vParent).addView(v, lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("SwitchIntDef")
    public void setViewMode(ViewModeType mode) {
        mViewMode = mode;

        switch (mViewMode) {
            case ICON : {
                mImageButton.setVisibility(View.VISIBLE);
                mTextView.setVisibility(View.GONE);
            }
                break;
            case TEXT : {
                mImageButton.setVisibility(View.GONE);
                mTextView.setVisibility(View.VISIBLE);
            }
                break;
            case ICON_AND_TEXT : {
                mImageButton.setVisibility(View.VISIBLE);
                mTextView.setVisibility(View.VISIBLE);
            }
                break;
        }
    }

}

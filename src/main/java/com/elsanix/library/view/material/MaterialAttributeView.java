/*
 * Shows one Attribute as a stacked key and value pair, with the value tappable to copy its text to
 * the clipboard. onInit sets vertical orientation and top padding, and onInitViews wires up the
 * value view, so paddingTop and the key and value fields must be filled in before each runs.
 * setData fills in the texts. A value containing "available" may be compared against a parsed date
 * to show a string resource in an accent colour; other values show as plain capitalised text in
 * the default link colour.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.elsanix.library.R;
import com.elsanix.library.model.Attribute;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MaterialAttributeView extends LinearLayout {
    /**
     * Left null by this class; setData and onInitViews need them filled in, as
     * MaterialAttributeView_ does in onViewChanged.
     */
    protected TextView key, value;

    protected int paddingTop;

    public MaterialAttributeView(Context context) {
        super(context);
    }

    public MaterialAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialAttributeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MaterialAttributeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void setAvailableParam(@StringRes int textResId, boolean availableNow)
    {
        setAvailableParam(getResources().getString(textResId), availableNow);
    }

    /**
     * availableNow selects the price accent color. Otherwise the default color of the value's link
     * text colors is used.
     */
    private void setAvailableParam(String text, boolean availableNow)
    {
        if(availableNow)
        {
            getValue().setTextColor(ContextCompat.getColor(getContext(), R.color.theme_native_ad_price_font_color));
        }
        else
        {
            // Uses the default colour of the value's link colour list, so plain values follow that
            // theme colour rather than a fixed resource.
            final int defaultColor = getValue().getLinkTextColors().getDefaultColor();
            getValue().setTextColor(defaultColor);
        }

        String capitalized = WordCapitalize.capitalizeEveryWord(text);
        getValue().setText(capitalized);
    }

    /**
     * Shows the value as plain capitalised text in the default link colour; setData uses it for
     * every case that doesn't end in a date comparison.
     */
    private void setDefaultDate(String text)
    {
        final int defaultColor = getValue().getLinkTextColors().getDefaultColor();
        getValue().setTextColor(defaultColor);

        String capitalized = WordCapitalize.capitalizeEveryWord(text);
        getValue().setText(capitalized);
    }

    protected int getInternalPaddingTop() {
        return paddingTop;
    }

    protected TextView getKey() {
        return key;
    }

    protected TextView getValue() {
        return value;
    }

    public void disableTopPadding() {
        // Clears only the top padding and keeps the sides and bottom as they are.
        setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
    }

    protected void onInit() {
        setOrientation(LinearLayout.VERTICAL);
        // Left, right and bottom padding are zeroed; paddingTop must already hold its value, or
        // the top padding is 0.
        setPadding(0, getInternalPaddingTop(), 0, 0);
    }

    protected void onInitViews() {
        if (this.value != null) {
            // Posting defers the work until after the pending layout, so getHitRect below reads
            // the value view's laid-out bounds rather than an empty rectangle.
            this.post(new Runnable() {
                @Override
                public void run() {
                    final Rect textBoundsRect = new Rect();
                    value.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            final TextView tv = (TextView) v;
                            final Context context = v.getContext();
                            // Without a key view nothing is copied. An empty key text makes the
                            // clipboard label fall back to Label.
                            if (key == null) {
                                return;
                            }
                            final CharSequence key = MaterialAttributeView.this.key.getText();
                            final String type = TextUtils.isEmpty(key) ? "Label" : key + "";

                            final boolean copiedToClipboard = SystemManager.getInstance().copyToClipboard(context, type, tv.getText());
                            // The toast appears only when the copy helper reports success.
                            if (copiedToClipboard) {
                                ToastManager.getInstance(context).showToast(R.string.common_copied);
                            }
                        }
                    });

                    // The hit rectangle is in the parent's coordinates and grows by
                    // dpiToPixels(18) on every side. Example: if that gives 36 px, bounds 100,50
                    // to 300,90 become 64,14 to 336,126.
                    value.getHitRect(textBoundsRect);
                    final ResourcesManager resourcesManager = ResourcesManager.getInstance(getContext());
                    final int defaultPadding = resourcesManager.dpiToPixels(18);
                    textBoundsRect.left -= defaultPadding;
                    textBoundsRect.top -= defaultPadding;
                    textBoundsRect.right += defaultPadding;
                    textBoundsRect.bottom += defaultPadding;

                    final TouchDelegate touchDelegate = new TouchDelegate(textBoundsRect, value);

                    // The delegate goes on the direct parent, which holds one delegate at a time,
                    // so this replaces any set earlier.
                    if (View.class.isInstance(value.getParent())) {
                        ((View) value.getParent()).setTouchDelegate(touchDelegate);
                    }
                }
            });
        }
    }

    public void setData(Attribute attribute) {
        // A null attribute leaves the views untouched.
        if(attribute != null) {
            String key = attribute.getKey();
            String value = attribute.getValue();

            // An empty key hides the key view and drops the value's content description; otherwise
            // the capitalised key is both the label and the value's spoken description.
            if(!TextUtils.isEmpty(key)) {
                String capitalized = WordCapitalize.capitalizeEveryWord(key);
                getKey().setText(capitalized);
                getValue().setContentDescription(capitalized);
            } else {
                getKey().setVisibility(GONE);
                getValue().setContentDescription(null);
            }

            if(!TextUtils.isEmpty(value)) {
                // Case-sensitive substring test: "available soon" matches but "Available" does
                // not.
                if(value.contains("available"))
                {
                    try {
                        String availableDate = attribute.getAvailableDate();
                        String dateFormat = attribute.getDateFormat();
                        // The comparison needs both the date string and its pattern; if either is
                        // empty the value shows as plain text.
                        if(!TextUtils.isEmpty(availableDate) &&
                                !TextUtils.isEmpty(dateFormat)) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(attribute.getDateFormat());
                            Date date = simpleDateFormat.parse(availableDate);
                            Calendar calendar = Calendar.getInstance();
                            // Once the current time is past the parsed instant, the available-now
                            // string replaces the value in the accent colour; until then the raw
                            // value shows in the default colour.
                            if (calendar.getTimeInMillis() > date.getTime()) {
                                setAvailableParam(R.string.fragment_ad_material_available_now, true);
                            } else {
                                setAvailableParam(value, false);
                            }
                        }
                        else
                        {
                            setDefaultDate(value);
                        }
                    } catch (ParseException e) {
                        // On a parse failure the raw value is shown as plain text.
                        e.printStackTrace();
                        setDefaultDate(value);
                    }
                }
                else
                {
                    setDefaultDate(value);
                }
            } else {
                // An empty value hides the value view entirely.
                getValue().setVisibility(GONE);
            }
        }
    }
}

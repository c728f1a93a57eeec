/*
 * Extends the appcompat SearchView with keyboard show and hide helpers, a back-key hook and
 * delegation to a SearchViewEventsReceiver. Both constructors create that receiver bound to this
 * view; clear and the event-listener getter and setter forward to it and do nothing, or return
 * null, while it is absent. dispatchKeyEventPreIme sees the back key before the input method does,
 * so a back press first closes the keyboard and reaches the listener only when no keyboard was
 * closed. The static setupSearchView restyles the query text of any SearchView, and
 * applySearchableInfo connects the view to an activity's searchable configuration.
 */
package com.elsanix.library.view;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.SearchView;

import com.elsanix.library.R;
import com.elsanix.library.receivers.material.SearchViewEventsReceiver;
import com.elsanix.library.view.material.search.interfaces.OnSearchViewEventListener;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;

public class SearchViewEx
    extends
    SearchView {

    /**
     * Callback for a back-key press that did not close the soft keyboard.
     */
    public interface OnBackButtonListener {

        public void pressed();
    }

    private final static String TAG = SearchViewEx.class.getSimpleName();
    /**
     * Filled lazily by getInputMethodManager; subclasses reading the field directly may see null
     * until that getter has run.
     */
    protected InputMethodManager inputMethodManager;
    private OnBackButtonListener backButtonListener;
    private SearchViewEventsReceiver searchViewEventsReceiver;

    public SearchViewEx(Context context) {
        super(context);
        onInit();
    }

    public SearchViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit();
    }

    /**
     * Returns null for an activity that is not alive, so callers must check the result.
     */
    private SearchManager getSearchManager(Activity activity) {
        if (Compatibility.isActivityAlive(activity)) {
            return (android.app.SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        }
        return null;
    }

    private SearchViewEventsReceiver getSearchViewEventsReceiver() {
        return searchViewEventsReceiver;
    }

    /**
     * Being private, this is not overridden by a subclass method of the same name; each
     * constructor calls this one.
     */
    private void onInit() {
        searchViewEventsReceiver = new SearchViewEventsReceiver(this);
    }

    public static void setupSearchView(SearchView searchView, @ColorInt int color) {
        // Both ids belong to the appcompat SearchView layout; a SearchView without search_src_text
        // would make the next styling calls throw NullPointerException.
        AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);
        View search_plate = searchView.findViewById(R.id.search_plate);
        // A null background removes the plate's default underline behind the query text.
        Compatibility.setBackgroundForView(search_plate, null);
        // Flags are ORed into the existing ones, so any flag already set stays on.
        searchTextView.setPaintFlags(searchTextView.getPaintFlags() |
                android.graphics.Paint.SUBPIXEL_TEXT_FLAG |
                android.graphics.Paint.DEV_KERN_TEXT_FLAG |
                android.graphics.Paint.ANTI_ALIAS_FLAG |
                android.graphics.Paint.LINEAR_TEXT_FLAG);
        // The dimension is already in pixels, hence COMPLEX_UNIT_PX, which avoids scaling it a
        // second time.
        searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesManager.getInstance()
                .getDimensionPixelSize(R.dimen.view_search_font_size));
        searchTextView.setTextColor(color);

        searchTextView.setGravity(Gravity.CENTER_VERTICAL);
    }

    public void applySearchableInfo(Activity activity) {
        if (Compatibility.isActivityAlive(activity)) {
            SearchManager searchManager = getSearchManager(activity);
            if (searchManager != null) {
                // getSearchableInfo looks the activity up by its component name; an activity
                // without searchable metadata yields null.
                setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
            }
        }
    }

    public void clear() {
        final SearchViewEventsReceiver searchViewEventsReceiver = getSearchViewEventsReceiver();
        if (searchViewEventsReceiver != null) {
            searchViewEventsReceiver.eventClear();
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only ACTION_DOWN is handled, so one press calls the listener once rather than again on
        // ACTION_UP.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            boolean backKeyPressed = (event.getKeyCode() == KeyEvent.KEYCODE_BACK);
            if (backKeyPressed &&
                    getBackButtonListener() != null) {
                InputMethodManager imm =
                        (InputMethodManager) getContext().getSystemService(Context
                                .INPUT_METHOD_SERVICE);

                // Back only reaches the listener when no keyboard was hidden by it
                if (!imm.hideSoftInputFromWindow(getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS))
                    getBackButtonListener().pressed();
            }
        }
        // The event is always passed on to super, even after the listener ran, so this override
        // never consumes it.
        return super.dispatchKeyEventPreIme(event);
    }

    public OnBackButtonListener getBackButtonListener() {
        return backButtonListener;
    }

    protected InputMethodManager getInputMethodManager() {
        if (inputMethodManager == null) {
            inputMethodManager =
                    (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return inputMethodManager;
    }

    public OnSearchViewEventListener getSearchViewEventListener() {
        final SearchViewEventsReceiver searchViewEventsReceiver = getSearchViewEventsReceiver();
        return searchViewEventsReceiver != null ?
                searchViewEventsReceiver.getSearchViewEventListener() : null;
    }

    public void hideKeyboard() {
        try {
            // Flag 0 hides the keyboard however it was shown; a failure is only logged, and only
            // in debug builds.
            getInputMethodManager()
                    .hideSoftInputFromWindow(getWindowToken(), 0);
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG)
                Logger.e(TAG, null, e);
        }

        // Clearing focus afterwards stops the cursor from pulling the keyboard back up.
        if (hasFocus()) clearFocus();
    }

    public void setBackButtonListener(OnBackButtonListener backButtonListener) {
        this.backButtonListener = backButtonListener;
    }

    public void setSearchViewEventListener(OnSearchViewEventListener searchViewEventListener) {
        final SearchViewEventsReceiver searchViewEventsReceiver = getSearchViewEventsReceiver();
        if (searchViewEventsReceiver != null)
            searchViewEventsReceiver.setSearchViewEventListener(searchViewEventListener);
    }

    public void showKeyboard() {
        // Focus comes first so that the implicit show applies to this view's input.
        if (!hasFocus()) {
            requestFocus();
        }

        try {
            // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is
            // already up can hide it.
            getInputMethodManager().toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT, 0);
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG)
                Logger.e(TAG, null, e);
        }
    }
}

/*
 * Wires a toolbar's search field, tab strip and locations card together, and decides what the
 * toolbar's home button does. The constructor gets the views through a bridge, styles the search
 * field and installs listeners. Focus changes on the field swap the locations card and the tabs
 * and set a shared focus flag. Visibility changes of the search close button read that flag to
 * pick a toggle animation and an up-indicator type. homePressed later dispatches on that type. The
 * activity and bridge are held weakly, and views fetched through the bridge are null-checked
 * before use.
 */
package com.elsanix.library.common;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.SearchViewExWithLocationsHint;
import com.elsanix.library.view.material.search.interfaces.OnSearchViewEventListener;
import com.google.android.material.tabs.TabLayout;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.ref.WeakReference;

public class CategoriesToolbarHelper {

    /**
     * Shared placeholder built with a null activity and bridge, so the constructor skips all view
     * setup. Its release does nothing, so calling it never marks this shared instance as released.
     */
    public static final CategoriesToolbarHelper STUB = new CategoriesToolbarHelper(null, null) {
        @Override
        public void release() {
        }
    };

    /**
     * Supplies the views the helper works on. Any getter may return null, and each caller here
     * then skips the matching step.
     */
    public interface CategoriesToolbarIncomeBridge {
        SearchViewExWithLocationsHint getInputView();

        TabLayout getTabs();

        Toolbar getToolbar();

        CardView getLocationsCard();

        View getLocationsLabel();

        View.OnClickListener getLocationsViewOnClickListener();
    }

    /**
     * Current meaning of the home button, read by homePressed. It starts as NONE, so a press
     * before the close button first changes visibility does nothing.
     */
    public enum UpIndicatorType {
        UP, BACK, CLOSE, NONE
    }

    /**
     * Color tied to a theme attribute by the annotation; setupSearchView uses it as the search
     * text color.
     */
    @AThemeColor(vvalue = R.attr.themeMainFontColor)
    private int mainFontColor;

    /**
     * Persisted setting shared by all instances. isUpAsArrow treats it as a Boolean, and a null
     * value routes an UP press to the side panel instead of onUpTapped.
     */
    @AFieldAccessor(vvalue = R.string.field_force_up_as_arrow, persistent = true, weakReference = false)
    private static Object upAsArrow;

    /**
     * Held weakly, so getActivity returns null once the activity is collected or when none was
     * given.
     */
    private final WeakReference<Activity> activityRef;

    private final WeakReference<CategoriesToolbarIncomeBridge> incomeBridgeRef;

    private SearchManager searchManager;

    private InputMethodManager inputMethodManager;

    /**
     * Set only by the search field's focus listener. It is read when the close button changes
     * visibility, to choose between CLOSE and UP.
     */
    private boolean searchViewFocused;

    /**
     * Once true, the focus listener ignores further focus changes; nothing else here checks it.
     */
    private boolean released;

    private UpIndicatorType upIndicatorType = UpIndicatorType.NONE;

    /**
     * Passed to the toggle notifications; animate and dontAnimate switch it, and it defaults to
     * true.
     */
    private boolean animate = true;

    public CategoriesToolbarHelper(Activity activity, CategoriesToolbarIncomeBridge incomeBridge) {
        this.activityRef = activity != null ? new WeakReference<>(activity) : null;
        this.incomeBridgeRef = incomeBridge != null ? new WeakReference<>(incomeBridge) : null;

        // With either argument null, as for STUB, the helper stays inert: no toolbar notification
        // and no listeners.
        if (activity != null && incomeBridge != null) {
            final Toolbar toolbar = getToolbar();
            if (toolbar != null) {
                // Announces the toolbar through the notification aspect once, at construction.
                onToolbarChanged(toolbar);
            }

            final View locationsView = incomeBridge.getLocationsLabel();
            if (locationsView != null) {
                locationsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the tap for analytics, then hands the click to whatever listener
                        // the bridge returns at tap time, so the bridge may swap that listener
                        // later.
                        AllAnalyticsServices.getInstance().addLocFieldTapped();

                        final View.OnClickListener onClickListener = incomeBridge.getLocationsViewOnClickListener();
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
            }

            final SearchViewExWithLocationsHint view = incomeBridge.getInputView();
            if (view != null) {
                setupSearchView(view);

                // Reacts to the close button and magnifier icon changing visibility, returning
                // true for those two ids and false for any other. For the close button, becoming
                // visible, invisible or gone all lead to the same update.
                final OnSearchViewEventListener viewEventListener = new OnSearchViewEventListener() {
                    @Override
                    public boolean viewVisible(int viewID) {
                        switch (viewID) {
                            case R.id.search_close_btn: {
                                updateHomeIconBasedOnSearchCloseBtn();
                                return true;
                            }

                            case R.id.search_mag_icon: {
                                return true;
                            }
                        }

                        return false;
                    }

                    @Override
                    public boolean viewInvisible(int viewID) {
                        switch (viewID) {
                            case R.id.search_close_btn: {
                                updateHomeIconBasedOnSearchCloseBtn();
                                return true;
                            }

                            case R.id.search_mag_icon: {
                                return true;
                            }
                        }

                        return false;
                    }

                    @Override
                    public boolean viewGone(int viewID) {
                        switch (viewID) {
                            case R.id.search_close_btn: {
                                updateHomeIconBasedOnSearchCloseBtn();
                                return true;
                            }

                            case R.id.search_mag_icon: {
                                return true;
                            }
                        }

                        return false;
                    }

                    // Example: focus enters the field and the focus listener sets the flag, so the
                    // next close-button visibility change picks the arrow toggle and CLOSE. After
                    // focus leaves, the same change picks the burger toggle and UP.
                    private void updateHomeIconBasedOnSearchCloseBtn() {
                        final boolean searchViewFocused = isSearchViewFocused();
                        if (searchViewFocused) {
                            animateToggleToArrow(animate);
                            setUpIndicatorType(UpIndicatorType.CLOSE);
                        } else {
                            animateToggleToBurger(animate);
                            setUpIndicatorType(UpIndicatorType.UP);
                        }
                    }

                    private void setHomeAsUpIndicator(int resId) {
                        final Toolbar toolbar = getToolbar();
                        if (toolbar != null) {
                            toolbar.setNavigationIcon(resId);
                        }
                    }
                };
                view.setSearchViewEventListener(viewEventListener);
                // Binds the activity's searchable configuration and keeps the field expanded
                // instead of collapsed to an icon.
                view.applySearchableInfo(activity);
                view.setIconifiedByDefault(false);
            }
        }
    }

    private boolean isSearchViewFocused() {
        return searchViewFocused;
    }

    private void setSearchViewFocused(boolean searchViewFocused) {
        this.searchViewFocused = searchViewFocused;
    }

    public UpIndicatorType getUpIndicatorType() {
        return upIndicatorType;
    }

    /**
     * A null stored value counts as false.
     */
    private static boolean isUpAsArrow() {
        final Boolean result = (Boolean) upAsArrow;
        return result != null ? result : false;
    }

    private void setUpIndicatorType(UpIndicatorType upIndicatorType) {
        this.upIndicatorType = upIndicatorType;
    }

    private boolean isReleased() {
        return released;
    }

    /**
     * Fetched lazily and cached. While the activity is not alive and nothing is cached, this
     * returns null, and callers then skip the keyboard work.
     */
    private InputMethodManager getInputMethodManager(Activity activity) {
        if (inputMethodManager == null && Compatibility.isActivityAlive(activity)) {
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        return inputMethodManager;
    }

    /**
     * Uses the same lazy caching as the input method manager, returning null until a live activity
     * supplies the service.
     */
    private SearchManager getSearchManager(Activity activity) {
        if (searchManager == null && Compatibility.isActivityAlive(activity)) {
            searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        }

        return searchManager;
    }

    private Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    private CategoriesToolbarIncomeBridge getIncomeBridge() {
        return incomeBridgeRef != null ? incomeBridgeRef.get() : null;
    }

    private SearchViewExWithLocationsHint getInputView() {
        final CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
        return incomeBridge != null ? incomeBridge.getInputView() : null;
    }

    private Toolbar getToolbar() {
        final CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
        return incomeBridge != null ? incomeBridge.getToolbar() : null;
    }

    private TabLayout getTabs() {
        final CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
        return incomeBridge != null ? incomeBridge.getTabs() : null;
    }

    private CardView getLocationsCard() {
        final CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
        return incomeBridge != null ? incomeBridge.getLocationsCard() : null;
    }

    private View getLocationsLabel() {
        final CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
        return incomeBridge != null ? incomeBridge.getLocationsLabel() : null;
    }

    /**
     * Visibility helpers for the card and the tabs; each is a no-op when the bridge or the view is
     * gone.
     */
    private void hideLocationsCard() {
        final CardView locationsCard = getLocationsCard();
        if (locationsCard != null) {
            ViewHelper.setViewsVisibility(View.GONE, locationsCard);
        }
    }

    private void showLocationsCard() {
        final CardView locationsCard = getLocationsCard();
        if (locationsCard != null) {
            ViewHelper.setViewsVisibility(View.VISIBLE, locationsCard);
        }
    }

    private void hideTabs() {
        final TabLayout tabs = getTabs();
        if (tabs != null) {
            ViewHelper.setViewsVisibility(View.GONE, tabs);
        }
    }

    private void showTabs() {
        final TabLayout tabs = getTabs();
        if (tabs != null) {
            ViewHelper.setViewsVisibility(View.VISIBLE, tabs);
        }
    }

    // The following empty methods are handled by the notifications aspect.
    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void onToolbarChanged(Toolbar toolbar) {
    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void animateToggleToArrow(boolean animate) {
    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void animateToggleToBurger(boolean animate) {
    }

    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void openGoogleSidePanel() {
    }

    @ANotify(vvalue = R.string.receiver_up)
    private void onUpTapped() {
    }

    /**
     * Hides the soft keyboard for the search field's window, then drops focus. Clearing focus
     * fires the focus listener, which hides the locations card and restores the tabs unless the
     * helper is released.
     */
    public void hideKeyboard() {
        final CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
        if (incomeBridge != null) {
            final SearchViewExWithLocationsHint inputView = incomeBridge.getInputView();
            final InputMethodManager inputMethodManager = getInputMethodManager(getActivity());
            if (inputView != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                if (inputView.hasFocus()) {
                    inputView.clearFocus();
                }
            }
        }
    }

    /**
     * Delegates to the search view; unlike hideKeyboard, no input method manager or activity is
     * needed here.
     */
    public void showKeyboard() {
        final CategoriesToolbarIncomeBridge incomeBridge = getIncomeBridge();
        if (incomeBridge != null) {
            final SearchViewEx inputView = incomeBridge.getInputView();
            if (inputView != null) {
                inputView.showKeyboard();
            }
        }
    }

    /**
     * Styles the inner text field, found by id inside the search view, and installs the focus
     * listener that drives the card, the tabs and the focus flag.
     */
    private void setupSearchView(final SearchViewExWithLocationsHint inputView) {
        final AutoCompleteTextView searchEditText = (AutoCompleteTextView) inputView.findViewById(R.id.search_src_text);

        final View searchPlate = inputView.findViewById(R.id.search_plate);
        // Clearing the plate's own background leaves the field drawn without it.
        Compatibility.setBackgroundForView(searchPlate, null);

        // ORs the text-rendering flags onto the existing ones, so flags already set are kept.
        int flags = searchEditText.getPaintFlags();
        flags |= Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG;

        searchEditText.setPaintFlags(flags);
        // The dimension is already in pixels, so the pixel unit is used to avoid scaling it a
        // second time.
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesManager.getInstance().getDimensionPixelSize(R.dimen.view_search_font_size));
        searchEditText.setTextColor(mainFontColor);
        searchEditText.setGravity(Gravity.CENTER_VERTICAL);

        final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // After release the listener stays attached but returns at once, so focus changes
                // no longer touch the views or the flag.
                if (isReleased()) {
                    return;
                }

                // Gaining focus shows the locations card in place of the tabs, and losing it
                // reverses that; the search view is told of each change as well.
                if (hasFocus) {
                    inputView.focus(true);

                    setSearchViewFocused(true);
                    showLocationsCard();
                    hideTabs();
                } else {
                    inputView.focus(false);

                    setSearchViewFocused(false);
                    hideLocationsCard();
                    showTabs();
                }
            }
        };

        searchEditText.setOnFocusChangeListener(focusChangeListener);
    }

    public void animate() {
        animate = true;
    }

    public void dontAnimate() {
        animate = false;
    }

    /**
     * Acts on the indicator type last set by the close-button listener. Example: while the field
     * is focused the type is CLOSE, so a press switches to the burger toggle and hides the
     * keyboard. The resulting focus loss then hides the locations card and shows the tabs.
     */
    public void homePressed() {
        switch (getUpIndicatorType()) {
            case UP: {
                // With the persisted setting true, UP means navigating up; otherwise it opens the
                // side panel.
                if (isUpAsArrow()) {
                    onUpTapped();
                } else {
                    openGoogleSidePanel();
                }
                break;
            }
            case CLOSE: {
                animateToggleToBurger(animate);
                hideKeyboard();
                break;
            }
            // Empties the search text before hiding the keyboard.
            case BACK: {
                final SearchViewEx inputView = getInputView();
                if (inputView != null) {
                    inputView.clear();
                }

                hideKeyboard();
                break;
            }
            // Nothing to do for NONE, which is also the initial type.
            case NONE:
                break;
        }
    }

    /**
     * Only sets the flag. Listeners stay registered, and hideKeyboard, showKeyboard and
     * homePressed do not check it.
     */
    public void release() {
        released = true;
    }
}

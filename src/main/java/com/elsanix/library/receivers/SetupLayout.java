/*
 * Inflates a layout into an activity's content root only while that root is still empty, then, for
 * three of the four activity types, installs the layout's toolbar as the support action bar with a
 * theme-supplied navigation icon. Each public overload fixes the layout for one activity type,
 * passes through validateContentView first, and calls setupToolbar only after setContentView,
 * because the toolbar is found inside the freshly inflated layout. The asView argument is never
 * read.
 */
package com.elsanix.library.receivers;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elsanix.library.R;
import com.elsanix.library.activity.OpenSourceLicensesActivity_;
import com.elsanix.library.activity.PostImageUploadGalleryActivity_;
import com.elsanix.library.activity.TermsOfUseActivity_;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.velvetro.aspects.annotations.AMainThemeDrawable;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_setup_layout)
public final class SetupLayout {

    // Supplied by the themes aspect whenever the field is read
    @AMainThemeDrawable(vvalue=android.R.attr.homeAsUpIndicator)
    private Drawable homeAsUpIndicatorDrawable;

    public SetupLayout() {
    }

    private void setupToolbar(final AppCompatActivity activity) {
        // A null result means the inflated layout has no regular_toolbar, so no icon and no action
        // bar are set.
        Toolbar toolbar = activity.findViewById(R.id.regular_toolbar);
        if (toolbar != null) {
            Drawable navigationButtonDrawable = SetupLayout.this.homeAsUpIndicatorDrawable;
            // Without a theme drawable a transparent one is still set, so the navigation icon
            // draws nothing.
            if (navigationButtonDrawable != null) {
                toolbar.setNavigationIcon(SetupLayout.this.homeAsUpIndicatorDrawable);
            } else {
                toolbar.setNavigationIcon(new ColorDrawable(Color.TRANSPARENT));
            }
            // Runs after the icon is set, so the action bar adopts the already-configured toolbar.
            activity.setSupportActionBar(toolbar);
        }
    }

    private boolean validateContentView(final Activity activity) {
        boolean result = false;
        if (activity != null) {
            View contentView = activity.findViewById(android.R.id.content);
            // True only for an existing ViewGroup root with no children; a second call after
            // inflation sees one child and returns false, so the layout is never inflated twice.
            if (contentView != null && contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildCount() == 0) {
                result = true;
            }
        }
        return result;
    }

    public void setupContentView(final Object asView, final TermsOfUseActivity_ activity) {
        if (validateContentView(activity)) {
            activity.setContentView(R.layout.activity_terms_of_use);
            setupToolbar(activity);
        }
    }

    public void setupContentView(final Object asView, final PostImageUploadGalleryActivity_ activity) {
        if (validateContentView(activity)) {
            activity.setContentView(R.layout.activity_post_image_upload_gallery);
            setupToolbar(activity);
        }
    }

    public void setupContentView(final Object asView, final OpenSourceLicensesActivity_ activity) {
        if (validateContentView(activity)) {
            activity.setContentView(R.layout.activity_licenses);
            setupToolbar(activity);
        }
    }

    /**
     * Unlike the other overloads, this one inflates its layout without any toolbar setup.
     */
    public void setupContentView(final Object asView, final MaterialMainActivity_ activity) {
        if (validateContentView(activity)) {
            activity.setContentView(R.layout.activity_material_main_google);
        }
    }
}

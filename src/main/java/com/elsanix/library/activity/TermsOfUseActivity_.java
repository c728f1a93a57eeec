/*
 * Concrete subclass that reads the open payload from the launch intent, finds the WebView once a
 * content view is set, inflates the accept menu and provides a builder for launching the screen.
 * onCreate installs this instance's view-change notifier around super.onCreate, so a
 * setContentView during base setup calls onViewChanged, which fills termsOfUseWebView and then
 * runs onInitViews. The static intent methods create an IntentBuilder_, whose openPayload stores
 * the parcelable extra that injectExtras_ later reads back under the same key.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import com.elsanix.library.R;
import com.elsanix.library.model.OpenPayload;
import com.velvetro.aspects.annotations.AActivityTheme;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AActivityTheme(vvalue = "material_light_theme_without_up")
public final class TermsOfUseActivity_ extends TermsOfUseActivity
        implements HasViews, OnViewChangedListener {

    public static final String OPEN_PAYLOAD_EXTRA = "openPayload";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier currently installed, which onCreate has just swapped to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(OPEN_PAYLOAD_EXTRA)) {
                // The field is only assigned when the key exists, so a missing extra leaves the
                // previous value, which is null on first creation.
                this.openPayload = ((OpenPayload) extras_.getParcelable(OPEN_PAYLOAD_EXTRA));
            }
        }
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> type) {
        // Returns null for any type never stored with putBean.
        return ((T) beans_.get(type));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored once this activity's setup is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the payload is injected and the listener registered before
        // the base onCreate sets the content view.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Adds the accept item that TermsOfUseActivity.onOptionsItemSelected handles.
        inflater.inflate(R.menu.activity_terms_of_use, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Must precede onInitViews, which dereferences this field.
        termsOfUseWebView = ((WebView) hasViews.internalFindViewById(R.id.terms_of_use_webview));
        onInitViews();
    }

    public <T> void putBean(Class<T> type, T bean) {
        beans_.put(type, bean);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies only after the view is attached, so findViewById
        // can locate the WebView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so a replacement intent updates openPayload.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TermsOfUseActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TermsOfUseActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), TermsOfUseActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The caller is chosen in order: support fragment, then framework fragment, then an
            // Activity context. A plain Context cannot receive a result, so the request code is
            // dropped and a normal start is used.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ openPayload(OpenPayload openPayload) {
            // The cast selects the Parcelable overload, matching the getParcelable read in
            // injectExtras_.
            return super.extra(OPEN_PAYLOAD_EXTRA, ((Parcelable) openPayload));
        }

    }
}

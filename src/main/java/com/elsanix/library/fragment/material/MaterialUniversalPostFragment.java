/*
 * Drives one posting flow. It takes a result handed in through activate, or fetches one from the
 * stored url. processData then picks the next page from the result's type, either a native page or
 * the web page. Each show*Page body only builds the argument Bundle, which reaches
 * FragmentsNavigatorAspect's around advice through a closure class and a join point made from the
 * static descriptors. Back, error and cancel arrive as actions in notify; they set the canceled
 * flag that the fetch callback checks, and they call actionGoBack.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.receivers.PasswordDialogEventsReceiver;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.utils.common.helpers.BundleHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

import java.lang.ref.WeakReference;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Handles navigation in postings
 */
@AFragmentPage(vvalue = R.string.page_material_universal_post)
public class MaterialUniversalPostFragment extends BaseManageableFragment {
    private static final String TAG = MaterialUniversalPostFragment.class.getSimpleName();
    /**
     * Static join-point descriptors, filled once by ajc$preClinit from the static initializer.
     * Each Factory.makeJP call below pairs one of them with this and the call's arguments, so
     * every descriptor is set before any instance method can build a join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    /**
     * Result handed in through activate under EXTRA_DATA. When it is set, load processes it
     * directly and skips the network fetch. An activate without that key keeps the previous value,
     * so a later load reuses it.
     */
    private PostResultContainer extraData;
    /**
     * Address that load fetches when extraData is null; it is set only from EXTRA_URL in activate.
     * An empty or null value sends load to the categories page instead.
     */
    private String url;
    /**
     * Set true by ACTION_GO_BACK, ACTION_LOAD_CANCELED and the password dialog's onCancel, and
     * reset to false at the start of every load. The fetch callback reads it through isCanceled
     * and drops late responses.
     */
    private boolean canceled;
    /**
     * When true, a PostLoginForm result signs in through accountsInteractor instead of opening the
     * web login page, and cancelling the password dialog also goes back. It is false until
     * activate receives EXTRA_LOGIN_DIALOG_PREFER.
     */
    private boolean loginDialogPrefer;
    private PasswordDialogEventsReceiver passwordDialogEventsReceiver;

    /**
     * Assigned in this class only through the inject call in onCreateView; processData uses it on
     * the login-dialog path.
     */
    AccountsInteractor accountsInteractor;
    /**
     * Extra entries that extendBundle merges into each Bundle built here for a page, including the
     * web page opened without result data. Null means nothing is merged.
     */
    private Bundle exBundle;
    /**
     * Recorded against the normalized posting URL when a PostCategories result arrives. It stays
     * null if activate never received EXTRA_POSTING_LOCATION_HREF.
     */
    private String postingLocationHref;
    /**
     * Page resource id from EXTRA_STACK_ID that showManageAccountPage returns to. Resource ids are
     * never 0, so the unset default matches no case and leads to the categories page.
     */
    private int stackPageId;
    /**
     * Reads go through FieldAccessorAspect, keyed by R.string.field_post_current_created. The
     * getter's advice never reads this field; it returns what the aspect's caches or
     * FieldsStatesStorage hold for that key. A direct assignment that skips setCurrentPostCreated
     * is therefore not seen by isCurrentPostCreated().
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_post_current_created, weakReference = false)
    private Object isCurrentPostCreated;
    @AFragmentsBackStackIsEmpty
    private boolean backStackEmpty;

    static {
        ajc$preClinit();
    }

    /**
     * Builds one descriptor for each intercepted member. These cover two field reads and one field
     * write of isCurrentPostCreated, plus method executions for every page switch, onError and
     * hideKeyboard. Each signature lists the member's name, parameter types and parameter names.
     * Renaming one of those members, or changing its parameters, means updating its descriptor
     * here too.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialUniversalPostFragment.java", MaterialUniversalPostFragment.class);
        // ajc$tjp_0 and ajc$tjp_1 describe the same field read; isCurrentPostCreated() builds one
        // join point from each for its two reads.
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "isCurrentPostCreated",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.Object"), 70);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "isCurrentPostCreated",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.Object"), 70);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPostWebPage",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment",
                "com.elsanix.library.model.PostResultContainer:java.lang.String:boolean",
                "data:url:hasNativeViewSwitcher", "", "android.os.Bundle"), 273);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showMyAccountsPageBack",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "", "", "",
                "android.os.Bundle"), 283);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPostPageBack",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "", "", "",
                "android.os.Bundle"), 290);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountPostingsPage",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "", "", "",
                "android.os.Bundle"), 296);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountDraftsPage",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "", "", "",
                "android.os.Bundle"), 302);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showMaterialManageAccountPostingsPage",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "", "", "",
                "android.os.Bundle"), 308);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showMaterialManageAccountDraftsPage",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "", "", "",
                "android.os.Bundle"), 314);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onError", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "",
                "", "", "void"), 467);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideKeyboard", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment",
                "", "", "", "void"), 557);
        // The field write described here is the join point that setCurrentPostCreated gives to
        // FieldAccessorAspect's before advice.
        ajc$tjp_2 = factory.makeSJP("field-set",
                factory.makeFieldSig("2", "isCurrentPostCreated",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.Object"), 74);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPostCategoriesPage",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment",
                "com.elsanix.library.model.PostResultContainer:java.lang.String", "data:url", "",
                "android.os.Bundle"), 224);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPostConfirmPage",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment",
                "java.lang.String:com.elsanix.library.model.PostResultContainer", "url:data", "",
                "android.os.Bundle"), 232);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPostPersonalSeekingTypePage",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment",
                "com.elsanix.library.model.PostResultContainer", "data", "", "android.os.Bundle"), 240);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPostFormPage",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment",
                "com.elsanix.library.model.PostResultContainer", "data", "", "android.os.Bundle"), 246);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showMapPostFormPage",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment",
                "com.elsanix.library.model.PostResultContainer", "data", "", "android.os.Bundle"), 251);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPostImageUploadPage",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment",
                "com.elsanix.library.model.PostResultContainer", "data", "", "android.os.Bundle"), 257);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPostLoginFormPage",
                "com.elsanix.library.fragment.material.MaterialUniversalPostFragment",
                "com.elsanix.library.model.PostResultContainer", "data", "", "android.os.Bundle"), 263);
    }

    /**
     * Goes back in the post stack, or leaves posting when the stack is empty.
     */
    private void actionGoBack() {
        if (isBackStackEmpty()) {
            // Leaving posting entirely records false through the field accessor first. Only then
            // does showManageAccountPage choose the page to return to.
            setCurrentPostCreated(false);
            showManageAccountPage();
        } else {
            // With pages still on the stack, the flow stays inside posting and uses the
            // stack-based back transition instead of leaving.
            showPostPageBack();
        }
    }

    /**
     * Each native page Bundle starts here. The result goes under EXTRA_DATA, the same key activate
     * reads, and then the exBundle entries are merged in.
     */
    private Bundle buildBundle(PostResultContainer data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DATA", data);
        return extendBundle(bundle);
    }

    /**
     * Returns b unchanged when there is no exBundle; otherwise it returns whatever
     * BundleHelper.combineBundles gives back. Callers must therefore use the return value rather
     * than assume b was filled in place.
     */
    private Bundle extendBundle(Bundle b) {
        Bundle exBundle = getExBundle();
        if (exBundle != null) {
            b = BundleHelper.combineBundles(b, exBundle);
        }
        return b;
    }

    /**
     * Creates the receiver on first use and keeps that single instance, so onInitViews and later
     * callers share the same listener holder.
     */
    private PasswordDialogEventsReceiver getPasswordDialogEventsReceiver() {
        if (passwordDialogEventsReceiver == null) {
            passwordDialogEventsReceiver = new PasswordDialogEventsReceiver();
        }
        return passwordDialogEventsReceiver;
    }

    private String getPostingLocationHref() {
        return postingLocationHref;
    }

    private int getStackPageId() {
        return stackPageId;
    }

    private String getUrl() {
        return url;
    }

    /**
     * A null closure is passed because the advice below never proceeds to the field. actionGoBack
     * depends on this answer to choose between leaving posting and stepping back.
     */
    private boolean isBackStackEmpty() {
        return backStackEmpty_aroundBody5$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    private static final boolean backStackEmpty_aroundBody4(MaterialUniversalPostFragment fragment,
            MaterialUniversalPostFragment target) {
        return target.backStackEmpty;
    }

    // The back stack state is read from the navigator's storage instead of the field
    private static final boolean backStackEmpty_aroundBody5$advice(MaterialUniversalPostFragment fragment,
            MaterialUniversalPostFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsBackStackStatesStorage.getInstance().empty();
    }

    /**
     * Package-visible so the fetch callback can check it before handing a response to processData.
     */
    final boolean isCanceled() {
        return canceled;
    }

    /**
     * Reads the post-created flag through the field accessor.
     */
    private boolean isCurrentPostCreated() {
        // The advice returns an Object, so the first read guards the cast. A null or non-Boolean
        // stored value yields false instead of throwing ClassCastException. The second read
        // repeats the full lookup to get the value to unbox, and only Boolean.TRUE gives true.
        JoinPoint typePoint = Factory.makeJP(ajc$tjp_0, this, this);
        if (isCurrentPostCreated_aroundBody1$advice(this, this, typePoint, FieldAccessorAspect.aspectOf(), null,
                typePoint) instanceof Boolean) {
            JoinPoint valuePoint = Factory.makeJP(ajc$tjp_1, this, this);
            if ((Boolean) isCurrentPostCreated_aroundBody3$advice(this, this, valuePoint,
                    FieldAccessorAspect.aspectOf(), null, valuePoint)) {
                return true;
            }
        }
        return false;
    }

    private static final Object isCurrentPostCreated_aroundBody0(MaterialUniversalPostFragment fragment,
            MaterialUniversalPostFragment target, JoinPoint point) {
        return target.isCurrentPostCreated;
    }

    /**
     * Resolves the field's value from the aspect, not from the field. The key is the annotation's
     * vvalue; it is -1 without an annotation, which skips every lookup. The first hit in this
     * order wins: weak cache, persistent storage, strong cache, then the front-activity-state
     * case. Every path except that last case goes through assignDefValue, which gets the key and
     * what was found, or null.
     */
    private static final Object isCurrentPostCreated_aroundBody1$advice(MaterialUniversalPostFragment fragment,
            MaterialUniversalPostFragment target, JoinPoint point, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint fieldPoint) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        // Example: for this field vvalue is R.string.field_post_current_created and persistent is
        // true. A value held in FieldsStatesStorage under that id is returned, unless the weak
        // cache already has an entry for the id.
        if (vvalue > 0) {
            Object weakValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            // A weak-cache entry ends the lookup even after its referent is collected. The null
            // from get() then goes to assignDefValue instead of falling through to the other
            // stores.
            if (weakValue != null) {
                WeakReference reference = (WeakReference) weakValue;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : null);
            }
            Object value;
            // Persistent storage is consulted only when persistent is true, and only when it holds
            // a non-null value for the key.
            if (persistent && (value = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (value != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            // The front-activity-state key is computed rather than stored. It takes the front
            // activity from the weak cache and maps its class name through activitiesStates. The
            // answer is UNDEFINED when the activity is gone or has no recorded state, and this
            // path bypasses assignDefValue.
            if (vvalue == R.string.field_front_activity_state) {
                Activity activity = null;
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // Reached when nothing was found, or when vvalue is not positive; assignDefValue supplies
        // the fallback for the key.
        return aspect.assignDefValue(vvalue, null);
    }

    private static final Object isCurrentPostCreated_aroundBody2(MaterialUniversalPostFragment fragment,
            MaterialUniversalPostFragment target, JoinPoint point) {
        return target.isCurrentPostCreated;
    }

    /**
     * Same lookup as the advice for the first read, run again for the second read in
     * isCurrentPostCreated(). A change to one must be mirrored in the other, or the type check and
     * the unboxed value can come from different rules.
     */
    private static final Object isCurrentPostCreated_aroundBody3$advice(MaterialUniversalPostFragment fragment,
            MaterialUniversalPostFragment target, JoinPoint point, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint fieldPoint) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        if (vvalue > 0) {
            Object weakValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (weakValue != null) {
                WeakReference reference = (WeakReference) weakValue;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : null);
            }
            Object value;
            if (persistent && (value = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (value != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            if (vvalue == R.string.field_front_activity_state) {
                Activity activity = null;
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(vvalue, null);
    }

    private boolean isLoginDialogPrefer() {
        return loginDialogPrefer;
    }

    /**
     * Starts or restarts the flow. It returns false and does nothing while the fragment is not
     * added, and notify passes that result back. canceled is cleared first, so the response to
     * this load is not dropped by the callback.
     */
    private boolean load() {
        if (isAdded()) {
            setCanceled(false);
            String url = getUrl();
            // Precedence: a handed-in result first, then a fetch of url, then the categories page.
            // Example: extraData null and url empty gives switchToCategoriesPage, and load still
            // returns true.
            if (extraData != null) {
                showProgress();
                processData(extraData);
            } else if (!TextUtils.isEmpty(url)) {
                showProgress();
                // A new callback is made per load. It forwards the response to processData unless
                // canceled was set in the meantime.
                getApiClient().get(url, new MaterialUniversalPostFragment$2(this));
            } else {
                switchToCategoriesPage();
            }
            return true;
        }
        return false;
    }

    @AMainThread
    private void onError() {
        // The body reaches the around advice as AjcClosure35. It shows the default connectivity
        // toast, hides progress, and then leaves or steps back through actionGoBack.
        JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialUniversalPostFragment$AjcClosure35(state),
                point);
    }

    static final void onError_aroundBody34(MaterialUniversalPostFragment fragment, JoinPoint point) {
        ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
        fragment.hideProgress();
        fragment.actionGoBack();
    }

    /**
     * Maps a result's type to the next page. When NavigationHelper.isPermanentWebView() is true,
     * each type that has a native page opens the web page instead, still carrying the result. A
     * null result or null type opens the web page with no data. A type the switch does not list
     * opens nothing.
     */
    final void processData(PostResultContainer response) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "" + response);
        }

        // Every page opened here gets the posting URL from NavigationHelper, not the url field
        // used for fetching. It is the address of the last posting page that the site answered.
        if (response != null && !TextUtils.isEmpty(response.getUrl())) {
            NavigationHelper.posting().set(response.getUrl());
        }
        String url = NavigationHelper.posting().get();
        {
            if (response == null || response.getType() == null) {
                showPostWebPage(null, url);
                return;
            }

            switch (response.getType()) {
                case PostCategories: {
                    if (NavigationHelper.isPermanentWebView()) {
                        showPostWebPage(response, url);
                    } else {
                        showPostCategoriesPage(response, url);
                    }

                    // Runs after the page switch, whichever page was chosen. The URL is normalized
                    // into a mapping key and stored with postingLocationHref, which may be null.
                    String postingLocationsMapping = ContentProvidersHelper
                            .postingLocationsMappings()
                            .normalizePostLink(url);

                    String postingLocationHref = getPostingLocationHref();
                    ContentProvidersHelper
                            .postingLocationsMappings()
                            .insert(postingLocationsMapping, postingLocationHref);
                }
                break;
                case PostPersonalsSeekingType: {
                    if (NavigationHelper.isPermanentWebView()) {
                        showPostWebPage(response, url);
                    } else {
                        showPostPersonalSeekingTypePage(response);
                    }
                }
                break;
                case PostForm: {
                    if (NavigationHelper.isPermanentWebView()) {
                        showPostWebPage(response, url);
                    } else {
                        showPostFormPage(response);
                    }
                }
                break;
                case PostMapForm: {
                    if (NavigationHelper.isPermanentWebView()) {
                        showPostWebPage(response, url);
                    } else {
                        showMapPostFormPage(response);
                    }
                }
                break;
                case PostImageUpload: {
                    if (NavigationHelper.isPermanentWebView()) {
                        showPostWebPage(response, url);
                    } else {
                        showPostImageUploadPage(response);
                    }
                }
                break;
                case PostConfirmForm: {
                    if (NavigationHelper.isPermanentWebView()) {
                        showPostWebPage(response, url);
                    } else {
                        showPostConfirmPage(url, response);
                    }
                }
                break;
                case PostLoginForm: {
                    // Reset before either login path, so reaching a login form always records
                    // false through the field accessor.
                    setCurrentPostCreated(false);
                    {
                        // Dialog path: signs in with the last selected mail, passes the result
                        // along, and returns without opening any page here.
                        if (isLoginDialogPrefer()) {
                            accountsInteractor.signInAsync(
                                Prefs.i().p().lastSelectedMail().get(),
                                true, response
                            );
                            return;
                        }
                    }

                    showPostWebPage(response, url);
                }
                break;
                // Already logged in: the web page opens at the resolved posting URL without result
                // data.
                case PostLoggedIn:
                    showPostWebPage(null, url);
                    break;
                // The result is not passed on, because showManageAccountPostingsPage builds no
                // Bundle.
                case ManageAccountPostings:
                    showManageAccountPostingsPage();
                    break;
                // This is the only case that turns off the native view switcher; each other web
                // page goes through the two-argument overload, which passes true.
                case PostWebView: {
                    showPostWebPage(response, url, false);
                }
                break;
            }
        }
    }

    private void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    private void setLoginDialogPrefer(boolean loginDialogPrefer) {
        this.loginDialogPrefer = loginDialogPrefer;
    }

    private void setPostingLocationHref(String postingLocationHref) {
        this.postingLocationHref = postingLocationHref;
    }

    private void setStackPageId(int stackPageId) {
        this.stackPageId = stackPageId;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    /**
     * Targets the same page id as showMaterialManageAccountDraftsPage, restoring its state with a
     * reverse animation. The body returns null, so no Bundle is built for this switch.
     */
    @AFragmentsTransition(page = R.string.page_material_manage_account_drafts,
                          target = R.id.activity_frame, uniquePage = true, restoreState = true, reverseAnimation = true)
    private Bundle showManageAccountDraftsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure29(state),
                point);
    }

    static final Bundle showManageAccountDraftsPage_aroundBody28(MaterialUniversalPostFragment fragment,
            JoinPoint point) {
        return null;
    }

    /**
     * Chooses where leaving posting lands from stackPageId. Example: EXTRA_STACK_ID set to
     * R.string.page_manage_account_drafts leads to showManageAccountDraftsPage. An unknown or
     * unset id falls through to switchToCategoriesPage.
     */
    private void showManageAccountPage() {
        switch (getStackPageId()) {
            case R.string.page_manage_account_postings:
                showManageAccountPostingsPage();
                break;
            case R.string.page_manage_account_drafts:
                showManageAccountDraftsPage();
                break;
            case R.string.page_material_manage_account_postings:
                showMaterialManageAccountPostingsPage();
                break;
            case R.string.page_material_manage_account_drafts:
                showMaterialManageAccountDraftsPage();
                break;
            default:
                switchToCategoriesPage();
                break;
        }
    }

    /**
     * Same page id as showMaterialManageAccountPostingsPage; both restore state and reverse the
     * animation, as for a return, and build no Bundle.
     */
    @AFragmentsTransition(page = R.string.page_material_manage_account_postings,
                          target = R.id.activity_frame, uniquePage = true, restoreState = true, reverseAnimation = true)
    private Bundle showManageAccountPostingsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure27(state),
                point);
    }

    static final Bundle showManageAccountPostingsPage_aroundBody26(MaterialUniversalPostFragment fragment,
            JoinPoint point) {
        return null;
    }

    /**
     * Like the other forward posting pages, this one pushes a unique page into activity_frame. The
     * body only packs the result through buildBundle.
     */
    @AFragmentsTransition(page = R.string.page_material_map_post_form, animationIn = R.animator.push_show, animationOut = R.animator.push_hide,
                          target = R.id.activity_frame, uniquePage = true)
    private Bundle showMapPostFormPage(PostResultContainer data) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, data);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, data, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure15(state),
                point);
    }

    static final Bundle showMapPostFormPage_aroundBody14(MaterialUniversalPostFragment fragment,
            PostResultContainer data, JoinPoint point) {
        return fragment.buildBundle(data);
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_drafts,
                          target = R.id.activity_frame, uniquePage = true, restoreState = true, reverseAnimation = true)
    private Bundle showMaterialManageAccountDraftsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure33(state),
                point);
    }

    static final Bundle showMaterialManageAccountDraftsPage_aroundBody32(MaterialUniversalPostFragment fragment,
            JoinPoint point) {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_postings,
                          target = R.id.activity_frame, uniquePage = true, restoreState = true, reverseAnimation = true)
    private Bundle showMaterialManageAccountPostingsPage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure31(state),
                point);
    }

    static final Bundle showMaterialManageAccountPostingsPage_aroundBody30(MaterialUniversalPostFragment fragment,
            JoinPoint point) {
        return null;
    }

    /**
     * Forward transition to the native categories page. The join point and the closure state carry
     * data and url in the same order that AjcClosure7 unpacks.
     */
    @AFragmentsTransition(page = R.string.page_material_post_categories, animationIn = R.animator.push_show, animationOut = R.animator.push_hide,
                          target = R.id.activity_frame, uniquePage = true)
    private Bundle showPostCategoriesPage(PostResultContainer data, String url) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, data, url);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, data, url, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure7(state),
                point);
    }

    /**
     * EXTRA_URL is added after buildBundle, so the categories page gets the URL processData
     * resolved, next to EXTRA_DATA and the exBundle entries.
     */
    static final Bundle showPostCategoriesPage_aroundBody6(MaterialUniversalPostFragment fragment,
            PostResultContainer data, String url, JoinPoint point) {
        Bundle bundle = fragment.buildBundle(data);
        bundle.putString("EXTRA_URL", url);
        return bundle;
    }

    /**
     * Parameters come url first here, and the join point, the state array and the body all keep
     * that order.
     */
    @AFragmentsTransition(page = R.string.page_post_confirm, animationIn = R.animator.push_show, animationOut = R.animator.push_hide,
                          target = R.id.activity_frame, uniquePage = true)
    private Bundle showPostConfirmPage(String url, PostResultContainer data) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, url, data);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, url, data, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure9(state),
                point);
    }

    /**
     * Produces the same keys as the categories bundle: EXTRA_DATA, the exBundle entries and
     * EXTRA_URL.
     */
    static final Bundle showPostConfirmPage_aroundBody8(MaterialUniversalPostFragment fragment, String url,
            PostResultContainer data, JoinPoint point) {
        Bundle b = fragment.buildBundle(data);
        b.putString("EXTRA_URL", url);
        return b;
    }

    @AFragmentsTransition(page = R.string.page_material_post_form, animationIn = R.animator.push_show, animationOut = R.animator.push_hide,
                          target = R.id.activity_frame, uniquePage = true)
    private Bundle showPostFormPage(PostResultContainer data) {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, data);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, data, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure13(state),
                point);
    }

    static final Bundle showPostFormPage_aroundBody12(MaterialUniversalPostFragment fragment,
            PostResultContainer data, JoinPoint point) {
        return fragment.buildBundle(data);
    }

    @AFragmentsTransition(page = R.string.page_post_image_upload, animationIn = R.animator.push_show, animationOut = R.animator.push_hide,
                          target = R.id.activity_frame, uniquePage = true)
    private Bundle showPostImageUploadPage(PostResultContainer data) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, data);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, data, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure17(state),
                point);
    }

    static final Bundle showPostImageUploadPage_aroundBody16(MaterialUniversalPostFragment fragment,
            PostResultContainer data, JoinPoint point) {
        return fragment.buildBundle(data);
    }

    @AFragmentsTransition(page = R.string.page_post_login_form, animationIn = R.animator.push_show, animationOut = R.animator.push_hide,
                          target = R.id.activity_frame, uniquePage = true)
    private Bundle showPostLoginFormPage(PostResultContainer data) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, data);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, data, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure19(state),
                point);
    }

    static final Bundle showPostLoginFormPage_aroundBody18(MaterialUniversalPostFragment fragment,
            PostResultContainer data, JoinPoint point) {
        return fragment.buildBundle(data);
    }

    @AFragmentsTransition(page = R.string.page_post_personals_seeking_type, animationIn = R.animator.push_show, animationOut = R.animator.push_hide,
                          target = R.id.activity_frame, uniquePage = true)
    private Bundle showPostPersonalSeekingTypePage(PostResultContainer data) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, data);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, data, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure11(state),
                point);
    }

    static final Bundle showPostPersonalSeekingTypePage_aroundBody10(MaterialUniversalPostFragment fragment,
            PostResultContainer data, JoinPoint point) {
        return fragment.buildBundle(data);
    }

    /**
     * Reads page parameters from each Bundle among params; a later Bundle overwrites an earlier
     * one for the same key. Null and non-Bundle params are ignored. An absent key leaves the
     * current value in place, so state from an earlier activation carries over.
     */
    @Override
    public void activate(Bundle data, Object... params) {
        super.activate(data, params);

        // Runs before the params check, so the keyboard notification fires even when activate gets
        // no parameters.
        hideKeyboard();

        if (params == null || params.length <= 0) {
            return;
        }

        for (Object param : params) {
            if (param == null) {
                continue;
            }

            if (param instanceof Bundle) {
                Bundle bundle = (Bundle) param;

                if (bundle.containsKey("EXTRA_DATA")) {
                    extraData = bundle.getParcelable("EXTRA_DATA");
                }

                if (bundle.containsKey("EXTRA_URL")) {
                    setUrl(bundle.getString("EXTRA_URL"));
                }

                if (bundle.containsKey("EXTRA_POSTING_LOCATION_HREF")) {
                    setPostingLocationHref(bundle.getString("EXTRA_POSTING_LOCATION_HREF"));
                }

                if (bundle.containsKey("EXTRA_BUNDLE_EX")) {
                    setExBundle(bundle.getBundle("EXTRA_BUNDLE_EX"));
                }

                if (bundle.containsKey("EXTRA_STACK_ID")) {
                    setStackPageId(bundle.getInt("EXTRA_STACK_ID"));
                }

                if (bundle.containsKey("EXTRA_LOGIN_DIALOG_PREFER")) {
                    // A missing or non-boolean value reads as false.
                    setLoginDialogPrefer(bundle.getBoolean("EXTRA_LOGIN_DIALOG_PREFER", false));
                }
            }
        }
    }

    public Bundle getExBundle() {
        return exBundle;
    }

    /**
     * The method's only effect is NotificationsAspect's before advice, which receives a join point
     * for this call; the annotation carries R.string.receiver_activity_main.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    @Override
    public void hideKeyboard() {
        JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Result depends on the action: true for handled actions, load()'s result for the two loading
     * actions, a boxed page id for ACTION_PAGE_ID, and false for an error while not added. Any
     * other action goes to super.notify.
     */
    @Override
    public Object notify(Bundle data) {
        int action = extractAction(data);

        switch (action) {
            // canceled is set first, so a fetch still in flight is dropped by the callback;
            // progress is hidden before navigating.
            case Constants.ACTION_GO_BACK:
                setCanceled(true);
                hideProgress();
                actionGoBack();
                return true;
            // Both this action and ACTION_ANIMATION_END rerun load, which reprocesses extraData or
            // fetches url again.
            case Constants.ACTION_SIGNED_IN_SILENTLY:
                hideProgressDialog();
                return load();
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }
                return load();
            case Constants.ACTION_ERROR:
                // Not added: returns false before touching dialogs or pages.
                if (!isAdded()) {
                    return false;
                }
                hideProgressDialog();

                String msg = (data.containsKey("EXTRA_MESSAGE")) ?
                    data.getString("EXTRA_MESSAGE")
                    : getSafeString(R.string.connectivity_error_message_def);

                // -1 marks a missing status code.
                int errorStatus = -1;

                if (data.containsKey("EXTRA_STATUS_CODE")) {
                    errorStatus = data.getInt("EXTRA_STATUS_CODE");
                }

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "error status: " + errorStatus);
                }

                // A missing or negative code takes the generic path: onError shows the toast,
                // hides progress and goes back.
                if (errorStatus < 0) {
                    onError();
                    return true;
                }

                // Example: status 2 shows the default connectivity message in an error dialog even
                // when EXTRA_MESSAGE is present. Status 4 or 5 shows the account-deleted message
                // and switches to categories. Status 0 does nothing more, and any other code shows
                // msg.
                switch (errorStatus) {
                    case 0:
                        break;
                    case 2:
                        hideProgress();
                        DialogsManager.showErrorDialog(R.string.common_oops,
                                                       getSafeString(R.string.connectivity_error_message_def));
                        break;
                    case 4:
                    case 5:
                        DialogsManager.showRequestFailedWithotRetryDialog(getSafeString(
                            R.string.fragment_my_account_deleted_message));
                        switchToCategoriesPage();
                        break;
                    default:
                        DialogsManager.showRequestFailedWithotRetryDialog(msg);
                        break;
                }
                return true;
            case Constants.ACTION_PAGE_ID:
                // Returned as a boxed Integer, not a Boolean.
                return R.string.page_material_universal_post;
            // Unlike ACTION_GO_BACK, this path calls actionGoBack without hideProgress.
            case Constants.ACTION_LOAD_CANCELED:
                setCanceled(true);
                actionGoBack();
                return true;
        }
        return super.notify(data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Injection is requested before super.onCreateView; accountsInteractor has no other
        // assignment in this class.
        CraigslistApplication_.getInstance().getAppComponent().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Connects the password dialog receiver to this fragment's progress dialog. Cancelling the
     * dialog marks the flow canceled, and only in login-dialog mode does it also go back through
     * actionGoBack.
     */
    protected void onInitViews() {
        getPasswordDialogEventsReceiver().setListener(new PasswordDialogEventsReceiver.DialogListener() {
            @Override
            public void hideProgress() {
                MaterialUniversalPostFragment.this.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                setCanceled(true);

                if (isLoginDialogPrefer()) {
                    actionGoBack();
                }
            }

            @Override
            public void onDialogDismissed() {

            }


            @Override
            public void setLoading(boolean loading) {

            }

            @Override
            public void showProgress() {
                MaterialUniversalPostFragment.this.showProgressDialog();
            }
        });
    }

    public void setCurrentPostCreated(boolean currentPostCreated) {
        Boolean value = currentPostCreated;
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, value);
        // FieldAccessorAspect's before advice gets the boxed value and its join point before the
        // field is written. isCurrentPostCreated() returns what the aspect holds, not this field.
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(value, point);
        isCurrentPostCreated = value;
    }

    public void setExBundle(Bundle exBundle) {
        this.exBundle = exBundle;
    }

    /**
     * Back transition to the accounts page, restoring state with a reverse animation; the body
     * returns null, so no Bundle is built.
     */
    @AFragmentsTransition(page = R.string.page_my_accounts, target = R.id.activity_frame,
                          uniquePage = true, restoreState = true, reverseAnimation = true)
    public Bundle showMyAccountsPageBack() {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure23(state),
                point);
    }

    static final Bundle showMyAccountsPageBack_aroundBody22(MaterialUniversalPostFragment fragment, JoinPoint point) {
        return null;
    }

    /**
     * Names no page and no target and sets stack = true, leaving the choice of page to
     * FragmentsNavigatorAspect's stack handling; actionGoBack uses it while the back stack is not
     * empty.
     */
    @AFragmentsTransition(page = 0, target = 0, stack = true, restoreState = true, reverseAnimation = true)
    public Bundle showPostPageBack() {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure25(state),
                point);
    }

    static final Bundle showPostPageBack_aroundBody24(MaterialUniversalPostFragment fragment, JoinPoint point) {
        return null;
    }

    /**
     * Two-argument overload; hasNativeViewSwitcher defaults to true.
     */
    private Bundle showPostWebPage(PostResultContainer data, String url) {
        return showPostWebPage(data, url, true);
    }

    @AFragmentsTransition(page = R.string.page_post_web, animationIn = R.animator.push_show, animationOut = R.animator.push_hide,
                          target = R.id.activity_frame, uniquePage = true)
    private Bundle showPostWebPage(PostResultContainer data, String url, boolean hasNativeViewSwitcher) {
        // The flag is boxed with Conversions.booleanObject both for the join point and for the
        // closure state; AjcClosure21 unboxes state index 3.
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, new Object[]{data, url, Conversions.booleanObject(hasNativeViewSwitcher)});
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, data, url, Conversions.booleanObject(hasNativeViewSwitcher), point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalPostFragment$AjcClosure21(state),
                point);
    }

    /**
     * Example: data null and url U gives EXTRA_URL U, EXTRA_HAS_NATIVE_VIEW_SWITCHER,
     * EXTRA_OVERRIDE_JS and the exBundle entries from the final extendBundle. With data,
     * buildBundle first adds EXTRA_DATA and exBundle, and extendBundle then runs once more on the
     * result.
     */
    static final Bundle showPostWebPage_aroundBody20(MaterialUniversalPostFragment fragment,
            PostResultContainer data, String url, boolean hasNativeViewSwitcher, JoinPoint point) {
        Bundle bundle;
        if (data != null) {
            bundle = fragment.buildBundle(data);
        } else {
            bundle = new Bundle();
        }
        bundle.putString("EXTRA_URL", url);
        bundle.putBoolean("EXTRA_HAS_NATIVE_VIEW_SWITCHER", hasNativeViewSwitcher);
        bundle.putString("EXTRA_OVERRIDE_JS", "without_header_footer_android.js");
        return fragment.extendBundle(bundle);
    }

}

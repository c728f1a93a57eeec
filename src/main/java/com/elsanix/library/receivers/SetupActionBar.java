/*
 * Receiver that configures the toolbar or action bar for several activity types, with the overload
 * chosen by the activity's class. For the main activity, the three-argument setupActionBar runs as
 * PitStopAspect around advice. Its body, setupActionBar_aroundBody0, maps a page id to a toolbar
 * title, shows or hides the toolbar, and installs it as the support action bar. It then attaches a
 * shared context provider and an up-navigation listener. The constructor, the two anonymous
 * helpers and onToolbarChanged pass join points to NotificationsAspect advice. Reads of the static
 * upAsArrow flag go through readUpAsArrow, which looks the value up by field id in
 * FieldAccessorAspect state, and the other overloads delegate to the base class.
 */
package com.elsanix.library.receivers;

import android.app.Activity;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.elsanix.library.R;
import com.elsanix.library.activity.MaterialSearchFiltersActivity_;
import com.elsanix.library.activity.OpenSourceLicensesActivity_;
import com.elsanix.library.activity.TermsOfUseActivity_;
import com.elsanix.library.activity.WebViewActivity_;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.view.ContextRelatedToolbar;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.ref.WeakReference;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@AReceiver(vvalue = R.string.receiver_setup_actionbar)
public final class SetupActionBar extends SetupActionBarBase {

    /**
     * Static join point descriptors, each built once by initJoinPoints; later calls pair one with
     * the current this and arguments through Factory.makeJP before invoking advice.
     */
    private static JoinPoint.StaticPart constructorPoint;
    private static JoinPoint.StaticPart setupActionBarPoint;
    private static JoinPoint.StaticPart upAsArrowGetPoint;
    private static JoinPoint.StaticPart onToolbarChangedPoint;

    /**
     * Reads go through isUpAsArrow and readUpAsArrow, which look the value up by this annotation's
     * vvalue id in FieldAccessorAspect state; persistent = true lets that lookup consult
     * FieldsStatesStorage.
     */
    @AFieldAccessor(vvalue = R.string.field_force_up_as_arrow, persistent = true, weakReference = false)
    private static Object upAsArrow;

    static {
        // Static initialisers run in source order, so these descriptors exist before the
        // toolbarContextProvider and listener fields below are created.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SetupActionBar.java", SetupActionBar.class);
        // Each descriptor names the intercepted kind and the declaring class. For methods it also
        // gives colon-separated parameter type and name lists that match the real signature, for
        // example sender:activity:pageId for the three-argument setupActionBar.
        constructorPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.receivers.SetupActionBar", "", "", ""), 25);
        setupActionBarPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setupActionBar", "com.elsanix.library.receivers.SetupActionBar",
                "java.lang.Object:com.elsanix.library.activity.material.MaterialMainActivity_:java.lang.Integer",
                "sender:activity:pageId", "", "void"), 50);
        upAsArrowGetPoint = factory.makeSJP("field-get",
                factory.makeFieldSig("a", "upAsArrow", "com.elsanix.library.receivers.SetupActionBar", "java.lang.Object"), 185);
        onToolbarChangedPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onToolbarChanged", "com.elsanix.library.receivers.SetupActionBar",
                "androidx.appcompat.widget.Toolbar", "toolbar", "", "void"), 213);
    }

    /**
     * The field is static, so the join point has null this and target; readUpAsArrow gets no
     * closure, and a null result counts as false.
     */
    private static boolean isUpAsArrow() {
        JoinPoint point = Factory.makeJP(upAsArrowGetPoint, null, null);
        Boolean value = (Boolean) readUpAsArrow(point, FieldAccessorAspect.aspectOf(), null, point);
        return value != null ? value.booleanValue() : false;
    }

    private static final Object upAsArrowValue(JoinPoint point) {
        return upAsArrow;
    }

    // Field accessor advice applied to reads of upAsArrow.
    private static final Object readUpAsArrow(JoinPoint point, FieldAccessorAspect aspect,
            AroundClosure closure, JoinPoint fieldPoint) {
        // Without the annotation fieldId stays -1, which skips every lookup below and ends at
        // assignDefValue(-1, null).
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int fieldId;
        if (accessor != null) {
            fieldId = accessor.vvalue();
        } else {
            fieldId = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // A missing annotation counts as persistent; for upAsArrow the annotation itself says
        // persistent = true.
        boolean persistent = accessor == null || accessor.persistent();
        Object frontActivity = null;
        // Lookups run in a fixed order and the first hit returns: the weak-reference cache, then
        // FieldsStatesStorage when persistent, then the strong-reference cache, then the computed
        // front-activity state.
        if (fieldId > 0) {
            Object cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(fieldId);
            // A weak cache entry returns even if its referent has been collected; in that case
            // assignDefValue receives null instead of the lookup falling through to storage.
            if (cached != null) {
                WeakReference reference = (WeakReference) cached;
                return aspect.assignDefValue(fieldId, reference != null ? reference.get() : null);
            }
            Object value;
            // value is assigned inside the condition, so storage is queried only when persistent
            // is true.
            if (persistent && (value = FieldsStatesStorage.getInstance().get(fieldId)) != null) {
                return aspect.assignDefValue(fieldId, value);
            }
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(fieldId);
            if (value != null) {
                return aspect.assignDefValue(fieldId, value);
            }
            // Only the front-activity-state id is computed rather than looked up. The front
            // activity comes from the weak cache under field_front_activity, and its class name
            // selects an entry in activitiesStates. A missing activity or entry gives UNDEFINED,
            // and this branch bypasses assignDefValue.
            if (fieldId == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    frontActivity = (Activity) reference.get();
                }
                if (frontActivity != null) {
                    String name = frontActivity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // Reached for a nonpositive id, or for a positive id that no source holds, with null as
        // the value passed to assignDefValue.
        return aspect.assignDefValue(fieldId, null);
    }

    /**
     * One provider instance is shared by every toolbar the page-id overload installs; its
     * initialiser builds its own descriptor and reports its construction to NotificationsAspect
     * after-advice.
     */
    private static final ContextRelatedToolbar.ToolbarContextProvider toolbarContextProvider = new ContextRelatedToolbar.ToolbarContextProvider() {
        {
            Factory factory = new Factory("SetupActionBar.java", getClass());
            JoinPoint.StaticPart providerConstructorPoint = factory.makeSJP("constructor-execution",
                    factory.makeConstructorSig("0", "com.elsanix.library.receivers.SetupActionBar$1", "", "", ""), 190);
            JoinPoint point = Factory.makeJP(providerConstructorPoint, this, this);
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }

        @Override
        public int contextId() {
            // Returns 0 when upAsArrow resolves to true, else -1. The 0 matches the context id
            // that setupActionBar_aroundBody0 binds to overrideNavigationOnClickListener, and -1
            // matches no binding made in this class.
            return isUpAsArrow()
                    ? 0
                    : -1;
        }
    };

    private static final View.OnClickListener overrideNavigationOnClickListener =
            new View.OnClickListener() {
                // Built in the initialiser below, so it is ready before any click reaches
                // onUpTapped.
                private final JoinPoint.StaticPart onUpTappedPoint;

                {
                    // Reports construction of the shared listener to NotificationsAspect
                    // after-advice, as the provider above does.
                    Factory factory = new Factory("SetupActionBar.java", getClass());
                    JoinPoint.StaticPart listenerConstructorPoint = factory.makeSJP("constructor-execution",
                            factory.makeConstructorSig("0", "com.elsanix.library.receivers.SetupActionBar$2", "", "", ""), 201);
                    onUpTappedPoint = factory.makeSJP("method-execution",
                            factory.makeMethodSig("2", "onUpTapped", "com.elsanix.library.receivers.SetupActionBar$2", "", "", "",
                            "void"), 208);
                    JoinPoint point = Factory.makeJP(listenerConstructorPoint, this, this);
                    NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
                }

                @Override
                public void onClick(View v) {
                    onUpTapped();
                }

                // The body only hands a join point for this method to NotificationsAspect
                // before-advice; the ANotify id receiver_up sits on this method.
                @ANotify(vvalue = R.string.receiver_up)
                private void onUpTapped() {
                    JoinPoint point = Factory.makeJP(onUpTappedPoint, this, this);
                    NotificationsAspect.aspectOf()
                            .ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
                }
            };

    /**
     * Reports constructor execution to NotificationsAspect after-advice, with this as both this
     * and target.
     */
    public SetupActionBar() {
        JoinPoint point = Factory.makeJP(constructorPoint, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    /**
     * Strings come from the ResourcesManager singleton, not from the activity passed in; every
     * title set in this class goes through here.
     */
    protected String getSafeString(@StringRes int resId) {
        return ResourcesManager.getInstance().getString(resId);
    }

    /**
     * Runs as PitStopAspect around advice under the APitStop id. The state array order this,
     * sender, activity, pageId, point mirrors the parameters of setupActionBar_aroundBody0, and
     * the join point also carries the three arguments.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    public void setupActionBar(Object sender, MaterialMainActivity_ activity, Integer pageId) {
        JoinPoint point = Factory.makeJP(setupActionBarPoint, this, this, new Object[]{sender, activity, pageId});
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, sender, activity, pageId, point};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new SetupActionBar$AjcClosure1(state), point);
    }

    /**
     * Configures the toolbar found by id in the given activity, so each call affects only that
     * activity's own compatible_toolbar view.
     */
    static final void setupActionBar_aroundBody0(SetupActionBar bar, Object sender, MaterialMainActivity_ activity,
            Integer pageId, JoinPoint point) {
        // A null activity or a null pageId leaves the toolbar untouched.
        if (activity != null) {
            final ContextRelatedToolbar compatibleToolbar = (ContextRelatedToolbar) activity.findViewById(R.id.compatible_toolbar);
            boolean toolbarVisible = true;

            if (pageId != null) {
                // pageId is a string resource id, unboxed for the switch. Several ids share a
                // title: page_my_accounts falls through to page_material_manage_account and sets
                // fragment_my_account_title, while page_post_web and page_web both get
                // fragment_post_web_title.
                switch (pageId) {
                    case R.string.page_material_post_form:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_post_form_title));
                        break;
                    case R.string.page_material_post_categories:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_post_categories_title));
                        break;
                    case R.string.page_material_post_locations:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_post_locations_title));
                        break;
                    case R.string.page_add_account:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_add_account_title));
                        break;
                    case R.string.page_material_favorite_ads:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_fav_ads_title));
                        break;
                    case R.string.page_material_map_post_form:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.view_map));
                        break;
                    case R.string.page_material_saved_searches:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_saved_searches_title));
                        break;
                    case R.string.page_my_accounts:
                    case R.string.page_material_manage_account:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_my_account_title));
                        break;
                    case R.string.page_material_manage_account_drafts:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_my_account_drafts_title));
                        break;
                    case R.string.page_material_manage_account_postings:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_my_account_postings_title));
                        break;
                    case R.string.page_material_manage_account_settings:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_my_account_settings));
                        break;
                    case R.string.page_post_categories:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_post_categories_title));
                        break;
                    case R.string.page_post_confirm:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_post_confirm_title));
                        break;
                    case R.string.page_post_form:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_post_form_title));
                        break;
                    case R.string.page_my_accounts_post:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_my_account_post_title));
                        break;
                    case R.string.page_post_etc:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_post_title));
                        break;
                    case R.string.page_post_image_upload:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_post_image_upload_title));
                        break;
                    case R.string.page_post_login_form:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_post_login_form));
                        break;
                    case R.string.page_post_web:
                    case R.string.page_web:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_post_web_title));
                        break;
                    case R.string.page_mvi_settings:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.common_settings));
                        break;
                    case R.string.page_post_personals_seeking_type:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_post_categories_title));
                        break;
                    case R.string.page_reply_templates_chooser:
                    case R.string.page_reply_templates_list:
                        compatibleToolbar.setTitle(bar.getSafeString(R.string.fragment_reply_templates_title));
                        break;
                    default:
                        // Any page id not listed hides the toolbar and clears toolbarVisible, so
                        // the installation block below is skipped.
                        toolbarVisible = false;
                        if (compatibleToolbar != null) {
                            compatibleToolbar.setVisibility(View.GONE);
                        }
                        break;
                }
                // For listed pages the toolbar is shown and made the support action bar. The
                // shared provider and the listener for context id 0 are attached next, and
                // onToolbarChanged runs last on the configured toolbar.
                if (toolbarVisible
                        && compatibleToolbar != null) {
                    compatibleToolbar.setVisibility(View.VISIBLE);
                    activity.setSupportActionBar(compatibleToolbar);
                    compatibleToolbar.setToolbarContextProvider(toolbarContextProvider);
                    compatibleToolbar.bindContextIdToListener(0, overrideNavigationOnClickListener);

                    bar.onToolbarChanged(compatibleToolbar);

                }

            }
        }
    }

    /**
     * Does no work itself: it passes a join point carrying the toolbar as its argument to
     * NotificationsAspect before-advice, under the ANotify id receiver_setup_google_side_panel.
     */
    @ANotify(vvalue = R.string.receiver_setup_google_side_panel)
    private void onToolbarChanged(Toolbar toolbar) {
        JoinPoint point = Factory.makeJP(onToolbarChangedPoint, this, this, toolbar);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Ignores sender and uses whichever base single-activity setupActionBar overload matches the
     * activity's type.
     */
    public void setupActionBar(@SuppressWarnings("unused") Object sender, MaterialSearchFiltersActivity_ activity) {
        setupActionBar(activity);
    }

    /**
     * Empty, so this activity type gets no setup without a page id; the three-argument overload is
     * the one that configures it.
     */
    public void setupActionBar(@SuppressWarnings("unused") Object sender, MaterialMainActivity_ activity) {}

    public void setupActionBar(@SuppressWarnings("unused") Object sender, WebViewActivity_ activity) {
        setupActionBar(activity);
    }

    /**
     * Default header action bar with a fixed title resolved through getSafeString.
     */
    public void setupActionBar(@SuppressWarnings("unused") Object sender, TermsOfUseActivity_ activity) {
        setupDefaultActionBar(activity, getSafeString(R.string.activity_terms_of_use_title));
    }

    public void setupActionBar(@SuppressWarnings("unused") Object sender, OpenSourceLicensesActivity_ activity) {
        // toUpperCase with no locale argument uses the JVM default locale.
        setupDefaultActionBar(activity, getSafeString(R.string.common_licenses).toUpperCase());
    }

}

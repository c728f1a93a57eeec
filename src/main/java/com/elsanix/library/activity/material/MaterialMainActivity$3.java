/*
 * Broadcast receiver owned by the main activity. It dispatches on the intent's action string and
 * turns each recognised action into an activity call: migration, a content-source reset,
 * finishing, fragment notifications, banner analytics, opening an ad, or an asynchronous posting
 * request. The constructor fires NotificationsAspect's after advice, clearCache calls
 * NotificationsAspect's before advice, and contentSourceChanged runs its body inside
 * PitStopAspect's around advice through AjcClosure1. accountsPageType is written through access$0
 * so that FieldAccessorAspect observes each set. Posting results come back through
 * MaterialMainActivity$3$2, which holds a reference to this receiver.
 */
package com.elsanix.library.activity.material;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.db.MigrateCLtoBP_;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.ANotifyCallback;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.helpers.BundleHelper;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialMainActivity$3 extends BroadcastReceiver {
	
	/**
	 * Static join-point parts are filled once by ajc$preClinit in the static initializer; each
	 * describes one advised constructor, method or field set of this class.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	
	private static JoinPoint.StaticPart ajc$tjp_1;
	
	private static JoinPoint.StaticPart ajc$tjp_2;
	
	static JoinPoint.StaticPart ajc$tjp_3;
	
	static {
		// Must run before any instance exists, because the constructor, the advised methods and
		// access$0 all pass these parts to Factory.makeJP.
		ajc$preClinit();
	}
	
	MaterialMainActivity$3( final MaterialMainActivity arg0 ) {
		super();
		// The activity is stored before the join point is built, so the after advice receives a
		// receiver whose mainActivity is already set.
		this.mainActivity = arg0;
		final JoinPoint ajc$1;
		ajc$1 = Factory.makeJP( ajc$tjp_0, this, this, arg0 );
		NotificationsAspect.aspectOf(  ).ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76( ajc$1 );
	}
	
	// Sets accountsPageType through FieldAccessorAspect.
	static void access$0( final MaterialMainActivity$3 broadcastReceiver, final Object accountsPageType ) {
		final JoinPoint ajc$1;
		ajc$1 = Factory.makeJP( ajc$tjp_3, null, broadcastReceiver, accountsPageType );
		// The advice runs first and is handed the incoming value, so it sees the new value while
		// the field still holds the old one.
		FieldAccessorAspect.aspectOf(  ).ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683( accountsPageType, ajc$1 );
		broadcastReceiver.accountsPageType = accountsPageType;
	}
	
	private static void ajc$preClinit() {
		Factory ajc$factory = new Factory( "MaterialMainActivity.java", MaterialMainActivity$3.class );
		ajc$tjp_0 = ajc$factory.makeSJP( "constructor-execution", ajc$factory.makeConstructorSig( "0", "com.elsanix.library.activity.material.MaterialMainActivity$3", "com.elsanix.library.activity.material.MaterialMainActivity", "arg0", "" ), 321 );
		ajc$tjp_1 = ajc$factory.makeSJP( "method-execution", ajc$factory.makeMethodSig( "2", "clearCache", "com.elsanix.library.activity.material.MaterialMainActivity$3", "java.lang.Runnable", "callback", "", "void" ), 327 );
		ajc$tjp_2 = ajc$factory.makeSJP( "method-execution", ajc$factory.makeMethodSig( "2", "contentSourceChanged", "com.elsanix.library.activity.material.MaterialMainActivity$3", "", "", "", "void" ), 330 );
		ajc$tjp_3 = ajc$factory.makeSJP( "field-set", ajc$factory.makeFieldSig( "2", "accountsPageType", "com.elsanix.library.activity.material.MaterialMainActivity$3", "java.lang.Object" ), 324 );
	}
	
	/**
	 * Typed as Object, so any value can be stored; the only writer shown, the posting callback,
	 * stores AccountsPageType.MANAGE_ACCOUNT.
	 */
	@AFieldAccessor( vvalue = R.string.field_accounts_page_type, persistent = true, weakReference = false )
	Object accountsPageType;
	
	final MaterialMainActivity mainActivity;
	
	@ANotify( vvalue = R.string.receiver_data_maps_update )
	private void clearCache( @ANotifyCallback final Runnable callback ) {
		final JoinPoint ajc$1;
		ajc$1 = Factory.makeJP( ajc$tjp_1, this, this, callback );
		NotificationsAspect.aspectOf(  ).ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d( ajc$1 );
	}
	
	@APitStop( vvalue = R.string.pitstop_wait_for_animation_end )
	private void contentSourceChanged() {
		final JoinPoint ajc$1;
		ajc$1 = Factory.makeJP( ajc$tjp_2, this, this );
		PitStopAspect.aspectOf(  ).ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75( new MaterialMainActivity$3$AjcClosure1( new Object[ ] {
                this,
                ajc$1
            } ), ajc$1 );
	}
	
	// Body of contentSourceChanged(), run by PitStopAspect through MaterialMainActivity$3$AjcClosure1.
	static final void contentSourceChanged_aroundBody0( final MaterialMainActivity$3 broadcastReceiver, final JoinPoint joinPoint ) {
		if ( VelvetroApplication.DEBUG ) {Logger.d(MaterialMainActivity.TAG, "Content source change intent received");}
		
		// The runnable keeps this receiver so it can later broadcast through the same activity and
		// refresh the category and drawer-item URIs.
		broadcastReceiver.clearCache(new MaterialMainActivity$3$1(broadcastReceiver));
		
		// Saved page states are pruned and the back-stack storage is emptied before the search bar
		// and the categories page are reset below.
		broadcastReceiver.mainActivity.getStatesStorage().gc();
		broadcastReceiver.mainActivity.getBackStackStatesStorage().clear();

		Bundle bundle = new Bundle();
		bundle.putBoolean("silent", true);
		
		// The receiver itself is passed as the first argument to setSearchBarQuery.
		broadcastReceiver.mainActivity.setSearchBarQuery(broadcastReceiver, "");
		broadcastReceiver.mainActivity.showCategoriesPage("all", false);
	}
	
	@Override
	public void onReceive( final Context context, final Intent intent ) {
		// equals is called on the action, so an intent with no action throws NullPointerException
		// before any branch runs.
		final String action = intent.getAction(  );
		// Actions are matched exactly, top to bottom, and the first match wins; an unrecognised
		// action falls through every branch and does nothing.
		if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_MIGRATE_CL_BP" ) ) {
			MigrateCLtoBP_.getInstance_( mainActivity ).migrate();
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_CONTENT_SOURCE_CHANGED" ) ) {
			// Calls the advised private method rather than its body, so PitStopAspect decides when
			// the content-source reset actually happens.
			contentSourceChanged();
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.ACTION_EXIT" ) ) {
			mainActivity.finish(  );
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.ACTION_SHOW_PROGRESS" ) ) {
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.ACTION_HIDE_PROGRESS" ) ) {
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.ACTION_ANIMATION_END" ) ) {
			mainActivity.notifyCurrentFragment( mainActivity.buildBundle( Constants.ACTION_ANIMATION_END ) );
			mainActivity.setFavoriteLocationsChanged( false );
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_CONNECTIVITY_ERROR" ) ) {
			final Bundle args = intent.getExtras(  );
			// The error bundle is merged with the sender's extras, so the fragment receives any
			// details that were attached; getExtras gives null when the intent carries no extras.
			final Bundle bundle = BundleHelper.combineBundles( mainActivity.buildBundle( Constants.ACTION_ERROR ), args );
			mainActivity.notifyCurrentFragment( bundle );
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_SIGN_IN_SILENTLY_ERROR" ) ) {
			final Bundle bundle = mainActivity.buildBundle( Constants.ACTION_ERROR );
			// Message and status code are copied only when present, so the fragment can tell a
			// missing status code by the key's absence instead of a -1 value.
			if ( intent.hasExtra( "EXTRA_MESSAGE" ) ) {
				bundle.putString( "EXTRA_MESSAGE", intent.getStringExtra( "EXTRA_MESSAGE" ) );
			}
			if ( intent.hasExtra( "EXTRA_STATUS_CODE" ) ) {
				bundle.putInt( "EXTRA_STATUS_CODE", intent.getIntExtra( "EXTRA_STATUS_CODE", -1 ) );
			}
			mainActivity.notifyCurrentFragment( bundle );
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_AUTOLOCATION_FAILED" ) ) {
			mainActivity.notifyCurrentFragment( mainActivity.buildBundle( Constants.ACTION_NO_LOCATION_FOUND ) );
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_AUTOLOCATION_FAILED_TIMEOUT" ) ) {
			mainActivity.notifyCurrentFragment( mainActivity.buildBundle( Constants.ACTION_NO_LOCATION_TIMEOUT ) );
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_BANNER_IMPRESSION_SUCCESS" ) ) {
			mainActivity.logImpression( intent, MaterialMainActivity.ImpressionType.SUCCESS );
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_BANNER_IMPRESSION_FAIL" ) ) {
			mainActivity.logImpression( intent, MaterialMainActivity.ImpressionType.FAIL );
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_BANNER_IMPRESSION" ) ) {
			mainActivity.logImpression( intent, MaterialMainActivity.ImpressionType.SENT );
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_BANNER_CLICK" ) ) {
			// Without a clazz extra, the tap is reported as the default banner package plus
			// ".Unknown"; for example, a default package p is reported as p.Unknown.
			final String clazz = intent.hasExtra( "clazz" ) ? intent.getStringExtra( "clazz" ) : mainActivity.bannerDefaultPackage(  ) + ".Unknown";
			AllAnalyticsServices.getInstance(  ).adTapped( clazz );
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_OPEN_AD" ) ) {
			if ( intent.hasExtra( "EXTRA_DATA" ) ) {
				// The Ad extra is not null-checked, so openAd receives whatever getParcelableExtra
				// returns for the key, including null.
				final Ad ad = (Ad) intent.getParcelableExtra( "EXTRA_DATA" );
				mainActivity.openAd( ad, FromPageType.FROM_MANAGE_ACCOUNTS );
			}
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_OPEN_POSTING" ) ) {
			if ( intent.hasExtra( "EXTRA_DATA" ) ) {
				final PostFormData data = (PostFormData) intent.getParcelableExtra( "EXTRA_DATA" );
				if ( data != null ) {
					// The form action is read before the request starts because the callback uses
					// it to give reposts their own handling.
					final String formAction = mainActivity.getFormAction( data );
					// The callback's onResult body hides this dialog before it checks for
					// cancellation.
					mainActivity.showProgressDialog(  );
					// Sends the form asynchronously and asks for a PostResultContainerResponse
					// parsed into a PostResultContainer; the new callback keeps this receiver and
					// the form action.
					mainActivity.getApiClient(  ).formAsync( data, new MaterialMainActivity$3$2( this, formAction ), PostResultContainerResponse.class, PostResultContainer.class );
				}
			}
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_ACTION_SIGNED_IN_SILENTLY" ) ) {
			mainActivity.notifyCurrentFragment( mainActivity.buildBundle( Constants.ACTION_SIGNED_IN_SILENTLY ) );
		} else if ( action.equals( "com.brisatia.googleplay.craig.freever.INTENT_SWIPE_ACTION" ) ) {
			final Bundle bundle = mainActivity.buildBundle( Constants.ACTION_SWIPE_GESTURE );
			if ( intent.hasExtra( "direction" ) ) {
				// Only a positive direction reaches the fragment: 1 is forwarded, while 0 (also
				// returned when the extra has another type) and negative values are dropped
				// without notifying anyone.
				final int direction = intent.getIntExtra( "direction", 0 );
				if ( direction > 0 ) {
					bundle.putInt( "direction", direction );
					mainActivity.notifyCurrentFragment( bundle );
				}
			}
		}
	}
}

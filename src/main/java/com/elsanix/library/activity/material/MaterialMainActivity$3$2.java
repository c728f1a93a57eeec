/*
 * Callback for the form request that the receiver sends when a posting is to be opened. onResult
 * only builds a join point and passes an AjcClosure1 to MainThreadAspect's around advice, and that
 * closure calls onResult_aroundBody0. The body hides the progress dialog and then, unless the call
 * was canceled, either opens the returned action URL as a posting page or reports completion to
 * the current fragment. formAction is captured at construction and selects the repost-only extras
 * on both paths.
 */
package com.elsanix.library.activity.material;

import android.text.TextUtils;

import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.AccountsPageType;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialMainActivity$3$2 extends ApiClient.CancelableApiCallback<PostResultContainer> {
	
	private static JoinPoint.StaticPart ajc$tjp_0;
	
	private static JoinPoint.StaticPart ajc$tjp_1;
	
	static {
		ajc$preClinit();
	}
	
	MaterialMainActivity$3$2( final MaterialMainActivity$3 arg0, final String arg1 ) {
		super();
		this.receiver = arg0;
		// Compared case-insensitively with "repost" by calling equalsIgnoreCase on the literal, so
		// a null formAction simply fails the match instead of throwing.
		this.formAction = arg1;
		final JoinPoint ajc$1;
		ajc$1 = Factory.makeJP( ajc$tjp_0, this, this, arg0, arg1 );
		NotificationsAspect.aspectOf(  ).ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76( ajc$1 );
	}
	
	private static void ajc$preClinit() {
		Factory ajc$factory = new Factory( "MaterialMainActivity.java", MaterialMainActivity$3$2.class );
		ajc$tjp_0 = ajc$factory.makeSJP( "constructor-execution", ajc$factory.makeConstructorSig( "0", "com.elsanix.library.activity.material.MaterialMainActivity$3$2", "com.elsanix.library.activity.material.MaterialMainActivity$3:java.lang.String", "arg0:arg1", "" ), 412 );
		ajc$tjp_1 = ajc$factory.makeSJP( "method-execution", ajc$factory.makeMethodSig( "1", "onResult", "com.elsanix.library.activity.material.MaterialMainActivity$3$2", "com.elsanix.library.model.PostResultContainer", "response", "", "void" ), 415 );
	}
	
	private final String formAction;
	
	final MaterialMainActivity$3 receiver;
	
	// Body of onResult(), run by MainThreadAspect through MaterialMainActivity$3$2$AjcClosure1.
	static final void onResult_aroundBody0( final MaterialMainActivity$3$2 callback, final PostResultContainer response, final JoinPoint joinPoint ) {
		// Hidden before the cancel check, so the dialog shown by the receiver goes away even when
		// a canceled result is otherwise ignored.
		callback.receiver.mainActivity.hideProgressDialog(  );
		if ( !callback.isCanceled(  ) ) {
			// A null response and a null model both lead to a null URL, which TextUtils.isEmpty
			// treats like an empty one and sends to the else branch.
			final PostFormData model = response != null ? response.getModel(  ) : null;
			final String url = model != null ? model.getActionUrl(  ) : null;
			if ( !TextUtils.isEmpty( url ) ) {
				// The saved back-stack states and posting navigation are cleared only when a URL
				// exists; the else path keeps the existing navigation state.
				FragmentsBackStackStatesStorage.getInstance(  ).clear(  );
				NavigationHelper.posting(  ).clear(  );
				if ( "repost".equalsIgnoreCase( callback.formAction ) ) {
					Influx.INSTANCE.postStarted( "repost" );
				}
				// Writes the receiver's accountsPageType through access$0, so
				// FieldAccessorAspect's before advice sees MANAGE_ACCOUNT before the field
				// changes.
				MaterialMainActivity$3.access$0( callback.receiver, AccountsPageType.MANAGE_ACCOUNT );
				NavigationHelper.universalPostPages(  ).showUniversalPostPageUniquePage( callback.receiver.mainActivity, url );
			} else {
				if ( "repost".equalsIgnoreCase( callback.formAction ) ) {
					callback.receiver.mainActivity.showAdExpiredToast(  );
				}
				// Reached for a missing or empty URL: for reposts the expired-ad toast comes
				// first, and then the current fragment gets the done action in every case.
				callback.receiver.mainActivity.notifyCurrentFragment( callback.receiver.mainActivity.buildBundle( Constants.ACTION_DONE ) );
			}
		}
	}
	
	@AMainThread
	@Override
	public void onResult( final PostResultContainer response ) {
		final JoinPoint ajc$1;
		ajc$1 = Factory.makeJP( ajc$tjp_1, this, this, response );
		MainThreadAspect.aspectOf(  ).ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75( new MaterialMainActivity$3$2$AjcClosure1( new Object[ ] {
                this,
                response,
                ajc$1
            } ), ajc$1 );
	}
}

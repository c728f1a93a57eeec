/*
 * Listener the activity gives to a progress-bar activator; it shows and hides the inline progress
 * view and the progress dialog. Each of the four listener methods builds a join point and passes a
 * matching AjcClosure to MainThreadAspect's around advice. That closure calls back into the static
 * _aroundBody method that holds the real work. The inline-progress bodies first check that the
 * activity is alive and that its progress view exists, while the dialog bodies go straight to
 * DialogsManager. Building the listener fires NotificationsAspect's after-constructor advice.
 */
package com.elsanix.library.activity.material;

import android.view.View;

import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.receivers.ProgressBarActivator;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.common.Animations;
import com.velvetro.utils.common.device.Compatibility;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialMainActivity$6 implements ProgressBarActivator.OnActionistener {
	
	/**
	 * One static part for the constructor and one for each listener method; ajc$preClinit fills
	 * them all before any instance or call can use them.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	
	private static JoinPoint.StaticPart ajc$tjp_1;
	
	private static JoinPoint.StaticPart ajc$tjp_2;
	
	private static JoinPoint.StaticPart ajc$tjp_3;
	
	private static JoinPoint.StaticPart ajc$tjp_4;
	
	static {
		ajc$preClinit();
	}
	
	MaterialMainActivity$6( final MaterialMainActivity arg0 ) {
		super();
		this.mainActivity = arg0;
		final JoinPoint ajc$2;
		ajc$2 = Factory.makeJP( ajc$tjp_0, this, this, arg0 );
		NotificationsAspect.aspectOf(  ).ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76( ajc$2 );
	}
	
	private static void ajc$preClinit() {
		Factory ajc$factory = new Factory( "MaterialMainActivity.java", MaterialMainActivity$6.class );
		ajc$tjp_0 = ajc$factory.makeSJP( "constructor-execution", ajc$factory.makeConstructorSig( "0", "com.elsanix.library.activity.material.MaterialMainActivity$6", "com.elsanix.library.activity.material.MaterialMainActivity", "arg0", "" ), 1253 );
		ajc$tjp_1 = ajc$factory.makeSJP( "method-execution", ajc$factory.makeMethodSig( "1", "showProgress", "com.elsanix.library.activity.material.MaterialMainActivity$6", "", "", "", "void" ), 1256 );
		ajc$tjp_2 = ajc$factory.makeSJP( "method-execution", ajc$factory.makeMethodSig( "1", "hideProgress", "com.elsanix.library.activity.material.MaterialMainActivity$6", "", "", "", "void" ), 1269 );
		ajc$tjp_3 = ajc$factory.makeSJP( "method-execution", ajc$factory.makeMethodSig( "1", "showProgressDialog", "com.elsanix.library.activity.material.MaterialMainActivity$6", "", "", "", "void" ), 1280 );
		ajc$tjp_4 = ajc$factory.makeSJP( "method-execution", ajc$factory.makeMethodSig( "1", "hideProgressDialog", "com.elsanix.library.activity.material.MaterialMainActivity$6", "", "", "", "void" ), 1286 );
	}
	
	/**
	 * The activity whose progress view is shown or hidden; the static bodies read it through their
	 * listener argument.
	 */
	final MaterialMainActivity mainActivity;
	
	// Bodies of the listener methods below, run by MainThreadAspect through the AjcClosure classes.
	static final void hideProgressDialog_aroundBody6( final MaterialMainActivity$6 listener, final JoinPoint joinPoint ) {
		// The listener argument is not used here; the dialog is dismissed through DialogsManager's
		// static call, whatever the activity's state.
		DialogsManager.dismissProgressDialog(  );
	}
	
	static final void hideProgress_aroundBody2( final MaterialMainActivity$6 listener, final JoinPoint joinPoint ) {
		// Returns early once the activity is no longer alive, so a late call touches no views.
		if ( !Compatibility.isActivityAlive( listener.mainActivity ) ) { return; }
		// When getProgress() returns null, nothing is hidden; the value is read again for the
		// actual visibility change.
		if ( listener.mainActivity.getProgress(  ) != null ) {
			listener.mainActivity.getProgress(  ).setVisibility( View.GONE );
		}
	}
	
	static final void showProgressDialog_aroundBody4( final MaterialMainActivity$6 listener, final JoinPoint joinPoint ) {
		DialogsManager.showProgressDialog(  );
	}
	
	static final void showProgress_aroundBody0( final MaterialMainActivity$6 listener, final JoinPoint joinPoint ) {
		if ( !Compatibility.isActivityAlive( listener.mainActivity ) ) { return; }
		if ( listener.mainActivity.getProgress(  ) != null ) {
			// Starts a fade-in of the progress view and registers makeProgressVisible through
			// before(), which sets it VISIBLE; hideProgress sets GONE directly, without an
			// animation.
			Animations.fadeInViews( 150L, listener.mainActivity.getProgress(  ) ).start(  ).before( () -> listener.makeProgressVisible(  ) );
		}
	}
	
	/**
	 * The work is hideProgress_aroundBody2, reached through AjcClosure3 only when
	 * MainThreadAspect's advice proceeds.
	 */
	@AMainThread
	@Override
	public void hideProgress() {
		final JoinPoint ajc$1;
		ajc$1 = Factory.makeJP( ajc$tjp_2, this, this );
		MainThreadAspect.aspectOf(  ).ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75( new MaterialMainActivity$6$AjcClosure3( new Object[ ] {
                this,
                ajc$1
            } ), ajc$1 );
	}
	
	/**
	 * The work is hideProgressDialog_aroundBody6, reached through AjcClosure7 when
	 * MainThreadAspect proceeds.
	 */
	@AMainThread
	@Override
	public void hideProgressDialog() {
		final JoinPoint ajc$1;
		ajc$1 = Factory.makeJP( ajc$tjp_4, this, this );
		MainThreadAspect.aspectOf(  ).ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75( new MaterialMainActivity$6$AjcClosure7( new Object[ ] {
                this,
                ajc$1
            } ), ajc$1 );
	}
	
	/**
	 * The work is showProgress_aroundBody0, reached through AjcClosure1 when MainThreadAspect
	 * proceeds.
	 */
	@AMainThread
	@Override
	public void showProgress() {
		final JoinPoint ajc$1;
		ajc$1 = Factory.makeJP( ajc$tjp_1, this, this );
		MainThreadAspect.aspectOf(  ).ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75( new MaterialMainActivity$6$AjcClosure1( new Object[ ] {
                this,
                ajc$1
            } ), ajc$1 );
	}
	
	/**
	 * The work is showProgressDialog_aroundBody4, reached through AjcClosure5 when
	 * MainThreadAspect proceeds.
	 */
	@AMainThread
	@Override
	public void showProgressDialog() {
		final JoinPoint ajc$1;
		ajc$1 = Factory.makeJP( ajc$tjp_3, this, this );
		MainThreadAspect.aspectOf(  ).ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75( new MaterialMainActivity$6$AjcClosure5( new Object[ ] {
                this,
                ajc$1
            } ), ajc$1 );
	}
	
	/**
	 * Only called from the fade-in's before() hook, after showProgress_aroundBody0 has checked
	 * that getProgress() is not null; it reads getProgress() again instead of caching it.
	 */
	private void makeProgressVisible() {
		mainActivity.getProgress(  ).setVisibility( View.VISIBLE );
	}
}

/*
 * Runnable handed to the receiver's clearCache call during a content-source change. When run, it
 * broadcasts an auto-location detection intent through the activity and marks two content URIs as
 * changed. Building it fires NotificationsAspect's after-constructor advice, with the owning
 * receiver as the join-point argument.
 */
package com.elsanix.library.activity.material;

import android.content.Intent;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialMainActivity$3$1 implements Runnable {
	
	private static JoinPoint.StaticPart ajc$tjp_0;
	
	static {
		ajc$preClinit();
	}
	
	MaterialMainActivity$3$1( final MaterialMainActivity$3 arg0 ) {
		super();
		// Kept so run() can reach the activity through the receiver's mainActivity field, because
		// the runnable may run after contentSourceChanged has returned.
		this.receiver = arg0;
		final JoinPoint ajc$1;
		ajc$1 = Factory.makeJP( ajc$tjp_0, this, this, arg0 );
		NotificationsAspect.aspectOf(  ).ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76( ajc$1 );
	}
	
	private static void ajc$preClinit() {
		Factory ajc$factory = new Factory( "MaterialMainActivity.java", MaterialMainActivity$3$1.class );
		ajc$tjp_0 = ajc$factory.makeSJP( "constructor-execution", ajc$factory.makeConstructorSig( "0", "com.elsanix.library.activity.material.MaterialMainActivity$3$1", "com.elsanix.library.activity.material.MaterialMainActivity$3", "arg0", "" ), 332 );
	}
	
	final MaterialMainActivity$3 receiver;
	
	@Override
	public void run() {
		// The action is the application's package name plus the suffix, so only receivers
		// registered for this package's action string match it.
		Intent intent = new Intent(CraigslistApplication_.getInstance().getPackageName() + ".DETECT_AUTO_LOCATION");
		receiver.mainActivity.sendBroadcast(intent);
		
		// After the broadcast, both category and drawer-item content is flagged as changed,
		// passing null instead of a specific observer.
		LocalLoaderManager.notifyContentResolver(Contract.Category.contentUri, null);
		LocalLoaderManager.notifyContentResolver(Contract.DrawerItem.contentUri, null);
	}
}

/*
 * Subclass of ConfigContentProvider that, once the platform creates it, attaches the shared
 * ContentProviderBase_ singleton as its base and then runs the parent's onCreate. Each
 * construction is also reported to NotificationsAspect, using a join-point static part built once
 * in the static initializer.
 */
package com.elsanix.library.provider;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiver;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public final class ConfigContentProvider_ extends ConfigContentProvider {


	public ConfigContentProvider_() {
		super();
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(Factory.makeJP(constructorJoinPoint, this, this));
	}

	@Override
	public boolean onCreate() {
		// Runs before the parent's onCreate so that base is already assigned while that method
		// runs.
		init_();
		return super.onCreate();
	}

	private void init_() {
		base = ContentProviderBase_.getInstance_(getContext());
	}

	private static JoinPoint.StaticPart constructorJoinPoint = null;

	private static void preClinit() {
		Factory d = new Factory("ConfigContentProvider_.java", ConfigContentProvider_.class);
		constructorJoinPoint = d.makeSJP("constructor-execution", d.makeConstructorSig("1", "com.elsanix.library.provider.ConfigContentProvider_", "", "", ""), 13);
	}

	static {
		preClinit();
	}

}

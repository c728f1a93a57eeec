/*
 * Subclass of DataMapsFileObserver whose instances come only from the static getInstance_
 * factories, which call private constructors that store the Context, and optionally a root
 * fragment, and then run init_. Each constructor wraps its work in try/finally, so the
 * NotificationsAspect after-advice gets the constructor-execution join point whether or not
 * initialization throws. The join-point descriptors are built once in a static initializer, before
 * any constructor can use them.
 */
package com.elsanix.library.common;

import android.content.Context;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiver;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

@AReceiver(vvalue=R.string.receiver_data_maps_file_observer)
public final class DataMapsFileObserver_ extends DataMapsFileObserver {
	private static JoinPoint.StaticPart contextCtorPoint;
	private static JoinPoint.StaticPart fragmentCtorPoint;
	private Context context;
	private Object rootFragment;

	static {
	    // Runs at class load, so both static parts are set before the first constructor passes
	    // them to Factory.makeJP.
	    initPoints();
	}

	private static void initPoints() {
	    Factory factory = new Factory("DataMapsFileObserver_.java", DataMapsFileObserver_.class);
	    contextCtorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("2", "com.elsanix.library.common.DataMapsFileObserver_", "android.content.Context", "context", ""), 20);
	    fragmentCtorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("2", "com.elsanix.library.common.DataMapsFileObserver_", "android.content.Context:java.lang.Object", "context:rootFragment", ""), 25);
	}
	
	public static DataMapsFileObserver_ getInstance_(Context context) {
		return new DataMapsFileObserver_(context);
	}
	
	/**
	 * Replaces only the Context and reruns init_; rootFragment keeps whatever the constructor
	 * stored, and the aspect advice is not invoked here.
	 */
	public void rebind(Context context) {
		this.context = context;
		init_();
	}

	public static DataMapsFileObserver_ getInstance_(Context context, Object rootFragment) {
		return new DataMapsFileObserver_(context, rootFragment);
	}
	
	private DataMapsFileObserver_(Context context) {
	    // The join point records this instance as both this and target, with the constructor
	    // arguments as its arguments.
	    JoinPoint point = Factory.makeJP(contextCtorPoint, this, this, context);
	    try {
	    	this.context = context;
	    	init_();
	    } finally {
	    	NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
	    }
	}

	private DataMapsFileObserver_(Context context, Object rootFragment) {
		JoinPoint point = Factory.makeJP(fragmentCtorPoint, this, this, context, rootFragment);
		try {
			this.context = context;
			this.rootFragment = rootFragment;
			init_();
		} finally {
			NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
		}
	}

	private void init_() {
	}
}

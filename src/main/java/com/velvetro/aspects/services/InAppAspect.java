/*
 * Weaves in-app billing into the app through AspectJ advice. A class annotated with
 * InAppConfiguration supplies the public-key resource id, item list and main activity name when it
 * is statically initialized. Activity lifecycle callbacks then create the billing helper, run its
 * asynchronous setup and query the inventory into a shared field. Methods annotated as purchase or
 * subscription launchers start the matching flow for their annotated SKU before their own body
 * runs, while annotated field reads and availability methods get answers computed from the cached
 * inventory. Each setup, query and purchase outcome is broadcast, and destroying the main activity
 * disposes of the helper so a later lifecycle callback builds a new one.
 */
package com.velvetro.aspects.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.services.GoogleInAppPurchase;
import com.velvetro.aspects.annotations.services.GoogleSubscriptionPurchase;
import com.velvetro.aspects.annotations.services.InAppAvailable;
import com.velvetro.aspects.annotations.services.InAppConfiguration;
import com.velvetro.aspects.annotations.services.InAppItem;
import com.velvetro.aspects.annotations.services.InAppPurchased;
import com.velvetro.aspects.classes.DeviceModelType;
import com.velvetro.aspects.classes.DeviceModelUtils;
import com.velvetro.aspects.classes.google.IabHelper;
import com.velvetro.aspects.classes.google.IabResult;
import com.velvetro.aspects.classes.google.Inventory;
import com.velvetro.aspects.classes.google.Purchase;
import com.velvetro.aspects.classes.utils.IABCommonUtils;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class InAppAspect {

	/**
	 * Request code passed to both the purchase and the subscription flow launches.
	 */
	private final static int RC_REQUEST = 10001;

	private final static String TAG = "InAppAspect";

	private final static String GOOGLE_TAG = TAG + " Google";

	/**
	 * Google In-app
	 */
	private IabHelper googleIabHelper;

	/**
	 * Inventory from the last successful query, with completed purchases appended by the purchase
	 * listener. It stays null until setup and the first query succeed, and it is not cleared when
	 * the helper is disposed.
	 */
	private Inventory googleInventory;

	/**
	 * In app fields
	 */
	private int base64EncodedPublicKeyId;
	private String base64EncodedPublicKey;
	private InAppItem[] inAppItems;
	/**
	 * Fully qualified class name compared against each destroyed activity to decide when to
	 * dispose of the helper.
	 */
	private String mainActivity;

	/**
	 * Set before setup starts, so only one helper is built between main-activity destructions and
	 * a failed setup is not retried until the flag is cleared on destroy.
	 */
	private boolean googleRegistered;

	/**
	 * Listener that's called when we finish querying the items and subscriptions we own
	 */
	private final IabHelper.QueryInventoryFinishedListener gotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// The outcome is broadcast first, so listeners hear about every query even when the helper
		// was disposed or the query failed.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			sendResultBroadcast("ON_QUERY_INVENTORY_FINISHED_RESULT", result);
			if (VelvetroApplication.DEBUG)
				Logger.d(GOOGLE_TAG, "Query inventory finished.");

			// Have we been disposed of in the meantime? If so, quit.
			if (googleIabHelper == null) return;

			// Is it a failure?
			if (result.isFailure()) {
				if (VelvetroApplication.DEBUG)
					Logger.e(GOOGLE_TAG, "Failed to query inventory: " + result.toString());
				return;
			}

			if (VelvetroApplication.DEBUG)
				Logger.d(GOOGLE_TAG, "Query inventory was successful.");

			// The whole inventory is replaced, and the status broadcast lets observers re-read
			// purchase state through the field and availability advice.
			googleInventory = inventory;
			IABCommonUtils.broadcastPurchaseStatusChange();
		}
	};

	/**
	 * Callback for when a purchase is finished
	 */
	private final IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, java.util.List<Purchase> purchases) {
			sendResultBroadcast("ON_IAB_PURCHASE_FINISHED_RESULT", result);
			if (VelvetroApplication.DEBUG)
				Logger.d(GOOGLE_TAG, "Purchase finished: " + result + ", purchase count: " + purchases.size());

			// if we were disposed of in the meantime, quit.
			if (googleIabHelper == null) return;

			if (result.isFailure()) {
				if (VelvetroApplication.DEBUG)
					Logger.e(GOOGLE_TAG, "Error purchasing: " + result);
				return;
			}

			// A single purchase failing verification aborts the whole batch before the inventory
			// is touched.
			for (Purchase purchase : purchases) {
				if (!verifyDeveloperPayload(purchase)) {
					if (VelvetroApplication.DEBUG)
						Logger.e(GOOGLE_TAG, "Error purchasing. Authenticity verification failed.");
					return;
				}
			}

			// If no inventory has been loaded yet, these purchases are not stored here, though the
			// status broadcast still goes out.
			if (null != googleInventory) {
				googleInventory.addPurchases(purchases);
			}
			if (VelvetroApplication.DEBUG)
				Logger.d(GOOGLE_TAG, "Purchase successful.");

			IABCommonUtils.broadcastPurchaseStatusChange();
		}

	};

	/**
	 * Holds whatever singleton construction threw, so aspectOf can report it as the cause.
	 */
	private static Throwable initFailureCause;

	static {
		try {
			initSingleton();
		}
		catch (Throwable e) {
			initFailureCause = e;
		}
	}

	private static void initSingleton() {
		ajc$perSingletonInstance = new InAppAspect();
	}

	/**
	 * Returns the instance built in the static initializer, or throws NoAspectBoundException
	 * carrying the stored failure when construction failed.
	 */
	public static InAppAspect aspectOf() {
		if (ajc$perSingletonInstance == null) throw new NoAspectBoundException("com_velvetro_aspects_services_InAppAspect", initFailureCause);
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return !(ajc$perSingletonInstance == null);
	}

	public static boolean verifyDeveloperPayload(Purchase purchase) {
		String payload = purchase.getDeveloperPayload();

		/*
		 * TODO: verify that the developer payload of the purchase is correct.
		 * Until then every purchase is accepted.
		 */

		return true;
	}

	/**
	 * Matches methods annotated GoogleSubscriptionPurchase; the advice below binds only those
	 * taking exactly one Activity argument.
	 */
	@Pointcut("execution(@com.velvetro.aspects.annotations.services.GoogleSubscriptionPurchase * *(..))")
	void subscribeGoogleInAppCallsPointcut() { }
	
	@Pointcut("execution(@com.velvetro.aspects.annotations.services.GoogleInAppPurchase * *(..))")
	void purchaseGoogleInAppCallsPointcut() { }

	/**
	 * Starts the subscription flow, then always runs the annotated method with the same activity
	 * and returns its result. With no usable SKU the method runs without a flow. A flow already in
	 * progress or an illegal helper state leads to onException, and the method still runs
	 * afterwards.
	 */
	@Around(value = "subscribeGoogleInAppCallsPointcut() && args(activity)")
	public Object aroundSubscriptionLaunch(ProceedingJoinPoint pjp, Activity activity) throws Throwable {
		final String sku = sku(pjp);
		if (sku == null) return pjp.proceed(new Object[] { activity });

		if (VelvetroApplication.DEBUG)
			Logger.d(GOOGLE_TAG, "launchPurchaseFlow for " + sku);
		try {
			googleIabHelper.launchSubscriptionPurchaseFlow(activity, sku, googleInventory, RC_REQUEST, purchaseFinishedListener);
		} catch (IabHelper.IabAsyncInProgressException e) {
			onException(activity, e);
		} catch (IllegalStateException e) {
			onException(activity, e);
		}

		return pjp.proceed(new Object[] { activity });
	}

	/**
	 * Same sequence as the subscription advice, but starts a one-time purchase flow.
	 */
	@Around(value = "purchaseGoogleInAppCallsPointcut() && args(activity)")
	public Object aroundPurchaseLaunch(ProceedingJoinPoint pjp, Activity activity) throws Throwable {
		final String sku = sku(pjp);
		if (sku == null) return pjp.proceed(new Object[] { activity });

		if (VelvetroApplication.DEBUG)
			Logger.d(GOOGLE_TAG, "launchPurchaseFlow for " + sku);
		try {
			googleIabHelper.launchPurchaseFlow(activity, sku, googleInventory, RC_REQUEST, purchaseFinishedListener);
		} catch (IabHelper.IabAsyncInProgressException e) {
			onException(activity, e);
		} catch (IllegalStateException e) {
			onException(activity, e);
		}

		return pjp.proceed(new Object[] { activity });
	}
	
	/**
	 * Matches reads of any field annotated InAppPurchased, so the advice below supplies the value
	 * in place of the stored field.
	 */
	@Pointcut("get(@com.velvetro.aspects.annotations.services.InAppPurchased * *)")
	void annotatedWithPointcut() {}
	/**
	 * The stored field is never read, because proceed is not called. The result has three states:
	 * null while no inventory is loaded, TRUE for a verified purchase of the SKU, and FALSE
	 * otherwise. Example: with the inventory loaded and no purchase for the SKU, purchase stays
	 * null, purchased stays null, and then becomes FALSE.
	 */
	@Around("annotatedWithPointcut()")
	public Boolean aroundInAppPurchased(ProceedingJoinPoint joinPoint, final JoinPoint.StaticPart staticPart) {
		Field field = ((FieldSignature) staticPart.getSignature()).getField();
		Annotation[] anses = field.getAnnotations();
		for (Annotation ans: anses) {
			if (ans instanceof InAppPurchased) {
				int skuResId = ((InAppPurchased) ans).sku();
				String sku = ResourcesManager.getInstance().getString(skuResId);
				
				Purchase purchase = (googleInventory != null && googleInventory.hasPurchase(sku)) ? googleInventory.getPurchase(sku) : null;
				Boolean purchased = null;
				if (purchase != null) {
					// Only a purchase that passes verifyDeveloperPayload and has a purchase state
					// equal to 0 counts as purchased.
					purchased = verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0 ? true : false;
				}
				// Inventory is loaded but holds no purchase for this sku
				// In that case we return false
				
				if (googleInventory != null && purchased == null) purchased = Boolean.FALSE;
				
				return purchased;
			}
		}
		
		return null;
	}
	
	/**
	 * Replaces the annotated method without running it. It answers TRUE only when the loaded
	 * inventory holds a purchase for the SKU, and null in every other case, never FALSE.
	 */
	@Around("execution(@com.velvetro.aspects.annotations.services.InAppAvailable * *(..))")
	public Boolean aroundInAppAvailable(ProceedingJoinPoint joinPoint, final JoinPoint.StaticPart staticPart) {
		Method method = ((MethodSignature) staticPart.getSignature()).getMethod();
		Annotation[] anses = method.getAnnotations();
		for (Annotation ans: anses) {
			if (ans instanceof InAppAvailable) {
				int skuResId = ((InAppAvailable) ans).sku();
				String sku = ResourcesManager.getInstance().getString(skuResId);
				
				Boolean available = null;
				if (googleInventory != null && googleInventory.hasPurchase(sku)) available = Boolean.TRUE;
				
				return available;
			}
		}
		
		return null;
	}

	/**
	 * Copies the settings from the first InAppConfiguration annotation on the class being
	 * initialized. This has to happen before the first registration, because the helper's key is
	 * resolved from the stored resource id.
	 */
	@Before(value = "staticinitialization(@com.velvetro.aspects.annotations.services.InAppConfiguration *)")
	public void beforeInAppConfiguration(final JoinPoint.StaticPart sp) {
		Signature signature = sp.getSignature();

		if (signature instanceof CodeSignature) {
			CodeSignature cs = (CodeSignature) signature;

			Annotation[] annotations = cs.getDeclaringType().getAnnotations();
			for (Annotation ans : annotations) {
				if (ans instanceof InAppConfiguration) {
					InAppConfiguration configuration = (InAppConfiguration) ans;
					base64EncodedPublicKeyId = configuration.base64EncodedPublicKey();
					inAppItems = configuration.items();
					mainActivity = configuration.mainActivity();

					break;
				}
			}
		}
	}
	
	@Pointcut("execution(* android.app.Application.ActivityLifecycleCallbacks+.onActivityCreated(..))")
	void onActivityCreatedPointcut() {}
	/**
	 * Runs before any ActivityLifecycleCallbacks implementation handles a new activity. It
	 * registers billing only for activities started with the main or view action, and only when
	 * the device model type is OTHER.
	 */
	@Before("onActivityCreatedPointcut() && args(activity, savedInstanceState)")
	public void beforeActivityCreated(Activity activity, Bundle savedInstanceState) {
		if (activity != null) {
			Intent intent = activity.getIntent();
			if (intent != null) {
				String action = intent.getAction();
				if ((TextUtils.equals(action, Intent.ACTION_MAIN) || TextUtils.equals(action, Intent.ACTION_VIEW)) && DeviceModelUtils.getDeviceModelType() == DeviceModelType.OTHER) {
					ensureGoogleInAppListenerRegistration();
				}
			}
		}
	}
	
	@Pointcut("execution(* android.app.Application.ActivityLifecycleCallbacks+.onActivityResumed(..))")
	void onActivityResumedPointcut() {}
	/**
	 * Resumed and started callbacks register for any activity, which recreates the helper after
	 * the main activity has been destroyed.
	 */
	@Before("onActivityResumedPointcut()")
	public void beforeActivityResumed() {
		if (DeviceModelUtils.getDeviceModelType() == DeviceModelType.OTHER) {
			ensureGoogleInAppListenerRegistration();
		}
	}
	
	@Pointcut("execution(* android.app.Application.ActivityLifecycleCallbacks+.onActivityStarted(..))")
	void onActivityStartedPointcut() {}
	@Before("onActivityStartedPointcut()")
	public void beforeActivityStarted() {
		if (DeviceModelUtils.getDeviceModelType() == DeviceModelType.OTHER) {
			ensureGoogleInAppListenerRegistration();
		}
	}
	
	@Pointcut("execution(* android.app.Application.ActivityLifecycleCallbacks+.onActivityDestroyed(..))")
	void onActivityDestroyedPointcut() {}
	@Before("onActivityDestroyedPointcut() && args(activity)")
	public void beforeActivityDestroyed(Activity activity) {
		// Only the configured main activity triggers disposal. The listeners check googleIabHelper
		// for null, so late callbacks from the old helper return early.
		if (activity != null && TextUtils.equals(activity.getClass().getName(), mainActivity)) {
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "Main activity destroyed");
			googleRegistered = false;

			if (googleIabHelper != null) {
				try {
					// Disposal errors are only logged, so the reference is still cleared below.
					googleIabHelper.dispose();
				} catch (Exception e) {
					if (VelvetroApplication.DEBUG)
						Logger.e(TAG, null, e);
				}

				googleIabHelper = null;
			}
		}
	}

	/**
	 * Does nothing while the flag is set. Otherwise it resolves the key, builds the helper on the
	 * application instance and starts setup; a successful setup chains into an asynchronous
	 * inventory query answered by gotInventoryListener.
	 */
	public void ensureGoogleInAppListenerRegistration() {
		if (!googleRegistered) {
			googleRegistered = true;
			base64EncodedPublicKey = ResourcesManager.getInstance().getString(base64EncodedPublicKeyId);

			// Create the helper, passing it our context and the public key to verify signatures with
			googleIabHelper = new IabHelper(VelvetroApplication.getInstanceAlt(), base64EncodedPublicKey);

			// debug logging follows the application's debug flag
			googleIabHelper.enableDebugLogging(VelvetroApplication.DEBUG);

			// Start setup. This is asynchronous and the specified listener will be called once setup completes.
			googleIabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					sendResultBroadcast("ON_IAB_SETUP_RESULT", result);
					// The null check covers disposal between the start of setup and its
					// completion.
					if (result.isFailure() || googleIabHelper == null) return;
					try {
						googleIabHelper.queryInventoryAsync(gotInventoryListener);
					} catch (IabHelper.IabAsyncInProgressException e) {
						if (VelvetroApplication.DEBUG)
							Logger.e(GOOGLE_TAG, null, e);
					}
				}
			});
		}
	}

	/**
	 * Registration errors are only logged, so the error toast is still shown. Registration itself
	 * is a no-op while a helper is already registered.
	 */
	public void onException(Activity activity, Exception e) {
		try {
			ensureGoogleInAppListenerRegistration();
		} catch (Exception ignore) {
			if (VelvetroApplication.DEBUG)
				Logger.e(TAG, null, ignore);
		}

		if (activity != null)
			Toast.makeText(activity, R.string.in_app_purchase_error_label, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The action is the package name, a dot and the result key, so the package com.example with
	 * ON_IAB_SETUP_RESULT gives com.example.ON_IAB_SETUP_RESULT, and the result message goes in
	 * the message extra. A null result is only logged.
	 */
	public void sendResultBroadcast(String resultAction, IabResult result) {
		if (result != null) {
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "sendResultBroadcast:"+ resultAction);
			Intent intent = new Intent(VelvetroApplication.getInstanceAlt().getPackageName() + "." + resultAction);
			intent.putExtra("message", result.getMessage());
			VelvetroApplication.getInstanceAlt().sendBroadcast(intent);
		}
		else {
			if (VelvetroApplication.DEBUG)
				Logger.d(TAG, "sendResultBroadcast:"+ resultAction);
		}
	}

	/**
	 * Takes the resource id from the first purchase or subscription annotation on the method. No
	 * such annotation, or an id of 0 or below, yields null, which makes the launch advice skip the
	 * flow.
	 */
	public String sku(JoinPoint tjp) {
		Method method = ((MethodSignature) tjp.getSignature()).getMethod();
		Annotation[] anses = method != null ? method.getAnnotations() : null;
		int lgvalue = 0;
		if (anses != null) {
			for (Annotation ans: anses) {
				if (ans instanceof GoogleInAppPurchase) {
					lgvalue = ((GoogleInAppPurchase) ans).vvalue();
					break;
				} else if (ans instanceof GoogleSubscriptionPurchase) {
					lgvalue = ((GoogleSubscriptionPurchase) ans).vvalue();
					break;
				}
			}
		}

		if (lgvalue <= 0) return null;

		String sku = ResourcesManager.getInstance().getString(lgvalue);
		return sku;
	}

	/**
	 * The single instance, created in the static initializer and returned by aspectOf.
	 */
	public static InAppAspect ajc$perSingletonInstance;

	/**
	 * Static accessor that returns the private inventory of the given aspect instance.
	 */
	public static Inventory ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(InAppAspect aspect) {
		return aspect.googleInventory;
	}
}

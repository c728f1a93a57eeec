/*
 * Works out whether the user holds a valid Google purchase and reports each change of that status
 * as a user attribute. Each purchase kind is a static Boolean field tagged with @InAppPurchased,
 * which names an SKU string resource. The check methods get that annotation through the field's
 * AspectJ join point signature, look the SKU up in the InAppAspect Google inventory and validate
 * the purchase. purchaseStatus calls purchaseStatusInternal, which tries the one-time item, then
 * the lifetime item, then the yearly subscription, and stops at the first that is purchased. All
 * state is static: the join point descriptors built in the static block and the last reported
 * status.
 */
package com.elsanix.library.manager;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.extra.InAppStatus;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.services.InAppPurchased;
import com.velvetro.aspects.classes.google.Purchase;
import com.velvetro.aspects.services.InAppAspect;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class InAppPurchaseManager
{
	private static final String TAG = InAppPurchaseManager.class.getSimpleName();

	/**
	 * Each annotated field stands for one SKU. The check methods take only the annotation's SKU
	 * from the reflected field, so the field's own null value plays no part in the result.
	 */
	@InAppPurchased(sku = R.string.google_inapp_sku)
	private static Boolean isGoogleInAppPurchased = null;

	@InAppPurchased(sku = R.string.google_inapp_lifetime_sku)
	private static Boolean isGoogleInAppLifetime = null;

	@InAppPurchased(sku = R.string.google_subscription_year_sku)
	private static Boolean isGoogleSubscriptionYear = null;

	@InAppPurchased(sku = R.string.amazon_inapp_sku)
	private static Boolean isAmazonInAppPurchased = null;

	@InAppPurchased(sku = R.string.amazon_inapp_lifetime_sku)
	private static Boolean isAmazonInAppLifetime = null;

	@InAppPurchased(sku = R.string.amazon_subscription_no_ads_sku, subscription = true)
	private static Boolean isAmazonSubscriptionYear = null;

	/**
	 * Holds the last status that was reported. It starts as null, so the first call to
	 * purchaseStatus always reports, whatever the result.
	 */
	private static InAppStatus lastInAppStatus = null;

	private static boolean isPurcahsedStatus(InAppStatus inAppStatus)
	{
		return inAppStatus == InAppStatus.PURCHASED;
	}

	/**
	 * Computes the current status and, only when it differs from the one last reported, stores it
	 * and pushes it as the inapp_status user attribute. Repeated calls with an unchanged status
	 * send nothing.
	 */
	public static InAppStatus purchaseStatus()
	{
		InAppStatus st = purchaseStatusInternal();
		// Reference comparison is enough here because the statuses are enum constants. A change
		// from NOT_PURCHASED to PURCHASED, or the first call after start-up, triggers one report.
		if (lastInAppStatus != st)
		{
			lastInAppStatus = st;
			// The value is the status's string form in lower case. If InAppStatus keeps the
			// default enum toString, NOT_PURCHASED is sent as not_purchased.
			updateUserAttr("inapp_status", ("" + st).toLowerCase());
		}
		return st;
	}

	/**
	 * The annotation names the receiver as a string resource. The body only packages name and
	 * value into a join point and runs NotificationsAspect's before advice with it; the advice
	 * does the actual notifying.
	 */
	@ANotify(vvalue = R.string.receiver_user_attr_update)
	private static void updateUserAttr(final String name, final String value)
	{
		// This and target are null because the method is static. The descriptor comes from the
		// static block, which class initialisation runs before any call can reach here.
		JoinPoint joinPoint = Factory.makeJP(updateUserAttrJoinPoint, null, null, name, value);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
	}

	/**
	 * Checks in a fixed priority order and returns PURCHASED for the first SKU that validates,
	 * otherwise NOT_PURCHASED. It never returns null.
	 */
	private static InAppStatus purchaseStatusInternal()
	{
		final InAppStatus NOT_PURCHASED = InAppStatus.NOT_PURCHASED;

		// A stored preference forces NOT_PURCHASED before any inventory lookup is made.
		if (Prefs.i().p().notPurchased().get())
		{
			if (VelvetroApplication.DEBUG)
			{
				Logger.d(TAG, "purchaseStatus:fake_not_purchased");
			}
			return NOT_PURCHASED;
		}

		InAppStatus inAppStatus = NOT_PURCHASED;

		// A non-null first result means the inventory was present, so the second lookup of the
		// same SKU yields a definite Boolean, which is unboxed here. True requires an existing
		// purchase with a verified payload and state 0.
		if (checkGoogleInAppPurchasedFirst(InAppAspect.aspectOf(), null, googleInAppPurchasedFirstJoinPoint) != null
				&& checkGoogleInAppPurchasedSecond(InAppAspect.aspectOf(), null, googleInAppPurchasedSecondJoinPoint))
		{
			inAppStatus = InAppStatus.PURCHASED;
		}
		if (isPurcahsedStatus(inAppStatus))
		{
			if (VelvetroApplication.DEBUG)
			{
				Logger.d(TAG, "InApp purchased");
			}
			// Returning early skips the lifetime and subscription checks entirely.
			return inAppStatus;
		}
		else
		{
			if (VelvetroApplication.DEBUG)
			{
				Logger.d(TAG, "InApp is not purchased");
			}
		}

		// On reaching this point inAppStatus is always NOT_PURCHASED, because a purchased one-time
		// item returned above.
		if (checkGoogleInAppLifetimeFirst(InAppAspect.aspectOf(), null, googleInAppLifetimeFirstJoinPoint) != null
				&& checkGoogleInAppLifetimeSecond(InAppAspect.aspectOf(), null, googleInAppLifetimeSecondJoinPoint))
		{
			inAppStatus = InAppStatus.PURCHASED;
		}
		if (isPurcahsedStatus(inAppStatus))
		{
			if (VelvetroApplication.DEBUG)
			{
				Logger.d(TAG, "InApp purchased for lifetime");
			}
		}
		else
		{
			if (VelvetroApplication.DEBUG)
			{
				Logger.d(TAG, "InApp is not purchased for lifetime");
			}

			// The yearly subscription is consulted only when the lifetime item failed. A null
			// first result, meaning no inventory, leaves the status NOT_PURCHASED.
			if (checkGoogleSubscriptionYearFirst(InAppAspect.aspectOf(), null, googleSubscriptionYearFirstJoinPoint) != null)
			{
				inAppStatus = checkGoogleSubscriptionYearSecond(InAppAspect.aspectOf(), null, googleSubscriptionYearSecondJoinPoint) ? InAppStatus.PURCHASED : NOT_PURCHASED;
			}
			if (isPurcahsedStatus(inAppStatus))
			{
				if (VelvetroApplication.DEBUG) Logger.d(TAG, "1 year subscription purchased");
			}
			else
			{
				if (VelvetroApplication.DEBUG) Logger.d(TAG, "1 year subscription is not purchased");
			}
		}

		if (VelvetroApplication.DEBUG)
		{
			Logger.d(TAG, "**********");
		}

		// This holds PURCHASED if either the lifetime item or the subscription validated, else
		// NOT_PURCHASED.
		return inAppStatus;
	}

	// Join point descriptors for updateUserAttr and the woven reads of the purchase fields
	static
	{
		// The descriptors name fields and methods by string. getField on a field signature
		// resolves the reflected field from these names, so renaming a purchase field without
		// updating its string here breaks the annotation lookup in the matching check method.
		Factory factory = new Factory("InAppPurchaseManager.java", InAppPurchaseManager.class);
		// This describes updateUserAttr's execution, with its two String parameters, for the
		// notification advice.
		updateUserAttrJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "updateUserAttr", "com.elsanix.library.manager.InAppPurchaseManager", "java.lang.String:java.lang.String", "name:value", "", "void"), 41);
		// Each purchase field gets two descriptors, First and Second, one for each of the two
		// reads in a single condition in purchaseStatusInternal.
		googleInAppPurchasedFirstJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("a", "isGoogleInAppPurchased", "com.elsanix.library.manager.InAppPurchaseManager", "java.lang.Boolean"), 101);
		googleInAppPurchasedSecondJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("a", "isGoogleInAppPurchased", "com.elsanix.library.manager.InAppPurchaseManager", "java.lang.Boolean"), 102);
		googleInAppLifetimeFirstJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("a", "isGoogleInAppLifetime", "com.elsanix.library.manager.InAppPurchaseManager", "java.lang.Boolean"), 111);
		googleInAppLifetimeSecondJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("a", "isGoogleInAppLifetime", "com.elsanix.library.manager.InAppPurchaseManager", "java.lang.Boolean"), 112);
		googleSubscriptionYearFirstJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("a", "isGoogleSubscriptionYear", "com.elsanix.library.manager.InAppPurchaseManager", "java.lang.Boolean"), 123);
		googleSubscriptionYearSecondJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("a", "isGoogleSubscriptionYear", "com.elsanix.library.manager.InAppPurchaseManager", "java.lang.Boolean"), 124);
	}

	/**
	 * These declarations have no initialisers, so the values assigned in the static block above
	 * are kept.
	 */
	private static JoinPoint.StaticPart updateUserAttrJoinPoint;
	private static JoinPoint.StaticPart googleInAppPurchasedFirstJoinPoint;
	private static JoinPoint.StaticPart googleInAppPurchasedSecondJoinPoint;
	private static JoinPoint.StaticPart googleInAppLifetimeFirstJoinPoint;
	private static JoinPoint.StaticPart googleInAppLifetimeSecondJoinPoint;
	private static JoinPoint.StaticPart googleSubscriptionYearFirstJoinPoint;
	private static JoinPoint.StaticPart googleSubscriptionYearSecondJoinPoint;

	/**
	 * Returns the raw field value, which nothing in this class assigns, so it stays null.
	 */
	private static final Boolean readGoogleInAppLifetimeFirst()
	{
		return (InAppPurchaseManager.isGoogleInAppLifetime);
	}


	// Resolves the field's @InAppPurchased SKU and checks it against the Google inventory
	private static final Boolean checkGoogleInAppLifetimeFirst(final InAppAspect aspect, final AroundClosure aroundClosure, final JoinPoint.StaticPart staticPartForThisJoinPoint)
	{
		// Reflection on the signature's field gives its annotations; the aspect is used only for
		// its Google inventory.
		final Annotation[] declaredAnnotations = ((FieldSignature)staticPartForThisJoinPoint.getSignature()).getField().getAnnotations();
		for (int length = declaredAnnotations.length, i = 0; i < length; ++i)
		{
			final Annotation annotation = declaredAnnotations[i];
			// Only the first @InAppPurchased annotation counts. A field without one falls through
			// the loop and gets null.
			if (annotation instanceof InAppPurchased)
			{
				// The annotation holds a string resource id, which is resolved here to the SKU
				// text used as the inventory key.
				final String string = ResourcesManager.getInstance().getString(((InAppPurchased)annotation).sku());
				Purchase purchase;
				// The inventory is read through the aspect's accessor. A null inventory, or one
				// without this SKU, leaves purchase null.
				if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect) != null && InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect).hasPurchase(string))
				{
					purchase = InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect).getPurchase(string);
				}
				else
				{
					purchase = null;
				}
				Boolean b;
				if (purchase != null)
				{
					// A purchase counts only if its developer payload verifies and its purchase
					// state equals 0; otherwise the result is FALSE.
					b = (InAppAspect.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0);
				}
				else
				{
					b = null;
				}
				// Outcomes: no inventory gives null, an inventory without the SKU gives FALSE, and
				// an existing purchase gives its validity. For example, a loaded inventory lacking
				// the SKU turns b == null into FALSE.
				return (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect) != null && b == null) ? Boolean.FALSE : b;
			}
		}
		// Reached only when the field carries no @InAppPurchased annotation.
		return null;
	}

	private static final Boolean readGoogleInAppLifetimeSecond()
	{
		return (InAppPurchaseManager.isGoogleInAppLifetime);
	}


	/**
	 * Same lookup and outcome rules as checkGoogleInAppLifetimeFirst, reached through the second
	 * read's descriptor. purchaseStatusInternal unboxes its result, so it is called only after the
	 * first call returned non-null.
	 */
	private static final Boolean checkGoogleInAppLifetimeSecond(final InAppAspect aspect, final AroundClosure aroundClosure, final JoinPoint.StaticPart staticPartForThisJoinPoint)
	{
		final Annotation[] declaredAnnotations = ((FieldSignature)staticPartForThisJoinPoint.getSignature()).getField().getAnnotations();
		for (int length = declaredAnnotations.length, i = 0; i < length; ++i)
		{
			final Annotation annotation = declaredAnnotations[i];
			if (annotation instanceof InAppPurchased)
			{
				final String string = ResourcesManager.getInstance().getString(((InAppPurchased)annotation).sku());
				Purchase purchase;
				if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect) != null && InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect).hasPurchase(string))
				{
					purchase = InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect).getPurchase(string);
				}
				else
				{
					purchase = null;
				}
				Boolean b;
				if (purchase != null)
				{
					b = (InAppAspect.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0);
				}
				else
				{
					b = null;
				}
				// Null is returned only when the inventory itself is absent; a loaded inventory
				// always yields TRUE or FALSE.
				return (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect) != null && b == null) ? Boolean.FALSE : b;
			}
		}
		return null;
	}

	private static final Boolean readGoogleInAppPurchasedFirst()
	{
		return (InAppPurchaseManager.isGoogleInAppPurchased);
	}


	/**
	 * Validates the one-time item. Its null result, meaning no inventory, makes
	 * purchaseStatusInternal skip the second read.
	 */
	private static final Boolean checkGoogleInAppPurchasedFirst(final InAppAspect aspect, final AroundClosure aroundClosure, final JoinPoint.StaticPart staticPartForThisJoinPoint)
	{
		final Annotation[] declaredAnnotations = ((FieldSignature)staticPartForThisJoinPoint.getSignature()).getField().getAnnotations();
		for (int length = declaredAnnotations.length, i = 0; i < length; ++i)
		{
			final Annotation annotation = declaredAnnotations[i];
			if (annotation instanceof InAppPurchased)
			{
				final String string = ResourcesManager.getInstance().getString(((InAppPurchased)annotation).sku());
				Purchase purchase;
				if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect) != null && InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect).hasPurchase(string))
				{
					purchase = InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect).getPurchase(string);
				}
				else
				{
					purchase = null;
				}
				Boolean b;
				if (purchase != null)
				{
					b = (InAppAspect.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0);
				}
				else
				{
					b = null;
				}
				// Example: with a loaded inventory holding the SKU but with a payload that fails
				// verification, b is FALSE and is returned unchanged.
				return (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect) != null && b == null) ? Boolean.FALSE : b;
			}
		}
		return null;
	}

	private static final Boolean readGoogleInAppPurchasedSecond()
	{
		return (InAppPurchaseManager.isGoogleInAppPurchased);
	}


	/**
	 * Second read for the one-time item. Its result is unboxed in the caller's condition, so it
	 * must be non-null there.
	 */
	private static final Boolean checkGoogleInAppPurchasedSecond(final InAppAspect aspect, final AroundClosure aroundClosure, final JoinPoint.StaticPart staticPartForThisJoinPoint)
	{
		final Annotation[] declaredAnnotations = ((FieldSignature)staticPartForThisJoinPoint.getSignature()).getField().getAnnotations();
		for (int length = declaredAnnotations.length, i = 0; i < length; ++i)
		{
			final Annotation annotation = declaredAnnotations[i];
			if (annotation instanceof InAppPurchased)
			{
				final String string = ResourcesManager.getInstance().getString(((InAppPurchased)annotation).sku());
				Purchase purchase;
				if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect) != null && InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect).hasPurchase(string))
				{
					purchase = InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect).getPurchase(string);
				}
				else
				{
					purchase = null;
				}
				Boolean b;
				if (purchase != null)
				{
					b = (InAppAspect.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0);
				}
				else
				{
					b = null;
				}
				return (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect) != null && b == null) ? Boolean.FALSE : b;
			}
		}
		return null;
	}

	private static final Boolean readGoogleSubscriptionYearFirst()
	{
		return (InAppPurchaseManager.isGoogleSubscriptionYear);
	}


	/**
	 * First read for the yearly subscription. A non-null result lets purchaseStatusInternal set
	 * the status from the second read.
	 */
	private static final Boolean checkGoogleSubscriptionYearFirst(final InAppAspect aspect, final AroundClosure aroundClosure, final JoinPoint.StaticPart staticPartForThisJoinPoint)
	{
		final Annotation[] declaredAnnotations = ((FieldSignature)staticPartForThisJoinPoint.getSignature()).getField().getAnnotations();
		for (int length = declaredAnnotations.length, i = 0; i < length; ++i)
		{
			final Annotation annotation = declaredAnnotations[i];
			if (annotation instanceof InAppPurchased)
			{
				final String string = ResourcesManager.getInstance().getString(((InAppPurchased)annotation).sku());
				Purchase purchase;
				if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect) != null && InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect).hasPurchase(string))
				{
					purchase = InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect).getPurchase(string);
				}
				else
				{
					purchase = null;
				}
				Boolean b;
				if (purchase != null)
				{
					b = (InAppAspect.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0);
				}
				else
				{
					b = null;
				}
				// An absent inventory returns null, which the caller treats as leaving the
				// subscription status unset.
				return (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect) != null && b == null) ? Boolean.FALSE : b;
			}
		}
		return null;
	}

	private static final Boolean readGoogleSubscriptionYearSecond()
	{
		return (InAppPurchaseManager.isGoogleSubscriptionYear);
	}


	/**
	 * Second read for the yearly subscription. Its Boolean picks PURCHASED or NOT_PURCHASED in the
	 * caller's ternary, which unboxes it.
	 */
	private static final Boolean checkGoogleSubscriptionYearSecond(final InAppAspect aspect, final AroundClosure aroundClosure, final JoinPoint.StaticPart staticPartForThisJoinPoint)
	{
		final Annotation[] declaredAnnotations = ((FieldSignature)staticPartForThisJoinPoint.getSignature()).getField().getAnnotations();
		for (int length = declaredAnnotations.length, i = 0; i < length; ++i)
		{
			final Annotation annotation = declaredAnnotations[i];
			if (annotation instanceof InAppPurchased)
			{
				final String string = ResourcesManager.getInstance().getString(((InAppPurchased)annotation).sku());
				Purchase purchase;
				if (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect) != null && InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect).hasPurchase(string))
				{
					purchase = InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect).getPurchase(string);
				}
				else
				{
					purchase = null;
				}
				Boolean b;
				if (purchase != null)
				{
					b = (InAppAspect.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0);
				}
				else
				{
					b = null;
				}
				// After a non-null first read the inventory is present, so this returns TRUE or
				// FALSE and not null.
				return (InAppAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_services_InAppAspect$com_velvetro_aspects_services_InAppAspect$googleInventory(aspect) != null && b == null) ? Boolean.FALSE : b;
			}
		}
		return null;
	}

}

/*
 * Tracks Amazon subscription state for the current user in three SKU sets: known (raw), offered
 * (available) and owned (purchased). Receipts from the purchasing service enter through
 * handleReceipt. A canceled receipt marks its stored record canceled; any other receipt is stored
 * as a record and reported back to the service as fulfilled. refreshSkusSubsStatus reads the
 * user's stored records and moves each raw SKU in or out of the purchased set, broadcasting each
 * change. activate must open the data source before records are read or written, and deactivate
 * closes it; one shared instance is created lazily from the application.
 */
package com.velvetro.aspects.classes.amazon.subscription;

import android.content.Context;
import android.text.TextUtils;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.classes.utils.IABCommonUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings ( {"unused"})
public final class AmazonSubsIapManager
{
	private static final String TAG = "AmazonSubsIapManager";
	private final SubscriptionDataSource dataSource;
	private final Context context;
	// Created lazily by getPurchasedSkus; while it is null, isSubscriptionPurchased answers null,
	// meaning the status is not known yet.
	private Set<String> purchasedSkus;

	// Holds the map passed to enableAvailabilityForSkus, which the disable methods then modify in
	// place; null means availability has not been loaded.
	private Map<String, Product> availableSkus;
	private UserSubsIapData userIapData;
	// SKUs registered through addRawSku; refreshSkusSubsStatus walks this set, and a receipt for
	// any other SKU is rejected.
	private Set<String> rawSkus;

	public AmazonSubsIapManager( Context context )
	{
		this.context = context;
		// The data source gets the application context; activate must open it before any record is
		// read or written.
		dataSource = new SubscriptionDataSource( context.getApplicationContext() );
	}

	public static AmazonSubsIapManager getInstance()
	{
		return SingletonHolder.INSTANCE;
	}

	private Set<String> getPurchasedSkus()
	{
		if( isPurchasedSkusMapNull() )
		{
			this.purchasedSkus = new HashSet<String>();
		}

		return purchasedSkus;
	}

	private Set<String> getRawSkus()
	{
		if( rawSkus == null )
		{
			rawSkus = new HashSet<String>();
		}

		return rawSkus;
	}

	private void grantSubscriptionPurchase( final Receipt receipt
	                                        , final UserData userData )
	{
		// Reads the marketplace from userIapData, so setAmazonUserId must have set a user before a
		// receipt is granted.
		SubscriptionSku subscriptionSkus = new SubscriptionSku( receipt.getSku(), userIapData.getAmazonMarketplace() );

		// A receipt SKU that was not registered through addRawSku is reported as UNAVAILABLE, and
		// no record is saved.
		if(!getRawSkus().contains( subscriptionSkus.getSku()))
		{
			// Invalid SKU
			if( VelvetroApplication.DEBUG )
			{
				Logger.w( TAG, "The SKU [" + receipt.getSku() + "] in the receipt is not valid anymore" );
			}
			PurchasingService.notifyFulfillment( receipt.getReceiptId(), FulfillmentResult.UNAVAILABLE );
			return;
		}

		// If saving throws, the error is only logged and no fulfillment result is sent for this
		// receipt.
		try
		{
			saveSubscriptionRecord( receipt, userData.getUserId() );
			PurchasingService.notifyFulfillment( receipt.getReceiptId(), FulfillmentResult.FULFILLED );
		} catch( Throwable t )
		{
			if( VelvetroApplication.DEBUG )
			{
				Logger.e( TAG, "Failed to grant entitlement purchase, with error " + t.getMessage() );
			}
		}
	}

	private boolean isPurchasedSkusMapNull()
	{
		return purchasedSkus == null;
	}

	private void revokeSubscription( Receipt receipt, String userId )
	{
		String transactionId = receipt.getReceiptId();

		dataSource.cancelSubscription( transactionId, receipt.getCancelDate().getTime() );
	}

	private void saveSubscriptionRecord( Receipt receipt, String userId )
	{
		// TO_DATE_NOT_SET is stored when the receipt has no purchase date, and likewise as the
		// cancel time when the receipt is not canceled.
		long purchaseTime = SubscriptionRecord.TO_DATE_NOT_SET;
		if( receipt != null && receipt.getPurchaseDate() != null )
		{
			purchaseTime = receipt.getPurchaseDate().getTime();
		}

		long cancelTime = SubscriptionRecord.TO_DATE_NOT_SET;
		if( receipt != null && receipt.isCanceled() )
		{
			cancelTime = receipt.getCancelDate().getTime();
		}
		dataSource.insertOrUpdateSubscriptionRecord(
				receipt.getReceiptId(),
				userId,
				purchaseTime,
				cancelTime,
				receipt.getSku()
		);
	}

	private boolean verifyReceiptFromYourService( String transactionId, UserData userData )
	{
		// Need to verify server side
		return true;
	}

	public void activate()
	{
		dataSource.open();
	}

	public void addRawSku( final String subsSku )
	{
		getRawSkus().add( subsSku );
	}

	public void deactivate()
	{
		dataSource.close();
	}

	// Clears the caller's map in place, then re-syncs the purchase flags from the stored records.
	public void disableAllPurchases()
	{
		if( availableSkus != null )
		{
			availableSkus.clear();
		}
		refreshSkusSubsStatus();
	}

	public void disableAvailabilityForSku( final String skuId )
	{
		if( availableSkus != null && availableSkus.containsKey( skuId ) )
		{
			availableSkus.remove( skuId );
		}
	}

	public void disableAvailabilityForSkus( final Set<String> skuList )
	{
		// Does nothing while availability has never been set.
		if( availableSkus != null )
		{
			for( String sku : skuList )
			{
				disableAvailabilityForSku( sku );
			}
		}
	}

	public void disablePurchaseForSku( final String skuId )
	{
		// Broadcasts only when the set actually changes, so repeated calls for an absent SKU send
		// nothing.
		if( getPurchasedSkus().contains( skuId ) )
		{
			getPurchasedSkus().remove( skuId );
			IABCommonUtils.broadcastPurchaseStatusChange();
		}
	}

	public void enableAvailabilityForSkus( final Map<String, Product> availableProducts )
	{
		availableSkus = availableProducts;
	}

	public void enablePurchaseForSku( final String skuId )
	{
		// Broadcasts only on an actual change; enabling an SKU that is already owned sends
		// nothing.
		if( !getPurchasedSkus().contains( skuId ))
		{
			getPurchasedSkus().add( skuId );
			IABCommonUtils.broadcastPurchaseStatusChange();
		}
	}

	public UserSubsIapData getUserIapData()
	{
		return userIapData;
	}

	public void handleReceipt(
			String requestId
			, Receipt receipt
			, UserData userData
	)
	{
		ProductType productType = receipt.getProductType();
		// Only SUBSCRIPTION receipts are acted on; receipts of any other product type are ignored.
		switch( productType )
		{
			case SUBSCRIPTION:
				handleSubscriptionPurchase( receipt, userData );
				break;
		}
	}

	public void handleSubscriptionPurchase( Receipt receipt, UserData userData )
	{
		// Any failure while revoking or granting is caught here and dropped, so callers never see
		// an exception.
		try
		{
			boolean isCanceled = receipt.isCanceled();

			if( isCanceled )
			{
				revokeSubscription( receipt, userData.getUserId() );
			}
			else
			{
				boolean verified = verifyReceiptFromYourService( receipt.getReceiptId(), userData );
				if( !verified )
				{
					return;
				}
				grantSubscriptionPurchase( receipt, userData );
			}
		} catch( Throwable t )
		{
		}
	}

	public synchronized Boolean isSubscriptionAvailable( String skuName )
	{
		// Returns false for an empty name, null while no availability map is set, and otherwise
		// whether the map holds the name.
		if( TextUtils.isEmpty( skuName ) )
		{
			return false;
		}

		if( availableSkus != null )
		{
			return availableSkus.containsKey( skuName );
		}
		else
		{
			return null;
		}
	}

	public synchronized Boolean isSubscriptionPurchased( String skuName )
	{
		// Unlike isSubscriptionAvailable, an empty name gives null here; null also means no SKU
		// has been enabled or disabled yet.
		if( TextUtils.isEmpty( skuName ) )
		{
			return null;
		}

		if( !isPurchasedSkusMapNull() )
		{
			return getPurchasedSkus().contains( skuName );
		}

		// Else, return null

		return null;
	}

	public void purchaseFailed( String skuName )
	{
		if( VelvetroApplication.DEBUG )
		{
			Logger.e( TAG, "Purchase failed for: " + skuName );
		}
	}

	public void refreshSkusSubsStatus()
	{
		// With no user set, nothing changes, so purchase flags stay as they were even after
		// setAmazonUserId(null) clears the user.
		if( userIapData != null )
		{
			userIapData.isSubsActiveCurrently();

			// Enable or disable each raw SKU according to the user's subscription records
			for( String sku : getRawSkus() )
			{
				// The records are re-read for every raw SKU and applied one after another, so the
				// last record decides. For example, records [active, expired] leave the SKU
				// disabled.
				List<SubscriptionRecord> subsList = dataSource
						.getSubscriptionRecords( userIapData.getAmazonUserId() );

				for( SubscriptionRecord record : subsList )
				{
					if( record.isActiveNow() )
					{
						enablePurchaseForSku( sku );
					}
					else
					{
						disablePurchaseForSku( sku );
					}
				}
			}
		}
	}

	public void reloadSubscriptionStatus()
	{
        /* Reload billing status */
		List<SubscriptionRecord> subsList = dataSource.getSubscriptionRecords( userIapData.getAmazonUserId() );
		// The user data receives the fresh records before it recomputes its status, and only then
		// are the SKU flags refreshed; userIapData must already have been set by setAmazonUserId.
		userIapData.setSubscriptionRecords( subsList );
		userIapData.reloadSubscriptionStatus();
		refreshSkusSubsStatus();
	}

	/**
	 * Sets the current Amazon user and refreshes the SKU purchase status
	 * when the user changes or is cleared.
	 *
	 * @param amazonUserId amazon user id
	 */
	public void setAmazonUserId( String amazonUserId, String amazonMarketplace )
	{
		if( amazonUserId == null )
		{
			if( userIapData != null )
			{
				userIapData = null;
				refreshSkusSubsStatus();
			}
		}
		else
		{
			boolean shouldUpdate = false;

			// Only a change of user id rebuilds the data. For example, the same id with a
			// different marketplace keeps the old object and its old marketplace.
			if( userIapData == null || !amazonUserId.equals( userIapData.getAmazonUserId() ) )
			{
				shouldUpdate = true;
			}

			if( shouldUpdate )
			{
				userIapData = new UserSubsIapData( amazonUserId, amazonMarketplace );
				refreshSkusSubsStatus();
			}
		}
	}

	// INSTANCE is created on the first call to getInstance, using the context from
	// VelvetroApplication.getInstanceAlt.
	private static class SingletonHolder
	{
		public static final AmazonSubsIapManager INSTANCE = new AmazonSubsIapManager(
				VelvetroApplication.getInstanceAlt()
		);
	}

}

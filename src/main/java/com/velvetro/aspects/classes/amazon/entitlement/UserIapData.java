/*
 * Immutable pair of an Amazon user id and that user's marketplace, both fixed when the object is
 * built.
 */
package com.velvetro.aspects.classes.amazon.entitlement;

public final class UserIapData
{
	private final String amazonUserId;
	private final String amazonMarketplace;

	public UserIapData( String amazonUserId, String amazonMarketplace )
	{
		this.amazonUserId = amazonUserId;
		this.amazonMarketplace = amazonMarketplace;
	}

	public String getAmazonMarketplace()
	{
		return amazonMarketplace;
	}

	public String getAmazonUserId()
	{
		return amazonUserId;
	}

}

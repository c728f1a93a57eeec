/*
 * Maps each ad type to its string value; getByValue finds the constant by exact, case-sensitive
 * match, or returns null.
 */
package com.valvonex.sdk.ad;

public enum AdType {
	DISPLAY("display"),
	VAST("vast");

	private String value;

	static public AdType getByValue( String value ) {
		for( AdType adType : AdType.values() ) {
			if( adType.getValue().equals( value ) ) {
				return adType;
			}
		}
		return null;
	}

	AdType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}

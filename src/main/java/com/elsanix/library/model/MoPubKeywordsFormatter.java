/*
 * Builds a comma-separated keyword string from a category name, a subcategory name and the
 * category's abbreviation.
 */
package com.elsanix.library.model;

public final class MoPubKeywordsFormatter {

	/**
	 * With only a subcategory, no abbreviation is passed because it comes from the category; with
	 * neither, the result is empty.
	 */
	public static String format(Category category, Category subcategory) {
		String keywords = "";
		if (category != null && subcategory != null) {
			keywords = format(category.getName(), subcategory.getName(), category.getAbbr());
		}
		else if (category != null) {
			keywords = format(category.getName(), null, category.getAbbr());
		}
		else if (subcategory != null) {
			keywords = format(null, subcategory.getName(), null);
		}
		return keywords;
	}
	
	/**
	 * Replaces each "&" with "and" and then lowercases in the default locale; null passes through.
	 */
	private static String formatValue(String text) {
		return text != null ? text.replaceAll("&", "and").toLowerCase() : text;
	}

	/**
	 * Example: ("Food & Drink", "Bars", "FD") gives cat:food and drink,subcat:bars,cat_abbr:fd. A
	 * part is preceded by a comma only when an earlier part was written.
	 */
	public static String format(String category, String subcategory, String abbr) {
		StringBuilder keywords = new StringBuilder();
		if (category != null) {
			keywords.append("cat:" + formatValue(category));
		}
		if (subcategory != null) {
			String prefix = category != null ? "," : "";
			keywords.append(prefix + "subcat:" + formatValue(subcategory));
		}
		if (abbr != null) {
			String prefix = category != null || subcategory != null ? "," : "";
			keywords.append(prefix + "cat_abbr:" + formatValue(abbr));
		}
		return keywords.toString();
	}

}

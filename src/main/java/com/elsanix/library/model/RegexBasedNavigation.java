/*
 * Filters values before they reach the Navigation stack. Null or empty strings are dropped, and
 * when a pattern was given, a value is kept only if the pattern finds a match anywhere inside it,
 * e.g. pattern \d+ accepts "page2".
 */
package com.elsanix.library.model;

import android.text.TextUtils;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Navigation that only accepts non-empty values matching an optional regular expression.
 */
public class RegexBasedNavigation extends Navigation<String> {
	private Pattern pattern;

	public RegexBasedNavigation(String pattern) {
		super();

		// A null or empty pattern leaves the field null, which turns filtering off.
		if (!TextUtils.isEmpty(pattern)) {
			this.pattern = Pattern.compile(pattern);
		}
	}

	@Override
	public void push(String currentValue) {
		if (!TextUtils.isEmpty(currentValue)) {
			if (pattern != null) {
				Matcher matcher = pattern.matcher(currentValue);

				if (matcher.find()) {
					MatchResult result = matcher.toMatchResult();
					if (result != null) {
						super.push(currentValue);
					}
				}
			} else {
				super.push(currentValue);
			}
		}
	}
}

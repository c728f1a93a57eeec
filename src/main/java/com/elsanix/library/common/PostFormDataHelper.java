package com.elsanix.library.common;

import android.text.TextUtils;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;

public final class PostFormDataHelper {
	/**
	 * Returns the first non-null subform whose action tag equals actionTag. Null when none
	 * matches, the template is null or the tag is empty.
	 */
	public static PostFormData findForm(final PostFormData templatePostFormData, final String actionTag) {
		if (templatePostFormData != null && !TextUtils.isEmpty(actionTag)) {
			final PostFormData[] templatePostForms = templatePostFormData.getForms();
			if (templatePostForms != null && templatePostForms.length != 0) {
				for (int i = 0; i < templatePostForms.length; i++) {
					if (templatePostForms[i] != null && actionTag.equals(templatePostForms[i].getActionTag()))
						return templatePostForms[i];
				}
			}
		}
		return null;
	}

	// HTML-escapes an attribute value, keeping null as is
	private static String escapeAttribute(final String value) {
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	/**
	 * Converts Post Field Data to html field
	 * 
	 * @param field
	 *            field to convert
	 * @param hidden
	 *            whether convert field to hidden (Test form)
	 * @return converted field
	 */
	private static String toHtmlField(final PostFieldData field, final boolean hidden) {
		if (field == null)
			return "";

		// Name and value are HTML-escaped; a null one is appended as the text "null". The type is
		// the enum name, or "hidden" for test forms.
		return new StringBuilder("<input type=\"").append(hidden ? "hidden" : field.getFieldType().name()).append("\" name=\"").append(escapeAttribute(field.getName())).append("\" value=\"").append(escapeAttribute(field.getValue())).append("\"/>").toString();
	}

	/**
	 * Converts Post Form data to full html text representation
	 * 
	 * @param form
	 *            - to convert
	 * @return converted form
	 */
	public static String toHtmlForm(PostFormData form) {
		return toHtmlForm(form, false);
	}

	/**
	 * Converts Post Form data to full html text representation
	 * 
	 * @param form
	 *            - to convert
	 * @param testsOnly
	 *            - is form only for tests (all fields should be hidden)
	 * @return converted form
	 */
	public static String toHtmlForm(PostFormData form, boolean testsOnly) {
		// form must be non-null. A null fields array gives an empty form, and null entries add no
		// markup.
		StringBuilder sb = new StringBuilder("<form action=\"");
		sb.append(escapeAttribute(form.getActionUrl()));
		sb.append("\" method=\"POST\">");

		final PostFieldData[] fields = form.getFields();
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				sb.append(toHtmlField(fields[i], testsOnly));
			}
		}

		sb.append("</form>");
		return sb.toString();
	}
}

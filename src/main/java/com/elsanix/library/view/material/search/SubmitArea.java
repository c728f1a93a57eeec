/*
 * A LinearLayout subclass that adds no behaviour. Its four constructors hand their arguments
 * unchanged to the matching LinearLayout constructors, so it can be inflated from XML or created
 * in code.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SubmitArea extends LinearLayout {

	public SubmitArea(Context context) {
		super(context);
	}

	public SubmitArea(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SubmitArea(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * defStyle and defStyleRes go to LinearLayout's four-argument constructor, which exists only from
	 * API 21.
	 */
	public SubmitArea(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

}

/*
 * A plain AppCompatImageView subclass with no behaviour of its own. It only forwards the three
 * standard view constructors, so layouts and its generated subclass can refer to this type.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SearchVoiceBtn extends AppCompatImageView {

	public SearchVoiceBtn(Context context) {
		super(context);
	}

	public SearchVoiceBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SearchVoiceBtn(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}

/*
 * A dialog fragment with rate, remind-me-later and no-thanks buttons. onCreate loads the text
 * templates from resources, onCreateView inflates the layout unless the superclass returns a view,
 * and onViewCreated looks up the text view and buttons and wires them. Each button marks the
 * dismissal as handled, tells the buttons listener, then dismisses; onDismiss calls the
 * unhandled-dismiss listener only when no button set that flag. The title and app title come from
 * setters, and instances come from builder().
 */
package com.velvetro.aspects.classes;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velvetro.aspects.core.R;

public final class RateUsDialog extends DialogFragment {

	private CharSequence title;
	/**
	 * Set to true by any button click before dismiss and never cleared, so onDismiss can tell a
	 * button close from any other dismissal.
	 */
	private boolean handledDismiss;
	private View contentView;
	private RateUsDialogButtonsListener rateUsDialogButtonsListener;
	private String rateUsText;
	private String rateBtnText;
	private String appTitle;

	/**
	 * Returns null until onCreateView has set contentView, and also when the id is absent; callers
	 * check for null.
	 */
	public View findViewById(int id) {
		if (contentView == null)
			return null;

		return contentView.findViewById(id);
	}

	private TextView rateUsTextView;
	private Button rateButton;
	private Button remindMeButton;
	private Button noThanksButton;

	private DialogInterface.OnDismissListener unhandledDismissListener;

	/**
	 * Callback that is called when user clicks on any button on this dialog.
	 */
	public interface RateUsDialogButtonsListener {

		/**
		 * Called when "No thanks" button is clicked.
		 */
		void onNoThanksClicked();

		/**
		 * Called when "Remind me later" button is clicked.
		 */
		void onRemindMeLaterClicked();

		/**
		 * Called when "Rate" button is clicked.
		 */
		void onRateClicked();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// init_ runs before super.onCreate and calls getActivity(), so the fragment must already
		// be attached here.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Title that is shown at the top of the dialog.
	 * @return dialog's title.
	 */
	public CharSequence getTitle() {
		return title;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Applies whatever setTitle stored, possibly null, to the dialog window.
		dialog.setTitle(getTitle());
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses the superclass view when there is one; otherwise inflates this dialog's layout
		// without attaching it, leaving the attaching to the fragment machinery.
		contentView = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_rate_us_dialog, container, false);
		}
		return contentView;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	   super.onDismiss(dialog);
	   // Runs only for dismissals that did not come from one of the three buttons.
	   if (!isHandledDismiss() && getUnhandledDismissListener() != null) {
			getUnhandledDismissListener().onDismiss(dialog);
	   }
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
	   super.onViewCreated(view, savedInstanceState);
	   // Views can be looked up only now, after onCreateView has assigned contentView.
	   afterSetContentView_();
	}

	public void setAppTitle(String appTitle) {
		this.appTitle = appTitle;
	}

	/**
	 * Set callback that will be called when user clicks on any button on this dialog.
	 * @param rateUsDialogButtonsListener to set.
	 */
	public void setRateUsDialogButtonsListener(RateUsDialogButtonsListener rateUsDialogButtonsListener) {
		this.rateUsDialogButtonsListener = rateUsDialogButtonsListener;
	}

	/**
	 * Set title that is shown at the top of the dialog.
	 * @param title to set.
	 */
	public void setTitle(CharSequence title) {
		this.title = title;
	}

	/**
	 * Set listener called when this dialog is dismissed without any of the buttons being clicked.
	 * @param unhandledDismissListener to set.
	 */
	public void setUnhandledDismissListener(DialogInterface.OnDismissListener unhandledDismissListener) {
		this.unhandledDismissListener = unhandledDismissListener;
	}

	private void afterSetContentView_() {

		// Any of these may be null if the layout lacks the id; onInitViews skips those views.
		rateUsTextView = (TextView)findViewById(R.id.rateus_text);

		rateButton = (Button)findViewById(R.id.rateus_button);
		remindMeButton = (Button)findViewById(R.id.remind_me_button);
		noThanksButton = (Button)findViewById(R.id.no_thanks_button);

		onInitViews();
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	private String getAppTitle() {
		return appTitle;
	}

	private Button getNoThanksButton() {
		return noThanksButton;
	}

	private String getRateBtnText() {
		return rateBtnText;
	}

	private Button getRateButton() {
		return rateButton;
	}

	private String getRateUsText() {
		return rateUsText;
	}

	private TextView getRateUsTextView() {
		return rateUsTextView;
	}

	private Button getRemindMeButton() {
		return remindMeButton;
	}

	public RateUsDialogButtonsListener getRateUsDialogButtonsListener() {
		return rateUsDialogButtonsListener;
	}

	public DialogInterface.OnDismissListener getUnhandledDismissListener() {
		return unhandledDismissListener;
	}

	private void init_(Bundle savedInstanceState) {
		// Both strings are format templates into which onInitViews later substitutes the app
		// title.
		Resources resources = getActivity().getResources();
		rateBtnText = resources.getString(R.string.fragment_rate_us_rate_btn_text);
		rateUsText = resources.getString(R.string.fragment_rate_us_text);
	}

	private boolean isHandledDismiss() {
		return handledDismiss;
	}

	private void onInitViews() {
		if (getRateUsTextView() != null && !TextUtils.isEmpty(getRateUsText())) {
			// Fills the template's format specifier with the app title; for example, "Rate %s"
			// with app title "Notes" gives "Rate Notes". An empty template leaves the layout's
			// text in place.
			getRateUsTextView().setText(String.format(getRateUsText(), getAppTitle()));
		}

		if (getRateButton() != null) {
			// The button keeps its layout text when the template is empty.
			if (!TextUtils.isEmpty(getRateBtnText())) {
				getRateButton().setText(String.format(getRateBtnText(), getAppTitle()));
			}
			getRateButton().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The flag is set before dismiss so that the later onDismiss call sees it and
					// skips the unhandled listener.
					setHandledDismiss(true);
					// The listener is optional; without one the button only closes the dialog.
					if (getRateUsDialogButtonsListener() != null) {
						getRateUsDialogButtonsListener().onRateClicked();
					}
					dismiss();
				}

			});
		}

		if (getRemindMeButton() != null) {
			getRemindMeButton().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Same order as the rate button: flag, then callback, then dismiss.
					setHandledDismiss(true);
					if (getRateUsDialogButtonsListener() != null) {
						getRateUsDialogButtonsListener().onRemindMeLaterClicked();
					}
					dismiss();
				}

			});
		}

		if (getNoThanksButton() != null) {
			getNoThanksButton().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Same order as the other buttons, so the unhandled listener stays silent.
					setHandledDismiss(true);
					if (getRateUsDialogButtonsListener() != null) {
						getRateUsDialogButtonsListener().onNoThanksClicked();
					}
					dismiss();
				}

			});
		}
	}

	private void setHandledDismiss(boolean handledDismiss) {
		this.handledDismiss = handledDismiss;
	}

	/**
	 * Reached only through builder(), since the constructor is private; build makes a new dialog
	 * each time, but repeated calls on one builder give every dialog the same Bundle object as its
	 * arguments.
	 */
	public static class FragmentBuilder_ {

		private Bundle args_;

		private FragmentBuilder_() {
			args_ = new Bundle();
		}

		public RateUsDialog build() {
			RateUsDialog fragment_ = new RateUsDialog();
			fragment_.setArguments(args_);
			return fragment_;
		}

	}

}

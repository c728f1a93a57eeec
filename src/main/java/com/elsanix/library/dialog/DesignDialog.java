/*
 * Asks whether to use material design and stores the answer. Either button writes the choice into
 * Prefs' isMaterialDesignEnabled preference, calls approveDesign and dismisses the dialog.
 * approveDesign's body only builds a join point and passes it to NotificationsAspect's before
 * advice, so whatever reacts to the choice is reached through that aspect. Both buttons notify
 * alike; only the stored boolean differs.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public final class DesignDialog extends BaseDialog
{
	/**
	 * Built once at class load and reused for every approveDesign join point.
	 */
	private static JoinPoint.StaticPart approveDesignExecution;

	static
	{
		initJoinPoints();
	}

	// join point descriptor used by the woven aspect call
	private static void initJoinPoints()
	{
		Factory factory = new Factory("DesignDialog.java", DesignDialog.class);
		approveDesignExecution = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "approveDesign", "com.elsanix.library.dialog.DesignDialog", "", "", "", "void"), 48);
	}

	public static DesignDialog newInstance()
	{
		return new DesignDialog();
	}

	@ANotify(vvalue = R.string.receiver_design_approval)
	public void approveDesign()
	{
		JoinPoint point = Factory.makeJP(approveDesignExecution, this, this);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.common_daily_craigslist).setMessage(R.string.dialog_design_message)
				.setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// The preference is written before approveDesign runs, so the stored value
						// is already set when the notification goes out.
						Prefs.i().p().isMaterialDesignEnabled().put(true);
						approveDesign();
						dialog.dismiss();
					}
				}).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Cancel stores false rather than leaving the preference untouched, then
						// notifies the same way as OK.
						Prefs.i().p().isMaterialDesignEnabled().put(false);
						approveDesign();
						dialog.dismiss();
					}
				}).create();
		dialog.setCancelable(false);
		return dialog;
	}
}

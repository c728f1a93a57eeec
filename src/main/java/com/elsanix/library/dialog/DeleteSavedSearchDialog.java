/*
 * Asks the user to confirm removal of one saved search, whose id arrives through newInstance and
 * the fragment arguments. onCreateDialog copies the id into mSearchId before building the dialog,
 * and the yes handler reads it from there. On yes the entry is removed through
 * ContentProvidersHelper. A Bundle with EXTRA_ACTION set to Constants.ACTION_GO_BACK is then
 * passed to notifyCurrentFragment, whose body only hands a join point carrying that bundle to
 * NotificationsAspect's before advice. No closes the dialog without changes.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public final class DeleteSavedSearchDialog extends BaseDialog
{
	private static final String EXTRA_SAVED_SEARCH_ID = "EXTRA_SAVED_SEARCH_ID";
	/**
	 * Built once at class load and reused for each notifyCurrentFragment join point.
	 */
	private static JoinPoint.StaticPart notifyCurrentFragmentExecution;
	private int mSearchId;

	static
	{
		initJoinPoints();
	}

	// join point descriptor used by the woven aspect call
	private static void initJoinPoints()
	{
		Factory factory = new Factory("DeleteSavedSearchDialog.java", DeleteSavedSearchDialog.class);
		notifyCurrentFragmentExecution = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "notifyCurrentFragment", "com.elsanix.library.dialog.DeleteSavedSearchDialog",
						"android.os.Bundle", "bundle", "", "java.lang.Object"), 62);
	}

	private int getSearchId()
	{
		return mSearchId;
	}

	public static DeleteSavedSearchDialog newInstance(final int searchId)
	{
		DeleteSavedSearchDialog d = new DeleteSavedSearchDialog();
		Bundle extras = new Bundle();
		extras.putInt(EXTRA_SAVED_SEARCH_ID, searchId);
		d.setArguments(extras);
		return d;
	}

	/**
	 * Always returns null; the bundle travels as the join point's argument, so the advice receives
	 * it.
	 */
	@ANotify(vvalue = R.string.receiver_activity_main)
	private Object notifyCurrentFragment(Bundle bundle)
	{
		JoinPoint point = Factory.makeJP(notifyCurrentFragmentExecution, this, this, bundle);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
		return null;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// A missing argument reads as 0.
		mSearchId = getArguments().getInt(EXTRA_SAVED_SEARCH_ID);
		return new AlertDialog.Builder(getActivity()).setTitle(R.string.fragment_saved_search_remove_title).setMessage(R.string.fragment_saved_search_remove_message)
				.setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// The removal is requested first, then the go-back notification is sent,
						// then the dialog is dismissed.
						ContentProvidersHelper.savedSearches().remove(getSearchId());
						Bundle b = new Bundle();
						b.putInt("EXTRA_ACTION", Constants.ACTION_GO_BACK);
						notifyCurrentFragment(b);
						dialog.dismiss();
					}
				}).setNegativeButton(R.string.common_no, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				}).create();
	}
}

/*
 * Shows a dialog listing ways to reach a contact: dial or text each phone number, and reply by
 * mail or by template. newInstance packs the name, phones, mail and method name into the fragment
 * arguments. onCreateDialog reads them back into the fields, builds a styled title, then sizes and
 * fills an Item array according to the reply method and wraps it in an adapter that draws an icon
 * on each row. A tap switches on the item type: phone rows go to OpenActivityHelper, and mail rows
 * go to reply or replyWithTemplate, which hand a join point to NotificationsAspect. The title
 * colour comes from ThemesAspect's around advice, which runs SecondFontColorClosure to read
 * secondFontColor.
 */
package com.elsanix.library.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.R;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.common.AdHelper.ReplyContactMethod;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.OpenActivityHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public final class ContactOwnerDialog extends BaseDialog
{
	/**
	 * Picks the click action for a row; PHONE_DIAL and PHONE_SMS rows carry a phone number as
	 * value, MAIL and TEMPLATE rows carry the mail address.
	 */
	enum ItemType
	{
		PHONE_DIAL, PHONE_SMS, MAIL, TEMPLATE
	}

	private static final String EXTRA_NAME = "EXTRA_NAME";
	private static final String EXTRA_PHONES = "EXTRA_PHONES";
	private static final String EXTRA_MAIL = "EXTRA_MAIL";
	private static final String EXTRA_METHOD = "EXTRA_METHOD";

	/**
	 * Descriptors created once in initJoinPoints and reused for every join point this class builds
	 * for the field read and the two reply methods.
	 */
	private static JoinPoint.StaticPart secondFontColorGet;
	private static JoinPoint.StaticPart replyExecution;
	private static JoinPoint.StaticPart replyWithTemplateExecution;

	private String mName;
	private String[] mPhones;
	private String mMail;
	private String mMethod;

	/**
	 * Read in onCreateDialog through ThemesAspect's around advice, whose closure reaches the field
	 * via readSecondFontColor.
	 */
	@AThemeColor(vvalue = R.attr.themeSecondFontColor)
	private int secondFontColor; // inject theme color to this field

	static
	{
		// Runs at class load, so the descriptors exist before any instance builds a join point
		// from them.
		initJoinPoints();
	}

	// join point descriptors used by the woven aspect calls
	private static void initJoinPoints()
	{
		Factory factory = new Factory("ContactOwnerDialog.java", ContactOwnerDialog.class);
		secondFontColorGet = factory.makeSJP("field-get",
				factory.makeFieldSig("2", "secondFontColor", "com.elsanix.library.dialog.ContactOwnerDialog", "int"), 174);
		replyExecution = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "reply", "com.elsanix.library.dialog.ContactOwnerDialog", "", "", "", "void"), 287);
		replyWithTemplateExecution = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "replyWithTemplate", "com.elsanix.library.dialog.ContactOwnerDialog", "", "", "", "void"), 290);
	}

	/**
	 * Rows one phone value yields: 0 if null or empty, 1 for CALL or TEXT, otherwise 2 (dial and
	 * SMS); this must agree with the branches that fill the array in onCreateDialog, since it
	 * sizes that array.
	 */
	private int count(final String method, final ReplyContactMethod expectedMethod)
	{
		return isValidItemValue(method) ? expectedMethod == ReplyContactMethod.CALL || expectedMethod == ReplyContactMethod.TEXT ? 1 : 2 : 0;
	}

	/**
	 * A null array counts 0; e.g. {"555", "", null} with CALL gives 1 + 0 + 0 = 1.
	 */
	private int count(final String[] methods, final ReplyContactMethod expectedMethod)
	{
		if (methods != null)
		{
			int count = 0;
			for (String method : methods)
			{
				count += count(method, expectedMethod);
			}
			return count;
		}
		return 0;
	}

	private String getMail()
	{
		return mMail;
	}

	private String getMethod()
	{
		return mMethod;
	}

	private String getName()
	{
		return mName;
	}

	private String[] getPhones()
	{
		return mPhones;
	}

	/**
	 * Null and empty strings are invalid; whitespace-only strings still count as valid.
	 */
	private boolean isValidItemValue(final String value)
	{
		return !TextUtils.isEmpty(value);
	}

	/**
	 * Any argument may be null; onCreateDialog replaces only a null method.
	 */
	public static ContactOwnerDialog newInstance(final String name, final String[] phones, final String mail, final String method)
	{
		ContactOwnerDialog d = new ContactOwnerDialog();
		Bundle extras = new Bundle();
		extras.putString(EXTRA_NAME, name);
		extras.putStringArray(EXTRA_PHONES, phones);
		extras.putString(EXTRA_MAIL, mail);
		extras.putString(EXTRA_METHOD, method);
		d.setArguments(extras);
		return d;
	}

	/**
	 * The body only builds an execution join point and passes it to NotificationsAspect's before
	 * advice; the dialog sends no mail itself.
	 */
	@ANotify(vvalue = R.string.receiver_ad_actions)
	private void reply()
	{
		JoinPoint point = Factory.makeJP(replyExecution, this, this);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	@ANotify(vvalue = R.string.receiver_ad_actions)
	private void replyWithTemplate()
	{
		JoinPoint point = Factory.makeJP(replyWithTemplateExecution, this, this);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	/**
	 * The proceed step of the ThemesAspect around advice, called from SecondFontColorClosure.run;
	 * returns self's field.
	 */
	static final int readSecondFontColor(ContactOwnerDialog target, ContactOwnerDialog self, JoinPoint point)
	{
		return self.secondFontColor;
	}

	private void setMail(final String mail)
	{
		mMail = mail;
	}

	private void setMethod(final String method)
	{
		mMethod = method;
	}

	private void setName(final String name)
	{
		mName = name;
	}

	private void setPhone(final String[] phones)
	{
		mPhones = phones;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		setName(getArguments().getString(EXTRA_NAME));
		setPhone(getArguments().getStringArray(EXTRA_PHONES));
		setMail(getArguments().getString(EXTRA_MAIL));
		setMethod(getArguments().getString(EXTRA_METHOD));
		// A missing method becomes empty, so the lookup and the title check below see a non-null
		// string.
		if (mMethod == null)
		{
			mMethod = "";
		}
		final ReplyContactMethod contactMethod = AdHelper.getReplyContactMethodByName(mMethod);

		// The spans cover only the method suffix: with name "Ann" and method "Call" the title is
		// "Ann (Call)" and characters 3 to 10 get 0.8 size and the theme colour; with no method
		// the range is empty.
		int start = mName.length();
		SpannableString title = new SpannableString(mName + (!TextUtils.isEmpty(mMethod) ? " (" + mMethod + ")" : ""));
		title.setSpan(new RelativeSizeSpan(0.8f), start, title.length(), 0);
		// theme color is resolved through the ThemesAspect field-get advice
		JoinPoint point = Factory.makeJP(secondFontColorGet, this, this);
		// The advice decides the returned colour; the closure holds this, this and the join point
		// so its run can proceed to the field read.
		int color = ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
				new SecondFontColorClosure(new Object[] { this, this, point }), point);
		title.setSpan(new ForegroundColorSpan(color), start, title.length(), 0);
		// Phone rows plus two mail rows for a valid address; e.g. two phones with a method other
		// than CALL or TEXT and a mail give 2 * 2 + 2 = 6.
		Item[] array = new Item[count(mPhones, contactMethod) + (isValidItemValue(mMail) ? 2 : 0)];

		int index = 0;
		if (mPhones != null)
		{
			for (String v : mPhones)
			{
				final boolean isValidValue = isValidItemValue(v);
				if (isValidValue)
				{
					boolean isDialable = false;
					boolean isSmsable = false;
					// CALL gives only a dial row, TEXT only an SMS row, and any other method both,
					// with dial before SMS for each number.
					if (contactMethod == ReplyContactMethod.CALL)
					{
						isDialable = true;
						isSmsable = false;
					}
					else
					{
						isDialable = contactMethod == ReplyContactMethod.TEXT ? false : true;
						isSmsable = true;
					}
					if (isDialable)
					{
						array[index++] = new Item(ItemType.PHONE_DIAL, R.drawable.ic_material_phone, v, v);
					}
					if (isSmsable)
					{
						array[index++] = new Item(ItemType.PHONE_SMS, R.drawable.ic_material_sms, v, v);
					}
				}
			}
		}
		if (isValidItemValue(mMail))
		{
			// Both mail rows keep the address as value, but their labels come from string
			// resources.
			array[index++] = new Item(ItemType.MAIL, R.drawable.ic_material_mail, R.string.fragment_ad_material_reply_by_email, mMail);
			array[index++] = new Item(ItemType.TEMPLATE, R.drawable.ic_template, R.string.fragment_ad_material_reply_by_template, mMail);
		}

		// Checked after the list is built. A dead activity gets FailDialog's failure message, built
		// on this fragment's own activity, instead of one bound to it.
		final Activity activity = getFrontActivity();
		if (!Compatibility.isActivityAlive(activity))
		{
			return new AlertDialog.Builder(getActivity()).setTitle(R.string.common_oops)
					.setMessage(R.string.connectivity_error_message_def).setPositiveButton(R.string.common_ok, null).create();
		}

		// Row text comes from Item.toString; getView only adds the item's icon to the left, with
		// padding from a dimension resource.
		final ArrayAdapter<Item> adapter = new ArrayAdapter<Item>(activity, android.R.layout.select_dialog_item, android.R.id.text1, array)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View v = super.getView(position, convertView, parent);
				TextView textView = (TextView) v.findViewById(android.R.id.text1);
				textView.setCompoundDrawablesWithIntrinsicBounds(array[position].getIcon(), 0, 0, 0);
				textView.setCompoundDrawablePadding(ResourcesManager.getInstance().getDimensionPixelSize(R.dimen.view_contact_owner_drawable_padding));
				return v;
			}
		};
		// The dialog is built on getActivity(), while the click actions use the front activity
		// captured above.
		return new AlertDialog.Builder(getActivity()).setTitle(title).setAdapter(adapter, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// A null item is ignored, and types without a case do nothing.
				Item item = adapter.getItem(which);
				if (item != null)
				{
					switch (item.getItemType())
					{
					case PHONE_DIAL:
					{
						OpenActivityHelper.dial(activity, item.getValue());
					}
						break;
					case PHONE_SMS:
					{
						OpenActivityHelper.sms(activity, item.getValue());
					}
						break;
					case MAIL:
					{
						reply();
					}
						break;
					case TEMPLATE:
					{
						replyWithTemplate();
					}
						break;
					}
				}
			}
		}).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		}).create();
	}

	/**
	 * Row model: the type picks the action, icon is a drawable id, text is the label, and value is
	 * the number or address handed to the action.
	 */
	private static class Item
	{
		private ItemType itemType;
		private int icon;
		private String text;
		private String value;

		public Item(ItemType itemType, int icon, String text, String value)
		{
			super();
			this.itemType = itemType;
			this.icon = icon;
			this.text = text;
			this.value = value;
		}

		/**
		 * Resolves the label through ResourcesManager at construction time.
		 */
		public Item(ItemType itemType, int icon, int textResId, String value)
		{
			this(itemType, icon, ResourcesManager.getInstance().getString(textResId), value);
		}

		public int getIcon()
		{
			return icon;
		}

		public ItemType getItemType()
		{
			return itemType;
		}

		public String getText()
		{
			return text;
		}

		public String getValue()
		{
			return value;
		}

		@Override
		public String toString()
		{
			// Concatenation turns a null text into "null" instead of throwing.
			return getText() + "";
		}
	}
}

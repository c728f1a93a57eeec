/*
 * Reads, counts, inserts, updates and deletes reply templates through the ContentResolver at
 * Contract.ReplyTemplate.contentUri. Each write first checks its input, then changes the rows,
 * notifies observers of that URI, re-counts the rows to refresh the "reply_templates_count" user
 * attribute, and may show a toast. save and remove also pass the new count to analytics, while
 * update does not.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.widget.Toast;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class ReplyTemplatesContentProviderProxy {

	private static final String TAG = ReplyTemplatesContentProviderProxy.class.getSimpleName();

	public int count() {

		Cursor data = null;

		final ContentResolver cr = getContentResolver();

		try {
			// The row count comes from the cursor's getCount; the finally block closes the cursor
			// even when the query throws.
			data = cr.query(Contract.ReplyTemplate.contentUri, null,
					"_id", null, null);

			if (data == null || data.isClosed()) {
				return 0;
			}

			return data.getCount();

		} catch (Exception e) {
			// Exceptions propagate unchanged to the caller, and the cursor is still closed by the
			// finally block.
			throw e;
		} finally {

			if (data != null && !data.isClosed()) {
				data.close();
			}

		}

	}

	public List<ReplyTemplate> get() {

		List<ReplyTemplate> result = new ArrayList<ReplyTemplate>();

		final ContentResolver cr = getContentResolver();

		Cursor data = null;

		try {
			data = cr.query(Contract.ReplyTemplate.contentUri, null, null,
					null, null);

			if (data == null || data.isClosed()) {
				return result;
			}

			ReplyTemplate vaultItem;
			// On an empty cursor, moveToFirst leaves it after the last row, so the loop is skipped
			// and an empty list is returned.
			data.moveToFirst();
			while (!data.isAfterLast()) {

				vaultItem = ReplyTemplate.fromCursor(data);
				// Rows that fromCursor turns into null are dropped, so the list can be shorter
				// than the cursor.
				if (vaultItem != null) {
					result.add(vaultItem);
				}
				data.moveToNext();
			}

		} catch (Exception e) {
			throw e;
		} finally {

			if (data != null && !data.isClosed()) {
				data.close();
			}

		}

		return result;

	}

	@ABackground
	public void save(ReplyTemplate replyTemplate) {

		// A null template or an empty name writes nothing and shows the failure toast instead.
		if (replyTemplate == null || TextUtils.isEmpty(replyTemplate.getName())) {
			showFailMessage();
			return;
		}

		final ContentValues values = buildContentValues(replyTemplate);

		final ContentResolver cr = SystemManager.getInstance().getContentResolver();

		cr.insert(Contract.ReplyTemplate.contentUri, values);

		SystemManager.getInstance().getContentResolver()
				.notifyChange(Contract.ReplyTemplate.contentUri, null);

		// count() runs after the insert, so it includes the new row: with 3 stored templates, 4 is
		// reported.
		AllAnalyticsServices.getInstance().replyTemplateAdded(count());
		updateUserTemplatesCountAttr();

		showSuccessMessage();

	}

	@AMainThread
	public void showSuccessMessage() {
		ToastManager.getInstance().showToast(R.string.fragment_edit_reply_template_saved);
	}

	@AMainThread
	public void showFailMessage() {
		ToastManager.getInstance().showToast(R.string.fragment_edit_reply_template_not_saved, Toast.LENGTH_LONG);
	}

	// Body is supplied by the notifications aspect
	@ANotify(vvalue = R.string.receiver_user_attr_update)
	private void updateUserAttr(String name, String value) {}

	private void updateUserTemplatesCountAttr() {
		// Runs a fresh count query, separate from the one done for analytics.
		updateUserAttr("reply_templates_count", String.valueOf(count()));
	}

	@ABackground
	public void remove(int id) {

		final ContentResolver cr = SystemManager.getInstance().getContentResolver();
		// The id is passed as a bound argument; an id with no row deletes nothing, but observers
		// are still notified and the count is still reported.
		cr.delete(Contract.ReplyTemplate.contentUri, "_id = ?",
				new String[] { String.valueOf(id) });

		SystemManager.getInstance().getContentResolver()
				.notifyChange(Contract.ReplyTemplate.contentUri, null);

		AllAnalyticsServices.getInstance().replyTemplateRemoved(count());
		updateUserTemplatesCountAttr();

	}

	/**
	 * Update ReplyTemplate
	 *
	 * @param replyTemplate - entity to update
	 */
	@ABackground
	public void update(ReplyTemplate replyTemplate) {

		if (replyTemplate == null || TextUtils.isEmpty(replyTemplate.getName())) {
			showFailMessage();
			return;
		}

		// A null timestamp leaves the timestamp column out, so an update keeps the stored time,
		// while save stamps the current time.
		final ContentValues values = buildContentValues(replyTemplate, null);

		// The row is matched by the template's id.
		SystemManager.getInstance().getContentResolver().update(Contract.ReplyTemplate.contentUri,
			values, "_id = ?", new String[]{String.valueOf(replyTemplate.getId())});

		SystemManager.getInstance().getContentResolver()
			.notifyChange(Contract.ReplyTemplate.contentUri, null);

		updateUserTemplatesCountAttr();

		showSuccessMessage();

	}

	private ContentValues buildContentValues(ReplyTemplate replyTemplate) {
		return buildContentValues(replyTemplate, System.currentTimeMillis());
	}

	private ContentValues buildContentValues(ReplyTemplate replyTemplate, Long timestamp) {
		final ContentValues result = new ContentValues();
		// The timestamp column is written only when a timestamp is given, which is the case only
		// for save.
		if (timestamp != null) {
			result.put("timestamp", timestamp);
		}
		result.put("name", replyTemplate.getName());
		result.put("template_body", replyTemplate.getBody());
		return result;
	}

	/**
	 * Only count() and get() use this method; save, update and remove fetch the resolver from
	 * SystemManager directly, so overriding it does not change them.
	 */
	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}

}

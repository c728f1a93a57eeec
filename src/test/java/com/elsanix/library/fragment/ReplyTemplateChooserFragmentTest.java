/*
 * Checks that replying by template starts the mail app with the template's text. It registers a
 * mail activity for SENDTO mailto intents, then opens the road bike's ad and picks the last way
 * the contact dialog lists, which leads to the template chooser. From there it creates a template
 * in the editor and taps that template's row back in the chooser. Finally it reads the intent the
 * main screen started last.
 */
package com.elsanix.library.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.fragment.material.AdSession;
import com.elsanix.library.fragment.material.BrowseSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ReplyTemplateChooserFragmentTest {

    @Test
    public void aReplyWithATemplateOpensTheMailAppWithTheTemplatesText() throws Exception {
        try (AdSession ad = new AdSession()) {
            BrowseSession session = ad.session;
            ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
            ShadowPackageManager packages = shadowOf(session.main.getPackageManager());
            packages.addActivityIfNotPresent(mail);
            IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
            mailto.addCategory(Intent.CATEGORY_DEFAULT);
            mailto.addDataScheme("mailto");
            // Without this filter the shadow package manager resolves no activity for a SENDTO
            // intent with a mailto link, so the mail component would not count as a mail app.
            packages.addIntentFilterForActivity(mail, mailto);

            ListView ways = ad.contactOwner();
            // The template way is taken as the list's last entry: with 3 ways listed, position 2
            // is clicked.
            int template = ways.getCount() - 1;
            ways.performItemClick(ways.getAdapter().getView(template, null, ways), template, template);

            session.awaitPage(ReplyTemplateChooserFragment.class);
            BrowseSession.tapToolbarItem(session.main, R.id.action_create_reply_template);
            EditReplyTemplateFragment editor = session.awaitPage(EditReplyTemplateFragment.class);
            ((EditText) editor.getView().findViewById(R.id.et_reply_template_title)).setText("Still for sale?");
            ((EditText) editor.getView().findViewById(R.id.et_reply_template_body)).setText("Hi, is it still available?");
            BrowseSession.tapToolbarItem(session.main, R.id.action_save_reply_template);

            ReplyTemplateChooserFragment chooser = session.awaitPage(ReplyTemplateChooserFragment.class);
            RecyclerView list = chooser.getView().findViewById(R.id.simple_list);
            // Runs the main looper until the adapter is set and holds exactly one row, the
            // template just saved, so position 0 below is that template.
            session.await("the template in the chooser", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            // The row is created and bound as the RecyclerView binds it, which attaches its click
            // handling, before the click is performed on its view.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
            list.getAdapter().bindViewHolder(row, 0);
            row.itemView.performClick();

            Intent sent = shadowOf(session.main).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, sent.getAction());
            // The expected address has its "@" percent-encoded as %40 in the intent's data string.
            assertEquals("mailto:bikes%40example.com", sent.getDataString());
            String text = sent.getStringExtra(Intent.EXTRA_TEXT);
            // Passing the text as the message shows it on failure. Only the start is checked: the
            // body must be followed by a blank line, and whatever comes after it is left
            // unchecked.
            assertEquals(text, true, text.startsWith("Hi, is it still available?\n\n"));
        }
    }
}

package com.elsanix.library.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupWindow;

import com.elsanix.library.R;
import com.elsanix.library.analytics.FirebaseTest;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.ReplyTemplateView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The reply templates from the main screen's drawer: the list with its rows' menus, and the editor that creates a
 * template (the analytics are told the count of templates: FirebaseTest's shadow observes them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.firebase.analytics", shadows = FirebaseTest.ShadowFirebaseAnalytics.class)
public class ReplyTemplatesListFragmentTest {
    /**
     * A new session per test, set in openTheTemplates, so no template or screen state carries over
     * between tests.
     */
    private BrowseSession session;

    @Before
    public void openTheTemplates() throws Exception {
        session = new BrowseSession();
        BrowseSession.tapDrawerItem(session.main, R.id.nav_reply_templates);
        session.awaitPage(ReplyTemplatesListFragment.class);
    }

    @After
    public void close() {
        session.close();
    }

    /**
     * Returns the editor even when saving is refused, so a caller can check that it is still the
     * page shown.
     */
    private EditReplyTemplateFragment startATemplate(String title, String body) {
        BrowseSession.tapToolbarItem(session.main, R.id.action_create_reply_template);
        EditReplyTemplateFragment editor = session.awaitPage(EditReplyTemplateFragment.class);
        ((EditText) editor.getView().findViewById(R.id.et_reply_template_title)).setText(title);
        ((EditText) editor.getView().findViewById(R.id.et_reply_template_body)).setText(body);
        BrowseSession.tapToolbarItem(session.main, R.id.action_save_reply_template);
        return editor;
    }

    @Test
    public void aTemplateCreatedInTheEditorShowsInTheList() {
        startATemplate("Still for sale?", "Hi, is it still available?");

        ReplyTemplatesListFragment list = session.awaitPage(ReplyTemplatesListFragment.class);
        session.await("the new template in the list", () -> BrowseSession.texts(list.getView()).contains("Still for sale?"));
        // The analytics shadow holds user properties as strings, so one saved template must give
        // "1" under reply_templates_count.
        session.await("the count of templates told", () -> "1".equals(FirebaseTest.ShadowFirebaseAnalytics.userProperties.get("reply_templates_count")));
    }

    /** A template row's menu, open when the user leaves the app, is closed when the list comes back. */
    @Test
    public void aRowsOpenMenuClosesWhenTheListPauses() {
        startATemplate("Still for sale?", "Hi, is it still available?");
        ReplyTemplatesListFragment list = session.awaitPage(ReplyTemplatesListFragment.class);
        session.await("the new template in the list", () -> BrowseSession.texts(list.getView()).contains("Still for sale?"));
        // Clicks the button with id edit_search_button in the first ReplyTemplateView found, which
        // opens that row's menu.
        BrowseSession.find(list.getView(), ReplyTemplateView.class, row -> true).findViewById(R.id.edit_search_button).performClick();
        // The menu is read as the latest popup window the application's shadow recorded.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());

        // Pauses, saves and stops the main screen. backToMain then finds it below STARTED, so it
        // restarts and resumes it, driving the list through the pause and return the test expects.
        session.sendToBackground();
        session.backToMain();

        assertFalse(menu.isShowing());
    }

    @Test
    public void aTemplateWithoutTitleIsNotSavedAndTheEditorStaysTillItsArrowGoesBack() {
        // A title of only spaces counts as no title.
        EditReplyTemplateFragment editor = startATemplate("  ", "no title");

        String notSaved = session.main.getString(R.string.fragment_edit_reply_template_not_saved);
        session.await("the not-saved message", () -> notSaved.equals(ShadowToast.getTextOfLatestToast()));
        // The provider holds no templates, so the refused save wrote nothing.
        assertEquals(0, ContentProvidersHelper.replyTemplates().count());
        // The same editor instance is still the page, not a new one.
        assertEquals(editor, session.page(EditReplyTemplateFragment.class));

        // The toolbar's back arrow must leave the editor and return to the list.
        BrowseSession.tapNavigation(session.main);
        session.awaitPage(ReplyTemplatesListFragment.class);
    }
}

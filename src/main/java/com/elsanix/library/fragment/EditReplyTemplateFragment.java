/*
 * The edit flag, the template and the source page are read from the fragment arguments in
 * onCreate, then again from each Bundle passed to activate, so later bundles override earlier
 * values. onInitViews sets the toolbar title from the flag and points the up arrow at
 * showPageBack. It fills the fields from the template only when no state was restored. save writes
 * the template through ContentProvidersHelper. showPageBack picks one of two back transitions by
 * fromPageType; each transition method returns null, and its annotation names the page, the
 * animations and the frame.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AReceiver;

/**
 * Creates a reply template, or edits the one handed in with EXTRA_ACTION_EDIT: a title and a body.
 * Saving stores it and goes back to the page it was opened from (the templates list or the
 * chooser); back leaves without saving.
 */
@AFragmentPage(vvalue = R.string.page_edit_reply_template)
@AReceiver(vvalue = R.string.receiver_edit_reply_template_page)
public class EditReplyTemplateFragment extends BaseManageableFragment {

    /**
     * Names the page that opened this form. The name travels as a String under
     * EXTRA_FROM_PAGE_TYPE and is read back with valueOf, so renaming a constant breaks bundles
     * that were already built.
     */
    public enum FromPageType {
        FROM_REPLY_TEMPLATE_LIST,
        FROM_REPLY_TEMPLATE_CHOOSER
    }

    protected View toolbarHolder;
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    protected EditText templateTitle;
    protected EditText templateBody;

    private boolean edit;
    private ReplyTemplate template;
    /**
     * Defaults to the list page, so a form opened without EXTRA_FROM_PAGE_TYPE returns to the
     * templates list.
     */
    private FromPageType fromPageType = FromPageType.FROM_REPLY_TEMPLATE_LIST;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    @Override
    public void activate(Bundle argument, Object... objects) {
        super.activate(argument, objects);
        // Each Bundle among objects is read in order, so a later bundle's keys override earlier
        // ones; objects that are not Bundles are skipped.
        if (objects != null) {
            for (Object object : objects) {
                if (object instanceof Bundle) {
                    readArguments((Bundle) object);
                }
            }
        }
    }

    private void readArguments(Bundle args) {
        if (args == null) {
            return;
        }
        // A missing key keeps the current value instead of resetting it to false, so a bundle
        // without the flag leaves an earlier setting in force.
        edit = args.getBoolean("EXTRA_ACTION_EDIT", edit);
        // The containsKey guard stops a bundle that lacks the template from clearing one that was
        // already read.
        if (args.containsKey("EXTRA_REPLY_TEMPLATE")) {
            template = args.getParcelable("EXTRA_REPLY_TEMPLATE");
        }
        if (args.containsKey("EXTRA_FROM_PAGE_TYPE")) {
            // valueOf throws IllegalArgumentException for a name that is not in FromPageType, and
            // NullPointerException if the key maps to null.
            fromPageType = FromPageType.valueOf(args.getString("EXTRA_FROM_PAGE_TYPE"));
        }
    }

    protected void onInitViews() {
        toolbarTitle.setText(edit ? R.string.fragment_edit_reply_template_title_edit
                : R.string.fragment_edit_reply_template_title_create);
        getToolbarNotifier().action();
        toolbar.setNavigationOnClickListener(view -> showPageBack());
        // The fields are filled only when state was not restored, so text typed before a
        // recreation is not overwritten by the stored template.
        if (edit && template != null && !hasRestoredState()) {
            templateTitle.setText(template.getName());
            templateBody.setText(template.getBody());
        }
    }

    @Override
    public Toolbar getToolbar() {
        // toolbar is null until the views are bound; in that case the icon step is skipped and
        // null is returned.
        if (toolbar != null) {
            toolbar.setNavigationIcon(ToolbarUpIndicatorProducer.backArrow(toolbar));
        }
        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save_reply_template) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A template needs a title; without one the proxy shows the "not saved" message and the page
     * stays.
     */
    protected void save() {
        // Only the title is trimmed: a title of only spaces becomes empty, while the body keeps
        // its whitespace.
        String name = templateTitle.getText().toString().trim();
        String body = templateBody.getText().toString();
        // A new template gets id 0, while an edit keeps the template's id so that update targets
        // the same row.
        ReplyTemplate replyTemplate = new ReplyTemplate(edit && template != null ? template.getId() : 0, name, body);
        // Edit mode without a template falls through to save, so a new row is created.
        if (edit && template != null) {
            ContentProvidersHelper.replyTemplates().update(replyTemplate);
        } else {
            ContentProvidersHelper.replyTemplates().save(replyTemplate);
        }
        // The store call runs even when the title is blank; only leaving the page depends on a
        // non-empty title.
        if (!TextUtils.isEmpty(name)) {
            hideKeyboard();
            showPageBack();
        }
    }

    @Override
    public Object notify(Bundle data) {
        // ACTION_GO_BACK returns to the source page and reports true; ACTION_PAGE_ID answers with
        // this page's string id; any other action goes to the superclass.
        switch (extractAction(data)) {
            case Constants.ACTION_GO_BACK:
                showPageBack();
                return true;
            case Constants.ACTION_PAGE_ID:
                return R.string.page_edit_reply_template;
        }
        return super.notify(data);
    }

    protected void showPageBack() {
        // Any value other than the chooser, including the default, goes back to the templates
        // list.
        if (fromPageType == FromPageType.FROM_REPLY_TEMPLATE_CHOOSER) {
            showReplyTemplateChooserPageBack();
        } else {
            showReplyTemplatesListPageBack();
        }
    }

    /**
     * The body returns null, and the annotation describes the move: the templates list as a unique
     * page, its state restored, with back animations in activity_frame.
     */
    @AFragmentsTransition(page = R.string.page_reply_templates_list, uniquePage = true, restoreState = true,
            animationIn = R.anim.anim_page_back_in, animationOut = R.anim.anim_page_back_out, target = R.id.activity_frame)
    public Bundle showReplyTemplatesListPageBack() {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_reply_templates_chooser, uniquePage = true, restoreState = true,
            animationIn = R.anim.anim_page_back_in, animationOut = R.anim.anim_page_back_out, target = R.id.activity_frame)
    public Bundle showReplyTemplateChooserPageBack() {
        return null;
    }
}

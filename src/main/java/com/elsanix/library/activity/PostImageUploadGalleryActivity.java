/*
 * Shows the images of a post's forms in a full-screen pager, with a page counter and a delete
 * action, and returns the updated PostResultContainer to the caller as the activity result. The
 * container sits in the postResultContainer field, filled from intent extras or restored from
 * saved state; getForms reads its model's forms, and a missing container or model shows an error
 * toast and finishes. Deleting marks the form, asks the ImageRequestSequence to remove the image
 * and disables the delete item until the sequence's callback delivers a new container, after which
 * the page is dropped. Upload callbacks append the newest form, and a connectivity-error broadcast
 * ends the screen.
 */
package com.elsanix.library.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elsanix.library.R;
import com.elsanix.library.adapter.PostUploadImageGalleryAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.model.ImageRequestSequence;
import com.elsanix.library.model.ImageRequestSequence_;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AActivityTheme(vvalue = "material_dark_theme_without_actionbar")
public class PostImageUploadGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Key for both the activity-result extra and the marshalled container in saved state; the
     * subclass declares its own constant of the same name with a different value for the incoming
     * extra.
     */
    public static final String POST_RESULT_CONTAINER_EXTRA = "POST_RESULT_CONTAINER_EXTRA";
    private static final String TAG = PostImageUploadGalleryActivity.class.getSimpleName();

    /**
     * Label sent to analytics on each delete made from this screen.
     */
    private static final String REPORT_IMAGE_REMOVAL_THROUGH = "Full screen";

    /**
     * Static join-point descriptors built once in the static block and passed through
     * Factory.makeJP to aspect advice in onCreate, setupContentView and appendLastAdded.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // Each makeSJP call describes one method execution: a modifier code, the name, the
        // declaring type, the parameter types and names, the return type and a source position.
        Factory factory = new Factory("PostImageUploadGalleryActivity.java",
                PostImageUploadGalleryActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.elsanix.library.activity.PostImageUploadGalleryActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 97);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupContentView", "com.elsanix.library.activity.PostImageUploadGalleryActivity",
                "android.app.Activity", "activity", "", "void"), 121);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "appendLastAdded", "com.elsanix.library.activity.PostImageUploadGalleryActivity",
                "", "", "", "void"), 214);
    }

    /**
     * Created in onInitViews only when there are at least two forms, and stays null otherwise.
     */
    private PostUploadImageGalleryAdapter adapter;
    /**
     * True while a removal is pending; onPrepareOptionsMenu dims and disables the delete item
     * while it is set.
     */
    private boolean isDeleting;

    protected ViewPager pager;
    protected TextView tvPages;
    protected Toolbar toolbar;

    protected int startPosition;
    protected PostResultContainer postResultContainer;


    /**
     * Receives results from the ImageRequestSequence; it is added in onCreate and removed in
     * onDestroy, so a destroyed screen gets no calls.
     */
    private ImageRequestSequence.Callback imageRequestCallback = new ImageRequestSequence.Callback() {
        @Override
        public void onImageRemoved(PostFormData model, PostResultContainer result) {
            // The dialog is hidden before the null check, so it does not stay up when the screen
            // exits.
            hideProgressDialog();
            // A null result means the removal gave no container, so the screen shows the error
            // toast and finishes instead of updating the gallery.
            if(result==null){
                oopsHintWithExit();
                return;
            }
            // The new container is stored first, so onPageSelected, reached through
            // onImageDeleted, reads the forms as they are after the removal.
            setPostResultContainer(result);
            setResultToParent(result);
            onImageDeleted(model);
        }

        // Order matters: the container must be stored before appendLastAdded, which reads its
        // forms.
        @Override
        public void onImageUploaded(int position, PostResultContainer result) {
            /* update result */
            setPostResultContainer(result);
            /* manage gallery */
            appendLastAdded();
            /* set result to parent activity */
            setResultToParent(result);
        }
    };


    /**
     * Ends the screen on the connectivity-error action, but only when the intent carries
     * EXTRA_MESSAGE; the deleting flag is cleared first, which also rebuilds the menu.
     */
    private final BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("com.brisatia.googleplay.craig.freever.INTENT_ACTION_CONNECTIVITY_ERROR")) {
                if (intent.hasExtra("EXTRA_MESSAGE")) {
                    setDeleting(false);
                    finish();
                }
            }
        }
    };


    /**
     * The body only builds a join point for this call and passes it to NotificationsAspect's
     * before advice; it sets no content itself.
     */
    @ANotify(vvalue = R.string.receiver_setup_layout)
    public void setupContentView(final Activity activity) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, activity);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @Override
    protected void bindToolbar(Fragment fragment) {
        //empty - the toolbar is bound in onInitViews
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * ThemesAspect's before advice runs ahead of super.onCreate; the content setup, the local
     * receiver and the image-request callback follow, and onDestroy removes the last two in
     * reverse order.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        ThemesAspect.aspectOf().ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(joinPoint);
        super.onCreate(savedInstanceState);
        setupContentView(this);
        /* empty title */
        setTitle("");
        /* broadcast */
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brisatia.googleplay.craig.freever.INTENT_ACTION_CONNECTIVITY_ERROR");
        getBroadcastHelper().registerLocalReceiver(localBroadcastReceiver, filter);
        /* request images */
        getImageRequests().addCallback(imageRequestCallback);
    }

    @Override
    public void onDestroy() {
        getImageRequests().removeCallback(imageRequestCallback);
        getBroadcastHelper().unregisterLocalReceiver(localBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Runs from the subclass's onViewChanged once toolbar, pager and tvPages are looked up;
     * getSupportActionBar must be non-null after setSupportActionBar.
     */
    protected void onInitViews() {
        /* toolbar */
        setSupportActionBar(getToolbar());
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        Drawable homeAsUpIndicator = ToolbarUpIndicatorProducer.backArrow(getToolbar());
        actionBar.setHomeAsUpIndicator(homeAsUpIndicator);
        /* pager */
        final ViewPager pager = getPager();
        if (pager != null) {
            PostFormData[] array = getForms();
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Forms: " + array);
            }
            int position = getStartPosition();
            // At least two forms are needed to build the gallery; with one form, none or a null
            // array, the screen shows the error toast and finishes, though the listener and the
            // onPageSelected call below still run and return early on the null adapter.
            if (array != null && array.length > 1) {
                adapter = new PostUploadImageGalleryAdapter(array);
                pager.setAdapter(adapter);
                pager.setCurrentItem(position);
            } else {
                oopsHintWithExit();
            }
            pager.addOnPageChangeListener(this);
            // setCurrentItem ran before this listener was added, so the counter is filled in
            // explicitly here.
            onPageSelected(position);
        }
    }

    /**
     * Updates the 1-based counter and the deleting flag for the page shown. For example, page
     * index 2 of 5 shows "3 / 5" and reads forms[3], one past the page index, the same offset
     * onImageDelete uses.
     */
    @Override
    public void onPageSelected(int selectedPosition) {
        /* no adapter when the forms could not be loaded */
        if (getAdapter() == null) {
            return;
        }
        final int adapterCount = getAdapter().getCount();
        final int position = 1 + selectedPosition;
        // Returns without updating when the 1-based position exceeds the page count.
        if (position > adapterCount) {
            return;
        }
        final String text = ResourcesManager.getInstance().getString(R.string.content_description_details_image_counter, position, adapterCount);
        getTvPages().setContentDescription(text);
        getTvPages().setText(String.format("%d / %d", position, adapterCount));
        PostFormData[] forms = getForms();
        if (forms != null && forms.length >= position) {
            PostFormData model = forms[position];
            if (model != null) {
                // Syncing the flag with the page's form keeps the delete item disabled on a page
                // whose removal is still pending.
                setDeleting(model.isToBeDeleted());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The body runs through MainThreadAspect's around advice, which gets a closure holding this
     * activity and the join point; the work itself is in appendLastAdded_aroundBody0.
     */
    @AMainThread
    protected void appendLastAdded() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] closureState = {this, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(
                new PostImageUploadGalleryActivity$AjcClosure1(closureState), joinPoint);
    }

    /**
     * Adds the newest form as a page when the adapter lags behind the form list, after refreshing
     * each form's pending-deletion flag from the request sequence. With five forms lastIndex is 4,
     * so a page is appended only while the adapter holds fewer than 4 pages. With fewer than two
     * forms, the current container goes back to the caller and the screen finishes.
     */
    static final void appendLastAdded_aroundBody0(PostImageUploadGalleryActivity activity, JoinPoint joinPoint) {
        final PostFormData[] forms = activity.getForms();
        // Stays 0 unless a page is appended, so in the other cases the final onPageSelected
        // refreshes the counter for page 0.
        int currentItem = 0;
        /* check for status change */
        if (forms != null && forms.length > 1) {
            final ViewPager pager = activity.getPager();
            final int lastIndex = forms.length - 1;
            if (pager != null) {
                if (activity.adapter.getCount() < lastIndex) {
                    // Captured before the add, so the counter stays on the page being viewed.
                    currentItem = pager.getCurrentItem();
                    for (PostFormData form : forms) {
                        form.setToBeDeleted(activity.getImageRequests().isImageToBeDeleted(form.getImageSource()));
                    }
                    activity.getAdapter().add(forms[lastIndex]);
                }
            }
        } else {
            activity.setResultToParent(activity.getPostResultContainer());
            activity.finish();
        }
        activity.onPageSelected(currentItem);
    }

    /**
     * Rebuilt through invalidateOptionsMenu from setDeleting; the icon alpha comes from one
     * integer resource for the disabled state and another for the active state.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem deleteItem = menu.findItem(R.id.action_delete);
        if (deleteItem != null) {
            Drawable icon = deleteItem.getIcon();
            if (icon != null) {
                icon.setAlpha(getResources().getInteger(isDeleting
                        ? R.integer.action_delete_alpha_disabled
                        : R.integer.action_delete_alpha_active));
            }
            deleteItem.setEnabled(!isDeleting);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public PostResultContainer getPostResultContainer() {
        return postResultContainer;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getTvPages() {
        return tvPages;
    }

    public ViewPager getPager() {
        return pager;
    }

    private PostUploadImageGalleryAdapter getAdapter() {
        return adapter;
    }

    /**
     * Re-reads the stored container on each call, so it follows the latest callback result; a null
     * container or model also shows the error toast and finishes, and callers must handle the null
     * return.
     */
    private PostFormData[] getForms() {
        final PostResultContainer resultContainer = getPostResultContainer();
        if (resultContainer == null) {
            oopsHintWithExit();
            return null;
        } else {
            final PostFormData model = resultContainer.getModel();
            if (model == null) {
                oopsHintWithExit();
                return null;
            }
            return model.getForms();
        }
    }

    /**
     * Looks up the ImageRequestSequence through its getInstance_ helper, with this activity as
     * context.
     */
    private ImageRequestSequence getImageRequests() {
        return ImageRequestSequence_.getInstance_(this);
    }

    /**
     * Drops the deleted form's page and keeps the user on the same image where it can. If the page
     * shown is not the deleted one, its new index is looked up; otherwise the index is kept and
     * steps back by one when it now points past the end. Deleting the last of three pages, at
     * index 2, leaves two pages, so the index becomes 1.
     */
    private void onImageDeleted(@Nullable PostFormData deletedModel) {
        int currentItem = pager.getCurrentItem();
        PostFormData currentModel = getAdapter().getModel(currentItem);
        getAdapter().remove(deletedModel);
        /* finish or set new position */
        if (getAdapter().getCount() == 0) {
            setResultToParent(getPostResultContainer());
            finish();
        }
        // Pages are matched by image source, so a page other than the deleted one is found again
        // at its shifted index.
        if (currentModel != null && !currentModel.equalsImageSource(deletedModel)) {
            currentItem = getAdapter().indexOf(currentModel);
        }
        if (currentItem >= getAdapter().getCount()) {
            --currentItem;
        }
        getPager().setCurrentItem(currentItem, false);
        onPageSelected(currentItem);
    }

    /**
     * Shared exit for missing data or a failed request: shows the default connectivity error toast
     * and finishes.
     */
    private void oopsHintWithExit() {
        ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
        finish();
    }

    private void reportRemove() {
        AllAnalyticsServices.getInstance().imageRemovalThrough(REPORT_IMAGE_REMOVAL_THROUGH);
    }

    /**
     * Called from the delete menu item. The form is taken at the pager index plus one, so page 0
     * maps to forms[1]. Both the page and the form are marked, the delete item is disabled,
     * removal is requested, and the container with the marked form goes back to the caller before
     * onImageRemoved delivers the new one.
     */
    protected void onImageDelete() {
        reportRemove();
        int currentItem = getPager().getCurrentItem();
        int adapterPosition = currentItem + 1;
        PostFormData[] forms = getForms();
        // A page index with no matching form ends the screen instead.
        if (forms != null && forms.length > adapterPosition) {
            PostFormData model = forms[adapterPosition];
            getAdapter().setModelToBeDeleted(currentItem, true);
            model.setToBeDeleted(true);
            setDeleting(true);
            getImageRequests().removeImage(model);
            setResultToParent(getPostResultContainer());
        } else {
            oopsHintWithExit();
        }
    }

    public void setPostResultContainer(PostResultContainer postResultContainer) {
        this.postResultContainer = postResultContainer;
    }

    /**
     * Returns the container as RESULT_OK under the base key; it is called after each change, so
     * the caller gets the latest state whenever the screen closes.
     */
    private void setResultToParent(PostResultContainer result) {
        setResult(RESULT_OK, new Intent().putExtra(POST_RESULT_CONTAINER_EXTRA, result));
    }

    /**
     * Each change to the flag rebuilds the options menu, so the delete item follows it.
     */
    private void setDeleting(boolean deleting) {
        isDeleting = deleting;
        invalidateOptionsMenu();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        final PostResultContainer result = getPostResultContainer();
        // Stored as the marshall() bytes, or null when there is no container;
        // onRestoreInstanceState rebuilds it with PostResultContainer.fromBlob under the same key.
        outState.putByteArray(POST_RESULT_CONTAINER_EXTRA, result != null ? result.marshall() : null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            setPostResultContainer(PostResultContainer.fromBlob(savedInstanceState.getByteArray(POST_RESULT_CONTAINER_EXTRA)));
        }
    }
}

/*
 * Image step of the post flow: it shows a post form's images in a grid, adds pictures from the
 * gallery or camera, and leaves forward to confirmation or back to the previous page. Picked
 * images are resized on a background path, then each is queued on ImageRequestSequence as a clone
 * of forms[0] carrying the file path. The sequence callback feeds replies through processResponse
 * into postResultContainer and the adapter. Many methods only build a JoinPoint and hand a closure
 * to an aspect; the logic sits in a static Body method. Leaving while uploads run goes through a
 * dialog that cancels the queue and sets isUploadingCanceled.
 */
package com.elsanix.library.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.activity.PostImageUploadGalleryActivity_;
import com.elsanix.library.adapter.material.PostImageUploadRvAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.manager.kotlin.CreateImageFileKt;
import com.elsanix.library.model.ImageRequestSequence;
import com.elsanix.library.model.ImageRequestSequence_;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.image.ImageResizer;
import com.elsanix.library.receivers.LeavePhotoUploadReceiver;
import com.elsanix.library.view.extra.GridSpacingItemDecoration;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AFragmentsTransitionRemoveFromStack;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.managers.BroadcastManager;
import com.velvetro.utils.common.managers.PermissionManager;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@AFragmentPage(vvalue = R.string.page_post_image_upload)
public class PostImageUploadFragment extends BaseManageableFragment implements PostImageUploadRvAdapter.OnImageClickListener {

    /**
     * isBackStackEmpty does not read this field; it asks FragmentsBackStackStatesStorage instead.
     */
    @AFragmentsBackStackIsEmpty
    private boolean backStackEmpty;
    /**
     * Leave actions are passed to the upload dialog and switched on in leaveDialogActionBody: 1
     * goes on to confirmation, 2 goes back.
     */
    private static final int ACTION_GO_NEXT = 1;
    private static final int ACTION_GO_BACK = 2;
    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; the two must use the
     * same keys, or restored state comes back empty.
     */
    private static final String EXTRA_POST_RESULT_CONTAINER = "EXTRA_POST_RESULT_CONTAINER";
    private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";
    private static final String EXTRA_CURRENT_PHOTO_PATH = "EXTRA_CURRENT_PHOTO_PATH";

    /**
     * Request codes for startActivityForResult, told apart in onActivityResult: the gallery
     * picker, camera capture, and the gallery activity that can delete images.
     */
    private static final int REQUEST_GALLERY = 0;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_DELETE = 2;

    /**
     * Analytics labels that reportUploading chooses from the number of picked images.
     */
    private static final String REPORT_UPLOAD_SINGLE = "Single image";
    private static final String REPORT_UPLOAD_FROM_5_TO_9 = "5-9 images";
    private static final String REPORT_UPLOAD_MORE_THAN_10 = "More than 10 images";

    /**
     * Gap between grid cells in dp, converted to pixels in onInitViews.
     */
    private static final float GRID_SPACING = 2f;

    /**
     * Static join point descriptors, one for each aspect-wrapped method. initJoinPoints fills them
     * from the static block, before any instance method can build a JoinPoint from them.
     */
    private static JoinPoint.StaticPart postProcessBitmapByUriPoint;
    private static JoinPoint.StaticPart postProcessBitmapByClipDataPoint;
    private static JoinPoint.StaticPart postProcessBitmapByUriUiPoint;
    private static JoinPoint.StaticPart processResponsePoint;
    private static JoinPoint.StaticPart leaveUploadDialogPoint;
    private static JoinPoint.StaticPart leaveDialogActionPoint;
    private static JoinPoint.StaticPart clearTempFilesPoint;
    private static JoinPoint.StaticPart showMyAccountsPageBackPoint;
    private static JoinPoint.StaticPart hideSearchActionBarPoint;
    private static JoinPoint.StaticPart requestStoragePermissionPoint;
    private static JoinPoint.StaticPart showPostPageBackPoint;
    private static JoinPoint.StaticPart removeLastItemFromStackPoint;
    private static JoinPoint.StaticPart showManageAccountPostingsPagePoint;
    private static JoinPoint.StaticPart showManageAccountDraftsPagePoint;
    private static JoinPoint.StaticPart showMaterialManageAccountPostingsPagePoint;
    private static JoinPoint.StaticPart showMaterialManageAccountDraftsPagePoint;
    private static JoinPoint.StaticPart showPhotoUploadDialogPoint;
    private static JoinPoint.StaticPart waitForCurrentPagePoint;

    static {
        initJoinPoints();
    }

    // Join point descriptors handed to the aspects
    private static void initJoinPoints() {
        // Each static part records the join point kind and the method signature: modifiers, name,
        // declaring type, parameter types, parameter names, exceptions and return type.
        Factory factory = new Factory("PostImageUploadFragment.java", PostImageUploadFragment.class);
        postProcessBitmapByUriPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "postProcessBitmapByUri", "com.elsanix.library.fragment.PostImageUploadFragment",
                "android.net.Uri", "uri", "", "void"), 338);
        // Both postProcessBitmapByUri overloads share a name, so the parameter type (Uri or
        // ClipData) is what tells their descriptors apart.
        postProcessBitmapByClipDataPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "postProcessBitmapByUri", "com.elsanix.library.fragment.PostImageUploadFragment",
                "android.content.ClipData", "clipData", "", "void"), 344);
        showPostPageBackPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPostPageBack", "com.elsanix.library.fragment.PostImageUploadFragment", "", "",
                "", "android.os.Bundle"), 684);
        removeLastItemFromStackPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "removeLastItemFromStack", "com.elsanix.library.fragment.PostImageUploadFragment", "",
                "", "", "void"), 689);
        showManageAccountPostingsPagePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountPostingsPage",
                "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "android.os.Bundle"), 816);
        showManageAccountDraftsPagePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountDraftsPage", "com.elsanix.library.fragment.PostImageUploadFragment",
                "", "", "", "android.os.Bundle"), 822);
        showMaterialManageAccountPostingsPagePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showMaterialManageAccountPostingsPage",
                "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "android.os.Bundle"), 828);
        showMaterialManageAccountDraftsPagePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showMaterialManageAccountDraftsPage",
                "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "", "android.os.Bundle"), 834);
        showPhotoUploadDialogPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showPhotoUploadDialog", "com.elsanix.library.fragment.PostImageUploadFragment",
                "int", "actionId", "", "void"), 843);
        waitForCurrentPagePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "waitForCurrentPage", "com.elsanix.library.fragment.PostImageUploadFragment",
                "androidx.fragment.app.Fragment", "fragment", "", "void"), 947);
        postProcessBitmapByUriUiPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "postProcessBitmapByUriUi", "com.elsanix.library.fragment.PostImageUploadFragment",
                "java.lang.String", "path", "", "void"), 381);
        // When a method has several parameters, their types and names are joined with ':'.
        processResponsePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "processResponse", "com.elsanix.library.fragment.PostImageUploadFragment",
                "com.elsanix.library.model.PostResultContainer:boolean", "response:updateUi", "", "void"), 413);
        leaveUploadDialogPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "leaveUploadDialog", "com.elsanix.library.fragment.PostImageUploadFragment", "int",
                "actionId", "", "void"), 496);
        leaveDialogActionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "leaveDialogAction", "com.elsanix.library.fragment.PostImageUploadFragment", "int",
                "actionId", "", "void"), 505);
        clearTempFilesPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clearTempFiles", "com.elsanix.library.fragment.PostImageUploadFragment", "", "", "",
                "void"), 651);
        showMyAccountsPageBackPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showMyAccountsPageBack", "com.elsanix.library.fragment.PostImageUploadFragment", "",
                "", "", "android.os.Bundle"), 671);
        hideSearchActionBarPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.PostImageUploadFragment", "", "",
                "", "void"), 676);
        requestStoragePermissionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestStoragePermission", "com.elsanix.library.fragment.PostImageUploadFragment",
                "", "", "", "void"), 679);
    }

    RecyclerView rvImages;

    View emptyView;


    /**
     * Latest server state of the post form. getModel().getForms() lists the images, and forms[0]
     * is cloned as the upload request template.
     */
    private PostResultContainer postResultContainer;
    private PostImageUploadRvAdapter adapter;
    /**
     * Created at construction, registered in onStart and unregistered in onStop.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = createAdapterDataObserver();

    /**
     * Mirrors the progress dialog state set through setLoading.
     */
    private boolean isLoading;
    /**
     * leaveUploadDialogBody sets this when the user leaves during uploads. Once it is true, new
     * picks, upload results and per-item cancels are ignored, and nothing in this class resets it.
     */
    private boolean isUploadingCanceled;

    /**
     * Absolute path of the file handed to the camera app. It is saved with instance state so
     * onActivityResult can find the photo when the result intent has no data.
     */
    private String currentPhotoPath;

    /**
     * Fetched lazily by getImageRequestSequence.
     */
    private ImageRequestSequence mImageRequestSequence;

    /**
     * Page to return to when going back with an empty back stack. It stays 0 when no id was
     * passed, which leads to the categories page.
     */
    private int stackPageId;
    /**
     * Its listener, leaveFragmentListener, is attached in onCreate and detached in onDestroy.
     */
    private final LeavePhotoUploadReceiver leavePhotoUploadReceiver = new LeavePhotoUploadReceiver();

    @Override
    public Object notify(Bundle data) {
        switch (extractAction(data)) {
            case Constants.ACTION_RESTORED: {
                setupActionBar(R.string.page_post_image_upload);
                break;
            }

            case Constants.ACTION_STORAGE_PERMISSION_GRANTED: {
                openFileChooser();
                break;
            }

            case Constants.ACTION_PAGE_ID: {
                return R.string.page_post_image_upload;
            }

            // Returns true when this page handled back itself, and false to let the caller go back
            // by default.
            case Constants.ACTION_GO_BACK: {
                return goBackInternal();
            }

            // Returns true even when goBackInternal found no form to submit.
            case Constants.ACTION_PERM_WEB_VIEW: {
                NavigationHelper.setPermanentWebView(true);
                NavigationHelper.scheduleForwardTransition();
                goBackInternal();
                return true;
            }

            // An error ends the wait state and deletes temp pictures on a background path.
            case Constants.ACTION_ERROR: {
                setLoading(false);
                clearTempFiles();
                break;
            }
        }

        return super.notify(data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only one overload acts at each API level, so setupActionBar runs once per attach.
        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // from API 23 on, onAttach(Context) runs the action
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Forms may be missing before activate supplies data. An empty array then gives an empty
        // grid, which updateAdapter fills later.
        PostResultContainer container = getPostResultContainer();

        PostFormData[] forms = isPostResultContainerModelFormsNotNull(container) ? container.getModel().getForms() : PostFormData.EMPTY_ARRAY;

        setAdapter(new PostImageUploadRvAdapter(getActivity(), forms));
        getAdapter().setOnImageClickListener(this);
        // Wires the leave dialog result into this fragment and subscribes to upload events;
        // onDestroy undoes both.
        leavePhotoUploadReceiver.setListener(leaveFragmentListener);
        getImageRequestSequence().addCallback(imageRequestCallback);
    }

    protected void onInitViews() {
        // Restoring first means the adapter already holds the saved forms when it is attached
        // below.
        hideSearchActionBar();
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }

        // The layout manager and the decoration both take the adapter's column count, which also
        // sizes its cells.
        getRvImages().setLayoutManager(new GridLayoutManager(getActivity(), PostImageUploadRvAdapter.SPAN_COUNT));
        getRvImages().addItemDecoration(new GridSpacingItemDecoration(PostImageUploadRvAdapter.SPAN_COUNT, ResourcesManager.getInstance().dpiToPixels(GRID_SPACING)));
        getRvImages().setAdapter(getAdapter());
        // With no item animator, inserts and removals update the grid without animation.
        getRvImages().setItemAnimator(null);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A null bundle leaves every field as it is.
        if (savedInstanceState == null) {
            return;
        }

        // A missing stack id reads as 0 and a missing photo path as null.
        setPostResultContainer((PostResultContainer) savedInstanceState.getParcelable(EXTRA_POST_RESULT_CONTAINER));
        updateAdapter();
        setStackPageId(savedInstanceState.getInt(EXTRA_PASSED_STACK_ID));
        setCurrentPhotoPath(savedInstanceState.getString(EXTRA_CURRENT_PHOTO_PATH));
    }

    @Override
    public void activate(Bundle options, Object... params) {
        // Each Bundle among params replaces the container, so with several the last one wins, and
        // a Bundle without EXTRA_DATA sets it to null. The stack id changes only when its key is
        // present; otherwise the earlier id stays.
        if (params != null && params.length > 0) {
            for (Object p : params) {
                if (p instanceof Bundle) {
                    Bundle args = (Bundle) p;
                    setPostResultContainer((PostResultContainer) args.getParcelable("EXTRA_DATA"));
                    updateAdapter();
                    if (args.containsKey("EXTRA_STACK_ID")) {
                        setStackPageId(args.getInt("EXTRA_STACK_ID"));
                    }
                }
            }
        }

        super.activate(options, params);
    }

    /**
     * Does nothing while the adapter does not exist yet or the container has no forms, so the grid
     * keeps its current list.
     */
    private void updateAdapter() {
        PostResultContainer container = getPostResultContainer();
        if (getAdapter() != null && isPostResultContainerModelFormsNotNull(container)) {
            getAdapter().update(container.getModel().getForms());
        }
    }

    private void setStackPageId(int stackPageId) {
        this.stackPageId = stackPageId;
    }

    private void onAttachAction() {
        setupActionBar(R.string.page_post_image_upload);
    }

    private static final boolean backStackEmptyBody(PostImageUploadFragment _this, PostImageUploadFragment inv) {
        return inv.backStackEmpty;
    }

    /**
     * Without the storage write permission, the request goes out through requestStoragePermission.
     * The chooser then opens from notify on ACTION_STORAGE_PERMISSION_GRANTED or from
     * onRequestPermissionsResult.
     */
    protected void onGalleryClick(View anchor) {
        if (!getPermissionChecker().isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            requestStoragePermission();
        } else {
            openFileChooser();
        }
    }

    private PermissionManager getPermissionChecker() {
        return PermissionManager.getInstance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_GALLERY) {
            if (data != null) {
                // A multi-selection arrives as ClipData and takes precedence; a single pick may
                // come only through getData().
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    postProcessBitmapByUri(clipData);
                } else if (data.getData() != null) {
                    postProcessBitmapByUri(data.getData());
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAMERA) {
            if (data != null && data.getData() != null) {
                postProcessBitmapByUri(data.getData());
            } else {
                Uri uri = Uri.fromFile(new File(getCurrentPhotoPath()));
                if (uri != null) {
                    postProcessBitmapByUri(uri);
                }
            }
        } else if (requestCode == REQUEST_DELETE && data != null) {
            // The gallery activity returns the container after deletions; without that extra, the
            // current container stays.
            PostResultContainer container = (PostResultContainer) data.getParcelableExtra("POST_RESULT_CONTAINER_EXTRA");
            if (container != null) {
                setPostResultContainer(container);
                updateAdapter();
            }
        }
    }

    /**
     * Stops with a toast when the device has no camera feature or no app handles image capture.
     */
    protected void onCameraClick(View anchor) {
        Context context = getActivity();
        if (context == null) {
            return;
        }

        PackageManager pm = context.getPackageManager();
        boolean hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);

        if (!hasCamera) {
            ToastManager.getInstance().showToast(R.string.toast_camera_abcent);
            return;
        }

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        ComponentName component = takePictureIntent.resolveActivity(pm);
        if (component != null) {

            // Creating the file also stores its path in currentPhotoPath. A null file ends the
            // click with no message.
            File photoFile = createImageFile();

            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(context, "com.brisatia.googleplay.craig.freever.provider.FileProvider", photoFile);
                // The capture app writes into this app's file through the content URI, so it gets
                // both read and write grants.
                context.grantUriPermission(component.getPackageName(), photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);

            }
        } else {
            ToastManager.getInstance().showToast(R.string.toast_camera_app_abcent);
        }
    }

    /**
     * Returns null when the activity is not alive.
     */
    private File createImageFile() {
        if (!Compatibility.isActivityAlive(getActivity())) {
            return null;
        }

        File image = CreateImageFileKt.create();
        if (image != null) {
            setCurrentPhotoPath(image.getAbsolutePath());
        }

        return image;
    }

    private File getPicturesDir() {
        File dir = new File(CraigslistApplication_.getInstance().getFilesDir(), "Pictures");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Without forms, it opens the post page stack with a null URL. Otherwise it submits the
     * current form, and PostImageUploadFragment$4 opens the returned or the original action URL
     * when the reply comes.
     */
    private void goToConfirmation() {
        PostResultContainer container = getPostResultContainer();
        if (!isPostResultContainerModelFormsNotNull(container)) {
            showUniversalPostPageStack(null);
            return;
        }

        PostFormData formData = container.getModel();

        getApiClient().formAsync(formData, new PostImageUploadFragment$4(this, formData), PostResultContainerResponse.class, PostResultContainer.class);
    }

    /**
     * Running uploads block leaving, and it returns true with the dialog or loading shown. With no
     * form data it returns false so default back runs. Otherwise it submits the form with loading
     * on, and PostImageUploadFragment$5 navigates when the reply arrives.
     */
    private boolean goBackInternal() {
        if (!isFilesQueueEmpty(ACTION_GO_BACK)) {
            return true;
        }

        PostResultContainer container = getPostResultContainer();
        if (!isPostResultContainerModelFormsNotNull(container)) {
            return false;
        }

        PostFormData formData = container.getModel();
        setLoading(true);

        getApiClient().formAsync(formData, new PostImageUploadFragment$5(this), PostResultContainerResponse.class, PostResultContainer.class);

        return true;
    }

    private boolean isPostResultContainerModelFormsNotNull(PostResultContainer data) {
        // Guards every read of getModel().getForms() in this class.
        return data != null && data.getModel() != null && data.getModel().getForms() != null;
    }

    /**
     * True only when no upload is running. While one runs, it returns false and shows loading if a
     * cancel is already under way. If not, it opens the upload dialog with leaveAction.
     */
    private boolean isFilesQueueEmpty(int leaveAction) {
        if (getImageRequestSequence().isUploadRunning()) {
            if (isUploadingCanceled()) {
                setLoading(true);
            } else {
                showPhotoUploadDialog(leaveAction);
            }
            return false;
        } else {
            return true;
        }
    }

    @AFragmentsTransitionRemoveFromStack(vvalue = 1)
    private void removeLastItemFromStack() {
        FragmentsNavigatorAspect.aspectOf()
                .ajc$before$com_velvetro_aspects_FragmentsNavigatorAspect$6$800c9d00(removeLastItemFromStackPoint);
    }

    /**
     * Runs on the caller's thread, which is the background path of postProcessBitmapByUri. It
     * passes an empty path when the activity is gone, and postProcessBitmapByUriUiBody turns that
     * into an error toast.
     */
    private void optimizeImageAndSave(Uri uri) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String path = ImageResizer.createOptimizedCopy(activity, uri, 1200, 900);
            postProcessBitmapByUriUi(path);
        } else {
            postProcessBitmapByUriUi("");
        }
    }

    @AMainThread
    private void postProcessBitmapByUriUi(String path) {
        JoinPoint point = Factory.makeJP(postProcessBitmapByUriUiPoint, this, this, path);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, path, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostImageUploadFragment$AjcClosure5(args), point);
    }

    /**
     * Turns a resized file into an upload. It clones forms[0], stores the path in the clone's
     * third field and queues it on ImageRequestSequence, then refreshes the grid.
     */
    static final void postProcessBitmapByUriUiBody(PostImageUploadFragment _this, String path, JoinPoint point) {
        if (_this.isUploadingCanceled()) {
            return;
        }

        // An empty path means the copy failed or the activity was gone.
        if (TextUtils.isEmpty(path)) {
            ToastManager.getInstance().showToast(R.string.fragment_post_web_picture_error);
            return;
        }

        PostResultContainer container = _this.getPostResultContainer();
        if (_this.isPostResultContainerModelFormsNotNull(container)) {
            PostFormData formData = container.getModel();
            PostFormData[] formDatas = formData.getForms();

            // With an empty form list there is no template to clone, so nothing is queued.
            if (formDatas.length > 0) {
                // Cloning leaves the container's first form unchanged while the copy carries this
                // image's path.
                formData = formDatas[0].clone();

                PostFieldData[] fieldDatas = formData.getFields();
                // Forms with fewer than three fields are dropped without a toast.
                if (fieldDatas != null && fieldDatas.length > 2) {
                    fieldDatas[2].setValue(path);
                } else {
                    return;
                }

                _this.getImageRequestSequence().uploadImage(formData);

                // With no items, a full refresh runs. Otherwise the last position is announced as
                // inserted; for example, a count of 4 notifies position 3.
                int count = _this.getAdapter().getItemCount();
                if (count == 0) {
                    _this.getAdapter().notifyDataSetChanged();
                } else {
                    _this.getAdapter().notifyItemInserted(count - 1);
                }
            }
        }
    }

    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple images are allowed and arrive as ClipData in onActivityResult.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_GALLERY);
    }

    @AMainThread
    private void processResponse(PostResultContainer response, boolean updateUi) {
        JoinPoint point = Factory.makeJP(processResponsePoint, this, this, response, Conversions.booleanObject(updateUi));
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, response, Conversions.booleanObject(updateUi), point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostImageUploadFragment$AjcClosure7(args), point);
    }

    /**
     * Stores a server reply after an upload or a removal; when updateUi is true, it also appends
     * the newest image to the grid. A null reply, a null model or an empty form list shows the
     * upload error toast. The container is replaced before the model check, so a reply with a null
     * model still becomes the current container.
     */
    static final void processResponseBody(PostImageUploadFragment _this, PostResultContainer response, boolean updateUi, JoinPoint point) {
        if (_this.isUploadingCanceled()) {
            return;
        }

        if (response == null) {
            ToastManager.getInstance().showToast(R.string.toast_uploading_image_error);
            return;
        }

        _this.setPostResultContainer(response);

        PostFormData responseModel = response.getModel();
        if (responseModel == null) {
            ToastManager.getInstance().showToast(R.string.toast_uploading_image_error);
            return;
        }

        PostFormData[] forms = responseModel.getForms();

        if (forms == null || forms.length == 0) {
            ToastManager.getInstance().showToast(R.string.toast_uploading_image_error);
            return;
        }

        if (updateUi) {
            // The newest image is taken to be the last form in the reply.
            PostFormData form = forms[forms.length - 1];

            if (TextUtils.isEmpty(form.getImageSource())) {
                ToastManager.getInstance().showToast(R.string.toast_uploading_image_error);
                return;
            }

            // forms.length - 1 counts the image forms beside forms[0], and the form is added only
            // when the adapter holds fewer. Example: with 4 forms, an adapter count of 2 adds
            // forms[3], while a count of 3 adds nothing, so a repeated reply adds no duplicate.
            if (_this.getAdapter().getFormsCount() < (forms.length - 1)) {
                _this.getAdapter().add(form);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Next is consumed here even when running uploads block it. The web view item opens its
        // dialog and then still falls through to super.
        int itemId = item.getItemId();
        if (itemId == R.string.action_done) {
            if (isFilesQueueEmpty(ACTION_GO_NEXT)) {
                goToConfirmation();
            }
            return true;
        }

        if (itemId == R.string.action_web_view) {
            DialogsManager.showSwitchToPermWebViewDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items from doubling when the menu is rebuilt.
        menu.clear();

        // Item ids reuse string resource ids, which onOptionsItemSelected matches.
        MenuItem switchView = menu.add(Menu.NONE, R.string.action_web_view, Menu.NONE, "Web View");
        switchView.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem next = menu.add(Menu.NONE, R.string.action_done, Menu.NONE, R.string.common_next);
        next.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Receives connectivity errors during upload
     */
    private final BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("com.brisatia.googleplay.craig.freever.INTENT_ACTION_CONNECTIVITY_ERROR".equals(action) && intent.hasExtra("EXTRA_MESSAGE")) {
                oopsHint();
                getImageRequestSequence().onCatchError();
            }
        }
    };

    private final LeavePhotoUploadReceiver.OnResultListener leaveFragmentListener = new LeavePhotoUploadReceiver.OnResultListener() {
        // Receives the leave dialog's choice, which leaveDialogActionBody later reads as a leave
        // action id.
        @Override
        public void onLeavePhotoUpload(int result) {
            setLoading(true); //loading until leave dialog proceed
            leaveUploadDialog(result);
        }
    };

    @ABackground
    private void leaveUploadDialog(int actionId) {
        JoinPoint point = Factory.makeJP(leaveUploadDialogPoint, this, this, Conversions.intObject(actionId));
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] args = {this, Conversions.intObject(actionId), point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new PostImageUploadFragment$AjcClosure9(args), point);
    }

    /**
     * Acts only on the first leave request. It sets the cancel flag before cancelAll so
     * onCancelUpload skips per-item removals, then performs the chosen action. A later request
     * while canceled does nothing.
     */
    static final void leaveUploadDialogBody(PostImageUploadFragment _this, int actionId, JoinPoint point) {
        if (!_this.isUploadingCanceled()) {
            _this.setUploadingCanceled(true);
            _this.clearUpload();

            _this.leaveDialogAction(actionId);
        }
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_upload_finish)
    private void leaveDialogAction(int actionId) {
        JoinPoint point = Factory.makeJP(leaveDialogActionPoint, this, this, Conversions.intObject(actionId));
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] args = {this, Conversions.intObject(actionId), point};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new PostImageUploadFragment$AjcClosure11(args), point);
    }

    static final void leaveDialogActionBody(PostImageUploadFragment _this, int actionId, JoinPoint point) {
        // Unknown ids do nothing. ACTION_GO_BACK goes through notify, so goBackInternal runs
        // again; with the cancel flag set, a queue that is still running only shows loading.
        switch (actionId) {
            case ACTION_GO_NEXT:
                _this.goToConfirmation();
                break;
            case ACTION_GO_BACK:
                _this.notify(_this.buildBundle(Constants.ACTION_GO_BACK));
                break;
        }
    }

    private void clearUpload() {
        getImageRequestSequence().cancelAll();
    }

    private void oopsHint() {
        ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
    }

    /**
     * The body returns null. Navigation and the returned Bundle come from
     * FragmentsNavigatorAspect's around advice, which uses the annotation's page, target and
     * flags.
     */
    @AFragmentsTransition(page = R.string.page_my_accounts, target = R.id.page_stack, restoreState = true, uniquePage = true, reverseAnimation = true)
    public Bundle showMyAccountsPageBack() {
        JoinPoint point = Factory.makeJP(showMyAccountsPageBackPoint, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] args = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure15(args), point);
    }

    static final Bundle showMyAccountsPageBackBody(PostImageUploadFragment _this, JoinPoint point) {
        return null;
    }

    /**
     * Targets page_stack; PostImageUploadFragment$5 reaches it when the stack page id is the
     * drafts page and the back stack is empty.
     */
    @AFragmentsTransition(page = R.string.page_manage_account_drafts, target = R.id.page_stack, restoreState = true, uniquePage = true, reverseAnimation = true)
    final Bundle showManageAccountDraftsPage() {
        JoinPoint point = Factory.makeJP(showManageAccountDraftsPagePoint, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] args = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure23(args), point);
    }

    static final Bundle showManageAccountDraftsPageBody(PostImageUploadFragment _this, JoinPoint point) {
        return null;
    }

    /**
     * Same pattern for the postings page, also reached from PostImageUploadFragment$5.
     */
    @AFragmentsTransition(page = R.string.page_manage_account_postings, target = R.id.page_stack, restoreState = true, uniquePage = true, reverseAnimation = true)
    final Bundle showManageAccountPostingsPage() {
        JoinPoint point = Factory.makeJP(showManageAccountPostingsPagePoint, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] args = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure21(args), point);
    }

    static final Bundle showManageAccountPostingsPageBody(PostImageUploadFragment _this, JoinPoint point) {
        return null;
    }

    /**
     * The material variants target activity_frame instead of page_stack.
     */
    @AFragmentsTransition(page = R.string.page_material_manage_account_drafts, target = R.id.activity_frame, restoreState = true, uniquePage = true, reverseAnimation = true)
    final Bundle showMaterialManageAccountDraftsPage() {
        JoinPoint point = Factory.makeJP(showMaterialManageAccountDraftsPagePoint, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] args = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure27(args), point);
    }

    static final Bundle showMaterialManageAccountDraftsPageBody(PostImageUploadFragment _this, JoinPoint point) {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_postings, target = R.id.activity_frame, restoreState = true, uniquePage = true, reverseAnimation = true)
    final Bundle showMaterialManageAccountPostingsPage() {
        JoinPoint point = Factory.makeJP(showMaterialManageAccountPostingsPagePoint, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] args = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure25(args), point);
    }

    static final Bundle showMaterialManageAccountPostingsPageBody(PostImageUploadFragment _this, JoinPoint point) {
        return null;
    }

    /**
     * page and target are 0 with stack set to true. PostImageUploadFragment$5 calls it when the
     * back stack is not empty.
     */
    @AFragmentsTransition(page = 0, restoreState = true, reverseAnimation = true, stack = true, target = 0)
    public Bundle showPostPageBack() {
        JoinPoint point = Factory.makeJP(showPostPageBackPoint, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] args = {this, point};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostImageUploadFragment$AjcClosure17(args), point);
    }

    static final Bundle showPostPageBackBody(PostImageUploadFragment _this, JoinPoint point) {
        return null;
    }


    @AMainThread
    private void showPhotoUploadDialog(int actionId) {
        JoinPoint point = Factory.makeJP(showPhotoUploadDialogPoint, this, this, Conversions.intObject(actionId));
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, Conversions.intObject(actionId), point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostImageUploadFragment$AjcClosure29(args), point);
    }

    static final void showPhotoUploadDialogBody(PostImageUploadFragment _this, int actionId, JoinPoint point) {
        DialogsManager.showPhotoUploadDialog(actionId);
    }

    /**
     * Callback target for NavigationHelper; it opens the post page stack with the given URL.
     */
    private void showPostPageFromNavigation(String url, String title, PostResultContainer previousContainer) {
        showUniversalPostPageStack(url);
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_fragment_in_manager)
    private void waitForCurrentPage(Fragment fragment) {
        JoinPoint point = Factory.makeJP(waitForCurrentPagePoint, this, this, fragment);
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] args = {this, fragment, point};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new PostImageUploadFragment$AjcClosure31(args), point);
    }

    static final void waitForCurrentPageBody(PostImageUploadFragment _this, Fragment fragment, JoinPoint point) {
        NavigationHelper.activate((url, title, previousContainer) -> _this.showPostPageFromNavigation(url, title, previousContainer));
    }

    @Override
    public void onStart() {
        super.onStart();
        hideProgress();

        getAdapter().registerAdapterDataObserver(getAdapterDataObserver());
        updateAdapter();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brisatia.googleplay.craig.freever.INTENT_ACTION_CONNECTIVITY_ERROR");
        getBroadcastHelper().registerLocalReceiver(localBroadcastReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume registers the navigation callback again.
        waitForCurrentPage(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getAdapter().unregisterAdapterDataObserver(getAdapterDataObserver());
        getBroadcastHelper().unregisterLocalReceiver(localBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        // Undoes the onCreate subscriptions so the sequence and the receiver drop their references
        // to this fragment.
        super.onDestroy();
        getImageRequestSequence().removeCallback(imageRequestCallback);
        leavePhotoUploadReceiver.setListener(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys mirror onRestoreInstanceState.
        outState.putParcelable(EXTRA_POST_RESULT_CONTAINER, getPostResultContainer());
        outState.putInt(EXTRA_PASSED_STACK_ID, getStackPageId());
        outState.putString(EXTRA_CURRENT_PHOTO_PATH, getCurrentPhotoPath());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onImageClick(PostFormData image) {
        PostResultContainer container = getPostResultContainer();
        int clickedIndex = 0;
        if (isPostResultContainerModelFormsNotNull(container)) {
            PostFormData[] forms = container.getModel().getForms();
            if (image.getImageSource() == null) {
                return;
            }
            // position among forms that carry an image
            int position = 0;
            for (PostFormData form : forms) {
                String imageSource = form.getImageSource();
                if (image.getImageSource().equals(imageSource)) {
                    clickedIndex = position;
                    break;
                }
                if (!TextUtils.isEmpty(imageSource)) {
                    position++;
                }
            }
        }

        // Started with REQUEST_DELETE so the edited container comes back in onActivityResult.
        PostImageUploadGalleryActivity_
                .intent(this)
                .postResultContainer(container)
                .startPosition(clickedIndex)
                .startForResult(REQUEST_DELETE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.STORAGE_PERMISSION_REQUEST_CODE) {
            openFileChooser();
        }
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void requestStoragePermission() {
        JoinPoint point = Factory.makeJP(requestStoragePermissionPoint, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.pit_stop_for_arguments_resource_request_activations)
    public void hideSearchActionBar() {
        JoinPoint point = Factory.makeJP(hideSearchActionBarPoint, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }


    @ABackground
    private void clearTempFiles() {
        JoinPoint point = Factory.makeJP(clearTempFilesPoint, this, this);
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] args = {this, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new PostImageUploadFragment$AjcClosure13(args), point);
    }

    /**
     * Deletes each entry directly inside the files dir's Pictures folder. Any exception is printed
     * and swallowed, so a failure never reaches the caller.
     */
    static final void clearTempFilesBody(PostImageUploadFragment _this, JoinPoint point) {
        try {
            File[] picturesDir = CraigslistApplication_.getInstance().getFilesDir().listFiles((dir, name) -> name.equals("Pictures"));
            if (picturesDir != null && picturesDir.length != 0) {
                File[] pictures = picturesDir[0].listFiles();
                for (File path : pictures) {
                    path.delete();
                }
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }


    @ABackground
    private void postProcessBitmapByUri(Uri uri) {
        JoinPoint point = Factory.makeJP(postProcessBitmapByUriPoint, this, this, uri);
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] args = {this, uri, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new PostImageUploadFragment$AjcClosure1(args), point);
    }

    static final void postProcessBitmapByUriBody(PostImageUploadFragment _this, Uri uri, JoinPoint point) {
        _this.reportUploading(1);
        _this.optimizeImageAndSave(uri);
    }

    @ABackground
    private void postProcessBitmapByUri(ClipData clipData) {
        JoinPoint point = Factory.makeJP(postProcessBitmapByClipDataPoint, this, this, clipData);
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] args = {this, clipData, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new PostImageUploadFragment$AjcClosure3(args), point);
    }

    /**
     * Multi-pick path: trims the selection to the form's image limit, then processes items in
     * order and stops as soon as the upload is canceled. Analytics get the untrimmed count.
     */
    static final void postProcessBitmapByUriBody(PostImageUploadFragment _this, ClipData clipData, JoinPoint point) {
        int count = clipData.getItemCount();
        _this.reportUploading(count);

        // Check form's attachment limit, if user is uploading too many files
        PostResultContainer container = _this.getPostResultContainer();
        if (container != null) {
            PostFormData formData = container.getModel();
            if (formData != null && formData.getForms() != null) {
                // Existing images number forms.length - 1. Example: if MAX_IMAGE_COUNT were 6,
                // with 3 images present and 5 picked, totalCount 8 exceeds it by 2, so only the
                // first 3 picks run. When the form is already at or over the limit, count drops to
                // 0 or below and none run.
                int totalCount = count + (formData.getForms().length - 1);
                if (totalCount > PostImageUploadRvAdapter.MAX_IMAGE_COUNT) {
                    int exceedCount = totalCount - PostImageUploadRvAdapter.MAX_IMAGE_COUNT;
                    count -= exceedCount;
                }
            }
        }

        for (int i = 0; i < count; i++) {
            if (_this.isUploadingCanceled()) {
                return;
            }
            ClipData.Item item = clipData.getItemAt(i);
            _this.optimizeImageAndSave(item.getUri());
        }

    }

    /**
     * Sends one analytics label by pick size: 1, 5 to 9, or above 10. Sizes outside these ranges
     * send nothing.
     */
    private void reportUploading(int partsCount) {
        String report = null;
        if (partsCount == 1) {
            report = REPORT_UPLOAD_SINGLE;
        } else if (partsCount >= 5 && partsCount < 10) {
            report = REPORT_UPLOAD_FROM_5_TO_9;
        } else if (partsCount > 10) {
            report = REPORT_UPLOAD_MORE_THAN_10;
        }

        if (report != null) {
            AllAnalyticsServices.getInstance().multiUploading(report);
        }
    }

    /**
     * Keeps exactly one of the grid and the empty view visible. Inserts and removals route to
     * onChanged so the views follow item count changes.
     */
    private RecyclerView.AdapterDataObserver createAdapterDataObserver() {
        return new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (getAdapter().getItemCount() > 0) {
                    getRvImages().setVisibility(View.VISIBLE);
                    getEmptyView().setVisibility(View.GONE);
                } else {
                    getEmptyView().setVisibility(View.VISIBLE);
                    getRvImages().setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                onChanged();
            }
        };
    }

    /**
     * Answers from FragmentsBackStackStatesStorage through backStackEmptyAdvice, not from the
     * backStackEmpty field; the aspect and closure arguments go unused.
     */
    final boolean isBackStackEmpty() {
        return backStackEmptyAdvice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    private static final boolean backStackEmptyAdvice(PostImageUploadFragment _this, PostImageUploadFragment inv,
            FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsBackStackStatesStorage.getInstance().empty();
    }

    /**
     * Upload sequence events, registered in onCreate and removed in onDestroy; the two prepare
     * hooks do nothing.
     */
    private final ImageRequestSequence.Callback imageRequestCallback = new ImageRequestSequence.Callback() {
        @Override
        public void onPrepareUploading(PostFormData formData) {

        }

        @Override
        public void onImageUploaded(int uploadedOrderIdx, PostResultContainer response) {
            // uploadedOrderIdx is passed on as the position of the finished file in the adapter's
            // upload list.
            getAdapter().removeFileFromToUpload(uploadedOrderIdx);

            // After the last queued upload, temp pictures are deleted on a background path.
            if (getImageRequestSequence().getImagesToUpload().size() == 0) {
                clearTempFiles();
            }

            // Passing true for updateUi lets processResponseBody append the new image.
            processResponse(response, true);
        }

        @Override
        public void onPrepareRemoving(PostFormData formData) {

        }

        @Override
        public void onImageRemoved(PostFormData data, PostResultContainer response) {
            // A null reply keeps the image in the grid and shows the connectivity toast.
            if (response == null) {
                oopsHint();
                return;
            }

            // Passing false for updateUi stores the new container without adding an image, then
            // the removed form leaves the adapter.
            processResponse(response, false);
            getAdapter().remove(data);
        }

        @Override
        public void onCancelUpload(int uploadIdx) {
            // During a cancel, per-item removals are skipped.
            if (!isUploadingCanceled()) {
                getAdapter().removeFileFromToUpload(uploadIdx);
            }
        }

        @Override
        public void onCancelAll(int canceledCount) {
            // The removed range starts at getFormsCount() + 1. Example: 3 forms and 2 canceled
            // announce positions 4 and 5 as removed.
            int firstPositionStart = getAdapter().getFormsCount() + 1;
            getAdapter().notifyItemRangeRemoved(firstPositionStart, canceledCount);
        }
    };

    private ImageRequestSequence getImageRequestSequence() {
        // Fetched once from ImageRequestSequence_ with the current activity and kept for later
        // calls.
        if (mImageRequestSequence == null) {
            mImageRequestSequence = ImageRequestSequence_.getInstance_(getActivity());
        }
        return mImageRequestSequence;
    }

    private BroadcastManager getBroadcastHelper() {
        return BroadcastManager.getInstance();
    }

    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return adapterDataObserver;
    }

    public PostImageUploadRvAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PostImageUploadRvAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Every call shows or hides the progress dialog, even when the flag already holds that value.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        if (loading) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }

    public RecyclerView getRvImages() {
        return rvImages;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public PostResultContainer getPostResultContainer() {
        return postResultContainer;
    }

    public void setPostResultContainer(PostResultContainer postResultContainer) {
        this.postResultContainer = postResultContainer;
    }

    public boolean isUploadingCanceled() {
        return isUploadingCanceled;
    }

    public void setUploadingCanceled(boolean uploadingCanceled) {
        isUploadingCanceled = uploadingCanceled;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public void setCurrentPhotoPath(String currentPhotoPath) {
        this.currentPhotoPath = currentPhotoPath;
    }

    final int getStackPageId() {
        return stackPageId;
    }
}

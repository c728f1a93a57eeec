package com.elsanix.library.fragment.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.activity.PostImageUploadGalleryActivity_;
import com.elsanix.library.activity.WebViewActivity_;
import com.elsanix.library.activity.material.MaterialMainActivity;
import com.elsanix.library.fragment.PostConfirmFragment;
import com.elsanix.library.fragment.PostImageUploadFragment;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.mvi.views.drawer.DrawerHeaderSession;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.view.ImageViewWithPreview;
import com.google.android.material.navigation.NavigationView;
import com.velvetro.aspects.FragmentsNavigatorAspect;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Posting an ad and managing the account, from the main screen against the site stand-in, as a user signed in
 * from the drawer header with the stand-in's account: from the drawer's "Post an ad", the area, the category, the fields, an image, the preview, publishing; a missing
 * required field; the images step left while an image uploads; a posting's display cancelled; a posting left unfinished as a draft; a posting edited or deleted from the postings; the prohibited-items link
 * of the posting page; the map step of a housing posting; the switch to the web page of the posting step, back, and a
 * posting done there.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialUniversalPostFragmentTest {
    /** The site as the app names it; the proxy setting takes it to the stand-in. */
    private static final String SITE = "http://127.0.0.1";
    private DrawerHeaderSession main;
    private BrowseSession session;
    private MaterialMainActivity activity;

    @After
    public void closeTheMainScreen() {
        main.close();
    }

    @Before
    public void openTheMainScreenAndSignInFromTheHeader() throws Exception {
        // as installed anew: no page states kept from an earlier test's pages (the store outlives the process), native pages
        com.velvetro.aspects.classes.FragmentsStatesStorage.getInstance().gc();
        com.elsanix.library.manager.NavigationHelper.setPermanentWebView(false);
        main = new DrawerHeaderSession();
        session = main.session;
        activity = (MaterialMainActivity) session.main;
        // a user looks at the new main screen before tapping its header: its start sets up its page's toolbar once the
        // screen is in front, at a half-second check (WaitForFrontActivityResume); a tap sooner puts the sign-in in
        // front then, and that setup comes after it, late enough to hide the post form's toolbar
        long look = System.currentTimeMillis() + 1000;
        session.await("a user's look at the main screen", () -> System.currentTimeMillis() > look);
        main.addAccount();
        main.signIn("anna@example.com", "secret1");
        main.headerShows("anna@example.com");
        // the areas the user chose before: the posting asks in which of them
        session.favoriteAreas(SITE + "/sfbay", SITE + "/newyork");
    }

    /**
     * The page of the container once it is of the type, has its view on the screen and is ready, and the page change
     * has ended (until then the pages ignore their menu actions).
     */
    private <T extends Fragment> T page(int container, Class<T> type, Predicate<T> ready) {
        java.util.function.Supplier<Fragment> shown = () -> activity.getSupportFragmentManager().findFragmentById(container);
        session.await(type.getSimpleName(), () -> type.isInstance(shown.get()) && shown.get().getView() != null
                && BrowseSession.onScreen(shown.get().getView()) && ready.test(type.cast(shown.get()))
                && !FragmentsNavigatorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING());
        return type.cast(shown.get());
    }

    private <T extends Fragment> T postPage(Class<T> type) {
        return page(R.id.activity_frame, type, f -> true);
    }

    private static View find(View view, Predicate<View> test) {
        return BrowseSession.find(view, View.class, test::test);
    }

    private static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) v).getText())));
    }

    /** Clicks the row that shows the text, as the user taps it. */
    private static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull(text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View field(Fragment form, String label) {
        return find(form.getView(), v -> v.getContentDescription() != null
                && v.getContentDescription().toString().toLowerCase().startsWith(label));
    }

    /** Types into the field whose label (content description) starts with the name. */
    private static void type(Fragment form, String label, String text) {
        View field = field(form, label);
        assertNotNull(label, field);
        ((EditText) find(field, v -> v instanceof EditText)).setText(text);
    }

    /** The post areas page, which lists the favourite areas. */
    private MaterialPostLocationsFragment areas() {
        return page(R.id.activity_frame, MaterialPostLocationsFragment.class, f -> withText(f.getView(), "SF Bay Area (California)") != null);
    }

    /** The posting's categories step, which lists them. */
    private MaterialPostCategoriesFragment categories() {
        return page(R.id.activity_frame, MaterialPostCategoriesFragment.class, f -> withText(f.getView(), "bicycles") != null);
    }

    /** The drawer's "Post an ad", and a tap on the area on the post areas page: the posting's categories. */
    private MaterialPostCategoriesFragment openTheCategories() {
        BrowseSession.tapDrawerItem(activity, R.id.nav_create_post);
        tap(areas().getView(), "SF Bay Area (California)");
        return categories();
    }

    private MaterialPostFormFragment openTheForm() {
        MaterialPostCategoriesFragment categories = openTheCategories();
        tap(categories.getView(), "bicycles");
        return page(R.id.activity_frame, MaterialPostFormFragment.class, f -> field(f, "posting title") != null);
    }

    /** The form filled with a title and a body, and Post: the image step. */
    private void theImageStep(String title, String body) {
        MaterialPostFormFragment form = openTheForm();
        type(form, "posting title", title);
        type(form, "posting body", body);
        BrowseSession.tapToolbarItem(activity, R.string.action_post);
        postPage(PostImageUploadFragment.class);
    }

    private static Uri image() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bike.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Posts an ad with an image through the posting pages and returns the account's postings that then show it. */
    private MaterialManageAccountPostingsFragment publish(String title) throws Exception {
        MaterialPostFormFragment form = openTheForm();
        type(form, "posting title", title);
        type(form, "posting body", "Rides well.");
        BrowseSession.tapToolbarItem(activity, R.string.action_post);
        return imagesAndPublish(title);
    }

    /**
     * The gallery button of the image step, without the storage permission of a new install: the system's dialog asks
     * for it, the user grants, the picker opens and the image is picked; the step shows it at once.
     */
    private PostImageUploadFragment pickAnImage() throws Exception {
        PostImageUploadFragment images = postPage(PostImageUploadFragment.class);
        images.getView().findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue("the permission dialog", asked != null
                && java.util.Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        ShadowActivity.IntentForResult picker = BrowseSession.await("the picker", 30_000, () -> shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image()));
        return images;
    }

    /** From the image step on: one image, the preview, publishing; returns the postings that then show the ad. */
    private MaterialManageAccountPostingsFragment imagesAndPublish(String title) throws Exception {
        pickAnImage();
        // shown at once, and uploaded when the site's answer tells the image
        page(R.id.activity_frame, PostImageUploadFragment.class, f -> f.getPostResultContainer() != null
                && "1 images".equals(f.getPostResultContainer().getModel().getMessage())
                && ((RecyclerView) f.getView().findViewById(R.id.rv_images)).getAdapter().getItemCount() == 1);
        return doneAndPublish(title);
    }

    /** Done with the images, the preview, publishing; returns the postings that then show the ad (or, with no title, the postings). */
    private MaterialManageAccountPostingsFragment doneAndPublish(String title) {
        BrowseSession.tapToolbarItem(activity, R.string.action_done);

        postPage(PostConfirmFragment.class);
        BrowseSession.tapToolbarItem(activity, R.string.action_publish);

        return page(R.id.activity_frame, MaterialManageAccountPostingsFragment.class, f -> title == null || withText(f.getView(), title) != null);
    }

    private Ad[] search(String query) {
        return ApiClient_.getInstance_(activity).searchRecentAds(SITE + "/sfbay/search/bia?query=" + query, "bia", false).getAds();
    }

    /**
     * The toolbar's arrow goes back from each step to the step before it, which shows what it showed, and from the
     * categories to the areas.
     */
    @Test
    public void backGoesStepByStepToTheAreas() throws Exception {
        theImageStep("Folding bike", "Fits in a car.");
        BrowseSession.tapNavigation(activity);
        page(R.id.activity_frame, MaterialPostFormFragment.class, f -> withText(f.getView(), "Folding bike") != null);
        BrowseSession.tapNavigation(activity);
        categories();
        BrowseSession.tapNavigation(activity);
        areas();
    }

    /** The dialog that shows the message, once it shows. */
    private android.app.AlertDialog dialog(int message) {
        session.await(activity.getString(message), () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && activity.getString(message).contentEquals(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Done while the image still uploads (a slow connection), and Continue in the dialog that asks: the preview. */
    @Test
    public void continueWhileAnImageUploadsGoesOnToThePreview() throws Exception {
        theImageStep("Bike trailer", "Two wheels.");
        // a slow connection: the image's upload is still under way
        session.site.hold();
        PostImageUploadFragment images = pickAnImage();
        session.await("the image shown", () -> ((androidx.recyclerview.widget.RecyclerView) images.getView().findViewById(R.id.rv_images)).getAdapter().getItemCount() == 1);
        BrowseSession.tapToolbarItem(activity, R.string.action_done);
        dialog(R.string.fragment_gallery_photo_upload_message).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        session.site.release();
        postPage(PostConfirmFragment.class);
    }

    /** The image step's picture tapped, and delete in the gallery that it opens: the step shows no image. */
    @Test
    public void anImageDeletedInItsGalleryLeavesTheImageStep() throws Exception {
        theImageStep("Kids bike", "Training wheels.");
        PostImageUploadFragment images = pickAnImage();
        Supplier<ImageViewWithPreview> picture = () -> BrowseSession.find(images.getView(),
                ImageViewWithPreview.class, v -> v.hasOnClickListeners() && v.isLoaded());
        session.await("the uploaded picture", () -> picture.get() != null);
        picture.get().performClick();
        ShadowActivity.IntentForResult opened = BrowseSession.await("the gallery", 30_000, () -> shadowOf(activity).getNextStartedActivityForResult());
        Activity gallery = Robolectric.buildActivity(PostImageUploadGalleryActivity_.class, opened.intent).setup().get();
        shadowOf(gallery).clickMenuItem(R.id.action_delete);
        session.await("the gallery closed", gallery::isFinishing);
        shadowOf(activity).receiveResult(opened.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        page(R.id.activity_frame, PostImageUploadFragment.class, f -> "0 images".equals(f.getPostResultContainer().getModel().getMessage())
                && ((RecyclerView) f.getView().findViewById(R.id.rv_images)).getAdapter().getItemCount() == 0);
    }

    /** The copy of the picked picture that the image step uploads (in the app's cache, named as the picture) is writable by the app alone. */
    @Test
    public void thePicturesCopyForTheUploadIsWritableByTheAppAlone() throws Exception {
        theImageStep("City bike", "Three gears.");
        pickAnImage();
        page(R.id.activity_frame, PostImageUploadFragment.class, f -> f.getPostResultContainer() != null
                && "1 images".equals(f.getPostResultContainer().getModel().getMessage()));
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bike.png");
        assertFalse(Files.getPosixFilePermissions(copy.toPath()).contains(PosixFilePermission.OTHERS_WRITE));
    }

    /** A posting's display while the site is slow, and Cancel on "Please wait": the ad does not open. */
    @Test
    public void cancelOnPleaseWaitKeepsThePostingsAdFromOpening() throws Exception {
        MaterialManageAccountPostingsFragment postings = publish("Balance bike");
        // a slow connection: the ad is still loading
        session.site.hold();
        choose(postings, "Balance bike", "display");
        dialog(R.string.common_please_wait).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        session.site.release();
        // the site answers in turn: the ad's page is answered before this search
        search("balance");
        boolean opened = true;
        try {
            session.await("the ad", 5_000, () -> session.page(MaterialAdFragment.class) != null);
        } catch (AssertionError notOpened) {
            opened = false;
        }
        assertFalse("the ad opened", opened);
    }

    @Test
    public void aSignedInUserPostsAnAdAndFindsItInThePostingsAndInASearch() throws Exception {
        publish("Tandem bike for two");

        Ad[] found = search("tandem");
        assertEquals(1, found.length);
        assertEquals("Tandem bike for two", found[0].getTitle());
        assertEquals(1, ApiClient_.getInstance_(activity).requestAd(found[0].getLink(), "bia").getImageURLs().size());
    }

    /** A title that holds an emoji as a numeric reference of more than four digits shows the emoji in the postings. */
    @Test
    public void aTitleWithAnEmojiReferenceShowsTheEmojiInThePostings() {
        theImageStep("Tandem &#128690", "Rides well.");
        doneAndPublish(null);
        page(R.id.activity_frame, MaterialManageAccountPostingsFragment.class, f -> withText(f.getView(), "Tandem \uD83D\uDEB2") != null);
    }

    @Test
    public void aPostingDeletedFromThePostingsLeavesTheSearch() throws Exception {
        MaterialManageAccountPostingsFragment postings = publish("Road bike, steel frame");
        choose(postings, "Road bike, steel frame", "delete");

        session.await("the deletion", () -> search("steel").length == 0);
        page(R.id.activity_frame, MaterialManageAccountPostingsFragment.class, f -> f != postings);
    }

    /**
     * The map of the housing form: the served Maps library draws nothing without Google Play services and shows its
     * notice in the map's place. Here the test answers for Play services, as a device that has them would: the page
     * gets a map (which draws nothing), and the returned listener is the map's: a tap on it is the user's tap.
     */
    private static com.google.android.gms.maps.internal.zzaj playServicesMap(MaterialMapPostFormFragment form) throws Exception {
        java.util.Map<Class<?>, Object> zero = java.util.Map.of(boolean.class, false, float.class, 0f, int.class, 0);
        java.lang.reflect.InvocationHandler none = new java.lang.reflect.InvocationHandler() {
            @Override
            public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
                return method.getReturnType().isInterface() ? proxy(method.getReturnType(), this) : zero.get(method.getReturnType());
            }
        };
        com.google.android.gms.maps.CameraUpdateFactory.zza(proxy(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class, none));
        com.google.android.gms.maps.model.BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zze.class, none));
        com.google.android.gms.maps.internal.zzaj[] taps = new com.google.android.gms.maps.internal.zzaj[1];
        com.google.android.gms.maps.GoogleMap map = new com.google.android.gms.maps.GoogleMap(proxy(com.google.android.gms.maps.internal.IGoogleMapDelegate.class,
                (proxy, method, args) -> {
                    if (method.getName().equals("setOnMapClickListener")) taps[0] = (com.google.android.gms.maps.internal.zzaj) args[0];
                    return method.getName().equals("getCameraPosition")
                            ? new com.google.android.gms.maps.model.CameraPosition(new com.google.android.gms.maps.model.LatLng(0, 0), 13, 0, 0) : none.invoke(proxy, method, args);
                }));
        java.lang.reflect.Field ready = MaterialMapPostFormFragment.class.getDeclaredField("callback");
        ready.setAccessible(true);
        ((com.google.android.gms.maps.OnMapReadyCallback) ready.get(form)).onMapReady(map);
        return taps[0];
    }

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    @Test
    public void aHousingPostingTakesItsPlaceFromTheMapStep() throws Exception {
        MaterialPostCategoriesFragment categories = openTheCategories();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(categories.getView(),
                v -> v instanceof androidx.recyclerview.widget.RecyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        session.await("the housing category", () -> withText(list, "apartments / housing for rent") != null);
        tap(list, "apartments / housing for rent");
        MaterialMapPostFormFragment form = page(R.id.activity_frame, MaterialMapPostFormFragment.class, f -> field(f, "street") != null);
        assertNotNull(find(form.getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Google Play services")));
        type(form, "posting title", "Room with a view");
        type(form, "posting body", "Sunny, quiet.");
        // without a place the step does not go on
        BrowseSession.tapToolbarItem(activity, R.string.view_map);
        assertEquals(activity.getString(R.string.common_need_select_location), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        playServicesMap(form).onMapClick(new com.google.android.gms.maps.model.LatLng(37.7651, -122.4216));
        type(form, "street", "Valencia St");
        BrowseSession.tapToolbarItem(activity, R.string.view_map);
        imagesAndPublish("Room with a view");

        ApiClient api = ApiClient_.getInstance_(activity);
        Ad ad = api.requestAd(api.searchRecentAds(SITE + "/sfbay/search/hhh?query=view", "hhh", false).getAds()[0].getLink(), "apa");
        assertEquals(37.7651, ad.getLatitude(), 1e-4);
        assertEquals(-122.4216, ad.getLongitude(), 1e-4);
    }

    /** From the image step, 'Web View' and its question's continue: the step in the web page, which has loaded it. */
    private com.elsanix.library.fragment.PostWebFragment theImageStepInTheWebPage() throws Exception {
        theImageStep("Folding bike", "Fits in a car.");
        String step = com.elsanix.library.manager.NavigationHelper.posting().get();

        BrowseSession.tapToolbarItem(activity, R.string.action_web_view);
        session.await("the switch's question", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        com.elsanix.library.fragment.PostWebFragment web = postPage(com.elsanix.library.fragment.PostWebFragment.class);
        WebView page = web.getView().findViewById(R.id.webview);
        session.await("the step in the web page", () -> step.equals(shadowOf(page).getLastLoadedUrl()));
        return web;
    }

    @Test
    public void theWebViewActionShowsThePostingStepInTheWebPageAndNativeViewComesBack() throws Exception {
        theImageStepInTheWebPage();
        BrowseSession.tapToolbarItem(activity, R.string.action_native_view);
        assertNotNull(postPage(PostImageUploadFragment.class));
    }

    @Test
    public void aPostingDoneInTheWebPageEndsThePosting() throws Exception {
        WebView page = theImageStepInTheWebPage().getView().findViewById(R.id.webview);
        // the site's thanks page, through the script the page runs, tells the page's bridge
        Object bridge = shadowOf(page).getJavascriptInterface("postPageBridge");
        java.lang.reflect.Method done = bridge.getClass().getMethod("showDoneMenuItem");
        done.setAccessible(true);
        done.invoke(bridge);
        session.await("the posted notice", () -> org.robolectric.shadows.ShadowToast.showedToast(activity.getString(R.string.fragment_post_posted_successfully)));
        page(R.id.activity_frame, MaterialCategoriesFragment.class, f -> true);
    }

    /** Taps the posting in the postings and chooses the action in its actions dialog. */
    private void choose(MaterialManageAccountPostingsFragment postings, String posting, String action) {
        tap(postings.getView(), posting);
        session.await("the posting's actions", () -> activity.getSupportFragmentManager().findFragmentByTag("posting_actions_dialog") != null);
        android.app.AlertDialog actions = (android.app.AlertDialog) ((androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("posting_actions_dialog")).getDialog();
        android.widget.ListView list = actions.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (action.equalsIgnoreCase(String.valueOf(list.getAdapter().getItem(i)))) list.performItemClick(null, i, i);
        }
    }

    @Test
    public void aPostingEditedFromThePostingsIsFoundUnderItsNewTitle() throws Exception {
        choose(publish("Cargo bike"), "Cargo bike", "edit");
        MaterialPostFormFragment form = page(R.id.activity_frame, MaterialPostFormFragment.class, f -> field(f, "posting title") != null);
        assertEquals("Cargo bike", ((EditText) find(field(form, "posting title"), v -> v instanceof EditText)).getText().toString());
        type(form, "posting title", "Cargo bike, two child seats");
        BrowseSession.tapToolbarItem(activity, R.string.action_post);
        // the postings page then comes back as it was left (its kept state, which still shows the old title)
        postPage(PostImageUploadFragment.class);
        doneAndPublish(null);

        Ad[] found = search("cargo");
        assertEquals(1, found.length);
        assertEquals("Cargo bike, two child seats", found[0].getTitle());
    }

    @Test
    public void aRequiredFieldLeftEmptyShowsTheFormsError() {
        MaterialPostFormFragment form = openTheForm();
        type(form, "posting title", "Kids bike");
        BrowseSession.tapToolbarItem(activity, R.string.action_post);

        MaterialPostFormFragment again = page(R.id.activity_frame, MaterialPostFormFragment.class,
                f -> f != form && f.getPostFormData() != null);
        assertEquals("please fill in the required fields", again.getPostFormData().getError());
        WebView error = (WebView) find(again.getView(), v -> "ERROR_HEADER_TAG".equals(v.getTag()));
        assertTrue(shadowOf(error).getLastLoadData().data.contains("please fill in the required fields"));
    }

    @Test
    public void aPostingLeftUnfinishedShowsInTheDrafts() {
        leaveUnfinished(openTheForm(), "Unicycle, barely used");
        tap(openTheCategories().getView(), "furniture");
        leaveUnfinished(page(R.id.activity_frame, MaterialPostFormFragment.class, f -> field(f, "posting title") != null), "Oak table, seats six");

        // each draft's row opens its form as it was left; published, it is in the postings and no longer in the drafts
        java.util.List<String> titles = java.util.List.of("Unicycle, barely used", "Oak table, seats six");
        for (int i = 0; i < titles.size(); i++) {
            int published = i;
            BrowseSession.tapDrawerItem(activity, R.id.nav_account_drafts);
            MaterialManageAccountDraftsFragment drafts = page(R.id.activity_frame, MaterialManageAccountDraftsFragment.class,
                    f -> BrowseSession.texts(f.getView()).containsAll(titles.subList(published, titles.size()))
                            && java.util.Collections.disjoint(BrowseSession.texts(f.getView()), titles.subList(0, published)));
            // the form left behind adds nothing to the drafts' toolbar
            assertNull(BrowseSession.find(activity.getWindow().getDecorView(), Toolbar.class, bar -> BrowseSession.onScreen(bar)
                    && (bar.getMenu().findItem(R.string.action_post) != null || bar.getMenu().findItem(R.string.action_web_view) != null)));
            tap(drafts.getView(), titles.get(i));
            MaterialPostFormFragment form = page(R.id.activity_frame, MaterialPostFormFragment.class, f -> field(f, "posting title") != null);
            assertEquals(titles.get(i), ((EditText) find(field(form, "posting title"), v -> v instanceof EditText)).getText().toString());
            type(form, "posting body", "As good as new.");
            BrowseSession.tapToolbarItem(activity, R.string.action_post);
            postPage(PostImageUploadFragment.class);
            doneAndPublish(null);
            BrowseSession.tapDrawerItem(activity, R.id.nav_account_postings);
            // found there as the user swipes the list up
            page(R.id.activity_frame, MaterialManageAccountPostingsFragment.class, f -> {
                View list = find(f.getView(), v -> v instanceof androidx.recyclerview.widget.RecyclerView);
                list.scrollBy(0, list.getHeight() / 2);
                return withText(list, titles.get(published)) != null;
            });
        }
        BrowseSession.tapDrawerItem(activity, R.id.nav_account_drafts);
        page(R.id.activity_frame, MaterialManageAccountDraftsFragment.class, f -> find(f.getView(), v -> v instanceof TextView && v.isShown()
                && activity.getString(R.string.fragment_my_account_no_drafts_found_message).equals(((TextView) v).getText().toString())) != null);
    }

    @Test
    public void theProhibitedItemsLinkOfThePostingPageOpensItInTheWebPage() throws Exception {
        MaterialPostCategoriesFragment categories = openTheCategories();
        TextView notice = categories.getView().findViewById(R.id.prohibited_info);
        ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity_.class.getName(), opened.getComponent().getClassName());
        WebViewActivity_ web = Robolectric.buildActivity(WebViewActivity_.class, opened).setup().get();
        String url = ContentSourceConfig_.getInstance_(web).prohibitedItemsUrl();
        session.await("the web page", () -> web.findViewById(R.id.webview) != null
                && url.equals(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl()));
        WebView page = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    /** Types the title alone into the form and posts it: the site keeps it as a draft and asks for the rest. */
    private void leaveUnfinished(MaterialPostFormFragment form, String title) {
        type(form, "posting title", title);
        BrowseSession.tapToolbarItem(activity, R.string.action_post);
        page(R.id.activity_frame, MaterialPostFormFragment.class, f -> f != form);
    }
}

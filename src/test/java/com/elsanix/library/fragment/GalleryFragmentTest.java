/*
 * Saves an ad's shown gallery image through a fake media store provider registered under
 * MediaStore.AUTHORITY, then checks what lands in it. saveTheShownImage drives the screen: it
 * waits for the ad page's picture, opens the gallery, taps save, waits for the expected toast and
 * returns the URL of the image at the pager's current position. Pictures keeps inserted rows in a
 * map, with a cache file for each row's content. With full set, openFile throws, so the write
 * fails, and the test expects no row left behind.
 */
package com.elsanix.library.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.elsanix.library.R;
import com.elsanix.library.fragment.material.AdSession;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.view.ImageViewWithSpinner;
import com.velvetro.utils.common.managers.CryptoManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowToast;

/** The gallery of an ad's images, opened from the ad's page. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {

    @Test
    public void theShownImageIsSavedToThePhonesPictures() throws Exception {
        // Registered before the session starts, so the app's media store calls reach this
        // provider.
        Pictures pictures = Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        try (AdSession ad = new AdSession()) {
            String shown = saveTheShownImage(ad, R.string.fragment_gallery_message_saved);

            // The id is 1 because the provider is fresh: lastId starts at 0 and the first insert's
            // ++lastId gives 1.
            Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
            // The saved row's title is the md5 of the shown image's URL.
            assertEquals(CryptoManager.getInstance().md5(shown), pictures.rows.get(image).getAsString(MediaStore.Images.Media.TITLE));
            assertEquals("image/jpeg", pictures.rows.get(image).getAsString(MediaStore.Images.Media.MIME_TYPE));
            byte[] jpeg = Files.readAllBytes(pictures.file(image).toPath());
            // A JPEG begins with the bytes 0xFF 0xD8; masking with 0xff turns the signed bytes -1
            // and -40 into 255 and 216 before comparing.
            assertTrue((jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }
    }

    @Test
    public void anImageThatCannotBeWrittenIsNotLeftInThePicturesAndTheUserIsTold() throws Exception {
        Pictures pictures = Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // Set before saving, so the save's openFile call throws.
        pictures.full = true;
        try (AdSession ad = new AdSession()) {
            saveTheShownImage(ad, R.string.fragment_gallery_message_not_saved);

            // An empty map means any row inserted for the image was deleted again; on failure the
            // message lists the rows left.
            assertTrue(pictures.rows.toString(), pictures.rows.isEmpty());
        }
    }

    /** Opens the gallery at the ad page's first picture, taps "save image" and waits for the message; the image's URL. */
    private static String saveTheShownImage(AdSession ad, int message) {
        BrowseSession session = ad.session;
        // The page's picture may not exist yet, so the session waits for it before clicking.
        session.await("the ad's picture", () -> picture(ad) != null);
        picture(ad).performClick();
        GalleryFragment gallery = session.awaitPage(GalleryFragment.class);

        BrowseSession.tapToolbarItem(session.main, R.id.action_save_image);

        String text = session.main.getString(message);
        // String.valueOf turns a missing toast into "null", which never equals the message, so the
        // wait goes on.
        session.await(text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Read after the save, so the URL is that of the image the pager showed when save was
        // tapped.
        return gallery.getAd().getImageURLs().get(gallery.getPager().getCurrentItem());
    }

    /** The ad page's picture that shows first. */
    private static ImageViewWithSpinner picture(AdSession ad) {
        return BrowseSession.find(ad.page.getView(), ImageViewWithSpinner.class, v -> v.getId() == R.id.image);
    }

    /**
     * The phone's pictures, the system's media store (Robolectric has none): each added row is kept, with a file for
     * its content, until it is deleted; a picture's thumbnail, which the system makes from the picture, is a plain one.
     * When full, no file can be written.
     */
    public static final class Pictures extends ContentProvider {
        /**
         * Insertion order is kept, so the failure message lists the rows in the order they were
         * added.
         */
        final Map<Uri, ContentValues> rows = new LinkedHashMap<>();
        boolean full;
        /**
         * Starts at 0, so the first id is 1; ids only grow, even after a delete.
         */
        private int lastId;

        @Override
        public boolean onCreate() {
            // Robolectric makes no thumbnail from the picture, so every thumbnail request gets
            // this plain 100 by 75 bitmap.
            ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(100, 75, Bitmap.Config.ARGB_8888));
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // ContentUris.withAppendedId adds the new id as the URI's last path segment.
            Uri row = ContentUris.withAppendedId(uri, ++lastId);
            rows.put(row, values);
            return row;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Throwing FileNotFoundException is how openFile reports that the file cannot be
            // opened, so the app's write fails.
            if (full) {
                throw new FileNotFoundException("no space left");
            }
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        File file(Uri uri) {
            // Each row's file is named after the URI's path, slashes turned into dashes: a row
            // whose path is /external/images/media/1 gets the file -external-images-media-1 in the
            // cache folder.
            return new File(getContext().getCacheDir(), uri.getPath().replace('/', '-'));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Returns the number of rows deleted: 1 if the URI was a kept row, else 0.
            return rows.remove(uri) != null ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}

package com.elsanix.library.fragment.material;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import s3.S3Server;

/**
 * The app's data maps and stylesheets come from the S3 bucket "schemas" (with the S3 stand-in down, as in the other
 * tests, the shipped copies are used).
 */
@RunWith(RobolectricTestRunner.class)
public class StylesheetsFromS3Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * From the start, the S3 stand-in holds another version of the ads list's stylesheet, which puts "S3: " before each
     * title: the first read of the list asks S3 for it, the app keeps it as its copy, and the next page is read with it.
     */
    @Test
    public void theAdsListIsReadWithTheVersionOfItsStylesheetThatS3Holds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String title = "normalize-space(h:a[@class = 'result-title'])";
        String shipped = new String(app.getAssets().open("schemas/listings_search.xsl").readAllBytes(), UTF_8);
        byte[] changed = shipped.replace(title, "concat('S3: ', " + title + ")").getBytes(UTF_8);
        Path bucket = Files.createDirectories(folder.getRoot().toPath().resolve("schemas"));
        Files.write(bucket.resolve("listings_search.xsl"), changed);
        S3Server s3 = new S3Server(folder.getRoot().toPath()).start(0);
        System.setProperty("s3.endpoint", s3.endpoint());
        try (BrowseSession session = new BrowseSession()) {
            MaterialBaseAdsFragment ads = session.openAds("bia", "http://127.0.0.1/sfbay", "http://127.0.0.1/losangeles");
            session.await("the first page", () -> count(ads) == 4);
            File kept = new File(app.getFilesDir(), "schemas/listings_search.xsl");
            session.await("S3's version kept", () -> {
                try {
                    return Arrays.equals(changed, Files.readAllBytes(kept.toPath()));
                } catch (Exception e) {
                    return false;
                }
            });
            // SF bay area's fourth bike ad is on its next page
            session.await("the next page", () -> {
                ads.getRecyclerView().scrollBy(0, -400);
                ads.getRecyclerView().scrollBy(0, 400);
                return count(ads) == 5;
            });
            String rows = String.join("\n", BrowseSession.rows(ads));
            assertTrue(rows, rows.contains("S3: Bicycle Helmet"));
        } finally {
            s3.stop(); // the setting stays on this machine
        }
    }

    private static int count(MaterialBaseAdsFragment ads) {
        return ads.getRecyclerView().getAdapter().getItemCount();
    }
}

/*
 * Checks that sorting ads with Collections.sort puts the newest first and an ad with no date at
 * all last.
 */
package com.elsanix.library.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Ads sort by their primary date, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Test
    public void adsSortNewestFirstAndAnUndatedAdLast() {
        Ad old = new Ad();
        old.setDate(new Date(1000));
        Ad created = new Ad();
        // Only the created date is set here, so it is the date this ad is compared by.
        created.setCreated(new Date(2000));
        Ad undated = new Ad();
        List<Ad> ads = new ArrayList<>(Arrays.asList(old, undated, created));
        Collections.sort(ads);
        // The created date 2000 is newer than the date 1000, so created comes before old, and
        // undated goes last.
        assertEquals(Arrays.asList(created, old, undated), ads);
    }
}

package com.elsanix.library.db;

import static org.junit.Assert.assertTrue;

import com.elsanix.library.R;
import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.model.Location;
import com.elsanix.library.provider.ContentProvidersHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/** The areas of the shipped database, as the locations provider lists them. */
@RunWith(RobolectricTestRunner.class)
public class LocationsRepositoryTest {

    @Test
    public void theMajorUsCitiesListTheirCities() throws Exception {
        AppLauncher.createProviders();
        // Room refuses queries on the main thread, as the providers never run there
        Location[] cities = Executors.newSingleThreadExecutor()
                .submit(() -> ContentProvidersHelper.locations().queryLocations(R.string.id_major_cities)).get();
        List<String> names = new ArrayList<>();
        for (Location city : cities) names.add(city.getName());
        assertTrue(names.toString(), names.contains("SF Bay Area"));
    }
}

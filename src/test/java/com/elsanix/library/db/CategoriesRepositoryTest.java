package com.elsanix.library.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elsanix.library.db.impls.sqlite.SQLiteDbWrapper;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.sqlite.room.MainDatabase;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Browsing the categories of the shipped database: Room copies the seed asset (checking it against
 * the entities), and the repository reads it through the Room wrapper.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesRepositoryTest {

    /** Room refuses queries on the main thread, as the providers never run there. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** The repository over the shipped database, as the app builds it. */
    private static BaseCategoriesRepository<?> shippedRepository() {
        Context context = RuntimeEnvironment.getApplication();
        ResourcesManager.getInstance(context);
        return CategoriesRepository.Companion.build(new SQLiteDbWrapper<>(MainDatabase.Companion.getDatabase(context)));
    }

    private static List<String> names(Category[] categories) {
        List<String> names = new ArrayList<>();
        for (Category category : categories) names.add(category.getName());
        return names;
    }

    @Test
    public void browsesTopCategoriesSubCategoriesAndTheirTop() throws Exception {
        final BaseCategoriesRepository<?> repository = shippedRepository();

        // index 0 is "all": the top level, free stuff listed beside the others, in sequence order
        assertEquals(List.of("Free Stuff", "For Sale", "Housing", "Jobs"),
                offMain(() -> names(repository.findSubCategoriesFor(0))));

        // a top category's children by name, without free stuff, which the top level already has
        Category forSale = offMain(() -> repository.findCategoryByHref("sss"));
        assertEquals(Category.CategoryType.CATEGORY, forSale.getCategoryType());
        assertEquals(List.of("Bicycles", "Electronics", "Furniture"),
                offMain(() -> names(repository.findSubCategoriesFor(forSale.getId()))));

        Category bicycles = offMain(() -> repository.findCategoryByHref("bia"));
        assertEquals(Category.CategoryType.SUB_CATEGORY, bicycles.getCategoryType());
        assertEquals(forSale.getId(), bicycles.getParentId());
        assertEquals("sss", offMain(() -> repository.findTopCategoryByHref("bia")).getAbbr());

        // an href that no row has falls back to the root "all" category
        assertEquals(Category.CategoryType.ALL, offMain(() -> repository.findCategoryByHref("xyz")).getCategoryType());
    }

    /** A category link's path of names ("For Sale/Bicycles") names its last category; a name no row has gives "all". */
    @Test
    public void findsTheLastCategoryOfANamePath() throws Exception {
        final BaseCategoriesRepository<?> repository = shippedRepository();

        assertEquals("bia", offMain(() -> repository.findCategoryByNames(new String[]{"For Sale", "Bicycles"})).getHref());
        assertEquals(Category.CategoryType.ALL,
                offMain(() -> repository.findCategoryByNames(new String[]{"100% Cotton"})).getCategoryType());
    }
}

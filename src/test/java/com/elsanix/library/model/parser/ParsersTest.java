package com.elsanix.library.model.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elsanix.library.model.Category;
import com.elsanix.library.model.MoPubRule;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.extra.SearchFieldFinder;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;

/**
 * The json-simple parsers that ParsersFactory gives the models, on the shipped filters and on the
 * edge cases of the data maps.
 */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    private static Object json(String text) throws Exception {
        return new JSONParser().parse(text);
    }

    @Test
    public void searchFieldsOfTheShippedFilters() throws Exception {
        JSONObject common = (JSONObject) new JSONParser().parse(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("schemas/filter_common.json")));
        SearchField[] fields = SearchField.parse((JSONArray) common.get("fields"));

        SearchField query = SearchFieldFinder.find(fields, SearchField.QUERY);
        assertEquals("query", query.getName());
        // the type name is upper-cased before it is read
        assertEquals(SearchField.SearchFieldType.SEARCHBOX, query.getType());
        assertEquals("userpostingid", SearchFieldFinder.find(fields, SearchField.USER_ID).getName());
        assertEquals("priceasc", SearchFieldFinder.findByName(fields, "sort").getOptions()[1].toValue());

        // sub-fields are searched too
        JSONObject forSale = (JSONObject) new JSONParser().parse(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("schemas/filter_sss_2.json")));
        assertEquals(SearchField.SearchFieldType.TEXT,
                SearchFieldFinder.findByName(SearchField.parse((JSONArray) forSale.get("fields")), "max_price").getType());
    }

    @Test
    public void searchFieldRules() throws Exception {
        // android_overrides replace what the first pass read; keys the overrides lack stay
        SearchField field = SearchField.parse((JSONObject) json("{\"type\":\"text\",\"name\":\"a\",\"display_name\":\"x\","
                + "\"is_query\":1,\"is_sort\":2,\"android_overrides\":{\"type\":\"select\",\"display_name\":\"y\"}}"));
        assertEquals(SearchField.SearchFieldType.SELECT, field.getType());
        assertEquals("Y", field.getDisplayName());
        assertEquals("a", field.getName());
        // only true or exactly 1 is a set flag
        assertTrue(field.is(SearchField.QUERY));
        assertFalse(field.is(SearchField.SORT));
        // a missing type is UNDEFINED
        assertEquals(SearchField.SearchFieldType.UNDEFINED, SearchField.parse((JSONObject) json("{\"name\":\"b\"}")).getType());
    }

    @Test
    public void categoryAndMoPubRuleRules() throws Exception {
        Category freeStuff = Category.parse((JSONObject) json("{\"href\":\"free_stuff_top\",\"name\":\"FREE Stuff\","
                + "\"subcategories\":[{\"href\":\"zip\"}],\"except_locations_containing\":[\"a\",3]}"));
        assertEquals("zip", freeStuff.getHref());
        assertEquals("Free Stuff", freeStuff.getName());
        assertTrue(freeStuff.hasSubcategories());
        // a non-string item leaves a null at its index
        assertArrayEquals(new String[]{"a", null}, freeStuff.getExceptLocationsContaining());

        // non-object items are skipped, leaving the unused slots null at the end
        MoPubRule[] rules = MoPubRule.parse((JSONArray) json("[7,{\"name\":\"r\",\"sessions\":2}]"));
        assertEquals(2, rules.length);
        assertEquals(2, rules[0].getSessions());
        assertNull(rules[1]);
    }
}

package com.elsanix.library;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.resources.MenuIds;
import support.resources.StringIds;

/** The numbers that the code holds name the same resources as the names the code uses. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /** Known name-to-id pairs: support/resources and the first commit's androidx/cardview/R.java. */
    @Test
    public void anchorIdsNameTheirResources() throws Exception {
        Class<?>[] anchors = {StringIds.class, MenuIds.class, androidx.cardview.R.attr.class,
                androidx.cardview.R.color.class, androidx.cardview.R.dimen.class, androidx.cardview.R.style.class};
        String[] types = {"string", "menu", "attr", "color", "dimen", "style"};
        for (int i = 0; i < anchors.length; i++) {
            for (Field f : anchors[i].getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                int id = f.getInt(null);
                assertEquals(f.getName(), types[i], res.getResourceTypeName(id));
                String name = types[i].equals("style") ? f.getName().replace('_', '.') : f.getName();
                assertEquals(name, res.getResourceEntryName(id));
            }
        }
    }

    /** Literals of the annotations, each with the name that the other side of the pair uses. */
    @Test
    public void literalsAreTheResourcesThatTheirPartnersName() {
        int[][] pairs = {
                // page: WebViewActivity.showWebPage opens the page that WebViewFragment_ registers
                {2131755841, R.string.page_web},
                {2131755804, R.string.page_material_ads},
                {2131755827, R.string.page_my_accounts},
                // notification: TermsOfUseActivity.setupActionBar / setupContentView reach SetupActionBar / SetupLayout
                {2131755929, R.string.receiver_setup_actionbar},
                {2131755931, R.string.receiver_setup_layout},
                // receiver: SidePanelDelegate notifies SidePanel, CategoriesFragmentsManager the PagesReadyReceiver
                {2131755934, R.string.receiver_side_panel_actions},
                {2131755910, R.string.receiver_pages_ready},
                // pit stop: @APitStop literals of the two pit stops whose targets are in the tree
                {2131755849, R.string.pitstop_execute_for_cl_content_source},
                {2131755851, R.string.pitstop_execute_on_visible_fragment_only},
                // transition target and animations
                {2131296349, R.id.activity_frame},
                {2130837531, R.animator.push_show},
                // menu
                {MenuIds.zui_message_options_copy_retry_delete, R.menu.zui_message_options_copy_retry_delete},
        };
        for (int[] p : pairs) {
            assertEquals(res.getResourceEntryName(p[1]), p[0], p[1]);
        }
    }

    /** CardView reads its attributes through androidx/cardview/R.java, whose attr ids are pinned. */
    @Test
    public void cardViewReadsItsAttributesFromTheTable() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MaterialTheme);
        CardView card = new CardView(context, Robolectric.buildAttributeSet()
                .addAttribute(androidx.cardview.R.attr.cardCornerRadius, "7px").build());
        assertEquals(7f, card.getRadius(), 0f);
    }
}

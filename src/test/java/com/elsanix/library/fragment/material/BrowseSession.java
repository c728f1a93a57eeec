package com.elsanix.library.fragment.material;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.R;
import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import agents.AgentsServer;
import site.SiteServer;

/**
 * The main screen against the site stand-in: the app's proxy setting points at the stand-in, the app's content
 * own content providers are created on the main thread before the first screen, as the system creates them before
 * the application starts (Robolectric creates them on first use, on any thread: a provider created on a loader's
 * thread registers its receivers while the main thread notifies them and queries a provider, and both wait for
 * ever), then the main activity starts.
 */
public final class BrowseSession implements AutoCloseable {
    private static final long TIMEOUT = 30_000;

    final SiteServer site;
    final AgentsServer agents;
    public final FragmentActivity main;
    private final ActivityController<MaterialMainActivity_> controller;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    public BrowseSession() throws Exception {
        site = SiteServer.start(0);
        Prefs.i().p().proxyEnabled().put(true);
        Prefs.i().p().proxyHost().put("127.0.0.1");
        Prefs.i().p().proxyPort().put(site.port());
        // the vendor's agents server: the app's analytics calls and saved searches wait for the client id that it
        // gives the device (whose id Robolectric leaves unset)
        agents = new AgentsServer(AgentsServer.DEFAULT_SECRET).start(0);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        LLAgentsClient.getInstance().configure().server(agents.root()).secret(AgentsServer.DEFAULT_SECRET).apply();
        AppLauncher.createProviders();
        AppLauncher.deviceCookieManager();
        AppLauncher.touchMode();
        controller = Robolectric.buildActivity(MaterialMainActivity_.class).setup();
        main = controller.get();
        // a new user's first start opens the drawer by itself, over the page; the device's back closes it
        if (((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            main.onBackPressed();
        }
    }

    /**
     * Favourites the areas (their links, as the app's locations hold them) off the main thread, as the app does, and
     * waits until they are stored and have taken the automatic location's place (on at a new user's start), so that no
     * page opened next reads the lists while that changes.
     */
    public void favoriteAreas(String... links) {
        for (String link : links) {
            new Thread(() -> ContentProvidersHelper.flocations().favorite(ContentProvidersHelper.locations().queryLocation(link))).start();
        }
        await("the favourite areas", () -> ContentProvidersHelper.flocations().count() == links.length
                && !Prefs.i().p().autoLocationModeEnabled().get());
    }

    /**
     * From the main screen's categories page, opens the ads list of the category (its abbreviation in the site stand-in's
     * data) in the favourite areas (links as the app's locations hold them), as a user does: the tab that shows the
     * category's name (the free stuff's), or else its parent's tab and the category's row.
     */
    public MaterialBaseAdsFragment openAds(String category, String... areas) {
        favoriteAreas(areas);
        String[] named = category(category);
        TabLayout tabs = find(awaitPage(MaterialCategoriesFragment.class).getView(), TabLayout.class, view -> true);
        await("the tabs", () -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (named[1].equalsIgnoreCase(String.valueOf(tabs.getTabAt(i).getText()))) {
                return tapCategory(named[1], null);
            }
        }
        return tapCategory(category(named[2])[1], named[1]);
    }

    /** The category's row in the site stand-in's data: its abbreviation, name and parent's abbreviation. */
    private static String[] category(String abbreviation) {
        try {
            for (String line : Files.readAllLines(Paths.get(System.getProperty("site.data", "stubs/servers/site/data"), "categories.tsv"))) {
                if (line.startsWith(abbreviation + "\t")) {
                    return line.split("\t", -1);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new AssertionError("the site's data has no category " + abbreviation);
    }

    /**
     * On the categories page on the screen, taps the tab (its title, in any case), scrolls its list down to the
     * category's row and taps it: the category's ads page; with no category, the tab's own ads list.
     */
    public MaterialBaseAdsFragment tapCategory(String tab, String category) {
        View screen = main.getWindow().getDecorView();
        MaterialCategoriesFragment page = awaitPage(MaterialCategoriesFragment.class);
        MaterialBaseAdsFragment[] ads = new MaterialBaseAdsFragment[1];
        TextView[] row = new TextView[1];
        awaitDrawn(main, "the tab " + tab + (category == null ? "" : " and the row " + category), () -> {
            // tapped again while another tab shows (the page lays out its tabs anew when the favourite areas change)
            TabLayout tabs = find(screen, TabLayout.class, BrowseSession::onScreen);
            for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
                if (tab.equalsIgnoreCase(String.valueOf(tabs.getTabAt(i).getText())) && !tabs.getTabAt(i).isSelected()) {
                    tabs.getTabAt(i).view.performClick();
                }
            }
            if (category == null) {
                return (ads[0] = tab(page, MaterialBaseAdsFragment.class)) != null && onScreen(ads[0].getView());
            }
            RecyclerView list = find(screen, RecyclerView.class, BrowseSession::onScreen);
            if (list != null) {
                list.scrollBy(0, 50);
            }
            return (row[0] = find(screen, TextView.class, text -> onScreen(text) && category.equalsIgnoreCase(text.getText().toString()))) != null;
        });
        if (category == null) {
            return ads[0];
        }
        View tapped = row[0];
        while (!tapped.isClickable()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        return awaitPage(MaterialBaseAdsFragment.class);
    }

    /** The tab of the categories page of the type (a category list, or the ads tab), once it has its view. */
    static <T extends Fragment> T tab(MaterialCategoriesFragment tabs, Class<T> type) {
        for (Fragment tab : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab) && tab.getView() != null) {
                return type.cast(tab);
            }
        }
        return null;
    }

    /** The screen that the app started last, created from its intent; closed with the session. */
    public FragmentActivity startedScreen() throws ClassNotFoundException {
        Intent[] started = new Intent[1];
        await("a started screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ActivityController<? extends FragmentActivity> screen = Robolectric.buildActivity(
                Class.forName(started[0].getComponent().getClassName()).asSubclass(FragmentActivity.class), started[0]).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Taps Filters on the ads page's toolbar; on the filters screen, sets the maximum price (the query typed in the
     * page's search field goes with it) and taps Done on its toolbar: the ads page comes back to the front.
     */
    public void filterByMaximumPrice(String price) throws ClassNotFoundException {
        tapToolbarItem(main, R.id.action_filters);
        FragmentActivity filters = startedScreen();
        // the main screen goes behind it, as the system takes it: its state saved, stopped
        controller.pause().saveInstanceState(new Bundle()).stop();
        EditText[] max = new EditText[1];
        await("the maximum price field", () -> (max[0] = find(filters.getWindow().getDecorView(), EditText.class,
                field -> "max".contentEquals(field.getHint()))) != null);
        max[0].setText(price);
        tapToolbarItem(filters, R.id.action_done_search_filters);
        backToMain();
    }

    /** Hands the main screen an intent, as the system does to the running screen (onNewIntent). */
    public void deliver(Intent intent) {
        controller.newIntent(intent);
    }

    /** The main screen goes to the background (the user leaves the app), as the system takes it: paused, its state saved, stopped. */
    public void sendToBackground() {
        controller.pause().saveInstanceState(new Bundle()).stop();
    }

    /** Ends the started screens that finished, and the main screen comes back to the front, as the system does. */
    public void backToMain() {
        for (ActivityController<?> screen : screens) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        if (controller.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            controller.pause().resume();
        } else {
            controller.restart().resume();
        }
    }

    /** The first view under the root, depth first, of the type that passes the test. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the item of a toolbar on the screen as a user does: its action view on the bar, or else the bar's overflow
     * button (its menu's: the navigation button is an image too) and then the item in the menu that it opens; an item
     * of a submenu, after the submenu's item.
     */
    public static void tapToolbarItem(Activity screen, int itemId) {
        awaitNoDrawer(screen);
        View root = screen.getWindow().getDecorView();
        ActionMenuItemView action = find(root, ActionMenuItemView.class, view -> view.getId() == itemId && onScreen(view));
        if (action != null) {
            action.performClick();
            return;
        }
        Toolbar bar = find(root, Toolbar.class, toolbar -> onScreen(toolbar) && toolbar.getMenu().findItem(itemId) != null
                && toolbar.getMenu().findItem(itemId).isVisible());
        if (bar == null) {
            throw new AssertionError("no toolbar on the screen shows " + screen.getResources().getResourceName(itemId));
        }
        for (int i = 0; i < bar.getMenu().size(); i++) {
            MenuItem submenu = bar.getMenu().getItem(i);
            if (submenu.hasSubMenu() && submenu.getSubMenu().findItem(itemId) != null) {
                tapToolbarItem(screen, submenu.getItemId());
                tapPopupItem(screen, itemId);
                return;
            }
        }
        find(find(bar, ActionMenuView.class, view -> true), ImageView.class, View::isShown).performClick();
        tapPopupItem(screen, itemId);
    }

    /** Taps the item in the menu that shows (a submenu's title heads its list). */
    private static void tapPopupItem(Activity screen, int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class, view -> true);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i) instanceof MenuItem && ((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("the menu shows no " + screen.getResources().getResourceName(itemId));
    }

    /**
     * Runs the main looper and draws the screen's frames, as the phone does (a drawer slides only as it is drawn),
     * until the condition holds.
     */
    public static void awaitDrawn(Activity screen, String what, BooleanSupplier condition) {
        View root = screen.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        await(what, TIMEOUT, (Callable<Boolean>) () -> {
            root.draw(frame);
            return condition.getAsBoolean();
        });
    }

    /** Waits until no drawer of the screen covers its toolbar (one that a drawer item closes slides away first). */
    public static void awaitNoDrawer(Activity screen) {
        DrawerLayout drawer = find(screen.getWindow().getDecorView(), DrawerLayout.class, view -> true);
        // closed: slid away, and then told so (until then it counts as open)
        awaitDrawn(screen, "the drawer closed", () -> drawer == null
                || !drawer.isDrawerVisible(GravityCompat.START) && !drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Whether the view shows, and within the screen (a pager's pages beside the one shown are laid out off it). */
    static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** Taps the navigation button (the drawer's burger, or the back arrow) of the first toolbar on the screen that has one. */
    public static void tapNavigation(Activity screen) {
        awaitNoDrawer(screen);
        Toolbar bar = find(screen.getWindow().getDecorView(), Toolbar.class, toolbar -> onScreen(toolbar) && toolbar.getNavigationIcon() != null);
        if (bar == null) {
            throw new AssertionError("no toolbar on the screen has a navigation button");
        }
        find(bar, ImageButton.class, button -> button.getDrawable() == bar.getNavigationIcon()).performClick();
    }

    /**
     * Opens the screen's drawer as a user does on any page (the toolbar of some shows a back arrow), by a swipe from the
     * screen's left edge, unless it is open once it has stopped sliding; and waits until it is open.
     */
    public static void openDrawer(Activity screen) {
        DrawerLayout layout = find(screen.getWindow().getDecorView(), DrawerLayout.class, view -> true);
        NavigationView drawer = find(layout, NavigationView.class, view -> true);
        BooleanSupplier open = () -> layout.isDrawerOpen(GravityCompat.START) && drawer.getLeft() == 0;
        awaitDrawn(screen, "the drawer still", () -> open.getAsBoolean() || !layout.isDrawerVisible(GravityCompat.START));
        if (!open.getAsBoolean()) {
            long start = SystemClock.uptimeMillis();
            for (int step = 0; step <= 10; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent swipe = MotionEvent.obtain(start, start + step * 16, action, 1 + step * 30, layout.getHeight() / 2f, 0);
                layout.dispatchTouchEvent(swipe);
                swipe.recycle();
            }
        }
        awaitDrawn(screen, "the drawer open", open);
    }

    /** Taps the row of the screen's drawer that shows the title, the drawer opened first. */
    public static void tapDrawerRow(Activity screen, String title) {
        tapDrawerRow(screen, title, item -> title.contentEquals(item.getTitle()));
    }

    /** Taps the drawer's row of the item, the drawer opened first. */
    public static void tapDrawerItem(Activity screen, int itemId) {
        tapDrawerRow(screen, screen.getResources().getResourceName(itemId), item -> item.getItemId() == itemId);
    }

    /** Opens the drawer and taps the row of the item that matches, scrolled to in the drawer's list. */
    private static void tapDrawerRow(Activity screen, String what, Predicate<MenuItem> which) {
        openDrawer(screen);
        RecyclerView list = find(find(screen.getWindow().getDecorView(), NavigationView.class, view -> true), RecyclerView.class, view -> true);
        NavigationMenuItemView[] row = new NavigationMenuItemView[1];
        awaitDrawn(screen, "the drawer's row " + what, () -> {
            row[0] = find(list, NavigationMenuItemView.class, item -> onScreen(item) && which.test(item.getItemData()));
            if (row[0] == null) {
                // as a user swipes the list up, and from its top again at its end
                if (list.canScrollVertically(1)) {
                    list.scrollBy(0, list.getHeight() / 2);
                } else {
                    list.scrollToPosition(0);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    /** Runs the main looper, its clock going on (page animations end on it), until the condition holds. */
    public void await(String what, BooleanSupplier condition) {
        await(what, TIMEOUT, condition);
    }

    /** The same, for as long as given. */
    public void await(String what, long timeout, BooleanSupplier condition) {
        try {
            await(what, timeout, (Callable<Boolean>) condition::getAsBoolean);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; page " + page(Fragment.class), e);
        }
    }

    /**
     * Runs the main looper, its clock going on, until the condition gives a value (neither null nor false), and
     * returns it. The tests without a main screen wait with this too.
     */
    public static <T> T await(String what, long timeout, Callable<T> condition) {
        long end = System.currentTimeMillis() + timeout;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                T value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The page of the main screen, when it is of the type and has its view. */
    public <T extends Fragment> T page(Class<T> type) {
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.activity_frame);
        return type.isInstance(page) && page.getView() != null ? type.cast(page) : null;
    }

    public <T extends Fragment> T awaitPage(Class<T> type) {
        await(type.getSimpleName(), () -> page(type) != null);
        return page(type);
    }

    /**
     * The rows of the ads page's list, each the texts of its view joined, bound as the list binds them (the screen
     * shows only the first few; the list may be wrapped by the native ads' adapter).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> rows(MaterialBaseAdsFragment ads) {
        RecyclerView list = ads.getRecyclerView();
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(String.join("\n", texts(holder.itemView)));
        }
        return out;
    }

    /** The row of the ads page's list that shows the text, scrolled to and laid out on the screen. */
    public static View row(MaterialBaseAdsFragment ads, String text) {
        RecyclerView list = ads.getRecyclerView();
        int position = indexOf(rows(ads), text);
        if (position < 0) {
            return null;
        }
        list.scrollToPosition(position);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : null;
    }

    private static int indexOf(List<String> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The texts the view shows, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Stops the site stand-in: the app's requests to it fail to connect, as when the site is down. */
    public void stopSite() {
        site.stop();
    }

    /** Starts the site stand-in again on the port it had, with its data as at the start; the caller stops it. */
    public SiteServer startSiteAgain() throws IOException {
        return SiteServer.start(site.port());
    }

    @Override
    public void close() {
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        controller.pause().stop().destroy();
        site.stop();
        agents.stop();
    }
}

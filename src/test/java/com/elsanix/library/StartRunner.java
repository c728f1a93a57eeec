package com.elsanix.library;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.common.Prefs;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import agents.AgentsServer;
import s3.S3Server;
import site.SiteServer;

/**
 * The start command (README): starts the stand-in servers (site, agents, S3), then the app under Robolectric from
 * the manifest's launcher intent, and follows it from the splash through the terms screen to the main screen and
 * its first page, printing what each screen shows and saving a picture of each in target/start-screens.
 * Not a test (its name keeps it out of the normal test run):
 * mvn -B test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    private final File screens = new File("target/start-screens");
    private int shot;

    @Test
    public void start() throws Exception {
        SiteServer site = SiteServer.start(8480);
        AgentsServer agents = new AgentsServer(AgentsServer.DEFAULT_SECRET).start(8490);
        S3Server s3 = new S3Server(new File("target/s3").toPath()).start(8491);
        System.out.println("stand-ins: site " + site.baseUrl() + ", agents " + agents.root() + ", S3 " + s3.endpoint());
        // the app's S3 client (data maps, logs upload) reaches the S3 stand-in through its setting
        System.setProperty("s3.endpoint", s3.endpoint());
        // the app reaches the site (and passes the agents' calls) through its own proxy setting
        Prefs.i().p().proxyEnabled().put(true);
        Prefs.i().p().proxyHost().put("127.0.0.1");
        Prefs.i().p().proxyPort().put(site.port());
        try {
            AppLauncher launcher = new AppLauncher();
            Activity splash = launcher.start(launcher.launcherIntent());
            show("launch", splash);
            Activity terms = launcher.next();
            show("first launch", terms);
            Toolbar toolbar = terms.findViewById(R.id.regular_toolbar);
            System.out.println("accepting the terms (menu item \"" + toolbar.getMenu().findItem(R.id.action_accept_terms_of_use).getTitle() + "\")");
            toolbar.getMenu().performIdentifierAction(R.id.action_accept_terms_of_use, 0);
            FragmentActivity main = (FragmentActivity) launcher.next();
            launcher.page(main, R.id.activity_frame, Fragment.class);
            settle();
            // on first use the drawer opens by itself, until the user has seen it
            show("main screen with the drawer", main);
            DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START, false);
            shadowOf(Looper.getMainLooper()).idle();
            show("main screen, first page", main);
        } finally {
            site.stop();
            agents.stop();
            s3.stop();
        }
        System.out.println("done");
    }

    /** Lets the screen take in what the app's threads still hand it (the drawer's account and menu state). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void show(String step, Activity activity) {
        System.out.println();
        System.out.println("== " + step + ": " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("   title: " + activity.getTitle());
        if (activity instanceof FragmentActivity) {
            Fragment page = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.activity_frame);
            if (page != null) {
                System.out.println("   page: " + page.getClass().getName());
            }
        }
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        picture(step, activity);
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof NavigationView) {
            // the drawer shows only while it is open: its header, then its items
            NavigationView drawer = (NavigationView) view;
            if (drawer.getParent() instanceof DrawerLayout && ((DrawerLayout) drawer.getParent()).isDrawerOpen(drawer)) {
                for (int i = 0; i < drawer.getHeaderCount(); i++) {
                    texts(drawer.getHeaderView(i), out);
                }
                menu(drawer.getMenu(), "drawer item: ", out);
            }
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add("text: " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            out.add("web page: " + shadowOf((WebView) view).getLastLoadedUrl() + " (Robolectric draws no web content)");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void menu(Menu menu, String prefix, List<String> out) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                out.add(prefix + item.getTitle());
                if (item.hasSubMenu()) {
                    menu(item.getSubMenu(), prefix + item.getTitle() + " > ", out);
                }
            }
        }
    }

    private void picture(String step, Activity activity) {
        View root = activity.getWindow().getDecorView();
        File file = new File(screens, String.format("%02d-%s.png", ++shot, step.replaceAll("[^a-z]+", "-")));
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            screens.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        } catch (Throwable e) {
            System.out.println("   no picture: Robolectric could not draw this screen (" + e + ")");
        }
    }
}

package com.elsanix.library;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout of layouts.txt inflates with the program's theme and holds each view that its screen's code
 * looks up, of the type that the code casts it to; a view class missing from the build is a fault. They inflate in an
 * activity, as the screens inflate them, whose inflater makes the fragments of their fragment tags.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void layoutsInflateWithTheViewsTheirCodeLooksUp() throws Exception {
        Context context = new ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity.class).setup().get(),
                R.style.MaterialTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> faults = new ArrayList<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("layouts.txt"), "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("#") || line.isEmpty()) continue;
            String[] parts = line.split(" ");
            String name = parts[0];
            int layout = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            View root;
            try {
                FrameLayout parent = new FrameLayout(context);
                boolean merge = parts.length > 1 && parts[1].equals("merge");
                root = merge ? inflater.inflate(layout, parent, true) : inflater.inflate(layout, parent, false);
            } catch (RuntimeException e) {
                faults.add(name + ": " + rootCause(e));
                continue;
            }
            for (int i = 1; i < parts.length; i++) {
                if (!parts[i].contains("=")) continue;
                String[] check = parts[i].split("=");
                View view = root.findViewById(context.getResources().getIdentifier(check[0], "id", context.getPackageName()));
                Class<?> type;
                try {
                    type = Class.forName(check[1]);
                } catch (ClassNotFoundException e) {
                    faults.add(name + ": " + check[0] + "'s class " + check[1] + " is not in the build");
                    continue;
                }
                if (!type.isInstance(view)) faults.add(name + ": " + check[0] + " is " + view + ", not a " + check[1]);
            }
        }
        assertEquals(new ArrayList<String>(), faults);
    }

    /** The innermost cause, with the frame that threw it: a fault in a view's own code shows where it is. */
    private static String rootCause(Throwable e) {
        Throwable root = e;
        while (root.getCause() != null) root = root.getCause();
        StackTraceElement[] trace = root.getStackTrace();
        return root + (trace.length > 0 ? " at " + trace[0] : "");
    }
}

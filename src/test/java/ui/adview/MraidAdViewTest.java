package ui.adview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The view that holds an ad's content is made on the screen's context and takes the content's size.
 */
@RunWith(RobolectricTestRunner.class)
public class MraidAdViewTest {

    @Test
    public void theViewHoldsAndMeasuresTheAdContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MraidAdView view = new MraidAdView(activity);
        view.addView(new View(activity), new FrameLayout.LayoutParams(300, 250));
        activity.setContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(250, view.getMeasuredHeight());
    }
}

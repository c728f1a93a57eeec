/*
 * An image view for the search bar's magnifier icon whose visibility is changed only through
 * dedicated methods. The static block fills ajc$tjp_0 when the class loads. setVisibility builds a
 * join point from that static part and hands it to NotificationsAspect's before-advice. The
 * @ANotify annotation points at the string resource receiver_search_view_events. visible(),
 * invisible() and gone() change the visibility by calling the superclass.
 */
package com.elsanix.library.view.material.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elsanix.library.view.material.search.interfaces.SearchViewElement;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import com.elsanix.library.R;

public class SearchMagIcon extends AppCompatImageView implements SearchViewElement {
    /**
     * Filled once by the static initializer, before any instance can call setVisibility.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    public SearchMagIcon(Context context) {
        super(context);
    }

    static {
        // Running at class load guarantees ajc$tjp_0 exists before the first setVisibility call.
        ajc$preClinit();
    }

    public SearchMagIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SearchMagIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Only hands the call to the notifications aspect; visible(), invisible() and gone() change the visibility itself.
    @Override
    @ANotify(vvalue = R.string.receiver_search_view_events)
    public void setVisibility(int visibility) {
        // The visibility value is boxed by Conversions.intObject as the join point's only
        // argument; the instance is passed both as the executing object and as the target.
        JoinPoint joinPoint = Factory.makeJP(SearchMagIcon.ajc$tjp_0, this, this, Conversions.intObject(visibility));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    public void visible() {
        // Goes straight to the superclass, because the override above does not change the
        // visibility.
        super.setVisibility(VISIBLE);
    }

    public void invisible() {
        super.setVisibility(INVISIBLE);
    }

    public void gone() {
        super.setVisibility(GONE);
    }

    private static void ajc$preClinit() {
        Factory fact = new Factory("SearchMagIcon.java", SearchMagIcon.class);
        // The method signature records a public void setVisibility(int visibility) of this class;
        // "1" matches java.lang.reflect.Modifier.PUBLIC.
        ajc$tjp_0 = fact.makeSJP("method-execution", fact.makeMethodSig("1", "setVisibility", "com.elsanix.library.view.material.search.SearchMagIcon", "int", "visibility", "", "void"), 33);
    }
}

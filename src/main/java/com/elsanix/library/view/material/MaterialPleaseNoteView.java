/*
 * Centered text view with vertical padding whose text color comes from ThemesAspect. onInit sets
 * the padding and gravity. onInitViews reads the @AThemeColor field textColor through the aspect's
 * around advice and applies the result with setTextColor. The static initializer prepares the
 * join-point description that onInitViews and MaterialPleaseNoteView$AjcClosure1 rely on.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.elsanix.library.R;
import com.elsanix.library.view.PatchedTextView;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.managers.ResourcesManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MaterialPleaseNoteView extends PatchedTextView {
    /**
     * Describes the field-get join point for textColor. It is set once in the static initializer,
     * before any instance exists.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    @AThemeColor(vvalue=R.attr.themeBreadcrumbsFontColor)
    private int textColor;

    static {
        MaterialPleaseNoteView.ajc$preClinit();
    }

    public MaterialPleaseNoteView(Context context) {
        super(context);
    }

    public MaterialPleaseNoteView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MaterialPleaseNoteView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("MaterialPleaseNoteView.java", MaterialPleaseNoteView.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "textColor", "com.elsanix.library.view.material.MaterialPleaseNoteView", "int"), 50);
    }

    /**
     * The plain field read, reached from the advice through the closure. The first two arguments
     * are the same view.
     */
    static final /* synthetic */ int textColor_aroundBody0(MaterialPleaseNoteView materialPleaseNoteView, MaterialPleaseNoteView materialPleaseNoteView2, JoinPoint joinPoint) {
        return materialPleaseNoteView2.textColor;
    }

    @Override
    protected void onInit() {
        // Top and bottom get the pixel value ResourcesManager returns for 10.0f; left and right
        // stay 0.
        int padding = ResourcesManager.getInstance(this.getContext()).dpiToPixels(10.0f);
        this.setPadding(0, padding, 0, padding);
        this.setGravity(Gravity.CENTER);
    }

    protected void onInitViews() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        ThemesAspect themesAspect = ThemesAspect.aspectOf();
        Object[] state = new Object[]{this, this, joinPoint};
        // The int the advice returns becomes the text color. The closure passed in gives the
        // advice access to the raw field read.
        this.setTextColor(themesAspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new MaterialPleaseNoteView$AjcClosure1(state), joinPoint));
    }
}

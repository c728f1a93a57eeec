/*
 * Shows one header line of text taken from a UniversalListItem, with a text color obtained through
 * ThemesAspect. onInit centers the content vertically. onInitViews applies the themed color to
 * textView, so textView must already be assigned when it runs. getTextColor does not read
 * textColor directly: it builds a join point from the static ajc$tjp_0 and hands a
 * TextColorClosure to the aspect's around advice. setData copies the item's id, text and tag onto
 * the view, and setTextColor later overrides the color.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.PatchedTextView;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class MaterialPostFieldSetTitleView extends RelativeLayout {

    /**
     * Describes a field-get of textColor. It is built once in ajc$preClinit, and getTextColor
     * makes a fresh JoinPoint from it on every read.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected PatchedTextView textView;

    @AThemeColor(vvalue = R.attr.themeBreadcrumbsFontColor)
    private int textColor;

    static {
        // Runs at class load, so ajc$tjp_0 is set before any instance can call getTextColor.
        ajc$preClinit();
    }

    public MaterialPostFieldSetTitleView(Context context) {
        super(context);
    }

    public MaterialPostFieldSetTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialPostFieldSetTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialPostFieldSetTitleView.java", MaterialPostFieldSetTitleView.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "textColor", "com.elsanix.library.view.material.MaterialPostFieldSetTitleView", "int"),
                33);
    }

    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    protected void onInitViews() {
        // The returned color comes from the aspect's advice, not necessarily from the raw
        // textColor field.
        getTextView().setTextColor(getTextColor());
    }

    public void setData(UniversalListItem data) {
        // Null data is ignored, so the id, text and tag keep their earlier values.
        if (data!=null) {
            setId(data.getId());
            // HTML items are converted with HtmlHelper.fromHtml, and all other items are shown as
            // plain text.
            getTextView().setText(data.isHtml() ? HtmlHelper.fromHtml(data.getText()) : data.getText());
            setTag(data);
        }
    }

    protected PatchedTextView getTextView() {
        return textView;
    }

    // The field read goes through ThemesAspect, which supplies the themed color.
    private int getTextColor() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        // The order view, target, join point must match the casts in TextColorClosure.run.
        Object[] state = {this, this, point};
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new TextColorClosure(state),
                point);
    }

    /**
     * Reached only through TextColorClosure. view and point are not used, and it returns target's
     * stored field value.
     */
    static final int readTextColor(MaterialPostFieldSetTitleView view, MaterialPostFieldSetTitleView target,
            JoinPoint point) {
        return target.textColor;
    }

    /**
     * Colors the text view directly and leaves the textColor field unchanged.
     */
    public void setTextColor(int textColor) {
        getTextView().setTextColor(textColor);
    }
}

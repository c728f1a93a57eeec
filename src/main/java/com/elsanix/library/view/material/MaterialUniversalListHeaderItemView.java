/*
 * Header row of a list: a vertically centred RelativeLayout whose text view shows a
 * UniversalListItem's text, rendered as HTML when the item says so. The text colour is not read
 * from the field directly. getTextColor builds a field-get join point and lets ThemesAspect's
 * around advice supply the value, passing a closure that can return the stored field. The static
 * join point part is created once, at class load, and every colour read needs it.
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

public class MaterialUniversalListHeaderItemView
        extends RelativeLayout
{
    private static JoinPoint.StaticPart ajc$tjp_0;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected PatchedTextView textView;

    @AThemeColor(vvalue = R.attr.themeBreadcrumbsFontColor)
    private int textColor;

    static {
        // Must run before any getTextColor call, since that call reads ajc$tjp_0.
        ajc$preClinit();
    }

    public MaterialUniversalListHeaderItemView(Context context)
    {
        super(context);
    }

    public MaterialUniversalListHeaderItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MaterialUniversalListHeaderItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("MaterialUniversalListHeaderItemView.java", MaterialUniversalListHeaderItemView.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "textColor", "com.elsanix.library.view.material.MaterialUniversalListHeaderItemView", "int"), 33);
    }

    protected PatchedTextView getTextView()
    {
        return textView;
    }

    protected void onInit()
    {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    protected void onInitViews()
    {
        // Applies the colour the aspect returns, which need not be the raw field value.
        getTextView().setTextColor(getTextColor());
    }

    public void setData(UniversalListItem item)
    {
        // A null item leaves the id, text and tag unchanged.
        if (item != null) {
            setId(item.getId());
            getTextView().setText(item.isHtml() ? HtmlHelper.fromHtml(item.getText()) : item.getText());
            // Keeps the item on the view so its data can be read back through getTag.
            setTag(item);
        }
    }

    public void setTextColor(int textColor)
    {
        getTextView().setTextColor(textColor);
    }

    // The read of textColor goes through the ThemesAspect around advice
    private int getTextColor()
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        ThemesAspect aspect = ThemesAspect.aspectOf();
        Object[] state = {this, this, point};
        // The advice decides the result; it may run the closure, which calls readTextColor on
        // state[1].
        return aspect.ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new MaterialUniversalListHeaderItemView$AjcClosure1(state), point);
    }

    static final int readTextColor(MaterialUniversalListHeaderItemView view, MaterialUniversalListHeaderItemView target, JoinPoint point)
    {
        // Plain field read that the closure uses as the value before any advice.
        return target.textColor;
    }
}

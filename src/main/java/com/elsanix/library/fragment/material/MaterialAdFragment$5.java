/*
 * Reacts to changes in the personals setting. When the setting turns off while the fragment shows
 * a personals ad, it sends the user to the main categories page. The constructor reports its
 * execution to NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.receivers.PersonalsStateWatcher;
import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MaterialAdFragment$5 implements PersonalsStateWatcher.OnActionistener {
    private static JoinPoint.StaticPart constructorStaticPart;
    final MaterialAdFragment fragment;

    static {
        initStaticParts();
    }

    MaterialAdFragment$5(MaterialAdFragment fragment) {
        this.fragment = fragment;
        // NotificationsAspect runs its after-advice once the constructor body is done
        JoinPoint point = Factory.makeJP(constructorStaticPart, this, this, fragment);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$5.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$5",
                "com.elsanix.library.fragment.material.MaterialAdFragment", "arg0", ""), 1018);
    }

    @Override
    public void onPersonalsStateChanged(Boolean value) {
        // Only an explicit false goes on; null and true both return here.
        if(null == value || value)
            return;

        // Example: value false with a personals ad leaves the page, while value false with any
        // other ad changes nothing.
        if(fragment.getAd()!=null
                && fragment.getAd().isPersonals()){
            fragment.showMainCategoriesPage();
        }
    }
}

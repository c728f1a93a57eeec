package com.elsanix.library.fragment.material;

import com.elsanix.library.receivers.PersonalsStateWatcher;
import com.velvetro.aspects.NotificationsAspect;

import k.b.a.a.d;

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
        JoinPoint point = d.g(constructorStaticPart, this, this, fragment);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    private static void initStaticParts() {
        d factory = new d("MaterialAdFragment.java", MaterialAdFragment$5.class);
        constructorStaticPart = factory.l("constructor-execution",
                factory.c("0", "com.elsanix.library.fragment.material.MaterialAdFragment$5",
                "com.elsanix.library.fragment.material.MaterialAdFragment", "arg0", ""), 1018);
    }

    @Override
    public void onPersonalsStateChanged(Boolean value) {
        // Only an explicit false acts; null and true return early. Checking null first keeps the
        // Boolean from being unboxed when it is null.
        if(null == value || value)
            return;

        // An open personals ad is left for the main categories page once personals are turned off.
        if(fragment.getAd()!=null
                && fragment.getAd().isPersonals()){
            fragment.showMainCategoriesPage();
        }
    }
}

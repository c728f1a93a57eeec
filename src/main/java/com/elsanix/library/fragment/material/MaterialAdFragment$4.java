/*
 * Keeps the fragment's image counter in step with the gallery pager. Of the three page callbacks
 * only onPageSelected acts: it passes the newly selected position to updateImagesNumOf. The
 * fragment it uses comes from the superclass through getFragment, not from the field, and the
 * callback does nothing when that returns null. The constructor reports its execution to
 * NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MaterialAdFragment$4 extends MaterialAdFragment.ImagesOnPageChangeListener{
    private static JoinPoint.StaticPart constructorStaticPart;
    final MaterialAdFragment fragment;

    static {
        initStaticParts();
    }

    MaterialAdFragment$4(MaterialAdFragment fragment, MaterialAdFragment listenerFragment) {
        super(listenerFragment);
        this.fragment = fragment;
        // NotificationsAspect runs its after-advice once the constructor body is done
        JoinPoint point = Factory.makeJP(constructorStaticPart, this, this, fragment, listenerFragment);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$4.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$4",
                "com.elsanix.library.fragment.material.MaterialAdFragment:com.elsanix.library.fragment.material.MaterialAdFragment",
                "arg0:$anonymous0", ""), 984);
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public void onPageSelected(int position) {
        // This local hides the field of the same name, so the field is never read here.
        MaterialAdFragment fragment = getFragment();
        if (fragment != null){
            fragment.updateImagesNumOf(position);
        }
    }

    @Override public void onPageScrollStateChanged(int state) {
    }
}

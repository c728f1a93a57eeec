/*
 * Pager adapter that builds one portable gallery page fragment for each image URL and tags every
 * page with this adapter's hash code and the personals flag. The public startImageLoad and
 * cancelImageLoad pass that same hash code to private methods. Each private method's only body
 * runs the NotificationsAspect before advice, with a join point built from the static parts
 * created when the class loads. The value the advice receives is therefore the parentHashcode that
 * the pages were given.
 */
package com.elsanix.library.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elsanix.library.fragment.material.MaterialPortableGalleryPageFragment_;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import java.util.ArrayList;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import com.elsanix.library.R;

public final class PortableGalleryAdapter extends FragmentPagerAdapter {

    /**
     * Static parts for the two private load methods, set by the static block before any instance
     * exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private final boolean personals;
    private final ArrayList<String> images;

    static {
        ajc$preClinit();
    }

    public PortableGalleryAdapter(FragmentManager fm, ArrayList<String> images, boolean personals) {
        super(fm);
        this.images = images;
        this.personals = personals;
    }

    // Join points for the notification aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("PortableGalleryAdapter.java", PortableGalleryAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "startImageLoad", "com.elsanix.library.adapter.PortableGalleryAdapter",
                "java.lang.Integer", "id", "", "void"), 47);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "cancelImageLoad", "com.elsanix.library.adapter.PortableGalleryAdapter",
                "java.lang.Integer", "id", "", "void"), 50);
    }

    public void cancelImageLoad(){
        // hashCode is the same identity that getItem passes to each page as parentHashcode.
        cancelImageLoad(hashCode());
    }

    @ANotify(vvalue = R.string.receiver_images_load_canceled)
    private void cancelImageLoad(Integer parentHashcode) {
        // The join point carries parentHashcode as its only argument, so the advice can see which
        // adapter fired.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, parentHashcode);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @Override
    public Fragment getItem(int position) {
        // A null image list, or a position at or past its size, gives a null url rather than an
        // exception.
        String url = images != null && position < images.size() ? images.get(position) : null;
        return MaterialPortableGalleryPageFragment_.builder().url(url)
                .parentHashcode(hashCode())
                .personals(personals).build();
    }

    @ANotify(vvalue = R.string.receiver_images_load_canceled)
    private void startImageLoad(Integer parentHashcode) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, parentHashcode);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    public void startImageLoad(){
        startImageLoad(hashCode());
    }

}

/*
 * Shows one gallery image in a fragment page and loads it at screen width and a fixed height. The
 * page also reloads or cancels that image when an ImageLoadReceiver signals it. The subclass fills
 * url, personals, parentHashcode, imageHeight and the view fields before onInitViews runs.
 * onInitViews then creates the receiver, whose callbacks lead to loadImage or cancelLoad, wires a
 * click that hands the url to onPortableGalleryImageSelected, and starts the first load. loadImage
 * returns without effect whenever the url, the view, the screen size manager or its size is
 * missing, and clicks reach NotificationsAspect through a join point built from a static part
 * prepared once in the class initializer.
 */
package com.elsanix.library.fragment.material;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.layouts.AnkoLayoutsKt;
import com.elsanix.library.layouts.PortableGalleryPage;
import com.elsanix.library.receivers.ImageLoadReceiver;
import com.elsanix.library.view.ImageViewWithSpinner;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ScreenSizeManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.jetbrains.anko.AnkoContext;
import com.elsanix.library.R;

public class MaterialPortableGalleryPageFragment extends BaseManageableFragment {

    // Join point metadata used by the notifications aspect
    private static JoinPoint.StaticPart imageSelectedStaticPart;

    private final static String TAG = MaterialPortableGalleryPageFragment.class.getSimpleName();

    /**
     * Passed unchanged as the second argument of every imageView.load call; read from the
     * personals fragment argument.
     */
    protected boolean personals;
    protected String url;
    /**
     * Handed to the ImageLoadReceiver constructor in onInitViews; read from the parentHashcode
     * fragment argument.
     */
    protected int parentHashcode;
    protected ImageViewWithSpinner imageView;
    protected RelativeLayout container;
    /**
     * Height in pixels requested on every load; the subclass reads it from the
     * toolbar_header_height dimension, while the width comes from the screen.
     */
    protected int imageHeight;
    /**
     * Set to true by cancelLoad; nothing in this class resets it.
     */
    private final AtomicBoolean imagesLoadCanceled = new AtomicBoolean();
    private ImageLoadReceiver imageLoadReceiver;

    static {
        // Runs once when the class loads, so imageSelectedStaticPart exists before any click can
        // build a join point from it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MaterialPortableGalleryPageFragment.java", MaterialPortableGalleryPageFragment.class);
        // Describes the execution of onPortableGalleryImageSelected(String url) returning void,
        // which is the signature the join point in that method claims to match.
        imageSelectedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onPortableGalleryImageSelected",
                        "com.elsanix.library.fragment.material.MaterialPortableGalleryPageFragment",
                        "java.lang.String", "url", "", "void"), 150);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // parent and savedInstanceState are not used; the view tree comes entirely from the
        // PortableGalleryPage layout, built against a placeholder view group made from the
        // inflater's context.
        return new PortableGalleryPage().createView(AnkoContext.Companion.createDelegate(AnkoLayoutsKt.createVoidViewGroup(context)));
    }

    // The notification itself is sent by the aspect before this method runs
    @ANotify(vvalue = R.string.receiver_ad_actions)
    private void onPortableGalleryImageSelected(String url) {
        // The join point carries this fragment as both this and target, with the url as its only
        // argument, so the advice sees which image was chosen.
        JoinPoint point = Factory.makeJP(imageSelectedStaticPart, this, this, url);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    protected RelativeLayout getContainer() {
        return container;
    }

    protected ImageViewWithSpinner getImageView() {
        return imageView;
    }

    protected String getUrl() {
        return url;
    }

    protected void onInitViews() {

        // A new receiver is created each time onInitViews runs, that is, each time views are
        // bound, and its listener keeps a reference to this fragment.
        imageLoadReceiver = new ImageLoadReceiver(parentHashcode);
        imageLoadReceiver.setListener(new ImageLoadReceiver.OnResultListener() {

            @Override
            public void onCancel() {
                cancelLoad();
            }

            @Override
            public void onLoad() {
                loadImage();
            }
        });

        getImageView().setScaleTypeAfter(ImageView.ScaleType.CENTER_CROP);

        {
            // The url is captured once in a final local, so a click passes the value present at
            // init even if the url field changes later.
            final String imageUrl = getUrl();
            // With a null or empty url, neither the click listener nor the first load is set up,
            // and later onLoad signals also do nothing because loadImage rejects the empty url.
            if (!TextUtils.isEmpty(imageUrl)) {
                getImageView().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onPortableGalleryImageSelected(imageUrl);
                    }
                });
                loadImage(imageUrl);
            }
        }
    }

    private void loadImage() {
        // Uses the url field as it is at call time, not the value captured for the click.
        loadImage(getUrl());
    }

    /**
     * Each guard returns silently, so a load is skipped with no retry when, for example,
     * onDestroyView has already cleared imageView.
     */
    private void loadImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ImageViewWithSpinner imageView = getImageView();
        if (imageView == null) {
            return;
        }

        ScreenSizeManager sizeManager = ScreenSizeManager.getInstance();
        if (sizeManager == null) {
            return;
        }

        ScreenSizeManager.Size screenSize = sizeManager.screenSize();
        if (screenSize == null) {
            return;
        }

        // Example: a 1080 px wide screen with imageHeight 168 gives load(url, personals, false,
        // 1080, 168).
        imageView.load(url, personals, false, screenSize.getWidth(), imageHeight);
    }

    private void cancelLoad() {
        // When the view has already been cleared, a cancel signal is ignored entirely and the flag
        // stays unchanged.
        if (imageView != null) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Cancel load for ad details gallery: " + url);
            }
            imagesLoadCanceled.set(true);
            imageView.cancel();
        }
    }
}

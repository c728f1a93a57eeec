/*
 * Fills in the ad's map once GoogleMap is ready. It puts a yellow pin at the ad's latitude and
 * longitude, moves the camera there with zoom 15 and then calls a on the map's UiSettings with
 * false. The map progress indicator is hidden in every case. The callback reads fragment.ad
 * directly, so the ad has to be set before the map becomes ready, or no marker is drawn. The
 * constructor reports its execution to NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MaterialAdFragment$6 implements OnMapReadyCallback {
    private static JoinPoint.StaticPart constructorStaticPart;
    final MaterialAdFragment fragment;

    static {
        initStaticParts();
    }

    MaterialAdFragment$6(MaterialAdFragment fragment) {
        this.fragment = fragment;
        // NotificationsAspect runs its after-advice once the constructor body is done
        JoinPoint point = Factory.makeJP(constructorStaticPart, this, this, fragment);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$6.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$6",
                "com.elsanix.library.fragment.material.MaterialAdFragment", "arg0", ""), 1213);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A null map or a null ad skips the marker and camera setup but still falls through to
        // hideMapProgress.
        if(null != googleMap && null != fragment.ad){
            MarkerOptions options = new MarkerOptions();
            LatLng position = new LatLng(fragment.ad.getLatitude(), fragment.ad.getLongitude());
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_material_pin_yellow);
            options.position(position);
            options.icon(icon);
            googleMap.addMarker(options);
            // newLatLngZoom both centres the view on the pin and sets zoom level 15.
            googleMap.g(CameraUpdateFactory.newLatLngZoom(position, 15));
            UiSettings mapOptions = googleMap.getUiSettings();
            if(null != mapOptions){
                mapOptions.a(false);
            }
        }
        // Runs after either branch, so the progress indicator does not stay up when the marker
        // step is skipped.
        fragment.hideMapProgress();
    }
}

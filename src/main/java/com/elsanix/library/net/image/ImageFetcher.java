package com.elsanix.library.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.common.CraigslistMutableLruCache;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ANetworkAvailability;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;

import java.io.FileInputStream;

/**
 * A subclass of {@link ImageResizer} that loads images through the application's
 * mutable LRU cache and resizes them.
 */
public final class ImageFetcher extends ImageResizer {
  private static final String TAG = ImageFetcher.class.getSimpleName();

  @ANetworkAvailability
  private boolean networkAvailable;


  public ImageFetcher(Context context, int width, int height) {
    super(context, width, height);
  }

  private boolean isNetworkAvailable() {
    // Reads of this field are advised by NetworkAspect and report the current connectivity
    return networkAvailable;
  }




  /**
   * Loads the image at the given url, sized to width x height, into the ImageView.
   *
   * @param url Url of the image
   * @param imageView The ImageView to bind the downloaded (or cached) image
   */
  public void loadImage(String url, int width, int height, final ImageView imageView) {
    loadImage(new CraigslistMutableLruCache.ImageParams(url, width, height), imageView);
  }

  /**
   * Produces the bitmap for the given data.
   *
   * @param data Either image params or the image url
   * @return The processed bitmap
   */
  @Override
  public Bitmap processBitmap(Object data) {
    // ImageParams are streamed and decoded at their size. Any other object is turned into a string
    // with String.valueOf and streamed without decoding, so it yields null.
    if (data instanceof CraigslistMutableLruCache.ImageParams) {
      CraigslistMutableLruCache.ImageParams params = (CraigslistMutableLruCache.ImageParams) data;
      return processBitmap(params.getData(), params);
    }

    String dataString = String.valueOf(data);
    return processBitmap(dataString, (CraigslistMutableLruCache.ImageParams) null);
  }

  @ABackground
  public void saveBitmap(Context context, String url, int width, int height, String parent,
                         String name, Runnable success, Runnable failed) {

    long startTime = System.currentTimeMillis();
    Bitmap bmp = null;

    FileInputStream fis = null;
    // Polls the cache once a second for up to 20 s. Polling stops early once the network is
    // reported as unavailable.
    while (isNetworkAvailable() && fis == null && System.currentTimeMillis() - startTime < 20 * 1000) {
      fis = CraigslistApplication_.getInstance().getMutableLruCache().stream(url);
      if (fis == null) {
        try {
          Thread.sleep(1000);
        } catch (InterruptedException e) {
          if (VelvetroApplication.DEBUG) {
            Logger.e(TAG, null, e);
          }
          Thread.currentThread().interrupt();
          break;
        }
      }
    }
    if (VelvetroApplication.DEBUG) {
      Logger.i(TAG, "Stream image: " + (System.currentTimeMillis() - startTime)
          + "ms (isEmpty: " + (fis == null) + ")");
    }

    // failed runs when the context is null, no stream was obtained, decoding gives null or saving
    // fails.
    if (context != null && fis != null) {
      bmp = decodeSampledBitmapFromStream(fis, width, height);
      StreamUtils.silentClose(fis);

      if (bmp != null && ImageSaveHelper.saveBitmapToGalleryJPGFile(context, bmp, parent, name)) {
        if (success != null) {
          success.run();
        }
        return;
      }
    }

    StreamUtils.silentClose(fis);
    if (failed != null) {
      failed.run();
    }
  }

  private Bitmap processBitmap(String data, CraigslistMutableLruCache.ImageParams params) {
    // Decoding happens only when params are present.
    return processBitmap(data, params, (params != null)? true: false);
  }

  private Bitmap processBitmap(String data, CraigslistMutableLruCache.ImageParams params, boolean doDecode) {
    // Without params both sizes stay 0, but they are unused because decoding is skipped.
    int w = 0, h = 0;
    if (params != null) {
      // Original-size images use the resizer's own dimensions instead of the requested ones.
      if (params.isOrigImage()) {
        w = super.getImageWidth();
        h = super.getImageHeight();
      } else {
        w = params.getWidth();
        h = params.getHeight();
      }
    }

    long startTime = System.currentTimeMillis();
    Bitmap bmp = null;

    FileInputStream fis = null;
    while (isNetworkAvailable() && fis == null && System.currentTimeMillis() - startTime < 20 * 1000) {
      fis = CraigslistApplication_.getInstance().getMutableLruCache().stream(data);
      if (fis == null) {
        try {
          Thread.sleep(1000);
        } catch (InterruptedException e) {
          if (VelvetroApplication.DEBUG) {
            Logger.e(TAG, null, e);
          }
          Thread.currentThread().interrupt();
          break;
        }
      }
    }
    if (VelvetroApplication.DEBUG) {
      Logger.i(TAG, "Stream image: " + (System.currentTimeMillis() - startTime)
          + "ms (isEmpty: " + (fis == null) + ")");
    }

    if (doDecode && fis != null) {
      bmp = decodeSampledBitmapFromStream(fis, w, h);
    }
    StreamUtils.silentClose(fis);

    return bmp;
  }
}

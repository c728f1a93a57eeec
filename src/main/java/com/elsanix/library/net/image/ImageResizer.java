package com.elsanix.library.net.image;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.elsanix.library.common.CraigslistMutableLruCache;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A simple subclass of {@link ImageWorker} that resizes images from resources given a target width
 * and height. Useful for when the input images might be too large to simply load directly into
 * memory.
 */
public class ImageResizer extends ImageWorker {
	
    /**
     * Target size handed to every ImageParams built in loadImage and to resource decoding in
     * processBitmap.
     */
    private static final String TAG = ImageResizer.class.getSimpleName();
    private int mImageWidth;
    private int mImageHeight;

    /**
     * Initialize providing the target image width and height.
     *
     * @param context
     * @param imageWidth
     * @param imageHeight
     */
    public ImageResizer(Context context, int imageWidth, int imageHeight) {
        super(context);
        setImageSize(imageWidth, imageHeight);
    }
    
    /**
     * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object when decoding
     * bitmaps using the decode* methods from {@link BitmapFactory}. This implementation returns
     * the smallest inSampleSize for which the sampled bitmap fits into the requested width and
     * height. If one of the requested dimensions is 0, it is derived from the other one keeping
     * the aspect ratio. This implementation does not ensure a power of 2 is returned for
     * inSampleSize.
     *
     * @param options   An options object with out* params already populated (run through a decode*
     *                  method with inJustDecodeBounds==true
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @return The value to be used for inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        // Outputs of a bounds-only decode; both stay 0 when the header could not be read, and then
        // 1 is returned.
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (width != 0 && height != 0) {
        	// A 0 side is derived from the other by the source aspect ratio, e.g. 4000x3000 with
        	// 1000x0 gives reqHeight 1000*3000/4000 = 750.
        	if (reqWidth == 0 && reqHeight > 0) {
	        	reqWidth = reqHeight * width / height;
	        } else if (reqWidth > 0 && reqHeight == 0) {
	        	reqHeight = reqWidth * height / width;
	        }
	
	        // Integer division, stepping by 1 rather than powers of 2. For 4000x3000 into 1000x750
	        // this stops at 4 (1000x750). If both requested sides are 0, it stops only once the
	        // sample size exceeds the larger source side.
	        while (width / inSampleSize > reqWidth || height / inSampleSize > reqHeight) {
	            inSampleSize++;
	            if (VelvetroApplication.DEBUG) {
	                Logger.d(TAG, String.format("Increase inSampleSize up to %d. Sampled image size (%d x %d)", inSampleSize, width / inSampleSize, height / inSampleSize));
	            }
	        }
        }

        return inSampleSize;
    }
    
    /**
     * Decode and sample down a bitmap from the given uri to the requested width and height and
     * save it as a temporary JPG file.
     *
     * @param context   the context for bitmap decoding
     * @param imageUri  a {@link Uri} to a bitmap file to load
     * @param reqWidth  the requested width of the resulting bitmap
     * @param reqHeight the requested height of the resulting bitmap
     * @return the path of the saved copy, or an empty string if it couldn't be created
     */
    public static String createOptimizedCopy(Context context, Uri imageUri, int reqWidth, int reqHeight) {
        // Stays empty when context is null, nothing could be decoded, or saving threw.
        String optimizedImageUri = "";
        
        if (context != null) {
        	Bitmap bmp = decodeSampledBitmapFromUri(context, imageUri, reqWidth, reqHeight);
            if (bmp != null) {
            	// Sampling alone can leave a bitmap outside the box, e.g. with a 0 side, which
            	// fails this check and goes to resizeBitmap where that side is derived.
            	if (bmp.getWidth() <= reqWidth && bmp.getHeight() <= reqHeight) {
            		try {
            			optimizedImageUri = ImageSaveHelper.saveBitmapToTemporaryJPGFile(context, imageUri, bmp);
            		} catch (Exception exc) {
            			// the result stays empty
            		}
            	} else {
            		Bitmap resizedBmp = resizeBitmap(bmp, reqWidth, reqHeight);
	            	if (resizedBmp != null) {
	            		try {
	            			optimizedImageUri = ImageSaveHelper.saveBitmapToTemporaryJPGFile(context, imageUri, resizedBmp);
	            		} catch (Exception exc) {
	            			// the result stays empty
	            		}
	            	}
            	}
            }
        }
        
        return optimizedImageUri;
    }
    
    /**
     * Decode and sample down a bitmap from a file stream to the requested width and height.
     * The stream is closed afterwards.
     *
     * @param inputStream stream of the file to be decoded into bitmap
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @return a bitmap sampled down from the original with the same aspect ratio and
     * dimensions that fit into the requested width and height
     */
    public static Bitmap decodeSampledBitmapFromStream(FileInputStream inputStream, int reqWidth, int reqHeight) {
    	Bitmap bmp = null;
    	
    	// A descriptor lets the same file be decoded twice, bounds then pixels, from a single
    	// opened stream.
    	FileDescriptor fd = null;
    	try {
			if (inputStream != null) {
				fd = inputStream.getFD();
			}
		} catch (IOException e) {
			return null;
		}

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        if (VelvetroApplication.DEBUG) {
            Logger.i(TAG, "Original bitmap size: " + options.outWidth + "x" + options.outHeight);
        }
        
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // outWidth/outHeight still hold the full source size here, so they are read before the
        // pixel decode can overwrite them.
        options.inJustDecodeBounds = false;
        // Increase sample size once if OOM occurs
        while (true) {
        	try {
        		int width = options.outWidth;
        		int height = options.outHeight;
        		
        		bmp = BitmapFactory.decodeFileDescriptor(fd, null, options);
        		
        		// if decoding fails, fall back to a square placeholder
        		if (bmp == null) {
	    			// Square side taken from the shorter source edge and reduced by the sample
	    			// size, e.g. 4000x3000 at 4 gives 750x750.
	    			int optimalSize = Math.min(width, height);
	    			if ((optimalSize > 0) && (options.inSampleSize > 0)) {
	        			bmp = Bitmap.createBitmap(optimalSize / options.inSampleSize, optimalSize / options.inSampleSize, Bitmap.Config.ALPHA_8);
	        			
	        			// fill the placeholder with a solid color
	        			bmp.eraseColor(Color.BLACK);
	        		}
	        	}
	        	break;
        	} catch (OutOfMemoryError oome) {
        		if (VelvetroApplication.DEBUG) {
        			Logger.e(TAG, "", oome);
        		}
            	
	            try {
					options.inSampleSize++;
					bmp = BitmapFactory.decodeFileDescriptor(fd, null, options);
					break;
				} catch (OutOfMemoryError oome2) {
	        		if (VelvetroApplication.DEBUG) {
	        			Logger.e(TAG, "", oome);
	        		}
					break;
				}
        	} catch (RuntimeException exc) {
        		if (VelvetroApplication.DEBUG) {
        			Logger.e(TAG, "", exc);
        		}
        		
        		break;
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (IOException e) {
	        		if (VelvetroApplication.DEBUG) {
	        			Logger.e(TAG, "", e);
	        		}
				}
			}
        }
        
        return bmp;
    }
    
    /**
     * Returns null on a null context, on any exception or when decoding fails.
     */
    public static Bitmap decodeSampledBitmapFromUri(Context context, Uri uri, int reqWidth, int reqHeight) {
		if (context != null) {
			InputStream inputStream = null;
			ContentResolver cr = context.getContentResolver();
			try {
				inputStream = cr.openInputStream(uri);
				// File streams go through the descriptor path, which closes the stream itself; the
				// close in finally then repeats it.
				if (inputStream instanceof FileInputStream) {
					return decodeSampledBitmapFromStream((FileInputStream) inputStream, reqWidth, reqHeight);
				} else {
					// First decode with inJustDecodeBounds=true to check dimensions
			        final BitmapFactory.Options options = new BitmapFactory.Options();
			        options.inJustDecodeBounds = true;
			        BitmapFactory.decodeStream(inputStream, null, options);
			        StreamUtils.silentClose(inputStream);
			        
					// Calculate inSampleSize
			        int inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
			        
			        // Other streams cannot be rewound after the bounds pass, so the URI is
			        // reopened for the pixel decode.
			        inputStream = cr.openInputStream(uri);
			        if (inSampleSize > 1) {
			        	options.inJustDecodeBounds = false;
			        	options.inSampleSize = inSampleSize;
			        	return BitmapFactory.decodeStream(inputStream, null, options);
			        } else {
				        // No downsampling needed, so decode with default options.
				        return BitmapFactory.decodeStream(inputStream);
			        }
				}
			} catch (Exception exc) {
		        if (VelvetroApplication.DEBUG) {
		        	Logger.e(TAG, null, exc);
	        	}
			} finally {
				StreamUtils.silentClose(inputStream);
			}
		}
		return null;
    }
    
    /**
     * Resize bitmap to the requested width and height. The source bitmap is recycled if
     * scaling succeeds and yields a different bitmap.
     *
     * @param reqWidth  the requested width of the resulting bitmap
     * @param reqHeight the requested height of the resulting bitmap
     * @return a bitmap scaled down from the original with the same aspect ratio and
     * dimensions that fit into the requested width and height
     */
    public static Bitmap resizeBitmap(Bitmap bmp, int reqWidth, int reqHeight) {
        int width;
        int height;

        if (bmp == null) {
            return null;
        }

        width = bmp.getWidth();
        height = bmp.getHeight();
        
        // Same 0-side derivation as calculateInSampleSize, but from the real bitmap size.
        if (reqWidth == 0 && reqHeight > 0) {
        	reqWidth = reqHeight * width / height;
        } else if (reqWidth > 0 && reqHeight == 0) {
        	reqHeight = reqWidth * height / width;
        }

        // Calculate inSampleSize
        float inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Float factor so the result lands exactly on the limiting side, e.g. 4000x1000 into
            // 800x600 gives max(1.67, 5) = 5 and 800x200.
            inSampleSize = Math.max((float) height / (float) reqHeight,
                    (float) width / (float) reqWidth);

            // In case the image has a strange aspect ratio (e.g. a panorama) the total
            // pixel count may still be too large, so keep increasing the scale factor
            // until it is at most twice the requested area.
            while ((width * height) / (inSampleSize * inSampleSize) > (reqWidth * reqHeight * 2)) {
                // Grows by whole steps. In the example 4,000,000 / 25 = 160,000 is already under 2
                // * 480,000, so no step is taken.
                inSampleSize++;
            }
        }

        Bitmap scaledBitmap;
        try {
	        scaledBitmap = Bitmap.createScaledBitmap(bmp, Math.round(width / inSampleSize), Math.round(height / inSampleSize), true);
	        // Recycled only after a successful copy; if scaling throws, the untouched source is
	        // returned.
	        if (scaledBitmap != bmp) {
	        	bmp.recycle();
	        }
        } catch (Exception exc) {
        	return bmp;
        }
        return scaledBitmap;
    }
    
    /**
     * Set the target image width and height.
     *
     * @param width
     * @param height
     */
    private void setImageSize(int width, int height) {
        mImageWidth = width;
        mImageHeight = height;
    }
    
    /**
     * Standard implementation just uses the bitmap sampling to scale down
     */
    protected Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
                                                         int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
    
    protected int getImageHeight() {
       return mImageHeight;
    }
    
    protected int getImageWidth() {
        return mImageWidth;
     }
    
    @Override
    public void loadImage(Object data, ImageView imageView) {
    	// Only a non-original ImageParams passes through unchanged; anything else, including an
    	// original-image ImageParams, is rebuilt from toString() with this resizer's size. data
    	// must not be null.
    	if (data instanceof CraigslistMutableLruCache.ImageParams
    			&& !((CraigslistMutableLruCache.ImageParams)data).isOrigImage()) {
    		super.loadImage(data, imageView);
    	} else {
    		super.loadImage(new CraigslistMutableLruCache.ImageParams(data.toString(), getImageWidth(), getImageHeight()), imageView);
    	}
    }    
    
    @Override
    public Bitmap processBitmap(Object data) {
    	// data must be the decimal text of a resource id, otherwise parseInt throws
    	// NumberFormatException.
    	return processBitmap(Integer.parseInt(String.valueOf(data)));
    }

    private Bitmap processBitmap(int resId) {
        return decodeSampledBitmapFromResource(getResources(), resId, mImageWidth, mImageHeight);
    }

}

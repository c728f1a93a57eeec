/*
 * Writes bitmaps out as full-quality JPEGs, either to a cache file or to the shared MediaStore
 * image gallery. For a cache copy, the source URI is queried with PROJECTION, its EXIF orientation
 * is read from the file path behind it, and the bitmap is rotated upright before compression. For
 * a gallery copy, a MediaStore row is inserted, the JPEG is written through it, and a micro
 * thumbnail is stored beside it. Both save paths, and correctOrientation, may recycle the bitmap
 * passed in, so callers must use only the returned value afterwards.
 */
package com.elsanix.library.net.image;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Thumbnails;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageSaveHelper {
	private static final String TAG = ImageSaveHelper.class.getSimpleName();
    
	/**
	 * The order matters because saveBitmapToTemporaryJPGFile reads entries 0, 1 and 2 by position
	 * as the row id, the file path and the MIME type.
	 */
	private static final String[] PROJECTION = new String[] {
        MediaStore.Images.ImageColumns._ID,
        MediaStore.Images.ImageColumns.DATA,
        MediaStore.Images.ImageColumns.MIME_TYPE,
        MediaStore.Images.ImageColumns.ORIENTATION
    };
    
	/**
	 * Returns the input unchanged when orientation is 0 or the bitmap is null. Otherwise the
	 * source is recycled whenever createBitmap returns a new object, so only the returned bitmap
	 * stays usable.
	 */
	public static Bitmap correctOrientation(Bitmap bitmap, int orientation) {
		if ((orientation != 0) && (bitmap != null)) {
	    	final Matrix matrix = new Matrix();
	        matrix.postRotate(getDegreesForExifOrientation(orientation));
	        final Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	        if (newBitmap != bitmap) {
	        	bitmap.recycle();
	        }
	        return newBitmap;
		}
		return bitmap;
	}
	
	/**
	 * Returns 0 when the file can't be read and ORIENTATION_UNDEFINED when the tag is absent; both
	 * make correctOrientation skip rotation.
	 */
	private static int getExifOrientationFromFilePath(String filePath) {
	    int orientation = 0;
	
	    try {
	        ExifInterface exif = new ExifInterface(filePath);
	        orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
	    } catch (IOException e) {
			e.printStackTrace();
		}
	
	    return orientation;
	}
	
	/**
	 * Resolves a content URI to a file path through the MediaStore DATA column and returns an
	 * empty string, never null, when nothing is found.
	 */
	private static String getFilePathFromUri(@NonNull final Context context,
                                             @NonNull final Uri uri) {
	    String id;
	    String column = MediaStore.Images.Media.DATA;
	    String path = "";

	    if (Compatibility.atLeastKitKat19() && (DocumentsContract.isDocumentUri(context, uri))) {
	        id = DocumentsContract.getDocumentId(uri);
	        // Document ids carry a type prefix, so for example "image:42" becomes "42" before the
	        // _id lookup.
	        if (id.contains(":")) {
	            id = id.split(":")[1];
	        }
	    } else {
	        id = uri.getLastPathSegment();
	    }

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { column }, "_id=?", new String[] { 
                        id }, null);

        // If the external images table gives no cursor or no matching row, the URI itself is
        // queried for the same column.
        if (cursor == null) {
            cursor = context.getContentResolver().query(uri, new String[] { column }, null, null,
                    null);
        } else if (cursor.getCount() == 0) {
            if (!cursor.isClosed()) {
                cursor.close();
            }

            cursor = context.getContentResolver().query(uri, new String[] { column }, null, null,
                    null);
        }

        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(column);

            if (columnIndex >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(columnIndex);
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        // The DATA value of a row can be null, which is mapped to an empty string here.
        return path != null ? path : "";
	}
    
    /**
     * Returns true only when the row is inserted, the JPEG is written and the URI string is
     * non-empty; any failure returns false.
     */
    public static boolean saveBitmapToGalleryJPGFile(Context context, Bitmap bitmap, String title, String description) {
    	final ContentResolver contentResolver = context != null ? context.getContentResolver() : null;
		if ((bitmap != null) && (contentResolver != null)) {
			final ContentValues values = new ContentValues();
	    	values.put(Images.Media.TITLE, title);
	    	values.put(Images.Media.DISPLAY_NAME, title);
	    	values.put(Images.Media.DESCRIPTION, description);
	    	values.put(Images.ImageColumns.MIME_TYPE, "image/jpeg");
	    	// DATE_ADDED is stored in seconds, DATE_TAKEN in milliseconds.
	    	values.put(Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
	    	values.put(Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
	    	
	    	Uri uri = null;
	        try {
	            uri = contentResolver.insert(Images.Media.EXTERNAL_CONTENT_URI, values);
	            
	            OutputStream outputStream;
	            outputStream = contentResolver.openOutputStream(uri);
	            try {
	                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
	            } catch (Exception exc) {
	                throw exc;
	            } finally {
	                StreamUtils.silentClose(outputStream);
	            }

		    	// The platform's MINI_KIND thumbnail for the new row is scaled to 50 by 50 and
		    	// stored as a MICRO_KIND thumbnail; a missing thumbnail is skipped silently.
		    	final long id = ContentUris.parseId(uri);
		    	Bitmap b = Thumbnails.getThumbnail(contentResolver, id,
		    			Thumbnails.MINI_KIND, null);
		        if (b != null) {
		        	storeThumbnail(contentResolver, b, id, 50F, 50F, Images.Thumbnails.MICRO_KIND);
		        }
	        } catch(Exception e) {
	            // Any failure after the insert removes the new row and clears uri, so the method
	            // falls through to false.
	            if (uri != null) {
	                // Don't leave an orphan entry in the MediaStore
	                contentResolver.delete(uri, null, null);
	                uri = null;
	            }
	        }
	        
	        if (uri != null) {
	        	String uriString = uri.toString();
	        	// The scan broadcast asks the media scanner to pick up the newly written image.
	        	context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
	        	return !TextUtils.isEmpty(uriString);
	        }
		}
		return false;
    }
    
	/**
	 * Returns the absolute path of the cache copy, or null on an IOException. The bitmap is
	 * recycled once it has been written.
	 */
	public static String saveBitmapToTemporaryJPGFile(Context context, Uri imageUri, Bitmap bitmap) {
		try {
			int orientation = 0;
			if (context != null) {
				int id = -1;
	            String data = null;
	            String mimeType = null;
	            ContentResolver cr = context.getContentResolver();
				Cursor cursor = cr.query(imageUri, PROJECTION, null, null, null);
		        if (cursor != null) {
	            	if (cursor.moveToFirst()) {
	            	if (PROJECTION.length > 0) {
	            		int columnIndex = cursor.getColumnIndex(PROJECTION[0]);
	            		if (columnIndex >= 0) {
	            			id = cursor.getInt(columnIndex);
	            		}
	            	}
	            	if ((PROJECTION.length > 1)) {
	            		int columnIndex = cursor.getColumnIndex(PROJECTION[1]);
	            		if (columnIndex >= 0) {
	            			data = cursor.getString(columnIndex);
	            		}
	            	}
	            	if ((PROJECTION.length > 2)) {
	            		int columnIndex = cursor.getColumnIndex(PROJECTION[2]);
	            		if (columnIndex >= 0) {
	            			mimeType = cursor.getString(columnIndex);
	            		}
	            	}
	            	}
	            	
                    // Orientation is looked up even when the cursor has no rows; an unresolved
                    // path gives an empty string, which falls into the IOException case of
                    // getExifOrientationFromFilePath.
                    orientation = ImageSaveHelper.getExifOrientationFromFilePath(ImageSaveHelper
                            .getFilePathFromUri(context, imageUri));
	                
	                if (!cursor.isClosed()) {
	                	cursor.close();
	                }
	                Logger.d(TAG, "id: " + id + ", data: " + data + ", mimeType: " + mimeType + ", orientation: " + orientation);
		        } else {
		        	// Without a cursor, only file: URIs can still give an orientation, read
		        	// directly from their path.
		        	if (ContentResolver.SCHEME_FILE.equals(imageUri.getScheme())) {
                        orientation = ImageSaveHelper.getExifOrientationFromFilePath(imageUri.getPath());
		        	}
		        }
			}
			
			// The cache file is named after the URI's last path segment, so two sources with the
			// same last segment share one cache file.
			String imageTitle = imageUri.getLastPathSegment();
	            
            File jpgFile = FileManager.getInstance().getCacheFile(imageTitle);
			FileOutputStream outputStream = new FileOutputStream(jpgFile);
			try {
			
			// Rotation happens before compression so that the JPEG is stored upright; the returned
			// bitmap replaces the possibly recycled original.
			bitmap = ImageSaveHelper.correctOrientation(bitmap, orientation);
		    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            bitmap.recycle();
		    
	        outputStream.flush();
			} finally {
	        outputStream.close();
			}
	        
	        return jpgFile.getAbsolutePath();
		} catch (IOException e) {
		}
		return null;
	}
	
	/**
	 * Scales the source to exactly width by height, ignoring its aspect ratio: a 512 by 384 source
	 * with 50 by 50 gets factors of 50/512 and 50/384. Inserts a thumbnail row with kind, image id
	 * and size, then writes the JPEG; returns null if the output stream can't be opened.
	 */
	private static final Bitmap storeThumbnail(
			ContentResolver cr,
			Bitmap source,
			long id,
			float width,
			float height,
			int kind) {
		// create the matrix to scale it
		Matrix matrix = new Matrix();
		
		matrix.setScale(width / source.getWidth(), height / source.getHeight());
		
		Bitmap thumb = Bitmap.createBitmap(source, 0, 0,
		  source.getWidth(),
		  source.getHeight(), matrix,
		  true
		);
		
		ContentValues values = new ContentValues(4);
		values.put(Images.Thumbnails.KIND,kind);
		values.put(Images.Thumbnails.IMAGE_ID,(int)id);
		values.put(Images.Thumbnails.HEIGHT,thumb.getHeight());
		values.put(Images.Thumbnails.WIDTH,thumb.getWidth());
		
		Uri url = cr.insert(Images.Thumbnails.EXTERNAL_CONTENT_URI, values);
		
		try {
			OutputStream thumbOut = cr.openOutputStream(url);
			thumb.compress(Bitmap.CompressFormat.JPEG, 100, thumbOut);
            StreamUtils.silentClose(thumbOut);
            return thumb;
		} catch (FileNotFoundException ex) {
			return null;
		}
		}
	
	/**
	 * Maps the three EXIF rotation tags to degrees, giving 270 as -90, the same turn. Any other
	 * value, including the flip tags, yields 0.
	 */
	private static float getDegreesForExifOrientation(int orientation) {
	    float rotate = 0;
	
	    switch (orientation) {
	    case ExifInterface.ORIENTATION_ROTATE_90:
	        rotate = 90;
	        break;
	
	    case ExifInterface.ORIENTATION_ROTATE_180:
	        rotate = 180;
	        break;
	
	    case ExifInterface.ORIENTATION_ROTATE_270:
	        rotate = -90;
	        break;
		}
	
	    return rotate;
	}	
	
}

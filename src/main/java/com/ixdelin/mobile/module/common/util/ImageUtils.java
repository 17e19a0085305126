/*
 * Loads bitmaps from a content URI or a file path and turns them upright. Both loaders read the
 * EXIF orientation, shrink the image (the URI loader stretches a bitmap it is given, the path
 * loader decodes at a lower resolution), then rotate by 90, 180 or 270 degrees. Only the URI
 * loader falls back to the MediaStore orientation column when EXIF gives none; other EXIF values,
 * such as mirrored ones, leave the image unrotated.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Returns the orientation of the first row, or 0 when the query gives no cursor, no rows or no
     * such column; the cursor is closed on every non-null path.
     */
    public static int getRotationFromMediaStore(Context context, final Uri imageUri) {
        String[] columnsToQuery = {MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.ORIENTATION};
        Cursor imageCursor = context.getContentResolver().query(imageUri, columnsToQuery,
                null, null, null);
        int orientation = 0;
        if (imageCursor != null) {
            int orientationColumnIndex = imageCursor.getColumnIndex(columnsToQuery[1]);
            if (imageCursor.moveToFirst() && orientationColumnIndex >= 0) {
                orientation = imageCursor.getInt(orientationColumnIndex);
            }
            ToastUtils.logVerbose("getRotationFromMediaStore orientation : " + orientation);
            imageCursor.close();
        }
        return orientation;
    }

    public static Bitmap getPortraitBitmapFromUri(Context context, final Uri imageUri
            , Bitmap bitmap, int reqWidth, int reqHeight) {
        ToastUtils.logVerbose("getPortraitBitmap imageUri : " + imageUri.toString());
        try {
            InputStream in = context.getContentResolver().openInputStream(imageUri);
            // Each IOException comes from opening, reading or closing the stream, all before
            // scaling, so a null result leaves the caller's bitmap untouched.
            final ExifInterface exif = new ExifInterface(in);
            in.close();
            // After this, only the returned value may be used, since scaleBitmap may have recycled
            // the passed bitmap.
            if (reqWidth > 0 && reqHeight > 0) {
                bitmap = scaleBitmap(bitmap, reqWidth, reqHeight);
            }
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            ToastUtils.logVerbose("getPortraitBitmap context orientation : " + orientation);
            switch (orientation) {
                // No EXIF orientation: use the MediaStore value instead; 0 from there rotates by
                // nothing.
                case ExifInterface.ORIENTATION_UNDEFINED:
                    int degrees = getRotationFromMediaStore(context, imageUri);
                    bitmap = rotateBitmap(bitmap, degrees);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateBitmap(bitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateBitmap(bitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateBitmap(bitmap, 270);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * The output is sized to hold the rotated image, so 90 or 270 swaps the sides, e.g. 400x300
     * becomes 300x400. Unlike scaleBitmap, this does not recycle its input.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Stretches to the exact size, ignoring aspect ratio; e.g. 800x600 to 400x400 uses scales 0.5
     * and about 0.667. The input is recycled unless it is returned as is, so callers must not
     * use it afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int sampledWidth, int sampledHeight) {
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = sampledWidth / width;
        float scaleHeight = sampledHeight / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, false);
        // createBitmap can return the source itself when the size does not change; recycling it
        // then would destroy the result.
        if (scaledBitmap != bitmap) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Both requested sizes must be positive, since they divide the image size.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        final int width = options.outWidth;
        final int height = options.outHeight;
        // The smaller ratio keeps both sides at or above the request; e.g. 4000x3000 with
        // 1000x1000 gives min(4, 3) = 3. A 0 (image smaller than requested) decodes at full size.
        final int inSampleSize = Math.min(width / reqWidth, height / reqHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns null if EXIF cannot be read, because that fails before any decoding.
     */
    public static Bitmap getPortraitBitmap(String path, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            final ExifInterface exif = new ExifInterface(path);
            if (reqWidth > 0 && reqHeight > 0) {
                bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
            } else {
                bitmap = BitmapFactory.decodeFile(path);
            }
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            ToastUtils.logVerbose("getPortraitBitmap orientation : " + orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateBitmap(bitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateBitmap(bitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateBitmap(bitmap, 270);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}

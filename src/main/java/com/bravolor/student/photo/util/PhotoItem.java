package com.bravolor.student.photo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A picture picked from the device, by its file path.
 */
public class PhotoItem {
    private static final int MAX_SIDE = 800;
    private final String imagePath;
    private Bitmap bitmap;

    public PhotoItem(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * The picture decoded at most MAX_SIDE pixels on its longer side; kept until recycled.
     */
    public Bitmap getBitmap() {
        // A recycled bitmap is decoded again from the file.
        if (bitmap == null || bitmap.isRecycled()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int sample = 1;
            // Halves until the longer side fits: a 3000x2000 photo gives sample 4, decoded at
            // 750x500. If the file can't be read, the bounds are -1 and the loop never runs.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        }
        return bitmap;
    }
}

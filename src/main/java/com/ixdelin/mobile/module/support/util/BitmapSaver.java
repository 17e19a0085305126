package com.ixdelin.mobile.module.support.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    /**
     * Writes the bitmap as a JPEG at quality 100 into an IM folder on external storage.
     */
    public static void saveBitmap(Bitmap bitmap) {
        String path = Environment.getExternalStorageDirectory().toString();
        File file = new File(path + File.separator + "IM");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name comes from the current entry count. With 3 entries the file is pic_3.jpg, and
        // an existing file with that name is overwritten.
        String name = "pic_" + file.list().length + ".jpg";

        File out = new File(file, name);

        try {
            FileOutputStream outStream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

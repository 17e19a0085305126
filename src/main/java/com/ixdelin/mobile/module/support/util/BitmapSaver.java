package com.ixdelin.mobile.module.support.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    /**
     * Writes the bitmap as a JPEG at quality 100 into an IM folder on external storage. Returns
     * false when nothing was saved.
     */
    public static boolean saveBitmap(Bitmap bitmap) {
        String path = Environment.getExternalStorageDirectory().toString();
        File file = new File(path + File.separator + "IM");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name comes from the current entry count. With 3 entries the file is pic_3.jpg, and
        // the number is raised until no existing file has that name.
        String[] entries = file.list();
        if (entries == null) {
            return false;
        }
        int index = entries.length;
        String name = "pic_" + index + ".jpg";

        File out = new File(file, name);
        while (out.exists()) {
            index++;
            name = "pic_" + index + ".jpg";
            out = new File(file, name);
        }

        try (FileOutputStream outStream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            out.delete();
            return false;
        }
        return true;
    }
}

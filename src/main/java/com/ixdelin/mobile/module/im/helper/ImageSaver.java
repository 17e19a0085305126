package com.ixdelin.mobile.module.im.helper;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    /**
     * Writes the bitmap as a quality-100 JPEG into an "IM" folder under external storage. Write
     * errors are only printed. Returns false when nothing was saved.
     */
    public static boolean saveBitmap(Bitmap mBitmap) {
        String path = Environment.getExternalStorageDirectory().toString();

        File dirFile = new File(path + File.separator + "IM");
        if(!dirFile.exists()){
            dirFile.mkdirs();
        }

        // Names the file after the current number of entries in the folder, e.g. three entries
        // give pic_3.jpg, moving on to the next free number if that name is already taken.
        String[] entries = dirFile.list();
        int index = entries == null ? 0 : entries.length;
        String filename = "pic_" + index + ".jpg" ;
        File file = new File(dirFile, filename);
        while(file.exists()){
            index++;
            filename = "pic_" + index + ".jpg" ;
            file = new File(dirFile, filename);
        }

        try (FileOutputStream fos = new FileOutputStream(file)) {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return false;
        }
        return true;
    }
}

/*
 * Renders text as a Code 128 barcode or a QR code bitmap with ZXing's MultiFormatWriter, using
 * UTF-8 as the character set hint. Both public builders raise null or undersized sizes to a
 * minimum, encode, then copy the bit matrix pixel by pixel into a bitmap. Encoding failures are
 * printed and give null.
 */
package com.ixdelin.mobile.module.account.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class BarcodeBitmap {

    /**
     * Set bits become black and clear ones white in an RGB_565 bitmap of the matrix size, walked
     * column by column; if setPixel throws, the partly filled bitmap is returned.
     */
    private static Bitmap matrixToBitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                try {
                    int color = Color.WHITE;
                    if (matrix.get(i, j))
                        color = Color.BLACK;
                    bitmap.setPixel(i, j, color);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    return bitmap;
                }
            }
        }
        return bitmap;
    }


    /**
     * 条形码
     *
     * @param width    图片宽度
     * @param height   高度
     */

    public static Bitmap createCode128(String contents, Integer width, Integer height) {
        // Null or small sizes are raised, so a width of 150 becomes 200 and a height of 30 becomes
        // 50.
        if (width == null || width < 200) {
            width = 200;
        }
        if (height == null || height < 50) {
            height = 50;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = writer.encode(contents, BarcodeFormat.CODE_128,
                    width, height, hints);
            return matrixToBitmap(matrix);

        } catch (Exception e) {
            // Any exception from encoding is printed and yields null.
            e.printStackTrace();
            return null;
        }


    }

    /**
     * 生成一个二维码bitmap
     *
     * @param contents 二维码内容
     * @param height   高度
     * @return Bitmap
     */
    public static Bitmap createQrCode(String contents, Integer width, Integer height) {
        // Both sizes are raised to at least 200.
        if (width == null || width < 200) {
            width = 200;
        }
        if (height == null || height < 200) {
            height = 200;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = writer.encode(contents, BarcodeFormat.QR_CODE, height, height, hints);
            return matrixToBitmap(matrix);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

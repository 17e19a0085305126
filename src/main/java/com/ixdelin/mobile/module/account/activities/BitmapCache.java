/*
 * A string-keyed LRU bitmap cache whose capacity counts bytes instead of entries, because sizeOf
 * reports each bitmap's pixel-data size.
 */
package com.ixdelin.mobile.module.account.activities;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapCache extends LruCache<String, Bitmap> {

    final AfterSaleApplyDetailActivity activity;

    BitmapCache(AfterSaleApplyDetailActivity activity, int maxSize) {
        super(maxSize);
        this.activity = activity;

    }

    /**
     * @param key   缓存键
     * @param value 图片
     * @return 缓存对象的大小
     * @desc 计算图片占用的字节数
     */
    protected int sizeOfBitmap(String key, Bitmap value) {
        // Row stride times height: for example, a 100×50 ARGB_8888 bitmap has 400-byte rows,
        // giving 20000 bytes.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeOfBitmap(key, value);
    }

}

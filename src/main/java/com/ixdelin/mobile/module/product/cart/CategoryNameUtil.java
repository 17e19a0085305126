/*
 * Maps a list of Product.Category to their names in the same order. Null input returns null, not
 * an empty list, and an empty input returns an empty list.
 */
package com.ixdelin.mobile.module.product.cart;

import com.ixdelin.mobile.module.product.models.Product;

import java.util.ArrayList;
import java.util.List;

public class CategoryNameUtil {

    /**
     * 将product类的category列表转换为字符串列表
     *
     * @param categories 列表
     * @return 字符串列表
     */
    public static List<String> extractNames(List<Product.Category> categories) {
        List<String> result = null;
        if (categories != null) {
            result = new ArrayList<>();
            for (Product.Category category : categories) {
                result.add(category.getName());
            }
        }

        return result;
    }
}

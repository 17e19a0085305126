/*
 * Holds the two parts of a banner response, a product list and a category list, which Gson reads
 * from the "products" and "categories" keys. convertToBannerList turns both parts into one list of
 * banners. It copies each source's display fields into a Banner, marks its kind with isProduct and
 * sorts the merged list by priority; BannerCallback then keeps at most five.
 */
package com.ixdelin.mobile.module.product.models;

import com.google.gson.annotations.SerializedName;
import com.ixdelin.mobile.module.common.models.MaxResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BannerResponse {

    @SerializedName("products")
    private MaxResponse<Product> products;
    @SerializedName("categories")
    private MaxResponse<ProductType> categories;

    public ArrayList<Banner> convertToBannerList() {
        ArrayList<Banner> banners = new ArrayList<>();
        // products and categories are both dereferenced without a check, so each must be non-null
        // before this is called.
        for (Product p : products.getResults()) {
            Banner banner = new Banner();
            banner.setId(p.getId());
            banner.setPriority(p.getPriorityBanner());
            banner.setUrl(p.getBannerIcon());
            banner.setIsProduct(true);
            banner.setTitle(p.getTitle());

            banners.add(banner);
        }

        for (ProductType t : categories.getResults()) {
            Banner banner = new Banner();
            // String concatenation converts the category id to the String id that Banner stores.
            banner.setId(t.getId() + "");
            banner.setPriority(t.getPriorityBanner());
            banner.setUrl(t.getBannerIcon());
            banner.setIsProduct(false);
            banner.setTitle(t.getTitle());
            banner.setParent(t.getParent());
            banner.setSeq(t.getSeq());
            banner.setRecommend(t.isRecommend());
            banner.setAllCategory(t.isAllCategory());
            banner.setSecondCount(t.getSecondCount());

            banners.add(banner);
        }

        // Collections.sort is stable, so banners with equal priority keep their insertion order,
        // with products before categories.
        Collections.sort(banners, new Comparator<Banner>() {

            @Override
            public int compare(Banner lhs, Banner rhs) {
                // The result is ascending: priority 1 sorts before 3 because 1 - 3 is negative.
                return lhs.getPriority() - rhs.getPriority();
            }
        });

        return banners;
    }

    public MaxResponse<ProductType> getCategories() {
        return categories;
    }

    public MaxResponse<Product> getProducts() {
        return products;
    }

    public void setCategories(MaxResponse<ProductType> categories) {
        this.categories = categories;
    }

    public void setProducts(MaxResponse<Product> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return "BannerResponse{" +
                "products=" + products +
                ", categories=" + categories +
                '}';
    }
}

/*
 * Applies a server product lookup to the cart's items. Each item is matched by id to a returned
 * product and takes its price, stock, stock control, original price, category names, exchange,
 * freight and post fields, and its expiry state. Items with a custom attribute key take price and
 * stock from the matching attribute variant when one exists. Every matched item is saved through
 * CartStorage, and then the fragment recomputes the total and redraws the list.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.text.TextUtils;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.Product;
import com.ixdelin.mobile.module.product.models.ProductAttrs;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class CartProductRefreshCallback implements ResponseCallback<MaxResponse<Product>> {
    final CartFragment fragment;

    CartProductRefreshCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MaxResponse<Product> response) {
        // A null response or a null result list skips the whole update, including the total and
        // the redraw.
        if (response != null && response.getResults() != null) {
            for (int i = 0; i < fragment.items.size(); i++) {
                ProductData cartItem = fragment.items.get(i);
                // The inner loop stops at the first product whose id equals the item's id; an item
                // with no match keeps its stored values.
                for (Product p : response.getResults()) {
                    if (p.getId().equals(cartItem.getId())) {
                        if (TextUtils.isEmpty(cartItem.getCustomAttrKey())) {
                            cartItem.setPrice(p.getPrice());
                            cartItem.setStock(p.getStock());
                            cartItem.setStockControl(p.getStockControl());
                        } else {
                            ProductAttrs attrs = new ProductAttrs();
                            // The key is split on literal dots, so "red.L" gives ["red", "L"], and
                            // each part becomes an attribute with an empty name. indexOf then
                            // finds the variant that equals this built set.
                            List<String> key = Arrays.asList(cartItem.getCustomAttrKey().split("\\."));
                            for (String k : key) {
                                attrs.addAttr("", k);
                            }
                            int customAttrsPos = p.getCustomAttrs().indexOf(attrs);
                            // A key with no equal variant falls back to the product-level price,
                            // stock and stock-control values.
                            if (customAttrsPos >= 0) {
                                ProductAttrs newAttr = p.getCustomAttrs().get(customAttrsPos);
                                cartItem.setPrice(newAttr.getPrice());
                                cartItem.setStock(newAttr.getStock());
                                // A matched variant always sets stock control to 1, so the
                                // variant's stock caps the count below.
                                cartItem.setStockControl(1);
                            } else {
                                cartItem.setPrice(p.getPrice());
                                cartItem.setStock(p.getStock());
                                cartItem.setStockControl(p.getStockControl());
                            }
                        }
                        cartItem.setOriginalPrice(p.getOriginalPrice());
                        // Types are replaced only when the product carries a category list; a null
                        // list keeps the item's earlier types.
                        if (p.getCategories() != null) {
                            ArrayList<String> categoryNames = new ArrayList<>();
                            for (Product.Category c : p.getCategories()) {
                                categoryNames.add(c.getName());
                            }
                            cartItem.setType(categoryNames);
                        }
                        // With stock control at 1, the count is clamped to the stock, so a count
                        // of 5 with a stock of 3 becomes 3; any other stock-control value leaves
                        // the count alone.
                        if (cartItem.getStockControl() == 1) {
                            if (cartItem.getCount() > cartItem.getStock()) {
                                cartItem.setCount(cartItem.getStock());
                            }
                        }
                        cartItem.setIntegralExchangePermit(p.isIntegralExchangePermit());
                        cartItem.setIntegralExchangeScale(p.getIntegralExchangeScale());
                        cartItem.setFreightId(p.getFreightId());
                        cartItem.setNeedPost(p.isNeedPost());
                        // This callback only ever sets validity to false and never back to true,
                        // so an item marked invalid stays invalid here.
                        if (p.isExpire() || !p.isValid()) {
                            cartItem.setValid(false);
                        }
                        // Each matched item is written to storage at once, before the total is
                        // recalculated after the loop.
                        CartStorage.getInstance(fragment.context).updateItem(cartItem);
                        break;
                    }
                }
            }
            fragment.updateTotal();
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed request changes nothing, so the items keep their previous values.
     */
    @Override
    public void onFailure(Throwable e) {

    }
}

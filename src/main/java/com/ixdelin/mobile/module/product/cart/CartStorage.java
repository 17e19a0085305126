/*
 * Keeps the cart as one JSON-serialized CartItems object under the key "items" in a private
 * SharedPreferences file named "cart". Each public operation reads and parses the whole stored
 * list, changes it in memory, then serializes it and commits it back synchronously, so nothing is
 * cached between calls. One process-wide instance, created on the first getInstance call, holds
 * the context, the preferences and a single shared editor. Entries are matched with
 * ProductData.equals, so adding, updating and removing all depend on how that class defines
 * equality.
 */
package com.ixdelin.mobile.module.product.cart;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;
import java.util.List;

public class CartStorage {

    //单例模式
    private static CartStorage instance;
    private static Gson gson = new Gson();
    /**
     * The context passed to the first getInstance call is held for the whole life of the
     * singleton.
     */
    private Context context;
    //存储的数据类
    private SharedPreferences preferences;
    //存储键值对的应用
    private SharedPreferences.Editor editor;
    private CartStorage(Context context) {
        this.context = context;
        preferences  = this.context.getSharedPreferences("cart", Context.MODE_PRIVATE);
        // This one editor is reused for every write; putObject stages through it and commit
        // flushes it.
        editor = preferences.edit();
    }

    /**
     * 单例模式获得CartStorage实例
     */
    public static CartStorage getInstance(Context context) {
        // Later calls return the first instance and ignore their context argument.
        if (instance == null) {
            instance = new CartStorage(context);
        }

        return instance;
    }

    /**
     * 从本地存储中获取放置在指定key的对象
     * @param key 存储值对应的key，不能为null或者""
     * @param classOfT 对象对应的类
     * @return 如果没有对应的值，返回null，否则返回对应的对象
     * @throws IllegalArgumentException 如果获得的值的类与当前类不一致时会抛出异常
     */
    private <T> T getObject(String key,Class<T> classOfT){
        String json = preferences.getString(key, null);
        Object value = null;
        if (json != null){
            try {
                // A parse failure of any kind is rethrown as IllegalArgumentException, so an
                // unreadable stored value makes every public cart method throw.
                value = gson.fromJson(json, classOfT);
            } catch (Exception e) {
                throw new IllegalArgumentException("Object storaged with key " + key + " is instanceof other class");
            }
        }
        return (T)value;
    }

    /**
     * 将Object存储在指定的可以中
     * @param key 值对应的key,不能为null或者""
     * @param value 需要存储的Object,不能为空
     */
    private void putObject(String key,Object value){
        if(value==null){
            throw new IllegalArgumentException("object is null");
        }

        if(key.equals("")||key==null){
            throw new IllegalArgumentException("key is empty or null");
        }
        editor.putString(key, gson.toJson(value));
        commit();
    }

    private void commit(){
        // commit writes synchronously on the calling thread, and its success flag is discarded.
        editor.commit();
    }

    public List<ProductData> getItems() {
        CartItems cartItems = getObject("items", CartItems.class);
        // Returns null, not an empty list, when nothing has been stored yet, so callers must
        // handle null.
        return cartItems == null ? null : cartItems.getProducts();
    }

    /**
     * Copies every field of newItem onto the first stored entry equal to it and returns true only
     * if one matched. The list is rewritten even when nothing matched. With no stored cart,
     * nothing is written and false is returned.
     */
    public boolean updateItem(ProductData newItem) {
        boolean res = false;
        CartItems cartItems = getObject("items", CartItems.class);
        if (cartItems != null) {
            for (ProductData data : cartItems.getProducts()) {
                if (data.equals(newItem)) {
                    // The stored object is changed in place, so it is the instance that putObject
                    // serializes below.
                    data.setId(newItem.getId());
                    data.setCount(newItem.getCount());
                    data.setImageUrl(newItem.getImageUrl());
                    data.setPrice(newItem.getPrice());
                    data.setTitle(newItem.getTitle());
                    data.setOriginalPrice(newItem.getOriginalPrice());
                    data.setValid(newItem.isValid());
                    data.setStock(newItem.getStock());
                    data.setStockControl(newItem.getStockControl());
                    data.setCustomAttrKey(newItem.getCustomAttrKey());
                    data.setIntegralExchangePermit(newItem.isIntegralExchangePermit());
                    data.setIntegralExchangeScale(newItem.getIntegralExchangeScale());
                    data.setAttrContent(newItem.getAttrContent());
                    data.setLabel(newItem.getLabel());
                    data.setChecked(newItem.isChecked());
                    data.setFreightId(newItem.getFreightId());
                    data.setNeedPost(newItem.isNeedPost());
                    data.setType(newItem.getType());
                    res = true;
                    break;
                }
            }
            putObject("items", cartItems);
        }
        return res;
    }

    /**
     * Removes the first stored entry equal to item and saves the list, returning true if one was
     * removed.
     */
    public boolean removeItem(ProductData item) {
        boolean res = false;
        CartItems cartItems = getObject("items", CartItems.class);
        if (cartItems != null) {
            for (ProductData data : cartItems.getProducts()) {
                if (data.equals(item)) {
                    // The loop breaks right after remove, so the for-each iterator never advances
                    // over the modified list.
                    cartItems.getProducts().remove(data);
                    res = true;
                    break;
                }
            }
            putObject("items", cartItems);
        }
        return res;
    }

    /**
     * @return true if no existing items to update
     */
    public boolean addItem(ProductData item) {
        boolean res;
        CartItems cartItems = getObject("items", CartItems.class);
        // When there is no cart yet, the first item creates the stored entry from an empty list.
        if (cartItems == null) {
            List<ProductData> products = new ArrayList<>();
            cartItems = new CartItems();
            cartItems.setProducts(products);
        }

        if (!cartItems.getProducts().contains(item)) {
            cartItems.getProducts().add(item);
            putObject("items", cartItems);
            res = true;
        } else {
            // When the item is already present, it is merged. The passed item's count becomes its
            // own count plus the stored count, so adding 2 to an existing 3 saves 5. The caller's
            // object itself is changed.
            final ProductData existing = cartItems.getProducts().get(cartItems.getProducts().indexOf(item));
            item.setCount(item.getCount() + existing.getCount());
            // updateItem reads storage again and overwrites all stored fields with this item's.
            // The local cartItems is not saved on this path.
            updateItem(item);
            res = false;
        }

        return res;
    }

}

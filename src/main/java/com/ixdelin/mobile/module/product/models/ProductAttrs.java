/*
 * Describes one combination of attribute values as parallel lists of attribute texts and their
 * ids, along with price, stock and barcode. addAttr appends to both lists together, so position i
 * in attrs pairs with position i in ids. equals treats two instances as the same combination when
 * their ids join to the same text or, failing that, when their attrs do. Each joined string is
 * passed to ToastUtils.log.
 */
package com.ixdelin.mobile.module.product.models;

import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.ArrayList;

public class ProductAttrs {
    private ArrayList<String> attrs;
    private ArrayList<String> ids;

    private long price;
    private int stock;
    private String barcode;

    /**
     * Both lists start empty, so equals can iterate this object's lists without a null check;
     * setAttrs can later replace attrs with null.
     */
    public ProductAttrs() {
        attrs = new ArrayList<>();
        ids = new ArrayList<>();
    }

    /**
     * Keeps attrs and ids the same length; setAttrs replaces only attrs and can break that
     * pairing.
     */
    public void addAttr(String attr, String id) {
        attrs.add(attr);
        ids.add(id);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof ProductAttrs)) {
            return false;
        } else {
            // Compare by joined ids first, then fall back to joined attribute values
            String keys = "";
            // Each id gets a leading comma: ids 3 and 7 give ,3,7, and no ids give an empty
            // string. Because the ids are joined rather than compared one by one, a single id a,b
            // joins the same as the two ids a and b.
            for (int i = 0; i < ids.size(); i++) {
                String id = ids.get(i);

                keys += ("," + id);
            }
            ToastUtils.log("equals keys : " + keys);

            ProductAttrs objTag = (ProductAttrs) object;

            String oKey = "";
            // A null ids list on the other object joins to the empty string, so it matches an
            // empty ids list on this one.
            if (objTag.getIds() != null) {
                ArrayList<String> oKeys = objTag.getIds();
                for (int i = 0; i < oKeys.size(); i++) {
                    String key = oKeys.get(i);
                    oKey += ("," + key);
                }
            }
            ToastUtils.log("equals oKeys : " + oKey);

            // Two instances that both have empty ids already match here, before attrs are looked
            // at.
            if (keys.equals(oKey)) {
                return true;
            } else {
                // Reached only when the joined ids differ. attrs are joined the same way, and a
                // match on attrs alone is enough.
                String attrText = "";
                for (int i = 0; i < attrs.size(); i++) {
                    String attr = attrs.get(i);
                    attrText += ("," + attr);
                }
                ToastUtils.log("equals attr : " + attrText);

                String oattr = "";
                if (objTag.getAttrs() != null) {
                    ArrayList<String> attrList = objTag.getAttrs();
                    for (int i = 0; i < attrList.size(); i++) {
                        String attr = attrList.get(i);
                        oattr += ("," + attr);
                    }
                }
                ToastUtils.log("equals oAttr : " + oattr);

                if (attrText.equals(oattr)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Objects may be equal through matching ids or through matching attrs alone, so no field can
     * feed the hash without breaking the equals contract. A constant keeps equal objects together.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public ArrayList<String> getAttrs() {
        return attrs;
    }

    public String getBarcode() {
        return barcode;
    }

    public ArrayList<String> getIds() {
        return ids;
    }

    public long getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public void setAttrs(ArrayList<String> attrs) {
        this.attrs = attrs;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    @Override
    public String toString() {
        return "ProductAttrs{" +
                "attrs=" + attrs +
                ", ids=" + ids +
                ", price=" + price +
                ", stock=" + stock +
                ", barcode='" + barcode + '\'' +
                '}';
    }
}

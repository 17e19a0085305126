/*
 * Holds one shipping address with plain getters and setters; being Serializable lets it travel in
 * Intent extras, such as the one AddressActivity returns in its choose mode.
 */
package com.ixdelin.mobile.module.common.models;

import java.io.Serializable;

/**
 * A shipping address of the member; zoneCode is the district's region code.
 */
public class Address implements Serializable {
    private String id;
    private String name;
    private String tel;
    private String street;
    /**
     * A primitive int, so an address whose region code was never set reads as 0, not null.
     */
    private int zoneCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(int zoneCode) {
        this.zoneCode = zoneCode;
    }
}

package com.ixdelin.mobile.module.common.widget.wheel.model;

/**
 * A region row of the address data (AddressDbHelper): its code and name.
 */
public class City {
    public String code;
    public String name;

    public City(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

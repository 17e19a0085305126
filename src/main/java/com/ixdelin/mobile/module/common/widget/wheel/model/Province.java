package com.ixdelin.mobile.module.common.widget.wheel.model;

/**
 * A region row of the address data (AddressDbHelper): its code and name.
 */
public class Province {
    public String code;
    public String name;

    public Province(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

package com.ixdelin.mobile.module.common.models;

import android.text.TextUtils;

public class Domain {

    private String cName;

    public String getcName() {
        return TextUtils.isEmpty(cName) ? cName : "https://" + cName;
    }

}

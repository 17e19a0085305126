/*
 * Gson TypeToken subclass that captures the generic type List<TermsInfo>, so JSON can be parsed
 * into that list type.
 */
package com.ixdelin.mobile.module.product.activities;

import com.google.gson.reflect.TypeToken;
import com.ixdelin.mobile.module.product.models.TermsInfo;

import java.util.List;

class TermsTypeToken extends TypeToken<List<TermsInfo>> {
    final ProductDetailActivity activity;

    TermsTypeToken(ProductDetailActivity activity) {
        this.activity = activity;
    }
}

/*
 * Intercepts web view navigation. Links to the shop host are turned into app intents by their path
 * segments, and tel links open the dialer. Anything else is left for the web view. Shop intents
 * use the goto action and a module URI built from the app_id string. Returning true tells the web
 * view the app handled the URL; returning false lets it load the page itself.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixdelin.mobile.appmaker.models.Module;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.yxg.app.R;

import java.util.Iterator;
import java.util.List;

class MainWebViewClient extends WebViewClient {
    final MainActivity mainActivity;

    MainWebViewClient(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ToastUtils.log("shouldOverrideUrlLoading url : " + url);
        // The host text is matched as a substring anywhere in the URL, not only in the host part.
        if (url.contains("www.shop.example")) {
            List segments = Uri.parse(url).getPathSegments();
            ToastUtils.log("shouldOverrideUrlLoading segments : " + segments);

            try {
                // No segments, a count other than 1 to 3, or a first segment that matches no
                // branch all fall through to false, so the page loads normally.
                if (segments != null && !segments.isEmpty()) {
                    Iterator iterator;
                    Intent intent;
                    // With three segments, the last one is the id. For example, /article/list/7
                    // opens the CMS category with id "7", and /product/search/shoes opens product
                    // search with "shoes" decoded as the search extra and also passed as id.
                    if (segments.size() == 3) {
                        intent = new Intent();
                        intent.setAction("ixdelin.action.goto");
                        // The id is set before branching, so every three-segment target receives
                        // it.
                        intent.putExtra("id", (String) segments.get(2));
                        if (((String) segments.get(0)).contains("article")) {
                            intent.setData(Uri.parse(mainActivity.getString(R.string.app_id) + "://module.cms.category"));
                            mainActivity.startActivity(intent);
                            return true;
                        }

                        // A product path whose middle segment is anything other than "search"
                        // opens the product category.
                        if (((String) segments.get(0)).contains("product")) {
                            if (((String) segments.get(1)).equals("search")) {
                                intent.setData(Uri.parse(mainActivity.getString(R.string.app_id) + "://module.product.search"));
                                intent.putExtra("search", Uri.decode((String) segments.get(2)));
                                mainActivity.startActivity(intent);
                            } else {
                                intent.setData(Uri.parse(mainActivity.getString(R.string.app_id) + "://module.product.category"));
                                mainActivity.startActivity(intent);
                            }

                            return true;
                        }
                    } else {
                        // With two segments, the second one is the id. For example, /article/42
                        // opens CMS detail with id "42", /product/cart opens the cart with id
                        // "cart", and /product/9 opens product detail.
                        if (segments.size() == 2) {
                            intent = new Intent();
                            intent.setAction("ixdelin.action.goto");
                            intent.putExtra("id", (String) segments.get(1));
                            if (((String) segments.get(0)).contains("article")) {
                                intent.setData(Uri.parse(mainActivity.getString(R.string.app_id) + "://module.cms.detail"));
                                mainActivity.startActivity(intent);
                                return true;
                            }

                            if (((String) segments.get(0)).contains("product")) {
                                if (((String) segments.get(1)).equals("cart")) {
                                    intent.setData(Uri.parse(mainActivity.getString(R.string.app_id) + "://module.product.cart"));
                                    mainActivity.startActivity(intent);
                                } else {
                                    intent.setData(Uri.parse(mainActivity.getString(R.string.app_id) + "://module.product.detail"));
                                    mainActivity.startActivity(intent);
                                }

                                return true;
                            }
                        } else if (segments.size() == 1) {
                            // A single segment is compared exactly with each module name in list
                            // order, and the first match is used.
                            String moduleName = (String) segments.get(0);
                            iterator = mainActivity.modules.iterator();

                            while (iterator.hasNext()) {
                                Module module = (Module) iterator.next();
                                if (module.getModule().equals(moduleName)) {
                                    String className = module.getActivityClassFullName();

                                    try {
                                        // The activity class comes from the module's configured
                                        // full class name.
                                        Class activityClass = Class.forName(className);
                                        intent = new Intent(mainActivity, activityClass);
                                        intent.putExtra("module", module.getModule());
                                        intent.putExtra("title", module.getTitle());
                                        intent.putExtra("content", module.getContent());
                                        mainActivity.startActivity(intent);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    // The URL counts as handled once a module matches, whether or
                                    // not its class was found.
                                    return true;
                                }
                            }
                        }
                    }
                }

                return false;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else if (url.startsWith("tel:")) {
            // DIAL only fills in the number in the dialer; the user still places the call.
            Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse(url));

            try {
                mainActivity.startActivity(dialIntent);
                return true;

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }
}

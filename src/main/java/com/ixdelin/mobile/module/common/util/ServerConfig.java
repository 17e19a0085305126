/*
 * Holds the base URLs for the web pages, the 1.0 API and the 2.0 API, filled once in a static
 * initializer when the class is first used.
 */
package com.ixdelin.mobile.module.common.util;

import com.dalvomex.im.IMUtils;

public class ServerConfig {

    /**
     * 环境配置
     */
    public static int environment = 100;

    public static String h5BaseUrl;
    public static String apiBaseUrl;
    public static String leapApiBaseUrl;


    static {
        // Only 100, 200 and 300 have a case, so any other value leaves all three URLs null unless
        // the system property below sets them. Changing environment after the class is loaded does
        // not recompute them.
        switch (environment) {
            case 100:
                h5BaseUrl = "http://h5.webapps.example/apps/";
                apiBaseUrl = "https://coreapi.cloudbackend.example/1.0/";
                leapApiBaseUrl = "https://api.cloudbackend.example/2.0/";
                break;
            case 200:
                h5BaseUrl = "http://h5dev.webapps.example/apps/";
                apiBaseUrl = "http://apidev.appservices.example/1.0/";
                leapApiBaseUrl = "http://apidev.cloudbackend.example/2.0/";
                break;

            case 300:
                h5BaseUrl = "http://h5uat.webapps.example/apps/";
                apiBaseUrl = "http://apiuat.appservices.example/1.0/";
                leapApiBaseUrl = "http://apiuat.cloudbackend.example/2.0/";
                break;
        }
        // -Dixdelin.server=http://HOST:PORT points all three at that server (the backend stand-in)
        String server = System.getProperty("ixdelin.server");
        if (server != null) {
            // Overrides whatever the switch chose: a server value S yields S/apps/, S/1.0/ and
            // S/2.0/. The IM utility is pointed at S/im.
            h5BaseUrl = server + "/apps/";
            apiBaseUrl = server + "/1.0/";
            leapApiBaseUrl = server + "/2.0/";
            IMUtils.useServer(server + "/im");
        }
    }


}

package com.ixdelin.mobile.module.common.util;

public class ServerConfig {

    /**
     * 环境配置
     */
    public static int environment = 100;

    public static String h5BaseUrl;
    public static String apiBaseUrl;
    public static String leapApiBaseUrl;


    static {
        // Runs once when the class loads, so assigning environment later does not change the URLs.
        // Any value other than 100, 200 or 300 leaves all three URLs null.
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
    }


}

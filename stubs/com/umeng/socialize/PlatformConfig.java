// Stand-in for Umeng social config (com.umeng.socialize.PlatformConfig): keeps the platform keys.
package com.umeng.socialize;

/**
 * Only keeps the given keys and authorities in public static fields.
 */
public class PlatformConfig {
    public static String weixinId, weixinSecret, qqId, qqKey, wxFileProvider, qqFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}

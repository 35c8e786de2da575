/* Stand-in for the Umeng share SDK: sharing is a service not rebuilt here, so the WeChat keys are accepted and not used. */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}

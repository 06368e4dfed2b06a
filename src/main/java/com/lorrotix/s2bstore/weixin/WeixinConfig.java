/*
 * Holds the WeChat app ID and secret as shared constants, and WeixinAppRegister reads APP_ID.
 */
package com.lorrotix.s2bstore.weixin;

public class WeixinConfig {
  public static final String APP_ID = "YOUR_WEIXIN_APP_ID";
  public static final String APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
}

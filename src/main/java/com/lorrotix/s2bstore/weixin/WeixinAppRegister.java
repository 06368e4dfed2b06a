/*
 * On any broadcast it receives, creates a WeChat API handle for the receiving context and
 * registers WeixinConfig.APP_ID, ignoring the intent's contents.
 */
package com.lorrotix.s2bstore.weixin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeixinAppRegister extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {

    final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
    api.registerApp(WeixinConfig.APP_ID);
  }
}

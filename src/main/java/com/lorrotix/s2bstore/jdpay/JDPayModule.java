/*
 * Bridges a React Native call to the JD Pay SDK. addEvent reads order fields from the JS map,
 * starts authorization on the activity stored by initSocialSDK, and keeps the JS callback in a
 * static field. The listener registered in the constructor later passes the "jdpay_Result" extra
 * to that callback. initSocialSDK must run before addEvent, because the activity comes only from
 * that static field.
 */
package com.lorrotix.s2bstore.jdpay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.jdpaysdk.author.JDPayAuthor;

public class JDPayModule extends ReactContextBaseJavaModule {

  /**
   * Static, so every module instance shares it; only initSocialSDK assigns it.
   */
  private static Activity mActivity;

  private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener()
  {
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
      // 京东支付结果以 resultCode 1024 返回
      if (data != null && 1024 == resultCode)
      {
        String payResult = data.getStringExtra("jdpay_Result");
        Log.d("JD_PAY", "支付结果：" + payResult);
        callback.invoke(payResult);
      }
    }
  };

  public static void initSocialSDK(Activity activity){
    mActivity = activity;
  }

  /**
   * Holds the callback from the latest addEvent call, and each call replaces the previous one.
   */
  private static Callback callback ;

  @Override
  public String getName() {
    return "JDPayModule";
  }

  public JDPayModule(ReactApplicationContext reactContext) {
    super(reactContext);
    reactContext.addActivityEventListener(mActivityEventListener);
  }

  @ReactMethod
  public void addEvent(ReadableMap map , Callback returnCallback) {

    Log.d("JD_PAY", "入参：" + map.toString());

    JDPayAuthor pay = new JDPayAuthor();
    pay.author(mActivity, map.getString("orderId"), map.getString("merchant"), map.getString("appId"), map.getString("signData"), "");

    callback = returnCallback;
  }
}

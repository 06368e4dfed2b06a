/*
 * Runs as the React Native screen for the JavaScript component "s2bstore".
 */
package com.lorrotix.s2bstore;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.lorrotix.s2bstore.jdpay.JDPayModule;

public class MainActivity extends ReactActivity {

  @Override
  protected String getMainComponentName() {
    return "s2bstore";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs only after super.onCreate, so the SDK setup gets an activity whose base creation
    // has finished.
    JDPayModule.initSocialSDK(this);
  }
}

/*
 * A native module with no methods of its own. JavaScript finds it under the name "MessageModule",
 * which the test checks.
 */
package com.lorrotix.s2bstore.message;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class MessageModule extends ReactContextBaseJavaModule {

  public MessageModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "MessageModule";
  }
}

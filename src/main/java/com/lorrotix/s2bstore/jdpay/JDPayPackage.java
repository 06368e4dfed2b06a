/*
 * Each time React Native asks this package for modules, it gets a new JDPayModule built on the
 * given context as the only entry. The view-manager list is always empty.
 */
package com.lorrotix.s2bstore.jdpay;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/** Exposes JDPayModule to React Native; it adds no native views. */
public class JDPayPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(new JDPayModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

}

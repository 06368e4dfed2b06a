/*
 * Robolectric tests that launch MainActivity and collect the native modules of the message and pay
 * packages from the application's React host. They then drive the pay flow through to its
 * callback. start refills modules before each test, so tests reach modules by position: index 0
 * comes from the message package and index 1 from the pay package. The pay test feeds activity
 * results into its own ReactApplicationContext and gathers the callback arguments in results.
 */
package com.lorrotix.s2bstore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;
import com.jdpaysdk.author.JDPayActivity;
import com.lorrotix.s2bstore.jdpay.JDPayModule;
import com.lorrotix.s2bstore.jdpay.JDPayPackage;
import com.lorrotix.s2bstore.message.MessageModule;
import com.lorrotix.s2bstore.message.MessagePackage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private MainActivity activity;
  private ReactApplicationContext reactContext;
  private final List<NativeModule> modules = new ArrayList<>();
  private final List<Object> results = new ArrayList<>();

  @Before
  public void start() {
    // Stops SoLoader from loading native libraries, which a JVM test cannot do.
    SoLoader.setInTestMode();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    reactContext = new ReactApplicationContext(activity);
    ReactApplication app = (ReactApplication) activity.getApplication();
    for (ReactPackage reactPackage : app.getReactNativeHost().getReactInstanceManager().getPackages()) {
      // Modules from other packages are skipped, so the list holds only these two packages'
      // modules, in the host's package order.
      if (reactPackage instanceof MessagePackage || reactPackage instanceof JDPayPackage) {
        assertTrue(reactPackage.createViewManagers(reactContext).isEmpty());
        modules.addAll(reactPackage.createNativeModules(reactContext));
      }
    }
  }

  @Test
  public void packagesGiveTheMessageModule() {
    assertTrue(modules.get(0) instanceof MessageModule);
    assertEquals("MessageModule", modules.get(0).getName());
  }

  @Test
  public void payOpensThePayScreenAndOnlyItsResultReachesTheCallback() {
    ((JDPayModule) modules.get(1)).addEvent(JavaOnlyMap.of("orderId", "O-1", "merchant", "M", "appId", "A", "signData", "S"), results::add);
    // addEvent must have started the pay screen for a result. The recorded intent shows the extras
    // it passed on.
    IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals("S", opened.intent.getStringExtra("signData"));
    // Running the pay screen with that same intent gives the result code and data it sets before
    // finishing.
    Activity payScreen = Robolectric.buildActivity(JDPayActivity.class, opened.intent).setup().get();
    Intent data = shadowOf(payScreen).getResultIntent();

    // A cancelled result and a result with null data are delivered first, and the callback must
    // ignore both.
    reactContext.onActivityResult(activity, opened.requestCode, Activity.RESULT_CANCELED, data);
    reactContext.onActivityResult(activity, opened.requestCode, 1024, null);
    assertTrue(results.isEmpty());

    // Only the pay screen's own result code together with its data reaches the callback. The
    // callback receives a single argument, the jdpay_Result string.
    reactContext.onActivityResult(activity, opened.requestCode, shadowOf(payScreen).getResultCode(), data);
    assertArrayEquals(new Object[] {data.getStringExtra("jdpay_Result")}, (Object[]) results.get(0));
  }
}

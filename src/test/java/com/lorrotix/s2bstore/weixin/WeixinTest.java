/*
 * Robolectric tests for the WeChat helpers. The first fakes an installed WeChat package, so that a
 * refresh broadcast is followed by a register broadcast carrying WeixinConfig.APP_ID. The second
 * checks that Utils.toByteArray reads bytes from bitmaps, file paths, file URIs and streams, and
 * returns null on null or missing input.
 */
package com.lorrotix.s2bstore.weixin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WeixinTest {

  @Test
  public void refreshBroadcastRegistersTheAppId() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Plays the installed WeChat app, signed with the certificate that the SDK checks for.
    byte[] sdk = getClass().getResourceAsStream("/com/tencent/mm/opensdk/openapi/WXApiImplComm.class").readAllBytes();
    // The class bytes are read as ISO-8859-1 so each byte maps to one char. The regex then keeps
    // the first run of at least 200 hex digits that starts with 3082.
    String certificate = new String(sdk, "ISO-8859-1").replaceAll("(?s).*?(3082[0-9a-f]{200,}).*", "$1");
    PackageInfo weChat = new PackageInfo();
    weChat.packageName = "com.tencent.mm";
    weChat.signatures = new Signature[] {new Signature(certificate)};
    shadowOf(app.getPackageManager()).installPackage(weChat);

    // idleMainLooper delivers the broadcast to registered receivers before the recorded intents
    // are read.
    app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    ShadowLooper.idleMainLooper();

    // Index 0 is the refresh broadcast sent above, so the reply is the second recorded intent.
    Intent register = shadowOf(app).getBroadcastIntents().get(1);
    assertEquals("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER", register.getAction());
    assertEquals("weixin://registerapp?appid=" + WeixinConfig.APP_ID, register.getStringExtra("_mmessage_content"));
  }

  @Test
  public void bytesComeFromBitmapsPathsUrlsAndStreams() throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);

    // With false the bitmap stays usable, and the bytes decode back to its 6-pixel height.
    byte[] jpeg = Utils.toByteArray(bitmap, false);
    assertEquals(6, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getHeight());
    assertFalse(bitmap.isRecycled());
    // With true the bitmap is recycled after conversion.
    Utils.toByteArray(bitmap, true);
    assertTrue(bitmap.isRecycled());
    // A null bitmap gives null instead of throwing.
    assertNull(Utils.toByteArray((Bitmap) null, true));

    byte[] bytes = {1, 2, (byte) 0xFF};
    File file = File.createTempFile("share", ".bin");
    file.deleteOnExit();
    Files.write(file.toPath(), bytes);
    assertArrayEquals(bytes, Utils.toByteArray(file.getPath()));
    // A file URI string yields the same bytes as the plain path.
    assertArrayEquals(bytes, Utils.toByteArray(file.toURI().toString()));
    // A missing file gives null instead of an exception.
    assertNull(Utils.toByteArray(file.getPath() + ".missing"));

    // The overridden close records that toByteArray closes the stream it was handed.
    boolean[] closed = {false};
    assertArrayEquals(bytes, Utils.toByteArray(new ByteArrayInputStream(bytes) {
      @Override
      public void close() {
        closed[0] = true;
      }
    }));
    assertTrue(closed[0]);
  }
}

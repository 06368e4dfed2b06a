/*
 * Provides a logging helper and conversions to byte arrays. A Bitmap is compressed to JPEG bytes.
 * A string is opened as a URL when it has a scheme and as a local file path otherwise, and the
 * resulting stream is drained into bytes. Any failure returns null instead of throwing.
 */
package com.lorrotix.s2bstore.weixin;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Utils {

  public static final boolean DEBUG = true;

  public static void info(String tag, String content) {
    Log.i(tag, content);
  }

  public static byte[] toByteArray(final Bitmap bmp, boolean needRecycle) {
    byte[] bytes = null;
    if (bmp != null) {
      ByteArrayOutputStream outstream = new ByteArrayOutputStream();
      // Quality is 85 on the 0–100 JPEG scale, and a null bitmap returns null.
      bmp.compress(Bitmap.CompressFormat.JPEG, 85, outstream);
      bytes = outstream.toByteArray();

      if (needRecycle) {
        bmp.recycle();
      }
    }

    return bytes;
  }

  public static byte[] toByteArray(final String url) {
    try {
      // A path such as /sdcard/a.jpg has no scheme, so it is read from a file; any string with a
      // scheme goes through URL.openStream.
      if (Uri.parse(url).getScheme() != null) {
        return toByteArray(new URL(url).openStream());
      } else {
        return toByteArray(new FileInputStream(url));
      }
    } catch (Exception e) {
    }
    return null;
  }

  public static byte[] toByteArray(InputStream in) {
    byte[] buf = null;

    try {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      int b;

      // Reads one byte per call with no buffer. buf stays null if a read fails, and the finally
      // block closes the input stream whether or not reading succeeded.
      while ((b = in.read()) != -1) {
        output.write(b);
      }

      buf = output.toByteArray();
      output.close();

    } catch (Exception e) {

    } finally {
      try {
        in.close();
      } catch (IOException e) {

      }
    }

    return buf;
  }
}

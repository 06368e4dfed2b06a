/*
 * Robolectric tests of the first-run privacy policy screen. They cover its toolbar and highlighted
 * text, and the ok path that stores a flag in shared preferences and opens MainActivity. They also
 * cover the skip on later launches once the flag is set, and the cancel path that kills the
 * process without storing anything.
 */
package com.lorrotix.s2bstore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorrotix.s2bstore.common.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

  private static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("mySharedPreferences", 0);
  }

  private static PrivacyPolicyActivity launch() {
    return Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
  }

  /**
   * Returns each foreground-coloured phrase of the view's text followed by '|', in span order. It
   * fails if any span uses a colour other than the policy content colour.
   */
  private static String coloured(PrivacyPolicyActivity activity, int id) {
    Spanned text = (Spanned) ((TextView) activity.findViewById(id)).getText();
    StringBuilder phrases = new StringBuilder();
    for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
      assertEquals(activity.getColor(R.color.privacy_policy_content_txt), span.getForegroundColor());
      phrases.append(text, text.getSpanStart(span), text.getSpanEnd(span)).append('|');
    }
    return phrases.toString();
  }

  /**
   * Checks both that the next started activity is MainActivity and that the policy screen is
   * finishing.
   */
  private static void assertMainActivityStartedBy(PrivacyPolicyActivity activity) {
    assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void firstLaunchShowsThePolicy() {
    PrivacyPolicyActivity activity = launch();

    assertEquals(activity.getTitle(), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    assertEquals("示例商城|演示虚构数码软件开发股份集团|", coloured(activity, R.id.content_one_txt));
    // The pattern needs a phrase that starts with 七、 and ends with index.html. After it come a
    // 12-character phrase starting with 400 and a 26-character phrase starting with demoshop, and
    // the backreferences require that pair to repeat once in the same order.
    assertTrue(coloured(activity, R.id.content_two_txt).matches("七、[^|]*index\\.html\\|(400.{9}\\|)(demoshop.{18}\\|)\\1\\2"));
    var bottom = activity.findViewById(R.id.bottom_layout);
    // Content height plus bottom bar height must equal the root height minus 25. So the content
    // area is sized to fill what the bottom bar leaves, less 25 pixels.
    assertEquals(bottom.getRootView().getHeight() - 25, activity.findViewById(R.id.content_layout).getLayoutParams().height + bottom.getHeight());
  }

  @Test
  public void okStoresTheFlagAndStartsMainActivity() {
    PrivacyPolicyActivity activity = launch();

    activity.findViewById(R.id.ok_btn).performClick();

    assertTrue(prefs().getBoolean(Constant.PRIVACY_POLICY, false));
    assertMainActivityStartedBy(activity);
  }

  @Test
  public void laterLaunchGoesStraightToMainActivity() {
    // Uses commit rather than apply, so the flag is written before the activity reads it.
    prefs().edit().putBoolean(Constant.PRIVACY_POLICY, true).commit();

    PrivacyPolicyActivity activity = launch();

    // With the flag already set, the policy layout is never inflated, so the ok button is absent.
    assertNull(activity.findViewById(R.id.ok_btn));
    assertMainActivityStartedBy(activity);
  }

  @Test
  public void cancelEndsTheProcessWithTheFlagUnset() {
    PrivacyPolicyActivity activity = launch();
    activity.findViewById(R.id.cancel_btn).performClick();

    // Cancel kills the current process, leaves preferences untouched and starts no activity.
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    assertFalse(prefs().contains(Constant.PRIVACY_POLICY));
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}

/*
 * Checks that PushActivity, created from a push intent, starts MainActivity with exactly the
 * new-task and clear-task flags. It also checks that onMessage logs the intent's body extra with
 * an "onMessage::" prefix, under the class name as the tag.
 */
package com.lorrotix.s2bstore.umeng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorrotix.s2bstore.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

  @Test
  public void tapStartsMainActivityInAFreshTaskAndLogsTheBody() {
    Intent push = new Intent().putExtra("body", "{\"title\":\"sale\"}");
    // Only create runs, so MainActivity must be started from onCreate.
    PushActivity activity = Robolectric.buildActivity(PushActivity.class, push).create().get();

    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

    activity.onMessage(push);
    assertEquals("onMessage::{\"title\":\"sale\"}", ShadowLog.getLogsForTag(PushActivity.class.getName()).get(0).msg);
  }
}

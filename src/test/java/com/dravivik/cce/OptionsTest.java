/*
 * Drives the home screen's options menu by passing each item straight to onOptionsItemSelected and
 * reading back the intent or dialog it produced, then presses back on home. All checks share one
 * activity and run in a fixed order, so each getNextStartedActivity call returns the intent of the
 * step just before it.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** J29: rate, share and about from the options menu; back on home asks before leaving. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

  @Test
  public void rateShareAboutAndExit() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      // Taken off the queue first so that the next read returns the rate intent.
      shadowOf(activity).getNextStartedActivity(); // the first start's onboarding

      activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate_cce));
      Intent rate = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, rate.getAction());
      assertEquals("market://details?id=com.dravivik.cce", rate.getDataString());

      activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_cce));
      Intent share = shadowOf(activity).getNextStartedActivity();
      Intent inner = share.getParcelableExtra(Intent.EXTRA_INTENT);
      // The ACTION_SEND intent may come wrapped in a chooser's EXTRA_INTENT; when that extra is
      // absent, the started intent is checked as it is.
      Intent send = inner != null ? inner : share;
      assertEquals(Intent.ACTION_SEND, send.getAction());
      assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).length() > 0);

      activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_about_developer));
      Dialog about = ShadowDialog.getLatestDialog();
      assertTrue(about.isShowing());
      assertNotNull(about.findViewById(R.id.dev_dialog_header));
      about.dismiss();

      activity.onBackPressed();
      Dialog exit = ShadowDialog.getLatestDialog();
      // The identity check shows that back opened a new dialog, rather than leaving the dismissed
      // about dialog as the latest one.
      assertTrue(exit != about && exit.isShowing());
    }
  }
}

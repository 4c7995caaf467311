/*
 * Checks MainActivity as Robolectric builds it, with no preferences written beforehand in this
 * class. The first test expects the onboarding activity to be started on top of the home
 * SettingFragment, expects the drawer header's four cards to exist, and expects the setting card
 * to add the app-setting fragment. The second expects the school menu item to hide itself, reveal
 * the set-up items, and let one of them open the gender fragment. Each test builds and closes its
 * own activity through a try-with-resources controller, so nothing is shared between the two
 * tests.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import app.home.SettingFragment;
import com.dravivik.cce._onboarding.OnboardingActivity;
import com.google.android.material.navigation.NavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: MainActivity with its drawer, header cards and home, and the first start's onboarding. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void firstStartOpensOnboardingOverHomeWithDrawer() throws Exception {
    // setup() drives the activity through create, start and resume, so anything MainActivity
    // launches while starting is already recorded by its shadow.
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      // getNextStartedActivity returns null when nothing was started, and the assertion below
      // would then fail on getComponent.
      Intent next = shadowOf(activity).getNextStartedActivity();
      assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

      Fragment home = activity.getSupportFragmentManager().findFragmentByTag("setting-fragment");
      assertTrue(home instanceof SettingFragment);
      assertNotNull(activity.findViewById(R.id.setting_class_rv));

      DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
      NavigationView nav = activity.findViewById(R.id.nav_view);
      View header = nav.getHeaderView(0);
      // Each of the four header cards must be present in the first header view of the navigation
      // drawer.
      for (int id : new int[] {R.id.img_progress, R.id.img_setting, R.id.img_print, R.id.img_account}) {
        assertNotNull(header.findViewById(id));
      }
      // the header's setting card opens the backup and template screen
      drawer.openDrawer(nav, false);
      header.findViewById(R.id.img_setting).performClick();
      // The test waits for the tagged fragment instead of asserting right after the click, because
      // the fragment is not assumed to be attached at once.
      TestUtil.waitFor("settings", () -> activity.getSupportFragmentManager().findFragmentByTag("app-setting-fragment") != null);
    }
  }

  @Test
  public void schoolMenusRevealTheSetUpItemsAndOpenTheirScreens() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      NavigationView nav = activity.findViewById(R.id.nav_view);
      // The set-up items start hidden. performIdentifierAction sends the item through the menu's
      // handling as a tap would, after which the two items swap visibility.
      assertFalse(nav.getMenu().findItem(R.id.nav_gender_gender).isVisible());
      nav.getMenu().performIdentifierAction(R.id.nav_school_menus, 0);
      assertTrue(nav.getMenu().findItem(R.id.nav_gender_gender).isVisible());
      assertFalse(nav.getMenu().findItem(R.id.nav_school_menus).isVisible());
      nav.getMenu().performIdentifierAction(R.id.nav_gender_gender, 0);
      // Passes only once a fragment tagged gender-fragment has been added to the activity.
      TestUtil.waitFor("genders", () -> activity.getSupportFragmentManager().findFragmentByTag("gender-fragment") != null);
    }
  }
}

/*
 * Checks the School information screen: its text fields and a logo picked through the document
 * picker are saved and shown when the screen is opened again, and a 200x120 picked image is stored
 * at that same size. Setup starts from a fresh database, sets the returning-user preferences and
 * seeds a school row for the current year through SchoolSeeder. It then waits until the view model
 * can read that row. openSchool reaches the screen through the drawer and waits for a resumed
 * fragment that differs from the one passed in.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;
import app.model.Setting;
import app.onboarding.SchoolSeeder;
import app.school.SchoolFragment;
import app.school.SchoolViewModel;
import app.util.AppUtils;
import com.google.android.material.navigation.NavigationView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J05: drawer -> School menus -> School information: the fields and a picked logo are saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {
  /**
   * The application context, used for preferences, the cache folder and the folder that receives
   * the logo.
   */
  private Context context;

  @Before
  public void returningUserWithASchoolRow() throws Exception {
    context = RuntimeEnvironment.getApplication();
    TestUtil.freshDatabase();
    context.getSharedPreferences("OnboardingPreference", 0).edit().putBoolean("OnboardingDetails", true).commit();
    context.getSharedPreferences("setting", 0).edit().putString("my_lang", "en").commit();
    Setting setting = AppUtils.loadSetting(context);
    SchoolViewModel vm = new SchoolViewModel((android.app.Application) context);
    // The seeder runs through AppUtils.runInBackground, so setup waits below until the school of
    // the setting's year can be read back.
    AppUtils.runInBackground(new SchoolSeeder(vm, setting.getYear(), "27000000001", null));
    // The lookup runs through TestUtil.onBackground, off the main thread, like the seeding itself.
    TestUtil.waitFor("seeded school", () -> TestUtil.onBackground(() -> vm.getSchoolById(setting.getYear()) != null));
  }

  /**
   * Passing the previous fragment makes the wait skip it while it is still registered under the
   * same tag, so a reopen returns the new, resumed instance.
   */
  private static SchoolFragment openSchool(MainActivity activity, Fragment before) throws Exception {
    NavigationView nav = activity.findViewById(R.id.nav_view);
    nav.getMenu().performIdentifierAction(R.id.nav_school_menus, 0);
    nav.getMenu().performIdentifierAction(R.id.nav_school_information, 0);
    TestUtil.waitFor("school screen", () -> {
      Fragment f = activity.getSupportFragmentManager().findFragmentByTag("school-fragment");
      return f != null && f != before && f.isResumed();
    });
    return (SchoolFragment) activity.getSupportFragmentManager().findFragmentByTag("school-fragment");
  }

  @Test
  public void schoolFieldsAndPickedLogoAreSavedAndShownAgain() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      SchoolFragment school = openSchool(activity, null);
      TestUtil.waitFor("seeded name", () -> "My School Name".equals(String.valueOf(school.sclName.getText())));

      school.sclName.setText("Zilla Parishad School");
      school.getSclUdise().setText("27251234567");
      school.sclCluster.setText("Kendra");
      school.sclAddress.setText("Main road");
      // Saves the four typed fields before the logo is picked.
      shadowOf(activity).clickMenuItem(R.id.fragment_save);

      // the logo: tap it, choose Pick, and the picker's image comes back
      school.getSchoolLogo().performClick();
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The picker intent is only recorded by Robolectric. The test checks its action and type,
      // then answers it itself.
      Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
      assertEquals("image/*", pick.getType());
      File image = new File(context.getCacheDir(), "picked.png");
      // A 400x400 blue PNG is written to the cache folder and returned as the picked document's
      // file URI.
      Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(Color.BLUE);
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
      Files.write(image.toPath(), bytes.toByteArray());
      shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
      // The picked image ends up as school_logo.png in the UDISE folder. The wait ends once that
      // file exists.
      File logo = new File(AppUtils.getFolderPair(context).udiseFolder, "school_logo.png");
      TestUtil.waitFor("logo saved", logo::exists);

      // shown again: leave the screen and come back
      activity.onBackPressed();
      SchoolFragment again = openSchool(activity, school);
      TestUtil.waitFor("saved name", () -> "Zilla Parishad School".equals(String.valueOf(again.sclName.getText())));
      assertEquals("27251234567", String.valueOf(again.getSclUdise().getText()));
      assertEquals("Kendra", String.valueOf(again.sclCluster.getText()));
      assertEquals("Main road", String.valueOf(again.sclAddress.getText()));
      assertTrue(logo.length() > 0);
      // with a logo on file the screen captions it after two seconds
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
      TextView caption = again.getRootView().findViewById(R.id.school_name_image);
      // The caption is the school name, UDISE and address, each on its own line.
      assertEquals("Zilla Parishad School\n27251234567\nMain road", caption.getText().toString());
    }
  }

  @Test
  public void aLogoSmallerThanTheCropIsSavedWhole() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      SchoolFragment school = openSchool(activity, null);
      school.getSchoolLogo().performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
      File image = new File(context.getCacheDir(), "small.png");
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // A blank 200x120 PNG is picked this time.
      Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
      Files.write(image.toPath(), bytes.toByteArray());
      shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
      File logo = new File(AppUtils.getFolderPair(context).udiseFolder, "school_logo.png");
      TestUtil.waitFor("logo saved", logo::exists);
      Bitmap saved = android.graphics.BitmapFactory.decodeFile(logo.getPath());
      // The stored logo keeps the picked image's 200x120 size rather than being scaled.
      assertEquals("200x120", saved.getWidth() + "x" + saved.getHeight());
    }
  }
}

/*
 * Exercises the profile screen opened from the drawer header's account card, over a database
 * filled in the @Before step by the seeder classes that onboarding uses. Each test builds
 * MainActivity, opens the profile with openProfile and acts on the fragment's public views. It
 * then reads results back from those views, the class adapter, the edit sheet found by sheet, or
 * the database through rows and the user DAO. Seeding and saving finish off the main thread, so
 * checks that follow them first wait on the state they depend on, and database reads go through
 * TestUtil's background helpers.
 */
package com.dravivik.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.classroom.StudentViewModel;
import app.model.Setting;
import app.model.Std;
import app.onboarding.SchoolSeeder;
import app.onboarding.StudentSeeder;
import app.onboarding.TeacherSeeder;
import app.teacher.TeacherViewModel;
import app.db.ExecutorHelper;
import app.onboarding.UserSeeder;
import app.school.SchoolViewModel;
import app.school2.UserBottomSheet;
import app.school2.UserInfoFragment;
import app.school2.UserViewModel;
import app.util.AppUtils;
import com.google.android.material.navigation.NavigationView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** J06 the teacher's profile and J07 the class licence, from the drawer header's account card. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
  /**
   * Used both to seed the school and to check that the pasted link's summary and the key request
   * link carry it.
   */
  private static final String UDISE = "27251234567";
  private Application context;
  /**
   * Read after the language preference is written; its year keys the seeded school, teachers and
   * students, and the link built in the pasted-link test.
   */
  private Setting setting;

  /** A returning user: the first start's school, user and classes, seeded through the onboarding's seeders. */
  @Before
  public void returningUserWithSchoolUserAndClasses() throws Exception {
    context = RuntimeEnvironment.getApplication();
    TestUtil.freshDatabase();
    // With onboarding flagged as done, the activity starts as it does for a returning user.
    context.getSharedPreferences("OnboardingPreference", 0).edit().putBoolean("OnboardingDetails", true).commit();
    // English is set before loadSetting so that the English texts asserted below, such as Activate
    // it and Request Key, match.
    context.getSharedPreferences("setting", 0).edit().putString("my_lang", "en").commit();
    setting = AppUtils.loadSetting(context);
    SchoolViewModel schools = new SchoolViewModel(context);
    ProgressBar progress = new ProgressBar(context);
    AppUtils.runInBackground(new SchoolSeeder(schools, setting.getYear(), UDISE, null));
    // The school row for the year is polled on a background thread, where the database is read
    // throughout, before the teacher seeder starts.
    TestUtil.waitFor("seeded school", () -> TestUtil.onBackground(() -> schools.getSchoolById(setting.getYear()) != null));
    // the classes refer to the class teachers of their year
    AppUtils.runInBackground(new TeacherSeeder(new TeacherViewModel(context), setting.getYear(), progress, null));
    // The user and student seeders below are not awaited here, so the tests themselves wait for a
    // seeded user or for the year's classes.
    TestUtil.waitFor("seeded teachers", () -> rows("tTeacher") > 0);
    AppUtils.runInBackground(new UserSeeder(new UserViewModel(context), progress, null));
    AppUtils.runInBackground(new StudentSeeder(setting.getYear(), new StudentViewModel(context), progress, null));
  }

  /**
   * Counts a table's rows with a raw COUNT(*) on a background thread; moveToFirst is needed
   * because a fresh cursor sits before the first row, and try-with-resources closes the cursor.
   */
  private int rows(String table) {
    return TestUtil.onBackgroundGet(() -> {
      try (android.database.Cursor c = ExecutorHelper.getDatabase(context).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
        c.moveToFirst();
        return c.getInt(0);
      }
    });
  }

  /**
   * Clicks the account image in the navigation header and waits until a fragment tagged
   * app-info-fragment is attached; the cast assumes that this tag holds a UserInfoFragment.
   */
  private static UserInfoFragment openProfile(MainActivity activity) throws Exception {
    NavigationView nav = activity.findViewById(R.id.nav_view);
    nav.getHeaderView(0).findViewById(R.id.img_account).performClick();
    TestUtil.waitFor("profile screen", () -> activity.getSupportFragmentManager().findFragmentByTag("app-info-fragment") != null);
    return (UserInfoFragment) activity.getSupportFragmentManager().findFragmentByTag("app-info-fragment");
  }

  /**
   * Returns the first attached UserBottomSheet, or null when none is attached, which the no-sheet
   * check after saving relies on.
   */
  private static UserBottomSheet sheet(MainActivity activity) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof UserBottomSheet) return (UserBottomSheet) f;
    }
    return null;
  }

  @Test
  public void profileIsSavedAndShown() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      UserInfoFragment info = openProfile(activity);
      // The seeded user's name contains Your Name, so seeing it shows that the profile has loaded
      // before the edit begins.
      TestUtil.waitFor("seeded user", () -> info.usernameText.getText().toString().contains("Your Name"));

      shadowOf(activity).clickMenuItem(R.id.fragment_add);
      TestUtil.waitFor("edit sheet", () -> sheet(activity) != null && sheet(activity).userNameInput != null);
      UserBottomSheet edit = sheet(activity);
      edit.userNameInput.setText("Sunita Patil");
      edit.userPhoneInput.setText("9876543210");
      edit.blockInput.setText("Haveli");
      edit.districtInput.setText("Pune");
      View buttons = edit.rootView.findViewById(R.id.user_items_three_buttons);
      // Clear empties the block field yet keeps the name; the district is typed again afterwards
      // so that Pune is saved whatever clear did to it, while the block stays empty.
      buttons.findViewById(R.id.items_three_buttons_clear).performClick();
      assertEquals("", edit.blockInput.getText().toString());
      assertEquals("Sunita Patil", edit.userNameInput.getText().toString());
      edit.districtInput.setText("Pune");
      // OK saves the sheet; the stored user should then hold Pune and an empty block, not the
      // Haveli typed before clear.
      buttons.findViewById(R.id.items_three_buttons_ok).performClick();

      TestUtil.waitFor("saved name", () -> info.usernameText.getText().toString().contains("Sunita Patil"));
      assertTrue(info.phoneText.getText().toString().contains("9876543210"));
      UserViewModel users = new UserViewModel(context);
      // The first user row is read through the DAO on a background thread, to check what was
      // actually stored beyond what the screen shows.
      app.model.User saved = (app.model.User) TestUtil.onBackgroundGet(() -> users.userRepository.userDao.findFirstUser());
      assertEquals("Pune", saved.getDistrict());
      assertEquals("", saved.getBlock());
    }
  }

  @Test
  public void aSavedEditDoesNotOpenTheEditSheetAgain() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      UserInfoFragment info = openProfile(activity);
      TestUtil.waitFor("seeded user", () -> info.usernameText.getText().toString().contains("Your Name"));
      // Saving twice in a row shows that the sheet stays closed after a later save too, not only
      // after the first one.
      for (String name : new String[] {"Sunita Patil", "Asha Pawar"}) {
        shadowOf(activity).clickMenuItem(R.id.fragment_add);
        TestUtil.waitFor("edit sheet", () -> sheet(activity) != null && sheet(activity).userNameInput != null);
        sheet(activity).userNameInput.setText(name);
        sheet(activity).userPhoneInput.setText("9876543210");
        sheet(activity).rootView.findViewById(R.id.user_items_three_buttons).findViewById(R.id.items_three_buttons_ok).performClick();
        TestUtil.waitFor("saved " + name, () -> info.usernameText.getText().toString().contains(name));
        // Runs whatever the save posted to the main looper, so a sheet it reopened would already
        // be attached when the check runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("an edit sheet after saving " + name, sheet(activity));
      }
    }
  }

  @Test
  public void aForgedLinkIsRefusedAndTheClassStaysUnactivated() throws Exception {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      UserInfoFragment info = openProfile(activity);
      RecyclerView list = info.getRootView().findViewById(R.id.sinfo_rv);
      TestUtil.waitFor("the year's classes", () -> info.sinfoAdapter != null && info.sinfoAdapter.getItemCount() == 8);
      // Measuring and laying the list out by hand at 1080 by 4000 pixels makes it bind its rows,
      // so findViewHolderForAdapterPosition returns a holder instead of null.
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1080, 4000);
      TextView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_item_details);
      assertEquals("Activate it", state.getText().toString());

      // a link with this school, year and class whose id was not issued for them
      String forged = "http://schoolapp.example/cce?uds=" + UDISE + "&vrs=" + setting.getYear()
          + "&vrg=1&tkd=1&sur=ABCDE&ant=FGHIJ&id=FORGED1";
      ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
      // The paste button reads the link from the clipboard's primary clip, so the link is put
      // there before the click.
      clipboard.setPrimaryClip(ClipData.newPlainText("key", forged));
      info.pasteImage.performClick();
      shadowOf(Looper.getMainLooper()).idle();

      // The link is parsed and its school code shown, but the class is not activated: no Activated
      // text appears, the first class's info stays null and its row still reads Activate it.
      assertTrue(info.afterPasteText.getText().toString().startsWith("Udise:" + UDISE));
      assertFalse(info.afterPasteText.getText().toString().contains("Activated"));
      Std first = (Std) info.sinfoAdapter.items.get(0);
      assertNull(first.getInfo());
      assertEquals("Activate it", state.getText().toString());
    }
  }

  @Test
  public void aClassCardWithAPhoneInTheProfileRequestsAKeyAndBuyOpensTheMessageLink() throws Exception {
    // The raw UPDATE needs the user row with id 1 to exist, so the test waits for the seeded user
    // first; the activity is built afterwards so that it sees the phone.
    TestUtil.waitFor("seeded user", () -> rows("tUser") == 1);
    TestUtil.onBackgroundGet(() -> { ExecutorHelper.getDatabase(context).getOpenHelper().getWritableDatabase()
        .execSQL("UPDATE tUser SET phone = ? WHERE id = 1", new Object[] {"9876543210"}); return null; });
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      RecyclerView home = activity.findViewById(R.id.setting_class_rv);
      TestUtil.waitFor("home's class cards", () -> home.findViewHolderForAdapterPosition(0) != null);
      // Two routes lead to Request Key: this class card on home, and the send-request button on
      // the profile's class row below. Both must end in the same BUY flow.
      home.findViewHolderForAdapterPosition(0).itemView.performClick();
      buyInRequestKey(activity);

      UserInfoFragment info = openProfile(activity);
      RecyclerView list = info.getRootView().findViewById(R.id.sinfo_rv);
      TestUtil.waitFor("the year's classes", () -> info.sinfoAdapter != null && info.sinfoAdapter.getItemCount() == 8);
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1080, 4000);
      list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_item_send_request).performClick();
      buyInRequestKey(activity);
    }
  }

  /** Waits for a new Request Key dialog, presses BUY and checks that the message link opens. */
  private static void buyInRequestKey(MainActivity activity) throws Exception {
    // The last dialog is kept so that the wait ends only when a new AlertDialog appears, not on
    // one left over from an earlier step.
    AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
    TestUtil.waitFor("Request Key", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Request Key", shadowOf(dialog).getTitle().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TestUtil.waitFor("message link", () -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent link = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    // The data string is URL-encoded, so the parameter udise=UDISE appears with = written as %3D.
    assertTrue(link.getDataString().contains("udise%3D" + UDISE));
  }
}

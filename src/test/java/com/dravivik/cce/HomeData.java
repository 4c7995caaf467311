package com.dravivik.cce;

import android.app.Application;
import android.database.Cursor;
import android.widget.ProgressBar;
import app.classroom.StudentViewModel;
import app.db.ExecutorHelper;
import app.onboarding.StudentSeeder;
import app.onboarding.TeacherSeeder;
import app.teacher.TeacherViewModel;
import kotlin.Unit;

/** A returning user's data for the home and year tests, seeded by the onboarding's own seeders. */
final class HomeData {
  private HomeData() {}

  static void returningUser(Application app) {
    app.getSharedPreferences("OnboardingPreference", 0).edit().putBoolean("OnboardingDetails", true).commit();
    app.getSharedPreferences("setting", 0).edit().putString("my_lang", "en").commit();
  }

  /** The onboarding's two teachers and, when withClasses, the 8 classes of the default year (3). */
  static void seed(Application app, boolean withClasses) throws InterruptedException {
    new TeacherSeeder(new TeacherViewModel(app), 3, new ProgressBar(app), null).invokeSuspend(Unit.INSTANCE);
    TestUtil.waitFor("teachers", () -> count(app, "SELECT COUNT(*) FROM tTeacher") == 2);
    if (withClasses) {
      new StudentSeeder(3, new StudentViewModel(app), new ProgressBar(app), null).invokeSuspend(Unit.INSTANCE);
      TestUtil.waitFor("classes", () -> count(app, "SELECT COUNT(*) FROM tStd WHERE year = 3") == 8);
    }
  }

  /** A number the app's database answers (read straight from its open helper, so on any thread). */
  static long count(Application app, String sql) {
    try (Cursor c = ExecutorHelper.getDatabase(app).getOpenHelper().getReadableDatabase().query(sql)) {
      return c.moveToFirst() ? c.getLong(0) : 0;
    }
  }
}

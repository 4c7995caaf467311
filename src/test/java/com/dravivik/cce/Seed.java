package com.dravivik.cce;

import android.content.Context;
import android.widget.ProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.classroom.StudentViewModel;
import app.db.ExecutorHelper;
import app.onboarding.StudentSeeder;
import app.onboarding.SubjectSeeder;
import app.onboarding.TeacherSeeder;
import app.teacher.TeacherViewModel;
import app.peldevan.PeldevanViewModel;
import com.dravivik.cce.database.CCEDatabase;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import kotlin.Unit;
import org.robolectric.RuntimeEnvironment;

/** Test data through the app's own onboarding seeders and DAOs. */
final class Seed {
  private Seed() {}

  /** The preferences of a returning user, so MainActivity does not start the onboarding. */
  static void returningUser() {
    // the app keeps its database in a static field, which outlives a test in Robolectric's sandbox
    if (CCEDatabase.INSTANCE != null) {
      CCEDatabase.INSTANCE.close();
      CCEDatabase.INSTANCE = null;
    }
    RuntimeEnvironment.getApplication().deleteDatabase("cce-database");
    Context c = RuntimeEnvironment.getApplication();
    c.getSharedPreferences("OnboardingPreference", 0).edit().putBoolean("OnboardingDetails", true).commit();
    c.getSharedPreferences("setting", 0).edit().putString("my_lang", "en").commit();
  }

  static CCEDatabase db(Context c) {
    return ExecutorHelper.getDatabase(c);
  }

  /** Runs a database call off the main thread (Room refuses it there). */
  static <T> T bg(Callable<T> call) {
    try {
      return Executors.newSingleThreadExecutor().submit(call).get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /** The onboarding's subject master list (tPeldevan) and the eight classes of year 3 (tStd). */
  static void masterListAndClasses(FragmentActivity activity) throws Exception {
    PeldevanViewModel peldevan = new ViewModelProvider(activity).get(PeldevanViewModel.class);
    new SubjectSeeder(activity, peldevan, new ProgressBar(activity), null).invokeSuspend(Unit.INSTANCE);
    TeacherViewModel teachers = new ViewModelProvider(activity).get(TeacherViewModel.class);
    new TeacherSeeder(teachers, 3, new ProgressBar(activity), null).invokeSuspend(Unit.INSTANCE);
    TestUtil.waitFor("teachers", () -> count(activity, "tTeacher") == 2);
    StudentViewModel classes = new ViewModelProvider(activity).get(StudentViewModel.class);
    new StudentSeeder(3, classes, new ProgressBar(activity), null).invokeSuspend(Unit.INSTANCE);
    TestUtil.waitFor("master list and classes", () -> count(activity, "tPeldevan") > 0 && count(activity, "tStd") == 8);
  }

  /** Rows in a table (a read-only check of what the app stored). */
  static int count(Context c, String table) {
    return bg(() -> {
      try (android.database.Cursor cur = db(c).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
        cur.moveToFirst();
        return cur.getInt(0);
      }
    });
  }

  @SuppressWarnings("unchecked")
  static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
    for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
    return null;
  }
}

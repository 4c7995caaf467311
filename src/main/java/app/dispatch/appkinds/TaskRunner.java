/*
 * Runs one deferred UI action, chosen by an integer kind, on two untyped objects. Kinds 17, 22 and
 * 26 launch a bulk save of a list from the owning fragment's view model. Kinds 20, 21 and 25
 * launch a single-item coroutine with the IO dispatcher from an adapter's view model. Kinds 18,
 * 19, 23, 24, 27 and 28 put a student list or subject list fragment into container_main, either by
 * a direct transaction or through showFragment. Any other kind takes a report and its adapter,
 * builds a WebView and hands it to print setup on the main dispatcher.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;

import com.dravivik.cce.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import app.attendance.AddUpdatePresentyFragment;
import app.attendance.AttendanceReportFragment;
import app.attendance.AttendanceSaveListCoroutine;
import app.attendance.AttendanceViewModel;
import app.talvivia.TalviviaAddFragment;
import app.cast.CastAdapter;
import app.cast.CastSelectLambda;
import app.cast.CastViewModel;
import app.velrilin.ui.VelriLinAdapter;
import app.velrilin.ui.VelriLinViewModel;
import app.velrilin.ui.LoadStudentsSuspend;
import app.evaluation.BulkSaveContinuation;
import app.evaluation.EvaluationFragment;
import app.evaluation.FeseEvaluationAddFragment;
import app.evaluation.EvaluationViewModel;
import app.gender.GenderAdapter;
import app.gender.GenderViewModel;
import app.gender.SaveGenderCoroutine;
import app.model.Cast;
import app.model.VelriLin;
import app.model.Gender;
import app.notes.NoteFragment;
import app.notes.NoteSaveCoroutine;
import app.notes.NoteViewModel;
import app.notes.NotesFragment;
import app.report.PrintSetupCoroutine;
import app.report.Report;
import app.report.ReportAdapter;
import app.student.StudentListFragment;
import app.subject.SubjectListFragment;
import app.util.AppUtils;

/**
 * The app's kinds (17 and up) of the R8-merged Runnable TaskRunner, copied from
 * app/dispatch/TaskRunner.java (whose kinds 0-16 are library lambdas that stay out of the build).
 * The kind code picks the action, and run() casts target and payload to the types that action
 * expects. A target/payload pair that doesn't match its kind fails with ClassCastException when
 * run, not when built.
 */
public final class TaskRunner implements Runnable {
   /**
    * Read only by the switch in run(); because it never changes, calling run() again repeats the
    * same action.
    */
   public final int kind;
   /**
    * The owner of the action, a fragment or an adapter, except in the default branch, where it is
    * the report item.
    */
   public final Object target;
   /**
    * What the action works on: a list to save, a fragment to show or a tapped item; in the default
    * branch it is the adapter.
    */
   public final Object payload;

   /**
    * Null values are accepted here. The checkNotNullParameter calls in run() reject them later,
    * and kinds 17, 22 and 26 fail even earlier, on the field read of a null target.
    */
   public TaskRunner(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   // Each kind runs a different deferred action on its target and payload.
   public final void run() {
      // A plain int switch: a kind without a case, including any value below 17, falls through to
      // the default report branch.
      switch (this.kind) {
         case 17: {
         AttendanceReportFragment attendanceFragment = (AttendanceReportFragment)this.target;
         List bulkSaveList = (List)this.payload;
         AttendanceViewModel viewModel = attendanceFragment.viewModel;
         // The fragment's view model must already be set when this runs. checkNotNull throws
         // otherwise.
         Intrinsics.checkNotNull(viewModel);
         // The list is checked after the view model, so a null list throws NullPointerException
         // naming excelData and no save is launched.
         Intrinsics.checkNotNullParameter(bulkSaveList, "excelData");
         // Bulk saves like this one pass a null dispatcher. Single-item saves (kinds 20, 21, 25)
         // run on CoroutineDispatchers.background.
         AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new AttendanceSaveListCoroutine(viewModel, bulkSaveList, attendanceFragment, null), 3);
         break;
         }
         // Kinds 18, 19, 27 and 28 share one shape: only the owner type, the fragment shown and
         // its tag differ.
         case 18: {
         AddUpdatePresentyFragment presentyFragment = (AddUpdatePresentyFragment)this.target;
         StudentListFragment fragment = (StudentListFragment)this.payload;
         // checkNotNullParameter throws NullPointerException carrying the given name when the
         // value is null, so the action never starts on a missing object.
         Intrinsics.checkNotNullParameter(presentyFragment, "this$0");
         Intrinsics.checkNotNullParameter(fragment, "$fragment");
         FragmentManager fragmentManager = presentyFragment.fragmentManager;
         // The fragment manager must be initialized before this kind runs. Otherwise this throws
         // instead of building the transaction.
         if (fragmentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
         }

         // A new transaction is begun on each run, so every call queues its own replace.
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         // This replaces whatever is in container_main. The tag lets later lookups find the
         // student list by name.
         transaction.replace(R.id.container_main, fragment, "student-fragment");
         // false is the value commit() passes, so committing after state has been saved throws
         // instead of losing state.
         transaction.commit();
         break;
         }
         // Shows the subject list under subject-fragment, so a later lookup by that tag finds this
         // fragment rather than the student list.
         case 19: {
         TalviviaAddFragment talviviaFragment = (TalviviaAddFragment)this.target;
         SubjectListFragment subjectListFragment = (SubjectListFragment)this.payload;
         Intrinsics.checkNotNullParameter(talviviaFragment, "this$0");
         Intrinsics.checkNotNullParameter(subjectListFragment, "$fragment");
         FragmentManager fragmentManager = talviviaFragment.fragmentManager;
         if (fragmentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
         }

         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.replace(R.id.container_main, subjectListFragment, "subject-fragment");
         transaction.commit();
         break;
         }
         // Single-item kinds read the view model from the adapter rather than from a fragment, and
         // pass the tapped row into the coroutine.
         case 20: {
         CastAdapter castAdapter = (CastAdapter)this.target;
         Cast cast = (Cast)this.payload;
         Intrinsics.checkNotNullParameter(castAdapter, "this$0");
         Intrinsics.checkNotNullParameter(cast, "$current");
         CastViewModel castViewModel = castAdapter.viewModel;
         // A missing view model throws NullPointerException here, before any coroutine is built.
         Intrinsics.checkNotNull(castViewModel);
         // Unlike the bulk kinds, an explicit IO dispatcher goes to AppUtils.launch together with
         // the view model scope.
         AppUtils.launch(ViewModelKt.getViewModelScope(castViewModel), Dispatchers.getIO(), 0, new CastSelectLambda(castViewModel, cast, null), 2);
         break;
         }
         case 21: {
         VelriLinAdapter velriLinAdapter = (VelriLinAdapter)this.target;
         VelriLin velriLin = (VelriLin)this.payload;
         Intrinsics.checkNotNullParameter(velriLinAdapter, "this$0");
         Intrinsics.checkNotNullParameter(velriLin, "$current");
         VelriLinViewModel velriLinViewModel = velriLinAdapter.viewModel;
         Intrinsics.checkNotNull(velriLinViewModel);
         // The VelriLin row goes to LoadStudentsSuspend as it is; this runner does not change it.
         AppUtils.launch(ViewModelKt.getViewModelScope(velriLinViewModel), Dispatchers.getIO(), 0, new LoadStudentsSuspend(velriLinViewModel, velriLin, null), 2);
         break;
         }
         // Mirrors kind 17 for evaluations: the fragment is passed to the coroutine as well,
         // unlike the single-item kinds, which get only the view model and the row.
         case 22: {
         EvaluationFragment evaluationFragment = (EvaluationFragment)this.target;
         List bulkSaveList = (List)this.payload;
         EvaluationViewModel viewModel = evaluationFragment.viewModel;
         Intrinsics.checkNotNull(viewModel);
         Intrinsics.checkNotNullParameter(bulkSaveList, "excelData");
         AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new BulkSaveContinuation(viewModel, bulkSaveList, evaluationFragment, null), 3);
         break;
         }
         // Both objects are checked before showFragment, so a null fragment fails here rather than
         // inside the transaction code.
         case 23: {
         FeseEvaluationAddFragment evaluationAddFragment = (FeseEvaluationAddFragment)this.target;
         StudentListFragment studentListFragment = (StudentListFragment)this.payload;
         Intrinsics.checkNotNullParameter(evaluationAddFragment, "this$0");
         Intrinsics.checkNotNullParameter(studentListFragment, "$fragment");
         // Unlike kinds 18, 27 and 28, the transaction here is left to showFragment, with the same
         // tag strings.
         evaluationAddFragment.showFragment(studentListFragment, "student-fragment");
         break;
         }
         // Same as kind 23, with the subject list and the subject-fragment tag.
         case 24: {
         FeseEvaluationAddFragment evaluationAddFragment = (FeseEvaluationAddFragment)this.target;
         SubjectListFragment subjectListFragment = (SubjectListFragment)this.payload;
         Intrinsics.checkNotNullParameter(evaluationAddFragment, "this$0");
         Intrinsics.checkNotNullParameter(subjectListFragment, "$fragment");
         evaluationAddFragment.showFragment(subjectListFragment, "subject-fragment");
         break;
         }
         // Same flow as kinds 20 and 21, for a Gender row and the gender view model.
         case 25: {
         GenderAdapter adapter = (GenderAdapter)this.target;
         Gender gender = (Gender)this.payload;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(gender, "$current");
         GenderViewModel viewModel = adapter.viewModel;
         Intrinsics.checkNotNull(viewModel);
         AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new SaveGenderCoroutine(viewModel, gender, null), 2);
         break;
         }
         // Bulk save of notes; the view model is checked first and the list second, as in kinds 17
         // and 22.
         case 26: {
         NotesFragment notesFragment = (NotesFragment)this.target;
         List saveList = (List)this.payload;
         NoteViewModel viewModel = notesFragment.viewModel;
         Intrinsics.checkNotNull(viewModel);
         Intrinsics.checkNotNullParameter(saveList, "excelData");
         AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new NoteSaveCoroutine(viewModel, saveList, notesFragment, null), 3);
         break;
         }
         // Kinds 27 and 28 both start from a NoteFragment and differ only in which list fragment
         // and tag replace container_main.
         case 27: {
         NoteFragment noteFragment = (NoteFragment)this.target;
         StudentListFragment fragment = (StudentListFragment)this.payload;
         Intrinsics.checkNotNullParameter(noteFragment, "this$0");
         Intrinsics.checkNotNullParameter(fragment, "$fragment");
         FragmentManager fragmentManager = noteFragment.fragmentManager;
         if (fragmentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
         }

         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.replace(R.id.container_main, fragment, "student-fragment");
         transaction.commit();
         break;
         }
         case 28: {
         NoteFragment noteFragment = (NoteFragment)this.target;
         SubjectListFragment subjectListFragment = (SubjectListFragment)this.payload;
         Intrinsics.checkNotNullParameter(noteFragment, "this$0");
         Intrinsics.checkNotNullParameter(subjectListFragment, "$fragment");
         FragmentManager fragmentManager = noteFragment.fragmentManager;
         if (fragmentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
         }

         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.replace(R.id.container_main, subjectListFragment, "subject-fragment");
         transaction.commit();
         break;
         }
         // Target and payload swap roles in this branch: the target is the Report and the payload
         // is the ReportAdapter that shows it.
         default: {
         Report current = (Report)this.target;
         ReportAdapter adapter = (ReportAdapter)this.payload;
         Intrinsics.checkNotNullParameter(current, "$current");
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         String title = current.title;
         // The same adapter context serves prepareTitle and the new WebView.
         Context adapterContext = adapter.context;
         AppUtils.prepareTitle(title, adapterContext, (byte)4);
         // The WebView is created with the adapter's context and configured before
         // PrintSetupCoroutine receives it.
         WebView webView = new WebView(adapterContext);
         webView.getSettings().setJavaScriptEnabled(true);
         webView.getSettings().setDomStorageEnabled(true);
         webView.getSettings().setAllowFileAccess(true);
         // This switch is static and applies to every WebView in the process, not only this one.
         WebView.setWebContentsDebuggingEnabled((adapterContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
         // A WebView has to be created and used on the main thread, so this kind must be run there
         // before dispatchMain passes the view on.
         AppUtils.dispatchMain(new PrintSetupCoroutine(webView, current, adapter, null));
         }
      }

   }
}

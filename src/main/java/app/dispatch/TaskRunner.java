/*
 * Packs one deferred action into a Runnable. kind picks the action, target is the object it acts
 * on and payload is its argument, and run() casts both to whatever the chosen case expects. A kind
 * paired with the wrong objects fails with ClassCastException when run, not when built. Any kind
 * without its own case, including 9 and 13 to 15, falls to the report-printing default. The cases
 * cover serial-queue steps, a delayed profile post, table notifications, bitmap and job
 * completion, one-shot and list providers, thread setup, future completion, experiment publishing,
 * token callbacks, fragment swaps, coroutine saves and WebView printing.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.dravivik.cce.R;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import app.abt.ExperimentEvent;
import app.abt.ExperimentException;
import app.kotlin.Intrinsics;
import app.callback.DisplayEvent;
import app.callback.ResultListener;
import app.attendance.AddUpdatePresentyFragment;
import app.attendance.AttendanceFragment;
import app.attendance.AttendanceSaveListCoroutine;
import app.attendance.AttendanceViewModel;
import app.talvivia.TalviviaAddFragment;
import app.cast.CastAdapter;
import app.cast.CastSelectLambda;
import app.cast.CastViewModel;
import app.collection.IteratorWrapper;
import app.components.DeferredList;
import app.components.DeferredProvider;
import app.concurrent.ResultHolder;
import app.concurrent.ThreadConfig;
import app.data.CursorUtil;
import app.velrilin.ui.VelriLinAdapter;
import app.velrilin.ui.VelriLinViewModel;
import app.velrilin.ui.SaveVelriLinJob;
import app.evaluation.BulkSaveContinuation;
import app.evaluation.EvaluationFragment;
import app.evaluation.FeseEvaluationAddFragment;
import app.experiment.ExperimentHandler;
import app.futures.ResultFutures;
import app.gender.GenderAdapter;
import app.gender.GenderViewModel;
import app.gender.SaveGenderCoroutine;
import app.helper.CoroutineHelper;
import app.image.BitmapDelivery;
import app.inapp.display.ActiveExperiment;
import app.model.Cast;
import app.model.VelriLin;
import app.model.Gender;
import app.notes.NoteFragment;
import app.notes.NoteSaveCoroutine;
import app.notes.NoteViewModel;
import app.notes.NotesFragment;
import app.messaging.NotificationParams;
import app.report.PrintSetupCoroutine;
import app.report.Report;
import app.report.ReportAdapter;
import app.startup.DelayedPost;
import app.startup.HandlerFactory;
import app.student.StudentListFragment;
import app.subject.SubjectListFragment;
import app.tables.ObservableTables;
import app.tables.ObserverKey;
import app.tables.ObserverRegistry;
import app.tables.ObserverWrapper;
import app.tasks.TokenCallback;
import app.token.TokenHolder;
import app.utils.AppUtils;
import app.evaluation.EvaluationViewModel;
import job.CoroutineDispatchers;

public final class TaskRunner implements Runnable {
   /**
    * Selects the switch case in run(). The two-argument constructor always picks 4.
    */
   public final int kind;
   public final Object target;
   public final Object payload;

   /**
    * Nothing is checked here, so whether kind, target and payload belong together is found out
    * only inside run().
    */
   public TaskRunner(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Builds the queue step for a SerialExecutor: command runs, then the executor advances.
    */
   public TaskRunner(SerialExecutor executor, Runnable command) {
      this.kind = 4;
      this.payload = command;
      this.target = executor;
   }

   // Each kind runs a different deferred action on its target and payload.
   public final void run() {
      switch (this.kind) {
         // This is the same queue step as case 4 but without the Kotlin parameter checks.
         case 0: {
         SerialExecutor exec = (SerialExecutor)this.target;
         Runnable r = (Runnable)this.payload;
         // getClass() fails fast with NullPointerException on a null executor before the command
         // runs.
         exec.getClass();

         try {
            r.run();
         } finally {
            // Because this sits in finally, a throwing command still lets the following queued
            // task start.
            exec.scheduleNext();
         }
         break;
         }
         case 1:
         ((CoroutineHelper)this.target).applyTypeface((Typeface)this.payload);
         break;
         case 2: {
         ProfileInstallerInitializer pii = (ProfileInstallerInitializer)this.target;
         Context cx = (Context)this.payload;
         pii.getClass();
         Handler dHandler;
         // From API 28 the main-thread handler comes from HandlerFactory.create. Older versions
         // use a plain Handler on the main looper.
         if (Build.VERSION.SDK_INT >= 28) {
            dHandler = HandlerFactory.create(Looper.getMainLooper());
         } else {
            dHandler = new Handler(Looper.getMainLooper());
         }

         Random random = new Random();
         // Math.max(1000, 1) is 1000, so the jitter lies between 0 and 999. For example, a draw of
         // 250 posts DelayedPost after 5250 ms, and every delay falls in 5000 to 5999 ms.
         int totalDelay = random.nextInt(Math.max(1000, 1));
         dHandler.postDelayed(new DelayedPost(cx, 0), (long)(totalDelay + 5000));
         break;
         }
         case 3: {
         ObservableTables observableTables = (ObservableTables)this.target;
         String[] tableNames = (String[])this.payload;
         Intrinsics.checkNotNullParameter(observableTables, "this$0");
         Intrinsics.checkNotNullParameter(tableNames, "$tables");
         ObserverRegistry registry = observableTables.registry;
         // Observers get their own copy, so later writes to the payload array don't reach them.
         String[] affectedTables = Arrays.copyOf(tableNames, tableNames.length);
         registry.getClass();
         Intrinsics.checkNotNullParameter(affectedTables, "tables");
         // The observers collection is locked while it is walked, so adding or removing observers
         // at the same time waits until every notification is sent.
         synchronized (registry.observers) {
            IteratorWrapper iterator = (IteratorWrapper)registry.observers.iterator();

            while (iterator.hasNext()) {
               Map.Entry it = (Map.Entry)iterator.next();
               Intrinsics.checkNotNullExpressionValue(it, "(observer, wrapper)");
               ObserverKey observerKey = (ObserverKey)it.getKey();
               ObserverWrapper observerWrapper = (ObserverWrapper)it.getValue();
               // Only wrappers whose key's isAlive() returns false are given the table names.
               if (!observerKey.isAlive()) {
                  observerWrapper.notifyTables(affectedTables);
               }
            }
         }
         break;
         }
         // The parameter checks run before the command, so a null command or owner throws without
         // advancing the queue.
         case 4: {
         Runnable command = (Runnable)this.payload;
         SerialExecutor owner = (SerialExecutor)this.target;
         Intrinsics.checkNotNullParameter(command, "$command");
         Intrinsics.checkNotNullParameter(owner, "this$0");

         try {
            command.run();
         } finally {
            owner.scheduleNext();
         }
         break;
         }
         case 5: {
         BitmapDelivery delivery = (BitmapDelivery)this.target;
         Bitmap bitmap = (Bitmap)this.payload;
         Intrinsics.checkNotNullParameter(delivery, "this$0");
         Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
         // The bitmap goes straight to the delegate on whatever thread runs this.
         delivery.delegate.deliver(bitmap);
         break;
         }
         case 6: {
         JobInfoSchedulerService service = (JobInfoSchedulerService)this.target;
         JobParameters params = (JobParameters)this.payload;
         // Passing false tells JobScheduler not to reschedule the job.
         service.jobFinished(params, false);
         break;
         }
         case 7: {
         DeferredProvider provider = (DeferredProvider)this.target;
         DisplayEvent event = (DisplayEvent)this.payload;
         // UNSET marks a provider that has not got a value yet, so a second delivery throws here.
         if (provider.value != DeferredProvider.UNSET) {
            throw new IllegalStateException("provide() can be called only once.");
         }

         ResultListener listener;
         // The listener is swapped out and the value stored under the provider's lock. The
         // callback then runs after the lock is released.
         synchronized (provider) {
            listener = provider.listener;
            provider.listener = null;
            provider.value = event;
         }

         listener.onResult(event);
         break;
         }
         case 8: {
         DeferredList deferredList = (DeferredList)this.target;
         DisplayEvent event = (DisplayEvent)this.payload;
         // Until values exists, events are parked in pending. After that, each event's get()
         // result is appended straight away.
         synchronized (deferredList) {
            if (deferredList.values == null) {
               deferredList.pending.add(event);
            } else {
               deferredList.values.add(event.get());
            }
         }
         break;
         }
         case 10: {
         ThreadConfig config = (ThreadConfig)this.target;
         Runnable task = (Runnable)this.payload;
         // Priority and policy are set on whichever thread runs this and stay in force after the
         // task returns. A null policy leaves the thread's current one unchanged.
         android.os.Process.setThreadPriority(config.priority);
         if (config.policy != null) {
            StrictMode.setThreadPolicy(config.policy);
         }

         task.run();
         break;
         }
         case 11: {
         Callable callable = (Callable)this.target;
         NotificationParams params = (NotificationParams)this.payload;

         try {
            Object result = callable.call();
            ResultHolder holder = (ResultHolder)params.target;
            Object value;
            // A null result becomes ResultFutures.NULL_VALUE so it cannot be mistaken for the null
            // that casValue expects in a holder that is still unset.
            if (result == null) {
               value = ResultFutures.NULL_VALUE;
            } else {
               value = result;
            }

            holder.getClass();
            // Only the first value to land wins. A holder that was already completed is not
            // completed again.
            if (ResultFutures.ATOMIC_HELPER.casValue(holder, null, value)) {
               ResultFutures.complete(holder);
            }
         } catch (Exception e) {
            params.setException(e);
         }
         break;
         }
         case 12: {
         ExperimentHandler handler = (ExperimentHandler)this.target;
         ActiveExperiment experiment = (ActiveExperiment)this.payload;
         handler.getClass();

         try {
            CoroutineHelper.logDebug("Updating active experiment: " + experiment.toString());
            // The start time is turned into a Date for the event.
            ExperimentEvent experimentEvent = new ExperimentEvent(experiment.getId(), experiment.getVariant(), experiment.getTriggerEvent(), new Date(experiment.getStartTime()), experiment.getTimeToLive(), experiment.getPayload());
            handler.publisher.publish(experimentEvent);
         } catch (ExperimentException e) {
            Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
         }
         break;
         }
         case 16: {
         TokenHolder holder = (TokenHolder)this.target;
         TokenCallback callback = (TokenCallback)this.payload;
         holder.getClass();

         // A failure in getToken() or in onToken() goes to the callback's completer instead of
         // propagating.
         try {
            callback.onToken(holder.getToken());
         } catch (Exception e) {
            callback.completer.fail(e);
         }
         break;
         }
         case 17: {
         AttendanceFragment attendanceFragment = (AttendanceFragment)this.target;
         List bulkSaveList = (List)this.payload;
         AttendanceViewModel viewModel = attendanceFragment.viewModel;
         // A fragment whose viewModel is still null fails here, before any coroutine is launched.
         // Cases 22 and 26 follow the same shape with their own coroutine.
         Intrinsics.checkNotNull(viewModel);
         Intrinsics.checkNotNullParameter(bulkSaveList, "excelData");
         AppUtils.launch(CursorUtil.getScope(viewModel), null, 0, new AttendanceSaveListCoroutine(viewModel, bulkSaveList, attendanceFragment, null), 3);
         break;
         }
         case 18: {
         AddUpdatePresentyFragment presentyFragment = (AddUpdatePresentyFragment)this.target;
         StudentListFragment fragment = (StudentListFragment)this.payload;
         Intrinsics.checkNotNullParameter(presentyFragment, "this$0");
         Intrinsics.checkNotNullParameter(fragment, "$fragment");
         FragmentManager fragmentManager = presentyFragment.fragmentManager;
         // A null manager is reported as an uninitialised supportFragmentManager property through
         // Intrinsics.
         if (fragmentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
         }

         BackStackRecord transaction = new BackStackRecord(fragmentManager);
         // The container's current fragment is replaced by the student list under the tag
         // "student-fragment". Case 27 does the same swap. commitInternal(false) is the call
         // commit() makes, so state loss is not allowed.
         transaction.replace(R.id.container_main, fragment, "student-fragment");
         transaction.commitInternal(false);
         break;
         }
         // This is the same swap as case 18, but with the subject list tagged "subject-fragment".
         // Case 28 does it as well.
         case 19: {
         TalviviaAddFragment talviviaFragment = (TalviviaAddFragment)this.target;
         SubjectListFragment subjectListFragment = (SubjectListFragment)this.payload;
         Intrinsics.checkNotNullParameter(talviviaFragment, "this$0");
         Intrinsics.checkNotNullParameter(subjectListFragment, "$fragment");
         FragmentManager fragmentManager = talviviaFragment.fragmentManager;
         if (fragmentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
         }

         BackStackRecord transaction = new BackStackRecord(fragmentManager);
         transaction.replace(R.id.container_main, subjectListFragment, "subject-fragment");
         transaction.commitInternal(false);
         break;
         }
         case 20: {
         CastAdapter castAdapter = (CastAdapter)this.target;
         Cast cast = (Cast)this.payload;
         Intrinsics.checkNotNullParameter(castAdapter, "this$0");
         Intrinsics.checkNotNullParameter(cast, "$current");
         CastViewModel castViewModel = castAdapter.viewModel;
         Intrinsics.checkNotNull(castViewModel);
         // The select runs in the view model's scope on CoroutineDispatchers.background. Cases 21
         // and 25 launch their save coroutines the same way.
         AppUtils.launch(CursorUtil.getScope(castViewModel), CoroutineDispatchers.background, 0, new CastSelectLambda(castViewModel, cast, null), 2);
         break;
         }
         case 21: {
         VelriLinAdapter velriLinAdapter = (VelriLinAdapter)this.target;
         VelriLin velriLin = (VelriLin)this.payload;
         Intrinsics.checkNotNullParameter(velriLinAdapter, "this$0");
         Intrinsics.checkNotNullParameter(velriLin, "$current");
         VelriLinViewModel velriLinViewModel = velriLinAdapter.viewModel;
         Intrinsics.checkNotNull(velriLinViewModel);
         AppUtils.launch(CursorUtil.getScope(velriLinViewModel), CoroutineDispatchers.background, 0, new SaveVelriLinJob(velriLinViewModel, velriLin, null), 2);
         break;
         }
         case 22: {
         EvaluationFragment evaluationFragment = (EvaluationFragment)this.target;
         List bulkSaveList = (List)this.payload;
         EvaluationViewModel viewModel = evaluationFragment.viewModel;
         Intrinsics.checkNotNull(viewModel);
         Intrinsics.checkNotNullParameter(bulkSaveList, "excelData");
         AppUtils.launch(CursorUtil.getScope(viewModel), null, 0, new BulkSaveContinuation(viewModel, bulkSaveList, evaluationFragment, null), 3);
         break;
         }
         case 23: {
         FeseEvaluationAddFragment evaluationAddFragment = (FeseEvaluationAddFragment)this.target;
         StudentListFragment studentListFragment = (StudentListFragment)this.payload;
         Intrinsics.checkNotNullParameter(evaluationAddFragment, "this$0");
         Intrinsics.checkNotNullParameter(studentListFragment, "$fragment");
         // The swap goes through showFragment with the student tag, while case 24 passes the
         // subject tag.
         evaluationAddFragment.showFragment(studentListFragment, "student-fragment");
         break;
         }
         case 24: {
         FeseEvaluationAddFragment evaluationAddFragment = (FeseEvaluationAddFragment)this.target;
         SubjectListFragment subjectListFragment = (SubjectListFragment)this.payload;
         Intrinsics.checkNotNullParameter(evaluationAddFragment, "this$0");
         Intrinsics.checkNotNullParameter(subjectListFragment, "$fragment");
         evaluationAddFragment.showFragment(subjectListFragment, "subject-fragment");
         break;
         }
         case 25: {
         GenderAdapter adapter = (GenderAdapter)this.target;
         Gender gender = (Gender)this.payload;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(gender, "$current");
         GenderViewModel viewModel = adapter.viewModel;
         Intrinsics.checkNotNull(viewModel);
         AppUtils.launch(CursorUtil.getScope(viewModel), CoroutineDispatchers.background, 0, new SaveGenderCoroutine(viewModel, gender, null), 2);
         break;
         }
         case 26: {
         NotesFragment notesFragment = (NotesFragment)this.target;
         List saveList = (List)this.payload;
         NoteViewModel viewModel = notesFragment.viewModel;
         Intrinsics.checkNotNull(viewModel);
         Intrinsics.checkNotNullParameter(saveList, "excelData");
         AppUtils.launch(CursorUtil.getScope(viewModel), null, 0, new NoteSaveCoroutine(viewModel, saveList, notesFragment, null), 3);
         break;
         }
         case 27: {
         NoteFragment noteFragment = (NoteFragment)this.target;
         StudentListFragment fragment = (StudentListFragment)this.payload;
         Intrinsics.checkNotNullParameter(noteFragment, "this$0");
         Intrinsics.checkNotNullParameter(fragment, "$fragment");
         FragmentManager fragmentManager = noteFragment.fragmentManager;
         if (fragmentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
         }

         BackStackRecord transaction = new BackStackRecord(fragmentManager);
         transaction.replace(R.id.container_main, fragment, "student-fragment");
         transaction.commitInternal(false);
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

         BackStackRecord transaction = new BackStackRecord(fragmentManager);
         transaction.replace(R.id.container_main, subjectListFragment, "subject-fragment");
         transaction.commitInternal(false);
         break;
         }
         default: {
         // Unlike the adapter cases, the report is the target here and the adapter is the payload.
         Report current = (Report)this.target;
         ReportAdapter adapter = (ReportAdapter)this.payload;
         Intrinsics.checkNotNullParameter(current, "$current");
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         String title = current.title;
         Context adapterContext = adapter.context;
         AppUtils.prepareTitle(title, adapterContext, (byte)4);
         WebView webView = new WebView(adapterContext);
         // The WebView gets JavaScript, DOM storage and file access turned on before the print
         // setup uses it.
         webView.getSettings().setJavaScriptEnabled(true);
         webView.getSettings().setDomStorageEnabled(true);
         webView.getSettings().setAllowFileAccess(true);
         // The setting is static and covers every WebView in the process. It is on only when the
         // app's manifest marks it debuggable.
         WebView.setWebContentsDebuggingEnabled((adapterContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
         // The WebView, the report and the adapter are passed to PrintSetupCoroutine, which is
         // dispatched to the main thread.
         AppUtils.dispatchMain(new PrintSetupCoroutine(webView, current, adapter, null));
         }
      }

   }
}

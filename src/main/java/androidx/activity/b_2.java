/*
 * Runs one deferred job, chosen by an integer kind, against an untyped target object, so one
 * Runnable class can be posted to handlers or executors for many unrelated purposes. The
 * constructor stores the target and the kind. run() casts the target to the type that kind expects
 * and does that job once. The jobs cover library housekeeping, such as menu invalidation, activity
 * restart, process lifecycle events, table-tracker reset, side sheet settling and end-icon state,
 * and app screens that build a record from form fields and finish with a result. Kinds 3, 8 and
 * any unlisted value share the default branch.
 */
package androidx.activity;

import app.base.BaseActivity;
import app.talvivia.TalviviaAddFragment;
import app.talvivia.TalviviaListFragment;
import app.talvivia.TalviviaViewModel;
import app.talvivia.DeleteSubjectLambda;
import app.home.ClassInfoAdapter;
import app.school2.InfoAdapter;
import app.model.Allotment;
import app.model.Evaluation;
import app.model.NoteRecord;
import app.model.Setting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import job.Dispatchers;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.dravivik.cce._talvivia.AddUpdateTalviviaActivity;
import com.dravivik.cce._onboarding.OnboardingActivity;

import compat.ActivityRecreator;
import compat.LifecycleCheckCallbacks;

import components.PreferenceQueue;
import components.StateSettlingTracker;

import events.EventScheduler;

import messaging.WakeLockIntentTask;

import app.evaluation.FeseEvaluationAddFragment;
import app.evaluation.StudentLoadContinuation;
import app.evaluation.EvaluationViewModel;

import app.notes.NoteFragment;
import app.notes.NoteViewModel;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;

import app.onboarding.OnboardingAdapter;

import app.student.StudentViewModel;
import app.substitute.SubstituteViewModel;

import parsing.NumberParser;

import room.InvalidationTracker;
import room.ObservedTableTracker;

import state.ActivationState;

import app.students.EventDatabase;

import sync.SyncTask;

import tasks.ContextFunction;

import textfield.ClearTextEndIconDelegate;
import textfield.DropdownMenuEndIconDelegate;

import util.AppUtils;

import viewmodel.ViewModelScopes;

import widget.ViewDragHelper;

// Runnable that performs one of several small jobs on its target, selected by kind.
public final class b_2 implements Runnable {
    /**
     * Selects the branch of run(); the value must match the runtime type of target, or the cast in
     * that branch throws ClassCastException.
     */
    public final int kind;
    /**
     * The object the job acts on; this Runnable holds a strong reference to it, so a posted but
     * not yet run job keeps the target reachable.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public b_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 1:
                // Kind 1: runs the holder's pending Runnable u at most once and clears it
                // afterwards, so posting this job again finds null and does nothing; if u throws,
                // it is left in place.
                j_2 runnableHolder = (j_2) this.target;
                Runnable runnable = runnableHolder.u;
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.u = null;
                    return;
                }
                return;
            case 2:
                m_2.a((m_2) this.target);
                return;
            case 3:
            case 8:
            default:
                // Kinds 3, 8 and every unrecognised kind land here and drop the ThreadLocal's
                // value for the calling thread only, so this must run on the thread whose value
                // should be cleared.
                ThreadLocal threadLocal = (ThreadLocal) this.target;
                threadLocal.remove();
                return;
            case 4:
                Activity activity = (Activity) this.target;
                // Kind 4: restarts the activity unless it is already finishing; from API 28 on a
                // plain recreate() is used directly.
                if (!activity.isFinishing()) {
                    boolean restarted = false;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                        restarted = true;
                    } else {
                        // API 26 and 27 need an explicit relaunch request through the activity thread
                        boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod;
                        // The reflective route is taken only when a stop-activity hook was found
                        // and, on API 26 or 27, the relaunch method was also found; otherwise
                        // restarted stays false and the fallback recreate below runs.
                        if (!(needsRelaunch && relaunchMethod == null)
                                && (ActivityRecreator.performStopActivity2ParamsMethod != null
                                        || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                            try {
                                // Token and activity thread are read reflectively; a null from
                                // either leaves restarted false, so the plain recreate still
                                // happens.
                                Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered before the restart, and a
                                        // task pairing them with the token is posted to the main
                                        // handler first, so it is queued ahead of the task posted
                                        // in the finally block.
                                        LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler mainHandler = ActivityRecreator.mainHandler;
                                        mainHandler.post(new androidx.appcompat.widget.j_2(callbacks, token, 1));
                                        try {
                                            if (needsRelaunch) {
                                                // The token goes in the first slot and every
                                                // remaining slot of the reflected call gets null, 0
                                                // or false.
                                                relaunchMethod.invoke(activityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally so the follow-up task built from
                                            // the application and the callbacks is queued even
                                            // when the relaunch call throws.
                                            mainHandler.post(new androidx.appcompat.widget.j_2(application, callbacks, 2));
                                        }
                                        // Set only after the relaunch returns normally; any
                                        // Throwable skips it and leads to the plain recreate.
                                        restarted = true;
                                    }
                                }
                            } catch (Throwable th) {
                                // the reflective restart failed; a plain recreate follows below
                            }
                        }
                    }
                    if (!restarted) {
                        activity.recreate();
                    }
                }
                return;
            case 5:
                // Kind 5: sends the process-level pause once no activity is resumed and the stop
                // once none is started; ON_STOP needs pauseSent, so stop is never sent before
                // pause.
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                if (processLifecycleOwner.resumedCounter == 0) {
                    processLifecycleOwner.pauseSent = true;
                    processLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
                    processLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.stopSent = true;
                    return;
                }
                return;
            case 6:
                InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
                // Kind 6: resets the tracker while holding its lock, taking the observed-table
                // tracker's monitor second, inside the first.
                synchronized (invalidationTracker.lock) {
                    invalidationTracker.initialized = false;
                    ObservedTableTracker observedTableTracker = invalidationTracker.observedTableTracker;
                    synchronized (observedTableTracker) {
                        // Both the cleared observed flags and the raised needsSync are written
                        // inside the tracker's own monitor, so code synchronizing on it sees both
                        // changes together.
                        Arrays.fill(observedTableTracker.tableObservedState, false);
                        observedTableTracker.needsSync = true;
                    }
                    Closeable closeable = invalidationTracker.cleanupStatement;
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (IOException e) {
                            // A close failure is rethrown as the original IOException, unwrapped,
                            // through sneakyThrow, even though run() declares no checked
                            // exceptions.
                            throw sneakyThrow(e);
                        }
                    }
                    // This break leaves the switch, so kind 6 does not fall through into kind 7.
                    break;
                }
            case 7:
                EventScheduler eventScheduler = (EventScheduler) this.target;
                // Kind 7: wraps the scheduler in a ContextFunction of kind 7 and hands it to the
                // database's execute instead of doing the work on the posting thread.
                ContextFunction runnable2 = new ContextFunction(eventScheduler, 7);
                ((EventDatabase) eventScheduler.database).execute(runnable2);
                return;
            case 9:
                StateSettlingTracker settlingTracker = (StateSettlingTracker) this.target;
                // Kind 9: resets continueSettlingPosted before the checks below, because the
                // branch that continues settling may post this job again.
                settlingTracker.continueSettlingPosted = false;
                ViewDragHelper dragHelper = ((SideSheetBehavior) settlingTracker.behavior).i;
                // While the helper's g() returns true, settling goes on toward targetState;
                // otherwise s(targetState) is called only when the behaviour's h equals 2, and any
                // other h value ends the job.
                if (dragHelper != null && dragHelper.g()) {
                    settlingTracker.continueSettlingToState(settlingTracker.targetState);
                    return;
                }
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settlingTracker.behavior;
                if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(settlingTracker.targetState);
                    return;
                }
                return;
            case 10:
                ((ClearTextEndIconDelegate) this.target).animateIcon(true);
                return;
            case 11:
                DropdownMenuEndIconDelegate dropdownDelegate = (DropdownMenuEndIconDelegate) this.target;
                // Kind 11: copies whether the popup is showing into both the checked end icon and
                // dropdownPopupDirty, so the two are equal after this runs.
                boolean showing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                dropdownDelegate.setEndIconChecked(showing);
                dropdownDelegate.dropdownPopupDirty = showing;
                return;
            case 12:
                ActivationState activationState = (ActivationState) this.target;
                boolean active = activationState.active;
                // Kind 12: active is cleared only when it is true and blocked is also true; for
                // example active true with blocked false stays true, and active false stays false
                // whatever blocked is.
                activationState.active = active && activationState.blocked ? false : active;
                return;
            case 13:
                SyncTask syncTask = (SyncTask) this.target;
                syncTask.execute(false);
                return;
            case 14:
                PreferenceQueue preferenceQueue = (PreferenceQueue) this.target;
                // Kind 14: holds the queue's monitor while reading it, so the string written
                // reflects one queue state.
                synchronized (preferenceQueue.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) preferenceQueue.preferences).edit();
                    String key = (String) preferenceQueue.key;
                    StringBuilder builder = new StringBuilder();
                    // Every item is followed by the separator, the last one included: items a and
                    // b with separator ; give a;b; and an empty queue stores an empty string.
                    for (String item : (ArrayDeque<String>) preferenceQueue.queue) {
                        builder.append(item);
                        builder.append((String) preferenceQueue.separator);
                    }
                    // commit() writes synchronously on the current thread; its boolean result is
                    // not read, and the break then leaves the switch.
                    editor.putString(key, builder.toString()).commit();
                    break;
                }
            case 15:
                WakeLockIntentTask intentTask = (WakeLockIntentTask) this.target;
                // Kind 15: logs that handling the intent took too long, then calls c(null) on the
                // task's completion.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " Releasing WakeLock.");
                intentTask.completion.c(null);
                return;
            case 16:
                TalviviaListFragment talviviaListFragment = (TalviviaListFragment) this.target;
                // Kind 16: opens the add/update screen with the list's filterSetting attached,
                // using request code 2 so the fragment's result handling can tell this launch
                // apart.
                Intent intent = new Intent(talviviaListFragment.g(), AddUpdateTalviviaActivity.class);
                intent.putExtra("year-sem-std-div-sub", talviviaListFragment.filterSetting);
                talviviaListFragment.startActivityForResult(intent, 2, null);
                return;
            case 17:
                TalviviaAddFragment talviviaAddFragment = (TalviviaAddFragment) this.target;
                Intent intentResult = new Intent();
                Allotment allotment = new Allotment(null, null, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
                // Kind 17: turns the add form into an allotment and finishes the host activity on
                // every path; an empty subject field gives result code 0 (RESULT_CANCELED) with an
                // empty intent.
                if (TextUtils.isEmpty(talviviaAddFragment.getSubjectEdit().getText())) {
                    talviviaAddFragment.O().setResult(0, intentResult);
                } else {
                    Setting setting = talviviaAddFragment.stdDivObject;
                    allotment.setStd(setting.getStd());
                    Setting setting2 = talviviaAddFragment.stdDivObject;
                    allotment.setDiv(setting2.getDiv());
                    Setting setting3 = talviviaAddFragment.stdDivObject;
                    byte year = setting3.getYear();
                    Setting setting4 = talviviaAddFragment.stdDivObject;
                    byte std = setting4.getStd();
                    Setting setting5 = talviviaAddFragment.stdDivObject;
                    // The class key joins the decimal text of year, std and div with no separator,
                    // e.g. year 5, std 7, div 2 gives 572.
                    allotment.setStdDivId("" + year + std + setting5.getDiv());
                    // The subject field's tag must be the text of a number in byte range, -128 to
                    // 127, or Byte.parseByte throws NumberFormatException and the activity is not
                    // finished.
                    allotment.setSubjectId(Byte.parseByte(talviviaAddFragment.getSubjectEdit().getTag().toString()));
                    Setting setting6 = talviviaAddFragment.stdDivObject;
                    byte year2 = setting6.getYear();
                    Setting setting7 = talviviaAddFragment.stdDivObject;
                    byte std2 = setting7.getStd();
                    Setting setting8 = talviviaAddFragment.stdDivObject;
                    byte div = setting8.getDiv();
                    Setting setting9 = talviviaAddFragment.stdDivObject;
                    // The id adds sem and subject id to the class key: year 5, std 7, div 2, sem
                    // 1, subject 3 gives 57213.
                    allotment.setId("" + year2 + std2 + div + setting9.getSem() + allotment.getSubjectId());
                    Setting setting10 = talviviaAddFragment.stdDivObject;
                    allotment.setYear(setting10.getYear());
                    Setting setting11 = talviviaAddFragment.stdDivObject;
                    allotment.setSem(setting11.getSem());
                    // Each of the eleven score fields, fe1 to fe8 and se1 to se3, is read from its
                    // edit text through NumberParser.parse.
                    allotment.setFe1(NumberParser.parse(talviviaAddFragment.getFe1Edit().getText().toString()));
                    allotment.setFe2(NumberParser.parse(talviviaAddFragment.getFe2Edit().getText().toString()));
                    allotment.setFe3(NumberParser.parse(talviviaAddFragment.getFe3Edit().getText().toString()));
                    allotment.setFe4(NumberParser.parse(talviviaAddFragment.getFe4Edit().getText().toString()));
                    allotment.setFe5(NumberParser.parse(talviviaAddFragment.getFe5Edit().getText().toString()));
                    allotment.setFe6(NumberParser.parse(talviviaAddFragment.getFe6Edit().getText().toString()));
                    allotment.setFe7(NumberParser.parse(talviviaAddFragment.getFe7Edit().getText().toString()));
                    allotment.setFe8(NumberParser.parse(talviviaAddFragment.getFe8Edit().getText().toString()));
                    allotment.setSe1(NumberParser.parse(talviviaAddFragment.getSe1Edit().getText().toString()));
                    allotment.setSe2(NumberParser.parse(talviviaAddFragment.getSe2Edit().getText().toString()));
                    allotment.setSe3(NumberParser.parse(talviviaAddFragment.getSe3Edit().getText().toString()));
                    // A non-null talviviaObject means editing: the allotment goes to the view
                    // model on Dispatchers.b and no result intent is set; a new allotment is
                    // instead returned to the caller with result code -1 (RESULT_OK) in the DATA
                    // and UPDATE extras.
                    boolean update = talviviaAddFragment.talviviaObject != null;
                    if (update) {
                        TalviviaViewModel talviviaViewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(TalviviaViewModel.class);
                        AppUtils.launch(ViewModelScopes.of(talviviaViewModel), Dispatchers.b, 0, new DeleteSubjectLambda(talviviaViewModel, allotment, null), 2);
                        AppUtils.showToast("Talvivia updated..!", talviviaAddFragment.Q(), (byte) 1);
                    } else {
                        intentResult.putExtra("com.dravivik.cce.talvivia.DATA", allotment);
                        intentResult.putExtra("com.dravivik.cce.talvivia.UPDATE", update);
                        System.out.println("talvivia***** " + update);
                        talviviaAddFragment.O().setResult(-1, intentResult);
                    }
                }
                // Reached from all three paths, so the host activity closes whether the form was
                // empty, edited or new.
                talviviaAddFragment.O().finish();
                return;
            case 18:
                FeseEvaluationAddFragment feseEvaluationAddFragment = (FeseEvaluationAddFragment) this.target;
                Intent evaluationIntent = new Intent();
                // Kind 18: same flow as kind 17 but for an evaluation; both the subject and the
                // student field must be non-empty, otherwise result code 0 is returned.
                Evaluation evaluation = new Evaluation(null, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
                if (!TextUtils.isEmpty(feseEvaluationAddFragment.getSubjectInput().getText()) && !TextUtils.isEmpty(feseEvaluationAddFragment.getStudentInput().getText())) {
                    Setting setting12 = feseEvaluationAddFragment.stdDivInfo;
                    evaluation.setStd(setting12.getStd());
                    Setting setting13 = feseEvaluationAddFragment.stdDivInfo;
                    evaluation.setDiv(setting13.getDiv());
                    evaluation.setStudentId(feseEvaluationAddFragment.getStudentInput().getTag().toString());
                    evaluation.setSubjectId(Byte.parseByte(feseEvaluationAddFragment.getSubjectInput().getTag().toString()));
                    String studentId = evaluation.getStudentId();
                    Setting setting14 = feseEvaluationAddFragment.stdDivInfo;
                    // The id is the student tag text followed by sem and subject id, e.g. student
                    // S12, sem 1, subject 4 gives S1214.
                    evaluation.setId(studentId + setting14.getSem() + evaluation.getSubjectId());
                    Setting setting15 = feseEvaluationAddFragment.stdDivInfo;
                    evaluation.setYear(setting15.getYear());
                    Setting setting16 = feseEvaluationAddFragment.stdDivInfo;
                    evaluation.setSem(setting16.getSem());
                    evaluation.setFe1(NumberParser.parse(feseEvaluationAddFragment.getFeInput1().getText().toString()));
                    evaluation.setFe2(NumberParser.parse(feseEvaluationAddFragment.getFeInput2().getText().toString()));
                    evaluation.setFe3(NumberParser.parse(feseEvaluationAddFragment.getFeInput3().getText().toString()));
                    evaluation.setFe4(NumberParser.parse(feseEvaluationAddFragment.getFeInput4().getText().toString()));
                    evaluation.setFe5(NumberParser.parse(feseEvaluationAddFragment.getFeInput5().getText().toString()));
                    evaluation.setFe6(NumberParser.parse(feseEvaluationAddFragment.getFeInput6().getText().toString()));
                    evaluation.setFe7(NumberParser.parse(feseEvaluationAddFragment.getFeInput7().getText().toString()));
                    evaluation.setFe8(NumberParser.parse(feseEvaluationAddFragment.getFeInput8().getText().toString()));
                    evaluation.setSe1(NumberParser.parse(feseEvaluationAddFragment.getSeInput1().getText().toString()));
                    evaluation.setSe2(NumberParser.parse(feseEvaluationAddFragment.getSeInput2().getText().toString()));
                    evaluation.setSe3(NumberParser.parse(feseEvaluationAddFragment.getSeInput3().getText().toString()));
                    // Editing an existing evaluationRecord sends the record to the view model and
                    // sets no result; a new one is returned with result code -1.
                    boolean evaluationUpdate = feseEvaluationAddFragment.evaluationRecord != null;
                    if (evaluationUpdate) {
                        EvaluationViewModel evaluationViewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(EvaluationViewModel.class);
                        AppUtils.launch(ViewModelScopes.of(evaluationViewModel), Dispatchers.b, 0, new StudentLoadContinuation(evaluationViewModel, evaluation, null), 2);
                        AppUtils.showToast("Evaluation updated..!", feseEvaluationAddFragment.Q(), (byte) 1);
                    } else {
                        evaluationIntent.putExtra("com.dravivik.cce.evaluation.DATA", evaluation);
                        evaluationIntent.putExtra("com.dravivik.cce.evaluation.UPDATE", evaluationUpdate);
                        System.out.println("evaluation***** " + evaluationUpdate);
                        feseEvaluationAddFragment.O().setResult(-1, evaluationIntent);
                    }
                } else {
                    feseEvaluationAddFragment.O().setResult(0, evaluationIntent);
                }
                feseEvaluationAddFragment.O().finish();
                return;
            case 19:
                NoteFragment noteFragment = (NoteFragment) this.target;
                Intent intent2 = new Intent();
                // Kind 19: builds a note from the form; only the subject field is checked for
                // emptiness, so the student tag and note text are used as they are.
                NoteRecord item = new NoteRecord(null, (byte) 0, (byte) 0, (byte) 0, (byte) 0, "", null, null, 223, null);
                if (TextUtils.isEmpty(noteFragment.getSubjectEntry().getText())) {
                    noteFragment.O().setResult(0, intent2);
                } else {
                    Setting setting17 = noteFragment.stdDivInfo;
                    item.setYear(setting17.getYear());
                    Setting setting18 = noteFragment.stdDivInfo;
                    item.setStd(setting18.getStd());
                    Setting setting19 = noteFragment.stdDivInfo;
                    item.setDiv(setting19.getDiv());
                    Setting setting20 = noteFragment.stdDivInfo;
                    item.setSem(setting20.getSem());
                    item.setSubjectId(Byte.parseByte(noteFragment.getSubjectEntry().getTag().toString()));
                    item.setStudentId(noteFragment.getStudentEntry().getTag().toString());
                    String studentId2 = item.getStudentId();
                    Setting setting21 = noteFragment.stdDivInfo;
                    // The note id follows the evaluation scheme: student id, then sem, then
                    // subject id.
                    item.setId(studentId2 + setting21.getSem() + item.getSubjectId());
                    item.setNote(noteFragment.getNoteEntry().getText().toString());
                    StudentViewModel studentViewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(StudentViewModel.class);
                    NoteViewModel vm = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(NoteViewModel.class);
                    SubstituteViewModel substituteViewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(SubstituteViewModel.class);
                    // When currentNote exists, only its note text is replaced and it is saved
                    // through NoteViewModel; the newly built item is then not returned and no
                    // result code is set.
                    boolean update2 = noteFragment.currentNote != null;
                    if (update2) {
                        NoteRecord noteRecord = noteFragment.currentNote;
                        noteRecord.setNote(noteFragment.getNoteEntry().getText().toString());
                        NoteViewModel noteViewModel = vm;
                        NoteRecord noteRecord2 = noteFragment.currentNote;
                        noteViewModel.saveNote(noteRecord2);
                        AppUtils.showToast("Note updated..!", noteFragment.Q(), (byte) 1);
                    } else {
                        // A new note goes back in the result intent under the DATA extra, with
                        // UPDATE false and result code -1.
                        intent2.putExtra("com.dravivik.cce.note.DATA", item);
                        System.out.println("reply01-->" + item);
                        intent2.putExtra("com.dravivik.cce.note.UPDATE", update2);
                        noteFragment.O().setResult(-1, intent2);
                    }
                }
                noteFragment.O().finish();
                return;
            case 20:
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.target;
                // Kind 20: completes the import for the activity's schoolCode, then shows a
                // confirmation toast on that activity.
                AppUtils.finishImport(onboardingActivity.schoolCode);
                AppUtils.showToast("File imported successfully.", onboardingActivity, (byte) 1);
                return;
            case 21:
                OnboardingAdapter onboardingAdapter = (OnboardingAdapter) this.target;
                // Kind 21: asks the system document picker for an openable file of any text
                // subtype; the chosen document arrives through documentLauncher's callback.
                Intent openIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                openIntent.addCategory("android.intent.category.OPENABLE");
                openIntent.setType("text/*");
                onboardingAdapter.documentLauncher.launch(openIntent);
                return;
            case 22:
                ClassInfoAdapter classInfoAdapter = (ClassInfoAdapter) this.target;
                ClassInfoAdapter.refresh(classInfoAdapter);
                return;
            case 23:
                InfoAdapter infoAdapter = (InfoAdapter) this.target;
                AppUtils.showToast("Please update profile.", infoAdapter.context, (byte) 1);
                return;
            case 24:
                BaseActivity.runPending((BaseActivity) this.target);
                return;
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T do nothing at run time, so the original exception is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e), and the method never returns.
        throw (T) thrown;
    }
}

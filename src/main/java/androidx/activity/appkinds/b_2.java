/*
 * Runs one of nine UI actions chosen by kind, 16 to 24, each casting target to the one type that
 * kind expects. Kinds 17, 18 and 19 read an add or edit form into an Allotment, Evaluation or
 * Notes record. If the form already holds a record, that record is saved through a view model.
 * Otherwise the new record goes back to the caller as an Intent extra with result code -1. An
 * empty key field gives result 0, and all three then finish the activity. Kinds 16 and 21 open
 * other screens, 20 and 23 show toasts, 22 and 24 hand off to helpers, and any other kind matches
 * no case and does nothing.
 */
package androidx.activity;

import app.filter.BaseActivity;
import app.talvivia.TalviviaAddFragment;
import app.talvivia.TalviviaFragment;
import app.talvivia.TalviviaViewModel;
import app.talvivia.DeleteSubjectLambda;
import app.home.ClassInfoAdapter;
import app.school2.InfoAdapter;
import app.model.Allotment;
import app.model.Evaluation;
import app.model.Notes;
import app.model.Setting;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.Dispatchers;

import com.dravivik.cce._talvivia.AddUpdateTalviviaActivity;
import com.dravivik.cce._onboarding.OnboardingActivity;

import app.evaluation.FeseEvaluationAddFragment;
import app.evaluation.StudentLoadContinuation;
import app.evaluation.EvaluationViewModel;

import app.notes.NoteFragment;
import app.notes.NoteViewModel;

import app.onboarding.OnboardingAdapter;

import app.student.StudentViewModel;
import app.substitute.SubstituteViewModel;

import kotlin.text.StringsKt;

import app.util.AppUtils;

/**
 * The app kinds (16-24) of the R8 Runnable group androidx.activity.b_2 (androidx/activity/b_2.java,
 * out of the build: its kinds 0-15 are androidx, Room, material and Firebase internals).
 */
public final class b_2 implements Runnable {
    /**
     * Each kind expects a target of one matching type; a mismatched pair fails with
     * ClassCastException when run.
     */
    public final int kind;
    /**
     * Typed as Object so one class can carry the target of every kind; it is cast only inside run,
     * in the branch for that kind.
     */
    public final Object target;

    /**
     * The arguments are target first and kind second, the reverse of the field order.
     */
    public b_2(Object target, int kind) {
        // Nothing checks kind here, so a kind outside 16..24 is only noticed when run matches no
        // case and returns quietly.
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case ends with return, so exactly one body runs per call, and there is no
        // fall-through between kinds.
        int i = this.kind;
        switch (i) {
            case 16:
                TalviviaFragment talviviaListFragment = (TalviviaFragment) this.target;
                // The add screen gets the list's filterSetting under "year-sem-std-div-sub", so
                // the new allotment is made for the class the list is showing.
                Intent intent = new Intent(talviviaListFragment.getContext(), AddUpdateTalviviaActivity.class);
                intent.putExtra("year-sem-std-div-sub", talviviaListFragment.filterSetting);
                // Request code 2 identifies this launch when the result comes back.
                talviviaListFragment.startActivityForResult(intent, 2, null);
                return;
            case 17:
                TalviviaAddFragment talviviaAddFragment = (TalviviaAddFragment) this.target;
                // This Intent is used by both the cancel and the insert paths; the update path
                // never attaches it to a result.
                Intent intentResult = new Intent();
                // The Allotment is created before the empty check, so on cancel it is built but
                // never filled or sent.
                Allotment allotment = new Allotment();
                // An empty subject cancels with result code 0 (RESULT_CANCELED), and nothing is
                // saved.
                if (TextUtils.isEmpty(talviviaAddFragment.getSubjectEdit().getText())) {
                    talviviaAddFragment.requireActivity().setResult(0, intentResult);
                } else {
                    // stdDivObject is read again for every field and must be non-null here, or a
                    // NullPointerException is thrown before any result is set or the screen
                    // finishes.
                    Setting setting = talviviaAddFragment.stdDivObject;
                    allotment.setStd(setting.getStd());
                    Setting setting2 = talviviaAddFragment.stdDivObject;
                    allotment.setDiv(setting2.getDiv());
                    Setting setting3 = talviviaAddFragment.stdDivObject;
                    byte year = setting3.getYear();
                    Setting setting4 = talviviaAddFragment.stdDivObject;
                    byte std = setting4.getStd();
                    Setting setting5 = talviviaAddFragment.stdDivObject;
                    // The parts are joined as decimal text with no separator. For example, year
                    // 24, std 5 and div 1 give "2451".
                    allotment.setStdDivId("" + year + std + setting5.getDiv());
                    // Byte.parseByte throws NumberFormatException unless the tag text is a decimal
                    // in -128..127.
                    allotment.setSubjectId(Byte.parseByte(talviviaAddFragment.getSubjectEdit().getTag().toString()));
                    Setting setting6 = talviviaAddFragment.stdDivObject;
                    byte year2 = setting6.getYear();
                    Setting setting7 = talviviaAddFragment.stdDivObject;
                    byte std2 = setting7.getStd();
                    Setting setting8 = talviviaAddFragment.stdDivObject;
                    byte div = setting8.getDiv();
                    Setting setting9 = talviviaAddFragment.stdDivObject;
                    // The id appends sem and subject to the same parts. For example, 24, 5, 1, sem
                    // 2 and subject 3 give "245123".
                    allotment.setId("" + year2 + std2 + div + setting9.getSem() + allotment.getSubjectId());
                    Setting setting10 = talviviaAddFragment.stdDivObject;
                    allotment.setYear(setting10.getYear());
                    Setting setting11 = talviviaAddFragment.stdDivObject;
                    allotment.setSem(setting11.getSem());
                    // toByteOrNull gives null, not 0, for blank text, non-digits or values outside
                    // -128..127. For example, "" and "300" both store null, while "12" stores 12.
                    // The same rule holds for all eleven mark fields.
                    allotment.setFe1(StringsKt.toByteOrNull(talviviaAddFragment.getFe1Edit().getText().toString()));
                    allotment.setFe2(StringsKt.toByteOrNull(talviviaAddFragment.getFe2Edit().getText().toString()));
                    allotment.setFe3(StringsKt.toByteOrNull(talviviaAddFragment.getFe3Edit().getText().toString()));
                    allotment.setFe4(StringsKt.toByteOrNull(talviviaAddFragment.getFe4Edit().getText().toString()));
                    allotment.setFe5(StringsKt.toByteOrNull(talviviaAddFragment.getFe5Edit().getText().toString()));
                    allotment.setFe6(StringsKt.toByteOrNull(talviviaAddFragment.getFe6Edit().getText().toString()));
                    allotment.setFe7(StringsKt.toByteOrNull(talviviaAddFragment.getFe7Edit().getText().toString()));
                    allotment.setFe8(StringsKt.toByteOrNull(talviviaAddFragment.getFe8Edit().getText().toString()));
                    allotment.setSe1(StringsKt.toByteOrNull(talviviaAddFragment.getSe1Edit().getText().toString()));
                    allotment.setSe2(StringsKt.toByteOrNull(talviviaAddFragment.getSe2Edit().getText().toString()));
                    allotment.setSe3(StringsKt.toByteOrNull(talviviaAddFragment.getSe3Edit().getText().toString()));
                    // The update path saves through the view model and sets no result itself. The
                    // insert path returns the allotment with RESULT_OK (-1).
                    boolean update = talviviaAddFragment.talviviaObject != null;
                    if (update) {
                        // Each update makes a new view model through an AndroidViewModelFactory
                        // over a new Application. The save runs on the IO dispatcher in that
                        // model's scope, with DeleteSubjectLambda given the model and the built
                        // allotment.
                        TalviviaViewModel talviviaViewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(TalviviaViewModel.class);
                        AppUtils.launch(ViewModelKt.getViewModelScope(talviviaViewModel), Dispatchers.getIO(), 0, new DeleteSubjectLambda(talviviaViewModel, allotment), 2);
                        AppUtils.showToast("Talvivia updated..!", talviviaAddFragment.requireContext(), (byte) 1);
                    } else {
                        // The caller reads the returned allotment from this extra key;
                        // SubjectMarksAdapter's result callback looks for the same key.
                        intentResult.putExtra("com.dravivik.cce.talvivia.DATA", allotment);
                        // Inside this branch update is always false.
                        intentResult.putExtra("com.dravivik.cce.talvivia.UPDATE", update);
                        System.out.println("talvivia***** " + update);
                        talviviaAddFragment.requireActivity().setResult(-1, intentResult);
                    }
                }
                // finish() runs on every path, after any result has been set.
                talviviaAddFragment.requireActivity().finish();
                return;
            case 18:
                FeseEvaluationAddFragment feseEvaluationAddFragment = (FeseEvaluationAddFragment) this.target;
                Intent evaluationIntent = new Intent();
                Evaluation evaluation = new Evaluation();
                // Both subject and student must be non-empty; otherwise the screen cancels with
                // result code 0.
                if (!TextUtils.isEmpty(feseEvaluationAddFragment.getSubjectInput().getText()) && !TextUtils.isEmpty(feseEvaluationAddFragment.getStudentInput().getText())) {
                    // stdDivInfo must be non-null for the same reason as stdDivObject; it supplies
                    // std, div, year and sem.
                    Setting setting12 = feseEvaluationAddFragment.stdDivInfo;
                    evaluation.setStd(setting12.getStd());
                    Setting setting13 = feseEvaluationAddFragment.stdDivInfo;
                    evaluation.setDiv(setting13.getDiv());
                    // Non-empty text does not guarantee a tag: if the student field's tag was
                    // never set, getTag() is null and toString throws NullPointerException.
                    evaluation.setStudentId(feseEvaluationAddFragment.getStudentInput().getTag().toString());
                    // Same rule: the tag text must parse as a byte.
                    evaluation.setSubjectId(Byte.parseByte(feseEvaluationAddFragment.getSubjectInput().getTag().toString()));
                    String studentId = evaluation.getStudentId();
                    Setting setting14 = feseEvaluationAddFragment.stdDivInfo;
                    // The id is the student id followed by sem and subject. For example, "S12"
                    // with sem 2 and subject 3 gives "S1223".
                    evaluation.setId(studentId + setting14.getSem() + evaluation.getSubjectId());
                    Setting setting15 = feseEvaluationAddFragment.stdDivInfo;
                    evaluation.setYear(setting15.getYear());
                    Setting setting16 = feseEvaluationAddFragment.stdDivInfo;
                    evaluation.setSem(setting16.getSem());
                    // Each blank or out-of-range mark becomes null, as in kind 17.
                    evaluation.setFe1(StringsKt.toByteOrNull(feseEvaluationAddFragment.getFeInput1().getText().toString()));
                    evaluation.setFe2(StringsKt.toByteOrNull(feseEvaluationAddFragment.getFeInput2().getText().toString()));
                    evaluation.setFe3(StringsKt.toByteOrNull(feseEvaluationAddFragment.getFeInput3().getText().toString()));
                    evaluation.setFe4(StringsKt.toByteOrNull(feseEvaluationAddFragment.getFeInput4().getText().toString()));
                    evaluation.setFe5(StringsKt.toByteOrNull(feseEvaluationAddFragment.getFeInput5().getText().toString()));
                    evaluation.setFe6(StringsKt.toByteOrNull(feseEvaluationAddFragment.getFeInput6().getText().toString()));
                    evaluation.setFe7(StringsKt.toByteOrNull(feseEvaluationAddFragment.getFeInput7().getText().toString()));
                    evaluation.setFe8(StringsKt.toByteOrNull(feseEvaluationAddFragment.getFeInput8().getText().toString()));
                    evaluation.setSe1(StringsKt.toByteOrNull(feseEvaluationAddFragment.getSeInput1().getText().toString()));
                    evaluation.setSe2(StringsKt.toByteOrNull(feseEvaluationAddFragment.getSeInput2().getText().toString()));
                    evaluation.setSe3(StringsKt.toByteOrNull(feseEvaluationAddFragment.getSeInput3().getText().toString()));
                    // When a record already exists, it is saved through the view model and no
                    // result is set. Otherwise the new evaluation is returned with RESULT_OK.
                    boolean evaluationUpdate = feseEvaluationAddFragment.evaluationRecord != null;
                    if (evaluationUpdate) {
                        EvaluationViewModel evaluationViewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(EvaluationViewModel.class);
                        // The update is handed to StudentLoadContinuation with the view model and
                        // the freshly built evaluation, on the IO dispatcher.
                        AppUtils.launch(ViewModelKt.getViewModelScope(evaluationViewModel), Dispatchers.getIO(), 0, new StudentLoadContinuation(evaluationViewModel, evaluation, null), 2);
                        AppUtils.showToast("Evaluation updated..!", feseEvaluationAddFragment.requireContext(), (byte) 1);
                    } else {
                        // Only a new evaluation is returned; the update flag beside it is false on
                        // this path.
                        evaluationIntent.putExtra("com.dravivik.cce.evaluation.DATA", evaluation);
                        evaluationIntent.putExtra("com.dravivik.cce.evaluation.UPDATE", evaluationUpdate);
                        System.out.println("evaluation***** " + evaluationUpdate);
                        feseEvaluationAddFragment.requireActivity().setResult(-1, evaluationIntent);
                    }
                } else {
                    // The cancel result carries an Intent with no extras, so a caller must not
                    // expect data when the code is 0.
                    feseEvaluationAddFragment.requireActivity().setResult(0, evaluationIntent);
                }
                // finish runs after setResult on all three paths, so the result is in place when
                // the screen closes.
                feseEvaluationAddFragment.requireActivity().finish();
                return;
            case 19:
                NoteFragment noteFragment = (NoteFragment) this.target;
                Intent intent2 = new Intent();
                // The placeholder values given to the constructor are overwritten field by field
                // below when the subject is set; on cancel the object is simply dropped.
                Notes item = new Notes("", (byte) 1, (byte) 1, (byte) 1, (byte) 1, "", null, null);
                // An empty subject cancels with result code 0, and no note is built.
                if (TextUtils.isEmpty(noteFragment.getSubjectEntry().getText())) {
                    noteFragment.requireActivity().setResult(0, intent2);
                } else {
                    // currentClass must be non-null; it gives year, std, div and sem to the note.
                    Setting setting17 = noteFragment.currentClass;
                    item.setYear(setting17.getYear());
                    Setting setting18 = noteFragment.currentClass;
                    item.setStd(setting18.getStd());
                    Setting setting19 = noteFragment.currentClass;
                    item.setDiv(setting19.getDiv());
                    Setting setting20 = noteFragment.currentClass;
                    item.setSem(setting20.getSem());
                    // As in kinds 17 and 18, the subject tag must be text that parses to a byte,
                    // or NumberFormatException is thrown.
                    item.setSubjectId(Byte.parseByte(noteFragment.getSubjectEntry().getTag().toString()));
                    // The student tag is used as text, so it is not parsed or checked for range.
                    item.setStudentId(noteFragment.getStudentEntry().getTag().toString());
                    String studentId2 = item.getStudentId();
                    Setting setting21 = noteFragment.currentClass;
                    // The note id is built exactly like the evaluation id, from student id, sem
                    // and subject, so both records of one student, sem and subject share the same
                    // id text.
                    item.setId(studentId2 + setting21.getSem() + item.getSubjectId());
                    item.setNote(noteFragment.getNoteEntry().getText().toString());
                    StudentViewModel studentViewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(StudentViewModel.class);
                    // vm is the view model that saves an edited note; a new note is not saved
                    // here.
                    NoteViewModel vm = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(NoteViewModel.class);
                    SubstituteViewModel substituteViewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(SubstituteViewModel.class);
                    boolean update2 = noteFragment.currentNote != null;
                    // On update, only the note text of the existing record changes and is saved.
                    // Its other fields keep their stored values.
                    if (update2) {
                        // The built item is dropped on this path; the stored record keeps its own
                        // id, class and subject, and only its note text is replaced.
                        Notes noteRecord = noteFragment.currentNote;
                        noteRecord.setNote(noteFragment.getNoteEntry().getText().toString());
                        NoteViewModel noteViewModel = vm;
                        Notes noteRecord2 = noteFragment.currentNote;
                        // saveNote receives the same currentNote object that was just changed, so
                        // the fragment's copy and the saved copy match.
                        noteViewModel.saveNote(noteRecord2);
                        AppUtils.showToast("Note updated..!", noteFragment.requireContext(), (byte) 1);
                    } else {
                        // A new note goes back to the caller with RESULT_OK (-1) instead of being
                        // saved here.
                        intent2.putExtra("com.dravivik.cce.note.DATA", item);
                        // item is printed with string concatenation, so this line shows the item's
                        // toString output.
                        System.out.println("reply01-->" + item);
                        intent2.putExtra("com.dravivik.cce.note.UPDATE", update2);
                        noteFragment.requireActivity().setResult(-1, intent2);
                    }
                }
                // The screen always finishes, whether it cancelled, updated or returned a new
                // note.
                noteFragment.requireActivity().finish();
                return;
            case 20:
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.target;
                // The import uses the activity's stored schoolCode. This action shows a toast but
                // does not finish or leave the activity.
                AppUtils.finishImport(onboardingActivity.schoolCode);
                AppUtils.showToast("File imported successfully.", onboardingActivity, (byte) 1);
                return;
            case 21:
                OnboardingAdapter onboardingAdapter = (OnboardingAdapter) this.target;
                Intent openIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                openIntent.addCategory("android.intent.category.OPENABLE");
                openIntent.setType("text/*");
                // The picked document comes back through the adapter's launcher, whose callback
                // decides what to do with it.
                onboardingAdapter.launcher.launch(openIntent);
                return;
            case 22:
                ClassInfoAdapter classInfoAdapter = (ClassInfoAdapter) this.target;
                // The adapter is passed to the companion helper, which does the work itself.
                ClassInfoAdapter.Companion.openAppInfo(classInfoAdapter);
                return;
            case 23:
                InfoAdapter infoAdapter = (InfoAdapter) this.target;
                // The toast uses the adapter's own context field, not a view's context.
                AppUtils.showToast("Please update profile.", infoAdapter.context, (byte) 1);
                return;
            case 24:
                // Back handling is passed to a static helper on BaseActivity with the activity as
                // its argument.
                BaseActivity.onBackPressed$lambda$4((BaseActivity) this.target);
                return;
        }
    }
}

/*
 * Handles clicks on the add/edit student form that AddStudentFragment hosts. One listener class
 * serves several buttons, and the action code fixed at construction picks the branch of onClick
 * that runs. Code 0 blanks the form's text fields, 1 closes the host activity, 2 checks and saves
 * the entered student, 3 opens a birth-date picker, and any other code opens an admission-date
 * picker. Every branch reads the host fragment's view fields directly, so it can only run after
 * those views are bound; a field that is still null makes the branch throw an
 * UninitializedPropertyAccessException that names it.
 */
package app.student;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.model.Setting;
import app.model.Student;
import app.util.AppUtils;
import app.text.Formatter;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state beyond its two final fields, so each button gets its own instance built with the
 * matching action code; instances share only the host fragment they point at.
 */
public final class StudentFormClickListener implements View.OnClickListener {

    /**
     * Picks the branch of onClick: 0 clears, 1 closes, 2 saves, 3 picks the birth date, and any
     * other value picks the admission date.
     */
    public final int action;
    /**
     * Fragment whose views and fields every branch reads; it also supplies the context for
     * messages and dialogs and the activity to finish or return a result to.
     */
    public final AddStudentFragment host;

    public StudentFormClickListener(AddStudentFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied to locals once, and the switch works only on these copies.
        int action = this.action;
        AddStudentFragment host = this.host;
        switch (action) {
            case 0:
                // clear the form
                int i = AddStudentFragment.INITIAL_VALUE;
                // A null host fails here, before any view is touched.
                Intrinsics.checkNotNullParameter(host, "this$0");
                TextView componentTextView = host.studentName;
                // Each view field is checked before use because it stays null until the host binds
                // its views. The helper throws an UninitializedPropertyAccessException naming the
                // field, so the throw null after it is never reached.
                if (componentTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentName");
                    throw null;
                }
                componentTextView.setText("");
                TextView componentTextView2 = host.studentRoll1;
                if (componentTextView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentRoll1");
                    throw null;
                }
                componentTextView2.setText("");
                TextView componentTextView3 = host.studentRoll2;
                if (componentTextView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentRoll2");
                    throw null;
                }
                componentTextView3.setText("");
                // Register number, birth date and admission date are reached through host getters,
                // and this method clears them without its own null check.
                host.getStudentRegister().setText("");
                host.getStudentBirthDate().setText("");
                TextView componentTextView4 = host.studentMotherTongue;
                if (componentTextView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentMotherTongue");
                    throw null;
                }
                componentTextView4.setText("");
                TextView componentTextView5 = host.studentMedium;
                if (componentTextView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentMedium");
                    throw null;
                }
                componentTextView5.setText("");
                host.getStudentAdmissionDate().setText("");
                TextView componentTextView6 = host.studentMotherName;
                if (componentTextView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentMotherName");
                    throw null;
                }
                componentTextView6.setText("");
                TextView componentTextView7 = host.studentMotherOccupation;
                if (componentTextView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentMotherOccupation");
                    throw null;
                }
                componentTextView7.setText("");
                TextView componentTextView8 = host.studentMotherPhone;
                if (componentTextView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentMotherPhone");
                    throw null;
                }
                componentTextView8.setText("");
                TextView componentTextView9 = host.studentFatherName;
                if (componentTextView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentFatherName");
                    throw null;
                }
                componentTextView9.setText("");
                TextView componentTextView10 = host.studentFatherOccupation;
                if (componentTextView10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentFatherOccupation");
                    throw null;
                }
                componentTextView10.setText("");
                TextView componentTextView11 = host.studentFatherPhone;
                if (componentTextView11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentFatherPhone");
                    throw null;
                }
                componentTextView11.setText("");
                TextView componentTextView12 = host.studentAddress;
                if (componentTextView12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentAddress");
                    throw null;
                }
                componentTextView12.setText("");
                TextView componentTextView13 = host.studentSaralId;
                if (componentTextView13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentSaralId");
                    throw null;
                }
                componentTextView13.setText("");
                TextView componentTextView14 = host.studentUid;
                if (componentTextView14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentUid");
                    throw null;
                }
                componentTextView14.setText("");
                TextView componentTextView15 = host.studentAcNo;
                if (componentTextView15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentAcNo");
                    throw null;
                }
                componentTextView15.setText("");
                TextView componentTextView16 = host.studentAcBranch;
                if (componentTextView16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentAcBranch");
                    throw null;
                }
                componentTextView16.setText("");
                TextView componentTextView17 = host.studentAcIfsc;
                if (componentTextView17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentAcIfsc");
                    throw null;
                }
                componentTextView17.setText("");
                TextView componentTextView18 = host.studentHeight1;
                if (componentTextView18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentHeight1");
                    throw null;
                }
                componentTextView18.setText("");
                TextView componentTextView19 = host.studentHeight2;
                if (componentTextView19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentHeight2");
                    throw null;
                }
                componentTextView19.setText("");
                TextView componentTextView20 = host.studentWeight1;
                if (componentTextView20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentWeight1");
                    throw null;
                }
                componentTextView20.setText("");
                TextView componentTextView21 = host.studentWeight2;
                if (componentTextView21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studentWeight2");
                    throw null;
                }
                componentTextView21.setText("");
                // Gender and cast are not reset in this branch, so their text and tags keep
                // whatever they held before the clear.
                return;
            case 1:
                // close the form
                int i2 = AddStudentFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Ends the host activity without calling setResult, so the caller gets the default
                // cancelled result and no student data.
                host.requireActivity().finish();
                return;
            case 2:
                // save the student
                int i3 = AddStudentFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                EditText editText = host.studentName;
                if (editText != null) {
                    // Name, register number, gender and cast must all be non-empty, otherwise the
                    // message below is shown and nothing is saved or closed. TextUtils.isEmpty
                    // also counts null text as empty.
                    if (!TextUtils.isEmpty(editText.getText()) && !TextUtils.isEmpty(host.getStudentRegister().getText()) && !TextUtils.isEmpty(host.getStudentGender().getText()) && !TextUtils.isEmpty(host.getStudentCast().getText())) {
                        // The academic year comes from the app's current setting, not from the
                        // form, while standard and division come from fields on the host fragment.
                        Setting setting = AppUtils.getCurrentSetting(host.requireContext());
                        Student studentRecord = new Student();
                        studentRecord.setStd(host.standard);
                        studentRecord.setDiv(host.division);
                        studentRecord.setYear(setting.getYear());
                        EditText editText2 = host.studentName;
                        if (editText2 != null) {
                            // The name is stored exactly as typed; surrounding spaces are not
                            // trimmed.
                            studentRecord.setName(editText2.getText().toString());
                            EditText editText3 = host.studentRoll1;
                            if (editText3 != null) {
                                // toByteOrNull returns null for blank text, non-digits or values
                                // outside -128..127, so "130" gives null. A roll number can
                                // therefore be stored as null without any error being shown.
                                studentRecord.setRollNoSem1(StringsKt.toByteOrNull(editText3.getText().toString()));
                                EditText editText4 = host.studentRoll2;
                                if (editText4 != null) {
                                    studentRecord.setRollNoSem2(StringsKt.toByteOrNull(editText4.getText().toString()));
                                    // Gender and cast are read from each view's tag, not from its
                                    // shown text, so a tag must be set when a choice is made. A
                                    // null tag makes toString throw a NullPointerException.
                                    studentRecord.setGender(host.getStudentGender().getTag().toString());
                                    studentRecord.setCastId(host.getStudentCast().getTag().toString());
                                    studentRecord.setRegNo(host.getStudentRegister().getText().toString());
                                    studentRecord.setBirthDate(host.getStudentBirthDate().getText().toString());
                                    // The leading empty string forces text concatenation, so year,
                                    // standard, division, a literal 0 and the register number are
                                    // joined rather than added. If the year is 7, the standard 5,
                                    // the division 2 and the Reg.No 117, the id is "7520117". The
                                    // same register number in the same class and year always
                                    // yields the same id.
                                    studentRecord.setId(studentRecord.getYear() + "" + host.standard + host.division + "0" + studentRecord.getRegNo());
                                    TextView autoCompleteTextView = host.studentMotherTongue;
                                    if (autoCompleteTextView != null) {
                                        // String.valueOf turns null text into the word null
                                        // instead of throwing, unlike the toString calls used on
                                        // the EditText fields.
                                        studentRecord.setMotherTongue(String.valueOf(autoCompleteTextView.getText()));
                                        TextView autoCompleteTextView2 = host.studentMedium;
                                        if (autoCompleteTextView2 != null) {
                                            studentRecord.setMedium(String.valueOf(autoCompleteTextView2.getText()));
                                            // The admission date is taken as shown in its field;
                                            // no date parsing or checking happens here.
                                            studentRecord.setAdmissionDate(String.valueOf(host.getStudentAdmissionDate().getText()));
                                            TextView autoCompleteTextView3 = host.studentMotherName;
                                            if (autoCompleteTextView3 != null) {
                                                studentRecord.setMotherName(String.valueOf(autoCompleteTextView3.getText()));
                                                EditText editText5 = host.studentMotherOccupation;
                                                if (editText5 != null) {
                                                    studentRecord.setMotherWork(editText5.getText().toString());
                                                    EditText editText6 = host.studentMotherPhone;
                                                    if (editText6 != null) {
                                                        studentRecord.setMotherPhone(editText6.getText().toString());
                                                        EditText editText7 = host.studentFatherName;
                                                        if (editText7 != null) {
                                                            studentRecord.setFatherName(editText7.getText().toString());
                                                            EditText editText8 = host.studentFatherOccupation;
                                                            if (editText8 != null) {
                                                                studentRecord.setFatherWork(editText8.getText().toString());
                                                                EditText editText9 = host.studentFatherPhone;
                                                                if (editText9 != null) {
                                                                    studentRecord.setFatherPhone(editText9.getText().toString());
                                                                    EditText editText10 = host.studentAddress;
                                                                    if (editText10 != null) {
                                                                        studentRecord.setAddress(editText10.getText().toString());
                                                                        EditText editText11 = host.studentSaralId;
                                                                        if (editText11 != null) {
                                                                            studentRecord.setStudentID(editText11.getText().toString());
                                                                            EditText editText12 = host.studentUid;
                                                                            if (editText12 != null) {
                                                                                studentRecord.setAdhaar(editText12.getText().toString());
                                                                                EditText editText13 = host.studentAcNo;
                                                                                if (editText13 != null) {
                                                                                    studentRecord.setAccount(editText13.getText().toString());
                                                                                    EditText editText14 = host.studentAcBranch;
                                                                                    if (editText14 != null) {
                                                                                        studentRecord.setBranch(editText14.getText().toString());
                                                                                        EditText editText15 = host.studentAcIfsc;
                                                                                        if (editText15 != null) {
                                                                                            studentRecord.setIFSC(editText15.getText().toString());
                                                                                            EditText editText16 = host.studentWeight1;
                                                                                            if (editText16 != null) {
                                                                                                // toIntOrNull leaves a weight or height null when
                                                                                                // its field is blank or not a whole number, so
                                                                                                // "32.5" gives null.
                                                                                                studentRecord.setWeightSem1(StringsKt.toIntOrNull(editText16.getText().toString()));
                                                                                                EditText editText17 = host.studentWeight2;
                                                                                                if (editText17 != null) {
                                                                                                    studentRecord.setWeightSem2(StringsKt.toIntOrNull(editText17.getText().toString()));
                                                                                                    EditText editText18 = host.studentHeight1;
                                                                                                    if (editText18 != null) {
                                                                                                        studentRecord.setHeightSem1(StringsKt.toIntOrNull(editText18.getText().toString()));
                                                                                                        EditText editText19 = host.studentHeight2;
                                                                                                        if (editText19 != null) {
                                                                                                            studentRecord.setHeightSem2(StringsKt.toIntOrNull(editText19.getText().toString()));
                                                                                                            // A student already set on the host marks this save
                                                                                                            // as an edit of an existing record; otherwise the
                                                                                                            // record is treated as new.
                                                                                                            boolean z = host.student != null;
                                                                                                            if (z) {
                                                                                                                // For an edit, the record is written at once through
                                                                                                                // a StudentViewModel built by the factory, and a
                                                                                                                // message naming the register number confirms the
                                                                                                                // update.
                                                                                                                StudentViewModel studentViewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(StudentViewModel.class);
                                                                                                                studentViewModel.saveStudent(studentRecord);
                                                                                                                // Formatter.concat builds the text "Reg.No <number>
                                                                                                                // updated..!" from its three parts in order.
                                                                                                                AppUtils.showMessage(Formatter.concat("Reg.No ", studentRecord.getRegNo(), " updated..!"), host.requireContext(), (byte) 1);
                                                                                                            } else {
                                                                                                                // A new student is not stored here. Instead it is
                                                                                                                // returned to the launching activity in the result
                                                                                                                // intent, and the UPDATE flag is always false on
                                                                                                                // this path because z is false here.
                                                                                                                Intent intent = new Intent();
                                                                                                                intent.putExtra("com.dravivik.cce.student.DATA", studentRecord);
                                                                                                                intent.putExtra("com.dravivik.cce.student.UPDATE", z);
                                                                                                                // -1 is Activity.RESULT_OK, the code the caller must
                                                                                                                // receive before it reads the DATA extra.
                                                                                                                host.requireActivity().setResult(-1, intent);
                                                                                                            }
                                                                                                            // Both paths close the activity, so after a
                                                                                                            // successful save the form is gone and cannot submit
                                                                                                            // twice.
                                                                                                            host.requireActivity().finish();
                                                                                                            return;
                                                                                                        }
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("studentHeight2");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("studentHeight1");
                                                                                                    throw null;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("studentWeight2");
                                                                                                throw null;
                                                                                            }
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("studentWeight1");
                                                                                            throw null;
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("studentAcIfsc");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("studentAcBranch");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("studentAcNo");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("studentUid");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("studentSaralId");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("studentAddress");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("studentFatherPhone");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("studentFatherOccupation");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("studentFatherName");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("studentMotherPhone");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("studentMotherOccupation");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("studentMotherName");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("studentMedium");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("studentMotherTongue");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("studentRoll2");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("studentRoll1");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("studentName");
                        throw null;
                    }
                    // Shown when any of the four required fields is empty, including when only
                    // gender or cast is missing, even though the text names only Reg.No and Name.
                    AppUtils.showMessage("Please Fill Reg.No / Name", host.requireContext(), (byte) 1);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("studentName");
                throw null;
            case 3:
                // pick the birth date
                int i4 = AddStudentFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The keyboard is hidden for the birth date field before the picker dialog opens.
                AppUtils.hideKeyboard(host.requireContext(), host.getStudentBirthDate());
                Context requireContext = host.requireContext();
                // The field's hint text goes to the picker. toString throws if the hint is null,
                // while the admission branch uses String.valueOf, which turns a missing hint into
                // the word null.
                String obj = host.getStudentBirthDate().getHint().toString();
                TextView tv = host.getStudentBirthDate();
                byte dt = 0;
                // getDateLimit gets selector 0 here (1 in the admission branch) and the class
                // standard, and its result is passed to the picker as the limit.
                int limit = AppUtils.getDateLimit(dt, host.standard);
                AppUtils.showDatePickerDialog(requireContext, obj, tv, limit);
                return;
            // Any action other than 0 to 3 ends up here, so an unexpected code opens the
            // admission-date picker instead of doing nothing.
            default:
                // pick the admission date
                int i5 = AddStudentFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                AppUtils.hideKeyboard(host.requireContext(), host.getStudentAdmissionDate());
                Context requireContext2 = host.requireContext();
                // String.valueOf keeps a null hint from throwing here.
                String valueOf = String.valueOf(host.getStudentAdmissionDate().getHint());
                TextView tv2 = host.getStudentAdmissionDate();
                byte dt2 = 1;
                // Selector 1 asks getDateLimit for the admission-date limit for this standard.
                int limit2 = AppUtils.getDateLimit(dt2, host.standard);
                AppUtils.showDatePickerDialog(requireContext2, valueOf, tv2, limit2);
                return;
        }
    }
}

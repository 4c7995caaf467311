/*
 * Handles a click with one of five behaviours chosen by the action code given at construction,
 * reading four untyped slots whose meaning depends on that code. Codes 0 and 1 open an
 * update/delete popup menu anchored on a row's option button. That menu has its item icons forced
 * visible through reflection, and its item clicks go to a DisplayTask built from the adapter, view
 * model and row item. Codes 2 and 3 open a list dialog or dropdown aimed at an EditText. Any other
 * code applies a chosen language to a BaseActivity, then dismisses the dialog.
 */
package app.attendance;

// Live copy of app/attendance/PopupClickListener.java (left out of the build: kinds 0/1 assigned PopupMenu's private listener field (popupMenu.e = ...)), tokens mended.

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dravivik.cce.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.filter.BaseActivity;
import app.menu.DisplayTask;
import app.model.Allotment;
import app.model.Attendance;
import app.onboarding.OnboardingAdapter;
import app.picker.SelectionPicker;
import app.student.StudentViewModel;
import app.subject.SubjectViewModel;
import app.talvivia.TalviviaViewHolder;
import app.talvivia.SubjectMarksAdapter;
import app.util.AppUtils;

/**
 * Each slot must hold the exact type its case casts to; a wrong type only fails with
 * ClassCastException when the view is clicked, not when the listener is built.
 */
public final class PopupClickListener implements View.OnClickListener {
    /**
     * 0 is an attendance row, 1 a subject marks row, 2 an onboarding year field, 3 a selection
     * picker field; every other value runs the language dialog branch.
     */
    public final int action;
    /**
     * The row item for cases 0 and 1, the option list for 2 and 3, and the dialog for the language
     * branch.
     */
    public final Object current;
    public final Object holder;
    public final Object owner;
    public final Object viewModel;

    /**
     * The action code is the last argument, while the fields list it first.
     */
    public PopupClickListener(Object owner, Object holder, Object viewModel, Object current, int i) {
        this.action = i;
        this.owner = owner;
        this.holder = holder;
        this.viewModel = viewModel;
        this.current = current;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object current = this.current;
        Object viewModel = this.viewModel;
        Object holder = this.holder;
        Object owner = this.owner;
        switch (i) {
            case 0:
                AttendanceAdapter attendanceAdapter = (AttendanceAdapter) owner;
                PresentyViewHolder presentyViewHolder = (PresentyViewHolder) holder;
                StudentViewModel studentViewModel = (StudentViewModel) viewModel;
                Attendance attendance = (Attendance) current;
                // Every case checks all four slots for null before touching any view, so a null
                // slot throws at once.
                Intrinsics.checkNotNullParameter(attendanceAdapter, "this$0");
                Intrinsics.checkNotNullParameter(presentyViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(studentViewModel, "$studentViewModel");
                Intrinsics.checkNotNullParameter(attendance, "$current");
                // Wrapping the adapter's context in the popup style makes the PopupMenu take that
                // style instead of the host's theme.
                ContextThemeWrapper themedContext = new ContextThemeWrapper(attendanceAdapter.context, R.style.AppTheme_PopupMenu);
                ImageButton imageButton = presentyViewHolder.optionButton;
                PopupMenu popupMenu = new PopupMenu(themedContext, imageButton);
                try {
                    // PopupMenu does not show item icons on its own, so this loop searches its
                    // declared fields for the one named mPopup and calls setForceShowIcon(true) on
                    // the object it holds.
                    Field[] declaredFields = PopupMenu.class.getDeclaredFields();
                    Intrinsics.checkNotNullExpressionValue(declaredFields, "fields");
                    int length = declaredFields.length;
                    int i2 = 0;
                    while (true) {
                        // If no field has that name, the loop ends with no effect and the menu
                        // shows without icons.
                        if (i2 >= length) {
                            break;
                        }
                        Field field = declaredFields[i2];
                        if (Intrinsics.areEqual("mPopup", field.getName())) {
                            field.setAccessible(true);
                            Object popup = field.get(popupMenu);
                            Class<?> cls = Class.forName(popup.getClass().getName());
                            Class<?>[] clsArr = {Boolean.TYPE};
                            Intrinsics.checkNotNull(Boolean.TYPE);
                            // The method is found by name on the held object's runtime class and
                            // takes one boolean parameter.
                            cls.getMethod("setForceShowIcon", clsArr).invoke(popup, Boolean.TRUE);
                            break;
                        }
                        i2++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popupMenu.inflate(R.menu.update_delete_menu);
                // The listener gets this adapter, view model and Attendance row, so menu choices
                // act on the row that was clicked.
                popupMenu.setOnMenuItemClickListener(new DisplayTask(attendanceAdapter, studentViewModel, attendance, 8));
                popupMenu.show();
                return;
            case 1:
                // The same steps as case 0, for an Allotment row of the subject marks list, with
                // listener kind 9.
                SubjectMarksAdapter subjectMarksAdapter = (SubjectMarksAdapter) owner;
                TalviviaViewHolder talviviaViewHolder = (TalviviaViewHolder) holder;
                SubjectViewModel subjectViewModel = (SubjectViewModel) viewModel;
                Allotment allotment = (Allotment) current;
                Intrinsics.checkNotNullParameter(subjectMarksAdapter, "this$0");
                Intrinsics.checkNotNullParameter(talviviaViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(subjectViewModel, "$subjectViewModel");
                Intrinsics.checkNotNullParameter(allotment, "$current");
                ContextThemeWrapper themedContext2 = new ContextThemeWrapper(subjectMarksAdapter.getContext(), R.style.AppTheme_PopupMenu);
                PopupMenu popupMenu2 = new PopupMenu(themedContext2, talviviaViewHolder.optionButton);
                try {
                    Field[] declaredFields2 = PopupMenu.class.getDeclaredFields();
                    Intrinsics.checkNotNullExpressionValue(declaredFields2, "fields");
                    int length2 = declaredFields2.length;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= length2) {
                            break;
                        }
                        Field field2 = declaredFields2[i3];
                        if (Intrinsics.areEqual("mPopup", field2.getName())) {
                            field2.setAccessible(true);
                            Object popup2 = field2.get(popupMenu2);
                            Class<?> cls2 = Class.forName(popup2.getClass().getName());
                            Class<?>[] clsArr2 = {Boolean.TYPE};
                            Intrinsics.checkNotNull(Boolean.TYPE);
                            cls2.getMethod("setForceShowIcon", clsArr2).invoke(popup2, Boolean.TRUE);
                            break;
                        }
                        i3++;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                popupMenu2.inflate(R.menu.update_delete_menu);
                popupMenu2.setOnMenuItemClickListener(new DisplayTask(subjectMarksAdapter, subjectViewModel, allotment, 9));
                popupMenu2.show();
                return;
            case 2:
                OnboardingAdapter onboardingAdapter = (OnboardingAdapter) owner;
                EditText editText = (EditText) holder;
                String str = (String) viewModel;
                ArrayList arrayList = (ArrayList) current;
                Intrinsics.checkNotNullParameter(onboardingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(editText, "$etYear");
                Intrinsics.checkNotNullParameter(str, "$header");
                Intrinsics.checkNotNullParameter(arrayList, "$yearList");
                // The keyboard is hidden first so it does not cover the list dialog, which gets
                // editText as its target.
                AppUtils.hideKeyboard(onboardingAdapter.context, editText);
                AppUtils.showListDialog(onboardingAdapter.context, str, arrayList, editText);
                return;
            case 3:
                EditText editText2 = (EditText) owner;
                SelectionPicker selectionPicker = (SelectionPicker) holder;
                String str2 = (String) viewModel;
                ArrayList arrayList2 = (ArrayList) current;
                Intrinsics.checkNotNullParameter(editText2, "$et");
                Intrinsics.checkNotNullParameter(selectionPicker, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$title");
                Intrinsics.checkNotNullParameter(arrayList2, "$list");
                // Stopping the soft keyboard on focus leaves the dropdown as the only way to fill
                // this field.
                editText2.setShowSoftInputOnFocus(false);
                SelectionPicker.Companion.showDropdown(selectionPicker.context, str2, arrayList2, editText2);
                return;
            default:
                // lng and lngStr are shared Ref cells read at click time, so they hold whatever
                // was stored in them after this listener was created.
                Ref.ObjectRef lng = (Ref.ObjectRef) owner;
                BaseActivity baseActivity = (BaseActivity) holder;
                Ref.ObjectRef lngStr = (Ref.ObjectRef) viewModel;
                Dialog dialog = (Dialog) current;
                int i4 = BaseActivity.$stable;
                Intrinsics.checkNotNullParameter(lng, "$lng");
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(lngStr, "$lngStr");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // An empty code means nothing was picked, and only a toast is shown; otherwise the
                // locale is set and recreate() rebuilds the activity so its views load again under
                // it.
                if (!Intrinsics.areEqual(lng.element, "")) {
                    baseActivity.setLocale$app_release((String) lng.element);
                    baseActivity.recreate();
                    AppUtils.showToast("set! " + lngStr.element, baseActivity, (byte) 1);
                } else {
                    AppUtils.showToast("Nothing Set", baseActivity, (byte) 3);
                }
                // The dialog is dismissed on both branches.
                dialog.dismiss();
                return;
        }
    }
}

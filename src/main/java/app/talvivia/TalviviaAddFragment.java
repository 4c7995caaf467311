/*
 * Runs a form that edits one allotment of marks or creates a new one, depending on whether an
 * Allotment argument is present. onCreateView first reads the arguments and sets the activity's
 * shared toolbar title and subtitle. It then binds every field, label, card and button. After that
 * it either fills the fields from the allotment and locks the subject, or, in add mode, shows or
 * hides the fe and se cards by feMax and seMax. The mark fields feed toByteOrZero, feTotal and
 * seTotal, whose sums updateMaxLabels writes as running totals against their maxima. The save menu
 * item reuses the form button's click listener, and onViewCreated, which needs the rootView set in
 * onCreateView, observes the subjects for the stored setting's class and year.
 */
package app.talvivia;

import kotlin.collections.ArraysKt;

import app.model.Allotment;
import app.model.Setting;

import com.google.android.material.snackbar.Snackbar;
import app.filter.IntRangeFilter;
import app.picker.SelectionPicker;
import app.subject.SubjectListFragment;
import app.subject.SubjectViewModel;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.dravivik.cce.R;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Form for one allotment of marks: eight fe fields, three se fields and a subject. With a
 * "talvivia_object" argument it edits that allotment, and without one it adds a new one.
 */
public final class TalviviaAddFragment extends Fragment {
    public static final int baseMark = 0;
    /**
     * Maximum fe marks, printed after the slash in feMaxText; in add mode a value of 0 hides
     * feCard. This class only reads it, so it stays 0 unless set from outside.
     */
    public byte feMax;
    /**
     * Same role as feMax for the three se fields, seMaxText and seCard.
     */
    public byte seMax;

    /**
     * Class context from the std_div_talvivia_add_update argument; its std, div and sem form the
     * toolbar subtitle, and its std, div and year drive the subject pickers.
     */
    public Setting stdDivObject;

    /**
     * The allotment passed as talvivia_object; null means add mode, otherwise its marks and
     * subject id prefill the form.
     */
    public Allotment talviviaObject;

    public Toolbar toolbar;

    /**
     * Inflated form view, kept so onViewCreated can anchor its Snackbar to it; onViewCreated
     * throws if it is still null.
     */
    public View rootView;

    public FragmentManager fragmentManager;

    public EditText fe1Edit;

    public EditText fe2Edit;

    public EditText fe3Edit;

    public EditText fe4Edit;

    public EditText fe5Edit;

    public EditText fe6Edit;

    public EditText fe7Edit;

    public EditText fe8Edit;

    public EditText se1Edit;

    public EditText se2Edit;

    public EditText se3Edit;

    public EditText subjectEdit;

    public TextView feMaxText;

    public TextView seMaxText;

    public TextView feSeMaxText;

    public LinearLayout feCard;

    public LinearLayout seCard;

    /**
     * The form's ok button; onCreateView relabels it in edit mode and gives it the
     * TalviviaClickListener with code 2, which the save menu item also fires.
     */
    public Button addButton;

    public byte defaultValue;

    public TalviviaAddFragment() {
        this.defaultValue = 1;
    }

    /**
     * Each of the twelve view getters from here down returns the field bound in onCreateView. It
     * throws UninitializedPropertyAccessException when that field is still null, for example when
     * called before onCreateView or when the layout lacks that id, so the null return after the
     * throw is not reached.
     */
    public final EditText getFe1Edit() {
        EditText editText = this.fe1Edit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaFe1");
        return null;
    }

    public final EditText getFe2Edit() {
        EditText editText = this.fe2Edit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaFe2");
        return null;
    }

    public final EditText getFe3Edit() {
        EditText editText = this.fe3Edit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaFe3");
        return null;
    }

    public final EditText getFe4Edit() {
        EditText editText = this.fe4Edit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaFe4");
        return null;
    }

    public final EditText getFe5Edit() {
        EditText editText = this.fe5Edit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaFe5");
        return null;
    }

    public final EditText getFe6Edit() {
        EditText editText = this.fe6Edit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaFe6");
        return null;
    }

    public final EditText getFe7Edit() {
        EditText editText = this.fe7Edit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaFe7");
        return null;
    }

    public final EditText getFe8Edit() {
        EditText editText = this.fe8Edit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaFe8");
        return null;
    }

    public final EditText getSe1Edit() {
        EditText editText = this.se1Edit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaSe1");
        return null;
    }

    public final EditText getSe2Edit() {
        EditText editText = this.se2Edit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaSe2");
        return null;
    }

    public final EditText getSe3Edit() {
        EditText editText = this.se3Edit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaSe3");
        return null;
    }

    public final EditText getSubjectEdit() {
        EditText editText = this.subjectEdit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaSubject");
        return null;
    }

    /**
     * String.valueOf on a null Byte yields "null", so a missing mark becomes an empty string for
     * setText, while 7 becomes "7".
     */
    public final String toDisplayString(Byte value) {
        return Intrinsics.areEqual(String.valueOf(value), "null") ? "" : String.valueOf(value);
    }

    // A missing or unparsable mark counts as zero
    public final byte toByteOrZero(Byte value) {
        // A null Byte prints as "null", which is the only way this test passes; toByteOrNull("")
        // therefore gives 0 here and "45" gives 45.
        if (Intrinsics.areEqual(String.valueOf(value), "null")) {
            return (byte) 0;
        }
        Intrinsics.checkNotNull(value);
        return value;
    }

    /**
     * Reads the eight fe fields on every call and adds them as ints, so the sum cannot wrap at the
     * byte limit of 127. Text that toByteOrNull rejects, such as an empty field or a number above
     * 127, counts as 0. With "5", "" and "12" in the first three fields and the rest empty, the
     * result is 17.
     */
    public final int feTotal() {
        return ((int) toByteOrZero(StringsKt.toByteOrNull(getFe1Edit().getText().toString())))
                + toByteOrZero(StringsKt.toByteOrNull(getFe2Edit().getText().toString()))
                + toByteOrZero(StringsKt.toByteOrNull(getFe3Edit().getText().toString()))
                + toByteOrZero(StringsKt.toByteOrNull(getFe4Edit().getText().toString()))
                + toByteOrZero(StringsKt.toByteOrNull(getFe5Edit().getText().toString()))
                + toByteOrZero(StringsKt.toByteOrNull(getFe6Edit().getText().toString()))
                + toByteOrZero(StringsKt.toByteOrNull(getFe7Edit().getText().toString()))
                + toByteOrZero(StringsKt.toByteOrNull(getFe8Edit().getText().toString()));
    }

    /**
     * Same as feTotal over the three se fields; "10", "20" and "abc" give 30.
     */
    public final int seTotal() {
        return ((int) toByteOrZero(StringsKt.toByteOrNull(getSe1Edit().getText().toString())))
                + toByteOrZero(StringsKt.toByteOrNull(getSe2Edit().getText().toString()))
                + toByteOrZero(StringsKt.toByteOrNull(getSe3Edit().getText().toString()));
    }

    /**
     * Refreshes the three labels from freshly read totals, checking the label fields in the order
     * fe, se, combined and throwing at the first unbound one. With fe fields summing to 17, se to
     * 30 and feMax 20, the labels read "17/20", "30/" followed by seMax, and "47/100". The
     * combined maximum is fixed at 100 rather than taken from feMax plus seMax.
     */
    public final void updateMaxLabels() {
        TextView feMaxText = this.feMaxText;
        if (feMaxText != null) {
            feMaxText.setText(feTotal() + "/" + ((int) feMax));
            TextView seMaxText = this.seMaxText;
            if (seMaxText != null) {
                seMaxText.setText(seTotal() + "/" + ((int) seMax));
                TextView feSeMaxText = this.feSeMaxText;
                if (feSeMaxText != null) {
                    feSeMaxText.setText((feTotal() + seTotal()) + "/100");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("talviviaFeSeMax");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("talviviaSeMax");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("talviviaFeMax");
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Inflates add_menu, then removes the fragment_add and action_settings items from the
        // activity toolbar's menu; toolbar must already be set by onCreateView, otherwise this
        // throws.
        menuInflater.inflate(R.menu.add_menu, menu);
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.getMenu().removeItem(R.id.fragment_add);
            Toolbar toolbar2 = this.toolbar;
            if (toolbar2 != null) {
                toolbar2.getMenu().removeItem(R.id.action_settings);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
    }

    /**
     * Builds the form. requireArguments throws when there are no arguments.
     * "std_div_talvivia_add_update" must hold a Setting, since checkNotNull throws on null.
     * "talvivia_object" may be absent, which selects add mode.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Read with no presence check, so a missing key gives null and selects add mode further
        // down.
        this.talviviaObject = (Allotment) requireArguments().getParcelable("talvivia_object");
        this.stdDivObject = (Setting) requireArguments().getParcelable("std_div_talvivia_add_update");
        View inflate = layoutInflater.inflate(R.layout.activity_talvivia, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        this.rootView = inflate;
        // Registers this fragment for onCreateOptionsMenu and onOptionsItemSelected; the menu code
        // uses toolbar, which is assigned just after.
        setHasOptionsMenu(true);
        // The toolbar belongs to the activity and is found through requireActivity, so the title
        // and subtitle set here change the activity's bar while this form is shown.
        View findViewById = requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findVi…Id<Toolbar>(R.id.toolbar)");
        this.toolbar = (Toolbar) findViewById;
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.title_fragment_talvivia));
            Toolbar toolbar2 = this.toolbar;
            if (toolbar2 != null) {
                // The subtitle fills the class_div_sem format with std, div and sem in that order;
                // the checkNotNull calls throw if the Setting argument was absent.
                String string = requireContext().getString(R.string.class_div_sem);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.class_div_sem)");
                Setting setting = this.stdDivObject;
                Intrinsics.checkNotNull(setting);
                Byte valueOf = Byte.valueOf(setting.getStd());
                Setting setting2 = this.stdDivObject;
                Intrinsics.checkNotNull(setting2);
                Byte valueOf2 = Byte.valueOf(setting2.getDiv());
                Setting setting3 = this.stdDivObject;
                Intrinsics.checkNotNull(setting3);
                String format = String.format(string, Arrays.copyOf(new Object[]{valueOf, valueOf2, Byte.valueOf(setting3.getSem())}, 3));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                toolbar2.setSubtitle(format);
                FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                this.fragmentManager = supportFragmentManager;
                // Edit fields are assigned without a null check, so a missing id only fails later,
                // in the matching getter.
                this.fe1Edit = inflate.findViewById(R.id.talvivia_fe_i);
                this.fe2Edit = inflate.findViewById(R.id.talvivia_fe_ii);
                this.fe3Edit = inflate.findViewById(R.id.talvivia_fe_iii);
                this.fe4Edit = inflate.findViewById(R.id.talvivia_fe_iv);
                this.fe5Edit = inflate.findViewById(R.id.talvivia_fe_v);
                this.fe6Edit = inflate.findViewById(R.id.talvivia_fe_vi);
                this.fe7Edit = inflate.findViewById(R.id.talvivia_fe_vii);
                this.fe8Edit = inflate.findViewById(R.id.talvivia_fe_viii);
                this.se1Edit = inflate.findViewById(R.id.talvivia_se_i);
                this.se2Edit = inflate.findViewById(R.id.talvivia_se_ii);
                this.se3Edit = inflate.findViewById(R.id.talvivia_se_iii);
                this.subjectEdit = inflate.findViewById(R.id.talvivia_fese_subject);
                // Unlike the edit fields, labels and cards are checked at once and throw here if
                // the layout lacks them.
                View findViewById2 = inflate.findViewById(R.id.talvivia_fe_max);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.talvivia_fe_max)");
                this.feMaxText = (TextView) findViewById2;
                View findViewById3 = inflate.findViewById(R.id.talvivia_se_max);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.talvivia_se_max)");
                this.seMaxText = (TextView) findViewById3;
                View findViewById4 = inflate.findViewById(R.id.talvivia_fese_max);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.talvivia_fese_max)");
                this.feSeMaxText = (TextView) findViewById4;
                View findViewById5 = inflate.findViewById(R.id.talvivia_fese_fe_card);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.talvivia_fese_fe_card)");
                this.feCard = (LinearLayout) findViewById5;
                View findViewById6 = inflate.findViewById(R.id.talvivia_fese_se_card);
                Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.talvivia_fese_se_card)");
                this.seCard = (LinearLayout) findViewById6;
                // The ok, clear and cancel buttons live inside the three-button include, so they
                // are looked up from it rather than from the root view. Clear and cancel get
                // TalviviaClickListener codes 0 and 1 straight away, and the student input layout
                // is then hidden with visibility 8, View.GONE.
                View findViewById7 = inflate.findViewById(R.id.talvivia_items_three_buttons);
                View findViewById8 = findViewById7.findViewById(R.id.items_three_buttons_ok);
                Intrinsics.checkNotNullExpressionValue(findViewById8, "threeButtons.findViewByI…d.items_three_buttons_ok)");
                this.addButton = (Button) findViewById8;
                View findViewById9 = findViewById7.findViewById(R.id.items_three_buttons_clear);
                View findViewById10 = findViewById7.findViewById(R.id.items_three_buttons_cancel);
                ((Button) findViewById9).setOnClickListener(new TalviviaClickListener(this, 0));
                ((Button) findViewById10).setOnClickListener(new TalviviaClickListener(this, 1));
                ((TextInputLayout) inflate.findViewById(R.id.talvivia_fese_student_til)).setVisibility(8);
                // Edit mode: every mark field is filled through toDisplayString, so null marks
                // show as empty fields rather than "null".
                if (this.talviviaObject != null) {
                    getFe1Edit().setText(toDisplayString(this.talviviaObject.getFe1()));
                    getFe2Edit().setText(toDisplayString(this.talviviaObject.getFe2()));
                    getFe3Edit().setText(toDisplayString(this.talviviaObject.getFe3()));
                    getFe4Edit().setText(toDisplayString(this.talviviaObject.getFe4()));
                    getFe5Edit().setText(toDisplayString(this.talviviaObject.getFe5()));
                    getFe6Edit().setText(toDisplayString(this.talviviaObject.getFe6()));
                    getFe7Edit().setText(toDisplayString(this.talviviaObject.getFe7()));
                    getFe8Edit().setText(toDisplayString(this.talviviaObject.getFe8()));
                    getSe1Edit().setText(toDisplayString(this.talviviaObject.getSe1()));
                    getSe2Edit().setText(toDisplayString(this.talviviaObject.getSe2()));
                    getSe3Edit().setText(toDisplayString(this.talviviaObject.getSe3()));
                    // The subject field shows the allotment's subject id as text and also carries
                    // the same string as its tag.
                    getSubjectEdit().setText(String.valueOf(this.talviviaObject.getSubjectId()));
                    // This picker is built over the subject field and asked for subjects filtered
                    // by year, std, div and the allotment's subject id.
                    SelectionPicker selectionPicker = new SelectionPicker(requireContext(), getSubjectEdit(), this);
                    getSubjectEdit().setTag(String.valueOf(this.talviviaObject.getSubjectId()));
                    Setting setting4 = this.stdDivObject;
                    Intrinsics.checkNotNull(setting4);
                    byte std = setting4.getStd();
                    Setting setting5 = this.stdDivObject;
                    Intrinsics.checkNotNull(setting5);
                    byte div = setting5.getDiv();
                    Allotment allotment = this.talviviaObject;
                    Intrinsics.checkNotNull(allotment);
                    byte subjectId = allotment.getSubjectId();
                    Setting setting6 = this.stdDivObject;
                    Intrinsics.checkNotNull(setting6);
                    selectionPicker.loadSubjectsFiltered(setting6.getYear(), std, div, subjectId);
                    // The subject is locked in edit mode, so only the marks can change. The button
                    // is then relabelled as update, and the labels are drawn from the loaded
                    // marks.
                    getSubjectEdit().setEnabled(false);
                    Button button = this.addButton;
                    if (button != null) {
                        button.setText(getString(R.string.update_bottom_buttom));
                        updateMaxLabels();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("addButton");
                    }
                } else {
                    // Add mode: each card is hidden (8, View.GONE) when its maximum is 0 and shown
                    // (0, View.VISIBLE) otherwise, while edit mode leaves both cards as the layout
                    // set them. With feMax 0 and seMax 25, only the se card shows. The return
                    // after each throw is not reached.
                    if (feMax == 0) {
                        LinearLayout linearLayout = feCard;
                        if (linearLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("feCard");
                            return inflate;
                        }
                        linearLayout.setVisibility(8);
                    } else {
                        LinearLayout linearLayout2 = feCard;
                        if (linearLayout2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("feCard");
                            return inflate;
                        }
                        linearLayout2.setVisibility(0);
                    }
                    if (seMax == 0) {
                        LinearLayout linearLayout3 = seCard;
                        if (linearLayout3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("seCard");
                            return inflate;
                        }
                        linearLayout3.setVisibility(8);
                    } else {
                        LinearLayout linearLayout4 = seCard;
                        if (linearLayout4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("seCard");
                            return inflate;
                        }
                        linearLayout4.setVisibility(0);
                    }
                }
                // From here on the code runs in both modes. The subject field gets
                // TalviviaTextWatcher code 0, which is separate from the code 1 watchers on the
                // marks.
                getSubjectEdit().addTextChangedListener(new TalviviaTextWatcher(this, 0));
                Button button2 = this.addButton;
                if (button2 != null) {
                    button2.setOnClickListener(new TalviviaClickListener(this, 2));
                    // This second picker loads subjects for std, div and year; in edit mode it
                    // sits beside the filtered picker built above on the same field. stdDivObject
                    // is dereferenced directly here, after the earlier checkNotNull calls.
                    new SelectionPicker(requireContext(), getSubjectEdit(), this).loadSubjects(stdDivObject.getStd(), stdDivObject.getDiv(), stdDivObject.getYear());
                    // setFilters replaces the field's whole filter array, so any filter set in the
                    // layout is dropped and only IntRangeFilter(0, 100) applies.
                    getFe1Edit().setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
                    getFe2Edit().setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
                    getFe3Edit().setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
                    getFe4Edit().setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
                    getFe5Edit().setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
                    getFe6Edit().setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
                    getFe7Edit().setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
                    getFe8Edit().setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
                    getSe1Edit().setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
                    getSe2Edit().setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
                    getSe3Edit().setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
                    // Each of the eleven mark fields gets its own TalviviaTextWatcher with code 1;
                    // the subject field is not in this list.
                    Iterator it = ArraysKt.asList(new EditText[]{getFe1Edit(), getFe2Edit(), getFe3Edit(), getFe4Edit(), getFe5Edit(), getFe6Edit(), getFe7Edit(), getFe8Edit(), getSe1Edit(), getSe2Edit(), getSe3Edit()}).iterator();
                    while (it.hasNext()) {
                        ((EditText) it.next()).addTextChangedListener(new TalviviaTextWatcher(this, 1));
                    }
                    // Draws the labels once at the start, so add mode shows totals of 0 before any
                    // typing; edit mode reaches this as a second call.
                    updateMaxLabels();
                    return inflate;
                }
                Intrinsics.throwUninitializedPropertyAccessException("addButton");
                return null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            return null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // Help opens the help_talvivia_add text, and fragment_add is consumed with no action. Save
        // fires addButton's listener through performClick, so menu save and button save share one
        // path. Any other item returns false for other handlers.
        if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_talvivia_add);
        } else if (itemId != R.id.fragment_add) {
            if (itemId == R.id.fragment_save) {
                Button button = this.addButton;
                if (button != null) {
                    button.performClick();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addButton");
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // rootView is set in onCreateView, which returns before onViewCreated runs, so it is
        // normally bound by this point.
        View v = this.rootView;
        if (v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            return;
        }
        // The Snackbar is only built here, with indefinite length and black HTML text, and passed
        // to SubjectsObserver; with LENGTH_INDEFINITE it stays until dismissed once shown.
        Snackbar instance = Snackbar.make(v, HtmlCompat.fromHtml("<font color=\"#000000\">Add Subjects for Class</font>", 0), Snackbar.LENGTH_INDEFINITE);
        SubjectListFragment subjectList = new SubjectListFragment();
        // Subjects follow the Setting returned by AppUtils.getSetting, not the
        // std_div_talvivia_add_update argument, so the two are read separately.
        Setting setting = AppUtils.getSetting(requireContext());
        // The view model is scoped to this fragment. Observing with getViewLifecycleOwner stops
        // delivery once the view is destroyed, so a recreated view registers a fresh observer.
        new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(SubjectViewModel.class)
                .getSubjects(setting.getStd(), setting.getDiv(), setting.getYear())
                .observe(getViewLifecycleOwner(), new SubjectsObserver(instance, this, setting, subjectList, 0));
    }
}

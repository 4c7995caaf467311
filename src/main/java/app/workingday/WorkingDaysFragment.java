/*
 * Shows and edits the working-days record for the year in the user's profile. onCreateView
 * inflates the form, caches every field, titles the activity's toolbar and shows the year. It then
 * creates WorkingDaysViewModel and observes the row with id "year" plus the profile year through
 * LiveDataBinder. onViewCreated hooks the three date fields to DateClickListener and
 * DateFocusListener. Choosing save in the options menu reads every field into a new WorkingDay,
 * marks the view model as SAVING and observes countByYear for the same id, handing the record to
 * DispatchingObserver. onCreateView must run before the getters or the save path, which throw
 * while their views are unset.
 */
package app.workingday;

import app.model.WorkingDay;
import app.model.Setting;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.b2_2;

import com.dravivik.cce.R;

import java.util.Arrays;

import app.attendance.DispatchingObserver;
import app.binding.LiveDataBinder;
import app.state.LoadingStates;
import app.util.AppUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkingDaysFragment extends Fragment {
    public static final int REQUEST_CODE = 0;
    public EditText ageDateEdit;
    public EditText aprEdit;
    public EditText augEdit;
    public EditText cardMessageEdit;
    public View rootView;
    public EditText diwaliDateEdit;
    public EditText decEdit;
    public EditText febEdit;
    public EditText janEdit;
    public EditText julEdit;
    public EditText junEdit;
    public EditText marEdit;
    public EditText mayEdit;
    public EditText novEdit;
    public EditText octEdit;
    public EditText resultDateEdit;
    public EditText sepEdit;
    public Toolbar toolbar;
    public TextView yearTextView;
    /**
     * The profile read in onCreateView; its year builds the row id when saving.
     */
    public Setting yearInfo;
    public boolean initialized;
    public WorkingDaysViewModel workingDaysViewModel;

    /**
     * Turns a possibly null Double into field text with Double.toString: null gives "", and 22.0
     * gives "22.0".
     */
    public static final String formatDouble(WorkingDaysFragment workingDaysFragment, Double value) {
        if (value != null) {
            String v = value.toString();
            if (v != null) {
                return v;
            }
        }
        return "";
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_workdays);
            return true;
        } else if (itemId == R.id.fragment_add) {
            return true;
        } else if (itemId == R.id.fragment_save) {
            // The record is built fresh from the form rather than from the loaded row, so each
            // stored value is whatever its field shows at save time.
            WorkingDay workingDay = new WorkingDay();
            if (yearInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yssds");
                throw null;
            }
            workingDay.setYear(yearInfo.getYear());
            // Uses the same id format as the load in onCreateView, so a profile year of 21 gives
            // "year21" in both places; if the two formats differed, the save and the load would
            // address different rows.
            workingDay.setId("year" + (int) yearInfo.getYear());
            if (junEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jun");
                throw null;
            }
            workingDay.setJun(StringsKt.toDoubleOrNull(junEdit.getText().toString()));
            if (julEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jul");
                throw null;
            }
            workingDay.setJul(StringsKt.toDoubleOrNull(julEdit.getText().toString()));
            if (augEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aug");
                throw null;
            }
            workingDay.setAug(StringsKt.toDoubleOrNull(augEdit.getText().toString()));
            if (sepEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sep");
                throw null;
            }
            workingDay.setSep(StringsKt.toDoubleOrNull(sepEdit.getText().toString()));
            if (octEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("oct");
                throw null;
            }
            workingDay.setOct(StringsKt.toDoubleOrNull(octEdit.getText().toString()));
            if (novEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nov");
                throw null;
            }
            workingDay.setNov(StringsKt.toDoubleOrNull(novEdit.getText().toString()));
            if (decEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dec");
                throw null;
            }
            workingDay.setDec(StringsKt.toDoubleOrNull(decEdit.getText().toString()));
            if (janEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jan");
                throw null;
            }
            workingDay.setJan(StringsKt.toDoubleOrNull(janEdit.getText().toString()));
            if (febEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feb");
                throw null;
            }
            workingDay.setFeb(StringsKt.toDoubleOrNull(febEdit.getText().toString()));
            if (marEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mar");
                throw null;
            }
            workingDay.setMar(StringsKt.toDoubleOrNull(marEdit.getText().toString()));
            if (aprEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("apr");
                throw null;
            }
            workingDay.setApr(StringsKt.toDoubleOrNull(aprEdit.getText().toString()));
            if (mayEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("may");
                throw null;
            }
            workingDay.setMay(StringsKt.toDoubleOrNull(mayEdit.getText().toString()));
            if (cardMessageEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardMsg");
                throw null;
            }
            // The message and the three date fields are stored as raw text, so an empty field is
            // saved as "".
            workingDay.setCardMessage(cardMessageEdit.getText().toString());
            workingDay.setCardAgeDate(getAgeDateEdit().getText().toString());
            workingDay.setResultDate(getResultDateEdit().getText().toString());
            workingDay.setDiwaliDate(getDiwaliDateEdit().getText().toString());
            WorkingDaysViewModel viewModel =
                    workingDaysViewModel;
            // The view model is set only in onCreateView, so a save before then throws here.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workingDaysViewModel");
                throw null;
            }
            // Set before the count is observed, so the state already reads SAVING by the time any
            // count is delivered.
            viewModel.loadingState = LoadingStates.SAVING;
            if (yearInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yssds");
                throw null;
            }

            // each save reports once (the observer below answers its first count only)
            initialized = false;
            // saves once it is known whether a row for this year exists
            viewModel.countByYear("year" + (int) yearInfo.getYear()).observe(getViewLifecycleOwner(), new DispatchingObserver(14, this, workingDay));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getAgeDateEdit().setCursorVisible(false);
        getAgeDateEdit().setOnClickListener(new DateClickListener(this, 0));
        getAgeDateEdit().setOnFocusChangeListener(new DateFocusListener(this, 0));
        getResultDateEdit().setCursorVisible(false);
        getResultDateEdit().setOnClickListener(new DateClickListener(this, 1));
        getResultDateEdit().setOnFocusChangeListener(new DateFocusListener(this, 1));
        getDiwaliDateEdit().setCursorVisible(false);
        getDiwaliDateEdit().setOnClickListener(new DateClickListener(this, 2));
        getDiwaliDateEdit().setOnFocusChangeListener(new DateFocusListener(this, 2));
    }

    /**
     * Returns the age date field, or throws UninitializedPropertyAccessException until
     * onCreateView has set it; the getters below follow the same rule.
     */
    public final EditText getAgeDateEdit() {
        EditText editText = ageDateEdit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ageDate");
        throw null;
    }

    public final EditText getDiwaliDateEdit() {
        EditText editText = diwaliDateEdit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("diwaliDate");
        throw null;
    }

    public final EditText getResultDateEdit() {
        EditText editText = resultDateEdit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resultDate");
        throw null;
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            return toolbar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }

    /**
     * Returns the inflated layout, under the same rule: it throws until onCreateView assigns it.
     */
    public final View getRootView() {
        View view = rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("v");
        throw null;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.add_menu, menu);
        getToolbar().getMenu().removeItem(R.id.fragment_add);
        System.out.println((Object) ("menu index: " + getToolbar().getMenu().getItem(0)));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View v = layoutInflater.inflate(R.layout.fragment_workingdays, container, false);
        Intrinsics.checkNotNullExpressionValue(v, "inflater.inflate(R.layou\u2026ngdays, container, false)");
        rootView = v;
        // The toolbar belongs to the activity, not to this layout, so the title, subtitle and menu
        // changes here alter the activity's bar; the cast needs the id to name a Toolbar.
        View findViewById = requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById,
                "requireActivity().findVi\u2026Id<Toolbar>(R.id.toolbar)");
        this.toolbar = (Toolbar) findViewById;
        getToolbar().setTitle(getString(R.string.title_fragment_workingDays));
        getToolbar().setSubtitle(getString(R.string.subtitle_fragment_workingDays));
        // The first of two profile reads; this one is kept for saving, while the later one only
        // sets the year text.
        yearInfo =
                AppUtils.getProfile(requireContext());
        // Each cast needs the layout id to name an EditText; a view of another type throws
        // ClassCastException here instead of later.
        View findViewById2 = getRootView().findViewById(R.id.working_days_jun);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "v.findViewById(R.id.working_days_jun)");
        junEdit = (EditText) findViewById2;
        View findViewById3 = getRootView().findViewById(R.id.working_days_jul);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "v.findViewById(R.id.working_days_jul)");
        julEdit = (EditText) findViewById3;
        View findViewById4 = getRootView().findViewById(R.id.working_days_aug);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "v.findViewById(R.id.working_days_aug)");
        augEdit = (EditText) findViewById4;
        View findViewById5 = getRootView().findViewById(R.id.working_days_sep);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "v.findViewById(R.id.working_days_sep)");
        sepEdit = (EditText) findViewById5;
        View findViewById6 = getRootView().findViewById(R.id.working_days_oct);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "v.findViewById(R.id.working_days_oct)");
        octEdit = (EditText) findViewById6;
        View findViewById7 = getRootView().findViewById(R.id.working_days_nov);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "v.findViewById(R.id.working_days_nov)");
        novEdit = (EditText) findViewById7;
        View findViewById8 = getRootView().findViewById(R.id.working_days_dec);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "v.findViewById(R.id.working_days_dec)");
        decEdit = (EditText) findViewById8;
        View findViewById9 = getRootView().findViewById(R.id.working_days_jan);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "v.findViewById(R.id.working_days_jan)");
        janEdit = (EditText) findViewById9;
        View findViewById10 = getRootView().findViewById(R.id.working_days_feb);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "v.findViewById(R.id.working_days_feb)");
        febEdit = (EditText) findViewById10;
        View findViewById11 = getRootView().findViewById(R.id.working_days_mar);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "v.findViewById(R.id.working_days_mar)");
        marEdit = (EditText) findViewById11;
        View findViewById12 = getRootView().findViewById(R.id.working_days_apr);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "v.findViewById(R.id.working_days_apr)");
        aprEdit = (EditText) findViewById12;
        View findViewById13 = getRootView().findViewById(R.id.working_days_may);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "v.findViewById(R.id.working_days_may)");
        mayEdit = (EditText) findViewById13;
        View findViewById14 = getRootView().findViewById(R.id.working_days_start_message);
        Intrinsics.checkNotNullExpressionValue(findViewById14,
                "v.findViewById(R.id.working_days_start_message)");
        cardMessageEdit = (EditText) findViewById14;
        View findViewById15 = getRootView().findViewById(R.id.working_days_age_date);
        Intrinsics.checkNotNullExpressionValue(findViewById15,
                "v.findViewById(R.id.working_days_age_date)");
        this.ageDateEdit = (EditText) findViewById15;
        View findViewById16 = getRootView().findViewById(R.id.working_days_result_date);
        Intrinsics.checkNotNullExpressionValue(findViewById16,
                "v.findViewById(R.id.working_days_result_date)");
        this.resultDateEdit = (EditText) findViewById16;
        View findViewById17 = getRootView().findViewById(R.id.working_days_diwali_date);
        Intrinsics.checkNotNullExpressionValue(findViewById17,
                "v.findViewById(R.id.working_days_diwali_date)");
        this.diwaliDateEdit = (EditText) findViewById17;
        View findViewById18 = getRootView().findViewById(R.id.working_days_container_ll);
        Intrinsics.checkNotNullExpressionValue(findViewById18,
                "v.findViewById(R.id.working_days_container_ll)");
        LinearLayout linearLayout = (LinearLayout) findViewById18;
        View findViewById19 = getRootView().findViewById(R.id.working_days_tv_year);
        Intrinsics.checkNotNullExpressionValue(findViewById19,
                "v.findViewById(R.id.working_days_tv_year)");
        yearTextView = (TextView) findViewById19;
        Setting profile = AppUtils.getProfile(requireContext());
        TextView textView = yearTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvYear");
            throw null;
        }
        String formatYearFormat = requireContext().getString(R.string.report_year_3);
        Intrinsics.checkNotNullExpressionValue(formatYearFormat, "requireContext().getString(R.string.report_year_3)");
        // The format string gets exactly one argument, the profile year passed through
        // AppUtils.formatYear.
        String yearString = String.format(formatYearFormat, Arrays.copyOf(new Object[]{AppUtils.formatYear(profile.getYear())}, 1));
        Intrinsics.checkNotNullExpressionValue(yearString, "format(format, *args)");
        textView.setText(yearString);
        // childCount is read once before the loop, so children added to the toolbar during the
        // loop are not visited.
        int childCount = getToolbar().getChildCount();
        ViewGroup tulbar = getToolbar();
        int i = 0;
        while (i < childCount) {

            View childAt = tulbar.getChildAt(i);
            b2_2 memorialItemDecoration = new b2_2(i, 50, childCount, 3);
            Intrinsics.checkNotNullExpressionValue(childAt, "tulbar");
            memorialItemDecoration.b(childAt);
            i++;

        }
        Intrinsics.checkNotNullExpressionValue(requireActivity().getSupportFragmentManager(),
                "requireActivity().supportFragmentManager");

        // Scoped to this fragment, so the same view model is returned across configuration
        // changes; the Android factory supplies the Application constructor argument that
        // WorkingDaysViewModel needs.
        WorkingDaysViewModel viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(WorkingDaysViewModel.class);
        workingDaysViewModel = viewModel;
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        WorkingDaysViewModel viewModel2 = workingDaysViewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workingDaysViewModel");
            throw null;
        }

        // Loads the row for the profile year and passes each result to LiveDataBinder. Because the
        // observer uses the view's lifecycle owner, results stop once the view is destroyed, and
        // Room's LiveData delivers again after each change to tWorkingDays.
        viewModel2.getWorkingDaysByYear("year" + (int) profile.getYear()).observe(getViewLifecycleOwner(), new LiveDataBinder(this, 22));
        return getRootView();
    }
}

package app.workingday;

import app.model.WorkingDay;
import app.model.ProfileData;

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
import androidx.fragment.app.t_2;
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.b2_2;

import com.dravivik.cce.R;

import java.util.Arrays;

import app.attendance.DispatchingObserver;
import app.binding.LiveDataBinder;
import app.state.LoadingStates;
import app.util.AppUtils;
import bc.h_2;
import app.kotlin.p_2;

/**
 * Edits the profile year's twelve month values, the card message and three dates. Reads and writes
 * go through WorkingDaysViewModel, using the key "year" + year.
 */
public final class WorkingDaysFragment extends t_2 {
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
    public ProfileData yearInfo;
    public boolean initialized;
    public WorkingDaysViewModel workingDaysViewModel;

    /**
     * Converts a nullable month value for display. Null gives an empty string, and otherwise the
     * result is Double.toString; for example, 22.0 gives "22.0".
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


    /**
     * The help item shows help text and save builds a WorkingDay from the form. Unhandled items
     * return false so other handlers still see them.
     */
    @Override
    public final boolean A(MenuItem item) {
        p_2.n(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.fragment_help) {
            AppUtils.showHelp(Q(), R.string.help_workdays);
            return true;
        } else if (itemId == R.id.fragment_add) {
            return true;
        } else if (itemId == R.id.fragment_save) {
            // Starts from a default WorkingDay; every field is then overwritten from the form
            // below.
            WorkingDay workingDay = new WorkingDay(null, (byte) 0, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 262143, null);
            if (yearInfo == null) {
                p_2.h0("yssds");
                throw null;
            }
            // The id uses the same "year" + year key as the load and count queries, so a save
            // lands on the row this screen reads.
            workingDay.setYear(yearInfo.getYear());
            workingDay.setId("year" + (int) yearInfo.getYear());
            // Each field is checked before use. A field that v has not bound stops the save at
            // throw null, which raises a NullPointerException before anything is stored.
            if (junEdit == null) {
                p_2.h0("jun");
                throw null;
            }
            workingDay.setJun(h_2.U0(junEdit.getText().toString()));
            if (julEdit == null) {
                p_2.h0("jul");
                throw null;
            }
            workingDay.setJul(h_2.U0(julEdit.getText().toString()));
            if (augEdit == null) {
                p_2.h0("aug");
                throw null;
            }
            workingDay.setAug(h_2.U0(augEdit.getText().toString()));
            if (sepEdit == null) {
                p_2.h0("sep");
                throw null;
            }
            workingDay.setSep(h_2.U0(sepEdit.getText().toString()));
            if (octEdit == null) {
                p_2.h0("oct");
                throw null;
            }
            workingDay.setOct(h_2.U0(octEdit.getText().toString()));
            if (novEdit == null) {
                p_2.h0("nov");
                throw null;
            }
            workingDay.setNov(h_2.U0(novEdit.getText().toString()));
            if (decEdit == null) {
                p_2.h0("dec");
                throw null;
            }
            workingDay.setDec(h_2.U0(decEdit.getText().toString()));
            if (janEdit == null) {
                p_2.h0("jan");
                throw null;
            }
            workingDay.setJan(h_2.U0(janEdit.getText().toString()));
            if (febEdit == null) {
                p_2.h0("feb");
                throw null;
            }
            workingDay.setFeb(h_2.U0(febEdit.getText().toString()));
            if (marEdit == null) {
                p_2.h0("mar");
                throw null;
            }
            workingDay.setMar(h_2.U0(marEdit.getText().toString()));
            if (aprEdit == null) {
                p_2.h0("apr");
                throw null;
            }
            workingDay.setApr(h_2.U0(aprEdit.getText().toString()));
            if (mayEdit == null) {
                p_2.h0("may");
                throw null;
            }
            workingDay.setMay(h_2.U0(mayEdit.getText().toString()));
            if (cardMessageEdit == null) {
                p_2.h0("cardMsg");
                throw null;
            }
            workingDay.setCardMessage(cardMessageEdit.getText().toString());
            // The date fields are read through their getters, which apply the same null check.
            workingDay.setCardAgeDate(getAgeDateEdit().getText().toString());
            workingDay.setResultDate(getResultDateEdit().getText().toString());
            workingDay.setDiwaliDate(getDiwaliDateEdit().getText().toString());
            WorkingDaysViewModel viewModel =
                    workingDaysViewModel;
            if (viewModel == null) {
                p_2.h0("workingDaysViewModel");
                throw null;
            }
            // Set before the count query starts; the write itself happens later.
            viewModel.loadingState = LoadingStates.SAVING;
            if (yearInfo == null) {
                p_2.h0("yssds");
                throw null;
            }

            // saves once it is known whether a row for this year exists
            viewModel.countByYear("year" + (int) yearInfo.getYear()).d(o(), new DispatchingObserver(14, this, workingDay));
            // Returns at once. The WorkingDay is handed to the DispatchingObserver, which acts on
            // the count result after this method has returned.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs after the view is created, so the fields are already bound. The date fields hide their
     * cursor and open the picker both on focus and on click. Focus covers the first tap, which
     * gives an EditText focus without a click. Click covers later taps on a field that already has
     * focus.
     */
    @Override
    public final void F(View view) {
        p_2.n(view, "view");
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
     * Valid only after v has bound the field; an earlier call ends in throw null. The other
     * getters below follow the same rule.
     */
    public final EditText getAgeDateEdit() {
        EditText editText = ageDateEdit;
        if (editText != null) {
            return editText;
        }
        p_2.h0("ageDate");
        throw null;
    }

    public final EditText getDiwaliDateEdit() {
        EditText editText = diwaliDateEdit;
        if (editText != null) {
            return editText;
        }
        p_2.h0("diwaliDate");
        throw null;
    }

    public final EditText getResultDateEdit() {
        EditText editText = resultDateEdit;
        if (editText != null) {
            return editText;
        }
        p_2.h0("resultDate");
        throw null;
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            return toolbar;
        }
        p_2.h0("toolbar");
        throw null;
    }

    public final View getRootView() {
        View view = rootView;
        if (view != null) {
            return view;
        }
        p_2.h0("v");
        throw null;
    }

    /**
     * The add item is removed from the toolbar's menu, not from the menu argument.
     */
    @Override
    public final void u(Menu menu, MenuInflater menuInflater) {
        p_2.n(menu, "menu");
        p_2.n(menuInflater, "inflater");
        menuInflater.inflate(R.menu.add_menu, menu);
        getToolbar().getMenu().removeItem(R.id.fragment_add);
        System.out.println((Object) ("menu index: " + getToolbar().getMenu().getItem(0)));
    }

    /**
     * The order matters here: rootView and toolbar are set before getRootView and getToolbar are
     * called, because both getters throw while their field is null.
     */
    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        p_2.n(layoutInflater, "inflater");
        final View v = layoutInflater.inflate(R.layout.fragment_workingdays, container, false);
        p_2.m(v, "inflater.inflate(R.layou\u2026ngdays, container, false)");
        rootView = v;
        View findViewById = O().findViewById(R.id.toolbar);
        p_2.m(findViewById,
                "requireActivity().findVi\u2026Id<Toolbar>(R.id.toolbar)");
        this.toolbar = (Toolbar) findViewById;
        getToolbar().setTitle(n(R.string.title_fragment_workingDays));
        getToolbar().setSubtitle(n(R.string.subtitle_fragment_workingDays));
        // The profile is read twice. Save uses yearInfo, while the year label and the load below
        // use profile.
        yearInfo =
                AppUtils.getProfile(Q());
        View findViewById2 = getRootView().findViewById(R.id.working_days_jun);
        p_2.m(findViewById2, "v.findViewById(R.id.working_days_jun)");
        junEdit = (EditText) findViewById2;
        View findViewById3 = getRootView().findViewById(R.id.working_days_jul);
        p_2.m(findViewById3, "v.findViewById(R.id.working_days_jul)");
        julEdit = (EditText) findViewById3;
        View findViewById4 = getRootView().findViewById(R.id.working_days_aug);
        p_2.m(findViewById4, "v.findViewById(R.id.working_days_aug)");
        augEdit = (EditText) findViewById4;
        View findViewById5 = getRootView().findViewById(R.id.working_days_sep);
        p_2.m(findViewById5, "v.findViewById(R.id.working_days_sep)");
        sepEdit = (EditText) findViewById5;
        View findViewById6 = getRootView().findViewById(R.id.working_days_oct);
        p_2.m(findViewById6, "v.findViewById(R.id.working_days_oct)");
        octEdit = (EditText) findViewById6;
        View findViewById7 = getRootView().findViewById(R.id.working_days_nov);
        p_2.m(findViewById7, "v.findViewById(R.id.working_days_nov)");
        novEdit = (EditText) findViewById7;
        View findViewById8 = getRootView().findViewById(R.id.working_days_dec);
        p_2.m(findViewById8, "v.findViewById(R.id.working_days_dec)");
        decEdit = (EditText) findViewById8;
        View findViewById9 = getRootView().findViewById(R.id.working_days_jan);
        p_2.m(findViewById9, "v.findViewById(R.id.working_days_jan)");
        janEdit = (EditText) findViewById9;
        View findViewById10 = getRootView().findViewById(R.id.working_days_feb);
        p_2.m(findViewById10, "v.findViewById(R.id.working_days_feb)");
        febEdit = (EditText) findViewById10;
        View findViewById11 = getRootView().findViewById(R.id.working_days_mar);
        p_2.m(findViewById11, "v.findViewById(R.id.working_days_mar)");
        marEdit = (EditText) findViewById11;
        View findViewById12 = getRootView().findViewById(R.id.working_days_apr);
        p_2.m(findViewById12, "v.findViewById(R.id.working_days_apr)");
        aprEdit = (EditText) findViewById12;
        View findViewById13 = getRootView().findViewById(R.id.working_days_may);
        p_2.m(findViewById13, "v.findViewById(R.id.working_days_may)");
        mayEdit = (EditText) findViewById13;
        View findViewById14 = getRootView().findViewById(R.id.working_days_start_message);
        p_2.m(findViewById14,
                "v.findViewById(R.id.working_days_start_message)");
        cardMessageEdit = (EditText) findViewById14;
        View findViewById15 = getRootView().findViewById(R.id.working_days_age_date);
        p_2.m(findViewById15,
                "v.findViewById(R.id.working_days_age_date)");
        this.ageDateEdit = (EditText) findViewById15;
        View findViewById16 = getRootView().findViewById(R.id.working_days_result_date);
        p_2.m(findViewById16,
                "v.findViewById(R.id.working_days_result_date)");
        this.resultDateEdit = (EditText) findViewById16;
        View findViewById17 = getRootView().findViewById(R.id.working_days_diwali_date);
        p_2.m(findViewById17,
                "v.findViewById(R.id.working_days_diwali_date)");
        this.diwaliDateEdit = (EditText) findViewById17;
        View findViewById18 = getRootView().findViewById(R.id.working_days_container_ll);
        p_2.m(findViewById18,
                "v.findViewById(R.id.working_days_container_ll)");
        LinearLayout linearLayout = (LinearLayout) findViewById18;
        View findViewById19 = getRootView().findViewById(R.id.working_days_tv_year);
        p_2.m(findViewById19,
                "v.findViewById(R.id.working_days_tv_year)");
        yearTextView = (TextView) findViewById19;
        ProfileData profile = AppUtils.getProfile(Q());
        TextView textView = yearTextView;
        if (textView == null) {
            p_2.h0("tvYear");
            throw null;
        }
        String formatYearFormat = Q().getString(R.string.report_year_3);
        p_2.m(formatYearFormat, "requireContext().getString(R.string.report_year_3)");
        // The year from AppUtils.formatYear fills the single placeholder in report_year_3.
        String yearString = String.format(formatYearFormat, Arrays.copyOf(new Object[]{AppUtils.formatYear(profile.getYear())}, 1));
        p_2.m(yearString, "format(format, *args)");
        textView.setText(yearString);
        int childCount = getToolbar().getChildCount();
        ViewGroup tulbar = getToolbar();
        int i = 0;
        while (i < childCount) {

            View childAt = tulbar.getChildAt(i);
            b2_2 memorialItemDecoration = new b2_2(i, 50, childCount, 3);
            p_2.m(childAt, "tulbar");
            memorialItemDecoration.b(childAt);
            i++;

        }
        p_2.m(O().getSupportFragmentManager(),
                "requireActivity().supportFragmentManager");

        WorkingDaysViewModel viewModel = (WorkingDaysViewModel) new v0_2(new Application()).o(WorkingDaysViewModel.class);
        workingDaysViewModel = viewModel;
        U();
        WorkingDaysViewModel viewModel2 = workingDaysViewModel;
        if (viewModel2 == null) {
            p_2.h0("workingDaysViewModel");
            throw null;
        }

        // The key is built the same way as in the save path, so load finds the row that save
        // wrote.
        viewModel2.getWorkingDaysByYear("year" + (int) profile.getYear()).d(o(), new LiveDataBinder(this, 22));
        return getRootView();
    }
}

package app.subject;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.t_2;
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0_2;

import com.dravivik.cce.R;

import app.office.k_2;
import app.evaluation.l_2;

import app.filter.HeadAdapter;

import java.util.Arrays;
import java.util.List;

import model.ProfileData;

import util.AppUtils;

import app.peldevan.PeldevanViewModel;

public final class SubjectListFragment extends t_2 {
    public HeadAdapter headAdapter;
    public SubjectAdapter subjectAdapter;
    public Toolbar toolbar;
    public PeldevanViewModel viewModel;
    public SubjectViewModel subjectViewModel;
    /**
     * Placeholder until v() replaces it with the "yssds" argument. Until then std, div and year
     * read as 0.
     */
    public ProfileData classInfo = new ProfileData((byte)0, (byte)0, (byte)0, (byte)0, (byte)0, null, null, null, 255, null);

    @Override
    public final boolean A(final MenuItem item) {
        boolean handled;
        // Only the help item is handled here; every other item returns false.
        if (item.getItemId() == R.id.fragment_help) {
            AppUtils.showHelp(this.Q(), R.string.help_subject);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void q() {
        this.g0 = true;
    }

    @Override
    public final void u(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.add_menu, menu);
        // The add and save entries that add_menu brings are removed again from the toolbar's menu,
        // so this screen does not show them.
        this.toolbar.getMenu().removeItem(R.id.fragment_add);
        this.toolbar.getMenu().removeItem(R.id.fragment_save);
    }

    @Override
    public final View v(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // If nothing is stored under "yssds", classInfo becomes null and the getStd calls below
        // then throw.
        this.classInfo = (ProfileData)this.P().getParcelable("yssds");
        this.P().getBoolean("add_subject");
        final View view = layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
        final View toolbarView = this.O().findViewById(R.id.toolbar);
        this.toolbar = (Toolbar)toolbarView;
        final String title = this.n(R.string.title_fragment_subject);
        this.toolbar.setTitle(title);
        final String classDiv = this.Q().getString(R.string.class_div);
        final Object[] subtitleArgs = new Object[2];
        subtitleArgs[0] = this.classInfo.getStd();
        subtitleArgs[1] = this.classInfo.getDiv();
        final String subtitle = String.format(classDiv, Arrays.copyOf(subtitleArgs, 2));
        this.toolbar.setSubtitle(subtitle);
        this.O().getSupportFragmentManager();
        this.U();
        // This has to be assigned before the loader is launched at the end of this method. The
        // loader skips loading when it is null.
        this.subjectViewModel = (SubjectViewModel)new v0_2(new Application()).o(SubjectViewModel.class);
        this.viewModel = (PeldevanViewModel)new v0_2(new Application()).o(PeldevanViewModel.class);
        final RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view_fragment);
        this.g();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        this.subjectAdapter = new SubjectAdapter(this.Q(), this);
        this.headAdapter = new HeadAdapter(this.Q());
        final String classDivText = this.Q().getString(R.string.class_div_text);
        final Object[] classArgs = new Object[2];
        classArgs[0] = this.classInfo.getStd();
        classArgs[1] = this.classInfo.getDiv();
        final String classText = String.format(classDivText, Arrays.copyOf(classArgs, 2));
        final HeadAdapter headAdapter = this.headAdapter;
        final String reportYear = this.Q().getString(R.string.report_year_3);
        final Object[] yearArgs = new Object[1];
        yearArgs[0] = AppUtils.formatNumber(this.classInfo.getYear());
        final String yearText = String.format(reportYear, Arrays.copyOf(yearArgs, 1));
        // Header text is the formatted year, a space, then the class and division text.
        final StringBuilder sb = new StringBuilder();
        sb.append(yearText);
        sb.append(" ");
        sb.append(classText);
        headAdapter.items = l_2.Q(sb.toString());
        headAdapter.f();
        // The head adapter comes first, so the year and class line shows above the subject rows.
        final o0_2[] array = new o0_2[2];
        array[0] = this.headAdapter;
        array[1] = this.subjectAdapter;
        final List adapters = l_2.R(array);
        recyclerView.setAdapter(new ConcatAdapter(adapters));
        AppUtils.launch(k_2.D(this), null, 0, new SubjectLoader(this, null), 3);
        return view;
    }
}

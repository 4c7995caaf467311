/*
 * Builds the report list screen. onCreateView inflates the list layout and makes sure the report
 * HTML files exist in the app's html folder. It then fills the activity's toolbar with the report
 * title and a class, division and semester subtitle. Finally it observes the sorted student list
 * and hands each result to ReportCallback along with the view. onCreateOptionsMenu depends on the
 * toolbar field that onCreateView sets.
 */
package app.report;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ReportCallback;
import androidx.lifecycle.ViewModelProvider;
import app.model.Setting;
import app.school.FolderPair;
import app.student.StudentViewModel;
import com.dravivik.cce.R;
import app.util.AppUtils;

import java.io.File;
import java.io.PrintStream;

public final class ReportFragment extends Fragment {
    public ReportViewModel viewModel;
    public Toolbar toolbar;

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.fragment_help_report) {
            AppUtils.showHelp(requireContext(), R.string.help_report);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // The page-margin menu is reused here, with its margin entry removed from the toolbar
        // menu. The toolbar field must already be set by onCreateView, or the
        // uninitialized-property exception is thrown.
        menuInflater.inflate(R.menu.page_margin_menu, menu);
        ReportFragment reportFragment= this;
        Toolbar toolbar = reportFragment.toolbar;
        if (toolbar != null) {
            toolbar.getMenu().removeItem(R.id.fragment_margin);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        View inflate = layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
        FolderPair folders = AppUtils.getFolders(requireContext());
        File folder = folders.htmlFolder;
        File file = new File(folder, "report-01.html");
        // report-01.html is the only file checked. If it exists, the whole set is assumed present
        // and nothing is copied, so a folder that holds it but lacks other pages is left as is.
        if (file.exists()) {
            PrintStream printStream = System.out;
            String str = "html file exists--->" + file.getAbsolutePath();
            printStream.println(str);
        } else {
            // The report pages are not there yet, so copy them into the folder
            AppUtils.copyHtmlFiles(requireContext(), "", folder);
        }
        Setting setting= AppUtils.getSetting(requireContext() );
        // The toolbar belongs to the host activity. The checked value throws if the activity has
        // no view with that id.
        View toolbarView = requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "requireActivity().findVi…Id<Toolbar>(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) toolbarView;
        this.toolbar = toolbar;
        toolbar.setTitle(getString(R.string.title_report));

        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            // This subtitle is replaced a few lines below by the formatted class, division and
            // semester subtitle.
            toolbar2.setSubtitle(getString(R.string.subtitle_fragment_cast));
            Toolbar toolbar3 = this.toolbar;
            if (toolbar3 != null) {

                String string = requireContext().getString(R.string.class_div_sem);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.class_div_sem)");
                byte sem= setting.getSem();
                // class_div_sem is filled with standard, division and semester in that order, so
                // the string resource must take three arguments in that order.
                String subtitle=String.format(string,
                        setting.getStd(),
                        setting.getDiv(),
                        sem);

                Intrinsics.checkNotNullExpressionValue(subtitle, "format(format, *args)");

                toolbar3.setSubtitle(subtitle);

                ViewModelProvider  mProvider = new ViewModelProvider(this);

                Intrinsics.checkNotNullExpressionValue(requireActivity().getSupportFragmentManager(), "requireActivity().supportFragmentManager");
                 // Scoped to this fragment, so the model survives configuration changes and is
                 // cleared along with the fragment.
                 viewModel = (ReportViewModel) mProvider.get(ReportViewModel.class);

                // Needed so that onCreateOptionsMenu is called for this fragment.
                setHasOptionsMenu(true);

                Setting currentSetting = AppUtils.getSetting(requireContext());
                ViewModelProvider.AndroidViewModelFactory studentVF = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication());
                // In the query below, only semester 1 uses roll 1; every other value, not just 2,
                // falls to roll 2. The observer follows the view lifecycle, so updates stop when
                // the view is destroyed.
                StudentViewModel studentViewModel = (StudentViewModel) studentVF.create(StudentViewModel.class);

                // Students sorted by the roll of the selected semester
                (currentSetting.getSem() == 1
                        ? studentViewModel.getRoll1AssignedSorted(currentSetting.getStd(), currentSetting.getDiv(), currentSetting.getYear())
                        : studentViewModel.getRoll2AssignedSorted(currentSetting.getStd(), currentSetting.getDiv(), currentSetting.getYear()))
                        .observe(getViewLifecycleOwner(), new ReportCallback(this, setting, inflate));
                // The view is returned before any student data arrives. ReportCallback holds the
                // inflated view and the setting read above.
                return inflate;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

}

/*
 * Lists the teachers of the year saved in the app settings under a one-line heading, joining a
 * HeadAdapter and a TeacherAdapter in a ConcatAdapter. The list follows the view model's
 * getTeachersByYear LiveData for the view's lifetime, so each change reaches the screen through
 * submitList. The activity toolbar gets the title and a help and add menu. Add opens
 * TeacherBottomSheet with a null teacher, which the sheet reads as a new entry.
 */
package app.teacher;

import app.filter.HeadAdapter;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.model.Setting;

import app.util.AppUtils;

public final class TeacherListFragment extends Fragment
{
	public Toolbar toolbar;
	
	public TeacherViewModel teacherViewModel;
	
	public HeadAdapter headAdapter;
	public TeacherAdapter teacherAdapter;
	
	public FragmentManager supportFragmentManager;
	public Setting prefs;
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int selectedOption=item.getItemId();
		if(selectedOption==R.id.fragment_help)
		{
			AppUtils.showHelp(requireContext(), R.string.help_teacher);
		} else if(selectedOption==R.id.fragment_add)
		{
			final TeacherBottomSheet bottomSheet=new TeacherBottomSheet();
			final Bundle bundle=new Bundle();
			// The key must match the one TeacherBottomSheet reads; a null value sends the sheet
			// down its add path with a prefilled id.
			bundle.putParcelable("teacher_object", null);
			bottomSheet.setArguments(bundle);
			bottomSheet.show(supportFragmentManager, "");
		}
		else if(selectedOption!=R.id.fragment_save)
		{
			return false;
		}
		
		return true;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.add_menu, menu);
		// The save item is dropped from the toolbar's menu after add_menu is inflated, so this
		// screen shows no save action.
		toolbar.getMenu().removeItem(R.id.fragment_save);
	}
	
	@Override
	public View onCreateView(LayoutInflater li, ViewGroup container, Bundle savedInstanceState) {
		View rootView = li.inflate(R.layout.fragment_recyclerview, container, false);
		
		// The toolbar belongs to the activity, so the title and subtitle set here stay until
		// another screen changes them.
		toolbar = requireActivity().findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.title_fragment_teacher));
		toolbar.setSubtitle(getString(R.string.subtitle_fragment_teacher));
		supportFragmentManager = requireActivity().getSupportFragmentManager();
		
		//Users Prefence
		prefs = AppUtils.getSetting(requireContext());
		// Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
		// this fragment.
		setHasOptionsMenu(true);
		final RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view_fragment);
		final Context context=requireContext();
		teacherAdapter = new TeacherAdapter(context,this);
		getContext();
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		
		//Add Header
		headAdapter = new HeadAdapter(requireContext());
		final String format = String.format(
				requireContext().getString(R.string.report_year_3), AppUtils.formatYear(prefs.getYear()));
		// The heading holds a single string, the report_year_3 format filled with the formatted
		// year; the list is replaced directly, hence the notify.
		headAdapter.items = CollectionsKt.listOf(format);
		headAdapter.notifyDataSetChanged();
		// Array order is display order: the heading first, then the teachers.
		final RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[]{headAdapter, teacherAdapter};
		final List adapterList = java.util.Arrays.asList(adapters);
		final ConcatAdapter concatAdapter = new ConcatAdapter(adapterList);
		recyclerView.setAdapter(concatAdapter);
		
		final Setting preferences = AppUtils.getSetting(requireContext());
		
		// Going through ViewModelProvider with this fragment as owner returns the same instance
		// for as long as the fragment lives.
		teacherViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(TeacherViewModel.class);
		
		teacherViewModel
				.getTeachersByYear(preferences.getYear())
				.observe(getViewLifecycleOwner(), teachers -> teacherAdapter.submitList(teachers));
		requireActivity().getSupportFragmentManager();
		return rootView;
	}
}

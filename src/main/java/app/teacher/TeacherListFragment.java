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
import androidx.fragment.app.p0_2;
import androidx.fragment.app.t_2;
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import app.evaluation.l_2;

import java.util.List;

import app.model.Setting;

import util.AppUtils;

/**
 * Lists the teachers for the year in settings, with a heading row above them.
 */
public final class TeacherListFragment extends t_2
{
	public Toolbar toolbar;
	
	public TeacherViewModel teacherViewModel;
	
	public HeadAdapter headAdapter;
	public TeacherAdapter teacherAdapter;
	
	public p0_2 supportFragmentManager;
	public Setting prefs;
	
	@Override
	public boolean A(MenuItem item) {
		final int selectedOption=item.getItemId();
		if(selectedOption==R.id.fragment_help)
		{
			AppUtils.showHelp(Q(), R.string.help_teacher);
		} else if(selectedOption==R.id.fragment_add)
		{
			final TeacherBottomSheet bottomSheet=new TeacherBottomSheet();
			final Bundle bundle=new Bundle();
			// A null teacher parcel opens the sheet in add mode.
			bundle.putParcelable("teacher_object", null);
			bottomSheet.T(bundle);
			bottomSheet.b0(supportFragmentManager, "");
		}
		else if(selectedOption!=R.id.fragment_save)
		{
			return false;
		}
		
		return true;
	}
	
	@Override
	public void u(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.add_menu, menu);
		// The shared add menu has a save item that this screen does not use.
		toolbar.getMenu().removeItem(R.id.fragment_save);
	}
	
	@Override
	public View v(LayoutInflater li, ViewGroup container, Bundle savedInstanceState) {
		View rootView = li.inflate(R.layout.fragment_recyclerview, container, false);
		
		toolbar = O().findViewById(R.id.toolbar);
		toolbar.setTitle(n(R.string.title_fragment_teacher));
		toolbar.setSubtitle(n(R.string.subtitle_fragment_teacher));
		supportFragmentManager = O().getSupportFragmentManager();
		
		//Users Prefence
		prefs = AppUtils.getSetting(Q());
		U();
		final RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view_fragment);
		final Context context=Q();
		teacherAdapter = new TeacherAdapter(context,this);
		g();
		recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
		
		//Add Header
		headAdapter = new HeadAdapter(Q());
		final String format = String.format(
				Q().getString(R.string.report_year_3), AppUtils.formatYear(prefs.getYear()));
		headAdapter.items = l_2.Q(format);
		headAdapter.f();
		// The header adapter comes first, so the heading row sits above the teacher rows.
		final RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[]{headAdapter, teacherAdapter};
		final List adapterList = l_2.R(adapters);
		final ConcatAdapter concatAdapter = new ConcatAdapter(adapterList);
		recyclerView.setAdapter(concatAdapter);
		
		final Setting preferences = AppUtils.getSetting(Q());
		
		teacherViewModel = (TeacherViewModel) new v0_2(new Application()).o(TeacherViewModel.class);
		
		// Each list emitted for the year replaces the adapter's contents through submitList.
		teacherViewModel
				.getTeachersByYear(preferences.getYear())
				.d(o(), teachers -> teacherAdapter.submitList(teachers));
		O().getSupportFragmentManager();
		return rootView;
	}
}

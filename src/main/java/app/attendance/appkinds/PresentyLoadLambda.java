/*
 * Runs one of two observer bodies chosen by kind on a single argument and returns Unit. Kind 0
 * takes a count, attaches a Launch action to a prepared Snackbar, and shows the bar only for a
 * zero count. Any other kind takes a flag and builds a ReportAdapter over the first 200 students,
 * or just the first one. It chains that adapter after a header adapter in a ConcatAdapter on the
 * fragment's recycler view. Finally it subscribes the new adapter to the view model's pages.
 */
package app.attendance;

// Live copy of app/attendance/PresentyLoadLambda.java (left out of the build: the report kind read kotlin's internal EmptyList (Collections2.EMPTY_LIST)), tokens mended.

import kotlin.collections.ArraysKt;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.LiveDataBinder;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.Snackbar;
import app.dispatch.StringUtils;
import kotlin.collections.CollectionsKt;
import app.filter.HeadAdapter;
import kotlin.jvm.functions.Function1;
import app.model.Setting;
import kotlin.jvm.internal.Lambda;
import app.report.ReportAdapter;
import app.report.ReportFragment;
import app.report.ReportViewModel;
import app.student.StudentListFragment;
import kotlin.Unit;

public final class PresentyLoadLambda extends Lambda implements Function1 {

    public final int kind;

    /**
     * Slot meanings by kind: view is the Snackbar or the fragment's root View; fragment is the
     * Setting or the ReportFragment; items is the StudentListFragment or the student list; adapter
     * is the host fragment or the HeadAdapter.
     */
    public final Object view;

    public final Object fragment;

    public final Object items;

    public final Object adapter;

    public PresentyLoadLambda(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        super(1);
        this.kind = kind;
        this.view = obj;
        this.fragment = obj2;
        this.items = obj3;
        this.adapter = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitResult = Unit.INSTANCE;
        int lambdaSize = this.kind;
        Object section = this.adapter;
        Object subjectCount = this.items;
        Object section2 = this.fragment;
        Object weightedAverage = this.view;

        switch (lambdaSize) {
            case 0: {
                // A null count is treated as not zero, so the bar is not shown.
                Integer marks = (Integer) obj;
                // The snackbar is shown right away only when the count is exactly zero
                int showNow = marks == null || marks.intValue() != 0 ? 0 : 1;
                Snackbar navigable = (Snackbar) weightedAverage;
                Setting session = (Setting) section2;
                StudentListFragment studentListFragment = (StudentListFragment) subjectCount;
                AddUpdatePresentyFragment host = (AddUpdatePresentyFragment) section;
                // The action is attached even when the bar is not shown here.
                navigable.setAction("Launch", new MenuActionListener(session, studentListFragment, host, 0));
                if (showNow != 0) {
                    navigable.show();
                }
                return unitResult;
            }

            default: {
                // Unboxing means a null flag throws NullPointerException here.
                boolean enabled = (Boolean) obj;
                // 200 rows when enabled, otherwise a single row
                int pageSize = (int) (enabled ? Math.pow(200.0, 1) : Math.pow(200.0, 0));
                RecyclerView mClassesView = (RecyclerView) ((View) weightedAverage).findViewById(R.id.recycler_view_fragment);
                // The flag also picks which of two host strings the adapter receives as its
                // summary type.
                String summaryType = enabled ? "www.portal.example" : "www.portal-alt.example";
                String rtBuildString = "theccedatareport-->" + enabled;
                // The flag is printed to standard output before the adapter is built.
                System.out.println((Object) rtBuildString);

                ReportFragment fragment2 = (ReportFragment) section2;
                Context context = fragment2.requireContext();
                List studentList = (List) subjectCount;
                Intrinsics.checkNotNullExpressionValue(studentList, "studentList");
                // Like Kotlin's take, a negative count is rejected; pageSize here is only ever 200
                // or 1.
                if (pageSize < 0) {
                    String message = StringUtils.concatToBuilder("Requested element count ", pageSize, " is less than zero.").toString();
                    throw new IllegalArgumentException(message);
                }

                // The block keeps the first pageSize students. For example, 350 students with the
                // flag true give the first 200; 50 students give a copy of all 50; the flag false
                // with 50 students gives a one-element list holding the first.
                List subView = CollectionsKt.emptyList();
                if (pageSize != 0) {
                    if (pageSize >= studentList.size()) {
                        subView = CollectionsKt.toList(studentList);
                    } else if (pageSize != 1) {
                        ArrayList list = new ArrayList(pageSize);
                        Iterator subId = studentList.iterator();
                        int subCode = 0;
                        while (subId.hasNext()) {
                            list.add(subId.next());
                            // The pre-increment counts the element just added, so the loop stops
                            // right after the pageSize-th one.
                            if (++subCode == pageSize) {
                                break;
                            }
                        }
                        int size = list.size();
                        if (size != 0) {
                            // A single collected element is rewrapped with listOf, and more than
                            // one keeps the ArrayList.
                            subView = size != 1 ? list : CollectionsKt.listOf(list.get(0));
                        }
                    } else {
                        subView = CollectionsKt.listOf(CollectionsKt.first(studentList));
                    }
                }

                ReportAdapter mAdapter = new ReportAdapter(context, fragment2, subView, summaryType, fragment2);
                // The header adapter comes first, so its rows appear above the report rows.
                List mAdapters = ArraysKt.asList(new RecyclerView.Adapter[]{(HeadAdapter) section, mAdapter});
                mClassesView.setAdapter(new ConcatAdapter(mAdapters));
                fragment2.getContext();
                mClassesView.setLayoutManager(new LinearLayoutManager(fragment2.getContext()));

                ReportViewModel mViewModel = fragment2.viewModel;
                // This throws if the fragment's view model is still null, so this branch must run
                // after it is assigned.
                Intrinsics.checkNotNull(mViewModel);
                LifecycleOwner owner = fragment2.getViewLifecycleOwner();
                LiveDataBinder binder = new LiveDataBinder(mAdapter, 11);
                // Observing with the view lifecycle owner ties the subscription to the fragment's
                // view, so updates stop once that view is destroyed.
                mViewModel.getPages().observe(owner, binder);
                return unitResult;
            }
        }
    }
}

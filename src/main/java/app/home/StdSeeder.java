/*
 * Observes the standard count for one year and, whenever the count is exactly zero, builds eight
 * Std entries for standards 1 through 8 and hands them to a DeleteItemsCoroutine launched in the
 * view model's scope on the IO dispatcher. A null or non-zero count does nothing, and the same
 * list is built and launched again each time the observed count returns to zero.
 */
package app.home;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.classroom.DeleteItemsCoroutine;

import app.classroom.StudentViewModel;

import androidx.lifecycle.ViewModelKt;

import app.model.Std;

import app.util.AppUtils;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

public final class StdSeeder implements Observer<Integer> {
    public final byte year;
    public final StudentViewModel repository;

    public StdSeeder(byte b, StudentViewModel studentViewModel) {
        this.year = b;
        this.repository = studentViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Integer count) {
        if (count != null && count.intValue() == 0) {
            ArrayList mList = new ArrayList();
            // i runs from 1 to 8, giving exactly eight entries.
            for (int i = 1; i < 9; i++) {
                // The id is the decimal year, then i, then the digit 1, joined as strings: year 24
                // and i = 3 give "2431".
                mList.add(new Std(this.year + String.valueOf(i) + 1 + "", this.year, (byte) i, (byte) 1,
                        "-", 1, 1, null));
            }

            Log.d("CCEDatabase", mList.toString());
            StudentViewModel studentViewModel = this.repository;
            // Launching in the view model's scope ties this work to the view model's lifetime, not
            // to the fragment's view.
            AppUtils.launch(ViewModelKt.getViewModelScope(studentViewModel), Dispatchers.getIO(), 0,
                    new DeleteItemsCoroutine(studentViewModel, mList, null), 2);
            Log.d("CCEDatabase", "Std Added...");
        }


    }
}

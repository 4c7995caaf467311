package app.observer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.evaluation.FeseEvaluationAddFragment;
import app.model.Setting;

/**
 * Watches the list an entry screen needs (kind 2: the students, 3: the subjects of the class).
 * While it is empty the message bar stays up, and its action opens the list screen given here
 * for the class in setting; once the list has items the bar is dismissed.
 */
public final class ListLoadObserver implements Observer<Object> {
    public final Snackbar bar;
    public final Setting setting;
    public final Fragment listFragment;
    public final FeseEvaluationAddFragment host;
    public final int kind;

    public ListLoadObserver(Snackbar bar, Setting setting, Fragment listFragment, FeseEvaluationAddFragment host, int kind) {
        this.bar = bar;
        this.setting = setting;
        this.listFragment = listFragment;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (this.bar == null) {
            return;
        }
        if (value == null || ((List) value).isEmpty()) {
            this.bar.setAction(android.R.string.ok, v -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", this.setting);
                this.listFragment.setArguments(bundle);
                this.host.showFragment(this.listFragment, this.kind == 2 ? "student-list-fragment" : "subject-list-fragment");
            });
            this.bar.show();
        } else {
            this.bar.dismiss();
        }
    }
}

/*
 * Reacts after each edit on the allotment entry screen, by kind. On the subject field it points a
 * live subject query at the new subject. On a mark field it asks the fragment to refresh its
 * labels. The watcher keeps one piece of state, the subject LiveData it observed last, so a new
 * subject replaces the earlier observation instead of adding another.
 */
package app.talvivia;

import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.binding.LiveDataBinder;
import app.model.Setting;
import app.subject.SubjectViewModel;

/**
 * Text watcher of the allotment entry screen. 0 (subject field): the chosen subject's FE and SE
 * limits are loaded into the screen (LiveDataBinder kind 4); 1 (a mark field): the totals are
 * shown again.
 */
public final class TalviviaTextWatcher implements TextWatcher {
    public final TalviviaAddFragment fragment;
    public final int kind;
    private LiveData subjectLiveData;

    public TalviviaTextWatcher(TalviviaAddFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TalviviaAddFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Object tag = fragment.getSubjectEdit().getTag();
                // The subject is read from the field's tag, not its text; no tag, or a tag that
                // prints as "null", means no subject has been picked yet.
                if (tag == null || String.valueOf(tag).equals("null")) {
                    return;
                }
                // Byte.parseByte throws NumberFormatException if the tag is not a whole number
                // from -128 to 127.
                byte subject = Byte.parseByte(tag.toString());
                Setting setting = fragment.stdDivObject;
                // The view model is scoped to the fragment, so each edit reuses the same instance.
                SubjectViewModel subjectViewModel = new ViewModelProvider(fragment).get(SubjectViewModel.class);
                if (subjectLiveData != null) {
                    // Dropping the previous query's observers first keeps the limits of the old
                    // subject from arriving after the new ones.
                    subjectLiveData.removeObservers(fragment.getViewLifecycleOwner());
                }
                subjectLiveData = subjectViewModel.observeSubject(setting.getStd(), setting.getDiv(), subject, setting.getYear());
                subjectLiveData.observe(fragment.getViewLifecycleOwner(), new LiveDataBinder(fragment, 4));
                return;
            }
            default:
                // Kind 1, and any other kind except 0, comes here.
                fragment.updateMaxLabels();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

/*
 * Reacts to text edits in the evaluation entry fragment, with a mode chosen at construction. In
 * mode 0, once the subject field changes and carries a tag, it parses the tag as a byte and starts
 * observing the allotment for the fragment's std, div, sem, that value and year. It then shows the
 * FE and SE cards, stores the value as the fragment's mode and observes the subject record; both
 * streams feed EvaluationObserver, in modes 1 and 0. Any other mode only asks the fragment to
 * recompute its totals after each edit.
 */
package app.evaluation;

import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.talvivia.TalviviaViewModel;
import app.model.Setting;
import app.subject.SubjectViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class GradeInputWatcher implements TextWatcher {
    public final FeseEvaluationAddFragment fragment;
    public final int mode;
    /**
     * Holds the last LiveData returned by getTalvivia, so its observers can be removed before the
     * next one is registered and repeated edits do not stack allotment observers.
     */
    private LiveData talviviaData;

    public GradeInputWatcher(FeseEvaluationAddFragment feseEvaluationAddFragment, int i) {
        this.mode = i;
        this.fragment = feseEvaluationAddFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        byte b;
        byte byteValue;
        int i = this.mode;
        FeseEvaluationAddFragment feseEvaluationAddFragment = this.fragment;
        byte b2 = 0;
        switch (i) {
            case 0:
                // If the subject input has no tag, nothing happens even though its text changed.
                if (feseEvaluationAddFragment.getSubjectInput().getTag() != null) {
                    String obj = feseEvaluationAddFragment.getSubjectInput().getTag().toString();
                    // A tag whose text is "null" maps to 0. Any other text goes through
                    // Byte.parseByte, so "7" gives 7, while text that is not a number or lies
                    // outside -128 to 127 throws NumberFormatException.
                    if (Intrinsics.areEqual(String.valueOf(obj), "null")) {
                        b = b2;
                    } else {
                        Intrinsics.checkNotNull(obj);
                        b = Byte.parseByte(obj);
                    }
                    ViewModelProvider.AndroidViewModelFactory v0_2Var = new ViewModelProvider.AndroidViewModelFactory(new Application());
                    TalviviaViewModel talviviaViewModel = (TalviviaViewModel) v0_2Var.create(TalviviaViewModel.class);
                    Setting setting = feseEvaluationAddFragment.stdDivInfo;
                    // stdDivInfo must already be set; each checkNotNull throws
                    // NullPointerException otherwise.
                    Intrinsics.checkNotNull(setting);
                    byte std = setting.getStd();
                    Setting setting2 = feseEvaluationAddFragment.stdDivInfo;
                    Intrinsics.checkNotNull(setting2);
                    byte div = setting2.getDiv();
                    Setting setting3 = feseEvaluationAddFragment.stdDivInfo;
                    Intrinsics.checkNotNull(setting3);
                    byte sem = setting3.getSem();
                    Setting setting4 = feseEvaluationAddFragment.stdDivInfo;
                    Intrinsics.checkNotNull(setting4);
                    // The old stream's observers are removed through the view lifecycle owner
                    // before the field is replaced; the order matters, because after the
                    // assignment the old reference is lost.
                    if (this.talviviaData != null) {
                        this.talviviaData.removeObservers(feseEvaluationAddFragment.getViewLifecycleOwner());
                    }
                    this.talviviaData = talviviaViewModel.getTalvivia(std, div, sem, b, setting4.getYear());
                    // Mode 1 makes EvaluationObserver treat each emitted value as an Allotment.
                    this.talviviaData.observe(feseEvaluationAddFragment.getViewLifecycleOwner(), new EvaluationObserver(feseEvaluationAddFragment, 1));
                    View view = feseEvaluationAddFragment.evaluationFeCard;
                    if (view != null) {
                        // b2 is 0, which is View.VISIBLE, so both cards are shown. A null card
                        // throws UninitializedPropertyAccessException after the allotment observer
                        // is already registered.
                        view.setVisibility(b2);
                        View view2 = feseEvaluationAddFragment.evaluationSeCard;
                        if (view2 != null) {
                            view2.setVisibility(b2);
                            // The tag is parsed a second time by the same rule and written to the
                            // fragment's mode field, which the subject query below reads back as
                            // b3.
                            String obj2 = feseEvaluationAddFragment.getSubjectInput().getTag().toString();
                            if (Intrinsics.areEqual(String.valueOf(obj2), "null")) {
                                byteValue = 0;
                            } else {
                                Intrinsics.checkNotNull(obj2);
                                byteValue = Byte.parseByte(obj2);
                            }
                            feseEvaluationAddFragment.mode = byteValue;
                            ViewModelProvider.AndroidViewModelFactory v0_2Var2 = new ViewModelProvider.AndroidViewModelFactory(new Application());
                            SubjectViewModel subjectViewModel = (SubjectViewModel) v0_2Var2.create(SubjectViewModel.class);
                            Setting setting5 = feseEvaluationAddFragment.stdDivInfo;
                            Intrinsics.checkNotNull(setting5);
                            byte std2 = setting5.getStd();
                            Setting setting6 = feseEvaluationAddFragment.stdDivInfo;
                            Intrinsics.checkNotNull(setting6);
                            byte div2 = setting6.getDiv();
                            byte b3 = feseEvaluationAddFragment.mode;
                            Setting setting7 = feseEvaluationAddFragment.stdDivInfo;
                            Intrinsics.checkNotNull(setting7);
                            // Mode 0 makes EvaluationObserver treat each emitted value as a
                            // Subject and update MaxFe and MaxSe.
                            subjectViewModel.observeSubject(std2, div2, b3, setting7.getYear()).observe(feseEvaluationAddFragment.getViewLifecycleOwner(), new EvaluationObserver(feseEvaluationAddFragment, 0));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("evaluationSeCard");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("evaluationFeCard");
                    throw null;
                }
                return;
            default:
                // Every edit to a field watched in this mode triggers a recomputation.
                FeseEvaluationAddFragment.refreshMaxTotals(feseEvaluationAddFragment);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

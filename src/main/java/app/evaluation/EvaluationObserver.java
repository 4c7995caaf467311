/*
 * Reacts to LiveData updates for the evaluation entry fragment, and the mode given at construction
 * decides which kind of value arrives. Mode 0 takes a Subject, stores its formative and summative
 * maxima on the fragment, asks the fragment to recompute its totals and schedules a delayed
 * main-thread task. Every other mode takes an Allotment and uses its eight FE and three SE values
 * to bound, enable or disable, and label the fragment's eleven mark inputs. GradeInputWatcher
 * creates both kinds: mode 0 for the subject stream and mode 1 for the allotment stream.
 */
package app.evaluation;

import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.filter.IntRangeFilter;
import app.model.Allotment;
import app.model.Subject;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps no state beyond the target fragment and a mode fixed at construction, and every effect is
 * a write into the fragment's fields and views.
 */
public final class EvaluationObserver implements Observer {
    /**
     * Fragment whose fields and input views both branches write to; its maximum labels must be
     * bound before a non-null Allotment arrives.
     */
    public final FeseEvaluationAddFragment fragment;
    /**
     * Picks the branch in onChanged: 0 for Subject values, anything else for Allotment values.
     * Registering this observer with the wrong mode for a stream makes the cast in onChanged throw
     * ClassCastException.
     */
    public final int mode;

    public EvaluationObserver(FeseEvaluationAddFragment feseEvaluationAddFragment, int i) {
        this.mode = i;
        this.fragment = feseEvaluationAddFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        byte intValue;
        byte intValue2;
        int i = this.mode;
        FeseEvaluationAddFragment feseEvaluationAddFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast assumes the observed stream emits Subject; this branch has no null
                // check, so a null value fails at getFormative with a NullPointerException.
                Subject subject = (Subject) obj;
                Byte formative = subject.getFormative();
                // A missing formative maximum falls back to 0, so a Subject with formative null
                // and summative 40 leaves MaxFe at 0 and MaxSe at 40.
                if (formative != null) {
                    intValue = formative.byteValue();
                } else {
                    intValue = 0;
                }
                // Of the two branches, only this one writes MaxFe and MaxSe; the allotment branch
                // never touches them.
                feseEvaluationAddFragment.MaxFe = intValue;
                Byte summative = subject.getSummative();
                if (summative != null) {
                    intValue2 = summative.byteValue();
                } else {
                    intValue2 = 0;
                }
                feseEvaluationAddFragment.MaxSe = intValue2;
                // Called only after both MaxFe and MaxSe are assigned, so it runs with this
                // subject's maxima already in place.
                FeseEvaluationAddFragment.refreshMaxTotals(feseEvaluationAddFragment);
                // Posting to the main looper puts the task on the main thread whichever thread
                // delivered the change.
                Handler handler = new Handler(Looper.getMainLooper());
                Ref.IntRef intHolder = new Ref.IntRef();
                Ref.IntRef intHolder2 = new Ref.IntRef();
                // The task runs 1000 ms (one second) later and receives the fragment, two new
                // IntRef holders that start at 0, and the constant 4.
                handler.postDelayed(new androidx.emoji2.text.o_2(feseEvaluationAddFragment, intHolder, intHolder2, 4), 1000L);
                return;
            default:
                // Any mode other than 0 lands here and treats the value as an Allotment; a null
                // Allotment skips every update below and returns.
                Allotment allotment = (Allotment) obj;
                if (allotment != null) {
                    // Each of the eight FE inputs and three SE inputs gets a one-element filter
                    // array holding an IntRangeFilter from 0 up to that slot's value as converted
                    // by toByteValue; for example, getFe3 giving 10 bounds FE input 3 by 0 and 10.
                    InputFilter[] lengthFilterArr = new InputFilter[1];
                    lengthFilterArr[0] = new IntRangeFilter(0, FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe1()));
                    // setFilters replaces the whole filter array, so any filter set earlier on
                    // this input, including one from a previous allotment, is discarded.
                    feseEvaluationAddFragment.getFeInput1().setFilters(lengthFilterArr);
                    InputFilter[] lengthFilterArr2 = new InputFilter[1];
                    lengthFilterArr2[0] = new IntRangeFilter(0, FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe2()));
                    feseEvaluationAddFragment.getFeInput2().setFilters(lengthFilterArr2);
                    InputFilter[] lengthFilterArr3 = new InputFilter[1];
                    lengthFilterArr3[0] = new IntRangeFilter(0, FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe3()));
                    feseEvaluationAddFragment.getFeInput3().setFilters(lengthFilterArr3);
                    InputFilter[] lengthFilterArr4 = new InputFilter[1];
                    lengthFilterArr4[0] = new IntRangeFilter(0, FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe4()));
                    feseEvaluationAddFragment.getFeInput4().setFilters(lengthFilterArr4);
                    InputFilter[] lengthFilterArr5 = new InputFilter[1];
                    lengthFilterArr5[0] = new IntRangeFilter(0, FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe5()));
                    feseEvaluationAddFragment.getFeInput5().setFilters(lengthFilterArr5);
                    InputFilter[] lengthFilterArr6 = new InputFilter[1];
                    lengthFilterArr6[0] = new IntRangeFilter(0, FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe6()));
                    feseEvaluationAddFragment.getFeInput6().setFilters(lengthFilterArr6);
                    InputFilter[] lengthFilterArr7 = new InputFilter[1];
                    lengthFilterArr7[0] = new IntRangeFilter(0, FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe7()));
                    feseEvaluationAddFragment.getFeInput7().setFilters(lengthFilterArr7);
                    InputFilter[] lengthFilterArr8 = new InputFilter[1];
                    lengthFilterArr8[0] = new IntRangeFilter(0, FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe8()));
                    feseEvaluationAddFragment.getFeInput8().setFilters(lengthFilterArr8);
                    InputFilter[] lengthFilterArr9 = new InputFilter[1];
                    lengthFilterArr9[0] = new IntRangeFilter(0, FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getSe1()));
                    feseEvaluationAddFragment.getSeInput1().setFilters(lengthFilterArr9);
                    InputFilter[] lengthFilterArr10 = new InputFilter[1];
                    lengthFilterArr10[0] = new IntRangeFilter(0, FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getSe2()));
                    feseEvaluationAddFragment.getSeInput2().setFilters(lengthFilterArr10);
                    InputFilter[] lengthFilterArr11 = new InputFilter[1];
                    lengthFilterArr11[0] = new IntRangeFilter(0, FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getSe3()));
                    feseEvaluationAddFragment.getSeInput3().setFilters(lengthFilterArr11);
                    // A slot whose converted value is 0 disables its input, so with getSe2 at 0 SE
                    // input 2 has a 0-to-0 filter and cannot be edited; any nonzero slot leaves
                    // its input enabled.
                    feseEvaluationAddFragment.getFeInput1().setEnabled(FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe1()) != 0);
                    feseEvaluationAddFragment.getFeInput2().setEnabled(FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe2()) != 0);
                    feseEvaluationAddFragment.getFeInput3().setEnabled(FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe3()) != 0);
                    feseEvaluationAddFragment.getFeInput4().setEnabled(FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe4()) != 0);
                    feseEvaluationAddFragment.getFeInput5().setEnabled(FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe5()) != 0);
                    feseEvaluationAddFragment.getFeInput6().setEnabled(FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe6()) != 0);
                    feseEvaluationAddFragment.getFeInput7().setEnabled(FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe7()) != 0);
                    feseEvaluationAddFragment.getFeInput8().setEnabled(FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getFe8()) != 0);
                    feseEvaluationAddFragment.getSeInput1().setEnabled(FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getSe1()) != 0);
                    feseEvaluationAddFragment.getSeInput2().setEnabled(FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getSe2()) != 0);
                    feseEvaluationAddFragment.getSeInput3().setEnabled(FeseEvaluationAddFragment.toByteValue(feseEvaluationAddFragment, allotment.getSe3()) != 0);
                    // The eleven maximum labels are filled in a fixed order, FE1 to FE8 and then
                    // SE1 to SE3, each from toByteText of the same allotment slot; by this point
                    // every filter and enabled state has already been applied.
                    TextView textView = feseEvaluationAddFragment.evaluationMaxFe1;
                    // Each label is checked before use. The first null one throws
                    // UninitializedPropertyAccessException naming that label, leaving the earlier
                    // labels updated and the later ones untouched.
                    if (textView != null) {
                        textView.setText(FeseEvaluationAddFragment.toByteText(feseEvaluationAddFragment, allotment.getFe1()));
                        TextView textView2 = feseEvaluationAddFragment.evaluationMaxFe2;
                        if (textView2 != null) {
                            textView2.setText(FeseEvaluationAddFragment.toByteText(feseEvaluationAddFragment, allotment.getFe2()));
                            TextView textView3 = feseEvaluationAddFragment.evaluationMaxFe3;
                            if (textView3 != null) {
                                textView3.setText(FeseEvaluationAddFragment.toByteText(feseEvaluationAddFragment, allotment.getFe3()));
                                TextView textView4 = feseEvaluationAddFragment.evaluationMaxFe4;
                                if (textView4 != null) {
                                    textView4.setText(FeseEvaluationAddFragment.toByteText(feseEvaluationAddFragment, allotment.getFe4()));
                                    TextView textView5 = feseEvaluationAddFragment.evaluationMaxFe5;
                                    if (textView5 != null) {
                                        textView5.setText(FeseEvaluationAddFragment.toByteText(feseEvaluationAddFragment, allotment.getFe5()));
                                        TextView textView6 = feseEvaluationAddFragment.evaluationMaxFe6;
                                        if (textView6 != null) {
                                            textView6.setText(FeseEvaluationAddFragment.toByteText(feseEvaluationAddFragment, allotment.getFe6()));
                                            TextView textView7 = feseEvaluationAddFragment.evaluationMaxFe7;
                                            if (textView7 != null) {
                                                textView7.setText(FeseEvaluationAddFragment.toByteText(feseEvaluationAddFragment, allotment.getFe7()));
                                                TextView textView8 = feseEvaluationAddFragment.evaluationMaxFe8;
                                                if (textView8 != null) {
                                                    textView8.setText(FeseEvaluationAddFragment.toByteText(feseEvaluationAddFragment, allotment.getFe8()));
                                                    TextView textView9 = feseEvaluationAddFragment.evaluationMaxSe1;
                                                    if (textView9 != null) {
                                                        textView9.setText(FeseEvaluationAddFragment.toByteText(feseEvaluationAddFragment, allotment.getSe1()));
                                                        TextView textView10 = feseEvaluationAddFragment.evaluationMaxSe2;
                                                        if (textView10 != null) {
                                                            textView10.setText(FeseEvaluationAddFragment.toByteText(feseEvaluationAddFragment, allotment.getSe2()));
                                                            TextView textView11 = feseEvaluationAddFragment.evaluationMaxSe3;
                                                            if (textView11 != null) {
                                                                textView11.setText(FeseEvaluationAddFragment.toByteText(feseEvaluationAddFragment, allotment.getSe3()));
                                                                // Reached only when all eleven labels were non-null
                                                                // and have been set.
                                                                return;
                                                            } else {
                                                                // The helper always throws, so the following throw
                                                                // null never executes and only closes the branch.
                                                                Intrinsics.throwUninitializedPropertyAccessException("evaluationMaxSe3");
                                                                throw null;
                                                            }
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("evaluationMaxSe2");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("evaluationMaxSe1");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("evaluationMaxFe8");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("evaluationMaxFe7");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("evaluationMaxFe6");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("evaluationMaxFe5");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("evaluationMaxFe4");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("evaluationMaxFe3");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("evaluationMaxFe2");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("evaluationMaxFe1");
                    throw null;
                }
                // Reached when the Allotment was null, with no view changed.
                return;
        }
    }
}

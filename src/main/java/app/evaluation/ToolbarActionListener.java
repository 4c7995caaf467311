/*
 * Click listener whose action value chooses what happens on the FeseEvaluationAddFragment it was
 * built with; every case works only through that fragment, its activity or the main looper.
 */
package app.evaluation;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.talvivia.TalviviaFragment;
import app.model.Setting;
import app.util.AppUtils;

/**
 * One listener for four toolbar buttons: 0 clears every score field, 1 finishes the activity, 2
 * runs a delayed task, and anything else opens the talvivia screen.
 */
public final class ToolbarActionListener implements View.OnClickListener {
    public final int action;
    public final FeseEvaluationAddFragment fragment;

    public ToolbarActionListener(FeseEvaluationAddFragment feseEvaluationAddFragment, int i) {
        this.action = i;
        this.fragment = feseEvaluationAddFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FeseEvaluationAddFragment feseEvaluationAddFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = FeseEvaluationAddFragment.NONE;
                Intrinsics.checkNotNullParameter(feseEvaluationAddFragment, "this$0");
                // Only the eight fe and three se inputs are emptied; nothing is saved or validated
                // here, and other fields on the screen keep their text.
                feseEvaluationAddFragment.getFeInput1().setText("");
                feseEvaluationAddFragment.getFeInput2().setText("");
                feseEvaluationAddFragment.getFeInput3().setText("");
                feseEvaluationAddFragment.getFeInput4().setText("");
                feseEvaluationAddFragment.getFeInput5().setText("");
                feseEvaluationAddFragment.getFeInput6().setText("");
                feseEvaluationAddFragment.getFeInput7().setText("");
                feseEvaluationAddFragment.getFeInput8().setText("");
                feseEvaluationAddFragment.getSeInput1().setText("");
                feseEvaluationAddFragment.getSeInput2().setText("");
                feseEvaluationAddFragment.getSeInput3().setText("");
                return;
            case 1:
                int i3 = FeseEvaluationAddFragment.NONE;
                Intrinsics.checkNotNullParameter(feseEvaluationAddFragment, "this$0");
                // This closes the whole host activity, not only the fragment.
                feseEvaluationAddFragment.requireActivity().finish();
                return;
            case 2:
                int i4 = FeseEvaluationAddFragment.NONE;
                Intrinsics.checkNotNullParameter(feseEvaluationAddFragment, "this$0");
                // The task is posted to run 300 ms later on the main looper rather than inside the
                // click; the 18 is passed to androidx.activity.b_2 as it stands.
                Runnable delayedTask = new androidx.activity.b_2(feseEvaluationAddFragment, 18);
                new Handler(Looper.getMainLooper()).postDelayed(delayedTask, 300);
                return;
            default:
                int i5 = FeseEvaluationAddFragment.NONE;
                Intrinsics.checkNotNullParameter(feseEvaluationAddFragment, "this$0");
                // The Setting is reloaded through AppUtils.loadSetting and handed on under
                // "yssds", the same key EvaluationFragment.onCreateView reads its Setting from.
                Setting setting = AppUtils.loadSetting(feseEvaluationAddFragment.requireContext());
                Fragment talviviaFragment = new TalviviaFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", setting);
                talviviaFragment.setArguments(bundle);
                // The new fragment is shown through the add fragment's showFragment under the tag
                // "talvivia-fragment".
                feseEvaluationAddFragment.showFragment(talviviaFragment, "talvivia-fragment");
                return;
        }
    }
}

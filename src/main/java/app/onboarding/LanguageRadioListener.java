/*
 * Radio-button click handler that records the chosen language in two holders shared with the rest
 * of the language dialog. Each click writes a language code into langHolder and the clicked
 * button's label into langNameHolder; LanguageYearSaveListener later reads both when OK is
 * pressed. SetupOptionsClickListener builds it with mode 0 for the Marathi button and mode 1 for
 * the English one.
 */
package app.onboarding;

import android.view.View;
import android.widget.RadioButton;

import app.filter.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Modes 0 and 2 pick Marathi, the others English
public final class LanguageRadioListener
implements View.OnClickListener {
    public final int mode;
    public final Ref.ObjectRef langHolder;
    public final Ref.ObjectRef langNameHolder;
    public final RadioButton button;
    @Override
    public final void onClick(View view) {
        // Modes 2 and above skip the null check on button, so a null button fails only when its
        // text is read.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(langHolder, "$lng");
                Intrinsics.checkNotNullParameter(langNameHolder, "$lngStr");
                Intrinsics.checkNotNullParameter(button, "$rbMarathi");
                // The label is read from the button at click time, so it follows whatever text the
                // layout and locale give it.
                langHolder.element = "mr";
                langNameHolder.element = button.getText().toString();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(langHolder, "$lng");
                Intrinsics.checkNotNullParameter(langNameHolder, "$lngStr");
                Intrinsics.checkNotNullParameter(button, "$rbEnglish");
                langHolder.element = "en";
                langNameHolder.element = button.getText().toString();
                return;
            case 2:
                int i = BaseActivity.$stable;
                Intrinsics.checkNotNullParameter(langHolder, "$lng");
                Intrinsics.checkNotNullParameter(langNameHolder, "$lngStr");
                langHolder.element = "mr";
                langNameHolder.element = button.getText().toString();
                return;
            default:
                int i2 = BaseActivity.$stable;
                Intrinsics.checkNotNullParameter(langHolder, "$lng");
                Intrinsics.checkNotNullParameter(langNameHolder, "$lngStr");
                langHolder.element = "en";
                langNameHolder.element = button.getText().toString();
                return;
        }
    }

    public LanguageRadioListener(Ref.ObjectRef langRef, Ref.ObjectRef langNameRef, RadioButton radioButton, int n) {
        this.mode = n;
        this.langHolder = langRef;
        this.langNameHolder = langNameRef;
        this.button = radioButton;
    }
}

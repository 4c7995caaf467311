/*
 * Replaces the CTPhoneticRun or CTRElt element at a given index of a CTRstImpl, with the selector
 * fixed at construction choosing which of the two lists is written.
 */
package app.spreadsheet.accessors;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPhoneticRun;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRElt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

/**
 * The RstSetter class implements the BiConsumer interface for CTRstImpl instances
 * and can be used only for "setRPhArray" and "setRArray" methods.
 */
public final class RstSetter implements BiConsumer {

    /**
     * Code 0 selects setRPhArray; any other value selects setRArray.
     */
    public final int selector;
    public final CTRstImpl target;


    public RstSetter(CTRstImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final void accept(Object o0, Object o1) {
        // The second argument must match the chosen list, CTPhoneticRun for code 0 and CTRElt
        // otherwise, or the cast throws ClassCastException; a null first argument fails on
        // unboxing.
        switch (selector) {
            case 0:
                target.setRPhArray(
                    ((Integer)o0).intValue(),
                    (CTPhoneticRun)o1
                );
                break;
            default:
                target.setRArray(  // 1
                    ((Integer)o0).intValue(),
                    (CTRElt)o1
                );
                break;
        }
    }
}

/*
 * Holds the SubstituteDao it is given, so the view model can reach it as a field.
 */
package app.substitute;

import androidx.annotation.NonNull;

public final class SubstituteRepository {

    public final SubstituteDao substituteDao;

    public SubstituteRepository(@NonNull final SubstituteDao substituteDao) {
        this.substituteDao = substituteDao;
    }

}

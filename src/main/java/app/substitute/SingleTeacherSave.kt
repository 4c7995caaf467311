package app.substitute

import app.model.Substitute
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block; the substitute is saved only when the block runs.
 */
fun singleTeacherSave(substituteViewModel: SubstituteViewModel, substitute: Substitute): suspend CoroutineScope.() -> Unit = {
    with(substituteViewModel.repository.substituteDao) {
        saveSubstitute(substitute)
    }
}

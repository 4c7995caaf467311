package app.substitute

import app.model.Substitute
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the work as a block; nothing is inserted until it is launched.
 */
fun singleTeacherSync(substituteViewModel: SubstituteViewModel, substitute: Substitute): suspend CoroutineScope.() -> Unit = {
    with(substituteViewModel.repository.substituteDao) {
        insertSubstitutes(substitute)
    }
}

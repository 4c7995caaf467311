package app.substitute

import app.model.Substitute
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block; the substitute is updated only when the block runs.
 */
fun singleTeacherRefresh(substituteViewModel: SubstituteViewModel, substitute: Substitute): suspend CoroutineScope.() -> Unit = {
    with(substituteViewModel.repository.substituteDao) {
        updateSubstitutes(substitute)
    }
}

package app.substitute

import app.model.Substitute
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Returns a block; the substitute is updated only when the block runs.
 */
fun singleTeacherRefresh(substituteViewModel: SubstituteViewModel, substitute: Substitute): suspend CoroutineScope.() -> Unit = {
    with(substituteViewModel.repository.substituteDao) {
        updateSubstitutes(substitute)
    }
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class SingleTeacherRefresh(
    private val viewModel: SubstituteViewModel,
    private val substitute: Substitute,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        singleTeacherRefresh(viewModel, substitute).invoke(p1)
    }
}

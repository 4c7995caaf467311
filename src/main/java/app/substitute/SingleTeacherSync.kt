package app.substitute

import app.model.Substitute
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Returns the work as a block; nothing is inserted until it is launched.
 */
fun singleTeacherSync(substituteViewModel: SubstituteViewModel, substitute: Substitute): suspend CoroutineScope.() -> Unit = {
    with(substituteViewModel.repository.substituteDao) {
        deleteSubstitutes(substitute)
    }
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class SingleTeacherSync(
    private val viewModel: SubstituteViewModel,
    private val substitute: Substitute,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        singleTeacherSync(viewModel, substitute).invoke(p1)
    }
}

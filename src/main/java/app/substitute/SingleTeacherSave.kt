package app.substitute

import app.model.Substitute
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Returns a block; the substitute is saved only when the block runs.
 */
fun singleTeacherSave(substituteViewModel: SubstituteViewModel, substitute: Substitute): suspend CoroutineScope.() -> Unit = {
    with(substituteViewModel.repository.substituteDao) {
        saveSubstitute(substitute)
    }
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class SingleTeacherSave(
    private val viewModel: SubstituteViewModel,
    private val substitute: Substitute,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        singleTeacherSave(viewModel, substitute).invoke(p1)
    }
}

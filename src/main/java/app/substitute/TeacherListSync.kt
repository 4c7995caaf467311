package app.substitute

import app.model.Substitute
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Returns a block that inserts the whole teacher list when it runs.
 */
fun teacherListSync(substituteViewModel: SubstituteViewModel, teachers: List<Substitute>): suspend CoroutineScope.() -> Unit = {
    with(substituteViewModel.repository.substituteDao) {
        insertSubstituteList(teachers)
    }
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class TeacherListSync(
    private val viewModel: SubstituteViewModel,
    private val teachers: List<Substitute>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        teacherListSync(viewModel, teachers).invoke(p1)
    }
}

package app.substitute

import app.model.Substitute
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Returns a block; the list is saved only when the block is launched.
 */
fun teacherListSave(substituteViewModel: SubstituteViewModel, teachers: List<Substitute>): suspend CoroutineScope.() -> Unit = {
    with(substituteViewModel.repository.substituteDao) {
        saveSubstituteList(teachers)
    }
}

/**
 * The launchable block of teacherListSave, as Java callers start it with launch; the continuation
 * argument is unused.
 */
class TeacherListSave(
    private val substituteViewModel: SubstituteViewModel,
    private val teachers: List<Substitute>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = teacherListSave(substituteViewModel, teachers).invoke(p1)
}

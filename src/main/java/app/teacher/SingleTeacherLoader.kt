package app.teacher

import app.model.ClassTeacher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

fun singleTeacherLoader(teacherViewModel: TeacherViewModel, teacher: ClassTeacher): suspend CoroutineScope.() -> Unit = {
    with(teacherViewModel.repository.teacherDao) {
        // Deletes the given teacher when the returned block runs.
        deleteTeacher(teacher)
    }
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class SingleTeacherLoader(
    private val viewModel: TeacherViewModel,
    private val teacher: ClassTeacher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        singleTeacherLoader(viewModel, teacher).invoke(p1)
    }
}

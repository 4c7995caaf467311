package app.teacher

import app.model.ClassTeacher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

fun teacherSaver(teacherViewModel: TeacherViewModel, teacher: ClassTeacher): suspend CoroutineScope.() -> Unit = {
    with(teacherViewModel.repository.teacherDao) {
        // Returns a block; the teacher is saved only once launched.
        saveTeacher(teacher)
    }
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class TeacherSaver(
    private val viewModel: TeacherViewModel,
    private val teacher: ClassTeacher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        teacherSaver(viewModel, teacher).invoke(p1)
    }
}

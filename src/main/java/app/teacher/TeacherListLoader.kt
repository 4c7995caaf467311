package app.teacher

import app.model.ClassTeacher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

fun teacherListLoader(teacherViewModel: TeacherViewModel,teachers: List<ClassTeacher>): suspend CoroutineScope.() -> Unit = {
    with(teacherViewModel.repository.teacherDao){
        // Returns a block that saves the whole list when launched.
        saveTeacherList(teachers)
    }
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class TeacherListLoader(
    private val viewModel: TeacherViewModel,
    private val teachers: List<ClassTeacher>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        teacherListLoader(viewModel, teachers).invoke(p1)
    }
}

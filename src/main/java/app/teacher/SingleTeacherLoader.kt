package app.teacher

import app.model.ClassTeacher
import kotlinx.coroutines.CoroutineScope

fun singleTeacherLoader(teacherViewModel: TeacherViewModel, teacher: ClassTeacher): suspend CoroutineScope.() -> Unit = {
    with(teacherViewModel.repository.teacherDao) {
        // Deletes the given teacher when the returned block runs.
        deleteTeacher(teacher)
    }
}

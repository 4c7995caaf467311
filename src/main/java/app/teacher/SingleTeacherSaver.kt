package app.teacher

import app.model.ClassTeacher
import kotlinx.coroutines.CoroutineScope

fun singleTeacherSaver(teacherViewModel: TeacherViewModel, teacher: ClassTeacher): suspend CoroutineScope.() -> Unit = {
    with(teacherViewModel.repository.teacherDao) {
        // Returns a block; the teacher is saved only when it runs.
        saveSingleTeacher(teacher)
    }
}

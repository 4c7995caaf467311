package app.teacher

import app.model.ClassTeacher
import kotlinx.coroutines.CoroutineScope

fun teacherSaver(teacherViewModel: TeacherViewModel, teacher: ClassTeacher): suspend CoroutineScope.() -> Unit = {
    with(teacherViewModel.repository.teacherDao) {
        // Returns a block; the teacher is saved only once launched.
        saveTeacher(teacher)
    }
}

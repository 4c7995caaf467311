package app.teacher

import app.model.ClassTeacher
import kotlinx.coroutines.CoroutineScope

fun teacherListLoader(teacherViewModel: TeacherViewModel,teachers: List<ClassTeacher>): suspend CoroutineScope.() -> Unit = {
    with(teacherViewModel.repository.teacherDao){
        // Returns a block that saves the whole list when launched.
        saveTeacherList(teachers)
    }
}

package app.substitute

import app.model.ClassTeacher
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block; the list is saved only when the block is launched.
 */
fun teacherListSave(substituteViewModel: SubstituteViewModel, teachers: List<ClassTeacher>): suspend CoroutineScope.() -> Unit = {
    with(substituteViewModel.repository.substituteDao) {
        saveSubstituteList(teachers)
    }
}

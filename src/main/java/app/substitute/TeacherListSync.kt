package app.substitute

import app.model.ClassTeacher
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block that inserts the whole teacher list when it runs.
 */
fun teacherListSync(substituteViewModel: SubstituteViewModel, teachers: List<ClassTeacher>): suspend CoroutineScope.() -> Unit = {
    with(substituteViewModel.repository.substituteDao) {
        insertSubstituteList(teachers)
    }
}

package app.velrilin.ui

import app.model.VelriLin

/**
 * Forwards the note to the DAO and suspends until that call returns.
 */
suspend fun VelriLinViewModel.loadStudents(student: VelriLin) {
    repository.velriLinDao.loadStudents(student)
}

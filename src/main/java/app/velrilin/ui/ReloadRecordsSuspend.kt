package app.velrilin.ui

import app.model.NoteRecord

/**
 * Hands the whole list to the DAO in one call, unfiltered.
 */
suspend fun VelriLinViewModel.reloadRecords(record: List<NoteRecord>) {
    repository.velriLinDao.reload(record)
}

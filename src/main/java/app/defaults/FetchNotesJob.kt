package app.defaults

import androidx.room.withTransaction
import app.model.FamilyInfo

class FetchNotesJob(
    private val viewmodel: DefaultViewModel,
    private val notes: List<FamilyInfo>
) {
    suspend operator fun invoke() {
        val subjectDao = viewmodel.repository.subjectDao
        // One transaction wraps the whole list, so the notes commit together or not at all.
        subjectDao.database.withTransaction {
             subjectDao.insertAll(notes)
        }
    }
}

package app.defaults

import androidx.room.withTransaction
import app.model.FamilyInfo

class FetchSubjectsJob(
    private val viewmodel: DefaultViewModel,
    private val subjects: FamilyInfo
) {
    suspend operator fun invoke() {
        val subjectDao = viewmodel.repository.subjectDao
        // The insert runs inside one Room transaction, and this suspends until it commits.
        subjectDao.database.withTransaction {
            subjectDao.insert(subjects)
        }
    }
}

package app.workingday

import app.model.WorkingDay

/**
 * Stores the working days of a year that has no row yet (INSERT OR IGNORE).
 */
class SaveWorkingDaysAction(val viewModel: WorkingDaysViewModel, val workingDay: WorkingDay) {

    suspend fun run() {
        viewModel.repository.wordDao.insert(workingDay)
    }
}

package app.workingday

import app.model.WorkingDay

/**
 * Rewrites the existing row of the year with the form's values, matched by id ("year" + year).
 */
class UpdateWorkingDaysAction(val viewModel: WorkingDaysViewModel, val workingDay: WorkingDay) {

    suspend fun run() {
        viewModel.repository.wordDao.update(workingDay)
    }
}

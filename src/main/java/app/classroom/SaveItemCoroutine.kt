package app.classroom

import app.common.NoteDaoCall
import app.database.CoroutineHelper
import app.model.Std

/**
 * Hands the item and code 20 to NoteDaoCall.
 */
class SaveItemCoroutine(val viewModel: StdViewModel, val item: Std) {

    suspend fun run() {
        val dao = viewModel.repository.dao
        CoroutineHelper.execute(dao.database, NoteDaoCall(20, dao, item))
    }
}

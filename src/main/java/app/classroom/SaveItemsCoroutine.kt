package app.classroom

import app.database.CoroutineHelper
import app.model.Std

/**
 * Uses the same callable as DeleteItemsCoroutine, differing only by flag 1.
 */
class SaveItemsCoroutine(val viewModel: StdViewModel, val items: List<Std>) {

    suspend fun run() {
        val dao = viewModel.repository.dao
        CoroutineHelper.execute(dao.database, StdListCallable(dao, items, 1))
    }
}

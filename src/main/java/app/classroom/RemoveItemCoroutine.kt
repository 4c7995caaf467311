package app.classroom

import app.database.CoroutineHelper
import app.model.Std

/**
 * Wraps the item in an array, passing flag 1, unlike ClearItemCoroutine.
 */
class RemoveItemCoroutine(val viewModel: StdViewModel, val item: Std) {

    suspend fun run() {
        val dao = viewModel.repository.dao
        CoroutineHelper.execute(dao.database, StdArrayCallable(dao, arrayOf(item), 1))
    }
}

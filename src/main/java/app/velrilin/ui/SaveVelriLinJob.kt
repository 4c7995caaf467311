/*
 * Inserts one VelriLin row through the view model's repository DAO, inside a Room transaction on
 * that DAO's own database.
 */
package app.velrilin.ui

import androidx.room.withTransaction
import app.model.VelriLin

class SaveVelriLinJob(
    private val viewModel: VelriLinViewModel,
    private val velriLin: VelriLin
) {
    suspend operator fun invoke() {
        val repo = viewModel.repository
        val dao = repo.velriLinDao
        dao.database.withTransaction {  dao.insert(velriLin) }
    }
}

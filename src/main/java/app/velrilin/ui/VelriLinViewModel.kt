package app.velrilin.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.db.ExecutorHelper
import app.model.VelriLin

/** Holds the DAO of the drop-down note bank. */
class VelriLinRepository(val velriLinDao: VelriLinDao)

/** View model of the drop-down note bank (tVelriLin). */
class VelriLinViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = VelriLinRepository(ExecutorHelper.getDatabase(application).velriLinDao)

    /** Every note of the bank. */
    val dropNotes: LiveData<List<VelriLin>> = repository.velriLinDao.observeAll()

    /** The notes of one std and subject. */
    fun observeDropNotes(std: Byte, sub: Byte): LiveData<List<VelriLin>> =
        repository.velriLinDao.observeNotes(std, sub)
}

/*
 * Upserts uploaded evaluations one by one on the IO dispatcher, using the DAO's row count per id
 * to choose between its update-style and insert paths, then reports both tallies to the listener.
 */
package app.evaluation

import app.model.Evaluation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EvaluationRepository(@JvmField val evaluationDao: EvaluationDao)
{
    suspend fun countEvaluations(uploaded: List<Evaluation>, listener: DimensionListener)
    {
        var updated = 0
        var inserted = 0
        withContext(Dispatchers.IO){
            uploaded.forEach {
                // A count above zero means a row with this id already exists, so the record is
                // routed to insertEvaluations instead of insertEvaluation.
                val noOfRowsAffected = evaluationDao.countEvaluations(it.id)
                if (noOfRowsAffected > 0)//it is update
                {
                    evaluationDao.insertEvaluations(it)
                    updated++
                } else {//it is new do insert
                    evaluationDao.insertEvaluation(it)
                    inserted++
                }
            }
        }
        // Runs after the IO block has finished, so the counts are final. For example, 3 uploaded
        // records with 1 existing id give onChanged(1, 2).
        listener.onChanged(updated, inserted)
    }
}

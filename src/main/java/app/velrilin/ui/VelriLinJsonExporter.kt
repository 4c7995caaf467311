package app.velrilin.ui

import app.db.ExecutorHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes the drop-down notes of one std and subject as the JSON that "Get notes" reads back:
 * `{"std": .., "sub": .., "dropNotes": ["..", ..]}`. Blocking: call it off the main thread.
 */
class VelriLinJsonExporter(
    private val fragment: VelriLinFragment,
    private val std: Byte,
    private val sub: Byte
) {
    fun export(): String {
        val dao = ExecutorHelper.getDatabase(fragment.requireContext()).velriLinDao
        val notes = JSONArray()
        for (note in dao.getNotes(std, sub)) {
            notes.put(note.velriLin ?: "")
        }
        val json = JSONObject()
        json.put("std", std.toInt())
        json.put("sub", sub.toInt())
        json.put("dropNotes", notes)
        return json.toString()
    }
}

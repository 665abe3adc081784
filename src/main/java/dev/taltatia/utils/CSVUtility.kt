package dev.taltatia.utils

import android.app.Activity
import android.util.Log
import dev.taltatia.data.model.PatientPendingEntity
import java.io.File
import java.io.IOException

/**
 * Writes pending patients as CSV under the cache folder "exports", the folder that
 * res/xml/file_paths.xml shares through the FileProvider.
 */
object CSVUtility {
    private const val EXPORT_FOLDER = "exports"
    private const val EXPORT_FILE = "patients_pending.csv"

    /**
     * One header line, then one line per patient: id, status and the stored JSON payload.
     * Returns null if the file cannot be written.
     */
    fun exportDatabaseToCSVFile(activity: Activity, patients: List<PatientPendingEntity>): File? {
        val file = File(File(activity.cacheDir, EXPORT_FOLDER), EXPORT_FILE)
        return try {
            file.parentFile?.mkdirs()
            file.bufferedWriter().use { writer ->
                writer.write("id,status,payload_json\r\n")
                for (patient in patients) {
                    writer.write(listOf(patient.id.toString(), patient.status.name, patient.payloadJson)
                        .joinToString(",") { escape(it) })
                    writer.write("\r\n")
                }
            }
            file
        } catch (e: IOException) {
            Log.e("CSVUtility", "Export failed: ${e.message}")
            null
        }
    }

    /**
     * Quotes every value and doubles the quotes inside it, so commas and line breaks in the JSON
     * payload stay in one field.
     */
    private fun escape(value: String): String = "\"" + value.replace("\"", "\"\"") + "\""
}

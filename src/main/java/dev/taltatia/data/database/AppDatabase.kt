/*
 * Room database at schema version 1 that holds only the patients_pending table and exposes it
 * through patientPendingDao().
 */
package dev.taltatia.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import dev.taltatia.data.dao.PatientPendingDao
import dev.taltatia.data.model.PatientPendingEntity

@Database(
    entities = [PatientPendingEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun patientPendingDao(): PatientPendingDao
}

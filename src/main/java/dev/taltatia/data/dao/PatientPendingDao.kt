/*
 * Room DAO for the patients_pending table. It inserts, updates and deletes rows, lists them by
 * status, and flips a single row between OFFLINE and ONLINE by id.
 */
package dev.taltatia.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import dev.taltatia.data.model.PatientPendingEntity
import dev.taltatia.data.model.PatientPendingStatus
import java.util.UUID

@Dao
interface PatientPendingDao {

    /**
     * REPLACE means inserting an entity whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPatientPending(patient: PatientPendingEntity)

    @Update
    fun updatePatientPending(patient: PatientPendingEntity)

    @Delete
    fun deletePatientPending(patient: PatientPendingEntity)

    @Query("SELECT * FROM patients_pending WHERE status = :status")
    fun getAllPatients(status: PatientPendingStatus): List<PatientPendingEntity>

    /**
     * The status is written as a literal, so it must match the stored form of
     * PatientPendingStatus.ONLINE; if no row has this id, nothing changes.
     */
    @Query("UPDATE patients_pending SET status = 'ONLINE' WHERE id = :id")
    fun updatePatientPendingOnline(id: UUID)

    @Query("UPDATE patients_pending SET status = 'OFFLINE' WHERE id = :id")
    fun updatePatientPendingOffline(id: UUID)

}

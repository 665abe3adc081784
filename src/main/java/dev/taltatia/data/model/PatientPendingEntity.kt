/*
 * Room row for patients_pending. It holds a UUID primary key, a status that can change in place,
 * and a payload string stored in payload_json.
 */
package dev.taltatia.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "patients_pending")
data class PatientPendingEntity(
    @PrimaryKey val id: UUID,
    @ColumnInfo(name = "status") var status: PatientPendingStatus,
    @ColumnInfo(name = "payload_json") val payloadJson: String
)

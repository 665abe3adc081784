/*
 * Combines remote patient calls with a local table of pending patients. Creating a patient and
 * uploading a recording go through apiRequestFlow and return a Flow of Result. The pending methods
 * call PatientPendingDao directly and return plain values, so they run on the caller's thread. A
 * pending row is inserted as OFFLINE with its payload kept as JSON. It can then be switched to
 * ONLINE or back to OFFLINE by id and listed by status.
 */
package dev.taltatia.data.repositories

import android.util.Log

import dev.taltatia.data.dao.PatientPendingDao
import dev.taltatia.data.model.PatientPendingEntity
import dev.taltatia.data.model.PatientPendingStatus
import dev.taltatia.network.model.Result
import dev.taltatia.network.utils.GSON
import dev.taltatia.network.utils.apiRequestFlow
import dev.taltatia.openapi.data.api.PatientApi
import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.openapi.data.entities.RestPatient
import dev.taltatia.openapi.data.entities.RestPatientCreatePayload

import java.io.File
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PatientRepository @Inject constructor(
        private val patientService: PatientApi,
        private val patientPendingDao: PatientPendingDao
) {
    fun createPatient(payload: RestPatientCreatePayload): Flow<Result<RestPatient>> {
        return apiRequestFlow {
            // The whole payload is written to the debug log as JSON, including any personal fields
            // it contains.
            Log.d("Creating patient", GSON.toJson(payload))
            patientService.postPatient(payload)
        }
    }

    /**
     * Only stores the payload locally, keyed with its externalId and marked OFFLINE; no request is
     * sent.
     */
    fun createPatientPending(payload: RestPatientCreatePayload) {
        patientPendingDao.insertPatientPending(
                PatientPendingEntity(
                        payload.externalId,
                        PatientPendingStatus.OFFLINE,
                        GSON.toJson(payload)
                )
        )
    }

    /**
     * Only patient.id is read, so this is equivalent to updatePatientPendingById(patient.id).
     */
    fun updatePatientPending(patient: PatientPendingEntity) {
        patientPendingDao.updatePatientPendingOnline(patient.id)
    }

    fun updatePatientPendingById(id: UUID) {
        patientPendingDao.updatePatientPendingOnline(id)
    }

    /**
     * Sets the row back to OFFLINE by id, so it appears again in getOfflinePatientPending.
     */
    fun updatePatientPendingOffline(patient: PatientPendingEntity) {
        patientPendingDao.updatePatientPendingOffline(patient.id)
    }


    /**
     * Sends the file as a multipart part named "file" with the given fileName.
     */
    fun uploadPatientRecording(
            id: UUID,
            challengeType: RestChallengeType,
            file: File,
            fileName: String
    ): Flow<Result<Unit>> {
        return apiRequestFlow {
            // The content type is always audio/mpeg, whatever the file actually contains; the part
            // is built inside the lambda, so it is created whenever apiRequestFlow runs the block.
            val part = MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    file.asRequestBody("audio/mpeg".toMediaType())
            )
            patientService.postPatientRecording(id, challengeType, part)
        }
    }

    /**
     * Returns the rows still marked OFFLINE; getOnlinePatientPending below is the same query with
     * ONLINE.
     */
    fun getOfflinePatientPending(): List<PatientPendingEntity> {
        return patientPendingDao.getAllPatients(PatientPendingStatus.OFFLINE)
    }

    fun getOnlinePatientPending(): List<PatientPendingEntity> {
        return patientPendingDao.getAllPatients(PatientPendingStatus.ONLINE)
    }
}

package dev.taltatia.openapi.data.api

import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.openapi.data.entities.RestPatient
import dev.taltatia.openapi.data.entities.RestPatientChallengeUpdatePayload
import dev.taltatia.openapi.data.entities.RestPatientCreatePayload
import dev.taltatia.openapi.data.entities.RestPatientPaged
import dev.taltatia.openapi.data.entities.RestPatientRecording
import dev.taltatia.openapi.data.entities.RestPostPatientCompleteRequest
import okhttp3.MultipartBody
import org.openapitools.client.infrastructure.CollectionFormats
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for patient records, their recordings and challenge status. Failures arrive
 * as a non-successful Response rather than as an exception. In getPatients a null page, size or
 * search leaves that parameter out of the query. Page and size then fall back to the server's
 * default instead of 0 and 10; the Kotlin defaults apply only when the argument is omitted.
 * postPatientRecording sends a multipart form. challengeType becomes a part named challengeType
 * through the registered converter. file carries its own part name and headers because its
 * annotation has none. postPatientComplete is sent as PUT despite its name.
 * putPatientChallengeUpdateStatus is the only method here whose body is not nullable.
 */
interface PatientApi {
    /**
     * Retrieves a single patient identified by their ID.
     *
     * @param id  The ID of the patient.
     * @return [Response]<[RestPatient]>
     */
    @GET("patients/{id}")
    suspend fun getPatient(@Path("id") id: java.util.UUID): Response<RestPatient>

    /**
     * Retrieves a single recording for a specific patient.
     *
     * @param id The id of the patient.
     * @param recordingId The id of the recording.
     * @return [Response]<[RestPatientRecording]>
     */
    @GET("patients/{id}/recordings/{recordingId}")
    suspend fun getPatientRecording(@Path("id") id: java.util.UUID, @Path("recordingId") recordingId: java.util.UUID): Response<RestPatientRecording>

    /**
     * Retrieves all recordings for a specific patient.
     *
     * @param id The id of the patient.
     * @return [Response]<[kotlin.collections.List<RestPatientRecording>]>
     */
    @GET("patients/{id}/recordings")
    suspend fun getPatientRecordings(@Path("id") id: java.util.UUID): Response<kotlin.collections.List<RestPatientRecording>>

    /**
     * Retrieves patients, optionally matching a search term.
     *
     * @param page  (optional, default to 0)
     * @param size  (optional, default to 10)
     * @param sort  (optional)
     * @param search  (optional)
     * @return [Response]<[RestPatientPaged]>
     */
    @GET("patients")
    suspend fun getPatients(@Query("page") page: kotlin.Int? = 0, @Query("size") size: kotlin.Int? = 10, @Query("sort") sort: CollectionFormats.PIPESParams? = null, @Query("search") search: kotlin.String? = null): Response<RestPatientPaged>

    /**
     * Creates a new patient.
     *
     * @param restPatientCreatePayload  (optional)
     * @return [Response]<[RestPatient]>
     */
    @POST("patients")
    suspend fun postPatient(@Body restPatientCreatePayload: RestPatientCreatePayload? = null): Response<RestPatient>

    /**
     * Marks a patient as completed.
     *
     * @param id The id of the patient.
     * @param restPostPatientCompleteRequest  (optional)
     * @return [Response]<[Unit]>
     */
    @PUT("patients/{id}/complete")
    suspend fun postPatientComplete(@Path("id") id: java.util.UUID, @Body restPostPatientCompleteRequest: RestPostPatientCompleteRequest? = null): Response<Unit>

    /**
     * Re-assigns a patient.
     *
     * @param id The id of the patient to re-assign.
     * @return [Response]<[RestPatient]>
     */
    @POST("patients/{id}/reassign")
    suspend fun postPatientReassign(@Path("id") id: java.util.UUID): Response<RestPatient>

    /**
     * Attaches a new recording of a challenge test for a single patient.
     *
     * @param id ID of the patient.
     * @param challengeType Type of the challenge.
     * @param file Recording of the test.
     * @return [Response]<[Unit]>
     */
    @Multipart
    @POST("patients/{id}/recordings")
    suspend fun postPatientRecording(@Path("id") id: java.util.UUID, @Part("challengeType") challengeType: RestChallengeType, @Part file: MultipartBody.Part): Response<Unit>

    /**
     * Updates the status of a patient's challenge.
     *
     * @param id The id of the patient whose challenge status to update.
     * @param restPatientChallengeUpdatePayload
     * @return [Response]<[Unit]>
     */
    @PUT("patients/{id}/challenges/update-status")
    suspend fun putPatientChallengeUpdateStatus(@Path("id") id: java.util.UUID, @Body restPatientChallengeUpdatePayload: RestPatientChallengeUpdatePayload): Response<Unit>

}

/*
 * Keeps the patient being tested, their medical history and the current challenge as LiveData
 * while a test session runs, then stores and uploads the patient with their mp3 recordings.
 * Callers post the medical history before createPatient, because createPatient copies whatever
 * history value is set at that moment. Starting a challenge records a start instant, and inserting
 * it turns the elapsed time into a duration and appends the challenge to the patient through
 * updatePatient. publishPatient always saves the patient as pending and, when online, uploads the
 * patient and then its recordings. publishOfflinePatients retries the pending patients, and
 * exportOfflinePatients shares them as a CSV file.
 */
package dev.taltatia.ui.viewmodels

import android.app.Activity
import android.os.Environment
import android.util.Log
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import dev.taltatia.data.model.PatientPendingStatus
import dev.taltatia.data.repositories.PatientRepository
import dev.taltatia.network.model.Result
import dev.taltatia.network.utils.GSON
import dev.taltatia.network.utils.SettingsManager
import dev.taltatia.openapi.data.entities.RestAcademicTitle
import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.openapi.data.entities.RestGender
import dev.taltatia.openapi.data.entities.RestPatientChallengeCreatePayload
import dev.taltatia.openapi.data.entities.RestPatientChallengeData
import dev.taltatia.openapi.data.entities.RestPatientCreatePayload
import dev.taltatia.openapi.data.entities.RestPatientMedicalHistory
import dev.taltatia.utils.CSVUtility
import java.io.File
import java.net.URLConnection
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID
import java.util.function.Consumer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt injects the repository, which handles local pending storage and remote uploads, and the
 * settings manager, which is read only for the offline flag.
 */
@HiltViewModel
class PatientViewModel @Inject constructor(private val patientRepository: PatientRepository, private val settingsManager: SettingsManager): BaseViewModel() {

    /**
     * Each mutable field is written only inside this class, and the getter below exposes it
     * read-only. postValue applies a value later on the main thread, so reading .value right after
     * posting can still return the previous value.
     */
    private val _patient = MutableLiveData<RestPatientCreatePayload>()
    val patient: LiveData<RestPatientCreatePayload>
        get() = _patient
    private val _patientMedicalHistory = MutableLiveData<RestPatientMedicalHistory>()
    val patientMedicalHistory: LiveData<RestPatientMedicalHistory>
        get() = _patientMedicalHistory
    private val _challenge = MutableLiveData<RestPatientChallengeCreatePayload>()
    val challenge: LiveData<RestPatientChallengeCreatePayload>
        get() = _challenge
    /**
     * Stays null until updateChallengeStartInstant or createPatientChallenge posts a value. Both
     * duration calculations read it.
     */
    private val _challengeStartInstant = MutableLiveData<Instant>()
    val challengeStartInstant: LiveData<Instant>
        get() = _challengeStartInstant

    // == USER MANAGEMENT ==

    fun createPatient(
        email: String,
        firstName: String,
        lastName: String,
        birthday: LocalDate,
        gender: RestGender,
        academicTitle: RestAcademicTitle,
        patientFunc: Consumer<RestPatientCreatePayload>
    ) {
        // Create patient
        val patient = RestPatientCreatePayload(
            externalId = UUID.randomUUID(),
            email = email,
            gender = gender,
            academicTitle = academicTitle,
            challenges = arrayListOf(),
            testingDate = OffsetDateTime.now(),
            firstName = firstName,
            lastName = lastName,
            birthday = birthday
        )
        // Patient medical record
        patient.medicalHistory = _patientMedicalHistory.value

        // Patient func
        patientFunc.accept(patient)

        // Post
        _patient.postValue(patient)
    }

    /**
     * Every answer defaults to null, so callers pass only the questions that were answered. Each
     * call builds a new record that replaces the previous one rather than merging with it.
     */
    fun createPatientMedicalHistory(
        ictus: Boolean? = null,
        ictusNextHours: Boolean? = null,
        headTrauma: Boolean? = null,
        encephalitisOrMeningitis: Boolean? = null,
        hypertension: Boolean? = null,
        hypertensionTherapy: Boolean? = null,
        diabetes: Boolean? = null,
        drugOrAlcohol: Boolean? = null,
        neurosurgery: Boolean? = null,
        readOrWriteDifficulty: Boolean? = null,
        supportTeachers: Boolean? = null,
        hospitalPsychology: Boolean? = null,
        hospitalPsychologyText: String? = null,
        hospitalNeuralIssues: Boolean? = null,
        hospitalNeuralIssuesText: String? = null,
        drugs: Boolean? = null,
        drugsText: String? = null
    ) {
        val medicalRecord = RestPatientMedicalHistory(
            ictus =  ictus,
            ictusNextHours =  ictusNextHours,
            headTrauma = headTrauma,
            encephalitisOrMeningitis = encephalitisOrMeningitis,
            hypertension = hypertension,
            hypertensionTherapy = hypertensionTherapy,
            diabetes = diabetes,
            drugOrAlcohol = drugOrAlcohol,
            neurosurgery = neurosurgery,
            readOrWriteDifficulty = readOrWriteDifficulty,
            supportTeachers = supportTeachers,
            hospitalPsychology = hospitalPsychology,
            hospitalPsychologyText = hospitalPsychologyText,
            hospitalNeuralIssues = hospitalNeuralIssues,
            hospitalNeuralIssuesText = hospitalNeuralIssuesText,
            drugs = drugs,
            drugsText = drugsText,
        )

        // createPatient copies this value when it runs, so posting a history after the patient
        // exists does not attach it to that patient.
        _patientMedicalHistory.postValue(medicalRecord)
    }

    // == CHALLENGES MANAGEMENT ==

    fun updateChallengeStartInstant() {
        // Restarts the timer without touching the current challenge, for example when the same
        // challenge is attempted again.
        _challengeStartInstant.postValue(Instant.now())
    }

    fun createPatientChallenge(challengeType: RestChallengeType) {
        // Compares the current challenge's name field with the requested type. If they match, the
        // call returns early and the existing start instant is kept, so a repeated call does not
        // reset the timer.
        if (_challenge.value?.name == challengeType) {
            return
        }
        // Starts with no data; updatePatientChallengeData creates the data object when it is first
        // needed.
        val challenge = RestPatientChallengeCreatePayload(challengeType)

        // Post
        _challenge.postValue(challenge)
        // Sets the reference point that insertPatientChallenge later subtracts from the current
        // time.
        _challengeStartInstant.postValue(Instant.now())
    }

    fun createAndInsertPatientChallenge(challengeType: RestChallengeType, patientChallengeFunc: Consumer<RestPatientChallengeCreatePayload>, patientChallengeDataFunc: Consumer<RestPatientChallengeData>) {
        // Checks the same guard against the current challenge. This method never sets _challenge,
        // so the challenge built here is not what later update calls act on.
        if (_challenge.value?.name == challengeType) {
            return
        }
        val challenge = RestPatientChallengeCreatePayload(challengeType)
        // Needs a start instant to have been applied already. getSeconds drops the fraction, so a
        // start at 10:00:00.8 and an end at 10:00:42.3 gives 41.5 seconds, stored as 41.
        challenge.duration = Duration.between(_challengeStartInstant.value, Instant.now()).seconds
        // Gives the data callback an object to fill even when the caller only sets challenge-level
        // fields.
        challenge.data = RestPatientChallengeData()

        // Challenge Func
        patientChallengeFunc.accept(challenge)
        // The challenge callback runs before the data callback, so anything it changes on
        // challenge.data is what the data callback receives.
        patientChallengeDataFunc.accept(challenge.data!!)

        // Update patient
        updatePatient { patientData ->
            patientData.challenges.add(challenge)
        }
    }

    /**
     * Changes the current patient in place and posts the same instance again so observers are
     * notified. Nothing happens if no patient has been created yet.
     */
    fun updatePatient(patientFunc: Consumer<RestPatientCreatePayload>) {
        _patient.value?.let {
            patientFunc.accept(it)
            _patient.postValue(it)
        }
    }

    /**
     * Works like updatePatient but on the current challenge, and does nothing while there is no
     * challenge.
     */
    fun updatePatientChallenge(patientChallengeFunc: Consumer<RestPatientChallengeCreatePayload>) {
        _challenge.value?.let {
            patientChallengeFunc.accept(it)
            _challenge.postValue(it)
        }
    }

    /**
     * Creates the data object on first use, so callers always receive a non-null instance to fill.
     */
    fun updatePatientChallengeData(patientChallengeFunc: Consumer<RestPatientChallengeData>) {
        _challenge.value?.let {
            if (it.data == null) {
                it.data = RestPatientChallengeData()
            }
            patientChallengeFunc.accept(it.data!!)
            _challenge.postValue(it)
        }
    }

    /**
     * Appends the same object that _challenge holds, not a copy. Later calls to
     * updatePatientChallenge therefore also change the entry in the patient's list, and calling
     * this twice appends the same instance twice.
     */
    fun insertPatientChallenge() {
        challenge.value?.let {
            // The duration is measured from the latest start instant. updateChallengeStartInstant,
            // called between attempts, therefore shortens the recorded time.
            it.duration = Duration.between(_challengeStartInstant.value, Instant.now()).seconds
            updatePatient { patientData ->
                patientData.challenges.add(it)
            }

            // Writes the serialized challenge to the debug log so the payload can be inspected.
            Log.d("Json", GSON.toJson(it))
        }
    }

    // == RECORDINGS MANAGEMENT ==

    suspend fun publishPatient(activity: Activity) {
        // Requires a patient to have been posted; the non-null assertion throws otherwise.
        val patient = _patient.value!!

        // Retrieve patient recs
        val recordings = File("${activity.getExternalFilesDir(Environment.DIRECTORY_RECORDINGS)?.path}/${patient.externalId}/").listFiles { file -> file?.extension == "mp3" }
        // listFiles returns null when the patient's recordings folder does not exist. The upload
        // code below treats that as an empty list through orEmpty.
        if (recordings != null) {
            Log.i("Patient", "Publishing patient ${patient.externalId} with ${recordings.size} recordings...")
        }

        // This event is logged before the offline check, so it is sent even when nothing is
        // uploaded.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        firebaseAnalytics.logEvent("publish_patient") {
            param("id", patient.externalId.toString())
            param("email", patient.email)
            patient.firstName?.let { param("firstName", it) }
            patient.lastName?.let { param("lastName", it) }
        }

        // Runs on the IO dispatcher inside viewModelScope. The function returns as soon as the job
        // is launched, not when the upload finishes.
        viewModelScope.launch(Dispatchers.IO) {
            // Reads only the first value of the setting. An empty flow, or any value other than
            // true, counts as online.
            val offline = settingsManager.isOfflineMode().firstOrNull() == true
            Log.i("Patient", "Offline mode: $offline")

            // Add patient - pending
            patientRepository.createPatientPending(patient)
            // In offline mode the job ends after the pending row is stored, and
            // publishOfflinePatients can upload it later.
            if (!offline) {
                // Add patient
                var created: Result<*>? = null
                // Every emission overwrites created, so only the last result the flow emits
                // decides in onCompletion whether recordings are uploaded.
                patientRepository.createPatient(_patient.value!!)
                    .onEach { created = it }
                    .onCompletion { cause ->
                        // onError, or a failure result
                        if (cause != null || created !is Result.Success) {
                            // cause is non-null when the flow ended with an exception. In this
                            // branch the pending row stays as written.
                            Log.e(
                                "Patient",
                                "Patient hasn't been uploaded properly. Skipping recordings upload... Postponing the upload...",
                                cause
                            )
                            // Leaves only the completion handler, so recordings are not attempted
                            // without a created patient.
                            return@onCompletion
                        }

                        // onSuccess --> Upload recordings in parallel
                        val requests = recordings.orEmpty().map { file ->
                            async {
                                // Each recording name must follow the pattern TYPE-rest.mp3, where
                                // the text before the first dash is the exact name of a
                                // RestChallengeType constant; valueOf throws on anything else. The
                                // full name without the extension is passed as the fourth
                                // argument. awaitAll collects the value each call returns, and
                                // those values are then collected one after another below.
                                patientRepository.uploadPatientRecording(
                                    patient.externalId,
                                    RestChallengeType.valueOf(file.nameWithoutExtension.split("-")[0]),
                                    file,
                                    file.nameWithoutExtension
                                )
                            }
                        }.awaitAll()

                        // Collect result
                        var recordingsSuccess = 0
                        // A recording counts as a success when its result is Success, or when it
                        // is a Failure with the already-exists message or code 409. Every emitted
                        // result is counted, so a flow that emits twice adds two.
                        var recordingsFailure = 0
                        requests.forEach { request ->
                            request.collectLatest { result ->
                                if ((result is Result.Failure && (result.errorMessage == "patient.recording.already-exists" || result.code == 409)) || result is Result.Success) {
                                    // +1 OR ALREADY EXISTING
                                    recordingsSuccess += 1
                                    // The tag reads Patient Offline even on this online path,
                                    // because the logging is the same as in
                                    // publishOfflinePatients.
                                    Log.i("Patient Offline", "Success $result")
                                }
                                else {
                                    // ERROR
                                    recordingsFailure += 1
                                    Log.i("Patient Offline", "Failure $result")
                                }
                            }
                        }

                        // Add firebase analytic logs
                        firebaseAnalytics.logEvent("publish_patient_recs") {
                            // Reported after every recording flow has finished collecting, so the
                            // counts are final.
                            param("email", patient.email)
                            param("patient", patient.externalId.toString())
                            param("recordings_success", recordingsSuccess.toString())
                            param("recordings_failure", recordingsFailure.toString())
                        }

                        // Update pending patient if all recordings have been uploaded correctly
                        if (recordingsSuccess == (recordings?.size ?: 0)) {
                            // Reached only when the success count equals the number of files. For
                            // example, with 3 files whose results are Success, 409 and another
                            // failure, the count is 2 against 3, so this is skipped. With no
                            // recordings the comparison is 0 against 0, so it runs.
                            patientRepository.updatePatientPendingById(patient.externalId)
                        }
                    }
                    .collect()
            }
        }
    }

    /**
     * Launches its work and returns without waiting for it, even though the function is marked
     * suspend.
     */
    suspend fun publishOfflinePatients(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each pending row holds the patient serialized as JSON. Only the rows that the
            // repository returns as offline are retried.
            val patientsPending = patientRepository.getOfflinePatientPending()
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            // Logs how many patients this run will try to upload.
            firebaseAnalytics.logEvent("push_offline_patients") {
                param("amount", patientsPending.size.toString())
            }

            // Patients are processed one at a time. Only the recordings of a single patient are
            // requested in parallel.
            for (patientPending in patientsPending) {
                // Rebuilds the payload that was saved when the patient was created, including the
                // externalId used to locate the recordings folder.
                val patientData = GSON.fromJson(patientPending.payloadJson, RestPatientCreatePayload::class.java)

                // Retrieve patient recs
                val recordings = File("${activity.getExternalFilesDir(Environment.DIRECTORY_RECORDINGS)?.path}/${patientData.externalId}/").listFiles { file -> file?.extension == "mp3" }

                // Reports 0 recordings when the folder is missing.
                Log.i("Patient Offline", "Publishing patient ${patientData} with ${recordings?.size ?: 0} recordings...")

                // Upload pending patient
                patientRepository.createPatient(patientData).collect{ result ->
                    if (result is Result.Success || (result is Result.Failure && (result.errorMessage == "patient.already-exists" || result.code == 409))) {
                        // Upload recordings in parallel
                        val requests = recordings.orEmpty().map { file ->
                            async {
                                // Reached when the patient was created or the server reports it
                                // already exists, by message or code 409. publishPatient instead
                                // proceeds only on Result.Success. The recording naming rule is
                                // the same as in publishPatient.
                                patientRepository.uploadPatientRecording(
                                    patientData.externalId,
                                    RestChallengeType.valueOf(file.nameWithoutExtension.split("-")[0]),
                                    file,
                                    file.nameWithoutExtension
                                )
                            }
                        }.awaitAll()

                        // Collect result
                        var recordingsSuccess = 0
                        // Counts results with the same rule as publishPatient, so recordings that
                        // were uploaded on an earlier attempt still count as successes.
                        var recordingsFailure = 0
                        requests.forEach { request ->
                            request.collectLatest { result ->
                                if ((result is Result.Failure && (result.errorMessage == "patient.recording.already-exists" || result.code == 409)) || result is Result.Success) {
                                    // +1 OR ALREADY EXISTING
                                    recordingsSuccess += 1
                                    Log.i("Patient Offline", "Success $result")
                                }
                                else {
                                    // ERROR
                                    recordingsFailure += 1
                                    Log.i("Patient Offline", "Failure $result")
                                }
                            }
                        }

                        // Add firebase analytic logs
                        firebaseAnalytics.logEvent("push_offline_patients_recs") {
                            // Logged for each patient the server accepted, whatever the recording
                            // results were.
                            param("email", patientData.email)
                            param("patient", patientData.externalId.toString())
                            param("recordings_success", recordingsSuccess.toString())
                            param("recordings_failure", recordingsFailure.toString())
                        }

                        // Mark pending patient as online if all recordings have been uploaded correctly
                        if (recordingsSuccess == (recordings?.size ?: 0)) {
                            // A patient becomes ONLINE only when every recording counts as a
                            // success. Otherwise the row stays as it was and is retried on the
                            // next call.
                            patientPending.status = PatientPendingStatus.ONLINE
                            // Saves the changed status so the next run can leave this patient out.
                            patientRepository.updatePatientPending(patientPending)
                            Log.i("Patient Offline", "Patient ${patientPending.id} - ${patientData.externalId} has been uploaded correctly!")
                        }
                    }
                    else {
                        // Any other result leaves the pending row untouched, so the patient is
                        // attempted again on the next call.
                        Log.i("Patient", "Patient hasn't been uploaded properly. Skipping recordings upload... Postponing the upload... Error message: ${(result as? Result.Failure)?.errorMessage}")
                    }
                }
            }
        }
    }

    /**
     * Builds a CSV of the offline pending patients and opens the system share sheet. The work runs
     * on the IO dispatcher and the function returns immediately.
     */
    fun exportOfflinePatients(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            val patientsPending = patientRepository.getOfflinePatientPending()
            // Can return null, and the share intent is still started in that case, just without an
            // attachment.
            val file = CSVUtility.exportDatabaseToCSVFile(activity, patientsPending)

            ShareCompat.IntentBuilder.from(activity).apply {
                // The authority string has to match the FileProvider the app declares; otherwise
                // getUriForFile fails.
                setStream(
                    if (file == null)
                        null
                    else
                        FileProvider.getUriForFile(activity, "dev.taltatia.provider", file)
                )
                // The MIME type is guessed from the file extension alone, not from the file's
                // contents.
                setType(URLConnection.guessContentTypeFromName(file?.name))
                // Shows the chooser so the user can pick which app receives the file.
                startChooser()
            }
        }
    }
}

package dev.taltatia.screens

import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import dev.taltatia.R
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.openapi.data.entities.RestAcademicTitle
import dev.taltatia.openapi.data.entities.RestGender
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.StubServer

/** J9: patient details and the start of the test. */
class WizardTest : ScreenTest() {

    /**
     * Adds a pharmacist whose last argument is 0, which the last test signs in with.
     */
    override fun users() = super.users() + StubServer.User("spent@example.org", "spent-pass", "PHARMACIST", 0)

    private fun openWizardOffline() {
        launch()
        click(R.id.btn_offline_mode)
        waitForDestination(R.id.medical_history)
        // submitMedicalHistory answers every group no, so the created patient's history has ictus
        // false.
        submitMedicalHistory()
    }

    private fun startDialog(): DialogFragment {
        click(R.id.wizard_start)
        // The dialog is found by the "test-start" tag in the wizard's parent fragment manager, so
        // it depends on that tag.
        return wizard.parentFragmentManager.findFragmentByTag("test-start") as DialogFragment
    }

    private fun confirm(dialog: DialogFragment) {
        dialog.dialog!!.findViewById<Button>(R.id.btn_dialog_confirm).performClick()
        idle()
    }

    @Test
    fun offlinePatientIsCreatedAndTheTipsOpen() {
        openWizardOffline()
        fillWizard()
        type(R.id.wizard_ti_job_title_et, "Insegnante")
        view<RadioButton>(R.id.wizard_lefthanded_yes).performClick()
        view<RadioButton>(R.id.wizard_memory_yes).performClick()
        // Offline, confirming creates the patient locally and opens the tips. The current
        // challenge is temporal orientation and no request reaches the server.
        confirm(startDialog())
        waitForDestination(R.id.tipsFragment)

        val patient = patientViewModel.patient.value!!
        // Gender index 1 gives FEMALE and academic index 4 gives UNIVERSITY, per the dropdown
        // orders checked in the next test.
        assertEquals(listOf("anna.rossi@example.org", "Anna", "Rossi", LocalDate.of(1960, 5, 3), RestGender.FEMALE, RestAcademicTitle.UNIVERSITY, "Insegnante", true, true),
            listOf(patient.email, patient.firstName, patient.lastName, patient.birthday, patient.gender, patient.academicTitle, patient.jobTitle, patient.leftHanded, patient.memoryIssues))
        assertEquals(false, patient.medicalHistory?.ictus)
        assertEquals(ChallengeType.TEMPORAL_ORIENTATION, challengeViewModel.getCurrChallenge())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun fieldErrorsFollowTheFormOrderAndStartWaitsForAllOfThem() {
        openWizardOffline()
        val required = activity.getString(R.string.wizard_form_required)
        val layouts = listOf(R.id.wizard_ti_email, R.id.wizard_ti_firstname, R.id.wizard_ti_lastname, R.id.wizard_ti_gender)
        // The list follows the form order: email, first name, last name, gender, birthday button,
        // academic title.
        fun errors() = layouts.map { view<TextInputLayout>(it).error?.toString() } + view<Button>(R.id.wizard_btn_birthday).error?.toString() +
            view<TextInputLayout>(R.id.wizard_ti_academic_title).error?.toString()
        val start = view<Button>(R.id.wizard_start)

        assertEquals(listOf("Maschio", "Femmina"), (0 until 2).map { view<AutoCompleteTextView>(R.id.wizard_tw_gender_ac).adapter.getItem(it) })
        assertEquals(listOf("Licenza elementare", "Licenza media", "Qualifica professionale", "Diploma di scuola superiore", "Laurea", "Dottorato di ricerca"),
            (0 until 6).map { view<AutoCompleteTextView>(R.id.wizard_tw_academic_title_ac).adapter.getItem(it) })

        type(R.id.wizard_ti_email_et, "anna.rossi@")
        // Only the first failing field shows an error: an incomplete email flags email alone,
        // though every later field is empty too.
        assertEquals(listOf(required, null, null, null, null, null), errors())
        type(R.id.wizard_ti_email_et, "anna.rossi@example.org")
        assertEquals(listOf(null, required, null, null, null, null), errors())
        type(R.id.wizard_ti_firstname_et, "Anna")
        type(R.id.wizard_ti_lastname_et, "Rossi")
        // With both names filled, the error moves to gender, the fourth entry.
        assertEquals(listOf(null, null, null, required, null, null), errors())
        pick(R.id.wizard_tw_gender_ac, 0)
        assertEquals(listOf(null, null, null, null, required, null), errors())

        val picker = openBirthdayPicker()
        val today = LocalDate.now()
        fun millis(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The picker allows local-midnight dates from 75 to 45 years before today, and it opens on
        // the year 45 years back.
        assertEquals(millis(today.minusYears(75)), picker.datePicker.minDate)
        assertEquals(millis(today.minusYears(45)), picker.datePicker.maxDate)
        assertEquals(today.year - 45, picker.datePicker.year)
        picker.dismiss()
        // The month is passed one-based. The button shows dd/MM/yyyy, while the form state keeps
        // yyyy-MM-dd.
        pickBirthday(1950, 12, 31)
        assertEquals("31/12/1950", view<Button>(R.id.wizard_btn_birthday).text.toString())
        assertEquals("1950-12-31", wizard.wizardViewModel.wizardFormState.value?.birthday)
        assertEquals(listOf(null, null, null, null, null, required), errors())
        // Start stays disabled while any field fails.
        assertFalse(start.isEnabled)

        pick(R.id.wizard_tw_academic_title_ac, 0)
        assertEquals(listOf(null, null, null, null, null, null), errors())
        assertTrue(start.isEnabled)
        // A last name of a single space fails again and disables start.
        type(R.id.wizard_ti_lastname_et, " ")
        assertFalse(start.isEnabled)
        type(R.id.wizard_ti_lastname_et, "Rossi")

        val dialog = startDialog()
        // Cancelling dismisses the dialog without creating a patient or navigating.
        dialog.dialog!!.findViewById<Button>(R.id.btn_dialog_cancel).performClick()
        idle()
        assertFalse(dialog.isAdded)
        assertNull(patientViewModel.patient.value)
        assertEquals(R.id.wizardFragment, navController.currentDestination?.id)
    }

    @Test
    fun onlineStartReadsTheUserAgain() {
        signIn("pharmacist@example.org", "pharmacist")
        submitMedicalHistory()
        fillWizard()
        val requests = server.requestCount
        confirm(startDialog())
        waitForDestination(R.id.tipsFragment)
        // Confirming online costs exactly one request before the tips open.
        assertEquals(requests + 1, server.requestCount)
        assertEquals("anna.rossi@example.org", patientViewModel.patient.value?.email)
    }

    @Test
    fun withNoTestsLeftTheWizardGoesBackToMedicalHistory() {
        signIn("spent@example.org", "spent-pass")
        choices().forEach { answer(it, false) }
        val requests = server.requestCount
        click(R.id.mh_start)
        // Both conditions are awaited, since the destination is medical history both before and
        // after the request.
        waitUntil { server.requestCount == requests + 1 && navController.currentDestination?.id == R.id.medical_history }
        assertEquals("Hai raggiunto il limite dei test!", lastToast())
        // No patient is created when the limit is reached.
        assertNull(patientViewModel.patient.value)
    }
}

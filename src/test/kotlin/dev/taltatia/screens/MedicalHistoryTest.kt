/*
 * Exercises the medical history form, reached through offline mode. It covers the form's 15 rows
 * and how answers map into RestPatientMedicalHistory. It also covers follow-up rows that appear
 * and reset with their parent answer, and the required-answer check that blocks the wizard.
 * Further tests cover answers lost on recreation and logout from the toolbar. Indexes into
 * choices() follow ScreenTest's order: 11 generated groups, then the three layout groups.
 */
package dev.taltatia.screens

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import dev.taltatia.R
import dev.taltatia.network.utils.TokenManager
import dev.taltatia.openapi.data.entities.RestPatientMedicalHistory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** J7 medical history, J8 logout from its toolbar. */
class MedicalHistoryTest : ScreenTest() {

    /**
     * Offline mode reaches the form without a sign-in or a server answer.
     */
    private fun openMedicalHistory() {
        launch()
        click(R.id.btn_offline_mode)
        waitForDestination(R.id.medical_history)
    }

    /**
     * Visibility is toggled on the row holding the group, so the group's parent is checked.
     */
    private fun rowVisible(group: View) = (group.parent as View).visibility == View.VISIBLE

    @Test
    fun answersAreStoredAndTheWizardOpens() {
        openMedicalHistory()
        val rows = view<ViewGroup>(R.id.scrollview)
        assertEquals(15, rows.childCount)
        assertEquals("Ha mai avuto l'ictus?", ((rows.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text)
        assertEquals("A scuola era seguito da insegnanti di sostegno?", ((rows.getChildAt(10) as ViewGroup).getChildAt(0) as TextView).text)
        // The start button is the last of the 15 children, at index 14.
        assertEquals(R.id.mh_start, rows.getChildAt(14).id)

        val choices = choices()
        // Yes at indexes 0, 1 and 11 maps to ictus, ictusNextHours and hospitalPsychology in the
        // expected object below. Every other answer is no, and the text fields of no answers stay
        // empty strings.
        choices.forEachIndexed { i, group -> answer(group, i == 0 || i == 1 || i == 11) }
        type(R.id.mh_psychology, "Nel 2010, per sei mesi")
        click(R.id.mh_start)
        waitForDestination(R.id.wizardFragment)

        assertEquals(RestPatientMedicalHistory(
            ictus = true, ictusNextHours = true, headTrauma = false, encephalitisOrMeningitis = false,
            hypertension = false, hypertensionTherapy = false, diabetes = false, drugOrAlcohol = false,
            neurosurgery = false, readOrWriteDifficulty = false, supportTeachers = false,
            hospitalPsychology = true, hospitalPsychologyText = "Nel 2010, per sei mesi",
            hospitalNeuralIssues = false, hospitalNeuralIssuesText = "", drugs = false, drugsText = ""
        ), patientViewModel.patientMedicalHistory.value)
    }

    @Test
    fun followUpsFollowTheAnswersAndRequiredBlocksSubmit() {
        openMedicalHistory()
        val choices = choices()
        val ictus = choices[0]
        val ictusNextHours = choices[1]
        val hypertension = choices[4]
        val hypertensionTherapy = choices[5]
        assertFalse(rowVisible(ictusNextHours))
        assertFalse(rowVisible(hypertensionTherapy))

        click(R.id.mh_start)
        // The required error sits on the radio button with id 1, and the click leaves the app on
        // the medical history.
        assertEquals("This field is required", ictus.findViewById<RadioButton>(1).error)
        assertEquals(R.id.medical_history, navController.currentDestination?.id)

        answer(ictus, true)
        assertTrue(rowVisible(ictusNextHours))
        assertNull(ictus.findViewById<RadioButton>(1).error)
        // With every other group answered no, the visible but unanswered follow-up still blocks
        // the submit.
        choices.drop(2).forEach { answer(it, false) }
        click(R.id.mh_start)
        assertEquals(R.id.medical_history, navController.currentDestination?.id)
        assertNotNull(ictusNextHours.findViewById<RadioButton>(1).error)

        // A "no" hides the follow-up again and answers it "no".
        answer(ictus, false)
        assertFalse(rowVisible(ictusNextHours))
        answer(hypertension, true)
        assertTrue(rowVisible(hypertensionTherapy))
        answer(hypertensionTherapy, true)

        val psychology = view<TextInputLayout>(R.id.mh_ti_psychology)
        answer(choices[11], true)
        // Yes on the psychology group shows and enables its text field. No hides it, disables it
        // and clears what was typed, so that text is not submitted.
        assertTrue(psychology.isShown && psychology.isEnabled)
        type(R.id.mh_psychology, "Da bambino")
        answer(choices[11], false)
        assertFalse(psychology.isShown || psychology.isEnabled)
        assertEquals("", view<TextView>(R.id.mh_psychology).text.toString())

        click(R.id.mh_start)
        waitForDestination(R.id.wizardFragment)
        val history = patientViewModel.patientMedicalHistory.value!!
        // Ictus no forces its follow-up to false, and hypertension and its therapy stay true. The
        // cleared psychology text arrives as an empty string.
        assertEquals(listOf(false, false, true, true, false, ""),
            listOf(history.ictus, history.ictusNextHours, history.hypertension, history.hypertensionTherapy, history.hospitalPsychology, history.hospitalPsychologyText))
    }

    @Test
    fun recreatedScreenShowsNoAnswerThatWasNotGiven() {
        openMedicalHistory()
        answer(choices()[0], false)
        answer(choices()[10], true)
        // recreate() rebuilds the activity, and idle() lets the rows be created again before they
        // are read.
        controller.recreate()
        idle()
        // The generated rows keep no saved state, so the pharmacist answers them again.
        assertEquals(List(11) { View.NO_ID }, choices().take(11).map { it.checkedRadioButtonId })
    }

    @Test
    fun logoutDeletesTheTokensAndShowsLogin() {
        signIn("pharmacist@example.org", "pharmacist")
        waitUntil { authViewModel.userDetails.value != null }
        val tokens = TokenManager(RuntimeEnvironment.getApplication())
        assertNotNull(runBlocking { tokens.token.first() })

        val requests = server.requestCount
        // The logout item is triggered through the toolbar menu directly, without opening a popup.
        view<Toolbar>(R.id.myToolbar).menu.performIdentifierAction(R.id.action_logout, 0)
        waitForDestination(R.id.fragment_login)
        waitUntil { runBlocking { tokens.token.first() } == null }
        assertEquals(R.id.fragment_login, navController.currentDestination?.id)
        // The request count is unchanged, so logout clears local state without calling the server.
        assertEquals(requests, server.requestCount)
        assertNull(authViewModel.userDetails.value)
        assertNull(authViewModel.loginResponse.value)
        // Logout also resets offline mode to false, along with the user details and the login
        // response.
        assertEquals(false, authViewModel.offlineMode.value)
    }
}

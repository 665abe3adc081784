/*
 * Shared steps for screen tests: signing in, answering and submitting the medical history, and
 * filling the wizard's fields, dropdowns and birthday picker. Each step ends with idle() or a
 * destination wait, so the next step sees a settled UI.
 */
package dev.taltatia.screens

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import dev.taltatia.AppTest
import dev.taltatia.R
import dev.taltatia.ui.viewmodels.AuthViewModel
import dev.taltatia.ui.wizard.WizardFragment
import org.robolectric.shadows.ShadowDatePickerDialog

/** Steps a user takes on the login, medical history and wizard screens. */
abstract class ScreenTest : AppTest() {

    /**
     * Each call resolves the activity-scoped instance, the same one the fragments share.
     */
    val authViewModel: AuthViewModel get() = ViewModelProvider(activity)[AuthViewModel::class.java]

    fun signIn(email: String, password: String) {
        launch()
        type(R.id.username, email)
        type(R.id.password, password)
        click(R.id.btn_login)
        waitForDestination(R.id.medical_history)
    }

    /** The 11 generated yes/no groups, then the three of the layout. */
    fun choices(): List<RadioGroup> =
        (0 until 11).map { view<ViewGroup>(R.id.scrollview).getChildAt(it).findViewWithTag<RadioGroup>("radio-group") } +
            listOf(R.id.mh_psychology_choice, R.id.mh_neural_issues_choice, R.id.mh_drug_choice).map { view(it) }

    /** Taps "sì" or "no" of a group: both kinds hold "no" first, "sì" second. */
    fun answer(group: RadioGroup, yes: Boolean) {
        group.getChildAt(if (yes) 1 else 0).performClick()
        // idle() lets the click's listeners show or hide follow-up rows before the caller checks
        // them.
        idle()
    }

    fun submitMedicalHistory() {
        choices().forEach { answer(it, false) }
        click(R.id.mh_start)
        waitForDestination(R.id.wizardFragment)
    }

    val wizard get() = currentFragment as WizardFragment

    fun pick(dropdownId: Int, index: Int) {
        val dropdown = view<AutoCompleteTextView>(dropdownId)
        // Passing false to setText skips filtering, so the item is set without showing the
        // suggestion list.
        dropdown.setText(dropdown.adapter.getItem(index).toString(), false)
        idle()
    }

    fun openBirthdayPicker(): DatePickerDialog {
        click(R.id.wizard_btn_birthday)
        // Robolectric's shadow keeps the latest shown dialog, so the picker is found without a
        // view lookup.
        return ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
    }

    fun pickBirthday(year: Int, month: Int, day: Int) = openBirthdayPicker().run {
        // DatePicker months are zero-based, so callers pass 1 to 12. May (5) becomes 4 here.
        updateDate(year, month - 1, day)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    fun fillWizard() {
        type(R.id.wizard_ti_email_et, "anna.rossi@example.org")
        type(R.id.wizard_ti_firstname_et, "Anna")
        type(R.id.wizard_ti_lastname_et, "Rossi")
        pick(R.id.wizard_tw_gender_ac, 1)
        // The values are 3 May 1960, gender index 1 and title index 4. WizardTest expects FEMALE
        // and UNIVERSITY from these.
        pickBirthday(1960, 5, 3)
        pick(R.id.wizard_tw_academic_title_ac, 4)
    }
}

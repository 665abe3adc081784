package dev.taltatia.ui.wizard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dev.taltatia.R
import dev.taltatia.utils.isValidUsername
import java.util.function.Consumer

class WizardViewModel : ViewModel() {

    private val _wizardForm = MutableLiveData<WizardFormState>()
    val wizardFormState: LiveData<WizardFormState> = _wizardForm

    /**
     * Resets the wizard data to its default values.
     * This method should be called to clear the existing wizard form state.
     */
    fun resetWizardData() {
        _wizardForm.value = WizardFormState()
    }

    /**
     * Updates the wizard form state based on the provided function and validates the updated data.
     * This method modifies the current wizard form state using the provided function, validates the updated state,
     * and then posts the updated state to trigger UI updates.
     * 
     * @param wizardFormFunc A consumer function that takes a WizardFormState and applies updates to it.
     */
    fun wizardDataChanged(wizardFormFunc: Consumer<WizardFormState>) {
        // The current state object is changed in place, not copied. When no state exists yet, a
        // default one is started.
        with(_wizardForm.value ?: WizardFormState()) {
            wizardFormFunc.accept(this)
            wizardDataValidate(this)
            this
        }.run {
            // postValue delivers later on the main thread. If several calls land before delivery,
            // observers see only the latest.
            _wizardForm.postValue(this)
        }
    }

    /**
     * Validates the data of the wizard form state.
     * Updates the error states in the provided wizard form state based on the validation results.
     * 
     * @param state The wizard form state to be validated.
     */
    private fun wizardDataValidate(state: WizardFormState) {
        state.resetErrors()
        state.apply {
            // The first failing check wins, so each pass sets at most one error, in order from
            // email to academicTitle. pharmacyEmail is not checked and never blocks isDataValid.
            when {
                (email.isNullOrBlank() || !isValidUsername(email!!)) -> emailError =
                    R.string.wizard_form_required

                (firstname.isNullOrBlank()) -> firstnameError = R.string.wizard_form_required
                (lastname.isNullOrBlank()) -> lastnameError = R.string.wizard_form_required
                (gender.isNullOrBlank()) -> genderError = R.string.wizard_form_required
                (birthday.isNullOrBlank()) -> birthdayError = R.string.wizard_form_required
                (academicTitle.isNullOrBlank()) -> academicTitleError =
                    R.string.wizard_form_required

                else -> isDataValid = true
            }
        }
    }
}

/*
 * Holds the wizard form's field values, an error string resource id for each field, and an overall
 * validity flag; resetErrors clears every error and the flag so that a validation pass can set
 * them again.
 */
package dev.taltatia.ui.wizard

data class WizardFormState(
    var email: String? = null,
    var firstname: String? = null,
    var lastname: String? = null,
    var gender: String? = null,
    var birthday: String? = null,
    var academicTitle: String? = null,
    var pharmacyEmail: String? = null,
    var emailError: Int? = null,
    var firstnameError: Int? = null,
    var lastnameError: Int? = null,
    var genderError: Int? = null,
    var birthdayError: Int? = null,
    var academicTitleError: Int? = null,
    var pharmacyEmailError: Int? = null,
    var isDataValid: Boolean = false,
) {
    /**
     * Resets all possible error states.
     */
    fun resetErrors() {
        emailError = null
        firstnameError = null
        lastnameError = null
        genderError = null
        birthdayError = null
        academicTitleError = null
        pharmacyEmailError = null
        // Validity is cleared as well, so it becomes true again only when a later validation pass
        // finds no failing field.
        isDataValid = false
    }
}

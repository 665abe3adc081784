package dev.taltatia.utils.forms

/**
 * Error texts returned when a field fails the matching check.
 */
private const val REQUIRED_MESSAGE = "This field is required"
private const val EMAIL_MESSAGE = "Invalid email address"
private const val PHONE_MESSAGE = "Invalid phone number"
private const val WEB_URL_MESSAGE = "Invalid web url"
private const val CARD_NUMBER_MESSAGE = "Invalid card number"

/**
 * A check on a field value; [message] is the text shown when [validate] fails.
 */
sealed class FormValidators(val message: String) {

    abstract fun validate(value: Any?): Boolean

    /**
     * Fails when no value was given: null, or blank text.
     */
    class Required : FormValidators(REQUIRED_MESSAGE) {
        override fun validate(value: Any?): Boolean = value != null && (value !is CharSequence || value.isNotBlank())
    }
}

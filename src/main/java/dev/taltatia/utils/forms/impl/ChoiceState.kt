package dev.taltatia.utils.forms.impl

import android.widget.RadioButton
import android.widget.RadioGroup
import dev.taltatia.utils.forms.FormValidators

/**
 * A yes/no question backed by [radioGroup]. Checking [noId] runs [onNo] and checking [yesId]
 * runs [onYes]; [data] is true for yes, false for no and null while nothing is checked.
 */
class ChoiceState(
    val name: String,
    private val radioGroup: RadioGroup,
    private val yesId: Int,
    private val noId: Int,
    private val validators: List<FormValidators>,
    private val onNo: () -> Unit = {},
    private val onYes: () -> Unit = {}
) {

    val data: Boolean?
        get() = when (radioGroup.checkedRadioButtonId) {
            yesId -> true
            noId -> false
            else -> null
        }

    init {
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            // Any answer clears an error shown by validate.
            radioGroup.findViewById<RadioButton>(yesId)?.error = null
            when (checkedId) {
                noId -> onNo()
                yesId -> onYes()
            }
        }
    }

    /**
     * Runs every validator on [data]; the first failure is shown as an error on the "yes" button
     * and makes this return false.
     */
    fun validate(): Boolean {
        val failed = validators.firstOrNull { !it.validate(data) } ?: return true
        radioGroup.findViewById<RadioButton>(yesId)?.apply {
            error = failed.message
            requestFocus()
        }
        return false
    }
}

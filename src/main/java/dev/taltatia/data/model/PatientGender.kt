/*
 * Two patient genders, each linked to its label string resource.
 */
package dev.taltatia.data.model

import dev.taltatia.R

enum class PatientGender(val resource: Int) {

    MALE(R.string.wizard_gender_male),
    FEMALE(R.string.wizard_gender_female)
}

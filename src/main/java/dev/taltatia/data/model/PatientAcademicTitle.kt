/*
 * Education levels a patient can have, ordered from primary school to doctorate, each linked to
 * the string resource used as its label.
 */
package dev.taltatia.data.model

import dev.taltatia.R

enum class PatientAcademicTitle(val resource: Int) {
    PRIMARY(R.string.wizard_academic_title_primary),
    MIDDLE_SCHOOL(R.string.wizard_academic_title_middle_school),
    PROFESSIONAL_QUALIFICATION(R.string.wizard_academic_title_professional_qualification),
    HIGH_SCHOOL(R.string.wizard_academic_title_high_school),
    UNIVERSITY(R.string.wizard_academic_title_university),
    PHD(R.string.wizard_academic_title_phd)
}

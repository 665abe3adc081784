/*
 * Lists two phases; getNext returns values()[ordinal + 1], so only PHASE_1 has a next phase.
 */
package dev.taltatia.data.model.phases

enum class VerbalFluencyPhase {
    PHASE_1,
    PHASE_2;

    companion object {
        fun getNext(current: VerbalFluencyPhase): VerbalFluencyPhase {
            return VerbalFluencyPhase.values()[current.ordinal + 1]
        }
    }
}

/*
 * Lists two phases in play order; getNext returns values()[ordinal + 1], so PHASE_1 yields
 * PHASE_2, and PHASE_2 must not be passed.
 */
package dev.taltatia.data.model.phases

enum class ComprehensionOfMetaphorsPhase {
    PHASE_1,
    PHASE_2;

    companion object {
        fun getNext(current: ComprehensionOfMetaphorsPhase): ComprehensionOfMetaphorsPhase {
            return ComprehensionOfMetaphorsPhase.values()[current.ordinal + 1]
        }
    }
}

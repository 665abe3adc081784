/*
 * Lists four phases with PHASE_1_1 declared between PHASE_1 and PHASE_2, so getNext(PHASE_1)
 * returns PHASE_1_1, not PHASE_2.
 */
package dev.taltatia.data.model.phases

enum class RCSDPhase {
    PHASE_1,
    PHASE_1_1,
    PHASE_2,
    PHASE_3;

    companion object {
        fun getNext(current: RCSDPhase): RCSDPhase {
            return RCSDPhase.values()[current.ordinal + 1]
        }
    }
}

/*
 * Lists six phases in declaration order; getNext maps each phase to the one after it by ordinal,
 * so PHASE_3 yields PHASE_4.
 */
package dev.taltatia.data.model.phases

enum class MemoryBindingShapeColorPhase {
    PHASE_1,
    PHASE_2,
    PHASE_3,
    PHASE_4,
    PHASE_5,
    PHASE_6;

    companion object {
        /**
         * PHASE_6 has no successor: values()[6] throws ArrayIndexOutOfBoundsException.
         */
        fun getNext(current: MemoryBindingShapeColorPhase): MemoryBindingShapeColorPhase {
            return MemoryBindingShapeColorPhase.values()[current.ordinal + 1]
        }
    }
}

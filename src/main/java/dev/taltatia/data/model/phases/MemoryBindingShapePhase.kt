/*
 * Lists six phases in declaration order, and getNext steps forward by ordinal.
 */
package dev.taltatia.data.model.phases

enum class MemoryBindingShapePhase {
    PHASE_1,
    PHASE_2,
    PHASE_3,
    PHASE_4,
    PHASE_5,
    PHASE_6;

    companion object {
        /**
         * Callers must stop at PHASE_6, because values()[6] throws ArrayIndexOutOfBoundsException.
         */
        fun getNext(current: MemoryBindingShapePhase): MemoryBindingShapePhase {
            return MemoryBindingShapePhase.values()[current.ordinal + 1]
        }
    }
}

/*
 * Lists two phases in order; getNext returns values()[ordinal + 1], so it only works for PHASE_1.
 */
package dev.taltatia.data.model.phases

enum class MemoryBindingPerceptionPhase {
    PHASE_1,
    PHASE_2;

    companion object {
        fun getNext(current: MemoryBindingPerceptionPhase): MemoryBindingPerceptionPhase {
            return MemoryBindingPerceptionPhase.values()[current.ordinal + 1]
        }
    }
}

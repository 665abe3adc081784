/*
 * Names three phases in order; unlike the other phase enums shown, it has no getNext helper.
 */
package dev.taltatia.data.model.phases

enum class MemoryShortTermPhase {
    PHASE_1,
    PHASE_2,
    PHASE_3
}

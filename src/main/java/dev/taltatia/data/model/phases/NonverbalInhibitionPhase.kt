/*
 * Lists two phases; getNext returns values()[ordinal + 1], so it must only be called with PHASE_1.
 */
package dev.taltatia.data.model.phases

enum class NonverbalInhibitionPhase {
    PHASE_1,
    PHASE_2;

    companion object {
        fun getNext(current: NonverbalInhibitionPhase): NonverbalInhibitionPhase {
            return NonverbalInhibitionPhase.values()[current.ordinal + 1]
        }
    }
}

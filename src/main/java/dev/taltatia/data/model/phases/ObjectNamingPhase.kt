/*
 * Lists six phases, each tied to one drawable resource ID, and getNext steps through them by
 * ordinal.
 */
package dev.taltatia.data.model.phases

import dev.taltatia.R

/**
 * imageResource holds a generated R.drawable ID, not image data; reordering the entries changes
 * both the order of the images and what getNext returns.
 */
enum class ObjectNamingPhase(val imageResource: Int) {
    PHASE_1(R.drawable.object_naming_watermelon),
    PHASE_2(R.drawable.object_naming_celery),
    PHASE_3(R.drawable.object_naming_rhino),
    PHASE_4(R.drawable.object_naming_hourglass),
    PHASE_5(R.drawable.object_naming_tweezers),
    PHASE_6(R.drawable.object_naming_harp);

    companion object {
        /**
         * PHASE_6 is last, so values()[6] throws ArrayIndexOutOfBoundsException.
         */
        fun getNext(current: ObjectNamingPhase): ObjectNamingPhase {
            return ObjectNamingPhase.values()[current.ordinal + 1]
        }
    }
}

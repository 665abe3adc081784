/*
 * Lists three phases, each bundling four array resource IDs for words, questions, retry questions
 * and corrections. getNext advances by ordinal, so PHASE_1 leads to PHASE_2 and PHASE_3 is the
 * last phase it can reach.
 */
package dev.taltatia.data.model.phases

import dev.taltatia.R

/**
 * All four fields are generated R.array IDs, not the arrays themselves, so a caller still has to
 * load them from resources. questionsResource points at the arrays whose names end in _0, while
 * questionsRetryResource points at the ones without that suffix.
 */
enum class RCSPhase(
        val wordsResource: Int,
        val questionsResource: Int,
        val questionsRetryResource: Int,
        val correctionsResource: Int
) {
    PHASE_1(
            wordsResource = R.array.reenactment_with_semantic_encoding_words_1,
            questionsResource = R.array.reenactment_with_semantic_encoding_questions_1_0,
            questionsRetryResource = R.array.reenactment_with_semantic_encoding_questions_1,
            correctionsResource = R.array.reenactment_with_semantic_encoding_corrections_1
    ),
    PHASE_2(
            wordsResource = R.array.reenactment_with_semantic_encoding_words_2,
            questionsResource = R.array.reenactment_with_semantic_encoding_questions_2_0,
            questionsRetryResource = R.array.reenactment_with_semantic_encoding_questions_2,
            correctionsResource = R.array.reenactment_with_semantic_encoding_corrections_2

    ),
    PHASE_3(
            wordsResource = R.array.reenactment_with_semantic_encoding_words_3,
            questionsResource = R.array.reenactment_with_semantic_encoding_questions_3_0,
            questionsRetryResource = R.array.reenactment_with_semantic_encoding_questions_3,
            correctionsResource = R.array.reenactment_with_semantic_encoding_corrections_3
    );

    companion object {
        /**
         * For PHASE_3 the index is 3, past the end of values(), and the call throws
         * ArrayIndexOutOfBoundsException.
         */
        fun getNext(current: RCSPhase): RCSPhase {
            return RCSPhase.values()[current.ordinal + 1]
        }
    }
}

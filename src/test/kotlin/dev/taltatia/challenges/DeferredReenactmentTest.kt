/*
 * Checks free recall and cueing on the deferred word screen: the counting, stop sign and recall
 * prompts follow their timers, and spoken words are struck off the twelve. Each word left then
 * gets its cue question, with a correction after a wrong answer or a timeout. The stored
 * FCRST_ANSWERS_STT phases pair each cue with the answer or the outcome that ended it.
 */
package dev.taltatia.challenges

import android.widget.TextView
import dev.taltatia.R
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.openapi.data.entities.RestChallengeType
import org.junit.Assert.assertEquals
import org.junit.Test

class DeferredReenactmentTest : SpeechAppTest() {

    private fun shown() = view<TextView>(R.id.rcsd_tip_tw).text.toString()

    @Test
    fun freeRecallThenCuesForTheWordsNotSaid() {
        openTips(ChallengeType.REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2)
        click(R.id.tips_continue_btn)
        assertEquals(activity.getString(R.string.reenactment_with_deferred_semantic_encoding_1), shown())
        advance(21)
        assertEquals(activity.getString(R.string.reenactment_wirth_deferred_semantic_stop), shown())
        advance(3)
        assertEquals(activity.getString(R.string.reenactment_with_deferred_semantic_encoding_2), shown())
        // Free recall: each word said is struck off, an alias strikes "valzer".
        say("Balzer rosa aquila")
        // Results from separate recognizer calls add up, and case is ignored: eight words in all,
        // leaving martello, ciliegia, pentola and medico.
        say("violino SEDIA tigre cappello treno")
        advance(60)

        val q1 = strings(R.array.reenactment_with_semantic_encoding_questions_1)
        val q2 = strings(R.array.reenactment_with_semantic_encoding_questions_2)
        val q3 = strings(R.array.reenactment_with_semantic_encoding_questions_3)
        val c2 = strings(R.array.reenactment_with_semantic_encoding_corrections_2)
        val c3 = strings(R.array.reenactment_with_semantic_encoding_corrections_3)
        // Cues for martello, ciliegia, pentola, medico, in that order.
        assertEquals(q1[3], shown())
        // An article before the word still counts, and the phase stores the text as said.
        say("il martello")
        assertEquals(q2[0], shown())
        // A wrong answer brings correction c2[0], and the right answer after it is stored against
        // the correction.
        say("fragola")
        assertEquals(c2[0], shown())
        say("Ciliegia")
        assertEquals(q3[2], shown())
        // 15 silent seconds bring the correction, and 15 more end the word as answer-timeout.
        advance(15)
        assertEquals(c3[2], shown())
        advance(15)
        assertEquals(q3[3], shown())
        // A second wrong answer, given on the correction, ends the word as
        // correction-attempts-exceeded.
        say("infermiere")
        assertEquals(c3[3], shown())
        say("dottore")

        assertEquals(R.id.reenactmentWithDeferredSemanticEncodingRepeatFragment, navController.currentDestination?.id)
        assertEquals(ChallengeType.REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2_REPEAT, challengeViewModel.getCurrChallenge())
        assertEquals(
            listOf(q1[3] to "il martello", c2[0] to "Ciliegia", c3[2] to "answer-timeout", c3[3] to "correction-attempts-exceeded"),
            phases(RestChallengeType.FCRST_ANSWERS_STT)
        )
    }
}

/*
 * Checks the semantic-encoding word screen. For each of three groups of four words, the patient
 * first taps each word on its cue; then the grid hides and the words are recalled aloud on their
 * prompts. The stored FCRST_BUTTONS and FCRST_ANSWERS phases pair each cue or prompt with the
 * tapped or spoken word, and the run moves on to the deferred screen. A second test drives misses,
 * silence and another word's alias through the corrections and checks the answers the view model
 * records.
 */
package dev.taltatia.challenges

import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.view.children
import dev.taltatia.R
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.openapi.data.entities.RestChallengeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ReenactmentTest : SpeechAppTest() {

    /**
     * Three parallel lists of array ids, indexed by group: the words, their cues for tapping and
     * their prompts for recall.
     */
    private val words = listOf(R.array.reenactment_with_semantic_encoding_words_1, R.array.reenactment_with_semantic_encoding_words_2, R.array.reenactment_with_semantic_encoding_words_3)
    private val cues = listOf(R.array.reenactment_with_semantic_encoding_questions_1_0, R.array.reenactment_with_semantic_encoding_questions_2_0, R.array.reenactment_with_semantic_encoding_questions_3_0)
    private val prompts = listOf(R.array.reenactment_with_semantic_encoding_questions_1, R.array.reenactment_with_semantic_encoding_questions_2, R.array.reenactment_with_semantic_encoding_questions_3)

    private fun shown() = view<TextView>(R.id.rsc_question_tw).text.toString()

    private fun tap(word: String) {
        // Takes the first grid button whose text equals the word exactly; a word missing from the
        // grid makes first throw NoSuchElementException.
        view<GridLayout>(R.id.words_grid_layout).children.first { (it as Button).text == word }.performClick()
        idle()
    }

    private fun start() {
        openTips(ChallengeType.REENACTMENT_WITH_SEMANTIC_ENCODING)
        click(R.id.tips_continue_btn)
    }

    @Test
    fun wordButtonsThenSpokenRecallThenDeferredScreen() {
        start()
        val buttons = mutableListOf<Pair<String, String>>()
        val answers = mutableListOf<Pair<String, String>>()
        for (p in 0..2) {
            val w = strings(words[p])
            // Cue q of group p comes up for word q, so the words are tapped in array order.
            for (q in 0..3) {
                assertEquals(strings(cues[p])[q], shown())
                tap(w[q])
                buttons += strings(cues[p])[q] to w[q]
            }
            // After the fourth tap the grid hides and the spoken prompts begin.
            assertFalse(view<GridLayout>(R.id.words_grid_layout).isShown)
            for (q in 0..3) {
                assertEquals(strings(prompts[p])[q], shown())
                // "Walzer" is one of the aliases of "valzer"; case and blanks do not count.
                val spoken = if (w[q] == "valzer") "Walzer" else " ${w[q].uppercase()} "
                say(spoken)
                // The stored answer is the spoken text trimmed and lowercased: " ROSA " is stored
                // as "rosa", and "Walzer" as "walzer".
                answers += strings(prompts[p])[q] to spoken.trim().lowercase()
            }
        }
        assertEquals(R.id.reenactmentWithDeferredSemanticEncodingFragment, navController.currentDestination?.id)
        assertEquals(ChallengeType.REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2, challengeViewModel.getCurrChallenge())
        assertEquals(buttons, phases(RestChallengeType.FCRST_BUTTONS))
        assertEquals(answers, phases(RestChallengeType.FCRST_ANSWERS))
    }

    @Test
    fun missesAndTimeoutsGetTheCorrectionThenTheNextQuestion() {
        start()
        // Tapping all four words of the first group leads to its first recall prompt.
        strings(words[0]).forEach { tap(it) }
        val prompt = strings(prompts[0])
        val corrections = strings(R.array.reenactment_with_semantic_encoding_corrections_1)
        // "valzer": three misses, the last two after the correction.
        say("tango")
        assertEquals(corrections[0], shown())
        say("samba")
        assertEquals(corrections[0], shown())
        say("polka")
        assertEquals(prompt[1], shown())
        // "rosa": silence, twice corrected, then given up.
        advance(10)
        assertEquals(corrections[1], shown())
        advance(10)
        assertEquals(corrections[1], shown())
        advance(10)
        assertEquals(prompt[2], shown())
        // "aquila": an alias of another word does not count; right after the correction.
        say("valzer")
        assertEquals(corrections[2], shown())
        say("aquila")
        assertEquals(prompt[3], shown())
        // The view model maps each prompt to the accepted word or to the outcome that ended it;
        // the fourth prompt is still unanswered, so it has no entry.
        assertEquals(
            mapOf(prompt[0] to "correction-attempts-exceeded", prompt[1] to "answer-timeout", prompt[2] to "aquila"),
            challengeViewModel.rcsAnswers.value
        )
    }
}

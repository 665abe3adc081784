/*
 * Answers both metaphor phrases by tapping answer buttons. For each phrase it checks that the
 * choices are those of the resource array, each shown once and numbered by position, and that the
 * tapped button texts are stored as the phase answers.
 */
package dev.taltatia.challenges

import android.widget.Button
import androidx.core.view.children
import dev.taltatia.R
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.openapi.data.entities.RestChallengeType
import org.junit.Assert.assertEquals
import org.junit.Test

class MetaphorsTest : SpeechAppTest() {

    /**
     * Every child of the answers layout is cast to Button, so any other view there fails the test.
     */
    private fun buttons() = view<android.view.ViewGroup>(R.id.com_answers_layout).children.map { it as Button }.toList()

    /** The shown answers are the array's, each once, numbered by button position. */
    private fun assertNumberedAnswers(array: Int) {
        val texts = buttons().map { it.text.toString() }
        // The prefixes must run 1), 2), and so on in button order, so the third button reads "3)
        // ..." whatever answer it holds.
        assertEquals(texts.indices.map { "${it + 1}) " }, texts.map { it.substringBefore(")") + ") " })
        // Both sides are sorted after the numbers are removed, so the comparison ignores the order
        // the answers appear in.
        assertEquals(strings(array).map { it.substringAfter(") ") }.sorted(), texts.map { it.substringAfter(") ") }.sorted())
    }

    @Test
    fun twoPhrasesWithNumberedAnswersStoredAsPhases() {
        openTips(ChallengeType.COMPREHENSION_OF_METAPHORS)
        click(R.id.tips_continue_btn)
        val q1 = activity.getString(R.string.comprehension_of_metaphors_question_1)
        val q2 = activity.getString(R.string.comprehension_of_metaphors_question_2)
        assertEquals(q1, view<android.widget.TextView>(R.id.com_phrase_tv).text.toString())
        assertNumberedAnswers(R.array.comprehension_of_metaphors_answers_1)
        // The text is read before the click, number included, and is what the phase must store.
        val first = buttons()[2].text.toString()
        buttons()[2].performClick(); idle()

        assertEquals(q2, view<android.widget.TextView>(R.id.com_phrase_tv).text.toString())
        assertNumberedAnswers(R.array.comprehension_of_metaphors_answers_2)
        val second = buttons()[0].text.toString()
        buttons()[0].performClick(); idle()

        assertEquals(R.id.tipsFragment, navController.currentDestination?.id)
        assertEquals(ChallengeType.OBJECT_NAMING, challengeViewModel.getCurrChallenge())
        assertEquals(listOf(q1 to first, q2 to second), phases(RestChallengeType.COMPREHENSION_OF_METAPHORS))
    }
}

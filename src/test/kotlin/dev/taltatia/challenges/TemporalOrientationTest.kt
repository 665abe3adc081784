/*
 * Checks the temporal orientation challenge, the first of thirteen. Its tip must render a bold
 * span from markup, and its form must insist on each missing answer with a toast. The second test
 * fills the form one field at a time, checking after each Continue which toast appears and that
 * the screen stays. With all fields filled, the answers are stored and the short-term memory
 * challenge comes next.
 */
package dev.taltatia.challenges

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import dev.taltatia.AppTest
import dev.taltatia.R
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.openapi.data.entities.RestChallengeType
import org.junit.Assert.assertEquals
import org.junit.Test

class TemporalOrientationTest : AppTest() {

    private fun string(id: Int) = activity.getString(id)

    @Test
    fun tipShowsBoldTextAndProgressThenOpensTheChallenge() {
        openTips(ChallengeType.TEMPORAL_ORIENTATION)
        val tip = view<TextView>(R.id.fullscreen_content).text as Spanned
        // Exactly one StyleSpan may exist, so any other bold or italic span in the tip makes
        // single() fail.
        val bold = tip.getSpans(0, tip.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals("senza guardare calendari o orologi", tip.subSequence(tip.getSpanStart(bold), tip.getSpanEnd(bold)).toString())
        assertEquals(false, tip.contains("BOLD]"))
        assertEquals("Prova 1 di 13", view<TextView>(R.id.challenge_progress_tw).text.toString())

        click(R.id.tips_continue_btn)
        assertEquals(R.id.temporalOrientationFragment, navController.currentDestination?.id)
    }

    @Test
    fun eachMissingAnswerHasItsToastThenTheAnswersAreStored() {
        openTips(ChallengeType.TEMPORAL_ORIENTATION)
        click(R.id.tips_continue_btn)
        val days = view<ViewGroup>(R.id.temporal_orientation_layout_day_of_week)
        val months = view<ViewGroup>(R.id.temporal_orientation_layout_month_of_year)
        val seasons = view<ViewGroup>(R.id.temporal_orientation_layout_season)
        // Seven day buttons, twelve months and four seasons, checked by count and by two of the
        // labels.
        assertEquals(listOf(7, 12, 4), listOf(days, months, seasons).map { it.childCount })
        assertEquals("martedì", (days.getChildAt(1) as Button).text.toString())
        assertEquals("Inverno", (seasons.getChildAt(3) as Button).text.toString())

        // Each step adds one answer and names the toast expected next. The first step adds
        // nothing, so an empty form asks for day and month first. The toasts show the checks
        // running in this order: day and month, year, day of week, month, season.
        val steps = listOf<Pair<() -> Any, Int>>(
            {} to R.string.temporal_orientation_missing_day_month,
            { type(R.id.to_date_et, "12") } to R.string.temporal_orientation_missing_year,
            { type(R.id.to_year_et, "2024") } to R.string.temporal_orientation_missing_day,
            { days.getChildAt(1).performClick() } to R.string.temporal_orientation_missing_month,
            { months.getChildAt(2).performClick() } to R.string.temporal_orientation_missing_season
        )
        for ((answer, toast) in steps) {
            // Answers accumulate, since each step keeps the fields filled before it.
            answer()
            click(R.id.to_continue_btn)
            assertEquals(string(toast), lastToast())
            assertEquals(R.id.temporalOrientationFragment, navController.currentDestination?.id)
        }

        // Only the season is left, so choosing the first season lets Continue leave the form.
        seasons.getChildAt(0).performClick()
        click(R.id.to_continue_btn)
        assertEquals(R.id.tipsFragment, navController.currentDestination?.id)
        val stored = patientViewModel.patient.value!!.challenges.single()
        assertEquals(RestChallengeType.TEMPORAL_ORIENTATION, stored.name)
        with(stored.data!!) {
            // Day button 1 is stored as TUESDAY, month button 2 as MARCH and season button 0 as
            // SPRING; day and year are parsed from the text fields into numbers.
            assertEquals(listOf("TUESDAY", 12, "MARCH", 2024, "SPRING"), listOf(dayOfWeek, dayOfMonth, month, year, season))
        }
        assertEquals(ChallengeType.MEMORY_SHORT_TERM, challengeViewModel.getCurrChallenge())
        // The counter moves on to the second of thirteen.
        assertEquals("Prova 2 di 13", view<TextView>(R.id.challenge_progress_tw).text.toString())
    }
}

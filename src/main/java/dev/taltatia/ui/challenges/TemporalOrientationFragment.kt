/*
 * Builds a temporal-orientation challenge screen where the patient picks a weekday, a month and a
 * season from generated button groups, and types the day of the month and the year. Each tap
 * stores its enum value in challengeViewModel and repaints that group so only the tapped button
 * shows the primary color. The continue button parses both text fields, then checks the stored
 * answers in a fixed order and stops with a toast at the first missing one. When all five are
 * present, it writes them into the patient challenge's data by enum name. It then calls
 * insertPatientChallenge, moves to the next challenge and navigates to tipsFragment.
 */
package dev.taltatia.ui.challenges

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import dev.taltatia.R
import dev.taltatia.databinding.FragmentTemporalOrientationBinding
import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.openapi.data.entities.RestPatientChallengeData
import dev.taltatia.ui.ChallengeFragment
import dev.taltatia.utils.Season
import java.time.DayOfWeek
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/**
 * Hilt injects this fragment, and the annotation argument makes the Hilt_ base class extend
 * ChallengeFragment; patientViewModel, challengeViewModel and navController are not declared in
 * this class.
 */
@AndroidEntryPoint(ChallengeFragment::class)
class TemporalOrientationFragment : Hilt_TemporalOrientationFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentTemporalOrientationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTemporalOrientationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, before any answer can be given, so later
        // updatePatientChallenge and insertPatientChallenge calls follow it.
        patientViewModel.createPatientChallenge(RestChallengeType.TEMPORAL_ORIENTATION)

        // One spacing value is used on all four sides of every generated button in the three
        // groups.
        val linearLayoutMargin = resources.getDimensionPixelSize(R.dimen.linear_layout_spacing)

        val temporalOrientationLayoutDayOfWeek = binding.temporalOrientationLayoutDayOfWeek
        // DayOfWeek.values() yields MONDAY to SUNDAY, so the buttons are added in that order.
        for (day in DayOfWeek.values()) {
            val button = MaterialButton(requireContext()).apply {
                // The ordinal (0 to 6) doubles as the view id, so the click handler can find
                // sibling buttons by ordinal. The lookups are scoped to this container, so reusing
                // 0 to 6 as ids in the month and season groups does not clash.
                id = day.ordinal
                // Equal weight 1 makes the weekday buttons share the row's spare width evenly.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1F
                ).apply {
                    setMargins(
                        linearLayoutMargin,
                        linearLayoutMargin,
                        linearLayoutMargin,
                        linearLayoutMargin
                    )
                }
                isAllCaps = true
                // Italian full names are used regardless of device locale, for example MONDAY
                // becomes lunedì, shown as LUNEDÌ because of isAllCaps.
                text = day.getDisplayName(TextStyle.FULL, Locale.ITALIAN)
                // Tapping Wednesday (ordinal 2) stores WEDNESDAY, paints this button primary, and
                // repaints ordinals 0, 1 and 3 to 6 gray. Until the first tap, no button is
                // recolored by this code.
                setOnClickListener {
                    challengeViewModel.setTemporalOrientationDay(day)
                    setBackgroundColor(resources.getColor(R.color.primary, null))
                    DayOfWeek.values().filter { otherDay -> otherDay.ordinal != day.ordinal }
                        .forEach { otherDay ->
                            temporalOrientationLayoutDayOfWeek.findViewById<Button>(otherDay.ordinal)
                                .setBackgroundColor(resources.getColor(R.color.gray_600, null))
                        }
                }
            }
            temporalOrientationLayoutDayOfWeek.addView(button)
        }

        val temporalOrientationLayoutMonthOfYear = binding.temporalOrientationLayoutMonthOfYear
        for (month in Month.values()) {
            val button = MaterialButton(requireContext()).apply {
                id = month.ordinal
                // UNDEFINED row and column let GridLayout place the twelve months automatically in
                // insertion order, starting with January. Weight 1 on both axes spreads spare
                // space evenly.
                layoutParams = GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1F),
                    GridLayout.spec(GridLayout.UNDEFINED, 1F)
                ).apply {
                    setMargins(
                        linearLayoutMargin,
                        linearLayoutMargin,
                        linearLayoutMargin,
                        linearLayoutMargin
                    )
                }
                isAllCaps = true
                text = month.getDisplayName(TextStyle.FULL, Locale.ITALIAN)
                // Same single-selection repaint as the weekdays, over ids 0 to 11.
                setOnClickListener {
                    challengeViewModel.setTemporalOrientationMonth(month)
                    setBackgroundColor(resources.getColor(R.color.primary, null))
                    Month.values().filter { otherMonth -> otherMonth.ordinal != month.ordinal }
                        .forEach { otherMonth ->
                            temporalOrientationLayoutMonthOfYear.findViewById<Button>(otherMonth.ordinal)
                                .setBackgroundColor(resources.getColor(R.color.gray_600, null))
                        }
                }
            }
            temporalOrientationLayoutMonthOfYear.addView(button)
        }

        val temporalOrientationLayoutSeason = binding.temporalOrientationLayoutSeason
        // Season button ids reuse each constant's ordinal within this container, like the weekday
        // and month groups.
        for (season in Season.values()) {
            val button = MaterialButton(requireContext()).apply {
                id = season.ordinal
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1F
                ).apply {
                    setMargins(
                        linearLayoutMargin,
                        linearLayoutMargin,
                        linearLayoutMargin,
                        linearLayoutMargin
                    )
                }
                isAllCaps = true
                // Season labels come from a string resource per constant rather than from a
                // Locale, so they follow the app's resources.
                text = resources.getString(season.resource)
                setOnClickListener {
                    challengeViewModel.setTemporalOrientationSeason(season)
                    setBackgroundColor(resources.getColor(R.color.primary, null))
                    Season.values().filter { otherSeason -> otherSeason.ordinal != season.ordinal }
                        .forEach { otherSeason ->
                            temporalOrientationLayoutSeason.findViewById<Button>(otherSeason.ordinal)
                                .setBackgroundColor(resources.getColor(R.color.gray_600, null))
                        }
                }
            }
            temporalOrientationLayoutSeason.addView(button)
        }

        val toDateEt = binding.toDateEt
        val toYearEt = binding.toYearEt
        val toContinueBtn = binding.toContinueBtn

        // Text fields are parsed first, then the stored answers are checked. Every failure shows a
        // toast and returns before anything is saved or navigated.
        toContinueBtn.setOnClickListener {
            try {
                // Empty or non-numeric text throws NumberFormatException and hits the catch. No
                // range is checked here, so "45" parses and is stored as 45.
                challengeViewModel.setTemporalOrientationDate(Integer.parseInt(toDateEt.text.toString()))
            } catch (_: Exception) {
                Toast.makeText(
                    requireContext(),
                    R.string.temporal_orientation_missing_day_month,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListener
            }

            // The day of the month is already stored when year parsing fails, so only the year
            // needs correcting on the next tap.
            try {
                challengeViewModel.setTemporalOrientationYear(Integer.parseInt(toYearEt.text.toString()))
            } catch (_: Exception) {
                Toast.makeText(
                    requireContext(),
                    R.string.temporal_orientation_missing_year,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListener
            }

            // The order of these checks decides which toast appears when several answers are
            // missing: weekday, then month, day of month, year, season.
            if (challengeViewModel.temporalOrientationDayOfWeek.value == null) {
                Toast.makeText(
                    requireContext(),
                    R.string.temporal_orientation_missing_day,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListener
            }

            if (challengeViewModel.temporalOrientationMonth.value == null) {
                Toast.makeText(
                    requireContext(),
                    R.string.temporal_orientation_missing_month,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListener
            }

            if (challengeViewModel.temporalOrientationDayOfMonth.value == null) {
                Toast.makeText(
                    requireContext(),
                    R.string.temporal_orientation_missing_day_month,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListener
            }

            if (challengeViewModel.temporalOrientationYear.value == null) {
                Toast.makeText(
                    requireContext(),
                    R.string.temporal_orientation_missing_year,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListener
            }

            if (challengeViewModel.temporalOrientationSeason.value == null) {
                Toast.makeText(
                    requireContext(),
                    R.string.temporal_orientation_missing_season,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListener
            }

            // The "Unset" fallbacks never appear at this point, since the checks above returned on
            // null.
            Log.d("TEMPORAL_ORIENTATION", challengeViewModel.temporalOrientationDayOfWeek.value?.name ?: "Unset")
            Log.d("TEMPORAL_ORIENTATION", challengeViewModel.temporalOrientationDayOfMonth.value.toString())
            Log.d("TEMPORAL_ORIENTATION", challengeViewModel.temporalOrientationMonth.value?.name ?: "Unset")
            Log.d("TEMPORAL_ORIENTATION", challengeViewModel.temporalOrientationYear.value.toString())
            Log.d("TEMPORAL_ORIENTATION", challengeViewModel.temporalOrientationSeason.value?.name ?: "Unset")

            // The weekday, month and season are saved by enum constant name, for example
            // WEDNESDAY. The day of the month and the year are saved as the stored numbers.
            patientViewModel.updatePatientChallenge { patientChallengeInput ->
                patientChallengeInput.data = RestPatientChallengeData().apply {
                    // The null checks above are what keep these !! operators from throwing.
                    dayOfWeek = challengeViewModel.temporalOrientationDayOfWeek.value!!.name
                    dayOfMonth = challengeViewModel.temporalOrientationDayOfMonth.value
                    month = challengeViewModel.temporalOrientationMonth.value!!.name
                    year = challengeViewModel.temporalOrientationYear.value
                    season = challengeViewModel.temporalOrientationSeason.value!!.name
                }
            }

            // Runs after the answers are written into the challenge input by
            // updatePatientChallenge.
            patientViewModel.insertPatientChallenge()
            challengeViewModel.setNextChallenge()
            // Navigation comes last, after the challenge is saved and the next one is selected.
            navController.navigate(R.id.tipsFragment)
        }
    }
}

package dev.taltatia.ui.challenges

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dev.taltatia.R
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.databinding.FragmentTipsBinding
import dev.taltatia.ui.viewmodels.ChallengeViewModel

/**
 * Shows one challenge tip as styled text. It rewrites any [BOLD] or [UNDERLINE] markers in the tip
 * into spans, shows progress through the challenge types, and hides the action bar and status bar.
 */
class TipsFragment : Fragment() {

    private lateinit var binding: FragmentTipsBinding

    private var fullscreenContent: TextView? = null

    /**
     * Scoped to the activity, so the tip and current challenge are the same ones the other
     * challenge screens see.
     */
    private val challengeViewModel: ChallengeViewModel by activityViewModels()

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the view already created, so it runs here rather than in onCreateView.
        navController = Navigation.findNavController(view)

        val progressTv: TextView = binding.challengeProgressTw

        fullscreenContent = binding.fullscreenContent

        val tipsContinueBtn = binding.tipsContinueBtn
        tipsContinueBtn.setOnClickListener {
            // Goes to the destination of whichever challenge the shared view model holds when
            // tapped.
            navController.navigate(challengeViewModel.getCurrChallenge().navChallengeResource)
        }

        challengeViewModel.challengeTip.observe(viewLifecycleOwner) { newTipResId ->
            newTipResId?.also {
                val tipText = getText(it)
                val tipStyle = SpannableStringBuilder()
                // Only one style is applied per tip, and bold is checked first; a tip with both
                // keeps its underline markers as text.
                if (tipText.contains("[BOLD]")) {
                    val start = getStartBold(tipText)
                    // For "ab[BOLD]cd[/BOLD]" this gives start 2 and end 10 - 6 = 4, which is "cd"
                    // in the stripped "abcd"; only the first bold pair gets a span, but every
                    // marker is removed.
                    val end = getFinishBold(tipText)
                    // Both markers must be found, the opening one possibly at index 0; otherwise
                    // the tip is shown unchanged, with its markers visible.
                    if (start >= 0 && end > 0) {
                        tipStyle.append(
                            tipText.replace(Regex.fromLiteral("[BOLD]"), "")
                                .replace(Regex.fromLiteral("[/BOLD]"), "")
                        )
                        tipStyle.setSpan(
                            StyleSpan(Typeface.BOLD),
                            getStartBold(tipText),
                            getFinishBold(tipText),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        tipStyle.append(tipText)
                    }
                } else if (tipText.contains("[UNDERLINE]")) {
                    val ranges =
                        getIndices(tipText, "[UNDERLINE]", "[/UNDERLINE]")
                    if (ranges.isNotEmpty()) {
                        tipStyle.append(
                            tipText.replace(Regex.fromLiteral("[UNDERLINE]"), "")
                                .replace(Regex.fromLiteral("[/UNDERLINE]"), "")
                        )
                        // Each range's first and last serve as span start and exclusive end in the
                        // stripped text.
                        ranges.forEach { range ->
                            tipStyle.setSpan(
                                UnderlineSpan(),
                                range.first,
                                range.last,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        tipStyle.append(tipText)
                    }
                } else {
                    tipStyle.append(tipText)
                }
                fullscreenContent?.text = tipStyle

                // The challenge's ordinal plus one and the count of all ChallengeType values fill
                // the placeholder, e.g. ordinal 0 of 5 types gives 1 and 5.
                progressTv.text = String.format(
                    getString(R.string.tips_progress_placeholder),
                    challengeViewModel.getCurrChallenge().ordinal + 1,
                    ChallengeType.values().size
                )
            }
        }

        (activity as? AppCompatActivity)?.supportActionBar?.hide()

        (activity as? AppCompatActivity)?.window?.decorView?.windowInsetsController?.hide(
            WindowInsets.Type.statusBars()
        )
    }

    /** Returns the ranges between the markers, shifted to their positions in the text with all markers removed. */
    private fun getIndices(
        charSequence: CharSequence,
        matcherStart: String,
        matcherFinish: String
    ): MutableList<IntRange> {
        val mutableRes = mutableListOf<IntRange>()

        // Points at the closing bracket of the opening marker; the +1 in the mapping below moves
        // to the first styled character.
        var nextIndexStart = charSequence.indexOf(matcherStart) + matcherStart.length - 1
        var nextIndexEnd = charSequence.indexOf(matcherFinish)

        // Opening and closing markers are paired in order of appearance; the loop stops once no
        // further closing marker is found, so a tip without one gives an empty list.
        while (nextIndexStart != -1 && nextIndexEnd != -1) {
            mutableRes.add(nextIndexStart..nextIndexEnd)

            nextIndexStart = charSequence.indexOf(matcherStart, nextIndexStart + 1)  + matcherStart.length - 1
            nextIndexEnd = charSequence.indexOf(matcherFinish, nextIndexEnd + 1)
        }

        // Each range is shifted left by all markers before it. For "a[UNDERLINE]bc[/UNDERLINE]d",
        // the raw range 11..14 becomes 11 - 11 + 1 = 1 to 14 - 11 = 3, which is "bc" in "abcd".
        return mutableRes.mapIndexed { index, range ->
            val startRangeDec =
                range.first - (matcherStart.length) * (index + 1) - matcherFinish.length * index + 1
            val endRangeDec =
                range.last - (matcherStart.length) * (index + 1) - matcherFinish.length * index
            startRangeDec..endRangeDec
        }.toMutableList()
    }

    /**
     * Nothing before the first opening marker is removed, so this index is also where bold starts
     * in the stripped text.
     */
    private fun getStartBold(charSequence: CharSequence) = charSequence.indexOf("[BOLD]")

    // Subtracts the length of "[BOLD]" to get the end in the text without markers
    private fun getFinishBold(charSequence: CharSequence) = charSequence.indexOf("[/BOLD]") - 6

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view reference so the observer's safe call writes no more text into it.
        fullscreenContent = null
    }
}

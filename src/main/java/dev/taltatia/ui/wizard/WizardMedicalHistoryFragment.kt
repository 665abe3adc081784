/*
 * Runs one medical-history step of a wizard. Eleven yes/no questions are built in code and placed
 * at the top of the scroll container; three more choices with free-text follow-ups come from the
 * layout. Each answer is wrapped in a ChoiceState that holds a name, its radio group, the yes and
 * no button ids, a Required validator and, for questions with a follow-up, two callbacks: one
 * hides and resets the dependent view, the other shows it. Pressing start validates the states in
 * list order, reads each answer back by name, hands them and the three texts to the shared
 * PatientViewModel, and moves on. The toolbar's logout item clears the token and session, then
 * opens the login graph.
 */
package dev.taltatia.ui.wizard

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.google.android.material.radiobutton.MaterialRadioButton

import dev.taltatia.R
import dev.taltatia.databinding.FragmentWizardMedicalHistoryBinding
import dev.taltatia.ui.viewmodels.AuthViewModel
import dev.taltatia.ui.viewmodels.ChallengeViewModel
import dev.taltatia.ui.viewmodels.PatientViewModel
import dev.taltatia.ui.viewmodels.TokenViewModel
import dev.taltatia.utils.forms.FormValidators.Required
import dev.taltatia.utils.forms.impl.ChoiceState

class WizardMedicalHistoryFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it may only be touched from onCreateView onward; reading it
     * earlier throws.
     */
    private lateinit var binding: FragmentWizardMedicalHistoryBinding

    private lateinit var navController: NavController

    /**
     * activityViewModels scopes these to the host activity, so every fragment of that activity
     * shares the same instances and the state they hold.
     */
    val patientViewModel: PatientViewModel by activityViewModels()

    val challengeViewModel: ChallengeViewModel by activityViewModels()

    private val authViewModel: AuthViewModel by activityViewModels()

    private val tokenViewModel: TokenViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentWizardMedicalHistoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh binding comes with each view creation, so inflating the menu here does not stack
        // duplicate items.
        binding.myToolbar.inflateMenu(R.menu.wizard_bar)

        navController = Navigation.findNavController(view)

        // Runs on every view creation, including a return to this step from the back stack, so
        // challenge state is reset each time the screen reappears.
        challengeViewModel.reset()

        binding.myToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // The token is deleted before logout and navigation, so the login screen never
                // opens with the old token still stored.
                R.id.action_logout -> {
                    tokenViewModel.deleteToken()
                    authViewModel.logout()
                    navController.navigate(R.id.login_nav_graph)
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }

        val scrollview = binding.scrollview

        // Each call returns a whole row; the RadioGroup to validate is found inside it later
        // through the "radio-group" tag.
        val ictus = createRadioGroup("Ha mai avuto l'ictus?")
        val ictusNextHours = createRadioGroup("Se si, ha notato alterazioni della memoria o di linguaggio nelle 24 ore successive?")
            .also { it.visibility = View.GONE }
        val headTrauma = createRadioGroup("Ha mai avuto un trauma cranico con perdita di coscienza?")
        val encephalitisOrMeningitis = createRadioGroup("Ha mai avuto encefalite o meningite?")
        val hypertension = createRadioGroup("Soffre di ipertensione?")
        val hypertensionTherapy = createRadioGroup("Se si, sta assumendo terapia?")
            .also { it.visibility = View.GONE }
        val diabetes = createRadioGroup("Soffre di diabete?")
        val drugAlcohol = createRadioGroup("Ha mai abusato di droghe, sostanze alcooliche o farmaci?")
        val neurosurgery = createRadioGroup("È mai stato ricoverato in un reparto di neurochirurgia?")
        val readWriteDifficulty = createRadioGroup("Ha avuto difficoltà ad imparare a leggere e/o scrivere?")
        val supportTeachers = createRadioGroup("A scuola era seguito da insegnanti di sostegno?")

        val mhPsychologyChoice = binding.mhPsychologyChoice
        val mhPsychology = binding.mhPsychology

        val mhNeuralIssuesChoice = binding.mhNeuralIssuesChoice
        val mhNeuralIssues = binding.mhNeuralIssues

        val mhDrugChoice = binding.mhDrugChoice
        val mhDrug = binding.mhDrug

        // Inserting at explicit indices 0 to 10 places the generated rows in question order, ahead
        // of the children the layout already holds.
        scrollview.addView(ictus, 0)
        scrollview.addView(ictusNextHours, 1)
        scrollview.addView(headTrauma, 2)
        scrollview.addView(encephalitisOrMeningitis, 3)
        scrollview.addView(hypertension, 4)
        scrollview.addView(hypertensionTherapy, 5)
        scrollview.addView(diabetes, 6)
        scrollview.addView(drugAlcohol, 7)
        scrollview.addView(neurosurgery, 8)
        scrollview.addView(readWriteDifficulty, 9)
        scrollview.addView(supportTeachers, 10)

        // For generated rows the yes id is 1 and the no id is 0, matching the ids set in
        // createRadioGroup; for layout choices the real yes and no resource ids are passed in the
        // same positions.
        val choiceList: List<ChoiceState> = listOf(
            ChoiceState("ictus",
                ictus.findViewWithTag("radio-group"),
                1, 0,
                listOf(Required()),{
                    // The first callback hides the follow-up and forces its answer to the "no"
                    // button (id 0), so the hidden question still carries an answer instead of
                    // being left unchecked.
                    ictusNextHours.visibility = View.GONE
                    ictusNextHours.findViewWithTag<RadioGroup>("radio-group").check(0)
                },{
                    // The second callback only reveals the follow-up and leaves its current
                    // selection as it is.
                    ictusNextHours.visibility = View.VISIBLE
                }),
            ChoiceState("ictusNextHours",
                ictusNextHours.findViewWithTag("radio-group"),
                1, 0,
                listOf(Required())),
            ChoiceState("headTrauma",
                headTrauma.findViewWithTag("radio-group"),
                1, 0,
                listOf(Required())),
            ChoiceState("encephalitisOrMeningitis",
                encephalitisOrMeningitis.findViewWithTag("radio-group"),
                1, 0,
                listOf(Required())),
            ChoiceState("hypertension",
                hypertension.findViewWithTag("radio-group"),
                1, 0,
                listOf(Required()),{
                    // Same hide-and-reset pattern as ictus, applied to the hypertension therapy
                    // follow-up.
                    hypertensionTherapy.visibility = View.GONE
                    hypertensionTherapy.findViewWithTag<RadioGroup>("radio-group").check(0)
                },{
                    hypertensionTherapy.visibility = View.VISIBLE
                }),
            ChoiceState("hypertensionTherapy",
                hypertensionTherapy.findViewWithTag("radio-group"),
                1, 0,
                listOf(Required())),
            ChoiceState("diabetes",
                diabetes.findViewWithTag("radio-group"),
                1, 0,
                listOf(Required())),
            ChoiceState("drugAlcohol",
                drugAlcohol.findViewWithTag("radio-group"),
                1, 0,
                listOf(Required())),
            ChoiceState("neurosurgery",
                neurosurgery.findViewWithTag("radio-group"),
                1, 0,
                listOf(Required())),
            ChoiceState("readWriteDifficulty",
                readWriteDifficulty.findViewWithTag("radio-group"),
                1, 0,
                listOf(Required())),
            ChoiceState("supportTeachers",
                supportTeachers.findViewWithTag("radio-group"),
                1, 0,
                listOf(Required())),
            ChoiceState("hospitalPsychology",
                mhPsychologyChoice,
                R.id.mh_psychology_yes, R.id.mh_psychology_no,
                listOf(Required()), {
                    // The text input is disabled and hidden, and its text is cleared, so a
                    // previously typed period is not read by the start handler; that handler then
                    // sends an empty string.
                    binding.mhTiPsychology.isEnabled = false
                    binding.mhTiPsychology.visibility = View.GONE
                    mhPsychology.setText("")
                },{
                    // The field is shown again without restoring its earlier text, which was
                    // cleared when it was hidden.
                    binding.mhTiPsychology.visibility = View.VISIBLE
                    binding.mhTiPsychology.isEnabled = true
                }),
            ChoiceState("hospitalNeuralIssues",
                mhNeuralIssuesChoice,
                R.id.mh_neural_issues_yes, R.id.mh_neural_issues_no,
                listOf(Required()), {
                    // Same clear-and-hide handling as the psychology field, for the
                    // neurological-issues period.
                    binding.mhTiNeuralIssues.isEnabled = false
                    binding.mhTiNeuralIssues.visibility = View.GONE
                    mhNeuralIssues.setText("")
                },{
                    binding.mhTiNeuralIssues.isEnabled = true
                    binding.mhTiNeuralIssues.visibility = View.VISIBLE
                }),
            ChoiceState("drug",
                mhDrugChoice,
                R.id.mh_drug_yes, R.id.mh_drug_no,
                listOf(Required()), {
                    // Same clear-and-hide handling, for the drug period field.
                    binding.mhTiDrug.isEnabled = false
                    binding.mhTiDrug.visibility = View.GONE
                    mhDrug.setText("")
                },{
                    binding.mhTiDrug.isEnabled = true
                    binding.mhTiDrug.visibility = View.VISIBLE
                }),
        )

        binding.mhStart.setOnClickListener {
            // Validation stops at the first failing state and the click does nothing more, so
            // later states are not checked until that one passes.
            for (item in choiceList) {
                if (!item.validate())
                    return@setOnClickListener
            }

            // Answers are looked up by name while ignoring case, so each string must match a name
            // given in choiceList; a name with no match yields null, which is passed on.
            val ictusAnswer = choiceList.find { it.name.equals("ictus", true) }?.data
            val ictusNextHoursAnswer = choiceList.find { it.name.equals("ictusNextHours", true) }?.data
            val headTraumaAnswer = choiceList.find { it.name.equals("headTrauma", true) }?.data
            val encephalitisOrMeningitisAnswer = choiceList.find { it.name.equals("encephalitisOrMeningitis", true) }?.data
            val hypertensionAnswer = choiceList.find { it.name.equals("hypertension", true) }?.data
            val hypertensionTherapyAnswer = choiceList.find { it.name.equals("hypertensionTherapy", true) }?.data
            val diabetesAnswer = choiceList.find { it.name.equals("diabetes", true) }?.data
            val drugAlcoholAnswer = choiceList.find { it.name.equals("drugAlcohol", true) }?.data
            val neurosurgeryAnswer = choiceList.find { it.name.equals("neurosurgery", true) }?.data
            val readWriteDifficultyAnswer = choiceList.find { it.name.equals("readWriteDifficulty", true) }?.data
            val supportTeachersAnswer = choiceList.find { it.name.equals("supportTeachers", true) }?.data
            val mhPsychologyAnswer = choiceList.find { it.name.equals("hospitalPsychology", true) }?.data
            // The period texts are read straight from the inputs rather than through a
            // ChoiceState, so no validator checks them.
            val mhPsychologyPeriodAnswer = mhPsychology.text.toString()
            val mhNeuralIssuesAnswer = choiceList.find { it.name.equals("hospitalNeuralIssues", true) }?.data
            val mhNeuralIssuesPeriodAnswer = mhNeuralIssues.text.toString()
            val mhDrugAnswer = choiceList.find { it.name.equals("drug", true) }?.data
            val mhDrugPeriodAnswer = mhDrug.text.toString()

            // Arguments are positional, so their order must match the parameter order of
            // createPatientMedicalHistory exactly.
            patientViewModel.createPatientMedicalHistory(
                ictusAnswer,
                ictusNextHoursAnswer,
                headTraumaAnswer,
                encephalitisOrMeningitisAnswer,
                hypertensionAnswer,
                hypertensionTherapyAnswer,
                diabetesAnswer,
                drugAlcoholAnswer,
                neurosurgeryAnswer,
                readWriteDifficultyAnswer,
                supportTeachersAnswer,
                mhPsychologyAnswer,
                mhPsychologyPeriodAnswer,
                mhNeuralIssuesAnswer,
                mhNeuralIssuesPeriodAnswer,
                mhDrugAnswer,
                mhDrugPeriodAnswer)

            // Navigation follows the call immediately; this handler does not wait for any result
            // of saving the history.
            navController.navigate(R.id.action_medical_history_to_wizardFragment)
        }
    }

    fun createRadioGroup(question: String): LinearLayout {
        // A new LinearLayout is horizontal by default, so the question text and the radio group
        // sit side by side.
        val row = LinearLayout(requireContext())
        row.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val questionView = TextView(requireContext())
        // The weights 2 and 1 split the row's spare width two to one between the question and the
        // radio group; for example, 300 px of spare width gives 200 px to the text and 100 px to
        // the buttons.
        questionView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 2f
        )
        (questionView.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER
        questionView.text = question

        val radioGroup = RadioGroup(requireContext())
        // This tag is the only handle the fragment uses to reach the group inside a row, through
        // findViewWithTag.
        radioGroup.tag = "radio-group"
        radioGroup.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )
        radioGroup.gravity = Gravity.END
        val margin = radioGroup.layoutParams as LinearLayout.LayoutParams
        // setMargins takes pixels, so the 25 px bottom gap looks smaller on higher-density
        // screens.
        margin.setMargins(
            margin.leftMargin,
            margin.topMargin,
            margin.rightMargin,
            25
        )
        radioGroup.orientation = RadioGroup.HORIZONTAL

        // Button ids: 0 means "no", 1 means "yes"
        val noButton = MaterialRadioButton(requireContext())
        // These small ids repeat in every generated group, so look them up only within their own
        // group, never across the whole fragment view. Saved view state is keyed by id, so these
        // buttons keep none: restored, every group would take the last group's answer.
        noButton.id = 0
        noButton.isSaveEnabled = false
        noButton.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        noButton.text = getString(R.string.no)

        val yesButton = MaterialRadioButton(requireContext())
        // Id 1 is the yes id given to every generated ChoiceState, and id 0 is its no id.
        yesButton.id = 1
        yesButton.isSaveEnabled = false
        yesButton.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        yesButton.text = getString(R.string.yes)

        // "No" is added first, so it appears to the left of "yes" in the horizontal group.
        radioGroup.addView(noButton)
        radioGroup.addView(yesButton)

        // The question is added before the group, so it takes the start side of the row.
        row.addView(questionView)
        row.addView(radioGroup)

        return row
    }
}

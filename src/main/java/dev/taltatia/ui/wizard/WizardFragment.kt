/*
 * Runs the wizard that collects a new patient's details and starts the first challenge. Text
 * fields, dropdowns and a date picker each push their value into the fragment-scoped
 * WizardViewModel, whose form state drives field errors and whether the start button is enabled.
 * Confirming the start dialog either creates the patient at once (offline) or refreshes user
 * details, and the userDetails observer then creates the patient or blocks when no tests are left.
 * Creation maps the dropdown labels back to REST enums by position, fills extra fields, logs an
 * analytics event and navigates to the challenge graph.
 */
package dev.taltatia.ui.wizard

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import dev.taltatia.R
import dev.taltatia.data.model.PatientAcademicTitle
import dev.taltatia.data.model.PatientGender
import dev.taltatia.databinding.FragmentWizardBinding
import dev.taltatia.ext.afterTextChanged
import dev.taltatia.network.model.Result
import dev.taltatia.openapi.data.entities.RestAcademicTitle
import dev.taltatia.openapi.data.entities.RestGender
import dev.taltatia.ui.dialogs.TestStartDialog
import dev.taltatia.ui.viewmodels.AuthViewModel
import dev.taltatia.ui.viewmodels.ChallengeViewModel
import dev.taltatia.ui.viewmodels.PatientViewModel
import dev.taltatia.utils.transformIntoDatePicker
import java.time.LocalDate
import java.time.ZoneId

import java.util.Date

class WizardFragment : Fragment(), TestStartDialog.TestStartDialogListener {

    /**
     * Set in onViewCreated, so createPatient must only run after the view exists.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var navController: NavController
    private lateinit var binding: FragmentWizardBinding
    /**
     * Localized labels in enum declaration order; used as dropdown items and, by index, to map a
     * chosen label back to RestGender in createPatient.
     */
    private lateinit var genders: Array<String>
    private lateinit var academicTitles: Array<String>

    /**
     * Scoped to this fragment, while the three below are shared with the activity and so keep
     * their data across fragments.
     */
    val wizardViewModel: WizardViewModel by viewModels()

    val authViewModel: AuthViewModel by activityViewModels()
    val patientViewModel: PatientViewModel by activityViewModels()
    val challengeViewModel: ChallengeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Lets the wizard follow device rotation and shows the action bar and system bars.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        (activity as? AppCompatActivity)?.supportActionBar?.show()
        (activity as? AppCompatActivity)?.window?.decorView?.windowInsetsController?.show(
            WindowInsets.Type.systemBars()
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentWizardBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())

        navController = Navigation.findNavController(view)

        // Labels are built here because getString needs an attached context.
        genders = PatientGender.values().map { getString(it.resource) }.toTypedArray()
        academicTitles =
            PatientAcademicTitle.values().map { getString(it.resource) }.toTypedArray()

        // Clears any form data left in the view model before new input arrives.
        wizardViewModel.resetWizardData()

        val startButton = binding.wizardStart
        val emailEditText = binding.wizardTiEmailEt
        val firstnameEditText = binding.wizardTiFirstnameEt
        val lastnameEditText = binding.wizardTiLastnameEt
        val genderDropdown = binding.wizardTwGenderAc
        genderDropdown.setSimpleItems(genders)

        val birthdayButton = binding.wizardBtnBirthday
        birthdayButton.transformIntoDatePicker(
            requireContext(), "dd/MM/yyyy", whenPicked = {
                wizardViewModel.wizardDataChanged { state ->
                    Log.d("Birthday", birthdayButton.tag.toString())
                    // createPatient parses this tag with LocalDate.parse, which accepts only ISO
                    // yyyy-MM-dd, so the tag must hold that form whatever the displayed dd/MM/yyyy
                    // pattern.
                    state.birthday = birthdayButton.tag.toString()
                }
            }, LocalDate.now().minusYears(75).atStartOfDay(ZoneId.systemDefault()).toInstant()
                .let { Date.from(it) },
            LocalDate.now().minusYears(45).atStartOfDay(ZoneId.systemDefault()).toInstant()
                .let { Date.from(it) }
        )

        val academicTitleDropdown = binding.wizardTwAcademicTitleAc
        academicTitleDropdown.setSimpleItems(academicTitles)

        // Stays disabled until the form state reports valid data.
        startButton.isEnabled = false

        // UI Elements state handling
        wizardViewModel.wizardFormState.observe(viewLifecycleOwner, Observer {

            // A null state leaves button and errors unchanged.
            if (it == null) {
                return@Observer
            }
            startButton.isEnabled = it.isDataValid

            // Each error is a string resource id; null clears the field's error.
            binding.wizardTiEmail.error = it.emailError?.let {
                getString(it)
            }
            binding.wizardTiFirstname.error = it.firstnameError?.let {
                getString(it)
            }
            binding.wizardTiLastname.error = it.lastnameError?.let {
                getString(it)
            }
            binding.wizardTiGender.error = it.genderError?.let {
                getString(it)
            }
            binding.wizardBtnBirthday.error = it.birthdayError?.let {
                getString(it)
            }
            binding.wizardTiAcademicTitle.error = it.academicTitleError?.let {
                getString(it)
            }

        })

        // Each change rewrites one field of the form state, which re-runs validation and the
        // observer above.
        emailEditText.afterTextChanged {
            wizardViewModel.wizardDataChanged { state ->
                state.email = it
            }
        }

        firstnameEditText.afterTextChanged {
            wizardViewModel.wizardDataChanged { state ->
                state.firstname = it
            }
        }

        lastnameEditText.afterTextChanged {
            wizardViewModel.wizardDataChanged { state ->
                state.lastname = it
            }
        }

        genderDropdown.afterTextChanged {
            wizardViewModel.wizardDataChanged { state ->
                state.gender = it
            }
        }

        academicTitleDropdown.afterTextChanged {
            wizardViewModel.wizardDataChanged { state ->
                state.academicTitle = it
            }
        }

        // Drives online creation: onDialogPositiveClick calls me, and the refreshed Success
        // arrives here.
        authViewModel.userDetails.observe(viewLifecycleOwner) {
            Log.d("Wizard UserDetails", it.toString())
            when (it) {
                is Result.Success -> {
                    // Only an exact 0 blocks; null details or a null count fall through to
                    // creation.
                    if (it.data.data?.pharmacistAvailableTests == 0) {
                        // Its lambda runs on failure and only logs and toasts; navigation below
                        // happens anyway.
                        authViewModel.me { message ->
                            Log.d("Error", message)
                            Toast.makeText(
                                requireContext(),
                                "Impossibile ricaricare i dati dell'utente!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        navController.navigate(R.id.action_wizardFragment_to_medical_history)
                        Toast.makeText(
                            requireContext(),
                            "Hai raggiunto il limite dei test!",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@observe
                    }
                    // Creation needs an email in the form state, so a Success without one creates
                    // no patient.
                    if (wizardViewModel.wizardFormState.value?.email != null) {
                        createPatient()
                    }
                }
                else -> return@observe
            }
        }

        startButton.setOnClickListener {
            val dialog = TestStartDialog()
            // The target fragment lets the dialog call back onDialogPositiveClick on this
            // fragment; request code 1 is not read here.
            dialog.setTargetFragment(this, 1)
            dialog.show(parentFragmentManager, "test-start")
        }

    }

    private fun createPatient() {
        // A null state skips creation and the analytics event.
        val wizardState = wizardViewModel.wizardFormState.value

        val wizardJobTitle = binding.wizardTiJobTitleEt
        val wizardLeftHanded = binding.wizardLefthanded
        val wizardMemory = binding.wizardMemory

        // Every !! below throws if that field was never filled.
        if (wizardState != null) {

            // The index lookup assumes PatientGender and RestGender, and likewise both title
            // enums, list their constants in the same order: a label at position 1 picks the
            // second REST constant; a label not found gives -1 and throws.
            patientViewModel.createPatient(
                wizardState.email!!,
                wizardState.firstname!!,
                wizardState.lastname!!,
                LocalDate.parse(wizardState.birthday!!),
                RestGender.values()[genders.indexOf(wizardState.gender!!)],
                RestAcademicTitle.values()[academicTitles.indexOf(wizardState.academicTitle!!)]
            ) {

                // Runs once the patient object is available, copying fields the form state does
                // not track.
                it.jobTitle = wizardJobTitle.text.toString()
                it.leftHanded = wizardLeftHanded.checkedRadioButtonId == R.id.wizard_lefthanded_yes
                it.memoryIssues = wizardMemory.checkedRadioButtonId == R.id.wizard_memory_yes
                // Resets the form before navigating, so a return to the wizard starts empty.
                wizardViewModel.resetWizardData()

                challengeViewModel.setNextChallenge()

                // Tip is set before navigation so the first challenge screen can show it.
                challengeViewModel.setChallengeTip(R.string.tips_temporal_orientation)
                navController.navigate(R.id.action_wizardFragment_to_challenge_nav_graph)

            }

            // LOGGING ANALYTICS EVENT
            val parameters = bundleOf(
                "gender" to wizardState.gender!!,
                "academicTitle" to wizardState.academicTitle!!,
                "jobTitle" to wizardJobTitle.text.toString(),
                "leftHanded" to (wizardLeftHanded.checkedRadioButtonId == R.id.wizard_lefthanded_yes).toString(),
                "memoryIssues" to (wizardMemory.checkedRadioButtonId == R.id.wizard_memory_yes).toString(),
                "offlineMode" to (authViewModel.offlineMode.value ?: false).toString(),
            )

            // Logged right after the create call is issued, not after its callback, so the event
            // is sent even if that callback never runs; booleans are sent as strings and a missing
            // offline flag as false.
            firebaseAnalytics.logEvent("new_patient", parameters)

        }

    }

    /**
     * Called by TestStartDialog when the user confirms the start.
     */
    override fun onDialogPositiveClick() {
        // Only an explicit true counts as offline, as in publishPatient; a flag never stored is
        // online. Offline creates the patient directly. Online, the patient is created later, when the
        // refreshed userDetails arrive as Success.
        if (authViewModel.offlineMode.value != true) {
            authViewModel.me {
                Log.d("Error", it)
                Toast.makeText(
                    requireContext(),
                    "Impossibile ricaricare i dati dell'utente!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            createPatient()
        }
    }
}

/*
 * Runs the login screen. The text fields feed a validator scoped to this fragment, and its state
 * enables the login button; a click sends a sign-in request through the auth model shared with the
 * activity. A successful answer saves tokens, and a non-blank token makes the token observer
 * request the user's details. The details observer checks the account's role and remaining tests,
 * then tags analytics, publishes stored offline patients and enters the main graph. Offline mode
 * skips the server and navigates directly, while export needs no login.
 */
package dev.taltatia.ui.login

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import dev.taltatia.R
import dev.taltatia.databinding.FragmentLoginBinding
import dev.taltatia.ext.afterTextChanged
import dev.taltatia.network.model.Result
import dev.taltatia.openapi.data.entities.RestSigninRequest
import dev.taltatia.openapi.data.entities.RestSigninResponse
import dev.taltatia.openapi.data.entities.RestUserRole
import dev.taltatia.ui.viewmodels.AuthViewModel
import dev.taltatia.ui.viewmodels.PatientViewModel
import dev.taltatia.ui.viewmodels.TokenViewModel
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {

    @Inject
    lateinit var app: Application

    /**
     * Only this model is scoped to the fragment, so form validation starts over with it. The other
     * three come from activityViewModels and keep their values across fragments of the activity.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    private val authViewModel: AuthViewModel by activityViewModels()
    private val tokenViewModel: TokenViewModel by activityViewModels()
    private val patientViewModel: PatientViewModel by activityViewModels()

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var navController: NavController
    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = FragmentLoginBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())

        val usernameEditText = binding.username
        val passwordEditText = binding.password
        val loginButton = binding.btnLogin
        val offlineModeButton = binding.btnOfflineMode
        val exportButton = binding.btnExport

        // Observers are bound to viewLifecycleOwner, so each recreated view registers fresh ones
        // and the old ones stop with the old view.
        loginViewModel.loginFormState.observe(viewLifecycleOwner, Observer { loginFormState ->
            // disable login button unless both username / password is valid
            if (loginFormState == null) {
                return@Observer
            }

            loginButton.isEnabled = loginFormState.isDataValid

            if (loginFormState.usernameError != null) {
                usernameEditText.error = getString(loginFormState.usernameError)
            }

            if (loginFormState.passwordError != null) {
                passwordEditText.error = getString(loginFormState.passwordError)
            }
        })

        authViewModel.loginResponse.observe(viewLifecycleOwner) { result: Result<RestSigninResponse>? ->
            Log.d("AuthViewModel", result.toString())
            // Logout posts null: no answer came, so the button keeps the form's state.
            if (result == null) return@observe
            // Any real answer, success or failure, undoes the disable done on click, so the user
            // can retry.
            loginButton.isEnabled = true;

            when(result) {
                is Result.Failure -> {
                    Toast.makeText(requireContext(), "Autenticazione fallita!", Toast.LENGTH_SHORT).show();
                }
                is Result.Success -> {
                    // Saving tokens does not navigate. Moving on depends on the token observer
                    // below seeing a non-blank token and asking for the user's details.
                    tokenViewModel.saveTokens(result.data.token, result.data.refreshToken)
                    Toast.makeText(requireContext(), "Autenticazione avvenuta con successo!", Toast.LENGTH_SHORT).show();
                }
                else -> {}
            }
        }

        // LiveData hands its last value to a new observer. A non-blank token already held by the
        // shared model therefore triggers the details request as soon as the view is created.
        tokenViewModel.token.observe(viewLifecycleOwner) { token ->
            if (!token.isNullOrBlank()) {
                authViewModel.me { message ->
                    Log.d("Error", message)
                    Toast.makeText(requireContext(), "Impossibile caricare i dati dell'utente!", Toast.LENGTH_SHORT).show()
                }
            }
        }

        authViewModel.userDetails.observe(viewLifecycleOwner) { result ->
            when(result) {
                is Result.Success -> {
                    val me = result.data;

                    // Only pharmacist, promoter and promoter-psychologist accounts may continue.
                    // Any other role has its token deleted and stays on this screen.
                    if (me.role != RestUserRole.PHARMACIST && me.role != RestUserRole.PROMOTER && me.role != RestUserRole.PROMOTER_PSYCHOLOGIST) {
                        tokenViewModel.deleteToken()
                        Toast.makeText(requireContext(), "Tipologia di account non valida!", Toast.LENGTH_SHORT).show();
                        return@observe
                    } else if (me.role != RestUserRole.PHARMACIST && me.data?.pharmacistAvailableTests ?: 0 == 0) {
                        tokenViewModel.deleteToken()
                        Toast.makeText(requireContext(), "Hai raggiunto il numero massimo di test!", Toast.LENGTH_SHORT).show();
                        return@observe
                    }

                    firebaseAnalytics.setUserId(me.email);

                    FirebaseCrashlytics.getInstance().setUserId(me.email);

                    // Publishing runs in a main-thread coroutine, so the navigate call below is
                    // issued without waiting for it.
                    MainScope().launch {
                        patientViewModel.publishOfflinePatients(requireActivity())
                    }

                    navController.navigate(R.id.action_loginFragment_to_main_nav_graph)
                }
                else -> {}
            }
        }

        // Both watchers send both fields, so the validator always judges the full pair, whichever
        // field changed.
        usernameEditText.afterTextChanged {
            loginViewModel.loginDataChanged(
                usernameEditText.text.toString(),
                passwordEditText.text.toString()
            )
        }

        passwordEditText.afterTextChanged {
            loginViewModel.loginDataChanged(
                usernameEditText.text.toString(),
                passwordEditText.text.toString()
            )
        }

        loginButton.setOnClickListener {
            // The button is disabled to block repeated sign-ins until the loginResponse observer
            // re-enables it.
            loginButton.isEnabled = false;

            // The trailing lambda only shows a failure toast. The success path runs through the
            // loginResponse observer above.
            authViewModel.login(RestSigninRequest(usernameEditText.text.toString(), passwordEditText.text.toString())) {
                Toast.makeText(requireContext(), "Autenticazione fallita!", Toast.LENGTH_SHORT).show();
            }
        }

        offlineModeButton.setOnClickListener {
            loginButton.isEnabled = false;

            // No request is sent and no token is stored. The flag is set on the shared auth model
            // before navigating, so it is already in place when the destination opens.
            authViewModel.setOfflineMode(true)
            navController.navigate(R.id.action_loginFragment_to_main_nav_graph)
        }

        exportButton.setOnClickListener {
            // Export is reachable without logging in, because nothing on this path checks the
            // token or the role.
            patientViewModel.exportOfflinePatients(requireActivity())
        }
    }
}

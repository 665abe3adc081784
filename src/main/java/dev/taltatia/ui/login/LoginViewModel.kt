/*
 * Validates login form input and publishes the result as a LoginFormState through LiveData for the
 * view to observe.
 */
package dev.taltatia.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dev.taltatia.R
import dev.taltatia.utils.isValidUsername

class LoginViewModel : ViewModel() {

    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    /**
     * The checks run in order, so only the first failing field is reported; for example, an
     * invalid username with a three-character password yields only usernameError.
     */
    fun loginDataChanged(username: String, password: String) {
        if (!isValidUsername(username)) {
            _loginForm.value = LoginFormState(usernameError = R.string.invalid_username)
        } else if (!isPasswordValid(password)) {
            _loginForm.value = LoginFormState(passwordError = R.string.invalid_password)
        } else {
            _loginForm.value = LoginFormState(isDataValid = true)
        }
    }

    // A password is accepted when it is longer than five characters
    private fun isPasswordValid(password: String): Boolean {
        return password.length > 5
    }
}

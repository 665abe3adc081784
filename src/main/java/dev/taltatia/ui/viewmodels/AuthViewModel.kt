/*
 * Holds authentication state for the UI (signed-in user details, sign-in responses and an
 * offline-mode flag), each exposed as read-only LiveData. Sign-in and user lookups go to the base
 * class's baseRequest as deferred repository calls, together with the LiveData to fill. The
 * offline flag and a stored email are read from SettingsManager on an IO coroutine and set on the
 * injected dispatcher. Logout clears all state and turns offline mode off.
 */
package dev.taltatia.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import dev.taltatia.data.repositories.AuthRepository
import dev.taltatia.modules.MainDispatcher
import dev.taltatia.network.model.Result
import dev.taltatia.network.utils.SettingsManager
import dev.taltatia.openapi.data.entities.RestSigninRequest
import dev.taltatia.openapi.data.entities.RestSigninResponse
import dev.taltatia.openapi.data.entities.RestUser

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val settingsManager: SettingsManager,
    @MainDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel() {

    private val _offlineMode = MutableLiveData(false)
    val offlineMode: LiveData<Boolean> = _offlineMode
    private val _userDetails = MutableLiveData<Result<RestUser>>()
    val userDetails: LiveData<Result<RestUser>> = _userDetails

    private val _loginResponse = MutableLiveData<Result<RestSigninResponse>>()
    val loginResponse: LiveData<Result<RestSigninResponse>> = _loginResponse

    private val _promoterPharmacy = MutableLiveData<String>()

    init {
        // Settings are read off the main thread, but each value is switched to dispatcher before
        // it is set, because LiveData.value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            settingsManager.isOfflineMode().collect {
                withContext(dispatcher) {
                    _offlineMode.value = it
                }
            }
            settingsManager.getPromoterPharmacyEmail().collect {
                withContext(dispatcher) {
                    _promoterPharmacy.value = it
                }
            }
        }
    }

    fun me(coroutinesErrorHandler: CoroutinesErrorHandler) {
        // The repository call is wrapped in a lambda rather than made here, so baseRequest
        // controls when it runs.
        val request = { authRepository.me() }
        baseRequest(_userDetails, coroutinesErrorHandler, request)
    }
    fun login(login: RestSigninRequest, coroutinesErrorHandler: CoroutinesErrorHandler) {
        val response = { authRepository.login(login) }
        baseRequest(_loginResponse, coroutinesErrorHandler, response)
    }
    /**
     * postValue lets logout be called from any thread. Offline mode is reset through
     * setOfflineMode so that the stored setting is cleared too.
     */
    fun logout() {
        _userDetails.postValue(null)
        _loginResponse.postValue(null)
        _promoterPharmacy.postValue(null)
        setOfflineMode(false)
    }
    fun setOfflineMode(state: Boolean) {
        _offlineMode.postValue(state)
        viewModelScope.launch(Dispatchers.IO) {
            settingsManager.setOfflineMode(state)
        }
    }
}

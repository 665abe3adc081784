package dev.taltatia.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.taltatia.network.utils.TokenManager
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel responsible for managing and providing access to the authentication token.
 *
 * This ViewModel interacts with [TokenManager] to store, retrieve, and delete
 * authentication tokens. It exposes a [LiveData] object that holds the current
 * authentication token, allowing UI components to observe changes to the token state.
 *
 * @property tokenManager Manages the storage and retrieval of authentication tokens.
 */
@HiltViewModel
class TokenViewModel @Inject constructor(
	private val tokenManager: TokenManager,
) : ViewModel() {
	private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
	val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

	private val _token = MutableLiveData<String?>()

	/**
	 * LiveData that holds the current authentication token.
	 */
	val token: LiveData<String?> = _token

	init {
		// Load the token when ViewModel is initialized
		viewModelScope.launch(ioDispatcher) {
			// Collection lasts until viewModelScope is cancelled, so every value this flow emits
			// updates token, not just the first. An edit of another key repeats the value: skipped.
			tokenManager.token.distinctUntilChanged().collect {
				withContext(mainDispatcher){
					// value may only be set on the main thread, hence the switch from IO.
					_token.value = it
				}
			}
		}
	}

	/**
	 * Saves both user session token and refresh token.
	 *
	 * @param token The user session token.
	 * @param refreshToken The refresh token used to obtain new session tokens.
	 */
	fun saveTokens(token: String, refreshToken: UUID) {
		// token is not set here. It changes only through the token collection in init.
		viewModelScope.launch(ioDispatcher) {
			tokenManager.saveTokens(token, refreshToken)
		}
	}

	/**
	 * Deletes the stored authentication token.
	 */
	fun deleteToken() {
		// Cleared for observers at once, so a screen opened right after (login, on logout) never
		// reads the token that is being deleted.
		_token.value = null
		viewModelScope.launch(ioDispatcher) {
			tokenManager.deleteTokens()
			// postValue may be called from this IO thread. It runs after deleteTokens returns, so
			// observers see null once storage is cleared.
			_token.postValue(null)
		}
	}
}

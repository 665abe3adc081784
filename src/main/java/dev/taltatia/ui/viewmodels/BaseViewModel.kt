package dev.taltatia.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel: ViewModel() {
    private var job: Job? = null
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Base request function that collects a Flow on the IO dispatcher and posts
     * each emitted value to the given LiveData on the main dispatcher.
     *
     * @param liveData The MutableLiveData to emit results to
     * @param errorHandler Callback for handling errors
     * @param request The function producing the Flow to collect
     */
    protected fun <T> baseRequest(
        liveData: MutableLiveData<T>,
        errorHandler: CoroutinesErrorHandler,
        request: () -> Flow<T?>,
    ) {
        val handler = CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch(mainDispatcher) {
                errorHandler.onError(
                    exception.localizedMessage
                        ?: "Error occurred! Please try again."
                )
            }
        }

        // Any exception from request() or from collecting its Flow reaches handler, so it goes to
        // errorHandler instead of crashing.
        job = viewModelScope.launch(Dispatchers.IO + handler) {
            request().collect { data ->
                withContext(mainDispatcher) {
                    // Setting value directly requires the main thread, so every emission switches
                    // there first. Null emissions are stored as null.
                    liveData.value = data
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancel any ongoing coroutines when ViewModel is destroyed
        if (job?.isActive == true) {
            job?.cancel()
        }
    }
}

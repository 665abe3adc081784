/*
 * Keeps a partial text and a playing flag in LiveData, where observers read the read-only views
 * and only this class's setters change them.
 */
package dev.taltatia.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class STTViewModel : ViewModel() {
    private val _partial: MutableLiveData<String>
    private val _playing: MutableLiveData<Boolean>

    val partial: LiveData<String> get() = _partial
    val playing: LiveData<Boolean> get() = _playing

    fun setPlaying(value: Boolean) {
        _playing.value = value
    }

    fun setPartial(value: String) {
        _partial.value = value
    }

    fun clearData() {
        _partial.value = ""
    }

    init {
        _partial = MutableLiveData()
        // playing starts false, while partial holds no value until it is set.
        _playing = MutableLiveData(false)
    }
}

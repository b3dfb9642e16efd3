/*
 * Gives the small-news screen the API service through a public field, plus a Boolean LiveData.
 * This class sends no request and posts no value itself.
 */
package viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import eu.lorvetro.mportal.api.MPortalApiService

/**
 * SmallNewsActivity fetches the user's notifications through api and observes state.
 */
class SmallNewsViewModel @ViewModelInject constructor(
    @JvmField val api: MPortalApiService,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Has no initial value, so observers are not called until something posts one.
     */
    @JvmField
    val state = MutableLiveData<Boolean>()
}

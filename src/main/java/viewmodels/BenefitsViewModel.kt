package viewmodels

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.BenefitDto

/**
 * BenefitsActivity sends the request through [apiService] itself and posts the list or the
 * failure's message here.
 */
class BenefitsViewModel @ViewModelInject constructor(
        @JvmField val apiService: MPortalApiService,
        @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Nothing in this class writes it; it holds no list until the first post.
     */
    @JvmField
    val liveData = MutableLiveData<List<BenefitDto>>()

    /**
     * Failures arrive here as message text only.
     */
    @JvmField
    val errorData = MutableLiveData<String>()
}

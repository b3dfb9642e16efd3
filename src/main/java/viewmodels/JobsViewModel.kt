package viewmodels

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.JobDto

/**
 * JobsActivity sends the request through [apiService] itself and posts the openings or the
 * failure's message here.
 */
class JobsViewModel @ViewModelInject constructor(
        @JvmField val apiService: MPortalApiService,
        @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Nothing in this class writes it; it holds no list before the first post.
     */
    @JvmField
    val jobsLiveData = MutableLiveData<List<JobDto>>()

    /**
     * Failures come as message text only.
     */
    @JvmField
    val errorLiveData = MutableLiveData<String>()
}

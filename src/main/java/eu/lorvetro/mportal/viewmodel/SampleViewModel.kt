/*
 * Declares a view model that receives the API service, the user DAO and a saved-state handle
 * through its constructor, and creates its own logger.
 */
package eu.lorvetro.mportal.viewmodel

import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.persistance.user.UserDao
import mu.KotlinLogging

class SampleViewModel constructor(
    private val apiService: MPortalApiService,
    private val userDao: UserDao,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel(){

    private val logger = KotlinLogging.logger {}

    private fun loadValues() {

    }

}

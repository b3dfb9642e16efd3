/*
 * Keeps the API service public for the RSS screen's own requests and writes each fetched item into
 * the RSS feed table through the DAO. A failed fetch is only logged.
 */
package k4

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.dto.RssResponseDto
import eu.lorvetro.mportal.persistance.user.RssFeed
import eu.lorvetro.mportal.persistance.user.RssFeedDao

import mu.KotlinLogging

/**
 * RssActivity fetches its item through api; the fresh item replaces the stored one.
 */
class RssViewModel @ViewModelInject constructor(
    @JvmField val api: MPortalApiService,
    private val rssDao: RssFeedDao,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val logger = KotlinLogging.logger { }

    /**
     * Builds the row from the response's title, body and date under the caller's id, so the id,
     * not the response, decides which stored item is replaced.
     */
    fun store(id: String, rss: RssResponseDto) {
        rssDao.insertOrUpdate(RssFeed(id = id, title = rss.title, body = rss.body, date = rss.date))
    }

    /**
     * Nothing is posted or stored here, so a failed fetch leaves the table as it was.
     */
    fun logFailure(error: Throwable) {
        logger.info { "Failed fetching RSS item $error" }
    }
}

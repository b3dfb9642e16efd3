/*
 * Fetches the RSS entries off the main thread and, on the main thread, adds each entry's title as
 * an item; a failure is only logged.
 */
package fragments

import android.os.Bundle
import android.view.View
import base.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import mu.KotlinLogging

/**
 * The RSS tab: the titles of the RSS feed.
 */
class FeedFragment : BaseFragment() {
    private val logger = KotlinLogging.logger {}

    @Suppress("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null title is passed on as an empty string, so that entry still gets an item.
        homeViewModel.api.allRss().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> response.results.forEach { addItem(it.title.orEmpty()) } },
                { logger.info { "RSS not loaded: ${it.message}" } })
    }
}

/*
 * Fetches the news off the main thread and, back on it, adds one item per title through
 * BaseFragment's addItem; a failed request is only logged and adds no items.
 */
package fragments

import android.os.Bundle
import android.view.View
import base.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import mu.KotlinLogging

/**
 * The news tab: the news titles; a tap opens the article in the overlay, which Back closes.
 */
class ArticleFragment : BaseFragment() {
    private val logger = KotlinLogging.logger {}

    @Suppress("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        homeViewModel.api.allNews(50).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.results.forEach { news ->
                    addItem(news.title) {
                        // The title, a blank line, then the body: a title "Strike" with body
                        // "Trains stop." shows as "Strike", an empty line, "Trains stop.".
                        binding.overlayText.text = "${news.title}\n\n${news.body}"
                        binding.overlay.visibility = View.VISIBLE
                    }
                }
            }, { logger.info { "News not loaded: ${it.message}" } })
    }
}

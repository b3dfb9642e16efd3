/*
 * Fetches the picture news off the main thread and, on the main thread, adds it as a single item;
 * a failure is only logged.
 */
package fragments

import android.os.Bundle
import android.view.View
import base.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import mu.KotlinLogging

/**
 * The reader tab: the latest picture news to read, its title, author and text.
 */
class ReaderFragment : BaseFragment() {
    private val logger = KotlinLogging.logger {}

    @Suppress("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Here results is one entry, not a list; its text reads title, author, a blank line, then
        // the body.
        homeViewModel.api.imageNews().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> response.results.run { addItem("$title\n$author\n\n$body") } },
                { logger.info { "Picture news not loaded: ${it.message}" } })
    }
}

package viewmodels

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import eu.lorvetro.mportal.api.MPortalApiService
import eu.lorvetro.mportal.persistance.user.Rubric
import eu.lorvetro.mportal.persistance.user.RubricsDao

import io.reactivex.rxjava3.schedulers.Schedulers

import mu.KotlinLogging

/**
 * Refreshes the stored news categories from the server; the screen shows them from the table.
 */
class NewsCategoriesViewModel @ViewModelInject constructor(
    private val apiService: MPortalApiService,
    private val rubricsDao: RubricsDao,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val logger = KotlinLogging.logger { }

    fun load() {
        // Subscribing and observing both use io, so the DAO calls below stay off the main thread.
        apiService.newsRubrics().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe({ response ->
                // A category without a slug cannot be searched by, so it is not kept.
                val rubrics = response.results.mapNotNull { dto -> dto.slug?.let { Rubric(slug = it, name = dto.name) } }
                // Runs before the insert and is given only the slugs that survived the filter.
                rubricsDao.deleteRubricsNotInListSync(rubrics.map { it.slug })
                rubricsDao.insertOrUpdate(rubrics)
            }, {
                // A failed fetch only logs; the stored categories stay as they were.
                logger.info { "Failed fetching news categories $it" }
            })
    }
}

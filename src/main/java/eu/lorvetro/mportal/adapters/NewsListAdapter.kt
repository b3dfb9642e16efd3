/*
 * Binds NewsResponseDto items through the RowNewsBinding view binding, so views are reached as
 * typed binding properties instead of by findViewById; each bind sets the title, excerpt and the
 * comment and like counts.
 */
package eu.lorvetro.mportal.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.databinding.RowNewsBinding
import eu.lorvetro.mportal.dto.NewsResponseDto

/**
 * A plain list of news rows, for NewsSearchActivity and NewsFavoritesActivity.
 */
class NewsListAdapter(
    private val dataSet: List<NewsResponseDto>
) : RecyclerView.Adapter<NewsListAdapter.RowViewHolder>() {

    class RowViewHolder(val binding: RowNewsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder =
        RowViewHolder(RowNewsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val item = dataSet[position]
        viewHolder.binding.textViewTitle.text = item.title
        viewHolder.binding.textViewDescription.text = item.excerpt
        /**
         * Counts are turned into strings first, because setText with an Int would look it up as a
         * string resource id.
         */
        viewHolder.binding.textViewNumberOfComments.text = item.commentsCount.toString()
        viewHolder.binding.textViewNumberOfLikes.text = item.likesCount.toString()
    }

    override fun getItemCount() = dataSet.size
}

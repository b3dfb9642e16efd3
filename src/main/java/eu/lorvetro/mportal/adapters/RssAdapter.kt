/*
 * Lists RSS feeds in a RecyclerView, with one row_rss row per feed showing only its title.
 * onCreateViewHolder inflates the row, RowViewHolder finds the title view once, and
 * onBindViewHolder copies the feed's title into it.
 */
package eu.lorvetro.mportal.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.persistance.user.RssFeed

class RssAdapter(
    private val dataSet: List<RssFeed>
) : RecyclerView.Adapter<RssAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_rss, viewGroup, false)
        return RowViewHolder(view)
    }


    /**
     * Each bind overwrites the title, so a reused holder never keeps an earlier feed's text.
     */
    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val rssFeed: RssFeed = dataSet[position]
        viewHolder.title.text = rssFeed.title
    }

    override fun getItemCount() = dataSet.size

}

/*
 * Builds the news feed as one list that mixes three row kinds: a header at the top holding a
 * nested list of RSS feeds, ordinary news rows, and one footer showing the latest image news.
 * getItemViewType picks the kind for each position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder maps a row position back to an index into rowList. The three
 * setters replace rowList, headerList or imageNews and redraw the whole list, so positions are
 * recomputed from the new sizes. The hosting MainActivity is used for Glide and to show an overlay
 * when a feed is tapped.
 */
package eu.lorvetro.mportal.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.activities.MainActivity
import eu.lorvetro.mportal.persistance.user.ImageNews
import eu.lorvetro.mportal.persistance.user.News
import eu.lorvetro.mportal.persistance.user.RssFeed
import eu.lorvetro.mportal.util.RecyclerItemClickListener

class NewsAdapter(
    private val context: MainActivity,
    private val dataSet: List<News>,
    private val rssList: List<RssFeed>,
    private val entity: ImageNews?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val list: RecyclerView = view.findViewById(R.id.list)
    }

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
        val body: TextView = view.findViewById(R.id.body)
        val author: TextView = view.findViewById(R.id.author)
    }

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.imageViewCover)
        val title: TextView = view.findViewById(R.id.textViewTitle)
        val description: TextView = view.findViewById(R.id.textViewDescription)
        val numberOfLikes: TextView = view.findViewById(R.id.textViewNumberOfLikes)
        val numberOfComments: TextView = view.findViewById(R.id.textViewNumberOfComments)
    }

    enum class RowType {
        HEADER,
        ROW,
        FOOTER
    }

    /**
     * The constructor arguments only seed these fields; later data arrives through the setters
     * below, which overwrite them.
     */
    var rowList: List<News> = dataSet
    var headerList: List<RssFeed> = rssList
    var imageNews: ImageNews? = entity

    fun setHeaderItems(list: List<RssFeed>) {
        headerList = list
        notifyDataSetChanged()
    }

    fun setRowItems(list: List<News>) {
        rowList = list
        notifyDataSetChanged()
    }

    fun setLatestImageNews(entity: ImageNews?) {
        imageNews = entity
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a RowType ordinal produced by getItemViewType; any value other than header
        // or footer falls through to the news row layout.
        val view = when (viewType) {
            RowType.HEADER.ordinal -> LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.row_news_header, viewGroup, false)
            RowType.FOOTER.ordinal -> LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.row_news_footer, viewGroup, false)
            else -> LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.row_news, viewGroup, false)
        }

        return when (viewType) {
            RowType.HEADER.ordinal -> HeaderViewHolder(
                view
            )
            RowType.FOOTER.ordinal -> FooterViewHolder(
                view
            )
            else -> RowViewHolder(
                view
            )
        }

    }

    /**
     * The header is always at position 0. With more than two news items the footer is fixed at
     * position 3, right after the first two news rows; otherwise it sits last, at rowList.size +
     * 1. Example with 5 items: count 7, position 0 is the header, 1-2 are rows, 3 is the footer
     * and 4-6 are rows. With 1 item: 0 is the header, 1 a row, 2 the footer.
     */
    override fun getItemViewType(position: Int): Int {

        return if (rowList.size > 2) {
            when (position) {
                0 -> {
                    RowType.HEADER.ordinal
                }
                3 -> {
                    RowType.FOOTER.ordinal
                }
                else -> {
                    RowType.ROW.ordinal
                }
            }
        } else {
            if (position == 0) {
                RowType.HEADER.ordinal
            } else if (position == rowList.size + 1) {
                RowType.FOOTER.ordinal
            } else {
                RowType.ROW.ordinal
            }
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        if (viewHolder is RowViewHolder) {

            // Undoes the layout from getItemViewType: rows after the footer skip both header and
            // footer, while earlier rows skip only the header. With 5 items, position 4 gives
            // index 2 and position 2 gives index 1; with 2 items, position 2 gives index 1.
            val index = if (rowList.size > 2 && position >= 3) {
                position - 2
            } else {
                position - 1
            }

            val item = rowList[index]

            if (item.pictureUrl != null) {
                // Visibility is set in both branches because holders are reused; a reused holder
                // would otherwise keep whatever the previous row set.
                viewHolder.cover.visibility = View.VISIBLE
                Glide
                    .with(context)
                    .load(item.pictureUrl)
                    .centerCrop()
                    .into(viewHolder.cover)
            } else {
                viewHolder.cover.visibility = View.GONE
            }

            viewHolder.title.text = item.title
            viewHolder.description.text = item.excerpt
            viewHolder.numberOfComments.text = item.commentsCount.toString()
            viewHolder.numberOfLikes.text = item.likesCount.toString()

        } else if (viewHolder is HeaderViewHolder) {

            // The nested list is rebuilt on every header bind and reads headerList, so
            // setHeaderItems shows up after the redraw; its tap listener is added at the first bind.
            val firstBind = viewHolder.list.adapter == null
            val adapter = RssAdapter(headerList)
            viewHolder.list.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            viewHolder.list.adapter = adapter
            adapter.notifyDataSetChanged()

            if (firstBind) viewHolder.list.addOnItemTouchListener(
                RecyclerItemClickListener(context, viewHolder.list, object :
                    RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // headerList is read at tap time, so a tap after setHeaderItems resolves
                        // against the current feeds.
                        context.showOverlay(headerList[position])
                    }

                    override fun onItemLongClick(view: View, position: Int) {

                    }
                })
            )

        } else if (viewHolder is FooterViewHolder) {

            // When there is no image news, every value here is null through the safe calls.
            viewHolder.body.text = imageNews?.body
            viewHolder.author.text = imageNews?.title

            Glide
                .with(context)
                .load(imageNews?.pictureUrl)
                .centerCrop()
                .into(viewHolder.cover)

        }

    }

    override fun getItemCount(): Int {
        // Two extra positions hold the header and the footer, so an empty rowList still yields two
        // rows.
        return rowList.size + 2
    }

}

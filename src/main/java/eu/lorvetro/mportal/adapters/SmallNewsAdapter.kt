/*
 * Binds ISmallNews items to row_small_news rows with a title, a description and a formatted date,
 * and opens SmallNewsDetailsActivity for the tapped item. The item is read through its Ititle,
 * Idesc and Idate accessors, and the same values go into the intent as extras.
 */
package eu.lorvetro.mportal.adapters

import android.app.Activity
import android.content.Intent
import eu.lorvetro.mportal.activities.SmallNewsDetailsActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.dto.ISmallNews
import eu.lorvetro.mportal.util.DateUtil

/**
 * Short news (the user's notifications); a tap opens the item in SmallNewsDetailsActivity.
 */
class SmallNewsAdapter(
    private val context: Activity,
    private val dataSet: List<ISmallNews>
) : RecyclerView.Adapter<SmallNewsAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
        val date: TextView = view.findViewById(R.id.date)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_small_news, viewGroup, false)
        return RowViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val item = dataSet[position]
        // Formatted once per bind and used for both the row and the extra, so the details screen
        // receives the same text the row shows.
        val date = DateUtil.formatDateTime(item.Idate())
        viewHolder.title.text = item.Ititle()
        viewHolder.description.text = item.Idesc()
        viewHolder.date.text = date
        viewHolder.itemView.setOnClickListener {
            // The stored Activity starts the details screen, so no new-task flag is needed; the
            // extras are plain strings under the noti_title, noti_desc and noti_date keys.
            context.startActivity(Intent(context, SmallNewsDetailsActivity::class.java)
                .putExtra("noti_title", item.Ititle())
                .putExtra("noti_desc", item.Idesc())
                .putExtra("noti_date", date))
        }
    }

    override fun getItemCount() = dataSet.size
}

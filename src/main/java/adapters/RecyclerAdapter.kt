/*
 * Shows each Rubric's name in a row_rubric row; a tap starts NewsSearchActivity with the rubric's
 * slug and name as the newsTag and newsTagName extras.
 */
package adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.activities.NewsSearchActivity
import eu.lorvetro.mportal.persistance.user.Rubric

/**
 * The news categories; a tap opens that category's news.
 */
class RecyclerAdapter(
    private val context: Activity,
    private val dataSet: List<Rubric>
) : RecyclerView.Adapter<RecyclerAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        return RowViewHolder(LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_rubric, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val rubric = dataSet[position]
        viewHolder.title.text = rubric.name
        // The listener is set on every bind, so a recycled row's old listener is replaced and a
        // tap uses the rubric now at this position.
        viewHolder.itemView.setOnClickListener {
            // Starting from an Activity context needs no new-task flag.
            context.startActivity(Intent(context, NewsSearchActivity::class.java)
                .putExtra("newsTag", rubric.slug)
                .putExtra("newsTagName", rubric.name))
        }
    }

    override fun getItemCount() = dataSet.size
}

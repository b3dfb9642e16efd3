/*
 * Binds JobDto items to row_job rows showing a title and one line of recruiter details; rows have
 * no click handling, so the list is display only.
 */
package eu.lorvetro.mportal.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.dto.JobDto

/**
 * Each job opening's title and the recruiter to contact about it.
 */
class JobsAdapter(
    private val dataSet: List<JobDto>
) : RecyclerView.Adapter<JobsAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val recruiter: TextView = view.findViewById(R.id.recruiter)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_job, viewGroup, false)
        return RowViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        // Fetched by position from the list given at construction; nothing here sorts or filters
        // it.
        val job = dataSet[position]
        viewHolder.title.text = job.title
        // The recruiter's name, phone and email are joined in that order with ", " between them;
        // an empty field still leaves its separators.
        viewHolder.recruiter.text = "${job.recruiter.name}, ${job.recruiter.phone}, ${job.recruiter.email}"
    }

    override fun getItemCount() = dataSet.size
}

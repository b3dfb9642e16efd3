/*
 * Binds BenefitDto items to rows inflated from row_benefit. onCreateViewHolder inflates without
 * attaching to the parent, since RecyclerView attaches rows itself, and onBindViewHolder reads the
 * item at the position and fills the holder.
 */
package eu.lorvetro.mportal.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.dto.BenefitDto

/**
 * Each benefit's title; a tap on a row hands its benefit to [onClick].
 */
class BenefitsAdapter(
    private val dataSet: List<BenefitDto>,
    private val onClick: (BenefitDto) -> Unit
) : RecyclerView.Adapter<BenefitsAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_benefit, viewGroup, false)
        return RowViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val benefit = dataSet[position]
        viewHolder.title.text = benefit.title
        // Set again on each bind, so a recycled row calls back with the benefit it now shows.
        viewHolder.itemView.setOnClickListener { onClick(benefit) }
    }

    override fun getItemCount() = dataSet.size
}

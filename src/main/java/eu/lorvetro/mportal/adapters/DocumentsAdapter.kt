/*
 * Binds DocumentResponseDto items to row_document rows. Each holder finds its name view once at
 * creation, and each bind writes the name at the position and attaches a fresh click listener.
 */
package eu.lorvetro.mportal.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.dto.DocumentResponseDto

/**
 * Each document's name; a tap on a row hands its document to [onClick].
 */
class DocumentsAdapter(
    private val dataSet: List<DocumentResponseDto>,
    private val onClick: (DocumentResponseDto) -> Unit
) : RecyclerView.Adapter<DocumentsAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_document, viewGroup, false)
        return RowViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val document = dataSet[position]
        viewHolder.name.text = document.name
        // Captures this position's document, so after recycling a tap reports the document the row
        // now shows, not an earlier one.
        viewHolder.itemView.setOnClickListener { onClick(document) }
    }

    override fun getItemCount() = dataSet.size
}

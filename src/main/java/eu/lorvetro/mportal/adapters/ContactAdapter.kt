/*
 * Binds ContactResponseDto items to row_contact rows. Each holder caches its two TextViews once at
 * creation, and each bind writes the name and sapId at the position and replaces the click
 * listener.
 */
package eu.lorvetro.mportal.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.dto.ContactResponseDto

/**
 * Colleagues by name and SAP number; a tap on a row hands its colleague to [onClick].
 */
class ContactAdapter(private val dataSet: List<ContactResponseDto>, private val onClick: (ContactResponseDto) -> Unit) :
    RecyclerView.Adapter<ContactAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val sapId: TextView = view.findViewById(R.id.sapId)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_contact, viewGroup, false)

        return RowViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val item = dataSet[position]

        viewHolder.name.text = item.name
        viewHolder.sapId.text = item.sapId
        // Replaced on every bind, because a listener left over from an earlier position would
        // report the wrong contact after recycling.
        viewHolder.itemView.setOnClickListener { onClick(item) }
    }

    /**
     * Reads the list passed in, so if its owner changes that list the adapter must be notified
     * before rows update.
     */
    override fun getItemCount(): Int {
        return dataSet.size
    }
}

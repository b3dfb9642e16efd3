/*
 * Binds ConversationDto items to row_conversation rows showing a name, the last message's content
 * and an unread badge; the click listener is reset on each bind to hand back the conversation
 * shown.
 */
package eu.lorvetro.mportal.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.dto.ConversationDto

/**
 * The user's conversations: who with, the last message and how many are unread. A tap on a row
 * hands its conversation to [onClick].
 */
class ConversationAdapter(private val dataSet: List<ConversationDto>, private val onClick: (ConversationDto) -> Unit) :
    RecyclerView.Adapter<ConversationAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val lastMessage: TextView = view.findViewById(R.id.lastMessage)
        val unreadCount: TextView = view.findViewById(R.id.unreadCount)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_conversation, viewGroup, false)

        return RowViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val item = dataSet[position]

        viewHolder.name.text = item.name
        viewHolder.lastMessage.text = item.lastMessageContent
        // A null count is treated as zero: null shows "0" and is hidden below, while 3 shows "3"
        // and stays visible.
        val unread = item.unreadCount ?: 0
        viewHolder.unreadCount.text = unread.toString()
        // Set on both branches so a recycled row does not keep the previous conversation's badge;
        // a zero or negative count hides it.
        viewHolder.unreadCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
        viewHolder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}

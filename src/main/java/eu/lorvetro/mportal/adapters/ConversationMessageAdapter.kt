/*
 * Binds ConversationMessageDto items to row_conversation_message rows with no click handling. The
 * sender's name is looked up in members on each bind, and the content text depends on the message
 * type.
 */
package eu.lorvetro.mportal.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.dto.ContactResponseDto
import eu.lorvetro.mportal.dto.ConversationMessageDto
import eu.lorvetro.mportal.dto.ConversationMessageType

/**
 * A conversation's messages, each under its sender's name as [members] give it: a text, or the
 * title of a shared news or RSS item.
 */
class ConversationMessageAdapter(private val dataSet: List<ConversationMessageDto>, private val members: List<ContactResponseDto>) :
    RecyclerView.Adapter<ConversationMessageAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sender: TextView = view.findViewById(R.id.sender)
        val content: TextView = view.findViewById(R.id.content)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_conversation_message, viewGroup, false)

        return RowViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val item = dataSet[position]
        val context = viewHolder.itemView.context

        // A linear search over members for the one whose _id equals the message's sender; with no
        // match the name is null and the sender field shows empty.
        viewHolder.sender.text = members.firstOrNull { it._id == item.sender }?.name
        // SHARED_NEWS and SHARED_RSS put the shared item's title into a string resource, passing
        // null if that item is missing; any other type, null included, shows content as it is.
        viewHolder.content.text = when (item.type) {
            ConversationMessageType.SHARED_NEWS -> context.getString(R.string.chat_shared_news, item.sharedNewsId?.title)
            ConversationMessageType.SHARED_RSS -> context.getString(R.string.chat_shared_rss, item.sharedRssId?.title)
            else -> item.content
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}

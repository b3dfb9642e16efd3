/*
 * Lists comments as rows, each with author, text, formatted date and a round avatar.
 * onCreateViewHolder inflates row_comment and RowViewHolder caches its four views.
 * onBindViewHolder copies the entry at the given position into them, and getItemCount bounds
 * positions by the list size.
 */
package eu.lorvetro.mportal.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.dto.NewsCommentDto
import eu.lorvetro.mportal.util.DateUtil
import eu.lorvetro.mportal.util.ScreenUtil

import jp.wasabeef.picasso.transformations.CropCircleTransformation

class CommentAdapter(val context: Context, private val dataSet: List<NewsCommentDto>) :
    RecyclerView.Adapter<CommentAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.photo)
        val name: TextView = view.findViewById(R.id.name)
        val date: TextView = view.findViewById(R.id.date)
        val body: TextView = view.findViewById(R.id.body)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_comment, viewGroup, false)

        return RowViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val item = dataSet[position]

        viewHolder.name.text = item.author
        viewHolder.body.text = item.text
        // The raw date is passed through DateUtil.formatDateTime, so the shown text follows that
        // helper's format rather than the value as stored.
        viewHolder.date.text = DateUtil.formatDateTime(item.date)

        val dim = ScreenUtil.convertToPx(context.resources, 45)
        // The avatar is scaled to a square of 45 converted by ScreenUtil and then cut to a circle.
        // Unlike the birthday rows, no placeholder is given here.
        Picasso
            .get()
            .load(item.pictureUrl)
            .resize(dim, dim)
            .transform(CropCircleTransformation())
            .into(viewHolder.photo)

    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

}

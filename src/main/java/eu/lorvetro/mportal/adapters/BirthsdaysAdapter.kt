/*
 * Shows each birthday entry as a list row with the person's name, job title and a round photo.
 * onCreateViewHolder inflates row_birthsdays and RowViewHolder looks up its three views once per
 * row view. onBindViewHolder then fills them for the entry at the given position, and getItemCount
 * limits positions to the list size.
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
import eu.lorvetro.mportal.dto.BirthsdayResponseDto
import eu.lorvetro.mportal.util.ScreenUtil

import jp.wasabeef.picasso.transformations.CropCircleTransformation

class BirthsdaysAdapter(val context: Context, private val dataSet: List<BirthsdayResponseDto>) : RecyclerView.Adapter<BirthsdaysAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val department: TextView = view.findViewById(R.id.dept)
        val photo: ImageView = view.findViewById(R.id.photo)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_birthsdays, viewGroup, false)

        return RowViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val item = dataSet[position]

        viewHolder.name.text = item.name
        viewHolder.department.text = item.jobTitle

        // The 45 is converted through ScreenUtil with the context's resources, and the photo is
        // resized to that square before being cropped to a circle. The placeholder drawable is
        // shown until Picasso delivers the image.
        val dim = ScreenUtil.convertToPx(context.resources, 45)
        Picasso
            .get()
            .load(item.pictureUrl)
            .resize(dim, dim)
            .transform(CropCircleTransformation())
            .centerCrop()
            .placeholder(R.drawable.icon_birthsday_placeholder)
            .into(viewHolder.photo)

    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

}

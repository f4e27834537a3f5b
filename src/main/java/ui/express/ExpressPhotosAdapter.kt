/*
 * Shows a list of photo sources as images in a RecyclerView, loading each with Glide. setPhotos
 * replaces the whole list, and onBindViewHolder then loads the source at each row's position into
 * that row's view.
 */
package ui.express

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.welleria.android.timetable.R

class ExpressPhotosAdapter : RecyclerView.Adapter<ExpressPhotosAdapter.PhotoViewHolder>() {

    private val photos = mutableListOf<String>()

    inner class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_express_photo_view,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = photos[position]
        Glide
            .with(holder.itemView)
            .load(photo)
            .into(holder.itemView as ImageView)
    }

    override fun getItemCount(): Int =
        photos.count()

    fun setPhotos(items: List<String>) {
        photos.clear()
        photos.addAll(items)
        // The whole list is swapped at once, so every row is redrawn rather than only the changed
        // ones.
        notifyDataSetChanged()
    }
}

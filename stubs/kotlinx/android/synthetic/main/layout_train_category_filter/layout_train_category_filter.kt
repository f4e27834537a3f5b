// Stands in for the kotlinx.android.synthetic accessors of layout layout_train_category_filter.
package kotlinx.android.synthetic.main.layout_train_category_filter

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R

/**
 * These properties extend View here, unlike the plugin, whose accessors in this non-view package
 * extend Activity and Fragment instead.
 */
val View.train_category_list_rv: RecyclerView
    get() = findViewById(R.id.train_category_list_rv)

val View.train_category_filter_close_btn: ImageButton
    get() = findViewById(R.id.train_category_filter_close_btn)

val View.train_category_filter_apply_btn: Button
    get() = findViewById(R.id.train_category_filter_apply_btn)

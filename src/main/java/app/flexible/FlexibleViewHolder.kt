package app.flexible

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of a [FlexibleItem]; subclasses bind their layout through ViewBindingDelegate.
 */
open class FlexibleViewHolder(view: View) : RecyclerView.ViewHolder(view)

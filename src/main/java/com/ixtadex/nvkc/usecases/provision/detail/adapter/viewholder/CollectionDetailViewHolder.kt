/*
 * Renders one title, value and icon row of a grouped list and styles the group's last row
 * differently. The caller's isLast flag chooses between a white background with a visible divider
 * and the listitem_background_bottom background with no divider.
 */
package com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtadex.nvkc.main.R

class CollectionDetailViewHolder(private val context: Context, itemLayoutView: View): RecyclerView.ViewHolder(itemLayoutView) {

    var view: View = itemLayoutView
    var itemTitle: TextView = itemLayoutView.findViewById(R.id.itemTitle)
    var divider: View = itemLayoutView.findViewById(R.id.list_divider)
    var itemValue: TextView = itemLayoutView.findViewById(R.id.itemValue)
    var itemIcon: ImageView = itemLayoutView.findViewById(R.id.itemIcon)

    fun bind(title: String, value: String?, icon: Int, isLast: Boolean = false) {
        itemTitle.text = title

        // A null value leaves the value text as it was.
        if(value != null){
            itemValue.text = value
        }

        itemIcon.setImageDrawable(context.getDrawable(icon))
        // Last row: the divider is hidden, the bottom background is applied, and the bottom margin
        // becomes half the left margin while the other margins are kept, so a left margin of 16
        // gives a bottom margin of 8.
        if(isLast){
            divider.visibility = View.GONE
            view.background = context.getDrawable(R.drawable.listitem_background_bottom)
            val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.setMargins(
                marginParams.leftMargin,
                marginParams.topMargin,
                marginParams.rightMargin,
                marginParams.leftMargin / 2
            )
            view.layoutParams = marginParams
        } else {
            divider.visibility = View.VISIBLE
            view.background = ColorDrawable(context.getColor(R.color.white))
        }
    }
}

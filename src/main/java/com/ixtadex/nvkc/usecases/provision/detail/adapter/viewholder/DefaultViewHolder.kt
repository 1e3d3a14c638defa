/*
 * Shows a titled text block: on the first bind a sub-header built from title and a text view built
 * from value are appended to the list, header first.
 */
package com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder

import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixtadex.nvkc.fragments.provisiondetail.SubHeaderView
import com.ixtadex.nvkc.fragments.provisiondetail.SubTextView
import com.ixtadex.nvkc.main.R

class DefaultViewHolder(private val inflater: LayoutInflater, private val itemLayoutView: View): RecyclerView.ViewHolder(itemLayoutView) {

    /**
     * Whether this list already has children decides if bind fills it or leaves it as it is.
     */
    var list: LinearLayoutCompat = itemLayoutView.findViewById(R.id.referenceValuesList)

    fun bind(title: String, value: String) {
        // Only populate the list on the first bind.
        if(list.childCount == 0) {
            list.addView(SubHeaderView.bind(inflater, title))
            list.addView(SubTextView.bind(inflater, value))
        }
    }
}

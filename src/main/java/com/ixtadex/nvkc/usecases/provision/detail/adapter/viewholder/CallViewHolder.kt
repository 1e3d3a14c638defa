/*
 * Holds one button in a RecyclerView row and wires the caller's click listener to it on every
 * bind.
 */
package com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder

import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

class CallViewHolder(private val inflater: LayoutInflater, private val itemLayoutView: View): RecyclerView.ViewHolder(itemLayoutView) {

    val consultButton: AppCompatButton =
        itemLayoutView.findViewById(android.R.id.icon)

    fun bind(callClickListener: View.OnClickListener?) {
        // A null listener leaves the button without a click action.
        consultButton.setOnClickListener(callClickListener)
    }
}

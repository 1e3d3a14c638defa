/*
 * Shows a colored marker icon in a row: hidden, one of two fixed drawables, or a circle tinted
 * with an RGB value.
 */
package com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ixtadex.nvkc.main.R

class ColorViewHolder(private val inflater: LayoutInflater, val itemLayoutView: View): RecyclerView.ViewHolder(itemLayoutView) {

    val itemIconImageView: ImageView = itemLayoutView.findViewById(R.id.itemIconImageview)

    // -1 hides the marker; 12 and 99 use fixed drawables, other values are RGB colors.
    fun bind(color: Int) {

        if(color != -1) {
            // A recycled holder may still carry the tint of an earlier row.
            itemIconImageView.clearColorFilter()

            when(color) {
                12 -> {
                    itemIconImageView.setImageResource(R.drawable.circle)
                }
                99 -> {
                    itemIconImageView.setImageResource(R.drawable.dotted_circle_filled)
                }
                else -> {
                    itemIconImageView.setImageResource(R.drawable.circle)
                    // The mask keeps only the low 24 bits and drops any alpha, so 0xFF3366CC
                    // formats as #3366CC, and a six-digit color parses as fully opaque.
                    itemIconImageView.setColorFilter(
                        Color.parseColor(String.format("#%06X", 0xFFFFFF and color))
                    )

                }
            }

            // Visibility is set in both branches, so a holder reused from a hidden row shows its
            // icon again.
            itemIconImageView.visibility = View.VISIBLE
        } else {
            itemIconImageView.visibility = View.GONE
        }
    }
}

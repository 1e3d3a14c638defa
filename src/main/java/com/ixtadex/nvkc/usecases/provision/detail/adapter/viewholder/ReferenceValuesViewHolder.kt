/*
 * Renders one card section of reference values. bind clears the list, adds a title row with
 * headerText, then adds one two-column row per map entry in the map's insertion order, with key
 * and value both converted from BB code to HTML. Flags from the caller pick the styling: a
 * semibold key font, and either a bottom background for the last section or a visible divider and
 * white background for a middle one.
 */
package com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.managers.LabgidsApplication
import com.ixtadex.nvkc.services.TagHandler

import java.util.LinkedHashMap

class ReferenceValuesViewHolder(private val inflater: LayoutInflater, val itemLayoutView: View): RecyclerView.ViewHolder(itemLayoutView){
    var list : LinearLayoutCompat = itemLayoutView.findViewById(R.id.referenceValuesList)
    var divider : View? = itemLayoutView.findViewById(R.id.divider)

    fun bind(hashMap: LinkedHashMap<String, String>, headerText: String, isLast: Boolean = false, hasBoldTitle: Boolean = false, isSingle: Boolean = false) {
        // Rows of an earlier bind are removed first, so a recycled holder shows only this item and
        // binding again adds no duplicates.
        list.removeAllViews()
        val header = inflater.inflate(
            R.layout.listitem_card_title,
            null
        ) as TextView //vraag de XML op die je wilt zien
        header.text = headerText

        list.addView(header)

        for ((key, value) in hashMap) {
            val keyText = LabgidsApplication.getNiceHtmlFromBbCode(key)
            val valueText = LabgidsApplication.getNiceHtmlFromBbCode(value)
            val listItemView = inflater.inflate(R.layout.listitem_card_double, null)

            val text1 = listItemView.findViewById<TextView>(android.R.id.text1)
            val text2 = listItemView.findViewById<TextView>(android.R.id.text2)

            // A null key converts to empty text, while a null value hides the second column
            // instead, so that row shows only its key.
            text1.text = keyText?.let { Html.fromHtml(it) }
            if (valueText != null) {
                text2.movementMethod = LinkMovementMethod.getInstance()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    text2.text = Html.fromHtml(valueText, Html.FROM_HTML_MODE_LEGACY, null, TagHandler())
                } else {
                    text2.text = Html.fromHtml(valueText, null, TagHandler())
                }
            } else {
                text2.visibility = View.GONE
            }
            if (hasBoldTitle) {
                val font = ResourcesCompat.getFont(itemLayoutView.context, R.font.sfprodisplay_semibold)
                text1.typeface = font
            }

            list.addView(listItemView)
        }
        // isLast is checked first, so a call with isLast and isSingle both true gets the bottom
        // background. With isSingle true and isLast false, neither the background nor the divider
        // is changed, so whatever the layout or an earlier bind set stays in place.
        if (isLast)
            itemLayoutView.background = itemLayoutView.context.getDrawable(R.drawable.listitem_background_bottom)
        else if (!isSingle) {
            divider?.visibility = View.VISIBLE
            itemLayoutView.background = ColorDrawable(itemLayoutView.context.getColor(R.color.white))
        }
    }
}

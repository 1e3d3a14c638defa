/*
 * Builds a calculator card for a provision: a title, then up to two clickable rows, one for
 * Verschil and one for Factor. Each row stores the values its listener needs as view tags. The two
 * listeners come from the caller, so this holder only decides which rows exist and what they
 * carry.
 */
package com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.objects.Provision

class FactorViewHolder(private val inflater: LayoutInflater, val itemLayoutView: View): RecyclerView.ViewHolder(itemLayoutView) {

    val cardListView: LinearLayout = itemLayoutView.findViewById(R.id.cardListView)

    fun bind(model: Provision, factorClick: View.OnClickListener, significantieClick: View.OnClickListener) {
        // Only populate the card on the first bind.
        if(cardListView.childCount == 0){
            //TITLE
            val titleView = inflater.inflate(R.layout.listitem_card_title, null) as TextView
            titleView.text = "Calculator"
            cardListView.addView(titleView)

            //CARDS
            Log.i("Global", "Verschil is " + model.Verschil)
            // The difference row appears only when Verschil is non-null; its value is carried on
            // the tag for the significantie listener.
            if (model.Verschil != null) {
                // With both rows present the card reads title, Verschil row, Factor row; with
                // Verschil null and a valid factor it holds only the title and the factor row.
                val verschilView = inflater.inflate(R.layout.listitem_categorie, null)
                verschilView.setTag(R.string.tagVerschil, model.Verschil)
                verschilView.isClickable = true
                verschilView.setOnClickListener(significantieClick)
                val verschilTitle = verschilView.findViewById<TextView>(android.R.id.text1)
                verschilTitle.setText(R.string.referentiesSignificantie)
                verschilTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calculator,0,R.drawable.list_arrow,0)
                cardListView.addView(verschilView)
            }

            // The factor row needs Factor plus exactly two labels, because FactorLabel[0] and [1]
            // are both read; a list of one or three labels drops the row.
            if (model.Factor != null && model.FactorLabel != null && model.FactorLabel.size == 2) {
                val factorView = inflater.inflate(R.layout.listitem_categorie, null)
                // Factor and its two labels travel as three tags, so factorClick can read all of
                // them from the clicked view.
                factorView.setTag(R.string.tagFactor, model.Factor)
                factorView.setTag(R.string.tagFactorLabel1, model.FactorLabel[0])
                factorView.setTag(R.string.tagFactorLabel2, model.FactorLabel[1])
                factorView.isClickable = true
                factorView.setOnClickListener(factorClick)
                val factorTitle = factorView.findViewById<TextView>(android.R.id.text1)
                factorTitle.setText(R.string.referentiesOmrekening)
                factorTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calculator,0,R.drawable.list_arrow,0)
                cardListView.addView(factorView)
            }
        }
    }
}

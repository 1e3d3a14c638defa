/*
 * Shows the image of the vial linked to a provision in a list row: bind looks up the vial by the
 * provision's VialId and has Glide load its Image into the row's ImageView, scaled to fit inside
 * the view with only the top corners rounded.
 */
package com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.ixtadex.nvkc.controllers.SharedPreferencesController
import com.ixtadex.nvkc.controllers.VialController
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.objects.Provision

class ImageViewHolder(private val context: Context, itemLayoutView: View): RecyclerView.ViewHolder(itemLayoutView){
    var imageView: ImageView = itemLayoutView.findViewById(R.id.imageView)

    fun bind(model: Provision){
        val vial = VialController.find(model.VialId)

        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii, so
        // 32f, 32f, 0f, 0f rounds only the two top corners of the scaled image.
        var options = RequestOptions()
            .centerInside()
            .transform(
                CenterInside(),
                GranularRoundedCorners(32f, 32f, 0f, 0f)
            )

        // The signature changes with the vials version so cached images are refreshed
        Glide.with(context)
            .applyDefaultRequestOptions(options)
            .load(vial.Image)
            .signature(ObjectKey(SharedPreferencesController.getVialsVersie()))
            .into(imageView)
    }

}

/*
 * Shows the contact details of one area in a RecyclerView row. bind looks the area up by id
 * through AreaController, takes its contact, and reveals the owner, email and phone rows whose
 * values are present. Each row is a container plus a text view found once at construction.
 */
package com.ixtadex.nvkc.usecases.provision.detail.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtadex.nvkc.controllers.AreaController
import com.ixtadex.nvkc.main.R
import com.ixtadex.nvkc.objects.Contact
import com.ixtadex.nvkc.usecases.login.extensions.getContact
import com.ixtadex.nvkc.usecases.login.model.Area

class AreaViewHolder(private val inflater: LayoutInflater, val itemLayoutView: View): RecyclerView.ViewHolder(itemLayoutView) {

    var email : TextView = itemLayoutView.findViewById(R.id.area_email_text)

    val name : TextView = itemLayoutView.findViewById(R.id.area_owner_text)
    val phone : TextView = itemLayoutView.findViewById(R.id.area_phone_text)

    var emailContainer : View = itemLayoutView.findViewById(R.id.area_email_container)
    val nameContainer : View = itemLayoutView.findViewById(R.id.area_owner_container)
    val phoneContainer : View = itemLayoutView.findViewById(R.id.area_phone_container)

    fun bind(areaId: String) {

        val area : Area? = AreaController.find(areaId)
        // All three containers are hidden first so a recycled holder never keeps rows from its
        // earlier area; an unknown id or an area without a contact therefore shows nothing at all.
        emailContainer.visibility = View.GONE
        nameContainer.visibility = View.GONE
        phoneContainer.visibility = View.GONE
//        Finds the contact for each row.
        if (area != null) {
            val contact: Contact? = area.getContact()
            if (contact != null) {
                // Each field is shown on its own, so a contact with only Telefoon set shows just
                // the phone row.
                contact.Naam?.let {
                    nameContainer.visibility = View.VISIBLE
                    name.text = it

                }
                contact.Emailadres?.let {
                    emailContainer.visibility = View.VISIBLE
                    email.text = it
                }
                contact.Telefoon?.let {
                    phoneContainer.visibility = View.VISIBLE
                    phone.text = it
                }
            }
        }


    }
}

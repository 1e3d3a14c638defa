/*
 * Inflates the card-title layout with no parent and returns it as a TextView showing the given
 * title.
 */
package com.ixtadex.nvkc.fragments.provisiondetail;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.ixtadex.nvkc.main.R;

public class SubHeaderView {
    public static TextView bind(LayoutInflater layoutInflater, String title) {
        // The cast requires the layout's root to be a TextView; the caller has to attach the
        // returned view itself.
        TextView tv = (TextView) layoutInflater.inflate(R.layout.listitem_card_title, null);
        tv.setText(title);
        return tv;
    }
}

package com.ixtadex.nvkc.fragments.provisiondetail;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.ixtadex.nvkc.main.R;
import com.ixtadex.nvkc.managers.LabgidsApplication;
import com.ixtadex.nvkc.services.TagHandler;

/**
 * Builds one card text view whose BB code content is shown as HTML with tappable links.
 */
public class SubTextView {
    public static TextView bind(LayoutInflater layoutInflater, String text) {
        TextView tv = (TextView) layoutInflater.inflate(R.layout.listitem_card_text, null);
        // Without this movement method, links in the rendered HTML are drawn but do not respond to
        // taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The BB code is turned into HTML first, because Html.fromHtml only understands HTML tags.
        String htmlParsedText = LabgidsApplication.getNiceHtmlFromBbCode(text);
        // The flags overload exists only from API 24. FROM_HTML_MODE_LEGACY keeps legacy parsing,
        // so both branches should render alike, with TagHandler handling unknown tags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(Html.fromHtml(htmlParsedText, Html.FROM_HTML_MODE_LEGACY, null, new TagHandler()));
        } else {
            tv.setText(Html.fromHtml(htmlParsedText, null, new TagHandler()));
        }
        return tv;
    }
}

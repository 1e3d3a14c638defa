/*
 * Checks whether the difference between two measurements goes beyond the allowed percentage passed
 * as "verschil". Each edit of either field recalculates the absolute relative difference of the
 * second measurement from the first. The result is colored red with a description when it exceeds
 * the limit, green when it is below, and black when equal. While either field is empty or
 * unparseable, the allowed percentage itself is shown in gray.
 */
package com.ixtadex.nvkc.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.main.R;

public class SignificantieFragment extends Fragment {

    //region Variables
    private EditText meting1EditText;
    private EditText meting2EditText;
    private TextView verschilTextView;
    private TextView verschilOmschrijvingTextView;

    /**
     * Allowed difference in percent from the "verschil" argument, or 0.0 when the key is absent.
     */
    private Double verschil;
    //endregion

    //region Override
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.significantie, container, false);

        Bundle arguments = getArguments();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.titelSignificantie);

        verschilTextView = result.findViewById(R.id.significantieVerschilTextView);
        verschilOmschrijvingTextView = result.findViewById(R.id.significantieVerschilOmschrijvingTextView);

        meting1EditText = result.findViewById(R.id.significantieMeting1EditText);
        // Both fields share the same handling, so a change to either measurement recalculates
        // using both.
        meting1EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculate();
            }
        });
        meting2EditText = result.findViewById(R.id.significantieMeting2EditText);
        meting2EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculate();
            }
        });

        // Must be set before the calculate call below, since calculate formats and compares this
        // value. The arguments bundle must not be null.
        verschil = arguments.getDouble("verschil");

        // Fills the result display right away instead of waiting for the first edit.
        calculate();

        setHasOptionsMenu(true);
        return result;
    }

    public void calculate() {
        String value1 = meting1EditText.getText().toString();
        String value2 = meting2EditText.getText().toString();

        Double meting1 = null;
        Double meting2 = null;
        if (!value1.equals("")) {
            try {
                meting1 = Double.parseDouble(value1);
            } catch (Exception ex) {
                // Do nothing
            }
        }
        if (!value2.equals("")) {
            try {
                meting2 = Double.parseDouble(value2);
            } catch (Exception ex) {
                // Do nothing
            }
        }

        // Clearing the description first means a message from an earlier result disappears when
        // the inputs become incomplete or equal the limit.
        verschilOmschrijvingTextView.setText(null);

        // If either measurement is missing, the allowed limit is shown in gray in place of a
        // result.
        if (meting1 == null || meting2 == null) {
            verschilTextView.setText(String.format("%.2f", verschil) + "%");
            verschilTextView.setTextColor(Color.GRAY);
        } else {
            // Example: measurements 100 and 103 give |3 / 100 × 100| = 3.00%. With an allowed 2.5
            // that is red, and with 5 it is green. A first measurement of 0 gives Infinity, which
            // shows red, or NaN when both are 0, which compares false both ways and ends up black.
            Double gemetenVerschil = Math.abs(((meting2 - meting1) / meting1) * 100.0);
            verschilTextView.setText(String.format("%.2f", gemetenVerschil) + "%");
            // The comparison uses the unrounded value, so 2.004 against a limit of 2.00 is red
            // even though both display as 2.00%.
            if (gemetenVerschil > verschil) {
                verschilTextView.setTextColor(Color.RED);
                verschilOmschrijvingTextView.setTextColor(Color.RED);
                verschilOmschrijvingTextView.setText(R.string.significantieVerschilOmschrijvingRood);
            } else if (gemetenVerschil < verschil) {
                verschilTextView.setTextColor(Color.GREEN);
                verschilOmschrijvingTextView.setTextColor(Color.GREEN);
                verschilOmschrijvingTextView.setText(R.string.significantieVerschilOmschrijvingGroen);
            } else {
                // Exactly equal to the limit, so the result turns black and no description is
                // shown.
                verschilTextView.setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                getActivity().getSupportFragmentManager().popBackStack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Like the other provision tools, this screen highlights the provisions tab whenever it
     * resumes.
     */
    @Override
    public void onResume() {
        ((NavigationActivity)getActivity()).selectTab(R.id.navigation_provisions);
        super.onResume();
    }
}

/*
 * Converts a value between two units with the factor passed in the arguments, showing the factor
 * and both unit labels. Editing the first field writes that value times the factor into the second
 * field, and editing the second writes its value divided by the factor into the first. Each
 * watcher detaches the other field's watcher while writing to it, so a change never comes back to
 * the field being typed in.
 */
package com.ixtadex.nvkc.fragments;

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

import java.util.Locale;

public class RecalculateFragment extends Fragment {

    //region Variables
    private EditText factor1EditText;
    private EditText factor2EditText;

    /**
     * Multiplier from the "factor" argument. Bundle.getDouble returns 0.0 when the key is absent.
     */
    private Double factor;
    //endregion

    //region Override
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.omrekening, container, false);

        Bundle arguments = getArguments();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.titelOmrekening);
        setHasOptionsMenu(true);

        // The arguments bundle must be present, since it is dereferenced here without a null
        // check.
        factor = arguments.getDouble("factor");
        ((TextView) result.findViewById(R.id.omrekeningFactorTextView)).setText(factor.toString());
        ((TextView) result.findViewById(R.id.omrekeningFactor1TextView)).setText(arguments.getString("factorLabel1"));
        ((TextView) result.findViewById(R.id.omrekeningFactor2TextView)).setText(arguments.getString("factorLabel2"));

        factor1EditText = result.findViewById(R.id.omrekeningFactor1EditText);
        // The listeners are fields rather than anonymous classes so the same instances can be
        // removed and added again while the other field is written.
        factor1EditText.addTextChangedListener(factor1Listener);
        factor2EditText = result.findViewById(R.id.omrekeningFactor2EditText);
        factor2EditText.addTextChangedListener(factor2Listener);

        return result;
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

    @Override
    public void onResume() {
        ((NavigationActivity)getActivity()).selectTab(R.id.navigation_provisions);
        super.onResume();
    }
    //endregion

    //region Listeners
    private final TextWatcher factor1Listener = new TextWatcher() {
        // Only afterTextChanged does any work; the other two methods exist because the TextWatcher
        // interface requires them.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString();
            Double result = null;
            if (!input.equals("")) {
                try {
                    // Example: with factor 2.5, input 4 gives 10.0000 in the second field. Results
                    // are written with a point, as parseDouble reads them back.
                    // Unparseable input leaves result null and clears the other field.
                    result = Double.parseDouble(s.toString()) * factor;
                } catch (Exception ex) {
                    // Do nothing
                }
            }

            // Without removing the listener, setText would fire factor2Listener, which would
            // rewrite this field and fire this listener again, on and on.
            factor2EditText.removeTextChangedListener(factor2Listener);
            factor2EditText.setText(result != null ? String.format(Locale.US, "%.4f", result) : "");
            factor2EditText.addTextChangedListener(factor2Listener);
        }
    };
    private final TextWatcher factor2Listener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: with factor 2.5, entering 10 here gives 4.0000 in the first field. An empty
            // or unparseable entry clears the first field.
            String input = s.toString();
            Double result = null;
            if (!input.equals("")) {
                try {
                    result = Double.parseDouble(s.toString()) / factor;
                } catch (Exception ex) {
                    // Do nothing
                }
            }

            // The same detach-and-reattach as in factor1Listener, so writing the first field does
            // not trigger a conversion back into this one.
            factor1EditText.removeTextChangedListener(factor1Listener);
            factor1EditText.setText(result != null ? String.format(Locale.US, "%.4f", result) : "");
            factor1EditText.addTextChangedListener(factor1Listener);

        }
    };
    //endregion
}

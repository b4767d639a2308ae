/*
 * Supplies currency suggestions to an autocomplete field, matching typed text against each
 * currency's valas string. A private copy of the full list is the search source. The filter
 * narrows the visible items to the matches, and each row shows the valas text. When a suggestion
 * is chosen, its valas becomes both the text put in the field and the value kept in idSelected.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.Currency;

import java.util.ArrayList;
import java.util.List;

public class ImeiAutoCompleteCurrencyAdapter extends ArrayAdapter<Currency> {
    private List<Currency> currencyListAll;
    /**
     * Package-access field that starts empty and holds the valas of the last converted suggestion.
     */
    String idSelected = "";

    public ImeiAutoCompleteCurrencyAdapter(Context context, List<Currency> currencyList) {
        super(context, 0, currencyList);
        // publishResults clears and refills the adapter's own items, so this copy keeps every
        // currency available for the next search.
        currencyListAll = new ArrayList<>(currencyList);
    }

    @Override
    public Filter getFilter() {
        return currencyFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_row, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.nama);
        Currency currencyModel = getItem(position);
        // The null check guards only the item; the row layout must contain R.id.nama or setText
        // would fail.
        if(currencyModel!=null){
            textView.setText(currencyModel.getValas());
        }

        return convertView;
    }

    private Filter currencyFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<Currency> suggestions = new ArrayList<>();
            // Null or empty text lists every currency, so clearing the field restores the full
            // dropdown.
            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(currencyListAll);
            } else {
                String filterPattern;
                if (constraint.toString().contains("-")){
                    // When a dash is present, only characters from index 6 onward are compared,
                    // wherever the dash sits. Such text shorter than six characters compares as
                    // empty and lists every currency.
                    filterPattern = constraint.toString().substring(Math.min(6, constraint.length()), constraint.length()).toUpperCase().trim();
                    for (Currency currency : currencyListAll) {
                        if (currency.getValas().toUpperCase().contains(filterPattern)) {
                            suggestions.add(currency);
                        }
                    }
                }else {
                    // Without a dash, the whole trimmed text is upper-cased and searched as a
                    // substring; for example, "usd " becomes "USD" and matches any valas
                    // containing it.
                    filterPattern = constraint.toString().toUpperCase().trim();
                    for (Currency currency : currencyListAll) {
                        if (currency.getValas().toUpperCase().contains(filterPattern)) {
                            suggestions.add(currency);
                        }
                    }
                }

            }
            results.values = suggestions;
            results.count = suggestions.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Runs on the UI thread and replaces the visible items with the suggestions, then
            // tells the dropdown to redraw.
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            Currency currency = (Currency) resultValue;
            // Unlike the other lookups, the stored value and the displayed text are the same valas
            // string.
            idSelected = currency.getValas();
            return idSelected;
        }
    };
}

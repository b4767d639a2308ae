/*
 * Offers storage capacity suggestions in an autocomplete field and keeps the code of the chosen
 * capacity for getKdKapasitas. The filter matches a lowercase substring of each capacity against a
 * private copy of the full list and publishes the matches as the visible items. Choosing a
 * suggestion stores its capacity code, and a later filter pass on typed text that narrows the list
 * replaces it with "nodata". The value read from getKdKapasitas therefore depends on which of
 * these two happened last.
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
import id.go.briratra.customer.model.IMEIKapasitasModel;

import java.util.ArrayList;
import java.util.List;

public class ImeiAutoCompleteKapasitasAdapter extends ArrayAdapter<IMEIKapasitasModel> {
    private List<IMEIKapasitasModel> kapasitasListAll;
    /**
     * Holds "" until something happens, then a capacity code or "nodata".
     */
    String idSelected = "";

    public ImeiAutoCompleteKapasitasAdapter(Context context, List<IMEIKapasitasModel> kapasitasList) {
        super(context, 0, kapasitasList);
        // Filtering clears and refills the adapter's own items, so this copy is the unchanging
        // search source, and its size is the bound that the "nodata" check compares against.
        kapasitasListAll = new ArrayList<>(kapasitasList);
    }

    @Override
    public Filter getFilter() {
        return kapasitasFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_row, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.nama);
        IMEIKapasitasModel model = getItem(position);
        // Only the text view is null-checked, so every position must hold a non-null model.
        if(textView!=null){
            textView.setText(model.getKapasitas());
        }

        return convertView;
    }

    private Filter kapasitasFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<IMEIKapasitasModel> suggestions = new ArrayList<>();
            // Empty text lists every capacity; publishResults then leaves idSelected alone because
            // its length check fails.
            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(kapasitasListAll);
            } else {
                String filterPattern;
                if (constraint.toString().contains("-")){
                    // The pattern is the text after the dash. For example, "16 - 32GB" gives
                    // "32gb".
                    filterPattern = constraint.toString().substring(constraint.toString().indexOf("-") + 1, constraint.length()).toLowerCase().trim();
                    for (IMEIKapasitasModel item : kapasitasListAll) {
                        if (item.getKapasitas().toLowerCase().contains(filterPattern)) {
                            suggestions.add(item);
                        }
                    }
                }else {
                    // Without a dash, the whole trimmed text is searched; for example, "64"
                    // matches any capacity whose text contains "64".
                    filterPattern = constraint.toString().toLowerCase().trim();
                    for (IMEIKapasitasModel item : kapasitasListAll) {
                        if (item.getKapasitas().toLowerCase().contains(filterPattern)) {
                            suggestions.add(item);
                        }
                    }
                }

            }
            results.values = suggestions;
            results.count = suggestions.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // The visible items are replaced first, and the "nodata" check below uses only the
            // filter result count and the full-list size.
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
            // Typed text that misses any capacity sets "nodata", even when others match, here on
            // the UI thread. getKdKapasitas returns it until a suggestion is chosen again.
            if (charSequence != null && charSequence.length() > 0 && results.count < kapasitasListAll.size()) {
                // For example, with 10 capacities, text matching 3 gives 3 < 10 and stores
                // "nodata"; text matching all 10 keeps the previous value.
                idSelected = "nodata";
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            IMEIKapasitasModel kapasitasModel = (IMEIKapasitasModel) resultValue;
            // The code is stored here while the capacity text goes into the field, so the field
            // shows the name and the adapter keeps the code.
            idSelected = kapasitasModel.getKdKapasitasHp();
            return kapasitasModel.getKapasitas();
        }
    };

    /**
     * Returns "", the code of the last chosen capacity, or "nodata", whichever was written last.
     */
    public String getKdKapasitas() {
        return (idSelected);
    }
}

/*
 * Offers phone type suggestions in an autocomplete field and keeps the code of the chosen type for
 * getKdTipe. The filter compares typed text, lower-cased, against the name of each type in a
 * private copy of the full list. The matches become the adapter's visible items. Choosing a
 * suggestion records its type code. Typed text that narrows the list below its full size replaces
 * that code with "nodata", so the value depends on which of the two happened last.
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
import id.go.briratra.customer.model.IMEITipeModel;

import java.util.ArrayList;
import java.util.List;

public class ImeiAutoCompleteTipeAdapter extends ArrayAdapter<IMEITipeModel> {
    private List<IMEITipeModel> tipeListAll;
    /**
     * Holds "" until a type is chosen or "nodata" is written.
     */
    String idSelected = "";

    public ImeiAutoCompleteTipeAdapter(Context context, List<IMEITipeModel> tipeList) {
        super(context, 0, tipeList);
        // Filtering clears and refills the adapter's own items, so this copy keeps every type for
        // later searches and supplies the full size compared in publishResults.
        tipeListAll = new ArrayList<>(tipeList);
    }

    @Override
    public Filter getFilter() {
        return tipeFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_row, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.nama);
        IMEITipeModel tipeModel = getItem(position);
        // Only the item is null-checked; the row layout must contain R.id.nama.
        if(tipeModel!=null){
            textView.setText(tipeModel.getTipe());
        }

        return convertView;
    }

    private Filter tipeFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<IMEITipeModel> suggestions = new ArrayList<>();
            // Null or empty text restores all types and does not touch idSelected, since
            // publishResults requires non-empty text.
            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(tipeListAll);
            } else {
                String filterPattern;
                if (constraint.toString().contains("-")){
                    // The pattern is the text after the dash. For example, "X - Pro"
                    // gives "pro" and matches only types containing "pro".
                    filterPattern = constraint.toString().substring(constraint.toString().indexOf("-") + 1, constraint.length()).toLowerCase().trim();
                    for (IMEITipeModel item : tipeListAll) {
                        if (item.getTipe().toLowerCase().contains(filterPattern)) {
                            suggestions.add(item);
                        }
                    }
                }else {
                    // Without a dash, the trimmed, lower-cased text is matched anywhere in the
                    // type name; for example, "note" matches any type containing "note".
                    filterPattern = constraint.toString().toLowerCase().trim();
                    for (IMEITipeModel item : tipeListAll) {
                        if (item.getTipe().toLowerCase().contains(filterPattern)) {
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
            // Runs on the UI thread and replaces the visible items before the "nodata" check,
            // which uses only the filter result count and the full-list size.
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
            // Typed text that misses any type sets "nodata", even when other types match. The
            // value stays until the next chosen suggestion replaces it.
            if (charSequence != null && charSequence.length() > 0 && results.count < tipeListAll.size()) {
                // For example, with 12 types and text matching 5, 5 < 12 stores "nodata"; text
                // matching all 12 leaves the earlier code.
                idSelected = "nodata";
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            IMEITipeModel tipeModel = (IMEITipeModel) resultValue;
            // The type code is stored here while the type name is returned for the field.
            idSelected = tipeModel.getKdTipeHp();
            return tipeModel.getTipe();
        }
    };

    /**
     * Returns "", the last chosen type code, or "nodata", whichever was written last.
     */
    public String getKdTipe() {
        return (idSelected);
    }
}

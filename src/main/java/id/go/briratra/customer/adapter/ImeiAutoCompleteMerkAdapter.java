/*
 * Offers phone brand suggestions in an autocomplete field and keeps the code of the chosen brand
 * for getKdMerkHp. A private copy of all brands is the search source. The filter finds brands
 * whose lowercase name contains the typed pattern and makes them the adapter's visible items.
 * Picking a suggestion stores its brand code. A later filter pass whose typed text leaves out any
 * brand overwrites that code with "nodata".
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
import id.go.briratra.customer.model.IMEIMerkModel;

import java.util.ArrayList;
import java.util.List;

public class ImeiAutoCompleteMerkAdapter extends ArrayAdapter<IMEIMerkModel> {
    private List<IMEIMerkModel> merkListAll;
    /**
     * Starts as "" and later holds either a brand code or "nodata".
     */
    String idSelected = "";

    public ImeiAutoCompleteMerkAdapter(Context context, List<IMEIMerkModel> merkList) {
        super(context, 0, merkList);
        // The adapter's own items are cleared and refilled on each filter pass, so this copy keeps
        // every brand for later searches and supplies the full count used in publishResults.
        merkListAll = new ArrayList<>(merkList);
    }

    @Override
    public Filter getFilter() {
        return gudangFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_row, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.nama);
        IMEIMerkModel imeiGudangModel = getItem(position);
        // The null check covers the item only; the row layout must provide R.id.nama.
        if(imeiGudangModel!=null){
            textView.setText(imeiGudangModel.getMerk());
        }

        return convertView;
    }

    private Filter gudangFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<IMEIMerkModel> suggestions = new ArrayList<>();
            // Empty text lists all brands, and publishResults keeps idSelected unchanged because
            // its length check fails.
            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(merkListAll);
            } else {
                String filterPattern;
                if (constraint.toString().contains("-")){
                    // The pattern starts just after the dash. For example, "A - Nokia"
                    // becomes "nokia".
                    filterPattern = constraint.toString().substring(constraint.toString().indexOf("-") + 1, constraint.length()).toLowerCase().trim();
                    for (IMEIMerkModel item : merkListAll) {
                        if (item.getMerk().toLowerCase().contains(filterPattern)) {
                            suggestions.add(item);
                        }
                    }
                }else {
                    // Without a dash, the whole trimmed, lower-cased text is the pattern; for
                    // example, "SAM" becomes "sam".
                    filterPattern = constraint.toString().toLowerCase().trim();
                    for (IMEIMerkModel item : merkListAll) {
                        if (item.getMerk().toLowerCase().contains(filterPattern)) {
                            suggestions.add(item);
                        }
                    }
                }

            }
            results.values = suggestions;
            results.count = suggestions.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and shows the new suggestions before the "nodata" check below.
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
            // Typed text that misses any brand writes "nodata", even when others match, so it
            // overrides the previous choice until a suggestion is picked again.
            if (constraint != null && constraint.length() > 0 && results.count < merkListAll.size()) {
                // For example, with 8 brands and text matching 2, 2 < 8 stores "nodata"; text
                // matching all 8 keeps the earlier value.
                idSelected = "nodata";
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            IMEIMerkModel imeiMerkModel = (IMEIMerkModel) resultValue;
            // The brand code is kept here while the brand name is returned as the text placed in
            // the field.
            idSelected = imeiMerkModel.getKdMerkHp();
            return imeiMerkModel.getMerk();
        }
    };

    /**
     * Returns "", the last chosen brand code, or "nodata", whichever was written last.
     */
    public String getKdMerkHp() {
        return (idSelected);
    }
}

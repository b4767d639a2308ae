/*
 * Supplies office suggestions to an autocomplete field and remembers which office code was last
 * picked. kantorFilter searches a private copy of the full office list, and publishResults swaps
 * the adapter's shown items for the matches. convertResultToString turns a chosen office into
 * "code - short name" text and stores its code. getKodeKantor then reports that code, or "nodata"
 * after a search with no matches.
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
import id.go.briratra.customer.model.ReferensiKantor;

import java.util.ArrayList;
import java.util.List;

public class ReferensiKantorAutoCompleteAdapter extends ArrayAdapter<ReferensiKantor> {

    /**
     * Holds "" at first. It becomes the office code when a suggestion is turned into text, and
     * "nodata" when a search finds no office.
     */
    String idSelected = "";

    /**
     * Copy of the full list taken at construction. Filtering always searches this copy, because
     * clear() in publishResults empties the adapter's shown items.
     */
    private  List<ReferensiKantor> referensiKantorList;

    public ReferensiKantorAutoCompleteAdapter(Context context, List<ReferensiKantor> referensiKantorlist) {
        super(context, 0, referensiKantorlist);
        this.referensiKantorList = new ArrayList<>(referensiKantorlist);
    }




    /**
     * Returns the same filter instance on every call, so idSelected is shared by all searches.
     */
    @Override
    public Filter getFilter() {
        return kantorFilter;
    }

    /**
     * Filter runs performFiltering off the UI thread; it reads only the copy and builds a new
     * list, leaving the adapter's items to publishResults.
     */
    private Filter kantorFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            FilterResults results = new FilterResults();
            List<ReferensiKantor> suggestionKantor = new ArrayList<>();

            // Null or empty text lists every office.
            if (charSequence == null || charSequence.length() == 0) {
                suggestionKantor.addAll(referensiKantorList);
            } else {
                String word;
                // Text with a dash is matched from the dash on, and only against the short name.
                // "001 - Abc" gives the word "abc", without the dash.
                if (charSequence.toString().contains("-")) {
                    word = charSequence.toString().substring(charSequence.toString().indexOf("-") + 1, charSequence.length()).toLowerCase().trim();
                    for (ReferensiKantor item : referensiKantorList) {
                        if (item.getNamaKantorPendek().toLowerCase().contains(word)) {
                            suggestionKantor.add(item);
                        }
                    }
                } else {
                    // Without a dash, the word is matched against the short name, the long name
                    // and the code, ignoring case. For example, "ab" matches any office whose code
                    // or either name contains "ab" in any case.
                    word = charSequence.toString().toLowerCase().trim();
                    for (ReferensiKantor item : referensiKantorList) {
                        if (item.getNamaKantorPendek().toLowerCase().contains(word) ||
                                item.getNamaKantorPanjang().toLowerCase().contains(word) ||
                                item.getKodeKantor().toLowerCase().contains(word)) {
                            suggestionKantor.add(item);
                        }
                    }
                }
            }

            results.values = suggestionKantor;
            results.count = suggestionKantor.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            clear();
            // The shown items become exactly the matches, in the order of the full list.
            addAll((List) filterResults.values);
            notifyDataSetChanged();
            // Recorded here, on the UI thread, only when the search found no office.
            if (filterResults.count == 0) {
                idSelected = "nodata";
            }

        }

        // Called by the widget when a suggestion is chosen. The returned text has the same "code -
        // short name" form that the dash branch of performFiltering handles.
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            ReferensiKantor referensiKantor = ((ReferensiKantor) resultValue);
            idSelected = referensiKantor.getKodeKantor();
            return referensiKantor.getKodeKantor() + " - " + referensiKantor.getNamaKantorPendek();
        }
    };

    /**
     * Returns "" before any choice, an office code, or "nodata", whichever was set last.
     */
    public String getKodeKantor() {
        return idSelected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses a recycled row view when one is given and inflates a new one only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_row, parent, false);
        }

        TextView textKantorPelabuhan = convertView.findViewById(R.id.nama);

        ReferensiKantor referensiKantor = getItem(position);
        // A null item leaves the row's previous text in place.
        if (referensiKantor != null) {
            textKantorPelabuhan.setText(referensiKantor.getKodeKantor() + " - " + referensiKantor.getNamaKantorPendek());
        }

        return convertView;
    }

}

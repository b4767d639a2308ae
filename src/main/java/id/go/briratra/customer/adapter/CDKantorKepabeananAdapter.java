/*
 * Supplies customs-office suggestions for an autocomplete field. Rows show each office's long
 * name, and filtering matches on that name. Choosing a suggestion puts the long name in the field
 * and remembers the office code for getKodeKantor. Filtering works on a private copy of the full
 * list because publishing results clears and refills the adapter's own list.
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
import id.go.briratra.customer.model.CDKantorPabeanModel;

import java.util.ArrayList;
import java.util.List;

public class CDKantorKepabeananAdapter extends ArrayAdapter<CDKantorPabeanModel> {

    private List<CDKantorPabeanModel> kantorPabeanList;
    String idSelected = "";

    public CDKantorKepabeananAdapter(Context context, List<CDKantorPabeanModel> country) {
        super(context, 0, country);
        // The copy keeps every office available for filtering after publishResults empties the
        // adapter's list.
        kantorPabeanList = new ArrayList<>(country);
    }

    @Override
    public Filter getFilter() {
        return kantorPabeanFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_row, parent, false);
        }
        TextView nama = convertView.findViewById(R.id.nama);
        CDKantorPabeanModel kantorPabeanModel = getItem(position);
        if(nama != null) {
            nama.setText(kantorPabeanModel.getNamaKantorPanjang());
        }
        return convertView;
    }

    private Filter kantorPabeanFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<CDKantorPabeanModel> suggestion = new ArrayList<>();
            // A null or empty query returns every office.
            if (constraint == null || constraint.length() == 0){
                suggestion.addAll(kantorPabeanList);
            } else {
                // When the query contains a dash, only the text after the first dash is matched.
                // For example, "X - Harbour" filters on "harbour", so text in a "code - name" form
                // still finds the office by its name.
                if (constraint.toString().contains("-")) {
                    String filterPattern = constraint.toString().substring(constraint.toString().indexOf("-") + 1, constraint.length()).toLowerCase().trim();
                    for (CDKantorPabeanModel item : kantorPabeanList){
                        if (item.getNamaKantorPanjang().toLowerCase().contains(filterPattern)) {
                            suggestion.add(item);
                        }
                    }
                } else {
                    // Without a dash, the whole trimmed, lower-cased query is the substring
                    // searched for in each lower-cased long name.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (CDKantorPabeanModel item : kantorPabeanList){
                        if (item.getNamaKantorPanjang().toLowerCase().contains(filterPattern)) {
                            suggestion.add(item);
                        }
                    }
                }
            }

            results.values = suggestion;
            results.count = suggestion.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            addAll ((List) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultvalue) {
            idSelected = ((CDKantorPabeanModel)resultvalue).getKodeKantor();
            return ((CDKantorPabeanModel)resultvalue).getNamaKantorPanjang();
        }
    };

    /**
     * Returns "" until the first selection, and after that the code of the most recently converted
     * office.
     */
    public String getKodeKantor() {
        return idSelected;
    }
}

/*
 * Feeds an autocomplete text field with country entries, showing each entry's country name in an
 * inflated row and narrowing the list as the user types. The constructor copies the given list, so
 * filtering always searches the full set while the adapter's own displayed items are cleared and
 * refilled with each result. When the widget turns a chosen entry into text, the adapter records
 * that entry's country code, and getKdNegara returns it; until then it returns an empty string.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.CDKewarganegaraanModel;

import java.util.ArrayList;
import java.util.List;

public class CDKewarganegaraanAdapter extends ArrayAdapter<CDKewarganegaraanModel> {

    /**
     * Full, unfiltered copy taken in the constructor; the filter searches only this copy, so later
     * changes to the caller's list are not seen here.
     */
    private List<CDKewarganegaraanModel> kewarganegaraanModelList;
    /**
     * Set only in convertResultToString, so it holds the code of the last entry the widget
     * converted to text.
     */
    String idSelected = "";

    public CDKewarganegaraanAdapter(@NonNull Context context, @NonNull List<CDKewarganegaraanModel> objects) {
        super(context, 0, objects);
        kewarganegaraanModelList = new ArrayList<>(objects);
    }

    @Override
    public Filter getFilter() {
        return kewarganegaraanFilter;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_row, parent, false);
        }

        TextView nama = (TextView) convertView.findViewById(R.id.nama);
        CDKewarganegaraanModel epIdentitas = getItem(position);

        if(nama != null){
            nama.setText(epIdentitas.getNamaNegara());
        }

        return convertView;
    }

    private Filter kewarganegaraanFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<CDKewarganegaraanModel> suggestions = new ArrayList<>();

            // Null or empty text restores every entry, so clearing the field shows the whole list
            // again.
            if(constraint != null && constraint.length() != 0){
                // With a hyphen, only the text after the first hyphen is matched, lowercased and
                // trimmed; for example "ID - Indonesia" searches for "indonesia".
                if (constraint.toString().contains("-")){
                    String filterPattern = constraint.toString().substring(constraint.toString().indexOf("-") + 1, constraint.length()).toLowerCase().trim();
                    for(CDKewarganegaraanModel suggestion : kewarganegaraanModelList){
                        if(suggestion.getNamaNegara().toLowerCase().contains(filterPattern)){
                            suggestions.add(suggestion);
                        }
                    }
                }else {
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for(CDKewarganegaraanModel suggestion : kewarganegaraanModelList){
                        if(suggestion.getNamaNegara().toLowerCase().contains(filterPattern)){
                            suggestions.add(suggestion);
                        }
                    }
                }
            }else{
                suggestions.addAll(kewarganegaraanModelList);
            }

            results.values = suggestions;
            results.count = suggestions.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the displayed items with the filter result; the unfiltered copy is left
            // untouched.
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            CDKewarganegaraanModel e = (CDKewarganegaraanModel) resultValue;
            // Converting a result records its code as a side effect, which is what getKdNegara
            // later reports.
            idSelected = e.getKodeNegara();
            return e.getNamaNegara();
        }
    };

    public String getKdNegara(){
        return idSelected;
    }
}

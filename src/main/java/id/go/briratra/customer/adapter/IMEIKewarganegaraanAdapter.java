/*
 * Feeds an autocomplete dropdown with country entries and remembers the UN code of the entry the
 * user picks. The constructor keeps a private copy of the full list. The filter matches typed text
 * against that copy and replaces the adapter's visible items with the matches, and each row shows
 * the country name. When the widget turns a chosen suggestion into text, convertResultToString
 * stores that country's code, which getKdNegara later returns.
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
import id.go.briratra.customer.model.IMEIKewarganegaraanModel;

import java.util.ArrayList;
import java.util.List;

public class IMEIKewarganegaraanAdapter extends ArrayAdapter<IMEIKewarganegaraanModel> {
    private List<IMEIKewarganegaraanModel> kewarganegaraanList;
    /**
     * Starts empty, so getKdNegara returns "" until a suggestion has been converted; package
     * access lets classes in the same package read it directly.
     */
    String idSelected = "";

    public IMEIKewarganegaraanAdapter(Context context,  List<IMEIKewarganegaraanModel> kewarganegaraanList) {
        super(context, 0, kewarganegaraanList);
        // Filtering clears and refills the adapter's own items, so this copy keeps every country
        // available as the search source for later keystrokes.
        this.kewarganegaraanList = new ArrayList<>(kewarganegaraanList);
    }

    @Override
    public Filter getFilter() {
        return kewarganegaraanFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_row, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.nama);
        IMEIKewarganegaraanModel model = getItem(position);
        // Only the text view is null-checked, so getItem must return a non-null model at every
        // shown position.
        if(textView!=null){
            textView.setText(model.getCountryName());
        }

        return convertView;
    }

    private Filter kewarganegaraanFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<IMEIKewarganegaraanModel> suggestions = new ArrayList<>();
            // Null or empty text restores the complete list, so clearing the field shows every
            // country again.
            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(kewarganegaraanList);
            } else {
                String filterPattern;
                // Only text after the first dash is searched, case-insensitively, as a substring
                // of the country name; for example, "ID - Indo" gives "indo".
                if (constraint.toString().contains("-")){
                    filterPattern = constraint.toString().substring(constraint.toString().indexOf("-") + 1, constraint.length()).toLowerCase().trim();
                    for (IMEIKewarganegaraanModel item : kewarganegaraanList) {
                        if (item.getCountryName().toLowerCase().contains(filterPattern)) {
                            suggestions.add(item);
                        }
                    }
                }else {
                    filterPattern = constraint.toString().toLowerCase().trim();
                    for (IMEIKewarganegaraanModel item : kewarganegaraanList) {
                        if (item.getCountryName().toLowerCase().contains(filterPattern)) {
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
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Runs on the UI thread and swaps the visible items for the suggestions;
            // notifyDataSetChanged makes the dropdown redraw with them.
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            IMEIKewarganegaraanModel selectedModel = (IMEIKewarganegaraanModel) resultValue;
            // This is the only place the selected code is recorded, so typing without picking a
            // suggestion leaves the previous value.
            idSelected = selectedModel.getCountryUnCode();
            return selectedModel.getCountryName();
        }
    };

    public String getKdNegara() {
        // Writes the current code to standard output on every call.
        System.out.println(" getkdNegara : "+idSelected);
        return idSelected;
    }
}

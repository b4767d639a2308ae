/*
 * Supplies family-relationship suggestions for an autocomplete field. Each CDHubKeluargaModel is
 * shown as its Indonesian and English descriptions joined by " / ". Filtering runs over a private
 * copy of the full list, and publishing a result replaces the adapter's visible items. When a
 * suggestion is chosen, its combined display text is stored so that getKdKeluarga can return it.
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
import id.go.briratra.customer.model.CDHubKeluargaModel;

import java.util.ArrayList;
import java.util.List;

public class CDHubKeluargaAdapter extends ArrayAdapter<CDHubKeluargaModel>{
    private List<CDHubKeluargaModel> hubKeluargaModelList;
    String idSelected = "";

    public CDHubKeluargaAdapter(Context context, List<CDHubKeluargaModel> country) {
        super(context, 0, country);
        // The list is copied because publishResults clears and refills the adapter's own list. The
        // copy keeps the full set for the next filter pass.
        hubKeluargaModelList = new ArrayList<>(country);
    }

    @Override
    public Filter getFilter() {
        return hubKeluargaFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_row, parent, false);
        }
        TextView nama = convertView.findViewById(R.id.nama);
        CDHubKeluargaModel hubKeluargaModel = getItem(position);
        if(hubKeluargaModel != null) {
            nama.setText(hubKeluargaModel.getUraian() + " / " + hubKeluargaModel.getUraianEng());
        }
        return convertView;
    }

    private Filter hubKeluargaFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<CDHubKeluargaModel> suggestion = new ArrayList<>();
            // A null or empty query restores every item. Otherwise the query is lower-cased and
            // trimmed, so " WIFE " becomes "wife", and an item matches when either description
            // contains it, ignoring case.
            if (constraint == null || constraint.length() == 0){
                suggestion.addAll(hubKeluargaModelList);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (CDHubKeluargaModel item : hubKeluargaModelList){
                    if (item.getUraian().toLowerCase().contains(filterPattern) || item.getUraianEng().toLowerCase().contains(filterPattern)) {
                        suggestion.add(item);
                    }
                }
            }

            results.values = suggestion;
            results.count = suggestion.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the UI thread after performFiltering. clear and addAll change the
            // adapter's list in place, which is why the separate full copy is needed.
            clear();
            addAll ((List) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The widget calls this when it turns a chosen item into text. The same combined
            // string becomes idSelected, so getKdKeluarga returns descriptive text, not a code.
            idSelected = ((CDHubKeluargaModel) resultValue).getUraian()+" / "+((CDHubKeluargaModel) resultValue).getUraianEng();
            return idSelected;
        }
    };

    /**
     * Returns "" until a suggestion has been converted, and after that the most recently converted
     * one.
     */
    public String getKdKeluarga() {
        return idSelected;
    }
}

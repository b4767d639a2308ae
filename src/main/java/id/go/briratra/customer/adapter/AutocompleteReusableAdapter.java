/*
 * Supplies suggestions for an auto-complete field from a fixed list of ReusableModelForReference
 * items, and param picks both the matching rule and the text shown. The constructor copies the
 * items into a master list but gives the base ArrayAdapter nothing, so rows appear only after the
 * Filter runs. performFiltering builds suggestions from the master list, and publishResults swaps
 * them into the adapter for getView to render. convertResultToString turns a picked item into
 * field text and records its kode for getId.
 */
package id.go.briratra.customer.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.ReusableModelForReference;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteReusableAdapter extends ArrayAdapter<List<ReusableModelForReference>> {
    /**
     * Master copy that every filter pass reads; nothing modifies it after construction.
     */
    List<ReusableModelForReference> list;
    List<ReusableModelForReference> suggestions = new ArrayList<>();
    ProgressDialog dialog;
    String param;
    /**
     * Kode of the last result passed to convertResultToString; it stays empty until one is
     * converted.
     */
    String idSelected = "";

    public AutocompleteReusableAdapter(Context context, int textViewResourceId, List<ReusableModelForReference> listAll, String param) {
        super(context, textViewResourceId);

        // copy all the references into a master list
        this.list = new ArrayList<>(listAll);
        this.param = param;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread, so
     * suggestions are built off the UI thread and applied to the adapter afterwards.
     */
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();


            if (constraint != null && constraint.length() != 0) {
                // For valuta and kantor_pabean_dtg, typed text narrows nothing and every master
                // item is offered.
                if(param.equals("valuta") || param.equals("kantor_pabean_dtg")) {
                    suggestions = new ArrayList<>();

                    suggestions.addAll(list);
                } else {
                    suggestions = new ArrayList<>();
                    // Case-insensitive substring match on uraian after trimming: typing " Rup "
                    // becomes "rup" and keeps an item whose uraian is "Rupiah".
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ReusableModelForReference customer : list) {
                        if (customer.getUraian().toLowerCase().contains(filterPattern)) {
                            suggestions.add(customer);
                        }
                    }
                }
            } else {
                // With null or empty text, every param gets the full master list.
                if(param.equals("valuta") || param.equals("kantor_pabean_dtg")) {
                    suggestions = new ArrayList<>();
                } else {
                    suggestions = new ArrayList<>();
                }
                suggestions.addAll(list);
            }

            filterResults.values = suggestions;
            filterResults.count = suggestions.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // Replaces the adapter's contents wholesale, so rows never pile up across filter
            // passes.
            clear();
            if (results.values != null) {
                addAll((List) results.values);
            }
            notifyDataSetChanged();
        }



        @Override
        public CharSequence convertResultToString(Object resultValue) {
            ReusableModelForReference customer = (ReusableModelForReference) resultValue;
            String str = customer.getUraian();
            String str2 = customer.getAdditionalField();
            idSelected = customer.getKode();

            // Both kantor_pabean params put additionalField into the field and every other param
            // puts uraian, the same choice getView makes for row text.
            if(param.equals("kantor_pabean_brkt") || param.equals("kantor_pabean_dtg")) {
                return str2;
            } else {
                return str;
            }
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
            convertView = mLayoutInflater.inflate(R.layout.autocomplete_row, parent, false);
        }

        TextView customer = (TextView)convertView.findViewById(R.id.nama);
        ReusableModelForReference customerObj = (ReusableModelForReference) getItem(position);

        if(customerObj != null) {
            if(param.equals("kantor_pabean_brkt") || param.equals("kantor_pabean_dtg")) {
                customer.setText(customerObj.getAdditionalField());
            } else {
                customer.setText(customerObj.getUraian());
            }

        }

        return convertView;
    }

    public String getId() {
        return idSelected;
    }
}

/*
 * Shows a list of ResponPib records in a RecyclerView, one list_respon_pib row per record, and
 * opens DetailResponActivity when a row is tapped. onCreateViewHolder inflates a row, and the
 * holder looks up its views once. onBindViewHolder then copies seven fields of the record at that
 * position into the text views. The tap handler reads the sequence and type back from those text
 * views, so the detail screen receives whatever the row currently shows.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.DetailResponActivity;
import id.go.briratra.customer.model.ResponPib;

import java.util.ArrayList;
import java.util.List;

public class ResponPibAdapter extends RecyclerView.Adapter<ResponPibAdapter.ResponViewHolder>{

    private Context ctx;
    /**
     * The caller's list is held directly rather than copied, so later changes to it show after a
     * refresh; a null list shows as an empty list.
     */
    private List<ResponPib> responPibList;

    public ResponPibAdapter(Context mContext, List<ResponPib> messages){
        responPibList = new ArrayList<>();
        this.ctx = mContext;
        this.responPibList = messages;
    }

    @NonNull
    @Override
    public ResponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.list_respon_pib, parent, false);
        ResponViewHolder rHolder = new ResponViewHolder(view);
        return rHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ResponViewHolder holder, int position) {
        ResponPib pib = responPibList.get(position);

        holder.txtCar.setText(pib.getCar());
        holder.txtNmRespon.setText(pib.getNmRespon());
        holder.txtImportir.setText(pib.getNmImp());
        holder.txtPpjk.setText(pib.getNmPpjk());
        // The send time gets an "@" prefix; for example, a value of "10:15" is shown as "@10:15".
        holder.txtWkKirim.setText("@" + pib.getWkKirim());
        holder.txtSeqRespon.setText(pib.getSeqRespon());
        holder.txtJnsRespon.setText(pib.getJnsRespon());
    }

    @Override
    public int getItemCount() {
        // With no list the adapter reports zero rows instead of throwing on size().
        if (responPibList != null) {
            return responPibList.size();
        }
        return 0;
    }

    public class ResponViewHolder extends RecyclerView.ViewHolder{
        TextView txtCar, txtNmRespon, txtImportir, txtPpjk, txtWkKirim, txtSeqRespon, txtJnsRespon;
        public LinearLayout llRespon;

        ResponViewHolder(View itemView){
            super(itemView);
            txtCar = itemView.findViewById(R.id.txtCar);
            txtNmRespon = itemView.findViewById(R.id.txtNmRespon);
            txtImportir = itemView.findViewById(R.id.txtImportir);
            txtPpjk = itemView.findViewById(R.id.txtPpjk);
            txtWkKirim = itemView.findViewById(R.id.txtWkKirim);
            txtSeqRespon = itemView.findViewById(R.id.txtSeqRespon);
            txtJnsRespon = itemView.findViewById(R.id.txtJnsRespon);
            llRespon = itemView.findViewById(R.id.llRespon);

            // The handler is attached once per holder, not on each bind, and reads the text views
            // only at click time, so a recycled holder sends the values of the record it was last
            // bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), DetailResponActivity.class);
                    intent.putExtra("seqRespon", txtSeqRespon.getText().toString());
                    // kdJenisData is always "1" for taps from this list.
                    intent.putExtra("kdJenisData", "1");
                    intent.putExtra("kdJenisRespon", txtJnsRespon.getText().toString());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's
                    // context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

}

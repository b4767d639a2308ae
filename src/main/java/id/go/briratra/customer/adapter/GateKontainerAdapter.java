/*
 * Binds containers into rows, showing ID, police number, gate time and gate NIP, and changes
 * labels, values and tap handling according to the mode string jenisTpb. The gate-in and gate-out
 * modes, and their variants prefixed with the qr string, read the matching gate-in or gate-out
 * fields. The pros_stuff mode shows dashes, and the pros_bongkar mode uses the gate-in fields. In
 * the plain gate-in and gate-out modes, a container that already has a gate time is greyed, and
 * tapping it shows a notice instead of reaching the listener. Timestamps are reformatted through
 * Utils by waktuGate.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.Kontainer;
import id.go.briratra.customer.utils.Utils;

import java.util.Date;
import java.util.List;

public class GateKontainerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Kontainer> kontainerList;
    protected GateKontainerAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Mode that selects labels and tap behaviour. The one-argument constructor sets it to the
     * empty string.
     */
    private String jenisTpb;
    Context context;

    /**
     * Holds the Date parsed by the most recent waktuGate call; each call overwrites it.
     */
    private Date tanggalGate;

    public void setOnItemClickListener(final GateKontainerAdapter.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public GateKontainerAdapter(Context context, List<Kontainer> kontainerList, String jenisTpb) {
        this.context = context;
        this.kontainerList = kontainerList;
        this.jenisTpb = jenisTpb;
    }

    public GateKontainerAdapter(List<Kontainer> kontainerList) {
        this.kontainerList = kontainerList;
        this.jenisTpb = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gate_row_kontainer, parent, false);
        return new GateKontainerAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Kontainer doc = kontainerList.get(position);
        final GateKontainerAdapter.MyViewHolder vItem = (GateKontainerAdapter.MyViewHolder) holder;
        // The one-argument constructor leaves context unset, so it is taken from the row view on
        // first bind. The mode comparisons and the toast below need it for getString.
        if (context == null) context = holder.itemView.getContext();
        vItem.tvId.setText(doc.getIdKontainer());
        vItem.tvNoPol.setText(doc.getNomorPolisi());
        // Rows are recycled, so the default background and the listener-forwarding click handler
        // are restored first. A branch below may then grey the row or replace the handler.
        vItem.llDoc.setBackground(vItem.defaultBackground);

        vItem.llDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read when the tap happens, so the reported position
                    // follows moves made after binding.
                    mOnItemClickListener.onItemClick(v, doc, vItem.getAdapterPosition());
                }
            }
        });

        if (jenisTpb.equals("gate-in")) {
            vItem.tvWaktu.setText("Waktu Gate In");
            vItem.nipTitle.setText("NIP Gate In");
            String nipGate = "-";
            // Missing values arrive as the text "null", not as a Java null. The code compares
            // against that literal and shows a dash instead.
            if (!doc.getNipGateIn().equals("null"))  nipGate = doc.getNipGateIn();
            else nipGate = "-";
            vItem.tv_nipGate.setText(nipGate);
            if (doc.getWaktuGateIn().equals("null")) {
                vItem.tv_wktGate.setText("-");
            } else {
                String waktuGate = waktuGate(doc.getWaktuGateIn());
                vItem.tv_wktGate.setText(waktuGate);

                // A recorded gate time means the row turns grey and taps show the alert_datastatis
                // message instead of calling the item listener.
                vItem.llDoc.setBackgroundColor(Color.parseColor("#FFEAE8E8"));
                vItem.llDoc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(v.getContext(), context.getString(R.string.alert_datastatis), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } else if (jenisTpb.equals("gate-out")) {
            vItem.tvWaktu.setText("Waktu Gate Out");
            vItem.nipTitle.setText("NIP Gate Out");
            String nipGate = "-";
            if (!doc.getNipGateOut().equals("null")) nipGate = doc.getNipGateOut();
            else nipGate = "-";
            vItem.tv_nipGate.setText(nipGate);
            if (doc.getWaktuGateOut().equals("null")) {
                vItem.tv_wktGate.setText("-");
            } else {
                String waktuGate = waktuGate(doc.getWaktuGateOut());
                vItem.tv_wktGate.setText(waktuGate);

                vItem.llDoc.setBackgroundColor(Color.parseColor("#FFEAE8E8"));
                vItem.llDoc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(v.getContext(), context.getString(R.string.alert_datastatis), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } else if (jenisTpb.equals(context.getString(R.string.pros_stuff))) {
            vItem.tvWaktu.setText("Waktu Gate");
            vItem.tv_wktGate.setText("-");
            vItem.nipTitle.setText("NIP Gate");
            vItem.tv_nipGate.setText("-");
        } else if (jenisTpb.equals(context.getString(R.string.pros_bongkar))) {
            vItem.tvWaktu.setText("Waktu Gate In");
            String waktuGate;
            if (doc.getWaktuGateIn().equals("null")) waktuGate = "-";
            else waktuGate = waktuGate(doc.getWaktuGateIn());
            vItem.tv_wktGate.setText(waktuGate);

            vItem.nipTitle.setText("NIP Gate In");
            String nipGate = "-";
            if (!doc.getNipGateIn().equals("null")) nipGate = doc.getNipGateIn();
            vItem.tv_nipGate.setText(nipGate);
        } else if (jenisTpb.equals(context.getString(R.string.qr) + "gate-in")) {
            vItem.tvWaktu.setText("Waktu Gate In");
            vItem.nipTitle.setText("NIP Gate In");
            String nipGate = "-";
            if (!doc.getNipGateIn().equals("null"))  nipGate = doc.getNipGateIn();
            else nipGate = "-";
            vItem.tv_nipGate.setText(nipGate);

            String waktuGate;
            if (doc.getWaktuGateIn().equals("null")) waktuGate = "-";
            else waktuGate = waktuGate(doc.getWaktuGateIn());

            vItem.tv_wktGate.setText(waktuGate);
            // The empty statement after the if means the grey background is applied only when a
            // gate-in time exists.
            if (doc.getWaktuGateIn().equals("null")); else vItem.llDoc.setBackgroundColor(Color.parseColor("#FFEAE8E8"));
        } else if (jenisTpb.equals(context.getString(R.string.qr) + "gate-out")) {
            vItem.tvWaktu.setText("Waktu Gate Out");
            vItem.nipTitle.setText("NIP Gate Out");
            String nipGate = "-";
            if (!doc.getNipGateOut().equals("null")) nipGate = doc.getNipGateOut();
            else nipGate = "-";
            vItem.tv_nipGate.setText(nipGate);

            String waktuGate;
            if (doc.getWaktuGateOut().equals("null")) waktuGate = "-";
            else waktuGate = waktuGate(doc.getWaktuGateOut());

            vItem.tv_wktGate.setText(waktuGate);
            if (doc.getWaktuGateOut().equals("null")); else vItem.llDoc.setBackgroundColor(Color.parseColor("#FFEAE8E8"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        if (kontainerList != null) return kontainerList.size();
        else return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Kontainer obj, int pos);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvId;
        TextView tvNoPol;
        TextView tv_wktGate;
        TextView tv_nipGate;
        LinearLayout llDoc;
        TextView tvWaktu, nipTitle;
        Drawable defaultBackground;

        MyViewHolder(View v) {
            super(v);
            tvId = v.findViewById(R.id.tv_id_kontainer);
            tv_wktGate = v.findViewById(R.id.tv_wktGate);
            tvNoPol = v.findViewById(R.id.tv_no_polisi);
            tv_nipGate = v.findViewById(R.id.tv_nipGate);
            llDoc = v.findViewById(R.id.ll_doc);
            // Captured once from the inflated layout so that onBindViewHolder can undo a grey
            // background set for an earlier item.
            defaultBackground = llDoc.getBackground();
            tvWaktu = v.findViewById(R.id.tv_waktu);
            nipTitle = v.findViewById(R.id.nipTitle);
        }
    }

    /**
     * Parses the incoming timestamp with parseStringToDateTimeSlashed and formats it back with
     * parseDateTimeToStringSlashed. The parsed Date is also kept in tanggalGate.
     */
    private String waktuGate(String gate) {
        String g = null;

        tanggalGate = Utils.parseStringToDateTimeSlashed(gate);
        g = Utils.parseDateTimeToStringSlashed(tanggalGate);

        return g;
    }
}

package id.go.briratra.customer.adapter;

/**
 * What the inbox list tells its host.
 */
public class InboxAdapter {

    public interface InboxAdapterListener {
        void onMessageRowClicked(int position);
    }
}

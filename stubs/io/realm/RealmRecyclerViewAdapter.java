// Stand-in for Realm's io.realm.RealmRecyclerViewAdapter (android-adapters): a RecyclerView.Adapter
// over an OrderedRealmCollection. With autoUpdate it redraws whenever the RealmResults it shows change.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmObject, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private final boolean autoUpdate;
    /**
     * Every change redraws the whole list; the real adapter sends item-level range notifications.
     */
    private final RealmChangeListener<RealmResults<T>> listener = results -> notifyDataSetChanged();
    private OrderedRealmCollection<T> data;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        this.data = data;
        // Listens from construction; the real adapter registers on attach to a RecyclerView.
        listen(true);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int index) {
        return data != null && index >= 0 && index < data.size() ? data.get(index) : null;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        listen(false);
        this.data = data;
        listen(true);
        notifyDataSetChanged();
    }

    private void listen(boolean add) {
        if (autoUpdate && data instanceof RealmResults) {
            RealmResults<T> results = (RealmResults<T>) data;
            if (add) {
                results.addChangeListener(listener);
            } else {
                results.removeChangeListener(listener);
            }
        }
    }
}

/*
 * Shows subjects from a Realm collection as rows with a localized name, and reports a tapped
 * subject's id and shown name to SubjectListListener. The holder finds its two views with
 * findViewById, while Realm auto-update and stable ids taken from the subject id keep the rows in
 * step with the data.
 */
package com.zalvario.schoolbookslevel_8.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.schoolbookslevel_8.R;
import com.zalvario.schoolbookslevel_8.api.model.SubjectModel;
import com.zalvario.schoolbookslevel_8.utils.UtilsGetLocaleText;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class SubjectListAdapter
        extends RealmRecyclerViewAdapter<SubjectModel, SubjectListAdapter.SubjectViewHolder> {
    private SubjectListListener listener;

    public SubjectListAdapter(OrderedRealmCollection<SubjectModel> data, SubjectListListener listener) {
        super(data, true);
        this.listener = listener;
        setHasStableIds(true);
    }

    public void updateList(OrderedRealmCollection<SubjectModel> list) {
        updateData(list);
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_subject, viewGroup, false);

        return new SubjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        SubjectModel item = getItem(position);
        holder.data = item;

        // Picks the text from the name and the two label fields through UtilsGetLocaleText.
        holder.tv_name_subject.setText(UtilsGetLocaleText.getLocalText(item.getName(),
                item.getLabel_ru(), item.getLabel_ua()));

        holder.rv_row_item_recycler_subject.setOnClickListener(v -> {
            if (listener != null) {
                // The title passed on is read back from the TextView and trimmed, so it is the
                // localized text on screen, not the raw name.
                listener.updateListBooks(item.getId(), holder.tv_name_subject.getText().toString().trim());
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // The subject id serves as the stable id, so ids must be unique in the collection.
        return getItem(position).getId();
    }

    public interface SubjectListListener {
        void updateListBooks(long id, String title);
    }

    class SubjectViewHolder extends RecyclerView.ViewHolder {
        public SubjectModel data;
        TextView tv_name_subject;
        View rv_row_item_recycler_subject;

        SubjectViewHolder(View view) {
            super(view);
            // findViewById returns null rather than failing when the layout lacks an id, unlike
            // the ButterKnife lookups used elsewhere.
            tv_name_subject = view.findViewById(R.id.tv_name_subject);
            rv_row_item_recycler_subject = view.findViewById(R.id.rv_row_item_recycler_subject);
        }
    }
}

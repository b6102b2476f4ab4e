/*
 * Shows books stored in Realm in a RecyclerView and opens a tapped book in PDF_Activity. initViews
 * opens a Realm instance and builds the adapter. Each onStart reruns the query through updateList
 * with the last subject id, and onDestroyView closes Realm. Until the first updateList call, the
 * adapter holds an unsorted async query of every book.
 */
package com.zalvario.schoolbookslevel_8.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvario.schoolbookslevel_8.App;
import com.zalvario.schoolbookslevel_8.R;
import com.zalvario.schoolbookslevel_8.api.model.BookModel;
import com.zalvario.schoolbookslevel_8.ui.activity.PDF_Activity;
import com.zalvario.schoolbookslevel_8.ui.adapter.BookListAdapter;
import com.zalvario.schoolbookslevel_8.utils.CONSTANTs;

import io.realm.Realm;
import io.realm.RealmResults;

public class ListBooksFragment extends BaseFragment {

    @BindView(R.id.rv_base_book)
    public RecyclerView rv_base_book;

    /**
     * Current query result shown by the adapter; updateList replaces it.
     */
    private RealmResults<BookModel> bookModelDbRealmResults;

    /**
     * Opened in initViews and closed in onDestroyView, so it is only usable while the view exists.
     */
    private Realm realm;

    public LinearLayoutManager linearLayoutManager;
    public BookListAdapter adapter;
    /**
     * Last subject filter. It starts at 0, so the first onStart lists every book.
     */
    private long subject_id;

    @Override
    int getResLayout() {
        return R.layout.fragment_base_list_books;
    }

    @Override
    void initViews(View viewFragment) {
        realm = Realm.getDefaultInstance();
        bookModelDbRealmResults = realm.where(BookModel.class).findAllAsync();

        // The click callback gets the book's url and whether it is stored locally, and picks the
        // read mode from that: SHOW_SAVED_PDF for a saved book, FULL_PDF otherwise.
        adapter = new BookListAdapter(getActivity(), bookModelDbRealmResults, (url, isSaved) -> {
            Intent intent = new Intent(App.getContext(), PDF_Activity.class);
            intent.putExtra(CONSTANTs.EXTRA_URL, url);
            if (isSaved) {
                intent.putExtra(CONSTANTs.EXTRA_TYPE_READ_PDF, CONSTANTs.ReadFileEnum.SHOW_SAVED_PDF.getPreview_pdf());
            } else {
                intent.putExtra(CONSTANTs.EXTRA_TYPE_READ_PDF, CONSTANTs.ReadFileEnum.FULL_PDF.getPreview_pdf());
            }
            // Needed because the activity is started from the application context rather than from
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        }, false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_base_book.setLayoutManager(linearLayoutManager);
        rv_base_book.setAdapter(adapter);
        rv_base_book.setHasFixedSize(true);
        rv_base_book.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-queries on every start, so books changed while the fragment was stopped appear again
        // with the current filter.
        updateList(subject_id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases this fragment's Realm instance; the next initViews opens a new one.
        realm.close();
    }

    /**
     * Must only be called after initViews, because it uses realm and adapter. A positive id
     * filters by subject_id, and zero or a negative id shows every book. In both cases the list is
     * sorted by name and read synchronously. Example: updateList(3) shows only books with
     * subject_id 3, A to Z; updateList(0) shows all of them.
     */
    public void updateList(long subject_id) {
        this.subject_id = subject_id;
        if (subject_id > 0) {
            bookModelDbRealmResults = realm.where(BookModel.class).equalTo("subject_id", subject_id).sort("name").findAll();
        } else {
            bookModelDbRealmResults = realm.where(BookModel.class).sort("name").findAll();
        }
        adapter.updateList(bookModelDbRealmResults);
    }
}

/*
 * Lists the books marked as saved in the local Realm database and opens a chosen one in
 * PDF_Activity. The list comes from an asynchronous Realm query that is shared by the adapter and
 * a change listener. The listener shows or hides the empty-list text whenever the results load or
 * change. The Realm instance is opened in onCreate and closed in onDestroy, after the listener is
 * removed. Going back, from the toolbar icon or the system button, requests an interstitial ad
 * before leaving.
 */
package com.zalvario.schoolbookslevel_8.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvario.schoolbookslevel_8.App;
import com.zalvario.schoolbookslevel_8.R;
import com.zalvario.schoolbookslevel_8.ads.Ads;
import com.zalvario.schoolbookslevel_8.api.model.BookModel;
import com.zalvario.schoolbookslevel_8.ui.adapter.BookListAdapter;
import com.zalvario.schoolbookslevel_8.utils.CONSTANTs;
import com.zalvario.schoolbookslevel_8.utils.InternetUtils;
import com.google.android.material.snackbar.Snackbar;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmResults;

public class SaveBookActivity extends AppCompatActivity {

    public BookListAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    @BindView(R.id.rv_base_book)
    public RecyclerView rv_base_book;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_saved_books)
    ImageView iv_saved_books;
    @BindView(R.id.tv_title_tool_bar)
    TextView tv_title_tool_bar;
    @BindView(R.id.tv_no_books)
    TextView tv_no_books;
    private Realm realm;
    private RealmResults<BookModel> bookModelDbRealmResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_book);
        ButterKnife.bind(this);

        initAds();

        // This instance owns the query results below, so it stays open for the activity's whole
        // life.
        realm = Realm.getDefaultInstance();
        tv_title_tool_bar.setText(R.string.saved);
        // The same toolbar ids as MainActivity are used. Here the saved-books icon is hidden and
        // the back icon is shown instead.
        iv_saved_books.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setImageResource(R.drawable.ic_back);

        // Without a connection only the first three saved books are listed
        if (!InternetUtils.checkInternetConnection()){
            // With findAllAsync the results stay empty until the query finishes, so the empty text
            // is not set here but by the listener below.
            bookModelDbRealmResults = realm.where(BookModel.class)
                    .equalTo("isSave", true)
                    .sort("name")
                    .limit(3L)
                    .findAllAsync();

            Snackbar.make(iv_back, getString(R.string.need_enable_internet), Snackbar.LENGTH_INDEFINITE).show();

        }else{
            bookModelDbRealmResults = realm.where(BookModel.class)
                    .equalTo("isSave", true)
                    .sort("name")
                    .findAllAsync();
        }

        // Runs when the async query completes and on each later change to the saved books, keeping
        // tv_no_books in step with the list.
        bookModelDbRealmResults.addChangeListener(results -> {
            showEmptyText(results);
        });


        adapter = new BookListAdapter(SaveBookActivity.this, bookModelDbRealmResults, (url, flag) -> {

            Intent intent = new Intent(SaveBookActivity.this, PDF_Activity.class);
            intent.putExtra(CONSTANTs.EXTRA_URL, url);
            intent.putExtra(CONSTANTs.EXTRA_TYPE_READ_PDF, CONSTANTs.ReadFileEnum.SHOW_SAVED_PDF.getPreview_pdf());
            // The activity is started through the application context rather than this activity,
            // which Android only allows with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);

        }, true);

        linearLayoutManager = new LinearLayoutManager(SaveBookActivity.this);
        rv_base_book.setLayoutManager(linearLayoutManager);
        rv_base_book.setAdapter(adapter);
        rv_base_book.setHasFixedSize(true);
        rv_base_book.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    private void initAds() {
        Ads.showBanner(this);
        Ads.requestNewInterstitial(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before realm.close(), because closing the Realm invalidates the
        // results they are attached to.
        bookModelDbRealmResults.removeAllChangeListeners();
        realm.close();
    }

    @Override
    public void onBackPressed() {
        Ads.requestNewInterstitial(this);

        super.onBackPressed();
    }

    private void showEmptyText(@NonNull OrderedRealmCollection<BookModel> bookModels) {

        // Example: with no saved books the query returns zero rows and the text shows, while a
        // single saved book hides it.
        if (bookModels.isEmpty()) {
            tv_no_books.setVisibility(View.VISIBLE);
        } else {
            tv_no_books.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.iv_back)
    public void clickBack(){
        // Goes through onBackPressed so the toolbar back icon also requests an interstitial.
        onBackPressed();
    }

}

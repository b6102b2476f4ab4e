/*
 * Writes server data and book download state into the default Realm. Each method opens its own
 * Realm instance, runs one transaction and closes the instance in its finally block, so no
 * instance is kept between calls. saveFullData writes asynchronously and reports success to the
 * splash presenter; the other methods write synchronously on the calling thread.
 */
package com.zalvario.schoolbookslevel_8.db.impl;

import android.util.Log;
import android.widget.Toast;

import com.zalvario.schoolbookslevel_8.App;
import com.zalvario.schoolbookslevel_8.R;
import com.zalvario.schoolbookslevel_8.api.model.BookModel;
import com.zalvario.schoolbookslevel_8.api.model.LevelModelResponse;
import com.zalvario.schoolbookslevel_8.db.DbHelper;
import com.zalvario.schoolbookslevel_8.mvp.presenter.SplashFragmentPresenter;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

public class DbHelperImpl implements DbHelper {
    private static DbHelperImpl helper;

    private DbHelperImpl() {
    }

    /**
     * Creates the single instance on the first call and returns the same object afterwards.
     */
    public static DbHelperImpl getInstance() {
        if (helper == null) {
            helper = new DbHelperImpl();
        }
        return helper;
    }

    @Override
    public void saveFullData(final LevelModelResponse levelModelResponse, SplashFragmentPresenter splashFragmentPresenter) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // executeTransactionAsync returns at once: the write runs on a background thread, and
            // the success or error callback runs later.
            realm.executeTransactionAsync(realmTr -> {
                try {
                    // Inserts new rows or updates existing ones by primary key, so saving the same
                    // level data again updates it rather than duplicating it.
                    realmTr.copyToRealmOrUpdate(levelModelResponse.data);
                } catch (RealmPrimaryKeyConstraintException e) {
                    Log.e("ERROR_DB", "error saveFullData " + e.getMessage());
                    Toast.makeText(App.getContext(), R.string.error_save_db, Toast.LENGTH_SHORT).show();
                }
            }, () -> {
                // With a null presenter the data is still saved but nothing happens next;
                // otherwise icons are saved first, then the main screen is shown.
                if (splashFragmentPresenter != null) {
                    splashFragmentPresenter.saveIcons();
                    splashFragmentPresenter.showMainFragment();
                }
            }, error -> {
                // On failure the presenter is not called, so the main fragment is not shown from
                // here.
                Log.e("ERROR_DB", "error saveFullData " + error.getMessage());
                Toast.makeText(App.getContext(), R.string.error_save_db, Toast.LENGTH_SHORT).show();
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void removeFromSaveBook(long id) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realmNow -> {
                // Requires a stored book with this id.
                BookModel first = realmNow.where(BookModel.class).equalTo("id", id).findFirst();
                // The found object is managed, so these setters inside the transaction write
                // directly to the stored row, clearing the URL and the saved flag together.
                first.setSaveUrl("");
                first.setSave(false);
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void updateBook(BookModel book) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // CHECK_SAME_VALUES_BEFORE_SET writes only the fields whose values differ from the
            // stored ones, so unchanged fields raise no change notifications.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(book, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void updateBookById(long id, String saveUrl) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realmNow -> {
                BookModel first = realmNow.where(BookModel.class).equalTo("id", id).findFirst();
                // Sets the URL and the saved flag together, mirroring removeFromSaveBook.
                first.setSaveUrl(saveUrl);
                first.setSave(true);
                realmNow.copyToRealmOrUpdate(first, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public synchronized void savePhotoBook(long id, String basePhoto) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realmNow -> {
                BookModel first = realmNow.where(BookModel.class).equalTo("id", id).findFirst();
                first.setBasePhoto(basePhoto);
                realmNow.copyToRealmOrUpdate(first, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}

/*
 * Decides at splash time whether the local Realm data must be refreshed. checkVersionBD compares
 * the stored data version with the server's. A newer server version triggers getFillDb, which
 * hands the response to DbHelper; an equal or older one, or an offline start with data already
 * present, posts ShowMainFragmentEvent. The server version is saved before the download, and the
 * error paths write the previous version back so a later launch tries again. Errors go to the
 * splash fragment's repeat dialog or to the EventBus error event.
 */
package com.zalvario.schoolbookslevel_8.mvp.presenter;

import android.os.Handler;

import com.zalvario.schoolbookslevel_8.api.model.BookModel;
import com.zalvario.schoolbookslevel_8.api.model.LevelModelResponse;
import com.zalvario.schoolbookslevel_8.db.DbHelper;
import com.zalvario.schoolbookslevel_8.db.impl.DbHelperImpl;
import com.zalvario.schoolbookslevel_8.events.EventsFragments;
import com.zalvario.schoolbookslevel_8.mvp.BasePresenter;
import com.zalvario.schoolbookslevel_8.mvp.BaseView;
import com.zalvario.schoolbookslevel_8.ui.fragment.SplashFragment;
import com.zalvario.schoolbookslevel_8.utils.InternetUtils;
import com.zalvario.schoolbookslevel_8.utils.SettingsApp;

import io.realm.Realm;
import io.realm.RealmResults;

public class SplashFragmentPresenter extends BasePresenter {
    /**
     * Field initializers run after super(view), so getView already returns the constructor
     * argument; the cast requires that view to be a SplashFragment.
     */
    private SplashFragment fragment = (SplashFragment) getView();
    private DbHelper dbHelper = DbHelperImpl.getInstance();

    public SplashFragmentPresenter(BaseView view) {
        super(view);
    }

    public void checkVersionBD() {

        // The offline branch below treats a value above zero as data already present.
        int version_db = SettingsApp.getInstance().getVersionLevelBd();

        if (InternetUtils.checkInternetConnection()) {

            getApiHelper().getCurrentVersion()
                    .subscribe(model -> {
                                if (fragment != null) {
                                    if (model.errors == null || model.errors.size() <= 0) {
                                        // Saved before the comparison and the download. Example:
                                        // stored 3, server 5 stores 5 and fetches; if that fetch
                                        // then fails, 3 is written back.
                                        SettingsApp.getInstance().setVersionLevelDb(model.data.level_version);
                                        if (version_db < model.data.level_version) {
                                            getFillDb(version_db);
                                        } else {
                                            showMainFragment();
                                        }
                                    } else {
                                        fragment.showRepeatDialog();
                                        SettingsApp.getInstance().setVersionLevelDb(version_db);
                                    }
                                }
                            }
                            , e -> {
                                if (fragment != null) {
                                    showError(e);
                                    SettingsApp.getInstance().setVersionLevelDb(version_db);
                                }
                            });

        } else {
            if (version_db > 0) {
                // new Handler() binds to the calling thread's looper, so this branch needs a
                // looper thread such as the main thread; the splash stays up for 1500 ms before
                // switching.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showMainFragment();
                    }
                }, 1500);
            } else {
                // No stored data and no connection, so only a retry is offered; unlike the
                // callbacks, this call has no null check on fragment.
                fragment.showRepeatDialog();
            }
        }

    }

    private void getFillDb(int version_db) {
        getApiHelper().getFillDb()
                .subscribe(response -> {
                            // Progress is hidden first on both the success and the error path.
                            showProgress(false);
                            if (fragment != null) {
                                if (response.errors == null || response.errors.size() <= 0) {
                                    if (response.data != null) {
                                        saveDataInDb(response);
                                    } else {
                                        // No errors but no data leaves the existing database as it
                                        // is and goes on to the main screen.
                                        showMainFragment();
                                    }

                                } else {
                                    fragment.showRepeatDialog();
                                    SettingsApp.getInstance().setVersionLevelDb(version_db);
                                }
                            }

                        }
                        , e -> {
                            showProgress(false);
                            if (fragment != null) {
                                showError(e);
                                SettingsApp.getInstance().setVersionLevelDb(version_db);
                            }
                        });
    }

    private void saveDataInDb(LevelModelResponse response) {
        // Delegates persistence to the DbHelper singleton, passing this presenter along with the
        // response.
        dbHelper.saveFullData(response, this);
    }

    public void showMainFragment() {
        // MainActivity.onShowMainFragment handles this event and swaps in the book list.
        getEventBus().post(new EventsFragments.ShowMainFragmentEvent());
    }

    public void saveIcons() {

        // Opens its own Realm instance and closes it at the end, so listBooks must not be used
        // after the method returns.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<BookModel> listBooks = realm
                .where(BookModel.class).findAll();

        for (BookModel bookModel : listBooks) {
            String photo = bookModel.getPhoto();
            if (photo != null && !photo.isEmpty()) {

            }
        }
        realm.close();

    }

}

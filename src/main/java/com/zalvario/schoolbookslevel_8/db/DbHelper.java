/*
 * Contract for local database writes on books and on the full level download; saveFullData takes
 * the splash presenter so it can call back once saving ends.
 */
package com.zalvario.schoolbookslevel_8.db;

import com.zalvario.schoolbookslevel_8.api.model.BookModel;
import com.zalvario.schoolbookslevel_8.api.model.LevelModelResponse;
import com.zalvario.schoolbookslevel_8.mvp.presenter.SplashFragmentPresenter;

public interface DbHelper {
    void removeFromSaveBook(long id);

    void updateBook(BookModel book);

    void saveFullData(LevelModelResponse levelModelResponse, SplashFragmentPresenter splashFragmentPresenter);

    void updateBookById(long id, String saveUrl);

    void savePhotoBook(long id, String basePhoto);
}

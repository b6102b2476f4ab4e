/*
 * Presenter for the main activity. getAllBooks compares the given level, ignoring case, with the
 * localized all-subjects label from the application context, so a null level throws.
 */
package com.zalvario.schoolbookslevel_8.mvp.presenter;

import com.zalvario.schoolbookslevel_8.App;
import com.zalvario.schoolbookslevel_8.R;
import com.zalvario.schoolbookslevel_8.mvp.BasePresenter;
import com.zalvario.schoolbookslevel_8.mvp.BaseView;

public class MainActivityPresenter extends BasePresenter {


    public MainActivityPresenter(BaseView view) {
        super(view);
    }

    public void getAllBooks(String level) {

        if (level.equalsIgnoreCase(App.getContext().getString(R.string.all_subjects))) {

        }


    }


}

/*
 * View contract letting the presenter toggle the main activity's progress indicator.
 */
package com.zalvario.schoolbookslevel_8.mvp.view;

import com.zalvario.schoolbookslevel_8.mvp.BaseView;

public interface MainActivityView extends BaseView {

    void showProgress(boolean show);
}

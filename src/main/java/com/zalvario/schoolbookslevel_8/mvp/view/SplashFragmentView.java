/*
 * View contract for the splash screen's retry dialog.
 */
package com.zalvario.schoolbookslevel_8.mvp.view;

import com.zalvario.schoolbookslevel_8.mvp.BaseView;

public interface SplashFragmentView extends BaseView {
    void showRepeatDialog();
}

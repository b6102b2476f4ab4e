/*
 * Shows the splash logo animation and starts the database version check 1.5 seconds later through
 * SplashFragmentPresenter. The presenter reports a failed request by calling showRepeatDialog, and
 * that dialog can run the check again. The delayed task is dropped when the view is destroyed.
 */
package com.zalvario.schoolbookslevel_8.ui.fragment;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalvario.schoolbookslevel_8.R;
import com.zalvario.schoolbookslevel_8.mvp.presenter.SplashFragmentPresenter;
import com.zalvario.schoolbookslevel_8.mvp.view.SplashFragmentView;
import com.zalvario.schoolbookslevel_8.ui.dialog.DialogRepeatRequest;

public class SplashFragment extends BaseFragment implements SplashFragmentView {

    @BindView(R.id.logo)
    ImageView logoImage;

    private SplashFragmentPresenter presenter;
    private DialogRepeatRequest dialogRepeatRequest;
    /**
     * Created along with the fragment on the main thread, so its posted tasks run there.
     */
    private final Handler handler = new Handler();

    @Override
    int getResLayout() {
        return R.layout.fragment_splash;
    }

    @Override
    void initViews(View viewFragment) {
        logoImage.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in));
        presenter = new SplashFragmentPresenter(this);
        // The check starts only after 1500 ms, giving the zoom-in animation time to play.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.checkVersionBD();
            }
        }, 1500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending task, so checkVersionBD cannot run after the view is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showRepeatDialog() {
        // Stops a second error dialog from stacking on one that is still showing.
        if (dialogRepeatRequest != null && dialogRepeatRequest.isShowing()) {
            return;
        }

        dialogRepeatRequest = new DialogRepeatRequest(getActivity(), getString(R.string.error_request), retry -> {
            // Only a retry answer closes the dialog and repeats the check; any other answer does
            // nothing here.
            if (retry) {
                dialogRepeatRequest.dismiss();
                presenter.checkVersionBD();
            }
        });
        dialogRepeatRequest.show();
    }
}

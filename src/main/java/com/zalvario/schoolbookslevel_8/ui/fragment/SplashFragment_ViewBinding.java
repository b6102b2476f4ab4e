/*
 * Links the logoImage field of SplashFragment to the view with id logo, and clears it on unbind.
 * Unbinding twice throws.
 */
package com.zalvario.schoolbookslevel_8.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvario.schoolbookslevel_8.R;

public class SplashFragment_ViewBinding implements Unbinder {
    private SplashFragment target;

    @UiThread
    public SplashFragment_ViewBinding(SplashFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks the logo view or it is not an ImageView.
        target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashFragment target = this.target;
        // Guards against unbinding twice; target becomes null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoImage = null;
    }
}

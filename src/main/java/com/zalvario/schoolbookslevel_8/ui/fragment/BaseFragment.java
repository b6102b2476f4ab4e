/*
 * Provides a shared base for the app's fragments. Each subclass supplies a layout resource and a
 * view setup step, and onCreateView runs them in a fixed order: inflate, bind views, then set up.
 */
package com.zalvario.schoolbookslevel_8.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    /**
     * Returns the layout resource that onCreateView inflates for this fragment.
     */
    abstract int getResLayout();

    abstract void initViews(View viewFragment);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getResLayout(), container, false);

        // Binding must come before initViews, or subclasses would see null view fields there.
        ButterKnife.bind(this, view);
        initViews(view);

        return view;
    }
}

/*
 * Links the rv_base_book field of ListBooksFragment to its view by id, and clears it again on
 * unbind. The constructor fills the field, and unbind empties it exactly once.
 */
package com.zalvario.schoolbookslevel_8.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvario.schoolbookslevel_8.R;

public class ListBooksFragment_ViewBinding implements Unbinder {
    private ListBooksFragment target;

    @UiThread
    public ListBooksFragment_ViewBinding(ListBooksFragment target, View source) {
        // Kept so that unbind can reach the fragment; it is set to null after the first unbind.
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView, so a
        // layout change fails at bind time.
        target.rv_base_book = Utils.findRequiredViewAsType(source, R.id.rv_base_book, "field 'rv_base_book'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListBooksFragment target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_base_book = null;
    }
}

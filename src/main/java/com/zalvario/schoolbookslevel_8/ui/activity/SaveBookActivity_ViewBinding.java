/*
 * Binds SaveBookActivity's toolbar views, empty-list text and book list, and routes taps on the
 * back icon to clickBack. unbind clears the fields and that one listener.
 */
package com.zalvario.schoolbookslevel_8.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvario.schoolbookslevel_8.R;

public class SaveBookActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here makes a second unbind throw.
   */
  private SaveBookActivity target;

  private View viewBack;

  @UiThread
  public SaveBookActivity_ViewBinding(SaveBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveBookActivity_ViewBinding(final SaveBookActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ImageView field and the click listener, so the same View object
    // is cast, kept in viewBack and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBack'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    // Debounced, so a rapid second tap does not call clickBack, and through it onBackPressed, a
    // second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
    target.iv_saved_books = Utils.findRequiredViewAsType(source, R.id.iv_saved_books, "field 'iv_saved_books'", ImageView.class);
    target.tv_title_tool_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_tool_bar, "field 'tv_title_tool_bar'", TextView.class);
    target.tv_no_books = Utils.findRequiredViewAsType(source, R.id.tv_no_books, "field 'tv_no_books'", TextView.class);
    target.rv_base_book = Utils.findRequiredViewAsType(source, R.id.rv_base_book, "field 'rv_base_book'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_saved_books = null;
    target.tv_title_tool_bar = null;
    target.tv_no_books = null;
    target.rv_base_book = null;

    // Detaching the listener drops its reference to the activity captured as target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

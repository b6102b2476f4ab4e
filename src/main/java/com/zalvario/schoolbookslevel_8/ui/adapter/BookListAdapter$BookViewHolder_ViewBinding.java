/*
 * Fills a book row's BookViewHolder with its views and drawables, and later clears the view
 * references. The constructor looks up four views by id in the inflated row and loads three
 * drawables from the row's Context. It goes through Utils.findRequiredView, which fails at once
 * when an id is absent from the layout. unbind may run only once.
 */
package com.zalvario.schoolbookslevel_8.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvario.schoolbookslevel_8.R;

public class BookListAdapter$BookViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null, which is also how a second unbind call is detected.
   */
  private BookListAdapter.BookViewHolder target;

  public BookListAdapter$BookViewHolder_ViewBinding(BookListAdapter.BookViewHolder target,
      View source) {
    this.target = target;

    target.rv_main_item_recycler = Utils.findRequiredView(source, R.id.rv_main_item_recycler, "field 'rv_main_item_recycler'");
    target.iv_logo_book = Utils.findRequiredViewAsType(source, R.id.iv_logo_book, "field 'iv_logo_book'", ImageView.class);
    target.iv_save_book = Utils.findRequiredViewAsType(source, R.id.iv_save_book, "field 'iv_save_book'", ImageView.class);
    target.tv_title_item_book_view = Utils.findRequiredViewAsType(source, R.id.tv_title_item_book_view, "field 'tv_title_item_book_view'", TextView.class);

    // Drawables are resolved through the row view's own Context, so no Context has to be passed
    // in.
    Context context = source.getContext();
    target.ic_delete = ContextCompat.getDrawable(context, R.drawable.ic_delete);
    target.ic_save = ContextCompat.getDrawable(context, R.drawable.ic_save);
    target.rotate_progress = ContextCompat.getDrawable(context, R.drawable.ic_spinner_);
  }

  @Override
  public void unbind() {
    BookListAdapter.BookViewHolder target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four view fields are cleared; the three drawable fields keep their values.
    target.rv_main_item_recycler = null;
    target.iv_logo_book = null;
    target.iv_save_book = null;
    target.tv_title_item_book_view = null;
  }
}

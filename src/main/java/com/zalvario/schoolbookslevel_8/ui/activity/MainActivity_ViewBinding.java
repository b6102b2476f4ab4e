/*
 * Connects a MainActivity to the views in its layout. Each required id is looked up under the
 * source view and stored in the activity's fields, and five clickable views get listeners that
 * forward to clickView or clicksViewMenu. The constructor must run after the activity's content
 * view is set, because a missing id makes the lookup fail. unbind reverses this work once,
 * clearing the fields and listeners so the activity and its views can be released.
 */
package com.zalvario.schoolbookslevel_8.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvario.schoolbookslevel_8.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * The five View fields keep the clickable views so unbind can detach their listeners without
   * looking them up again.
   */
  private View viewSavedBooks;

  private View viewBack;

  private View viewExit;

  private View viewAllSubject;

  private View viewShare;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error raised when the id is absent from the
    // layout.
    target.progress_bar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickView'");
    target.iv_back = view;
    viewBack = view;
    // A debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a fast double tap does not call clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_saved_books, "field 'iv_saved_books' and method 'clickView'");
    target.iv_saved_books = view;
    viewSavedBooks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.tv_title_tool_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_tool_bar, "field 'tv_title_tool_bar'", TextView.class);
    target.rv_select_subjects = Utils.findRequiredViewAsType(source, R.id.rv_select_subjects, "field 'rv_select_subjects'", RecyclerView.class);
    // The three menu views have no field in the activity and are found only to attach listeners.
    // All of them go to clicksViewMenu, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.sliding_menu_lockout_layout, "method 'clicksViewMenu'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicksViewMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_subject, "method 'clicksViewMenu'");
    viewAllSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicksViewMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sliding_menu_share, "method 'clicksViewMenu'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicksViewMenu(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_bar = null;
    target.iv_back = null;
    target.iv_saved_books = null;
    target.toolbar = null;
    target.drawer_layout = null;
    target.tv_title_tool_bar = null;
    target.rv_select_subjects = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // captured target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSavedBooks.setOnClickListener(null);
    viewSavedBooks = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewAllSubject.setOnClickListener(null);
    viewAllSubject = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}

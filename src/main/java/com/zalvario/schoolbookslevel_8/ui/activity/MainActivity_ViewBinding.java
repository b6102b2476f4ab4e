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

/**
 * Binds MainActivity's views from the layout and connects their click handlers. unbind() undoes
 * both so the views and listeners stop holding the activity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Clickable views are kept here only so unbind() can detach their listeners. Three of them have
   * no field on the activity at all.
   */
  private View view7f080068;

  private View view7f08007b;

  private View view7f0800c3;

  private View view7f080063;

  private View view7f0800c5;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root, so each id is searched across the whole window, not one
    // subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.progress_bar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    // iv_back and iv_saved_books share clickView, so clickView must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickView'");
    target.iv_back = view;
    view7f08007b = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot run clickView twice in
    // a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_saved_books, "field 'iv_saved_books' and method 'clickView'");
    target.iv_saved_books = view;
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.tv_title_tool_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_tool_bar, "field 'tv_title_tool_bar'", TextView.class);
    target.rv_select_subjects = Utils.findRequiredViewAsType(source, R.id.rv_select_subjects, "field 'rv_select_subjects'", RecyclerView.class);
    // These three menu views share clicksViewMenu and have no activity field. Only the listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.sliding_menu_lockout_layout, "method 'clicksViewMenu'");
    view7f0800c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksViewMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_subject, "method 'clicksViewMenu'");
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksViewMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sliding_menu_share, "method 'clicksViewMenu'");
    view7f0800c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksViewMenu(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() throws. target is cleared first, so repeated calls fail instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_bar = null;
    target.iv_back = null;
    target.iv_saved_books = null;
    target.toolbar = null;
    target.drawer_layout = null;
    target.tv_title_tool_bar = null;
    target.rv_select_subjects = null;

    // Each listener captures target, so the listeners are cleared to release the activity.
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
  }
}

/*
 * Connects DialogErrorHelper's two TextViews and its OK button to the views in a source view. The
 * OK button gets a debounced click listener that calls clickBack. unbind, which may run only once,
 * clears the text fields, detaches the listener and drops the button reference.
 */
package com.zalvario.schoolbookslevel_8.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvario.schoolbookslevel_8.R;

public class DialogErrorHelper_ViewBinding implements Unbinder {
  private DialogErrorHelper target;

  private View viewPressOk;

  public DialogErrorHelper_ViewBinding(DialogErrorHelper target) {
    // Without an explicit source, the lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogErrorHelper_ViewBinding(final DialogErrorHelper target, View source) {
    this.target = target;

    View view;
    target.dialog_select_date_title_done = Utils.findRequiredViewAsType(source, R.id.dialog_select_date_title_done, "field 'dialog_select_date_title_done'", TextView.class);
    target.dialog_text_body_done = Utils.findRequiredViewAsType(source, R.id.dialog_text_body_done, "field 'dialog_text_body_done'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_press_ok_done_question, "method 'clickBack'");
    viewPressOk = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // double tap calls clickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    DialogErrorHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_select_date_title_done = null;
    target.dialog_text_body_done = null;

    // The listener is removed as well as the reference, so a retained button no longer calls back
    // into the cleared dialog.
    viewPressOk.setOnClickListener(null);
    viewPressOk = null;
  }
}

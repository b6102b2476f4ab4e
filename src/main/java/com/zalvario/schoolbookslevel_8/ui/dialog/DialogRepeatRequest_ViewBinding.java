/*
 * Connects DialogRepeatRequest's message TextView and its Cancel and OK buttons to the views in a
 * source view. Each button gets a debounced listener calling clickCancel or clickOk. unbind,
 * allowed once, clears the text field and detaches both listeners.
 */
package com.zalvario.schoolbookslevel_8.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvario.schoolbookslevel_8.R;

public class DialogRepeatRequest_ViewBinding implements Unbinder {
  private DialogRepeatRequest target;

  private View viewCancel;

  private View viewOk;

  public DialogRepeatRequest_ViewBinding(DialogRepeatRequest target) {
    // Without an explicit source, the lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogRepeatRequest_ViewBinding(final DialogRepeatRequest target, View source) {
    this.target = target;

    View view;
    target.dialog_text_body = Utils.findRequiredViewAsType(source, R.id.dialog_text_body, "field 'dialog_text_body'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel_press, "method 'clickCancel'");
    viewCancel = view;
    // Debouncing ignores a second tap before the posted reset, so one quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok_press, "method 'clickOk'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOk();
      }
    });
  }

  @Override
  public void unbind() {
    DialogRepeatRequest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_text_body = null;

    // Both listeners are detached so retained buttons stop calling the cleared dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}

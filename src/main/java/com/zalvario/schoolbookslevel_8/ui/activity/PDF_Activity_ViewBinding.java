/*
 * Fills PDF_Activity's pdfView and progressBar from the layout and clears them again on unbind.
 * There are no click listeners to manage.
 */
package com.zalvario.schoolbookslevel_8.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvario.schoolbookslevel_8.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PDF_Activity_ViewBinding implements Unbinder {
  private PDF_Activity target;

  @UiThread
  public PDF_Activity_ViewBinding(PDF_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDF_Activity_ViewBinding(PDF_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, so
    // a mismatched layout stops the activity at bind time.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfView'", PDFView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDF_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.progressBar = null;
  }
}

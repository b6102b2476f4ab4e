// Stand-in for AndroidPdfViewer's com.github.barteksc.pdfviewer.listener.OnPageErrorListener:
// told when a page fails to render; never called here, as the stand-in renders no page.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}

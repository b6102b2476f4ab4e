/*
 * Shows a PDF in a PDFView, from a local saved path or from a file downloaded first. The progress
 * bar is shown at the start and hidden on load success or any error.
 */
package com.zalvario.schoolbookslevel_8.utils;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zalvario.schoolbookslevel_8.App;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileNotFoundException;

public class ShowPdfUtil {
    public static void showPdf(final ProgressBar progressBar, PDFView pdfView, String url, String textFilter) {

        Log.d("PDF_ACTIVITY_LOG", "url file " + url + " textFilter " + textFilter);
        progressBar.setVisibility(View.VISIBLE);
        // In SHOW_SAVED_PDF mode, url is a local file path and nothing is downloaded. Any other
        // mode passes url to DownloadUtil.loadFile as a server-relative path.
        if (textFilter.equalsIgnoreCase(CONSTANTs.ReadFileEnum.SHOW_SAVED_PDF.getPreview_pdf())) {
            doShowPDF(new File(url), progressBar, pdfView);
        } else {
            DownloadUtil.loadFile(textFilter, url, new FileRequestListener<File>() {
                @Override
                public void onLoad(FileLoadRequest request, FileResponse<File> response) {
                    File file = response.getBody();
                    doShowPDF(file, progressBar, pdfView);
                }

                @Override
                public void onError(FileLoadRequest request, Throwable t) {
                    Toast.makeText(App.getContext(), "Error " + t.getMessage(), Toast.LENGTH_LONG).show();
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Opens the file with horizontal swipe from page 0 and no password. Load success, document
     * errors and page errors all hide the progress bar.
     */
    private static void doShowPDF(File file, final ProgressBar progressBar, PDFView pdfView) {

        OnLoadCompleteListener onLoadListener = new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int nbPages) {
                progressBar.setVisibility(View.GONE);
            }
        };

        OnErrorListener onErrorListener = new OnErrorListener() {
            @Override
            public void onError(Throwable t) {
                Toast.makeText(App.getContext(), "Error " + t.getMessage(), Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
            }
        };

        OnPageErrorListener onPageErrorListener = new OnPageErrorListener() {
            @Override
            public void onPageError(int page, Throwable t) {
                Toast.makeText(App.getContext(), "Error " + t.getMessage(), Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
            }
        };

        if (file.exists()) {
            pdfView.fromFile(file)
                    .autoSpacing(true)
                    .spacing(0)
                    .onLoad(onLoadListener)
                    .onError(onErrorListener)
                    .onPageError(onPageErrorListener)
                    .password(null)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .swipeHorizontal(true)
                    .enableDoubletap(true)
                    .enableAnnotationRendering(true)
                    .load();
        } else {
            // A missing file goes through the same error listener, so it gets the same toast and
            // progress handling as a render error.
            onErrorListener.onError(new FileNotFoundException(file.getPath()));
        }
    }
}

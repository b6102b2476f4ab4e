// Stand-in for AndroidPdfViewer's com.github.barteksc.pdfviewer.PDFView (a renderer on native
// code): a view that draws nothing; load() opens the file with PDFBox only to report its page
// count, or the failure for a file that is not a readable PDF.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class PDFView extends View {

    private int pageCount;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The page count of the last document loaded, 0 before any. */
    public int getPageCount() {
        return pageCount;
    }

    /** Collects the options of one load; the display options are accepted and ignored. */
    public class Configurator {

        private final File file;
        private OnLoadCompleteListener onLoadListener;
        private OnErrorListener onErrorListener;
        private String password;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        /** Opens the file at once and calls onLoad with its page count, or onError. */
        public void load() {
            try (PDDocument document = Loader.loadPDF(file, password)) {
                pageCount = document.getNumberOfPages();
            } catch (IOException e) {
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
                return;
            }
            if (onLoadListener != null) {
                onLoadListener.loadComplete(pageCount);
            }
        }
    }
}

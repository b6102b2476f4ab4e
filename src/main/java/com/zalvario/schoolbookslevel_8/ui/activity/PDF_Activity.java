/*
 * Shows one PDF on screen. onCreate binds the viewer and progress bar, starts ads, reads the file
 * URL and a filter text from the launching intent, and hands all four to ShowPdfUtil.showPdf.
 */
package com.zalvario.schoolbookslevel_8.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvario.schoolbookslevel_8.R;
import com.zalvario.schoolbookslevel_8.ads.Ads;
import com.zalvario.schoolbookslevel_8.utils.CONSTANTs;
import com.zalvario.schoolbookslevel_8.utils.ShowPdfUtil;
import com.github.barteksc.pdfviewer.PDFView;

public class PDF_Activity extends AppCompatActivity {

    @BindView(R.id.pdfview)
    PDFView pdfView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // Binding must come after setContentView and before showPdf, which needs both views.
        ButterKnife.bind(this);

        initAds();

        String url = getIntent().getStringExtra(CONSTANTs.EXTRA_URL);
        // Either extra is null when the caller did not put it. SaveBookActivity sends the
        // saved-PDF preview value here.
        String textFilter = getIntent().getStringExtra(CONSTANTs.EXTRA_TYPE_READ_PDF);

        Log.d("PDF_ACTIVITY_LOG", "url file " + url);
        Log.d("PDF_ACTIVITY_LOG", "textFilter "+ textFilter);

        ShowPdfUtil.showPdf(progressBar, pdfView, url, textFilter);

    }

    @Override
    public void onBackPressed() {
        // A fresh interstitial is requested before the activity finishes.
        Ads.requestNewInterstitial(this);
        super.onBackPressed();
    }

    private void initAds(){
        Ads.showBanner(this);
        Ads.requestNewInterstitial(this);
    }


}

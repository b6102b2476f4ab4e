// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: an empty banner view that
// layouts can hold. No ad is ever served: a load only counts the request and gets no answer; the
// listener is kept, so that a test can report a failed load as the SDK would.
// It measures as a banner with no ad loaded: the width that it is given, zero height.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /** How many loads were requested. */
    public int loadRequests;
    /** The listener last set. */
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }

    public void loadAd(AdRequest request) {
        loadRequests++;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }
}

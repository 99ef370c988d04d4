// Stand-in for the PDF renderer's scroll handle: a small box with the page number label, put at
// the bottom right of the PDF view; the view moves it along the swipe axis as the page changes.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

public class DefaultScrollHandle extends RelativeLayout {

    protected Context context;
    protected TextView textView;

    public DefaultScrollHandle(Context context) {
        super(context);
        this.context = context;
        textView = new TextView(context);
    }

    /** Puts the label in this handle and this handle in the PDF view. */
    public void setupLayout(PDFView pdfView) {
        setBackgroundColor(Color.LTGRAY);
        LayoutParams tvlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvlp.addRule(CENTER_IN_PARENT, TRUE);
        addView(textView, tvlp);

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_RIGHT);
        pdfView.addView(this, lp);
    }

    /** pageNum is 1-based. */
    public void setPageNum(int pageNum) {
        textView.setText(String.valueOf(pageNum));
    }
}

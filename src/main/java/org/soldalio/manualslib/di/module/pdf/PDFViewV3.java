package org.soldalio.manualslib.di.module.pdf;

import android.content.Context;
import android.util.AttributeSet;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * The page view of fragment_pdf_viewer_v3 (id pdfView), used by PDFViewerV3.
 */
public class PDFViewV3 extends PDFView {

    public PDFViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

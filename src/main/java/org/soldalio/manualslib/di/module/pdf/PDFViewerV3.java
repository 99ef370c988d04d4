/*
 * Shows a document file inside a given container through a PDFViewV3 taken from an inflated
 * layout. loadPdf attaches that layout, forwards taps to the click listener and configures
 * horizontal, page-snapping paging fitted to width, passing load, error and page-change events on
 * to whichever listeners are set. pdfView is only assigned in loadPdf, so jumpTo has an effect
 * only after loading has started.
 */
package org.soldalio.manualslib.di.module.pdf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

import org.soldalio.manualslib.R;

public class PDFViewerV3 extends PDFViewerImpl {

    /**
     * Gap between pages given to the viewer, which also has autoSpacing enabled.
     */
    private static final int SPACING_PAGE = 20;

    private PDFViewV3 pdfView;

    @Override
    public void jumpTo(int page) {
        // Calls made before loadPdf are ignored rather than failing.
        if (pdfView != null) {
            pdfView.jumpTo(page);
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadPdf(ViewGroup container, File file, int defaultPageNum) {
        Context context = container.getContext();
        // Inflated with attachToRoot false, so the container's layout params are applied but the
        // view is not yet a child.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_pdf_viewer_v3, container, false);
        pdfView = view.findViewById(R.id.pdfView);
        // Removing before adding ensures the view is attached exactly once.
        container.removeView(view);
        container.addView(view);
        pdfView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick();
            }
        });
        // Each callback reads its listener field when the event fires, so a listener set after
        // loadPdf still receives later events.
        pdfView.fromFile(file)
                .enableAnnotationRendering(true)
                .defaultPage(defaultPageNum)
                .onLoad(page -> {
                    if (onLoadPdfViewListener != null) {
                        // The value passed here is the loaded document's page count, which reaches
                        // listeners as nbPages.
                        onLoadPdfViewListener.onLoadPdfViewComplete(page);
                    }
                })
                .onError(e -> {
                    if (onErrorListener != null) {
                        onErrorListener.onError(e);
                    }
                })
                .onPageChange((page, pageCount) -> {
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageChanged(page, pageCount);
                    }
                })
                .enableAntialiasing(true)
                .swipeHorizontal(true)
                .spacing(SPACING_PAGE)
                .pageFitPolicy(FitPolicy.WIDTH)
                .pageSnap(true)
                .autoSpacing(true)
                .pageFling(true)
                .scrollHandle(new PdfScrollHandle(context))
                .load();
    }
}

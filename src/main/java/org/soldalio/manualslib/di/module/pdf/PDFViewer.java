package org.soldalio.manualslib.di.module.pdf;

import android.view.ViewGroup;

import java.io.File;

/**
 * Abstraction over the PDF widget, so callers depend only on these calls and listener callbacks.
 */
public interface PDFViewer {

    /**
     * Sets listeners
     */
    void setOnErrorListener(OnErrorListener errorListener);

    void setOnLoadPdfViewListener(OnLoadPdfViewListener loadPdfViewListener);

    void setOnClickListener(OnClickListener onClickListener);

    void setOnPageChanged(OnPageChangeListener onPageChangeListener);

    /**
     * Shows given document file.
     *
     * @param container      Container which would be considered as a top-level container where to show the document.
     * @param file           File to display
     * @param defaultPageNum Denotes on which page to show document
     */
    void loadPdf(ViewGroup container, File file, int defaultPageNum);

    void jumpTo(int page);

    /**
     * Lifecycle hook for releasing the viewer; an implementation may leave it empty.
     */
    void onDestroy();

    interface OnErrorListener {
        void onError(Throwable t);
    }

    interface OnLoadPdfViewListener {
        /**
         * nbPages is the document's page count, reported once loading finishes.
         */
        void onLoadPdfViewComplete(int nbPages);
    }

    interface OnClickListener {
        void onClick();
    }

    interface OnPageChangeListener {
        void onPageChanged(int currentPage, int numberOfPages);
    }
}

/*
 * Base viewer that keeps the four callbacks from the PDFViewer setters in protected fields and
 * leaves loading, jumping and teardown to subclasses. Each setter replaces the previous listener,
 * and a field stays null until it is set, so subclasses null-check a listener before calling it.
 */
package org.soldalio.manualslib.di.module.pdf;

abstract class PDFViewerImpl implements PDFViewer {
    protected OnPageChangeListener onPageChangeListener;
    protected OnLoadPdfViewListener onLoadPdfViewListener;
    protected OnErrorListener onErrorListener;
    protected OnClickListener onClickListener;

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener errorListener) {
        this.onErrorListener = errorListener;
    }

    @Override
    public void setOnLoadPdfViewListener(OnLoadPdfViewListener loadPdfViewListener) {
        this.onLoadPdfViewListener = loadPdfViewListener;
    }

    @Override
    public void setOnPageChanged(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }
}

// Stand-in for the PDF renderer's view. The document is opened with pdfbox-android (page count
// and page sizes), on the main looper; each page is drawn as a plain placeholder (a white page
// fitted to the view width with its page number). A horizontal (or vertical) fling moves one
// page, a single tap is a click, jumpTo moves to a page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.github.barteksc.pdfviewer.util.Util;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;

public class PDFView extends RelativeLayout {

    private final Paint pagePaint = new Paint();
    private final Paint textPaint = new Paint();
    private final GestureDetector gestureDetector;

    private int pageCount;
    private int currentPage;
    /** Height over width of each page. */
    private float[] pageRatios;
    private int spacingPx;
    private boolean swipeHorizontal;
    private OnPageChangeListener onPageChangeListener;
    private DefaultScrollHandle scrollHandle;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pagePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Util.getDP(context, 24));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = swipeHorizontal ? velocityX : velocityY;
                float across = swipeHorizontal ? velocityY : velocityX;
                if (Math.abs(velocity) <= Math.abs(across)) {
                    return false;
                }
                jumpTo(velocity < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** page is 0-based; pages outside the document are clamped to it. Ignored before loading. */
    public void jumpTo(int page) {
        if (pageCount == 0) {
            return;
        }
        page = Math.max(0, Math.min(page, pageCount - 1));
        if (page != currentPage) {
            currentPage = page;
            showPage();
        }
    }

    /**
     * The library decodes the document in a background task. Here the opening, the page sizing and
     * every listener call run in one task posted to the main looper, so a large file holds the UI
     * thread while it loads.
     */
    private void load(Configurator configurator) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                PDFBoxResourceLoader.init(getContext());
                float[] ratios;
                try (PDDocument document = PDDocument.load(configurator.file)) {
                    ratios = new float[document.getNumberOfPages()];
                    for (int i = 0; i < ratios.length; i++) {
                        PDPage page = document.getPage(i);
                        float width = page.getMediaBox().getWidth();
                        float height = page.getMediaBox().getHeight();
                        ratios[i] = page.getRotation() % 180 == 0 ? height / width : width / height;
                    }
                }
                pageRatios = ratios;
                pageCount = ratios.length;
            } catch (Exception e) {
                if (configurator.onErrorListener != null) {
                    configurator.onErrorListener.onError(e);
                }
                return;
            }
            swipeHorizontal = configurator.swipeHorizontal;
            spacingPx = Util.getDP(getContext(), configurator.spacing);
            pagePaint.setAntiAlias(configurator.antialiasing);
            textPaint.setAntiAlias(configurator.antialiasing);
            onPageChangeListener = configurator.onPageChangeListener;
            scrollHandle = configurator.scrollHandle;
            if (scrollHandle != null) {
                scrollHandle.setupLayout(this);
            }
            currentPage = Math.max(0, Math.min(configurator.defaultPage, pageCount - 1));
            if (configurator.onLoadCompleteListener != null) {
                configurator.onLoadCompleteListener.loadComplete(pageCount);
            }
            showPage();
        });
    }

    private void showPage() {
        placeScrollHandle();
        invalidate();
        if (scrollHandle != null) {
            scrollHandle.setPageNum(currentPage + 1);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    /** Moves the handle along the swipe axis in step with the page. */
    private void placeScrollHandle() {
        if (scrollHandle == null || scrollHandle.getParent() != this) {
            return;
        }
        float fraction = pageCount > 1 ? currentPage / (float) (pageCount - 1) : 0;
        if (swipeHorizontal) {
            scrollHandle.setTranslationX(fraction * (getWidth() - scrollHandle.getWidth()) - scrollHandle.getLeft());
        } else {
            scrollHandle.setTranslationY(fraction * (getHeight() - scrollHandle.getHeight()) - scrollHandle.getTop());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        placeScrollHandle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single taps and flings reach handlers here, so pinch and double tap do nothing,
        // whereas the library zooms on both.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount == 0) {
            return;
        }
        float width = getWidth() - 2f * spacingPx;
        float height = width * pageRatios[currentPage];
        // A page taller than the view starts at the spacing and is cut off at the bottom, because
        // nothing here scrolls within a page, unlike the library.
        float top = Math.max(spacingPx, (getHeight() - height) / 2);
        canvas.drawRect(spacingPx, top, spacingPx + width, top + height, pagePaint);
        canvas.drawText(String.valueOf(currentPage + 1), getWidth() / 2f, top + height / 2, textPaint);
    }

    /** Options for one document; load() opens it in this view. */
    public class Configurator {

        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private OnPageChangeListener onPageChangeListener;
        private boolean antialiasing;
        private boolean swipeHorizontal;
        private int spacing;
        private DefaultScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        /** The placeholder pages draw no annotations. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /** 0-based. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** Gap around the page, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /** Pages are always fitted to the view width here. */
        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        /** Pages always snap here: one page is shown at a time. */
        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        /** The spacing set is used as it is. */
        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        /** A fling always moves one page here. */
        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}

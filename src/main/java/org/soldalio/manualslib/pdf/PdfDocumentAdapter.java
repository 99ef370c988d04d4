/*
 * Prints an existing PDF file by passing its bytes to the Android print framework unchanged. The
 * adapter gives ThreadedPrintDocumentAdapter two jobs. The layout job reports the manual name with
 * an unknown page count. The write job streams the file at pathFile into the destination
 * descriptor and reports finished, cancelled or failed through the write callback.
 */
package org.soldalio.manualslib.pdf;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDocumentAdapter extends ThreadedPrintDocumentAdapter {
    private String pathFile;
    private String manualName;


    public PdfDocumentAdapter(Context context, String path, String manualName) {
        super(context);
        this.pathFile = path;
        this.manualName = manualName;
    }

    @Override
    LayoutJob buildLayoutJob(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                             PrintDocumentAdapter.LayoutResultCallback callback, Bundle metadata) {
        // manualName becomes the name the print framework shows for the document.
        return new PdfLayoutJob(oldAttributes, newAttributes, cancellationSignal, callback, metadata, manualName);
    }

    @Override
    WriteJob buildWriteJob(PageRange[] pages, ParcelFileDescriptor destination,
                           CancellationSignal cancellationSignal, WriteResultCallback callback, Context context) {
        return new PdfWriteJob(pages, destination, cancellationSignal, callback, context, pathFile);
    }

    private static class PdfLayoutJob extends LayoutJob {

        private String manualName;

        PdfLayoutJob(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                     PrintDocumentAdapter.LayoutResultCallback callback, Bundle metadata, String manualName) {
            super(oldAttributes, newAttributes, cancellationSignal, callback, metadata);
            this.manualName = manualName;
        }

        public void run() {
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();

            } else {
                // The file is never parsed, so the page count is left unknown and the content is
                // declared a document.
                PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(manualName);
                builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
                // The second argument reports whether the layout changed. The first layout passes
                // null old attributes, equals returns false, and so it counts as changed.
                callback.onLayoutFinished(builder.build(), !newAttributes.equals(oldAttributes));
            }
        }
    }

    private static class PdfWriteJob extends WriteJob {
        private String pathFile;

        PdfWriteJob(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal, PrintDocumentAdapter.WriteResultCallback callback,
                    Context context, String pathFile) {
            super(pages, destination, signal, callback, context);
            this.pathFile = pathFile;
        }

        public void run() {
            try {
                write();
            } catch (Exception e) {
                // write reports its own failures to the callback. This catch mainly logs
                // exceptions thrown while closing the streams.
                Log.e(getClass().getSimpleName(), e.getMessage(), e);
            }
        }

        private void write() throws IOException {
            InputStream is = null;
            OutputStream os = null;
            try {
                is = new FileInputStream(new File(pathFile));
                os = new FileOutputStream(destination.getFileDescriptor());
                // Copies in 16 KiB chunks.
                byte[] buf = new byte[16384];
                int len;
                // read returns -1 at end of file. Cancellation is checked between chunks, so at
                // most one more chunk is written after a cancel.
                while ((len = is.read(buf)) >= 0 &&
                        !cancellationSignal.isCanceled()) {
                    os.write(buf, 0, len);
                }

                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                } else {
                    // The whole file is copied whatever pages were requested, so all pages are
                    // reported as written.
                    callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
                }
            } catch (Exception e) {
                callback.onWriteFailed(e.getMessage());
                Log.e(getClass().getSimpleName(), "Exception printing PDF", e);
            } finally {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        }
    }
}

package org.soldalio.manualslib.di.module.pdf;

public class PDFViewerFactory {

  private PDFViewerFactory() {

  }

  /**
   * Provides the PDFViewer instance.
   *
   * @return PDFViewer instance
   */
  public static PDFViewer getViewer() {
    // Single place that chooses the implementation; every call returns a new, independent viewer.
    return new PDFViewerV3();
  }
}

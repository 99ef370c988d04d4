/*
 * Scroll handle for the PDF view that hides the page-number label and lays itself out as a small
 * bar pinned to the bottom of the view.
 */
package org.soldalio.manualslib.di.module.pdf;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.Util;

import org.soldalio.manualslib.R;

public class PdfScrollHandle extends DefaultScrollHandle {
  /**
   * Sizes in dp: the bar is HANDLE_SHORT wide and HANDLE_LONG tall, so 30 by 5 dp.
   */
  private static final int HANDLE_LONG = 5;
  private static final int HANDLE_SHORT = 30;
  public PdfScrollHandle(Context context) {
    super(context);
  }

  @Override
  public void setPageNum(int pageNum) {
    // Clears and hides the label on every page update, so no page number is ever shown.
    textView.setText("");
    textView.setVisibility(GONE);
  }

  @Override
  public void setupLayout(PDFView pdfView) {
    // Runs the default setup first, then replaces the background and layout params it chose.
    super.setupLayout(pdfView);

    setBackground(ContextCompat.getDrawable(context, R.drawable.scroll_bg));

    int align, width, height;

      align = RelativeLayout.ALIGN_PARENT_BOTTOM;
      width = HANDLE_SHORT;
      height = HANDLE_LONG;

    // Util.getDP turns the dp sizes into pixels for the layout params.
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Util.getDP(context, width), Util.getDP(context, height));
    lp.setMargins(0, 0, 0, 5);

    LayoutParams tvlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // -1 is the value RelativeLayout.TRUE, which centers the label inside the handle.
    tvlp.addRule(CENTER_IN_PARENT, -1);

    removeView(textView);
    addView(textView, tvlp);
      lp.addRule(align);

    // Removing and re-adding the handle applies the new size and bottom alignment.
    pdfView.removeView(this);
    pdfView.addView(this, lp);
  }
}

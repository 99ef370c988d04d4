/*
 * Looks up four views of an IntroActivity by resource id and stores them in its fields, and unbind
 * clears the same fields again. The one-argument constructor searches the activity's window decor
 * view, while the other constructor takes any root. A binding can be unbound only once.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import org.soldalio.manualslib.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  public IntroActivity_ViewBinding(IntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    // The two button views are plain View fields, so only the id's presence is checked. The pager
    // and indicator lookups also check their class.
    target.skipButton = Utils.findRequiredView(source, R.id.skipButtonView, "field 'skipButton'");
    target.startButtonView = Utils.findRequiredView(source, R.id.startButtonView, "field 'startButtonView'");
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicatorView = null;
    target.skipButton = null;
    target.startButtonView = null;
  }
}

/*
 * Looks up the detail screen's header, profile image and text views under a root view, stores them
 * on the activity's fields and sends taps on the back image to the activity's onViewClicked.
 * unbind later clears those fields and the listener, and it may run only once.
 */
package com.quaririx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.R;

public class EmpDescActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null to record that the bindings are
   * cleared.
   */
  private EmpDescActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0a004d;

  public EmpDescActivity_ViewBinding(EmpDescActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public EmpDescActivity_ViewBinding(final EmpDescActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the field description, if the layout lacks the id or
    // the view found has another type.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtProf = Utils.findRequiredViewAsType(source, R.id.txtProf, "field 'txtProf'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    // Looked up untyped first because the same view feeds both the field and the click listener;
    // castView then checks it is an ImageView.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    view7f0a004d = view;
    // The debouncing listener ignores further clicks until a re-enable step posted on the view has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.layoutHeaderBase = Utils.findRequiredViewAsType(source, R.id.layoutHeaderBase, "field 'layoutHeaderBase'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EmpDescActivity target = this.target;
    // A second unbind call fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfile = null;
    target.txtName = null;
    target.txtProf = null;
    target.txtDesc = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.layoutHeaderBase = null;

    // Removing the listener drops the view's route back to the activity, which the anonymous class
    // captured through the final target parameter.
    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
  }
}

/*
 * Binds the team list screen's RecyclerView, back image, title and header layout under a root view
 * onto the activity's fields and sends back-image taps to onViewClicked. unbind clears them and
 * may run only once.
 */
package com.quaririx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.R;

public class EmployeeActivity_ViewBinding implements Unbinder {
  private EmployeeActivity target;

  private View view7f0a004d;

  public EmployeeActivity_ViewBinding(EmployeeActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeActivity_ViewBinding(final EmployeeActivity target, View source) {
    this.target = target;

    View view;
    target.recEmployees = Utils.findRequiredViewAsType(source, R.id.recEmployees, "field 'recEmployees'", RecyclerView.class);
    // Found untyped because the same view serves the field and the click listener; castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    view7f0a004d = view;
    // Clicks are debounced; repeated taps are ignored until the listener re-enables itself.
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
    EmployeeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recEmployees = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.layoutHeaderBase = null;

    // Detaching the listener stops the view from keeping the activity reachable through the
    // captured target.
    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
  }
}

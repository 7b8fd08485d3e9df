/*
 * Binds NewEnquiryActivity's nine view fields to views under a root view and sends taps on the
 * back button, submit button and root layout to the activity's onViewClicked, which picks the
 * action by view id. The constructor finds, casts and stores each view. The three clickable views
 * are also kept here so unbind can detach their listeners after nulling the activity's fields.
 * unbind may run only once.
 */
package com.quaririx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.R;

public class NewEnquiryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call sees null and throws.
   */
  private NewEnquiryActivity target;

  /**
   * Held only so unbind can remove this view's listener, and the two fields below serve the same
   * purpose.
   */
  private View view7f0a004d;

  private View view7f0a004c;

  private View view7f0a00b7;

  /**
   * Uses the window's decor view as root, so the content view must already be set, as onCreate
   * does before binding.
   */
  public NewEnquiryActivity_ViewBinding(NewEnquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewEnquiryActivity_ViewBinding(final NewEnquiryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    view7f0a004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text, header and input fields are display-only. Each is found and cast in one call, with no
    // listener and no reference kept here.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.layoutHeaderBase = Utils.findRequiredViewAsType(source, R.id.layoutHeaderBase, "field 'layoutHeaderBase'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtDesc, "field 'edtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.brnSubmit, "field 'brnSubmit' and method 'onViewClicked'");
    target.brnSubmit = Utils.castView(view, R.id.brnSubmit, "field 'brnSubmit'", Button.class);
    view7f0a004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRoot, "field 'layoutRoot' and method 'onViewClicked'");
    target.layoutRoot = Utils.castView(view, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewEnquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.layoutHeaderBase = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtPhone = null;
    target.edtDesc = null;
    target.brnSubmit = null;
    target.layoutRoot = null;

    // Listeners are removed through the kept references because the target fields were nulled
    // above. Each listener captures the activity, so a listener left attached would keep it
    // reachable.
    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
    view7f0a004c.setOnClickListener(null);
    view7f0a004c = null;
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
  }
}

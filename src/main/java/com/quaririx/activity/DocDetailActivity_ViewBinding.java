package com.quaririx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.R;

/**
 * Binds the header and the page image of DocDetailActivity; back goes to onViewClicked().
 */
public class DocDetailActivity_ViewBinding implements Unbinder {
  private DocDetailActivity target;

  private View view7f0a004d;

  public DocDetailActivity_ViewBinding(DocDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocDetailActivity_ViewBinding(final DocDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    view7f0a004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.layoutHeaderBase = Utils.findRequiredViewAsType(source, R.id.layoutHeaderBase, "field 'layoutHeaderBase'", RelativeLayout.class);
    target.imgDocument = Utils.findRequiredViewAsType(source, R.id.imgDocument, "field 'imgDocument'", ImageView.class);
  }

  @Override
  public void unbind() {
    DocDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.layoutHeaderBase = null;
    target.imgDocument = null;

    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
  }
}

/*
 * Connects DocumentActivity's annotated fields to views in its layout and sends clicks on the four
 * clickable views to onViewClicked. The constructor looks up each view under the given root and
 * stores it in the target's field. It fails with a message naming the field when a required view
 * is missing or of another type. The four click views are kept here so that unbind can remove
 * their listeners; unbind also nulls all eight target fields and may run only once.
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

public class DocumentActivity_ViewBinding implements Unbinder {
  private DocumentActivity target;

  private View btnPDFView;
  private View btnBackView;
  private View fabMenuView;
  private View btnViewPDFView;

  /**
   * Uses the window's decor view as the root, so setContentView must have been called first.
   */
  public DocumentActivity_ViewBinding(DocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocumentActivity_ViewBinding(final DocumentActivity target, View source) {
    this.target = target;

    View view;
    target.recPages = Utils.findRequiredViewAsType(source, R.id.recPages, "field 'recPages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnPDF, "field 'btnPDF' and method 'onViewClicked'");
    target.btnPDF = Utils.castView(view, R.id.btnPDF, "field 'btnPDF'", ImageView.class);
    btnPDFView = view;
    // Each debounced listener drops a repeat click that arrives before the previous one has been
    // handled. It then passes the view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.layoutHeaderBase = Utils.findRequiredViewAsType(source, R.id.layoutHeaderBase, "field 'layoutHeaderBase'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fabMenu, "field 'fabMenu' and method 'onViewClicked'");
    target.fabMenu = Utils.castView(view, R.id.fabMenu, "field 'fabMenu'", ImageView.class);
    fabMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPlaceholder = Utils.findRequiredViewAsType(source, R.id.layoutPlaceholder, "field 'layoutPlaceholder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnViewPDF, "field 'btnViewPDF' and method 'onViewClicked'");
    target.btnViewPDF = Utils.castView(view, R.id.btnViewPDF, "field 'btnViewPDF'", ImageView.class);
    btnViewPDFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DocumentActivity target = this.target;
    // A second call throws, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recPages = null;
    target.btnPDF = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.layoutHeaderBase = null;
    target.fabMenu = null;
    target.layoutPlaceholder = null;
    target.btnViewPDF = null;

    // Detaching the listeners removes the views' references to the target.
    btnPDFView.setOnClickListener(null);
    btnPDFView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    fabMenuView.setOnClickListener(null);
    fabMenuView = null;
    btnViewPDFView.setOnClickListener(null);
    btnViewPDFView = null;
  }
}

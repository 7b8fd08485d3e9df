/*
 * Connects LandingActivity's view fields to views found under a root view, sends taps on twenty of
 * them to the activity's single onViewClicked(View) handler, and undoes both in unbind. The
 * constructor finds each view by id, casts it to the field's type and stores it on the target. For
 * each clickable view it also keeps its own reference and attaches a debouncing listener. Views
 * that are only displayed, such as the contact text fields, the expandable sections and the scroll
 * view, get a field but no listener. The binder holds the activity until unbind, which may run
 * only once and clears both the target's fields and every listener.
 */
package com.quaririx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.R;
import com.quaririx.utils.expandablelayout.ExpandableLayout;

public class LandingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound, kept so unbind can clear its fields. It is set to null there, which is
   * how a second unbind call is detected.
   */
  private LandingActivity target;

  /**
   * Each field of this kind holds one clickable view found in the constructor. unbind uses it to
   * remove that view's listener after the target's own fields have been nulled; display-only views
   * need no such reference.
   */
  private View view7f0a00ae;

  private View view7f0a00b1;

  private View view7f0a00ba;

  private View view7f0a00b3;

  private View view7f0a00a6;

  private View view7f0a00a8;

  private View view7f0a00aa;

  private View view7f0a00b8;

  private View view7f0a00ab;

  private View view7f0a00b5;

  private View view7f0a00ad;

  private View view7f0a00a7;

  private View view7f0a0161;

  private View view7f0a004a;

  private View view7f0a00b2;

  private View view7f0a009b;

  private View view7f0a00b4;

  private View view7f0a00bb;

  private View view7f0a00bc;

  private View view7f0a00bd;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set. Before that, the required lookups find nothing and fail.
   */
  public LandingActivity_ViewBinding(LandingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are by id under source. A missing id or a view of the wrong class throws, and the
   * quoted field description names the field in the message, so the layout and the field types
   * must stay in step.
   */
  public LandingActivity_ViewBinding(final LandingActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable binding follows the same four steps: find the view, cast it into the target's
    // field, keep it for unbind, then attach the listener. A view bound only by a plain lookup
    // never reaches the handler.
    view = Utils.findRequiredView(source, R.id.layoutFacebook, "field 'layoutFacebook' and method 'onViewClicked'");
    target.layoutFacebook = Utils.castView(view, R.id.layoutFacebook, "field 'layoutFacebook'", ImageView.class);
    view7f0a00ae = view;
    // The debouncing listener runs doClick only while a flag shared by all such listeners is
    // enabled, and re-enables it by posting to the view. A second tap that arrives before that
    // post runs, on this or any other bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view itself to the same handler, so that view is the
        // only thing that tells the twenty sources apart there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLinkedIn, "field 'layoutLinkedIn' and method 'onViewClicked'");
    target.layoutLinkedIn = Utils.castView(view, R.id.layoutLinkedIn, "field 'layoutLinkedIn'", ImageView.class);
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTwitter, "field 'layoutTwitter' and method 'onViewClicked'");
    target.layoutTwitter = Utils.castView(view, R.id.layoutTwitter, "field 'layoutTwitter'", ImageView.class);
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These rows are cast as LinearLayout, unlike the social icons above, which are cast as
    // ImageView. The class given here must match the layout's element, or castView throws.
    view = Utils.findRequiredView(source, R.id.layoutOurTeam, "field 'layoutOurTeam' and method 'onViewClicked'");
    target.layoutOurTeam = Utils.castView(view, R.id.layoutOurTeam, "field 'layoutOurTeam'", LinearLayout.class);
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAboutUs, "field 'layoutAboutUs' and method 'onViewClicked'");
    target.layoutAboutUs = Utils.castView(view, R.id.layoutAboutUs, "field 'layoutAboutUs'", LinearLayout.class);
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBlog, "field 'layoutBlog' and method 'onViewClicked'");
    target.layoutBlog = Utils.castView(view, R.id.layoutBlog, "field 'layoutBlog'", LinearLayout.class);
    view7f0a00a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutConnect, "field 'layoutConnect' and method 'onViewClicked'");
    target.layoutConnect = Utils.castView(view, R.id.layoutConnect, "field 'layoutConnect'", LinearLayout.class);
    view7f0a00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutScan, "field 'layoutScan' and method 'onViewClicked'");
    target.layoutScan = Utils.castView(view, R.id.layoutScan, "field 'layoutScan'", LinearLayout.class);
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutContactUs, "field 'layoutContactUs' and method 'onViewClicked'");
    target.layoutContactUs = Utils.castView(view, R.id.layoutContactUs, "field 'layoutContactUs'", LinearLayout.class);
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one call. These views get no listener and
    // no reference here, so unbind only nulls their fields.
    target.txtphone = Utils.findRequiredViewAsType(source, R.id.txtphone, "field 'txtphone'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.layoutContactUsExpand = Utils.findRequiredViewAsType(source, R.id.layoutContactUsExpand, "field 'layoutContactUsExpand'", ExpandableLayout.class);
    target.imglogo = Utils.findRequiredViewAsType(source, R.id.imglogo, "field 'imglogo'", ImageView.class);
    target.scrollable = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'scrollable'", ScrollView.class);
    // shadow is bound as a plain View with no cast, so any view class in the layout satisfies it.
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    view = Utils.findRequiredView(source, R.id.layoutPhone, "field 'layoutPhone' and method 'onViewClicked'");
    target.layoutPhone = Utils.castView(view, R.id.layoutPhone, "field 'layoutPhone'", LinearLayout.class);
    view7f0a00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEmail, "field 'layoutEmail' and method 'onViewClicked'");
    target.layoutEmail = Utils.castView(view, R.id.layoutEmail, "field 'layoutEmail'", LinearLayout.class);
    view7f0a00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
    view7f0a00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txtChangeLang is a TextView yet clickable, so it follows the listener pattern rather than
    // the display-only one.
    view = Utils.findRequiredView(source, R.id.txtChangeLang, "field 'txtChangeLang' and method 'onViewClicked'");
    target.txtChangeLang = Utils.castView(view, R.id.txtChangeLang, "field 'txtChangeLang'", TextView.class);
    view7f0a0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtCaseDes = Utils.findRequiredViewAsType(source, R.id.txtCaseDes, "field 'txtCaseDes'", TextView.class);
    // brnOsprey is cast to Button, and its taps go to the same handler as the layout rows.
    view = Utils.findRequiredView(source, R.id.brnOsprey, "field 'brnOsprey' and method 'onViewClicked'");
    target.brnOsprey = Utils.castView(view, R.id.brnOsprey, "field 'brnOsprey'", Button.class);
    view7f0a004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutCaseExpand = Utils.findRequiredViewAsType(source, R.id.layoutCaseExpand, "field 'layoutCaseExpand'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutNewEnquiry, "field 'layoutNewEnquiry' and method 'onViewClicked'");
    target.layoutNewEnquiry = Utils.castView(view, R.id.layoutNewEnquiry, "field 'layoutNewEnquiry'", LinearLayout.class);
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgCaseArrow and imgTeamArrow are display-only, while imgContactArrow next is clickable and
    // reaches the shared handler like the rows.
    target.imgCaseArrow = Utils.findRequiredViewAsType(source, R.id.imgCaseArrow, "field 'imgCaseArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgContactArrow, "field 'imgContactArrow' and method 'onViewClicked'");
    target.imgContactArrow = Utils.castView(view, R.id.imgContactArrow, "field 'imgContactArrow'", ImageView.class);
    view7f0a009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgTeamArrow = Utils.findRequiredViewAsType(source, R.id.imgTeamArrow, "field 'imgTeamArrow'", ImageView.class);
    // The team row takes taps, while the expandable section bound just below it does not.
    view = Utils.findRequiredView(source, R.id.layoutOurTeamMain, "field 'layoutOurTeamMain' and method 'onViewClicked'");
    target.layoutOurTeamMain = Utils.castView(view, R.id.layoutOurTeamMain, "field 'layoutOurTeamMain'", LinearLayout.class);
    view7f0a00b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTeamMainExpand = Utils.findRequiredViewAsType(source, R.id.layoutTeamMainExpand, "field 'layoutTeamMainExpand'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutWeChat, "field 'layoutWeChat' and method 'onViewClicked'");
    target.layoutWeChat = Utils.castView(view, R.id.layoutWeChat, "field 'layoutWeChat'", ImageView.class);
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWeibo, "field 'layoutWeibo' and method 'onViewClicked'");
    target.layoutWeibo = Utils.castView(view, R.id.layoutWeibo, "field 'layoutWeibo'", ImageView.class);
    view7f0a00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutYoutube, "field 'layoutYoutube' and method 'onViewClicked'");
    target.layoutYoutube = Utils.castView(view, R.id.layoutYoutube, "field 'layoutYoutube'", ImageView.class);
    view7f0a00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * After this runs, every bound field on the activity is null, so any later use of those fields
   * sees null.
   */
  @Override
  public void unbind() {
    LandingActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this binder stops referencing the activity and any repeat call hits the
    // check above.
    this.target = null;

    // All 32 bound fields are nulled, clickable and display-only alike, so the activity no longer
    // holds the views.
    target.layoutFacebook = null;
    target.layoutLinkedIn = null;
    target.layoutTwitter = null;
    target.layoutOurTeam = null;
    target.layoutAboutUs = null;
    target.layoutBlog = null;
    target.layoutConnect = null;
    target.layoutScan = null;
    target.layoutContactUs = null;
    target.txtphone = null;
    target.txtEmail = null;
    target.txtAddress = null;
    target.layoutContactUsExpand = null;
    target.imglogo = null;
    target.scrollable = null;
    target.shadow = null;
    target.layoutPhone = null;
    target.layoutEmail = null;
    target.layoutAddress = null;
    target.txtChangeLang = null;
    target.txtCaseDes = null;
    target.brnOsprey = null;
    target.layoutCaseExpand = null;
    target.layoutNewEnquiry = null;
    target.imgCaseArrow = null;
    target.imgContactArrow = null;
    target.imgTeamArrow = null;
    target.layoutOurTeamMain = null;
    target.layoutTeamMainExpand = null;
    target.layoutWeChat = null;
    target.layoutWeibo = null;
    target.layoutYoutube = null;

    // Listeners are removed through the binder's own references, because the target's fields were
    // just nulled. Each listener captures the target, so leaving one attached would keep the
    // activity reachable from its view.
    view7f0a00ae.setOnClickListener(null);
    view7f0a00ae = null;
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
    view7f0a00a8.setOnClickListener(null);
    view7f0a00a8 = null;
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
    view7f0a00a7.setOnClickListener(null);
    view7f0a00a7 = null;
    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
    view7f0a004a.setOnClickListener(null);
    view7f0a004a = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a009b.setOnClickListener(null);
    view7f0a009b = null;
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
  }
}

/*
 * Shows the app's landing screen. onCreate binds the views with ButterKnife, then init sets
 * language-dependent labels and social icons, toggles a shadow on scroll, and makes an e-mail
 * address inside the case description tappable through clickify. Every bound tap reaches
 * onViewClicked, which opens WebActivity with a "url" extra, starts other screens, launches dial,
 * e-mail or map intents, expands the contact section with a rotating arrow, or offers a language
 * switch. The integer stored under AppConstants.CUTTENTLANGUAGE is read in several places and
 * written here only by the language dialog, which then restarts this activity in a cleared task so
 * attachBaseContext runs again. The scan entry asks for permissions through Gota, whose answer
 * arrives in onRequestBack.
 */
package com.quaririx.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaririx.R;
import com.quaririx.application.SharedPreferenceUtils;
import com.quaririx.utils.AppConstants;
import com.quaririx.utils.ClickSpan;
import com.quaririx.utils.Utils;
import com.quaririx.utils.expandablelayout.ExpandableLayout;
import com.quaririx.utils.gota.Gota;
import com.quaririx.utils.gota.GotaResponse;

/**
 * Implements Gota.OnRequestPermissionsBack so the activity itself can be handed to
 * Gota.Builder.setListener in the scan case and receive the result in onRequestBack.
 */
public class LandingActivity extends AppCompatActivity implements Gota.OnRequestPermissionsBack {
    @BindView(R.id.brnOsprey)
    Button brnOsprey;
    @BindView(R.id.layoutConnect)
    LinearLayout layoutConnect;
    @BindView(R.id.txtCaseDes)
    TextView txtCaseDes;
    @BindView(R.id.layoutNewEnquiry)
    LinearLayout layoutNewEnquiry;
    @BindView(R.id.scrollable)
    ScrollView scrollable;
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.layoutOurTeam)
    LinearLayout layoutOurTeam;
    @BindView(R.id.layoutOurTeamMain)
    LinearLayout layoutOurTeamMain;
    @BindView(R.id.txtChangeLang)
    TextView txtChangeLang;
    @BindView(R.id.imgTeamArrow)
    ImageView imgTeamArrow;
    @BindView(R.id.layoutCaseExpand)
    ExpandableLayout layoutCaseExpand;
    @BindView(R.id.imgCaseArrow)
    ImageView imgCaseArrow;
    /**
     * Its expanded state decides both the next toggle action and which way imgContactArrow turns.
     */
    @BindView(R.id.layoutContactUsExpand)
    ExpandableLayout layoutContactUsExpand;
    @BindView(R.id.imgContactArrow)
    ImageView imgContactArrow;
    @BindView(R.id.imglogo)
    ImageView imglogo;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.layoutAddress)
    LinearLayout layoutAddress;
    /**
     * The text shown in this view is the number handed to the dialer, so what the user sees is
     * what gets dialled.
     */
    @BindView(R.id.txtphone)
    TextView txtphone;
    @BindView(R.id.layoutPhone)
    LinearLayout layoutPhone;
    /**
     * The text shown here becomes the mailto recipient when layoutEmail is tapped.
     */
    @BindView(R.id.txtEmail)
    TextView txtEmail;
    @BindView(R.id.layoutEmail)
    LinearLayout layoutEmail;
    @BindView(R.id.layoutContactUs)
    LinearLayout layoutContactUs;
    @BindView(R.id.layoutTwitter)
    ImageView layoutTwitter;
    @BindView(R.id.layoutFacebook)
    ImageView layoutFacebook;
    @BindView(R.id.layoutLinkedIn)
    ImageView layoutLinkedIn;
    @BindView(R.id.layoutYoutube)
    ImageView layoutYoutube;
    @BindView(R.id.layoutWeibo)
    ImageView layoutWeibo;
    @BindView(R.id.layoutWeChat)
    ImageView layoutWeChat;
    @BindView(R.id.layoutTeamMainExpand)
    ExpandableLayout layoutTeamMainExpand;
    @BindView(R.id.layoutBlog)
    LinearLayout layoutBlog;
    @BindView(R.id.layoutAboutUs)
    LinearLayout layoutAboutUs;
    @BindView(R.id.layoutScan)
    LinearLayout layoutScan;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        // Binding must come after setContentView, because ButterKnife looks the ids up in the
        // inflated layout, and before init, which uses the bound fields.
        ButterKnife.bind(this);
        init();
    }



    private void init() {
        // A missing preference counts as ENGLISH. The toggle always offers the other language, and
        // ENGLISH shows the YouTube icon while hiding WeChat and Weibo; any other value does the
        // reverse.
        if (SharedPreferenceUtils.preferenceGetInteger(AppConstants.CUTTENTLANGUAGE, AppConstants.ENGLISH) == AppConstants.ENGLISH) {
            txtChangeLang.setText(getResources().getString(R.string.chinese));
            layoutWeChat.setVisibility(View.GONE);
            layoutWeibo.setVisibility(View.GONE);
            layoutYoutube.setVisibility(View.VISIBLE);
        } else {
            txtChangeLang.setText(getResources().getString(R.string.english));
            layoutWeChat.setVisibility(View.VISIBLE);
            layoutWeibo.setVisibility(View.VISIBLE);
            layoutYoutube.setVisibility(View.GONE);
        }


        // The listener fires on every scroll step, so it first checks the current visibility and
        // only calls setVisibility when the state actually changes: the shadow is hidden at the
        // top (scrollY 0 or less) and shown once the content is scrolled down.
        scrollable.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollable.getScrollY() <= 0) {
                    if (shadow.getVisibility() == View.VISIBLE)
                        shadow.setVisibility(View.GONE);
                } else {
                    if (shadow.getVisibility() == View.GONE)
                        shadow.setVisibility(View.VISIBLE);
                }
            }
        });
        // The address must appear literally in txtCaseDes' current text. If it does not, clickify
        // returns without changing anything, and no tap target exists.
        clickify(txtCaseDes, "portal@firm.example", new ClickSpan.OnClickListener() {
            @Override
            public void onClick() {
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "portal@firm.example", null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "ExampleFirm");
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_email)));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Turns the first occurrence of clickableText inside the view's text into a ClickSpan that
     * calls listener. For example, with text "Mail abc now" and clickableText "abc", indexOf gives
     * 5 and end 8, so characters 5 to 7 become tappable. Later occurrences are left plain.
     */
    public void clickify(TextView view, final String clickableText, ClickSpan.OnClickListener listener) {
        CharSequence text = view.getText();
        String string = text.toString();
        ClickSpan span = new ClickSpan(listener);

        int start = string.indexOf(clickableText);
        int end = start + clickableText.length();
        // This check follows the end computation; when the text is absent, start is -1 and the
        // method leaves the view untouched.
        if (start == -1) return;

        // Text that is already Spannable gets only the click span, set in place without a new
        // setText and without the blue colour. Plain text is copied into a SpannableString that
        // gets both the click span and a blue ForegroundColorSpan, then set back on the view.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the spans.
        if (text instanceof Spannable) {
            ((Spannable) text).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            SpannableString s = SpannableString.valueOf(text);
            s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(s);
        }

        // Spans receive taps only when the TextView uses LinkMovementMethod, so it is installed
        // unless one is already present.
        MovementMethod m = view.getMovementMethod();
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }




    /**
     * ButterKnife routes clicks on all listed ids here. An id with no case below, such as
     * imgContactArrow, falls through the switch and does nothing.
     */
    @OnClick({R.id.brnOsprey, R.id.layoutConnect, R.id.layoutNewEnquiry, R.id.layoutOurTeam, R.id.imgContactArrow,
            R.id.layoutOurTeamMain, R.id.txtChangeLang, R.id.layoutContactUs, R.id.layoutPhone
            , R.id.layoutEmail, R.id.layoutAddress, R.id.layoutTwitter, R.id.layoutFacebook,
            R.id.layoutLinkedIn, R.id.layoutYoutube, R.id.layoutWeibo, R.id.layoutWeChat,
            R.id.layoutBlog, R.id.layoutAboutUs, R.id.layoutScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // brnOsprey and layoutConnect open the same page in WebActivity; the target is passed
            // as the "url" extra.
            case R.id.brnOsprey:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", "https://portal.firm.example/main/"));
                break;
            case R.id.layoutConnect:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", "https://portal.firm.example/main/"));
                break;
            case R.id.layoutNewEnquiry:
                startActivity(new Intent(this, NewEnquiryActivity.class));
                break;
            // layoutOurTeamMain and layoutAboutUs both open AboutUsActivity, while layoutOurTeam
            // opens EmployeeActivity.
            case R.id.layoutOurTeamMain:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.layoutOurTeam:
                startActivity(new Intent(this, EmployeeActivity.class));
                break;
            // The dialog message is chosen from the language in use when the dialog opens. Cancel
            // has an empty listener, so it only closes the dialog and leaves the preference
            // unchanged.
            case R.id.txtChangeLang:
                String msg;
                if (SharedPreferenceUtils.preferenceGetInteger(AppConstants.CUTTENTLANGUAGE, AppConstants.ENGLISH) == AppConstants.ENGLISH) {
                    msg = getResources().getString(R.string.changechinese);
                } else {
                    msg = getResources().getString(R.string.changeenglish);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.changelangauge));
                builder.setMessage(msg);
                builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the preference again when OK is pressed instead of reusing the
                        // value from when the dialog opened, and stores the other language: CHINESE
                        // when ENGLISH was current, otherwise ENGLISH.
                        if (SharedPreferenceUtils.preferenceGetInteger(AppConstants.CUTTENTLANGUAGE, AppConstants.ENGLISH) == AppConstants.ENGLISH) {
                            SharedPreferenceUtils.preferencePutInteger(AppConstants.CUTTENTLANGUAGE, AppConstants.CHINESE);
                        } else {
                            SharedPreferenceUtils.preferencePutInteger(AppConstants.CUTTENTLANGUAGE, AppConstants.ENGLISH);
                        }
                        // NEW_TASK with CLEAR_TASK discards the current task, so every screen on
                        // the back stack goes and a fresh LandingActivity is built with the new
                        // language. overridePendingTransition(0, 0) turns off the switch animation
                        // so the restart is not animated.
                        startActivity(new Intent(LandingActivity.this, LandingActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        overridePendingTransition(0, 0);
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;

            // The arrow turns to match the animated expand or collapse: it goes from 0 to 90
            // degrees on expand and back on collapse.
            case R.id.layoutContactUs:
                if (layoutContactUsExpand.isExpanded()) {
                    layoutContactUsExpand.collapse(true);
                    rorate_AntiClockwise(imgContactArrow);
                } else {
                    layoutContactUsExpand.expand(true);
                    rorate_Clockwise(imgContactArrow);
                }
                break;
            // ACTION_DIAL only opens the dialer with the number filled in; any exception from
            // building or starting the intent is printed and the tap is ignored.
            case R.id.layoutPhone:
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.fromParts("tel", txtphone.getText().toString(), null));
                    startActivity(callIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Same chooser flow as the case-description link, but the recipient comes from
            // txtEmail's text. Only Resources.NotFoundException is caught here.
            case R.id.layoutEmail:
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", txtEmail.getText().toString(), null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "ExampleFirm");
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_email)));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            // Opens a maps URL with fixed destination coordinates through ACTION_VIEW; any
            // exception is printed and swallowed.
            case R.id.layoutAddress:
                try {
                    Intent openMaps = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=51.50000,-0.10000"));
                    startActivity(openMaps);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Each social icon opens its page inside WebActivity. The init branch decides which of
            // these icons are visible.
            case R.id.layoutTwitter:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", "https://twitter.com/example_firm"));
                break;
            case R.id.layoutFacebook:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", "https://www.facebook.com/example.firm/"));
                break;
            case R.id.layoutLinkedIn:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", "https://www.linkedin.com/company/example-firm"));
                break;
            case R.id.layoutYoutube:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                break;
            case R.id.layoutWeibo:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", "https://www.weibo.com/examplefirm"));
                break;
            // Shows the qrlayout view in a dialog. The OK listener is empty, so the button only
            // dismisses it. The layout is inflated with a null parent because the dialog supplies
            // the container.
            case R.id.layoutWeChat: {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setView(getLayoutInflater().inflate(R.layout.qrlayout, null));
                alert.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.show();
                break;
            }
            // The blog address depends on the stored language, read again at tap time, with the
            // same ENGLISH default as init.
            case R.id.layoutBlog:
                String url;
                if (SharedPreferenceUtils.preferenceGetInteger(AppConstants.CUTTENTLANGUAGE, AppConstants.ENGLISH) == AppConstants.ENGLISH) {
                    url = "https://firm.example/blog/";
                } else {
                    url = "https://firm.example/zh-hant/%e5%8d%9a%e5%ae%a2/";
                }
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", url));
                break;
            case R.id.layoutAboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            // Requests camera and both storage permissions under request id 1. Nothing opens here;
            // the next screen is started only from onRequestBack.
            case R.id.layoutScan:
                new Gota.Builder(this)
                        .withPermissions(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .requestId(1)
                        .setListener(this)
                        .check();
                break;
        }
    }

    /**
     * Animates the rotation property from a fixed 0 to 90 degrees over 300 ms. Because the start
     * value is explicit, a tap during a running animation makes the arrow jump to 0 first.
     */
    public void rorate_Clockwise(View view) {
        final ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", 0f, 90f);
        rotate.setDuration(300);
        rotate.start();
    }

    /**
     * Mirror of rorate_Clockwise, going from a fixed 90 back to 0 degrees over 300 ms.
     */
    public void rorate_AntiClockwise(View view) {
        final ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", 90f, 0);
        rotate.setDuration(300);
        rotate.start();
    }

    /**
     * The context returned by Utils.setlanguage becomes the base context, so every getResources()
     * lookup in this activity resolves through it. This is why the language restart takes effect.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.setlanguage(newBase));
    }

    /**
     * When an override is supplied, it is replaced by the base context's current configuration,
     * keeping only the caller's uiMode. The configuration built in attachBaseContext therefore
     * wins over the override, except for night-mode bits. A null override is passed to super
     * unchanged.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }


    /**
     * Request id 1 matches the one set in the scan case. DocumentActivity starts only when all
     * three permissions are granted; a partial or full denial does nothing.
     */
    @Override
    public void onRequestBack(int requestId, GotaResponse execute) {
        if (requestId == 1 && execute.isAllGranted()){
            startActivity(new Intent(this, DocumentActivity.class));
        }

    }
}

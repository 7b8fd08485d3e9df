/*
 * Shows an enquiry form, validates it and, when every field passes, sends it through
 * RxApiRequestHandler.getEmailApi with the activity as callback. onCreate sets the layout before
 * binding, since the bound fields are looked up in it. Taps on back, submit or the root background
 * go through one handler that switches on the view id. On success a toast is shown and the screen
 * closes. The base context is wrapped by Utils.setlanguage, and the override configuration is
 * reset from the base context's configuration, keeping only its own uiMode.
 */
package com.quaririx.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.quaririx.R;
import com.quaririx.utils.Utils;
import com.quaririx.webservice.RxApiRequestHandler;
import com.quaririx.webservice.ServiceCallBack;

import org.apache.commons.lang3.StringUtils;

public class NewEnquiryActivity extends AppCompatActivity implements ServiceCallBack {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.layoutHeaderBase)
    RelativeLayout layoutHeaderBase;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtDesc)
    EditText edtDesc;
    @BindView(R.id.brnSubmit)
    Button brnSubmit;
    @BindView(R.id.layoutRoot)
    LinearLayout layoutRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_enquiry);
        // Binding needs the layout set on the line above. It fills the @BindView fields and
        // attaches the @OnClick handler.
        ButterKnife.bind(this);
        txtTitle.setText(getResources().getString(R.string.new_enquiry));
    }

    @OnClick({R.id.btnBack, R.id.brnSubmit, R.id.layoutRoot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.brnSubmit:
                email();
                break;
            case R.id.layoutRoot:
                // Tapping the root layout outside the fields hides the keypad.
                Utils.hideKeypad(this,view);
                break;

        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(Utils.setlanguage(base));
    }

    /**
     * Replaces the incoming configuration's values with those of the wrapped base context and
     * keeps only the incoming uiMode. A null override is passed on unchanged.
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
     * Checks run in order, and only the first failure shows a toast. Name, phone and description
     * are checked trimmed, as they are sent. Name needs at least 2 characters ("Al" passes, "A"
     * fails). Phone needs at least 9 ("123456789" passes, "12345678" fails).
     */
    private void email() {
        if (StringUtils.isNotEmpty(edtName.getText().toString().trim()) && edtName.getText().toString().trim().length() > 1) {
            if (StringUtils.isNotEmpty(edtEmail.getText()) && isValidEmail(edtEmail.getText())) {
                if (StringUtils.isNotEmpty(edtPhone.getText().toString().trim()) && edtPhone.getText().toString().trim().length() > 8) {
                    if (StringUtils.isNotEmpty(edtDesc.getText().toString().trim())) {
                        try {
                            // Arguments go as name, phone, email, an empty fourth value and
                            // description, and the result arrives in onSuccess below.
                            RxApiRequestHandler.getEmailApi(this, this, true, edtName.getText().toString().trim(), edtPhone.getText().toString().trim(), edtEmail.getText().toString().trim(), "", edtDesc.getText().toString().trim());
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.err_desc), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, getResources().getString(R.string.err_number), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.err_email), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.err_name), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null or empty input gives false before the pattern runs. matches() requires the whole text
     * to fit the pattern, not just part of it.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public void onSuccess(String operationId, JsonElement result) {
        // Shows the same message and closes the form whatever operationId or result holds.
        Toast.makeText(this, getResources().getString(R.string.inquiry_success), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFailure(String operationId, String reasonCode, String reasonText) {

    }
}

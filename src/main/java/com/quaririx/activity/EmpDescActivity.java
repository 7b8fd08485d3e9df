/*
 * Shows one employee's name, profession, description and image, taken from a JSON extra, under a
 * header restyled with a transparent background, a white back icon and an empty title. On creation
 * the extra is parsed with Gson into EmployeeModel and the image is loaded with Glide. The back
 * button only finishes the activity. Language and uiMode handling work as in DocumentActivity.
 */
package com.quaririx.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quaririx.R;
import com.quaririx.model.EmployeeModel;
import com.quaririx.utils.Utils;

public class EmpDescActivity extends AppCompatActivity {
    public Context context;
    @BindView(R.id.layoutHeaderBase)
    RelativeLayout layoutHeaderBase;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtProf)
    TextView txtProf;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    EmployeeModel employeeModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_desc);
        ButterKnife.bind(this);
        context = this;

        // Restyles the shared header for this screen: transparent background, white back icon and
        // title text, and a drawable background on the back button.
        layoutHeaderBase.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        btnBack.setColorFilter(ContextCompat.getColor(context, android.R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        txtTitle.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        btnBack.setBackground(getResources().getDrawable(R.drawable.btn_dark_trans));

        // The extra "emp_data" must hold EmployeeModel JSON. Gson returns null for a null string,
        // and the getters below would then throw.
        employeeModel = new Gson().fromJson(getIntent().getStringExtra("emp_data"), EmployeeModel.class);
        txtTitle.setText("");
        txtName.setText(employeeModel.getEmpname());
        txtProf.setText(employeeModel.getEmpprof());
        txtDesc.setText(employeeModel.getEmpdesc());
        // Loads asynchronously from the value getEmpimgland returns, tied to this activity's
        // lifecycle.
        Glide.with(this).load(employeeModel.getEmpimgland()).into(imgProfile);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.setlanguage(newBase));
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps the base context's configuration, including the language from setlanguage,
        // together with the incoming uiMode only.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}

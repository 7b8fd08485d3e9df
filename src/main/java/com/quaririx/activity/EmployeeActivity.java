/*
 * Shows a vertical, scrolling list of team members, each built from string and drawable resources.
 * onCreate first inflates the layout and binds the views, then sets the title. Next, filldata
 * builds the list and only after that hands it to an EmployeesAdapter. attachBaseContext passes
 * the base context through Utils.setlanguage, so resource lookups later run against the context it
 * returns. applyOverrideConfiguration keeps the base context's configuration apart from uiMode,
 * and the back image closes the screen.
 */
package com.quaririx.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaririx.R;
import com.quaririx.adapter.EmployeesAdapter;
import com.quaririx.model.EmployeeModel;
import com.quaririx.utils.Utils;

import java.util.ArrayList;

public class EmployeeActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call and after the bindings are
     * cleared.
     */
    @BindView(R.id.recEmployees)
    RecyclerView recEmployees;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.layoutHeaderBase)
    RelativeLayout layoutHeaderBase;
    /**
     * Built by filldata and passed to the adapter; a new list replaces it each time filldata runs.
     */
    ArrayList<EmployeeModel> employeeModelArrayListp;
    /**
     * Created in onCreate only after the list exists, so it never receives a null list from this
     * class.
     */
    EmployeesAdapter employeesAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the annotated views up
        // in it and throws if any is missing.
        setContentView(R.layout.activity_employee);
        ButterKnife.bind(this);

        // Uses the activity's resources, so the title follows whatever configuration the context
        // from attachBaseContext carries.
        txtTitle.setText(getResources().getString(R.string.our_team));
        // Must run before the adapter is constructed; otherwise employeeModelArrayListp would
        // still be null when passed in.
        filldata();
        employeesAdapter = new EmployeesAdapter( this,employeeModelArrayListp );
        // Vertical and not reversed, so entry 0 of the list sits at the top.
        recEmployees.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recEmployees.setAdapter(employeesAdapter);
    }

    /**
     * Builds 27 entries, one per block below, in a fixed order; the list's order is exactly the
     * order of the add calls. Each block reads three strings and two drawable ids, then wraps them
     * in one EmployeeModel. Calling it again starts from an empty list rather than appending, so
     * entries are not duplicated.
     */
    public void filldata(){
        employeeModelArrayListp = new ArrayList<>();

        // These locals are reused for every entry. That is harmless because each EmployeeModel is
        // built from the values they hold at that moment, and String and Integer values cannot be
        // changed afterwards.
        String empName;
        String empProff;
        String empDesc;
        // Drawable resource ids, boxed as Integer, not loaded images; something else must still
        // decode them for display.
        Integer empImage;
        Integer empImageLarge;

        // getString resolves against the current configuration, so name, profession and
        // description come from whichever language resources the context selects.
        empName = getResources().getString(R.string.employee_one_name);
        empProff = getResources().getString(R.string.employee_one_proff);
        empDesc = getResources().getString(R.string.employee_one_dec);
        // The small and large variants are separate drawables; the large one is carried in the
        // model next to the small one.
        empImage = R.drawable.ding;
        empImageLarge = R.drawable.ding_l;
        // The constructor arguments go in this order: name, profession, description, image id,
        // large image id. Swapping the two ids or the strings would show the wrong content without
        // any error.
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        // Each further block repeats the same five lookups with that entry's resource ids; to add,
        // remove or move an entry, edit one whole block.
        empName = getResources().getString(R.string.employee_two_name);
        empProff = getResources().getString(R.string.employee_two_proff);
        empDesc = getResources().getString(R.string.employee_two_dec);
        empImage = R.drawable.elinlee;
        empImageLarge = R.drawable.elinlee_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_three_name);
        empProff = getResources().getString(R.string.employee_three_proff);
        empDesc = getResources().getString(R.string.employee_three_dec);
        empImage = R.drawable.felix;
        empImageLarge = R.drawable.felix_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_bhavini_name);
        empProff = getResources().getString(R.string.employee_bhavini_proff);
        empDesc = getResources().getString(R.string.employee_bhavini_dec);
        empImage = R.drawable.bhavini;
        empImageLarge = R.drawable.bhavini_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_ellen_name);
        empProff = getResources().getString(R.string.employee_ellen_proff);
        empDesc = getResources().getString(R.string.employee_ellen_dec);
        empImage = R.drawable.ellen;
        empImageLarge = R.drawable.ellen_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_four_name);
        empProff = getResources().getString(R.string.employee_four_proff);
        empDesc = getResources().getString(R.string.employee_four_dec);
        empImage = R.drawable.mingyan;
        empImageLarge = R.drawable.mingyan_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_salina_name);
        empProff = getResources().getString(R.string.employee_salina_proff);
        empDesc = getResources().getString(R.string.employee_salina_dec);
        empImage = R.drawable.salina;
        empImageLarge = R.drawable.salina;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_lavinder_name);
        empProff = getResources().getString(R.string.employee_lavinder_proff);
        empDesc = getResources().getString(R.string.employee_lavinder_dec);
        empImage = R.drawable.lavinder;
        empImageLarge = R.drawable.lavinder_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_serena_name);
        empProff = getResources().getString(R.string.employee_serena_proff);
        empDesc = getResources().getString(R.string.employee_serena_dec);
        empImage = R.drawable.serena;
        empImageLarge = R.drawable.serena_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_caryn_name);
        empProff = getResources().getString(R.string.employee_caryn_proff);
        empDesc = getResources().getString(R.string.employee_caryn_dec);
        empImage = R.drawable.caryn;
        empImageLarge = R.drawable.caryn_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        // Resource names do not follow list position; this block is the eleventh entry added even
        // though its ids use a different word.
        empName = getResources().getString(R.string.employee_eight_name);
        empProff = getResources().getString(R.string.employee_eight_proff);
        empDesc = getResources().getString(R.string.employee_eight_dec);
        empImage = R.drawable.kevin;
        empImageLarge = R.drawable.kevin_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_binger_name);
        empProff = getResources().getString(R.string.employee_binger_proff);
        empDesc = getResources().getString(R.string.employee_binger_dec);
        empImage = R.drawable.binger;
        empImageLarge = R.drawable.binger_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_ten_name);
        empProff = getResources().getString(R.string.employee_ten_proff);
        empDesc = getResources().getString(R.string.employee_ten_dec);
        empImage = R.drawable.yitong;
        empImageLarge = R.drawable.yitong_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_mandyma_name);
        empProff = getResources().getString(R.string.employee_mandyma_proff);
        empDesc = getResources().getString(R.string.employee_mandyma_dec);
        empImage = R.drawable.mandyma;
        empImageLarge = R.drawable.mandyma_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_renaldo_name);
        empProff = getResources().getString(R.string.employee_renaldo_proff);
        empDesc = getResources().getString(R.string.employee_renaldo_dec);
        empImage = R.drawable.renaldo;
        empImageLarge = R.drawable.renaldo_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_daysi_name);
        empProff = getResources().getString(R.string.employee_daysi_proff);
        empDesc = getResources().getString(R.string.employee_daysi_dec);
        empImage = R.drawable.daysi;
        empImageLarge = R.drawable.daysi_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_seven_name);
        empProff = getResources().getString(R.string.employee_seven_proff);
        empDesc = getResources().getString(R.string.employee_seven_dec);
        empImage = R.drawable.jessie;
        empImageLarge = R.drawable.jessie_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_michael_name);
        empProff = getResources().getString(R.string.employee_michael_proff);
        empDesc = getResources().getString(R.string.employee_michael_dec);
        empImage = R.drawable.michael;
        empImageLarge = R.drawable.michael_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_stephaniechiu_name);
        empProff = getResources().getString(R.string.employee_stephaniechiu_proff);
        empDesc = getResources().getString(R.string.employee_stephaniechiu_dec);
        empImage = R.drawable.stephaniechiu;
        empImageLarge = R.drawable.stephaniechiu_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_nine_name);
        empProff = getResources().getString(R.string.employee_nine_proff);
        empDesc = getResources().getString(R.string.employee_nine_dec);
        empImage = R.drawable.sabrina;
        empImageLarge = R.drawable.sabrina_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_five_name);
        empProff = getResources().getString(R.string.employee_five_proff);
        empDesc = getResources().getString(R.string.employee_five_dec);
        empImage = R.drawable.stephanieshi;
        empImageLarge = R.drawable.stephanieshi_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_six_name);
        empProff = getResources().getString(R.string.employee_six_proff);
        empDesc = getResources().getString(R.string.employee_six_dec);
        empImage = R.drawable.veasta;
        empImageLarge = R.drawable.veasta_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_surveyn_name);
        empProff = getResources().getString(R.string.employee_surveyn_proff);
        empDesc = getResources().getString(R.string.employee_surveyn_dec);
        empImage = R.drawable.surveyn;
        empImageLarge = R.drawable.surveyn_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_jessica_name);
        empProff = getResources().getString(R.string.employee_jessica_proff);
        empDesc = getResources().getString(R.string.employee_jessica_dec);
        empImage = R.drawable.jessica;
        empImageLarge = R.drawable.jessica_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_shanshan_name);
        empProff = getResources().getString(R.string.employee_shanshan_proff);
        empDesc = getResources().getString(R.string.employee_shanshan_dec);
        empImage = R.drawable.shanshan;
        empImageLarge = R.drawable.shanshan_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        empName = getResources().getString(R.string.employee_leanne_name);
        empProff = getResources().getString(R.string.employee_leanne_proff);
        empDesc = getResources().getString(R.string.employee_leanne_dec);
        empImage = R.drawable.leanne;
        empImageLarge = R.drawable.leanne_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));

        // Last entry, so it is the final row; the list now holds 27 models.
        empName = getResources().getString(R.string.employee_mandychiang_name);
        empProff = getResources().getString(R.string.employee_mandychiang_proff);
        empDesc = getResources().getString(R.string.employee_mandychiang_dec);
        empImage = R.drawable.mandychiang;
        empImageLarge = R.drawable.mandychiang_l;
        employeeModelArrayListp.add(new EmployeeModel(empName,empProff,empDesc,empImage,empImageLarge));
    }

    /**
     * Runs before onCreate, so every getResources call in this activity goes through the context
     * that Utils.setlanguage returns.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.setlanguage(newBase));
    }

    /**
     * Finishing pops this screen and returns to whatever activity started it.
     */
    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * Lets the override take on the base context's full configuration while keeping the uiMode the
     * caller asked for. Example: the caller passes uiMode for night mode; the override is
     * overwritten with the base configuration, then that same uiMode is put back. A null override
     * skips the copy and is passed on unchanged.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {

        if (overrideConfiguration != null)
        {
            // Saved first because setTo overwrites every field, uiMode included.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}

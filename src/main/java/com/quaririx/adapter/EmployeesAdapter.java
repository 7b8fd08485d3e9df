/*
 * Lists employee cards in a RecyclerView, binding name, profession, description and photo from a
 * list of EmployeeModel objects handed in by the caller. The adapter keeps the caller's list
 * reference, so rows show whatever that list holds when the RecyclerView rebinds them. A Read more
 * button serializes the tapped employee to JSON with Gson and starts EmpDescActivity with that
 * string.
 */
package com.quaririx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.quaririx.R;
import com.quaririx.activity.EmpDescActivity;
import com.quaririx.model.EmployeeModel;
import com.quaririx.utils.AppConstants;

import java.util.ArrayList;

public class EmployeesAdapter extends RecyclerView.Adapter<EmployeesAdapter.EmployeeViewHolder> {
    private Context context;
    private ArrayList<EmployeeModel> employeeModelArrayListp;

    public EmployeesAdapter(Context context, ArrayList<EmployeeModel> employeeModelArrayListp) {
        this.context = context;
        this.employeeModelArrayListp = employeeModelArrayListp;
    }

    @NonNull
    @Override
    public EmployeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.items_employees, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeViewHolder holder, int position) {
        holder.txtName.setText(employeeModelArrayListp.get(position).getEmpname());
        holder.txtProf.setText(employeeModelArrayListp.get(position).getEmpprof());
        // Collapses each pair of newlines into one; the regex scans left to right without overlap,
        // so three newlines in a row become two, not one.
        holder.txtDesc.setText(employeeModelArrayListp.get(position).getEmpdesc().replaceAll("\n\n", "\n"));

        // getEmpimg is an Integer, which Glide's load treats as a drawable resource id rather than
        // as a path or URL.
        Glide.with(context).load(employeeModelArrayListp.get(position).getEmpimg()).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(holder.imgEmployee);

        holder.brnReadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra holds the whole employee as one JSON string under EMP_DATA, keyed by
                // the serialized names such as empname.
                context.startActivity(new Intent(context, EmpDescActivity.class).putExtra(AppConstants.IntentKeys.EMP_DATA, new Gson().toJson(employeeModelArrayListp.get(position))));
            }
        });
    }

    @Override
    public int getItemCount() {
        return employeeModelArrayListp.size();
    }

    class EmployeeViewHolder extends RecyclerView.ViewHolder {
        ImageView imgEmployee;
        TextView txtName, txtProf, txtDesc;
        Button brnReadmore;

        EmployeeViewHolder(@NonNull View itemView) {
            super(itemView);
            imgEmployee = itemView.findViewById(R.id.imgEmployee);
            txtName = itemView.findViewById(R.id.txtName);
            txtProf = itemView.findViewById(R.id.txtProf);
            txtDesc = itemView.findViewById(R.id.txtDesc);
            brnReadmore = itemView.findViewById(R.id.brnReadmore);
        }
    }
}

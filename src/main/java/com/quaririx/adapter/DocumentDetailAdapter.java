/*
 * Shows each page image of one document as a RecyclerView row, one row per entry of the document's
 * page list. The row count and every bind read that list through the model, so the list must be
 * set before the adapter is attached. Glide loads each page's image path into the row's image
 * view, and tapping a page starts DocDetailActivity with that page's path as a string extra under
 * IMG_DATA.
 */
package com.quaririx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaririx.R;
import com.quaririx.activity.DocDetailActivity;
import com.quaririx.model.DocumentModel;
import com.quaririx.utils.AppConstants;

public class DocumentDetailAdapter extends RecyclerView.Adapter<DocumentDetailAdapter.PageViewHolder> {
    private Context context;
    private DocumentModel documentModel;

    public DocumentDetailAdapter(Context context, DocumentModel documentModel) {
        this.context = context;
        this.documentModel = documentModel;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.items_document_detail, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        // DiskCacheStrategy.ALL keeps both the source data and the decoded, resized result on
        // disk, so later loads of the same page can come from the disk cache.
        Glide.with(context).load(documentModel.getPagespaths().get(position).getImagepath()).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(holder.imgPage);

        holder.imgPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DocDetailActivity.class).putExtra(AppConstants.IntentKeys.IMG_DATA, documentModel.getPagespaths().get(position).getImagepath()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return documentModel.getPagespaths().size();
    }

    class PageViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPage;

        PageViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPage = itemView.findViewById(R.id.imgPage);
        }
    }
}

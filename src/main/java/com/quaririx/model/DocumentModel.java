/*
 * Gson-mapped record of a saved document: folder name and path, PDF name and path, a numeric id,
 * and an ordered list of page images, each with an image path and a name. Each @SerializedName
 * equals its field name, so renaming a field keeps the JSON key unchanged. DocumentDetailAdapter
 * uses the page list's order and size for its rows and each item's imagepath for loading.
 */
package com.quaririx.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentModel {
    public String getPdfname() {
        return pdfname;
    }

    public void setPdfname(String pdfname) {
        this.pdfname = pdfname;
    }

    public String getPdfpath() {
        return pdfpath;
    }

    public void setPdfpath(String pdfpath) {
        this.pdfpath = pdfpath;
    }

    @SerializedName("foldername")
    private String foldername;

    @SerializedName("pdfname")
    private String pdfname;

    @SerializedName("pdfpath")
    private String pdfpath;

    @SerializedName("folderpath")
    private String folderpath;

    public void setFoldername(String foldername) {
        this.foldername = foldername;
    }

    public String getFoldername() {
        return foldername;
    }

    /**
     * Null when the JSON lacks this key, since Gson leaves absent fields at their default.
     */
    @SerializedName("pagespaths")
    private List<PagespathsItem> pagespaths;

    public void setPagespaths(List<PagespathsItem> pagespaths) {
        this.pagespaths = pagespaths;
    }

    public List<PagespathsItem> getPagespaths() {
        return pagespaths;
    }

    /**
     * An absent id deserializes as 0, the int default.
     */
    @SerializedName("id")
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Static nested, so Gson can create items without an enclosing DocumentModel instance.
     */
    public static class PagespathsItem {
        @SerializedName("imagepath")
        private String imagepath;

        @SerializedName("imagename")
        private String imagename;

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }

        public String getImagepath() {
            return imagepath;
        }

        public void setImagename(String imagename) {
            this.imagename = imagename;
        }

        public String getImagename() {
            return imagename;
        }
    }

    public String getFolderpath() {
        return folderpath;
    }

    public void setFolderpath(String folderpath) {
        this.folderpath = folderpath;
    }
}

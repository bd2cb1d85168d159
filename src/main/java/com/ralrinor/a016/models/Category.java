package com.ralrinor.a016.models;

import com.google.gson.annotations.SerializedName;

/**
 * One category record; the SerializedName values bind each field to the JSON key of the same name.
 */
public class Category {
    @SerializedName("id")
    private int id;

    @SerializedName("category_name")
    private String category_name;

    public Category(int id, String category_name) {
        this.id = id;
        this.category_name = category_name;
    }

    public int getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

}

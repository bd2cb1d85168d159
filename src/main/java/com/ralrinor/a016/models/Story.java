/*
 * Immutable record of one story as read from JSON. Each @SerializedName ties a field to its JSON
 * key, so a Java field can be renamed without breaking Gson parsing. Presenter's story, by-id,
 * by-category and slider requests all produce lists of this type.
 */
package com.ralrinor.a016.models;

import com.google.gson.annotations.SerializedName;

public class Story {
    @SerializedName("id")
    private int id;

    @SerializedName("story_title")
    private String story_title;

    @SerializedName("story")
    private String story;

    @SerializedName("story_img")
    private String story_img;

    /**
     * Kept as the raw server string; nothing here parses it.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("views")
    private int views;

    public Story(int id, String story_title, String story, String story_img, String date, int views) {
        this.id = id;
        this.story_title = story_title;
        this.story = story;
        this.story_img = story_img;
        this.date = date;
        this.views = views;
    }

    public int getId() {
        return id;
    }

    public String getStory_title() {
        return story_title;
    }

    public String getStory() {
        return story;
    }

    public String getStory_img() {
        return story_img;
    }

    public String getDate() {
        return date;
    }

    public int getViews() {
        return views;
    }

}

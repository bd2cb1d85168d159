/*
 * Holds one set of ad settings: an interstitial click count, AdMob and Facebook unit ids, and an
 * ad type name. There are no setters, so values come only from the full constructor or from code
 * that writes the fields directly.
 */
package com.ralrinor.a016.models;

public class AdsSetting {
    int id;
    int inter_clicks;
    private String admob_small_bannner_id, admob_inter_id, ad_type, fb_small_banner_id, fb_inter_id;


    /**
     * Leaves every field at its default, 0 or null, until something fills it.
     */
    public AdsSetting() {
    }

    public AdsSetting(int id, int inter_clicks, String admob_small_bannner_id, String admob_inter_id, String ad_type, String fb_small_banner_id, String fb_inter_id) {
        this.id = id;
        this.inter_clicks = inter_clicks;
        this.admob_small_bannner_id = admob_small_bannner_id;
        this.admob_inter_id = admob_inter_id;
        this.ad_type = ad_type;
        this.fb_small_banner_id = fb_small_banner_id;
        this.fb_inter_id = fb_inter_id;
    }

    public int getId() {
        return id;
    }

    public int getInter_clicks() {
        return inter_clicks;
    }

    public String getAdmob_small_bannner_id() {
        return admob_small_bannner_id;
    }

    public String getAdmob_inter_id() {
        return admob_inter_id;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getFb_small_banner_id() {
        return fb_small_banner_id;
    }

    public String getFb_inter_id() {
        return fb_inter_id;
    }



}

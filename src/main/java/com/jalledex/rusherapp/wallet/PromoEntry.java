/*
 * One labelled line of an order breakdown: a key label, a value string and an optional promo
 * title. Setters exist only for key and value; promoTitle has none.
 */
package com.jalledex.rusherapp.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoEntry implements Serializable {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * Left null for rows whose JSON carries no promo_title.
     */
    @SerializedName("promo_title")
    @Expose
    private String promoTitle;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getPromoTitle() {
        return promoTitle;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

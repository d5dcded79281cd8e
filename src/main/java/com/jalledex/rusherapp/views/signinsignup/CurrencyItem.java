/*
 * An immutable, Serializable pair of a currency code and a display name; CurrencyAdapter shows the
 * name and builds a Locale from the code.
 */
package com.jalledex.rusherapp.views.signinsignup;

import java.io.Serializable;

public class CurrencyItem implements Serializable {

    private String currencyCode, currencyName;

    public CurrencyItem(String currencyCode, String currencyName) {
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}

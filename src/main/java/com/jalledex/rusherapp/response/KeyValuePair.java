/*
 * Mutable pair of two public strings; the no-argument constructor leaves both null.
 */
package com.jalledex.rusherapp.response;

public class KeyValuePair {

    public KeyValuePair(){}

    public KeyValuePair(String key, String value){
        this.key = key;
        this.value = value;
    }

    public String key;
    public String value;
}

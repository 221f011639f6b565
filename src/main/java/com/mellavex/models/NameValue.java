/*
 * Pairs a name with any value, and adds selected and checked flags that start false.
 */
package com.mellavex.models;

public class NameValue {
    public String name;
    public Object value;
    public boolean selected = false;
    public boolean checked = false;

    public NameValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}

/*
 * Serializable product record; the constructor overwrites picUrl's empty default with its
 * argument, even when that is null.
 */
package com.mellavex.models;

import java.io.Serializable;

public class Product implements Serializable {

    public String name;
    public String description;
    public String packageName;
    public String picUrl="";

    public Product(String name, String description, String packageName, String picUrl) {
        this.name = name;
        this.description = description;
        this.packageName = packageName;
        this.picUrl = picUrl;
    }
}

/*
 * Mutable public fields for one list entry, plus an untyped tag for extra data.
 */
package com.mellavex.models;

public class ListItem
{
  public int itemType;
  public String imageUrl;
  public String title;
  public int itemId;
  public String subtitle;
  public Object tag;
}

/*
 * Groups one row's title, detail and subtitle text views, its icon and its click listener.
 */
package com.mellavex.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder
{
  public TextView titleView;
  public TextView detailView;
  public ImageView icon;
  public TextView subtitleView;
  public View.OnClickListener clickListener;
}

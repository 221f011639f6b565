/*
 * Shows last-change entries from string resources in a ListView through ChoiceAdapter, with the
 * action bar hidden. onStart and onStop report the screen to EasyTracker.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.mellavex.adapters.ChoiceAdapter;

public class Act_LastChange
  extends Activity
{
  Activity activity;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.activity = this;
    if (getActionBar() != null) {
      getActionBar().hide();
    }
    setContentView(R.layout.act_lastchange);
    
    ListView listView = (ListView)findViewById(R.id.act_lastchange_listview);
    
    // titles and subtitles each hold one entry, while icons and types each hold two.
    String[] titles = { getString(R.string.act_lastchange_item0) };
    String[] subtitles = { getString(R.string.act_lastchange_item1) };
    int[] icons = { R.drawable.arrow_left_2, R.drawable.arrow_left_2 };
    int[] types = { 1, 1 };
    
    // The four arrays are passed to ChoiceAdapter in the order titles, subtitles, icons, types,
    // followed by this activity.
    ChoiceAdapter adapter = new ChoiceAdapter(titles, subtitles, icons, types, this);
    listView.setAdapter(adapter);
  }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the activityStop(this) call in onStop, so add or remove both together.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EasyTracker.getInstance(this).activityStop(this);
    }
}

package com.mellavex.download;

import b.a.a.i;

import com.mellavex.models.ListItem;
import com.mellavex.onlineclass.Dlg_VideoComments;
import com.mellavex.tools.AppConfig;

public class VideoCommentLoader {
    /**
     * Static, so loadComments reads whichever response was passed to the latest constructor.
     */
    static i response;
    public VideoCommentLoader(i response){
        this.response = response;
    }

    public void loadComments(){
        int count = response.a();
        for (int index = 0; index < count; index++) {
            ListItem cmItem = new ListItem();
            i subItem = (i) response.a(index);

            // Integer.parseInt throws on non-numeric text, which ends the loop with earlier
            // comments already added.
            cmItem.itemId = Integer.parseInt(subItem.a(0).toString());
            cmItem.itemType = Integer.parseInt(subItem.a(1).toString());
            cmItem.title = AppConfig.stripHtml(subItem.a(2).toString());
            cmItem.tag = subItem.a(3).toString();
            cmItem.subtitle = "";

            // Only index 5 may be null; a null at indices 0–3 throws on toString.
            if (subItem.a(5) == null)
                cmItem.imageUrl = "";
            else
                cmItem.imageUrl = subItem.a(5).toString();

            // Appended without clearing, so loading twice lists each comment twice.
            Dlg_VideoComments.comments.add(cmItem);
        }
    }
}

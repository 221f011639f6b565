/*
 * Turns each child of a SOAP response into a ListItem and appends it to the shared
 * Dlg_VideoComments.comments list.
 */
package com.mellavex.download;

import org.ksoap2.serialization.SoapObject;

import com.mellavex.models.ListItem;
import com.mellavex.onlineclass.Dlg_VideoComments;
import com.mellavex.tools.AppConfig;

public class VideoCommentLoader {
    /**
     * Static, so each new loader replaces the response for every instance.
     */
    static SoapObject response;
    public VideoCommentLoader(SoapObject response){
        this.response = response;
    }

    public void loadComments(){
        int count = response.getPropertyCount();
        for (int index = 0; index < count; index++) {
            ListItem cmItem = new ListItem();
            SoapObject subItem = (SoapObject) response.getProperty(index);

            // Children are read by position: 0 is the id, 1 the type, 2 the title with HTML
            // stripped, and 3 the tag, while 4 is skipped; a non-numeric value at 0 or 1 throws
            // NumberFormatException.
            cmItem.itemId = Integer.parseInt(subItem.getProperty(0).toString());
            cmItem.itemType = Integer.parseInt(subItem.getProperty(1).toString());
            cmItem.title = AppConfig.stripHtml(subItem.getProperty(2).toString());
            cmItem.tag = subItem.getProperty(3).toString();
            cmItem.subtitle = "";

            if (subItem.getProperty(5) == null)
                cmItem.imageUrl = "";
            else
                cmItem.imageUrl = subItem.getProperty(5).toString();

            // The list is not cleared here, so loading the same response twice adds every comment
            // twice.
            Dlg_VideoComments.comments.add(cmItem);
        }
    }
}

/*
 * Tests the other-products screen. Its list is filled from product records served by the stub, and
 * each card's picture replaces a placeholder once it loads. Tapping a card opens a store details
 * intent. The products received are also written to tblProduct, and a later offline start shows
 * them from there without a request.
 */
package com.mellavex.onlineclass;

import static com.mellavex.onlineclass.MainScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.mellavex.tools.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

public class ProductsTest extends AppTestBase {
    // a 32x48 picture, unlike the 48x48 one shown while it loads
    static final String PRODUCT = "product\tBook\tBooks on the phone\tcom.example.book\thttp://pics.example/P/book.png\n"
            + "file\t/P/book.png\tsrc/main/res/drawable/loading_rect_vertical.png";

    /**
     * The intent may be null for a plain launch. populateItems makes the ListView create its child
     * views, so getChildAt and getChildCount work right after this returns.
     */
    static ListView cards(Intent intent) {
        Act_OtherProduct products = Robolectric.buildActivity(Act_OtherProduct.class, intent).setup().get();
        ListView list = (ListView) products.findViewById(R.id.act_lastchange_listview);
        waitFor(() -> list.getAdapter() != null);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void otherProducts() throws Exception {
        server.load(MainScreenTest.CLASS + "\n" + PRODUCT);
        // The main screen's right button starts the products activity; nextStarted returns that
        // intent.
        startMain().findViewById(R.id.act_main_right_btn).performClick();
        View card = cards(nextStarted()).getChildAt(0);
        assertEquals("Book", text(card, R.id.title));
        assertEquals("Books on the phone", text(card, R.id.lesson));
        ImageView picture = (ImageView) card.findViewById(R.id.userPicImageView);
        // The picture arrives later, and a width of 32 tells the loaded image from the 48-wide
        // placeholder.
        waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 32);
        card.performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_EDIT, store.getAction());
        // The store intent uses ACTION_EDIT with a details URI built from the product's package
        // name.
        assertEquals("bazaar://details?id=com.example.book", store.getDataString());
    }

    @Test
    public void keptProductsShowWithoutConnection() {
        server.load(PRODUCT);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // The current network is kept so it can be restored after the offline start.
        NetworkInfo online = manager.getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        Robolectric.buildActivity(Act_OtherProduct.class).setup();
        // An offline start with nothing kept in the table ends with the errShortDesc toast.
        waitFor(() -> lastToast() != null);
        assertEquals(string(R.string.errShortDesc), lastToast());

        connectivity.setActiveNetworkInfo(online);
        assertEquals(1, cards(null).getChildCount());
        // The test waits until the received products have reached tblProduct, so the next offline
        // start has data to show.
        waitFor(() -> AppConfig.getDatabase().select("tblProduct", "") != null);
        connectivity.setActiveNetworkInfo(null);
        ListView kept = cards(null);
        assertEquals(1, kept.getChildCount());
        assertEquals("Book", text(kept.getChildAt(0), R.id.title));
        // Only the online start reached the server; the offline start was served from the table.
        assertEquals(1, server.calls().size());

        AppConfig.getDatabase().delete("tblProduct", "");
        // The kept row is replaced by one that holds only a product name, and the offline start
        // again ends with the errShortDesc toast. The reset makes sure the wait sees a new toast,
        // not the earlier one.
        AppConfig.getDatabase().insert("tblProduct", new String[] {"Value"}, new Object[] {"[{\"ProName\":\"Book\"}]"});
        ShadowToast.reset();
        Robolectric.buildActivity(Act_OtherProduct.class).setup();
        waitFor(() -> lastToast() != null);
        assertEquals(string(R.string.errShortDesc), lastToast());
    }
}

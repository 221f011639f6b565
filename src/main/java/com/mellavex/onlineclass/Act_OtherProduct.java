package com.mellavex.onlineclass;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.mellavex.models.Product;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.WebServiceClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Shows products parsed either from a service response or from the copy stored in tblProduct.
 */
public class Act_OtherProduct extends Activity {
    Context context;
    ListView listView;
    ArrayList<Product> products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.act_lastchange);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        listView = (ListView) findViewById(R.id.act_lastchange_listview);
        WebServiceClient client = new WebServiceClient(context);
        // Loading runs off the UI thread, so list and progress updates are posted back through
        // runOnUiThread.
        Thread productThread = new Thread(new ProductLoadRunnable(this, client));
        productThread.start();
    }

    // Lets the response callbacks reach the private parser.
    static void onProductsResponse(Act_OtherProduct activity, SoapObject result, boolean isCache) {
        activity.parseProducts(result, isCache);
    }

    /**
     * Expects getProperty(0) to be JSON array text. Each entry needs ProName, ProDesc, ProPackageName and
     * ProPic, or parsing stops there with the earlier entries already added. products is appended
     * to and not cleared here. Only fresh results (isCache false) are written back, so reading the
     * cache never rewrites it.
     */
    private void parseProducts(SoapObject res, boolean isCache) {
        Object result = null;

        try {
            result = res.getProperty(0);
            JSONArray arrayResult = new JSONArray(result.toString());
            for (int i = 0; i < arrayResult.length(); i++) {
                JSONObject obj = arrayResult.getJSONObject(i);
                String name = obj.getString("ProName");
                String desc = obj.getString("ProDesc");
                String packageName = obj.getString("ProPackageName");
                String picUrl = obj.getString("ProPic");
                products.add(new Product(name, desc, packageName, picUrl));
            }
            refreshList();
            Runnable mHideProgress = new HideProgressRunnable(this);
            ((Activity) context).runOnUiThread(mHideProgress);
            if (!isCache) {
                saveProductCache(res.getProperty(0));
            }

        } catch (Exception ex) {
            ((Activity) context).runOnUiThread(new HideProgressRunnable(this));
            ((Activity) context).runOnUiThread(new ShowErrorToastRunnable(this));
        }
    }

    final void loadCachedProducts() {
        // The column name "Value" must match the one written in saveProductCache. The error toast
        // appears when select returns null or the kept value does not parse.
        Cursor cursor = AppConfig.getDatabase().select("tblProduct", "");
        if (cursor != null) {
            Object values = cursor.getString(cursor.getColumnIndex("Value"));
            cursor.close();
            PropertyInfo nextValue = new PropertyInfo();
            nextValue.setName("Data");
            nextValue.setValue(values);
            SoapObject res = new SoapObject();
            res.addProperty(nextValue);
            parseProducts(res, true);
        } else {
            Runnable mShowError = new ShowErrorToastRunnable(this);
            ((Activity) context).runOnUiThread(mShowError);
        }
    }

    private void refreshList() {
        Runnable mShowProducts = new ShowProductAdapterRunnable(this);
        ((Activity) context).runOnUiThread(mShowProducts);
    }

    private void saveProductCache(Object obj) {
        // Deleting before inserting keeps tblProduct at a single row.
        AppConfig.getDatabase().delete("tblProduct", "");
        AppConfig.getDatabase().insert("tblProduct", new String[]{"Value"}, new Object[]{obj});
    }

    @Override
    public void onStart() {
        super.onStart();

        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EasyTracker.getInstance(this).activityStop(this);
    }
}

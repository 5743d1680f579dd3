package com.lannozo.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lannozo.shoppingguide.data.cache.FootprintCache;
import com.lannozo.shoppingguide.model.IntentGoodsDetailBean;
import com.lannozo.shoppingguide.net.ApiServiceFactory;

/**
 * Opens a goods item's detail page.
 */
public class GoodsDetailNavigator {

    /**
     * Records the goods in the footprint and opens its page from the API.
     */
    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean goods) {
        FootprintCache.add(activity, goods.getId());
        String url = ApiServiceFactory.baseUrl(ApiServiceFactory.BASE_URL) + "goods/" + goods.getId();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

// Stand-in for ByteDance's AppLog game events helper, which no registry serves: it builds each
// event from its arguments and hands it to AppLog.
package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        try {
            AppLog.onEventV3("register", new JSONObject().put("method", method).put("is_success", isSuccess));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void onEventPurchase(String purchaseType, String productID, String productName, int productCount,
                                       String currencyType, String paymentType, boolean isSuccess, int amount) {
        try {
            AppLog.onEventV3("purchase", new JSONObject()
                    .put("purchase_type", purchaseType)
                    .put("product_id", productID)
                    .put("product_name", productName)
                    .put("product_count", productCount)
                    .put("currency_type", currencyType)
                    .put("payment_type", paymentType)
                    .put("is_success", isSuccess)
                    .put("amount", amount));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Request body that sends a store purchase for the server to check; Gson writes the four values
 * under snake_case keys such as purchase_token and is_in_app.
 */
package org.soldalio.manualslib.di.module.api.model;

import com.google.gson.annotations.SerializedName;

public class CheckSubscription {
	@SerializedName("package_name")
	private String packageName;
	@SerializedName("product_id")
	private String productId;
	@SerializedName("purchase_token")
	private String purchaseToken;
	@SerializedName("is_in_app")
	private boolean isInApp;

	public CheckSubscription(String packageName, String productId, String purchaseToken, boolean isInApp) {
		this.packageName = packageName;
		this.productId = productId;
		this.purchaseToken = purchaseToken;
		this.isInApp = isInApp;
	}
}

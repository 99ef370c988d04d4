/*
 * Purchase request listener with empty success and error handlers, so subclasses override only the
 * ones they need.
 */
package org.soldalio.manualslib.billing;

import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Purchase;

public abstract class PurchaseListener extends EmptyRequestListener<Purchase> {

    public void onError(int response, Exception e) {
    }

    public void onSuccess(Purchase purchase) {
    }
}

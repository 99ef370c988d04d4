/*
 * Wraps an ApiError in an event object; the error is fixed at construction and can only be read
 * through the getter.
 */
package org.soldalio.manualslib.common.event;

import org.soldalio.manualslib.mvp.service.ApiError;

public class UnauthorizedUserErrorEvent {

    private ApiError apiError;

    public UnauthorizedUserErrorEvent(ApiError apiError) {
        this.apiError = apiError;
    }

    public ApiError getApiError() {
        return apiError;
    }
}

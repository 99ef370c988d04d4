/*
 * Turns failed network calls into lists of ApiError for callers to show. handleVoidResponse sits
 * inside request chains and turns any non-200 reply into a NetworkException; parseError later
 * takes the status code and body from that exception or from a Retrofit HttpException and chooses
 * a branch: 401 goes to the login checks, 504 to a timeout message, anything else to Gson parsing
 * of the body. Paths that yield no server errors fall back to one default error whose text depends
 * on whether the device is online.
 */
package org.soldalio.manualslib.mvp.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.common.event.UnauthorizedUserErrorEvent;
import org.soldalio.manualslib.common.exception.NetworkException;
import org.soldalio.manualslib.common.network.NetworkService;
import org.soldalio.manualslib.mvp.common.AuthUserService;

import retrofit2.HttpException;
import retrofit2.Response;

@SuppressWarnings("ConstantConditions")
public class ApiErrorHandler {

    private ApiErrorHandler() {
        // Utility
    }

    /**
     * The text is a generic network message when NetworkService reports a connection, otherwise
     * the no-connection message.
     */
    private static ApiError getDefError() {
        int msg = NetworkService.getInstance().isConnect() ? R.string.error_net_default : R.string.error_no_connection;
        return getError(msg);
    }

    private static List<ApiError> getDefErrorResult() {
        List<ApiError> result = new ArrayList<>();
        result.add(getDefError());
        return result;
    }

    /**
     * Code is 500 for every error built here, timeout and token errors included, so callers cannot
     * tell them apart by code.
     */
    private static ApiError getError(int msg) {
        ApiError e = new ApiError();
        e.setCode(500);
        e.setMessage(ManualsLibApp.getStringById(msg));
        return e;
    }

    public static Observable<Response<Void>> handleVoidResponse(Response<Void> response) {

        // Only exactly 200 passes; a 201 or 204 reply also becomes an error carrying its code and
        // body text.
        if (response.code() != 200) {
            String orig_error = "";
            try {
                orig_error = response.errorBody().string();
            } catch (Exception e) {
                Log.e(e.getMessage(), e.getMessage(), e);
            }
            return Observable.error(new NetworkException(response.code(), orig_error));

        } else {
            return Observable.just(response);
        }
    }

    public static List<ApiError> parseError(Throwable throwable) {
        return parseError(throwable, true);
    }

    public static List<ApiError> parseError(Throwable throwable, boolean loggedIn) {
        int code = 0;
        String json = "";
        if (throwable instanceof HttpException) {
            try {
                HttpException ex = (HttpException) throwable;
                Response response = ex.response();
                code = response.code();
                json = response.errorBody().string();
            } catch (Exception e) {
                Log.e(e.getMessage(), e.getMessage(), e);
            }
        }

        // For a NetworkException the message serves as the body; when it is null or empty, the
        // exception's separate error message is used.
        if (throwable instanceof NetworkException) {
            try {
                NetworkException ex = (NetworkException) throwable;
                code = ex.getErrorCode();
                json = ex.getMessage();
                if (json == null || json.isEmpty()) json = ex.getErrorMessage();
            } catch (Exception e) {
                Log.e(e.getMessage(), e.getMessage(), e);
            }
        }

        // Example: a NetworkException with code 504 yields one ApiError with code 500 and the
        // gateway-timeout text; a throwable of any other type keeps code 0 and an empty body,
        // which parses to nothing and so gives the default error.
        try {
            if (code == 401) {
                return parseUnauthorizedError(loggedIn);
            } else if (code == 504) {
                return parseTimeoutError();
            }
            return parseErrors(json);
        } catch (Exception e) {
            Log.e(e.getMessage(), e.getMessage(), e);
            return getDefErrorResult();
        }
    }

    private static List<ApiError> parseErrors(String errorBody) {

        Type type = new TypeToken<List<ApiError>>() {
        }.getType();

        List<ApiError> error;
        try {
            error = new Gson().fromJson(errorBody, type);
        } catch (Exception e) {
            List<ApiError> result = new ArrayList<>();
            result.add(getDefError());
            return result;
        }

        // Both a parse exception and a null or empty result give the single default error, so this
        // method never returns an empty list.
        if (error != null && !error.isEmpty()) {
            return error;
        } else {
            List<ApiError> result = new ArrayList<>();
            result.add(getDefError());
            return result;
        }
    }

    private static List<ApiError> parseTimeoutError() {
        List<ApiError> result = new ArrayList<>();
        ApiError e = getError(R.string.error_gateway_timeout);
        result.add(e);
        return result;
    }

    private static List<ApiError> parseUnauthorizedError(boolean loggedIn) {

        // Not logged in: report an invalid-token error. Logged in with a stored user: post
        // UnauthorizedUserErrorEvent and return an empty list, leaving the reaction to event
        // subscribers. Logged in without a user: return an empty list with no event.
        if (!loggedIn) {
            List<ApiError> result = new ArrayList<>();
            result.add(getError(R.string.error_token));
            return result;
        } else if (AuthUserService.getUser() != null) {
            EventBus.getDefault().post(new UnauthorizedUserErrorEvent(new ApiError(401, ManualsLibApp.getStringById(R.string.error_user_unauthorized))));
        }
        return new ArrayList<>();

    }

}

// Stand-in for the Play services client library's Api: names an API a GoogleApiClient is built with
// (O: the type of its options).
package com.google.android.gms.common.api;

public final class Api<O> {
}

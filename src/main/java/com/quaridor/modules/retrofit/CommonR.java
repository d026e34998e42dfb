/*
 * Declares a Retrofit service interface that defines no request methods.
 */
package com.quaridor.modules.retrofit;

public interface CommonR {
}

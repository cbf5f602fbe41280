/*
 * Contract for anything that exposes a Gson instance to its callers.
 */
package jsoncontext

import com.google.gson.Gson

/**
 * 持有一个 Gson
 */
interface GsonHolder {
    val gson: Gson
}

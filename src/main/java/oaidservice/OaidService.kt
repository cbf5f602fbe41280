/*
 * Contracts for querying the OAID from a remote service through an IBinder, each returning a
 * string; ServiceBinder holds a context and a timeout.
 */
package oaidservice

import android.content.Context
import android.os.IBinder

/**
 * 通过 Binder 调用 OAID 服务
 */
interface BinderTransactor {
    fun callRemote(binder: IBinder?): String
}

/** 用 Binder 查询 OAID（两种服务接口） */
interface BinderCallerA {
    fun query(binder: IBinder?): String
}

interface BinderCallerB {
    fun query(binder: IBinder?): String
}

/** OAID 服务连接 */
class ServiceBinder(val context: Context, val timeoutSeconds: Int)

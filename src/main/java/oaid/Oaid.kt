/*
 * Contracts for fetching the device OAID: requestOaid reports through OaidCallback, either
 * complete with a string that may be null or error with an exception that may be null; OaidHolder
 * keeps the value.
 */
package oaid

/**
 * OAID 结果回调
 */
interface OaidCallback {
    fun onOAIDGetComplete(oaid: String?)

    fun onOAIDGetError(exception: Exception?)
}

/**
 * OAID 获取能力；instance 保存取到的 OAID
 */
interface OaidInitState {
    fun isSupported(): Boolean

    fun requestOaid(callback: OaidCallback)

    companion object {
        val instance = OaidHolder
    }
}

/** 取到的 OAID */
object OaidHolder {
    var oaid: String? = null
}

/** 设备不支持 OAID */
class OaidException(message: String) : Exception(message)

/** OAID 服务调用失败 */
class ServiceException : Exception {
    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)
}

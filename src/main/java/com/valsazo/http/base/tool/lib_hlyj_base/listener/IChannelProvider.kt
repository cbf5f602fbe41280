/*
 * Contract through which an implementer supplies a channel ID string.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.listener

/**
 * 由 Application 实现，向基础库提供渠道号。
 */
interface IChannelProvider {
    fun getChannelId(): String
}

package com.ok.common.api

import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.UpdateuseridBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.AppRiskConfigBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 后台接口
 */
@JvmSuppressWildcards
interface ApiService {

    /** 风控配置（黑白名单） */
    @get:GET("api/app/riskConfig")
    val appRiskConfig: Observable<BaseResult<AppRiskConfigBean?>>

    /** 广告开关 */
    @POST("api/ad/switch")
    fun getAdSwitch(@Body bean: GetadswitchBean): Observable<BaseResult<GetadswitchResultBean>>

    /** 物流查询 */
    @POST("api/logistics/query")
    fun getLogistics(@Body bean: QueryLogisticsBean): Observable<QueryLogisticsResultBean>

    /** 按状态查询已查订单列表 */
    @POST("api/order/list")
    fun getOrderList(@Body list: List<String>): Observable<OrderListBean>

    /** 签收 */
    @POST("api/order/signFor")
    fun signFor(@Body bean: SignForBean): Observable<SignForBeanResult>

    /** 上报用户标识 */
    @POST("api/user/identity")
    fun updateUserIdentity(@Body bean: UpdateuseridBean): Observable<BaseResult<GetadswitchResultBean?>>
}

/**
 * 批量日志接口
 */
@JvmSuppressWildcards
interface LogSendService {

    /** 批量日志上报 */
    @POST("api/log/send")
    fun logSend(@Body list: List<Map<String, Any?>>): Observable<BaseResult<Any?>>
}

package request

/** 最近订单列表的接口回调，与 IndexApiCallback 是同一个类 */
typealias LogisticsListCallback = app.callback.IndexApiCallback

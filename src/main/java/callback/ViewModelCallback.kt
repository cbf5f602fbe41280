package callback

/**
 * 查询结果回调：与 MultiSplashCallback 为同一类（kind 0 交给 DynamicViewModel，其他 kind 交给 SearchListViewModel）。
 */
typealias ViewModelCallback = app.callback.MultiSplashCallback

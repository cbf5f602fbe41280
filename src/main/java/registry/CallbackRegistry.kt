package registry

/**
 * 回调登记处
 */
class CallbackRegistry private constructor() {
    companion object {
        @JvmField
        val INSTANCE = CallbackRegistry()
    }
}

/** 登记处的持有方 */
interface RegistryOwner

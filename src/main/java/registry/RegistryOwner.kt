package registry

/** 回调登记处的持有方 */
interface RegistryOwner

package result

/**
 * 结果处理方
 */
interface ResultHandler

package event

/**
 * 事件处理方
 */
interface EventHandler

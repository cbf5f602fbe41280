package app.semaphore

/**
 * One segment of a semaphore's waiter queue, chained after prev.
 */
class SemaphoreSegment(val id: Long, val prev: SemaphoreSegment?, val pointers: Int)

package duration

import java.util.concurrent.TimeUnit

/**
 * A duration unit backed by a [TimeUnit].
 */
class TimeUnitRef(val unit: TimeUnit)

package app.semaphore

import kotlin.jvm.functions.Function1

class CancelHandler(
    val semaphore: Semaphore,
    val waiter: SemaphoreWaiter,
    val kind: Int,
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                // The cause is never read; this line only null-checks waiter, and kind 0 leaves
                // the owner field as it is.
                waiter.javaClass
                semaphore.cancel(null)
            }

            // clears the owner reference before releasing
            else -> {
                waiter.javaClass
                Semaphore.ownerUpdater.set(semaphore, null)
                semaphore.cancel(null)
            }
        }
    }
}

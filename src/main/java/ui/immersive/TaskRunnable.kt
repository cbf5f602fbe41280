package ui.immersive

import android.app.Activity
import android.content.Context
import android.os.Process
import android.view.View
import androidx.core.view.ViewCompat
import bidding.BiddingAdWrapper
import com.bumptech.glide.n_2
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.d
import com.gyf.immersionbar.g
import com.gyf.immersionbar.h
import com.gyf.immersionbar.i
import com.lxj.xpopup.widget.LoadingView
import com.lxj.xpopup.widget.SmartDragLayout
import common.MViewHolder
import common.ReferenceCleaner
import concurrent.TaskRunner
import java.lang.ref.ReferenceQueue
import java.util.HashSet
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import ksadapter.KsBannerLoader
import ksadapter.KsDrawAdLoader
import ksadapter.KsDrawNativeAd
import ksadapter.KsFeedAdLoader
import ksadapter.KsFullVideoLoader
import ksadapter.KsInterstitialLoader
import ksadapter.KsNativeAdLoader
import ksadapter.KsRewardVideoLoader
import prefs.SpUtil
import refs.TrackedReference
import util.EnumOrdinals

/**
 * One Runnable whose work is chosen by type. target must match the class that branch casts to,
 * otherwise run throws ClassCastException.
 */
class TaskRunnable(target: Any?, val type: Int) : Runnable {

    var target: Any? = target

    /**
     * This form uses type 9. target is wrapped in g only when the activity is non-null.
     */
    constructor(activity: Activity?) : this(null, 9) {
        if (activity != null && target as g? == null) {
            target = g(activity)
        }
    }

    constructor(context: Context?, target: Any?) : this(target, 1)

    fun checkAttachState() {
        val bar = target as g?
        if (bar != null && bar.m) {
            bar.h.javaClass
        }
    }

    /**
     * 刷新Bar配置
     */
    fun refreshBarConfig() {
        val bar = target as g?
        if (bar != null) {
            bar.i()
            // Off EMUI 3.x this always calls c(). On EMUI 3.x it calls d() only when m is true,
            // f_3 is false and h.h is true.
            if (!OSUtils.isEMUI3_x()) {
                bar.c()
            } else if (bar.m && !bar.f_3 && bar.h.h) {
                bar.d()
            } else {
                bar.c()
            }
            checkAttachState()
        }
    }

    /**
     * 销毁对象
     */
    fun destroyBar() {
        val bar = target as g?
        if (bar != null) {
            if (bar.a != null) {
                val stateFlag = d.d
                val registered = com.gyf.immersionbar.c.a.a
                registered?.remove(bar)
                val modeFlag = i.a
                val instance = h.a
                bar.h.javaClass
                instance.javaClass
            }
            if (bar.g) {
                val parentBar = bar.e
                if (parentBar != null) {
                    parentBar.h.javaClass
                }
            }
            // Clearing target turns every later call on this runnable into a no-op, since each
            // method checks for null.
            bar.m = false
            target = null
        }
    }

    fun updateBarOnResume() {
        val bar = target as g?
        if (bar != null) {
            bar.i()
            // d() is reached only on EMUI 3.x, and only when f_3 is false, m is true and h.i is
            // true.
            if (!bar.f_3 && bar.m && bar.h != null) {
                if (OSUtils.isEMUI3_x() && bar.h.i) {
                    bar.d()
                }
            }
        }
    }

    /**
     * 使用任务
     */
    override fun run() {
        when (type) {
            0 -> {
                val animator = target as ScaleAnimator
                // The pivot comes from the measured size, which is zero before the first measure.
                // Ordinals 0 to 4 set centre, top-left, top-right, bottom-left and bottom-right,
                // so a 200x100 view gets a centre pivot of (100, 50). Any other ordinal leaves the
                // pivot unchanged.
                when (EnumOrdinals.ordinal(animator.animation)) {
                    0 -> {
                        animator.targetView.pivotX = animator.targetView.measuredWidth / 2.0f
                        animator.targetView.pivotY = animator.targetView.measuredHeight / 2.0f
                    }

                    1 -> {
                        animator.targetView.pivotX = 0f
                        animator.targetView.pivotY = 0f
                    }

                    2 -> {
                        animator.targetView.pivotX = animator.targetView.measuredWidth.toFloat()
                        animator.targetView.pivotY = 0f
                    }

                    3 -> {
                        animator.targetView.pivotX = 0f
                        animator.targetView.pivotY = animator.targetView.measuredHeight.toFloat()
                    }

                    4 -> {
                        animator.targetView.pivotX = animator.targetView.measuredWidth.toFloat()
                        animator.targetView.pivotY = animator.targetView.measuredHeight.toFloat()
                    }
                }
            }

            1 -> {
                throw NullPointerException()
            }

            2 -> {
                val loading = target as LoadingView
                loading.j++
                loading.postInvalidate(0, 0, loading.measuredWidth, loading.measuredHeight)
                // loading.o is reposted every 80 ms, which is about 12.5 steps per second.
                loading.postDelayed(loading.o, 80L)
            }

            3 -> {
                val layout = target as SmartDragLayout
                // The running scroll stops first, so the new scroll starts from the current
                // position.
                layout.b_3.abortAnimation()
                // The view scrolls back to 0 over 80% of g, truncated. For example, g = 300 gives
                // 240 ms and scrollY = 120 gives dy = -120.
                val dy = 0 - layout.scrollY
                layout.b_3.startScroll(
                    layout.scrollX,
                    layout.scrollY,
                    0,
                    dy,
                    (layout.g * 0.8f).toInt()
                )
                ViewCompat.postInvalidateOnAnimation(layout)
                layout.f = 4
            }

            4 -> {
                val holder = target as MViewHolder
                holder.adView.visibility = View.INVISIBLE
                holder.convertView.webView.reload()
            }

            5 -> {
                val wrapper = target as BiddingAdWrapper
                // cpm is truncated, so 12.9 is sent as 12.
                wrapper.ad.sendWinNotification(wrapper.cpm.toInt())
            }

            6 -> {
                // Runs queued tasks until none is left, logging timings when FINE logging is on
                while (true) {
                    val runner = target as TaskRunner
                    // The next task is taken under the runner's lock. A null result ends the loop
                    // and the run.
                    val task = synchronized(runner) {
                        runner.nextTask()
                    } ?: return
                    val queue = task.queue!!
                    val currentRunner = target as TaskRunner
                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    val startNs: Long
                    if (loggable) {
                        val backend = queue.taskRunner.backend
                        startNs = System.nanoTime()
                        com.bumptech.glide.d.e(task, queue, "starting")
                    } else {
                        // When logging is off, startNs is never read.
                        startNs = -1L
                    }
                    try {
                        TaskRunner.runTask(currentRunner, task)
                    } catch (e: Throwable) {
                        try {
                            (currentRunner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (loggable) {
                                val backend = queue.taskRunner.backend
                                com.bumptech.glide.d.e(
                                    task, queue,
                                    "failed a run in " + com.bumptech.glide.d.h(System.nanoTime() - startNs)
                                )
                            }
                        }
                    }
                    if (loggable) {
                        val backend = queue.taskRunner.backend
                        com.bumptech.glide.d.e(
                            task, queue,
                            "finished run in " + com.bumptech.glide.d.h(System.nanoTime() - startNs)
                        )
                    }
                }
            }

            7 -> {
                val service = target as SpUtil
                // The loop works on a copy, so changes to mBUGLY_TAG made during afterGetCache do
                // not affect this pass.
                val it: Iterator<*> = HashSet<Any?>(service.mBUGLY_TAG).iterator()
                while (it.hasNext()) {
                    val s = it.next() as String
                    service.afterGetCache(s)
                }
                // The task reschedules itself every 5 minutes (300000 ms) on mHandler.
                service.mHandler.postDelayed(this, TimeUnit.MINUTES.toMillis(5))
                return
            }

            8 -> {
                val item = target as n_2
                item.c.h(item)
            }

            9 -> {
                val bar = target as g?
                if (bar != null && bar.activity != null) {
                    val activity = (target as g).activity
                    com.gyf.immersionbar.a_2(activity)
                    throw NullPointerException()
                }
                return
            }

            10 -> {
                // The lowered priority applies to the calling thread and stays in place after
                // r.run() returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                val r = target as Runnable
                r.run()
            }

            11 -> {
                // Blocks on the reference queue and hands every dequeued reference to the cleaner
                val cleaner = target as ReferenceCleaner
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued. The loop has no exit, so
                        // it holds its thread for good.
                        val ref = (cleaner.queue as ReferenceQueue<*>).remove() as TrackedReference
                        cleaner.clean(ref)
                    } catch (e2: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            12 -> {
                val fullScreenView = target as KsDrawNativeAd
                if (fullScreenView.drawAd != null) {
                    // If contextRef yields no context, no view is built and no render success is
                    // reported.
                    val context = fullScreenView.contextRef.get() as Context?
                    if (context != null) {
                        fullScreenView.drawView = fullScreenView.drawAd.getDrawView(context)
                        fullScreenView.notifyRenderSuccess(
                            fullScreenView.adSize.width,
                            fullScreenView.adSize.height
                        )
                    }
                }
            }

            13 -> {
                val load_1 = target as KsFeedAdLoader
                load_1.destroy()
            }

            14 -> {
                val closeFIU250 = target as KsNativeAdLoader
                closeFIU250.destroy()
            }

            15 -> {
                val load = target as KsDrawAdLoader
                load.destroy()
            }

            16 -> {
                val closeFIU250 = target as KsFullVideoLoader
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                val fullScreenVideoAd = closeFIU250.fullScreenVideoAd
                if (fullScreenVideoAd != null) {
                    // The listener is detached before the reference is dropped. The null check
                    // means running this a second time does nothing.
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(null)
                    closeFIU250.fullScreenVideoAd = null
                }
            }

            17 -> {
                val closeFIBanner = target as KsBannerLoader
                closeFIBanner.destroy()
            }

            18 -> {
                val targeted = target as KsInterstitialLoader
                val interstitialAd = targeted.interstitialAd
                if (interstitialAd != null) {
                    // As with the full-screen video ad, the listener is cleared before the
                    // reference is dropped, and a repeat run does nothing.
                    interstitialAd.setAdInteractionListener(null)
                    targeted.interstitialAd = null
                }
            }

            else -> {
                // Every type not listed above, whether negative or above 18, falls through to this
                // branch.
                val loader = target as KsRewardVideoLoader
                val rewardVideoAd = loader.rewardVideoAd
                if (rewardVideoAd != null) {
                    rewardVideoAd.setRewardAdInteractionListener(null)
                    loader.rewardVideoAd = null
                }
            }
        }
    }
}

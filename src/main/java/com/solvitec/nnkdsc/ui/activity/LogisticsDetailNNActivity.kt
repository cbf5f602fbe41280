/*
 * Shows the tracking detail for one parcel, with a status headline, an icon and a list of tracking
 * events. The data comes either from a result already fetched or from an order-list entry passed
 * in the intent. Refreshes go through the view model's queryLogistics, and results come back
 * through the three LiveData streams observed in initObserve. The string field type_proces records
 * which ad step is active. onAdClose reads it to show a feed ad, show a full-screen ad, or finally
 * refresh or open the code check screen, while every other AdTrigger callback here is empty.
 */
package com.solvitec.nnkdsc.ui.activity

import ads.AdRegistry
import ads.AdTrigger
import ads.AdView
import app.ads.MiscUtils
import sequence.SeqHelper
import util.NavUtil
import util.SpUtil
import com.solvitec.nnkdsc.R
import com.solvitec.nnkdsc.databinding.ActivityLogisticsDetailBinding
import com.solvitec.nnkdsc.ui.adapter.LogisticsDetailAdapter
import com.solvitec.nnkdsc.ui.adapter.LogisticsDetailAdapter2
import com.solvitec.nnkdsc.ui.adapter.LogisticsDetailAdapter_sign
import com.solvitec.nnkdsc.viewmodel.LogisticsDetailViewModel
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.valsazo.http.base.tool.lib_hlyj_base.bean.Data
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.ok.common.api.GlobalApi
import com.ok.common.base.BaseVMActivity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager

class LogisticsDetailNNActivity : BaseVMActivity<LogisticsDetailViewModel, ActivityLogisticsDetailBinding>(), AdTrigger {

    /**
     * Adapter for the tracking events of a fetched Data result; a new one is built on each
     * bindLogisticsData call.
     */
    private var adapter: LogisticsDetailAdapter? = null

    /**
     * Adapter for the events of an order-list entry; it is created only in the non-update branch
     * of initData, so otherwise it stays null and calls made through ?. on it do nothing.
     */
    private var adapter2: LogisticsDetailAdapter2? = null

    private var signAdapter: LogisticsDetailAdapter_sign? = null

    /**
     * Tracking number of the parcel on screen, set each time a status is drawn and used by every
     * refresh and by the code check routing; while it is null, orderNo.toString() yields the text
     * "null".
     */
    private var orderNo: String? = null

    /**
     * Set when onAdClose handles the entry step, and replaced if that step runs again.
     */
    private var adManager: NewGroMoreFeedAdManager? = null

    // Current step of the ad flow, handled when an ad closes
    var type_proces: String? = null

    var app_process: String? = null



    /**
     * Logs a page view, marks the ad flow as at the entry step and subscribes to ad slot 19, then
     * fills the screen from whichever intent extra is present. If both extras are present, the
     * search result is drawn first and the list-entry path runs after it, so a non-update entry
     * overwrites the headline and the recycler adapter.
     */
    override fun initData() {
        // One log record holding a type code, a sequence id, the stored hardware info, the current
        // time in milliseconds as text and a label; it is sent as a one-element list.
        val param = mapOf(
            "type" to "B9115",
            "seq" to SeqHelper.nextId(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "time" to System.currentTimeMillis().toString(),
            "data" to "详情页展示"
        )
        GlobalApi.sendLog(listOf(param))
        // Set before subscribing, so that an ad closing on this screen is handled by the entry
        // branch of onAdClose.
        type_proces = "进入快递详情"
        val onSkip = { onSkipped() }
        // A null AdView goes to onSkipped and any other goes to onLoad; both are empty in this
        // class.
        AdRegistry.getLiveData(this, 19).observeForever { adView ->
            if (adView == null) {
                onSkip()
            } else {
                onLoad(adView)
            }
        }

        // Both extras are optional; a missing intent or extra leaves the value null, and its
        // branch is skipped.
        val dataLogistics = intent?.getParcelableExtra<Data>("logistics_search")
        val dataList = intent?.getParcelableExtra<OrderListBean.DataDTO>("logistics_list")

        if (dataLogistics != null) {
            bindLogisticsData(dataLogistics)
        }

        if (dataList != null) {
            // The match is case-sensitive; a missing "isfrom" gives null, and the nullable equals
            // then returns false, so the entry is drawn directly. With "update", only the entry's
            // number is queried, and the screen waits for the view model's results.
            if (intent?.extras?.getString("isfrom").equals("update", false)) {
                // Only the tracking number is sent; the other two constructor fields are empty
                // strings.
                val bean = QueryLogisticsBean("", dataList.no.toString(), "")
                getViewModel().queryLogistics(bean)
            } else {

                getBinding().txtKuaidiType.setText(dataList.status_desc)
                // For example, company null and number "123" gives "未知|123", and both null gives
                // "未知|".
                getBinding().txtDanhao.setText((dataList.company ?: "未知") + "|" + (dataList.no ?: ""))
                orderNo = dataList.no
                // Maps the status code to a headline, an icon and the update control to show.
                // Codes 0, 2, 3 and 6 show llType1Gengxin and hide rvType1Gengxin, while 1, 4, 5,
                // 10 and any other value do the opposite. INVISIBLE keeps the hidden control's
                // space in the layout. bindLogisticsData holds the same table, so keep the two in
                // step.
                when (dataList.status_detail) {
                    "0" -> {
                        getBinding().tvType.setText("待揽件")
                        getBinding().imgType.setImageResource(R.drawable.zhuangtai_dailanjian_dingbu)
                        getBinding().llType1Gengxin.visibility = View.VISIBLE
                        getBinding().rvType1Gengxin.visibility = View.INVISIBLE
                    }

                    "1" -> {
                        getBinding().tvType.setText("揽件")
                        getBinding().imgType.setImageResource(R.drawable.zhuangtai_dailanjian_dingbu)
                        getBinding().llType1Gengxin.visibility = View.INVISIBLE
                        getBinding().rvType1Gengxin.visibility = View.VISIBLE
                    }

                    "2" -> {
                        getBinding().tvType.setText("运输中")
                        getBinding().imgType.setImageResource(R.drawable.zhuangtai_yunshuzhong_dingbu)
                        getBinding().llType1Gengxin.visibility = View.VISIBLE
                        getBinding().rvType1Gengxin.visibility = View.INVISIBLE
                    }

                    "3" -> {
                        getBinding().tvType.setText("派送中")
                        getBinding().imgType.setImageResource(R.drawable.zhuangtai_paisongzhong_dingbu)
                        getBinding().llType1Gengxin.visibility = View.VISIBLE
                        getBinding().rvType1Gengxin.visibility = View.INVISIBLE
                    }

                    "4" -> {
                        getBinding().tvType.setText("已签收")
                        getBinding().imgType.setImageResource(R.drawable.zhuangtai_yiqianshou_dingbu)
                        getBinding().llType1Gengxin.visibility = View.INVISIBLE
                        getBinding().rvType1Gengxin.visibility = View.VISIBLE
                    }

                    "5" -> {
                        getBinding().tvType.setText("包裹异常，签收失败")
                        getBinding().imgType.setImageResource(R.drawable.zhuangtai_baogouyichang_dingbu)
                        getBinding().llType1Gengxin.visibility = View.INVISIBLE
                        getBinding().rvType1Gengxin.visibility = View.VISIBLE
                    }

                    "6" -> {
                        getBinding().tvType.setText("待取件")
                        getBinding().imgType.setImageResource(R.drawable.zhuangtai_dailanjian_dingbu)
                        getBinding().llType1Gengxin.visibility = View.VISIBLE
                        getBinding().rvType1Gengxin.visibility = View.INVISIBLE
                    }

                    "10" -> {
                        getBinding().tvType.setText("退回")
                        getBinding().imgType.setImageResource(R.drawable.zhuangtai_tuihui_dingbu)
                        getBinding().llType1Gengxin.visibility = View.INVISIBLE
                        getBinding().rvType1Gengxin.visibility = View.VISIBLE
                    }

                    else -> {
                        getBinding().tvType.setText("未知")
                        getBinding().imgType.setImageResource(R.drawable.zhuangtai_dailanjian_dingbu)
                        getBinding().llType1Gengxin.visibility = View.INVISIBLE
                        getBinding().rvType1Gengxin.visibility = View.VISIBLE
                    }
                }
                // Enables view_empty_screens as the adapter's empty view.
                adapter2 = LogisticsDetailAdapter2().apply {
                    isEmptyViewEnable = true
                    setEmptyViewLayout(this@LogisticsDetailNNActivity, R.layout.view_empty_screens)
                }

                getBinding().recyLogisticDetail.layoutManager = LinearLayoutManager(this@LogisticsDetailNNActivity)
                getBinding().recyLogisticDetail.adapter = adapter2
                // Shows the entry's own event list, without any network call in this branch.
                adapter2?.submitList(dataList.list)
            }
        }
    }

    /**
     * Wires the back button, the reward-video update control, the direct refresh control and the
     * sign-for control.
     */
    override fun initListener() {
        getBinding().mIncludeTitle.headBack.setOnClickListener {
            onBackPressed()
        }
        // Switching type_proces to the update step before the ad arrives makes the next onAdClose
        // show a full-screen ad and then query.
        getBinding().rvType1Gengxin.setOnClickListener {
            type_proces = "点击更新激励视频"
            AdRegistry.getLiveData(this, 19).observeForever { adView ->
                if (adView == null) {
                    onSkipped()
                } else {
                    onLoad(adView)
                }
            }
        }

        // Refreshes at once, with no ad step.
        getBinding().rvType2Gengxin.setOnClickListener {
            val bean = QueryLogisticsBean("", orderNo.toString(), "")
            getViewModel().queryLogistics(bean)
        }

        getBinding().rvQianshou.setOnClickListener {
            val bean = QueryLogisticsBean("", orderNo.toString(), "")
            // ignoreCase is true, so "SF123" and "KYE9" both match, as does any number containing
            // these letters anywhere. A match opens CodeVerifyNNActivity with order_no; any other
            // number is queried here.
            if (orderNo.toString().contains("sf", true) || orderNo.toString()
                    .contains("kye", true)
            ) {

                val bundle = Bundle().apply {
                    putString("order_no", orderNo.toString())
                }
                NavUtil.startActivity(
                    this@LogisticsDetailNNActivity, bundle,
                    CodeVerifyNNActivity::class.java
                )
            } else {
                getViewModel().queryLogistics(bean)
            }
        }
    }

    /**
     * Event lists go to adapter2, a full Data result is redrawn through bindLogisticsData, and an
     * error message becomes a short toast.
     */
    override fun initObserve() {
        // If adapter2 was never created, the safe call drops the list.
        getViewModel().logisticsLiveData.observe(this) { list ->
            adapter2?.submitList(list)
        }
        getViewModel().updateLiveData.observe(this) { data ->
            bindLogisticsData(data)
        }
        // Because of toString, a null message shows as the text "null".
        getViewModel().errorLiveData.observe(this) { errorMsg ->
            Toast.makeText(this, errorMsg.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    override fun initView() {
        getBinding().mIncludeTitle.headCenterTitle.text = "物流详情"
        app_process = SpUtil.getInstance().getAppProcess()
    }

    /**
     * Draws a fetched result as headline text, tracking number and the status table. A new
     * LogisticsDetailAdapter and layout manager are then attached to the recycler, replacing
     * whatever adapter was there, adapter2 included.
     */
    private fun bindLogisticsData(dataLogistics: Data) {
        getBinding().txtKuaidiType.setText(dataLogistics.status_desc)
        getBinding().txtDanhao.setText((dataLogistics.company ?: "未知") + "|" + (dataLogistics.no ?: ""))
        // Recording the number here means later refreshes and the sign-for check use the number
        // just shown.
        orderNo = dataLogistics.no
        when (dataLogistics.status_detail) {
            "0" -> {
                getBinding().tvType.setText("待揽件")
                getBinding().imgType.setImageResource(R.drawable.zhuangtai_dailanjian_dingbu)
                getBinding().llType1Gengxin.visibility = View.VISIBLE
                getBinding().rvType1Gengxin.visibility = View.INVISIBLE
            }

            "1" -> {
                getBinding().tvType.setText("揽件")
                getBinding().imgType.setImageResource(R.drawable.zhuangtai_dailanjian_dingbu)
                getBinding().llType1Gengxin.visibility = View.INVISIBLE
                getBinding().rvType1Gengxin.visibility = View.VISIBLE
            }

            "2" -> {
                getBinding().tvType.setText("运输中")
                getBinding().imgType.setImageResource(R.drawable.zhuangtai_yunshuzhong_dingbu)
                getBinding().llType1Gengxin.visibility = View.VISIBLE
                getBinding().rvType1Gengxin.visibility = View.INVISIBLE
            }

            "3" -> {
                getBinding().tvType.setText("派送中")
                getBinding().imgType.setImageResource(R.drawable.zhuangtai_paisongzhong_dingbu)
                getBinding().llType1Gengxin.visibility = View.VISIBLE
                getBinding().rvType1Gengxin.visibility = View.INVISIBLE
            }

            "4" -> {
                getBinding().tvType.setText("已签收")
                getBinding().imgType.setImageResource(R.drawable.zhuangtai_yiqianshou_dingbu)
                getBinding().llType1Gengxin.visibility = View.INVISIBLE
                getBinding().rvType1Gengxin.visibility = View.VISIBLE
            }

            "5" -> {
                getBinding().tvType.setText("包裹异常，签收失败")
                getBinding().imgType.setImageResource(R.drawable.zhuangtai_baogouyichang_dingbu)
                getBinding().llType1Gengxin.visibility = View.INVISIBLE
                getBinding().rvType1Gengxin.visibility = View.VISIBLE
            }

            "6" -> {
                getBinding().tvType.setText("待取件")
                getBinding().imgType.setImageResource(R.drawable.zhuangtai_dailanjian_dingbu)
                getBinding().llType1Gengxin.visibility = View.VISIBLE
                getBinding().rvType1Gengxin.visibility = View.INVISIBLE
            }

            "10" -> {
                getBinding().tvType.setText("退回")
                getBinding().imgType.setImageResource(R.drawable.zhuangtai_tuihui_dingbu)
                getBinding().llType1Gengxin.visibility = View.INVISIBLE
                getBinding().rvType1Gengxin.visibility = View.VISIBLE
            }

            else -> {
                getBinding().tvType.setText("未知")
                getBinding().imgType.setImageResource(R.drawable.zhuangtai_dailanjian_dingbu)
                getBinding().llType1Gengxin.visibility = View.INVISIBLE
                getBinding().rvType1Gengxin.visibility = View.VISIBLE
            }
        }
        adapter = LogisticsDetailAdapter().apply { isEmptyViewEnable = true
            setEmptyViewLayout(this@LogisticsDetailNNActivity, R.layout.view_empty_screens)
        }

        getBinding().recyLogisticDetail.layoutManager = LinearLayoutManager(this@LogisticsDetailNNActivity)
        getBinding().recyLogisticDetail.adapter = adapter
        adapter?.submitList(dataLogistics.list)
    }

    /**
     * The result is set before super, so it is in place when the activity finishes.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onTrigger(adView: AdView?) {

    }

    /**
     * Reached from the slot 19 observers when no ad view is delivered; it does nothing.
     */
    override fun onSkipped() {

    }

    override fun onError(msg: String) {

    }

    override fun onSuccess(adView: AdView) {

    }

    /**
     * Receives each non-null ad view from the slot 19 observers; it does nothing here.
     */
    override fun onLoad(adView: AdView) {

    }

    override fun onLoadError(adView: AdView) {

    }

    override fun onAdShow(adView: AdView) {

    }

    override fun onAdClick(adView: AdView) {

    }

    /**
     * Advances the ad flow by type_proces. The entry step shows a feed ad and fades in lottieView.
     * The update step moves to the follow-up step and shows a full-screen ad whose callback
     * queries. The follow-up step routes by number, as the sign-for control does. Null or any
     * other value does nothing.
     */
    override fun onAdClose(adView: AdView) {
        if (type_proces != null) {
            when (type_proces) {
                "点击更新激励视频" -> {
                    val bean = QueryLogisticsBean("", orderNo.toString(), "")
                    // Set before loadFullScreenAd, so that a later close is handled by the
                    // follow-up branch instead of repeating this one.
                    type_proces = "详情激励视频完套插屏"
                    // The trailing lambda queries with the bean built above, using orderNo as it
                    // was when this close happened.
                    MiscUtils.loadFullScreenAd(this, 19,
                        this@LogisticsDetailNNActivity) { getViewModel().queryLogistics(bean) }
                }
                "进入快递详情" -> {
                    // The manager takes this activity, a slot id, the fragment container that
                    // hosts the ad and the value 20; loadAd starts at once.
                    adManager = NewGroMoreFeedAdManager(
                        this,
                        "YOUR_FEED_AD_SLOT_ID",
                        getBinding().fragmentContainer, 20
                    ).apply { loadAd() }
                    getBinding().lottieView.visibility = View.VISIBLE
                    // Alpha goes from 0 to 1 over 500 ms. With the default interpolator it is 0.5
                    // at 250 ms.
                    ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                        duration = 500L
                        addUpdateListener { getBinding().lottieView.alpha = it.animatedValue as Float }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Hides the view the moment it becomes fully opaque; GONE also
                                // frees its layout space.
                                getBinding().lottieView.visibility = View.GONE
                            }
                        })
                        start()
                    }

                }

                "详情激励视频完套插屏" -> {
                    // Same routing as the rvQianshou click: numbers containing sf or kye in any
                    // case open CodeVerifyNNActivity, and the rest are queried.
                    val bean = QueryLogisticsBean("", orderNo.toString(), "")
                    if (orderNo.toString().contains("sf", true) || orderNo.toString()
                            .contains("kye", true)
                    ) {

                        val bundle = Bundle().apply {
                            putString("order_no", orderNo.toString())

                        }
                        NavUtil.startActivity(
                            this@LogisticsDetailNNActivity, bundle,
                            CodeVerifyNNActivity::class.java
                        )
                    } else {
                        getViewModel().queryLogistics(bean)
                    }

                }
            }
        }

    }


}

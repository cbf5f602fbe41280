/*
 * Base for fragments typed by a ViewModel and a ViewBinding. onCreateView reflectively calls the
 * binding class's three-argument inflate and returns its root. onViewCreated then runs
 * loadAppProcess, initViews, initListeners and observeViewModel in that order. The ViewModel is
 * resolved lazily through ViewModelProvider(this), which scopes it to the fragment. The loading
 * dialog is built by BaseVMActivity's shared helper and is dismissed in onDestroy.
 */
package com.ok.common.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import util.NavUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Fragment 基类：按泛型参数反射创建 ViewBinding 与 ViewModel，
 * onViewCreated 中依次调用 loadAppProcess、initViews、initListeners、observeViewModel。
 */
abstract class BaseVMFragment<VM : ViewModel, VB : ViewBinding> : Fragment() {

    /**
     * Nullable and public, unlike the activity's lateinit binding; it stays null until
     * onCreateView runs, and nothing here clears it.
     */
    var binding: VB? = null

    val viewModel: VM by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this).get(typeArgument(0) as Class<VM>)
    }

    private var loadingDialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST")
        binding = typeArgument(1).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initViews so view setup can rely on whatever this hook loads.
        loadAppProcess()
        initViews()
        initListeners()
        observeViewModel()
    }

    /** 读取应用流程标记，在 initViews 之前调用 */
    open fun loadAppProcess() {}

    open fun initViews() {}

    open fun initListeners() {}

    open fun observeViewModel() {}

    /** 显示加载框（只有文字） */
    fun showLoading(msg: String = "加载中...") {
        // A fragment detached from its activity shows nothing, and neither does one whose activity
        // is finishing or destroyed.
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        hideLoading()
        loadingDialog = BaseVMActivity.showLoadingDialog(activity, msg)
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun showToast(msg: String) {
        NavUtil.showToast(this, msg)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so no dialog outlives the fragment.
        hideLoading()
        super.onDestroy()
    }

    /** 取子类声明的第 index 个泛型参数类 */
    private fun typeArgument(index: Int): Class<*> {
        var type = javaClass.genericSuperclass
        // Same superclass walk as in BaseVMActivity, stopping at BaseVMFragment's own
        // parameterization; index 0 is VM and index 1 is VB.
        while (type !is ParameterizedType || type.rawType != BaseVMFragment::class.java) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        return type.actualTypeArguments[index] as Class<*>
    }
}

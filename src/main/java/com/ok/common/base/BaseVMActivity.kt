/*
 * Base for activities typed by a ViewModel and a ViewBinding. typeArgument reads the concrete
 * subclass's type arguments: index 0 is the ViewModel class and index 1 the binding class.
 * onCreate calls the binding's static inflate reflectively, sets its root as the content, and then
 * runs the four hooks in a fixed order, so overrides may use binding from initView on. At most one
 * loading dialog is held, and onDestroy dismisses it.
 */
package com.ok.common.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Activity 基类：按泛型参数反射创建 ViewBinding 与 ViewModel，
 * onCreate 中依次调用 initView、initData、initListener、initObserve。
 */
abstract class BaseVMActivity<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {

    /**
     * JvmName renames the property getter to binding() so it does not clash on the JVM with the
     * explicit getBinding() below.
     */
    @get:JvmName("binding")
    lateinit var binding: VB

    @get:JvmName("viewModel")
    val viewModel: VM by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this).get(typeArgument(0) as Class<VM>)
    }

    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        binding = typeArgument(1).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        initView()
        initData()
        initListener()
        initObserve()
    }

    fun getBinding(): VB = binding

    fun getViewModel(): VM = viewModel

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    open fun initObserve() {}

    /** 显示加载框（只有文字） */
    fun showLoading(msg: String = "加载中...") {
        if (isFinishing || isDestroyed) return
        // Dismissing first means a second call replaces the open dialog instead of leaving an
        // earlier one shown with no reference to close it.
        hideLoading()
        loadingDialog = showLoadingDialog(this, msg)
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    /** 取子类声明的第 index 个泛型参数类 */
    private fun typeArgument(index: Int): Class<*> {
        var type = javaClass.genericSuperclass
        // Climbs past intermediate subclasses. For Home : Mid and Mid : BaseVMActivity<HomeVm,
        // HomeVb>, the first type is the plain class Mid, so the loop takes Mid's generic
        // superclass and stops there.
        while (type !is ParameterizedType || type.rawType != BaseVMActivity::class.java) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        // The cast needs concrete classes; a type variable left open by a subclass cannot be cast
        // to Class.
        return type.actualTypeArguments[index] as Class<*>
    }

    companion object {
        /** 显示只有文字、不可取消的加载框（Activity 与 Fragment 共用） */
        @JvmStatic
        fun showLoadingDialog(activity: Activity, msg: String): Dialog = Dialog(activity).apply {
            setContentView(TextView(activity).apply {
                text = msg
                setPadding(48, 48, 48, 48)
            })
            // Not cancelable, so only hideLoading or onDestroy removes it.
            setCancelable(false)
            show()
        }
    }
}

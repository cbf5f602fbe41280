/*
 * Bundles four callback roles in one class, with the target object and the type code choosing the
 * behavior. List item clicks open a detail screen or start a logistics query. Tabs take their
 * titles from the search fragment, and every network call gets the same event listener. Object
 * construction for Gson goes through a constructor or an allocator. Each role casts the target to
 * the class it needs, so a listener must be built with a target that matches the role and type it
 * serves.
 */
package app.listener

import android.os.Bundle
import android.view.View
import app.callback.MultiSplashCallback
import com.chad.library.adapter4.BaseQuickAdapter
import com.solvitec.nnkdsc.bean.ExpressCompany
import com.solvitec.nnkdsc.ui.activity.CompanyDetailNNActivity
import com.solvitec.nnkdsc.ui.activity.CompanyListNNActivity
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import com.solvitec.nnkdsc.ui.activity.SearchListNNActivity
import com.solvitec.nnkdsc.ui.fragment.ComPanyListNNFragment
import com.solvitec.nnkdsc.ui.fragment.DynamicNNFragment
import com.solvitec.nnkdsc.ui.fragment.SearchNNFragment
import com.solvitec.nnkdsc.viewmodel.SearchListViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.ok.common.api.GlobalApi
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import okhttp3.Call
import okhttp3.EventListener
import recycler.OnItemClickListener
import reflection.ReflectionUtil
import util.NavUtil
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class DelegatingListener(private val target: Any, private val type: Int) :
    OnItemClickListener,
    EventListener.Factory,
    TabLayoutMediator.TabConfigurationStrategy,
    ObjectConstructor<Any?> {
    /**
     * Types 0 and 3 open the company detail screen for the clicked company, from the list activity
     * or the list fragment. Type 1 queries logistics for the clicked company. Every other type, 2
     * included, opens logistics detail for the clicked order from the dynamic fragment. A position
     * past the end of the adapter's items throws.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (type) {
            0 -> {
                val activity = target as CompanyListNNActivity
                val bundle = Bundle()
                val list = adapter.items
                bundle.putParcelable("company_detail", if (list != null) list[position] as ExpressCompany else null)
                NavUtil.startActivity(activity, bundle, CompanyDetailNNActivity::class.java)
            }

            1 -> {
                val activity = target as SearchListNNActivity
                val model = activity.viewModel as SearchListViewModel
                // The query carries the clicked company's com value, the activity's tracking
                // number as text and an empty code; MultiSplashCallback delivers the reply to the
                // search list view model.
                val bean = QueryLogisticsBean(
                    (adapter.items[position] as ExpressCompany).com,
                    activity.trackingNumber.toString(),
                    ""
                )
                GlobalApi.queryLogistics(bean, MultiSplashCallback(model, 1))
            }

            3 -> {
                val fragment = target as ComPanyListNNFragment
                val bundle = Bundle()
                val list = adapter.items
                bundle.putParcelable("company_detail", if (list != null) list[position] as ExpressCompany else null)
                NavUtil.startActivity(fragment, bundle, CompanyDetailNNActivity::class.java)
            }

            else -> {
                val fragment = target as DynamicNNFragment
                val bundle = Bundle()
                val list = adapter.items
                bundle.putParcelable(
                    "logistics_list",
                    if (list != null) list[position] as OrderListBean.DataDTO else null
                )
                NavUtil.startActivity(fragment, bundle, LogisticsDetailNNActivity::class.java)
            }
        }
    }

    /**
     * Ignores the type: each tab gets the title at the same index of the search fragment's
     * tabTitles, so that array needs at least as many entries as there are tabs.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText((target as SearchNNFragment).tabTitles[position])
    }

    /**
     * Returns the target itself for every call, so all calls share one EventListener instance and
     * its state.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    // Type 13 calls a no-args constructor; otherwise the instance is allocated without one
    override fun construct(): Any? {
        when (type) {
            13 -> {
                val ctor = target as Constructor<*>
                try {
                    return ctor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionUtil.constructorToString(ctor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The exception is unwrapped, so the rethrown error's cause is the exception
                    // the constructor itself threw.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionUtil.constructorToString(ctor) + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }
            }
            else -> {
                val rawType = target as Class<*>
                try {
                    // Creates the instance without running any constructor, so its fields keep JVM
                    // defaults (null, zero, false) until they are set; any failure is rethrown
                    // with advice on making the type constructible.
                    return UnsafeAllocator.INSTANCE.newInstance(rawType)
                } catch (e4: Exception) {
                    throw RuntimeException("Unable to create instance of $rawType. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4)
                }
            }
        }
    }
}

package app.serialization

import android.app.Dialog
import android.os.Bundle

import com.solvitec.nnkdsc.ui.activity.CodeVerifyNNActivity
import com.solvitec.nnkdsc.ui.activity.CompanyListNNActivity
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import com.solvitec.nnkdsc.ui.activity.SearchListNNActivity
import com.solvitec.nnkdsc.ui.fragment.ComPanyListNNFragment
import com.valsazo.http.base.tool.lib_hlyj_base.bean.ComPanyInfoBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean

import navigation.NavUtil

import dialog.ContactServiceDialog
import dialog.PickUpDialog

import app.util.AppUtils

import descriptors.ClassSerialDescriptorBuilder
import descriptors.SerialDescriptorImpl
import descriptors.SerialKind

import support.GeneratedSerialDescriptor
import support.ObjectSerializer
import support.StringSerializer
import support.TripleSerializer

import kotlin.jvm.functions.Function1

/**
 * Kind selects the branch, and receiver must match the type that branch casts to.
 */
class ResultCallback(val receiver: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(
        input: Any?
    ): Any? = when (kind) {
        0 -> {
            input as ClassSerialDescriptorBuilder
            input.element("type", StringSerializer.descriptor)
            // Contextual placeholder whose serial name embeds the base class name.
            input.element(
                "value",
                AppUtils.createTypedDescriptor(
                    "kotlinx.serialization.Polymorphic<" + (((receiver as PolymorphicSerializer).baseClass as kotlin.jvm.internal.f).e()) + ">",
                    SerialKind.CONTEXTUAL, emptyArray()
                )
            )
            input.setAnnotations(emptyList())
            Unit
        }

        1 -> {
            // i must lie within the descriptor's element count, or the list lookup throws.
            val i = input as Int
            (receiver as SerialDescriptorImpl).elementNames[i] + ": " + (receiver as SerialDescriptorImpl).elementDescriptors[i].serialName
        }

        2 -> {
            input as ClassSerialDescriptorBuilder
            val serializer = receiver as ObjectSerializer
            serializer.javaClass
            input.setAnnotations(emptyList())
            Unit
        }

        3 -> {
            val i = input as Int
            (receiver as GeneratedSerialDescriptor).elementNames[i] + ": " + (receiver as GeneratedSerialDescriptor).getElementDescriptor(i).serialName
        }

        4 -> {
            input as ClassSerialDescriptorBuilder
            val serializer = receiver as TripleSerializer
            input.element("first", serializer.firstSerializer.descriptor)
            input.element("second", serializer.secondSerializer.descriptor)
            input.element("third", serializer.thirdSerializer.descriptor)
            Unit
        }

        5 -> {
            val bean = input as QueryLogisticsResultBean?
            val code = bean?.code
            // A null bean gives a null code and falls through to the generic failure toast.
            if (code == 200) {
                val bundle = Bundle()
                // Code 200 can only come from a non-null bean, so the !! holds; its data may still
                // be null.
                bundle.putParcelable("logistics_search", bean!!.data)
                NavUtil.startActivity(receiver as CodeVerifyNNActivity, bundle, LogisticsDetailNNActivity::class.java)
            } else if (code == 206801) {
                val bundle = Bundle()
                bundle.putString("danhao", (receiver as CodeVerifyNNActivity).trackingNumber)
                NavUtil.startActivity(receiver as CodeVerifyNNActivity, bundle, SearchListNNActivity::class.java)
            } else if (code == 206802) {
                // Shown first, then made non-cancelable and filled with the tracking number.
                val mPickUpDialog = PickUpDialog(receiver as CodeVerifyNNActivity)
                mPickUpDialog.show()
                mPickUpDialog.setCancelable(false)
                mPickUpDialog.setTv_danhao((receiver as CodeVerifyNNActivity).trackingNumber)
            } else if (code == 206803) {
                // Cannot be dismissed by back or outside touch, so the dialog itself must close.
                val lianxikefuDialog: Dialog =
                    ContactServiceDialog(receiver as CodeVerifyNNActivity)
                lianxikefuDialog.show()
                lianxikefuDialog.setCancelable(false)
            } else if (code == 206804) {
                NavUtil.showToast(receiver as CodeVerifyNNActivity, "暂无物流轨迹信息")
            } else {
                NavUtil.showToast(receiver as CodeVerifyNNActivity, "查询失败，请稍后再试")
            }

            Unit
        }

        6 -> {
            // A null list is stored as is and passed to submitList, clearing the adapter.
            val list = input as List<ComPanyInfoBean>?
            (receiver as CompanyListNNActivity).companyList = list
            (receiver as CompanyListNNActivity).adapter?.submitList(list)
            Unit
        }

        else -> {
            val list = input as List<ComPanyInfoBean>?
            (receiver as ComPanyListNNFragment).companyList = list
            (receiver as ComPanyListNNFragment).adapter?.submitList(list)
            Unit
        }
    }


}

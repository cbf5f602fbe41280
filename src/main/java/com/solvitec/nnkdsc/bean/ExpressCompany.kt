package com.solvitec.nnkdsc.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/**
 * 快递公司信息。
 *
 * @property company 公司名称。
 * @property isAd 是否为广告。
 */
data class ExpressCompany(
    val company: String,
    val com: String,
    val url: String,
    val phone: String,
    val initial: String,
    val img_url: String,
    val isAd: Boolean = false
) : Parcelable {
    /**
     * 构造函数。
     *
     * @param parcel Parcelable 对象。
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        isAd = parcel.readByte() != 0.toByte()
    )

    /**
     * 描述内容。
     *
     * @return 始终返回 0。
     */
    override fun describeContents(): Int = 0

    /**
     * 写入 Parcelable 对象。
     *
     * @param dest Parcelable 目标。
     * @param flags 标志。
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in the Parcel constructor. A new field goes at
        // the same position in both.
        dest.writeString(company)
        dest.writeString(com)
        dest.writeString(url)
        dest.writeString(phone)
        dest.writeString(initial)
        dest.writeString(img_url)
        // True is written as 1 and false as 0. The reader treats any nonzero byte as true.
        dest.writeByte(if (isAd) 1 else 0)
    }

    /**
     * 伴生对象。
     */
    companion object CREATOR : Parcelable.Creator<ExpressCompany> {
        /**
         * 从 Parcelable 对象创建实例。
         *
         * @param parcel Parcelable 对象。
         * @return ExpressCompany 实例。
         */
        override fun createFromParcel(parcel: Parcel): ExpressCompany {
            return ExpressCompany(parcel)
        }

        /**
         * 创建数组。
         *
         * @param size 数组大小。
         * @return ExpressCompany 数组。
         */
        override fun newArray(size: Int): Array<ExpressCompany?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * 读取应用自带的快递公司列表（assets/express_companies.json）。
 */
fun loadExpressCompanies(context: Context): List<ExpressCompany> =
    context.assets.open("express_companies.json").reader().use {
        com.google.gson.Gson().fromJson(it, Array<ExpressCompany>::class.java).toList()
    }

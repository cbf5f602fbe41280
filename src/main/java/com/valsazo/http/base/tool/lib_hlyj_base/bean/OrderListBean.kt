/*
 * Reply of the order list request: code, message and a list of orders. Only DataDTO is Parcelable,
 * so a single order can be handed to another screen but the wrapper cannot. DataDTO has the same
 * fields as Data and rebuilds its track entries through Data.ListDTO.CREATOR.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 已查询订单列表
 */
data class OrderListBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: List<DataDTO>? = null
) {

    /**
     * 一个订单：单号、公司、状态与轨迹（轨迹条目同 Data.ListDTO）。
     */
    data class DataDTO(
        val no: String? = null,
        val com: String? = null,
        val company: String? = null,
        val status_detail: String? = null,
        val status_desc: String? = null,
        val list: List<Data.ListDTO>? = null
    ) : Parcelable {

        /**
         * Five strings in field order, then the track list, mirroring writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(Data.ListDTO.CREATOR)
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // 写入顺序与 Parcel 构造函数读取顺序一致
            dest.writeString(no)
            dest.writeString(com)
            dest.writeString(company)
            dest.writeString(status_detail)
            dest.writeString(status_desc)
            // A null track list stays null after the round trip.
            dest.writeTypedList(list)
        }

        companion object CREATOR : Parcelable.Creator<DataDTO> {
            override fun createFromParcel(parcel: Parcel): DataDTO = DataDTO(parcel)

            override fun newArray(size: Int): Array<DataDTO?> = arrayOfNulls(size)
        }
    }
}

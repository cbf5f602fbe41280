/*
 * Logistics detail that can travel in an Intent or Bundle through Parcelable. The Parcel
 * constructor reads five strings and then the track list in exactly the order writeToParcel writes
 * them, and ListDTO does the same for its three strings. Each ListDTO is rebuilt through
 * ListDTO.CREATOR.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 物流详情：单号、公司、状态（status_detail 为状态码，status_desc 为状态文字）与轨迹列表。
 */
data class Data(
    val no: String? = null,
    val com: String? = null,
    val company: String? = null,
    val status_detail: String? = null,
    val status_desc: String? = null,
    val list: List<ListDTO>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(ListDTO.CREATOR)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 写入顺序与 Parcel 构造函数读取顺序一致
        dest.writeString(no)
        dest.writeString(com)
        dest.writeString(company)
        dest.writeString(status_detail)
        dest.writeString(status_desc)
        // A null list is written as a null marker and comes back as null, not as an empty list.
        dest.writeTypedList(list)
    }

    /**
     * Named CREATOR because the framework looks up a static field of that name to unparcel.
     */
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data = Data(parcel)

        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }

    /**
     * 一条物流轨迹：时间、描述、该步状态。
     */
    data class ListDTO(
        val time: String? = null,
        val context: String? = null,
        val status: String? = null
    ) : Parcelable {

        /**
         * Reads time, context and status in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(time)
            dest.writeString(context)
            dest.writeString(status)
        }

        companion object CREATOR : Parcelable.Creator<ListDTO> {
            override fun createFromParcel(parcel: Parcel): ListDTO = ListDTO(parcel)

            override fun newArray(size: Int): Array<ListDTO?> = arrayOfNulls(size)
        }
    }
}

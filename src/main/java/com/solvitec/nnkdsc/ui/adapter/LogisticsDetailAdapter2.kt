package com.solvitec.nnkdsc.ui.adapter

/**
 * 物流轨迹列表（订单列表中的一行）。
 */
class LogisticsDetailAdapter2 : LogisticsDetailAdapter()

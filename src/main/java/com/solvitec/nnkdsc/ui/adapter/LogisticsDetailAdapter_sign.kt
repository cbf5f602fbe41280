package com.solvitec.nnkdsc.ui.adapter

/**
 * 物流轨迹列表（签收）。
 */
class LogisticsDetailAdapter_sign : LogisticsDetailAdapter()

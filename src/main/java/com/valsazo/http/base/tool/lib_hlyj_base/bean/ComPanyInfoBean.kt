package com.valsazo.http.base.tool.lib_hlyj_base.bean

/**
 * 快递公司信息，与 ExpressCompany 为同一类型。
 */
typealias ComPanyInfoBean = com.solvitec.nnkdsc.bean.ExpressCompany

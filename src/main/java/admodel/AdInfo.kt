package admodel

/**
 * 广告信息
 */
class AdInfo

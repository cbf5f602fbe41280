package appinfo

/** 清单里的 application 节点 */
class ApplicationManifestInfo(val name: String?, val requestLegacyExternalStorage: Boolean)

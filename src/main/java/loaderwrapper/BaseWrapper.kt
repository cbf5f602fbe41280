package loaderwrapper

import modelloader.ResourceDecoder

/**
 * 包装另一个解码来源
 */
class BaseWrapper(val source: Any) : ResourceDecoder

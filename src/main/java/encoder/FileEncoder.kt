/*
 * Contract for writing an object to a file under given WriteOptions.
 */
package encoder

import java.io.File

/**
 * 把数据写进文件
 */
interface FileEncoder {
    fun writeStreamToFile(data: Any, file: File, options: WriteOptions): Boolean
}

/** 写文件选项 */
class WriteOptions

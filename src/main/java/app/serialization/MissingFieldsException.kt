package app.serialization

// 自定义缺失字段异常
class MissingFieldsException(
    val missingFields: java.util.ArrayList<String>,
    message: String?,
    cause: MissingFieldsException?
) : SerializationException(message, cause)

/*
 * Two contracts for building descriptive text: an appender whose methods return an appender so
 * calls can chain, and a fun interface that writes an object into such an appender.
 */
package description

/**
 * 拼接描述文字
 */
interface DescriptionAppender {
    fun appendText(text: String?): DescriptionAppender

    fun appendList(separator: String?, matchers: List<SelfDescribing>?): DescriptionAppender

    fun appendValue(value: Any?): DescriptionAppender

    fun appendMatcher(matcher: SelfDescribing?): DescriptionAppender
}

/** 能把自己写进描述 */
fun interface SelfDescribing {
    fun describeTo(description: DescriptionAppender)
}

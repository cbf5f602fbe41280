/*
 * EntryProvider.concat builds an Entry from a string that may be null.
 */
package provider

/**
 * 一个条目
 */
interface Entry

/** 拼接出条目 */
interface EntryProvider {
    fun concat(string: String?): Entry
}

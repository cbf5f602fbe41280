/*
 * Ad kinds the code distinguishes; only reward video exists.
 */
package ad

/**
 * 广告类型
 */
enum class AdType {
    reward_video
}

package app.instagram.model

/**
 * One feed model with feed.InsFeedData under the name the callers here use.
 */
typealias InsFeedData = feed.InsFeedData
